/*
 * Describes a loggable page through its identifiers, parameters, scene, category, content and
 * experiment tag, with a deprecated int page id next to the String getPage2. The nested Adapter
 * lets a page override only what it needs. It returns fixed defaults for ids, params, category and
 * content packages, and hands itself to LogPageUtil for depth, name, URL, content wrapper and
 * experiment tag.
 */
package com.velbeno.gifshow.log;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import app.log.LogPageUtil;

public interface ILogPage {

    /**
     * 获取Current Page。
     *
     * @return Current Page
     */
    @Deprecated
    int getPage();

    String getPage2();

    int getSubPage();

    String getSubPages();

    String getPageParams();

    String getLogExtraName();

    public String getScene();

    /**
     * 页面的内容
     */
    public ClientContentWrapper.ContentWrapper getContentWrapper();

    /**
     * 页面的category
     */
    int getCategory();

    /**
     * 离开页面时的ContentPackage
     */
    ClientContent.ContentPackage getContentPackageOnLeave();

    /**
     * 页面的ContentPackage
     */
    ClientContent.ContentPackage getContentPackage();

    /**
     * 实验的ExpTagTrans
     */
    ClientEvent.ExpTagTrans getExpTagTrans();


    public static class Adapter implements ILogPage {
        /**
         * These are the shared defaults that getPage2, getSubPages and getPageParams return;
         * getSubPages reuses DEFAULT_PAGE rather than having its own constant.
         */
        public static final String DEFAULT_PAGE = "";
        public static final String DEFAULT_PAGE_PARAMS = "";

        @Override
        public int getPage() {
            return 0;
        }

        @Override
        public String getPage2() {
            return DEFAULT_PAGE;
        }

        @Override
        public int getSubPage() {
            // These LogPageUtil calls receive this adapter, so the utility sees the subclass
            // instance.
            return LogPageUtil.getPageDepth(this);
        }

        @Override
        public String getSubPages() {
            return DEFAULT_PAGE;
        }

        @Override
        public String getPageParams() {
            return DEFAULT_PAGE_PARAMS;
        }

        @Override
        public String getLogExtraName() {
            return LogPageUtil.getPageName(this);
        }

        @Override
        public String getScene() {
            return LogPageUtil.getPageUrl(this);
        }

        @Override
        public ClientContentWrapper.ContentWrapper getContentWrapper() {
            return LogPageUtil.getContentWrapper(this);
        }

        @Override
        public int getCategory() {
            return 0;
        }

        /**
         * Both content package getters return null, so callers of an unmodified Adapter get no
         * ContentPackage.
         */
        @Override
        public ClientContent.ContentPackage getContentPackageOnLeave() {
            return null;
        }

        @Override
        public ClientContent.ContentPackage getContentPackage() {
            return null;
        }

        @Override
        public ClientEvent.ExpTagTrans getExpTagTrans() {
            return LogPageUtil.getExpTagTrans(this);
        }
    }
}
