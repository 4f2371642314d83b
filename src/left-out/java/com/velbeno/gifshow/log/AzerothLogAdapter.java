/*
 * Resolves a middleware PageTag to the app's own page records and exposes the result as an
 * ILogPage, an ElementPackage or a UrlPackage. Every public path starts with getPageRecord, which
 * reads the active ActivityStack from the ILogManager singleton, picks an activity record, then
 * asks it for the most recent matching page record. Any missing link along that chain makes the
 * caller return null rather than throw, so each result here must be null-checked.
 */
package com.velbeno.gifshow.log;

import android.app.Activity;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.middleware.azeroth.logger.ElementPackage;
import com.kwai.middleware.azeroth.logger.Page;
import com.kwai.middleware.azeroth.logger.PageTag;
import com.kwai.middleware.azeroth.logger.UrlPackage;
import com.velbeno.gifshow.log.model.LogPage;
import com.velbeno.gifshow.log.utils.ProtoStringUtil;
import com.velbeno.utility.singleton.Singleton;

/**
 * 将 azeroth 设别的一些数据转换为内部的数据格式
 */
public class AzerothLogAdapter {
  /**
   * Returns null if no page record matches or the record cannot be turned into a LogPage;
   * otherwise it wraps the LogPage so that each getter forwards to it at call time.
   */
  public static ILogPage getLogPage(PageTag pageTag) {
    PageRecord pageRecord = getPageRecord(pageTag);
    if (pageRecord == null) {
      return null;
    }

    final LogPage logPage = pageRecord.fromPageRecordToLogPage();
    if (logPage == null) {
      return null;
    }

    // getContentWrapper, getExpTagTrans, getLogExtraName, getScene and getSubPage use ILogPage's defaults
    return new ILogPage() {
      @Override
      public int getPage() {
        return logPage.page();
      }

      @Override
      public String getSubPages() {
        return logPage.subPages();
      }

      @Override
      public int getCategory() {
        return logPage.category();
      }

      @Override
      public String getPage2() {
        return logPage.page2();
      }

      @Override
      public String getPageParams() {
        return logPage.params();
      }

      @Override
      public ClientContent.ContentPackage getContentPackage() {
        return logPage.contentPackage();
      }

      @Override
      public ClientContent.ContentPackage getContentPackageOnLeave() {
        return logPage.contentPackageOnLeave();
      }
    };
  }

  public static PageRecord getPageRecord(final PageTag pageTag) {
    if (pageTag == null) {
      return null;
    }

    ActivityStack activityStack = Singleton.get(ILogManager.class).getActiveStack();
    if (activityStack == null) {
      return null;
    }

    ActivityRecord activityRecord;
    // A tag bound to an activity is looked up in that activity's record; a tag without one falls
    // back to whichever activity record the stack considers active.
    Activity activity = pageTag.activity();
    if (activity != null) {
      activityRecord = activityStack.getActivityPageRecord(activity);
    } else {
      activityRecord = activityStack.getActiveActivityRecord();
    }

    if (activityRecord == null) {
      return null;
    }

    // The lookup key is a throwaway ILogPage carrying the tag's pageIdentity as log extra name and
    // its pageName as page2, so the match depends only on those two values.
    return activityRecord.getRecentPageRecord(new ILogPage.Adapter() {
      @Override
      public String getLogExtraName() {
        return pageTag.pageIdentity();
      }

      @Override
      public String getPage2() {
        return pageTag.pageName();
      }
    });
  }

  public static ElementPackage transformElementPackage(PageTag pageTag, boolean refer) {
    PageRecord pageRecord = getPageRecord(pageTag);
    if (pageRecord == null) {
      return null;
    }

    ClientEvent.ElementPackage elementPackage;
    // With refer set, the element comes from the page that led here, and a missing refer page
    // yields null.
    if (refer) {
      if (pageRecord.mReferPage == null) {
        return null;
      }

      elementPackage = pageRecord.mReferPage.mElementPackage;
    } else {
      elementPackage = pageRecord.mElementPackage;
    }

    if (elementPackage == null) {
      return null;
    }

    // Only action2 and params are carried over; the other fields of the nano package are dropped.
    return ElementPackage.builder()
        .action(elementPackage.action2)
        .params(elementPackage.params)
        .build();
  }

  public static UrlPackage transformUrlPackage(PageTag pageTag, boolean refer) {
    PageRecord pageRecord = getPageRecord(pageTag);
    if (pageRecord == null) {
      return null;
    }

    ClientEvent.UrlPackage urlPackage;
    if (refer) {
      if (pageRecord.mReferPage == null) {
        return null;
      }

      // The refer page and the current page pass opposite flags to the conversion, so their
      // UrlPackages are built differently.
      urlPackage = pageRecord.mReferPage.fromPageRecordToUrlPackage(false);
    } else {
      urlPackage = pageRecord.fromPageRecordToUrlPackage(true);
    }

    if (urlPackage == null) {
      return null;
    }

    return UrlPackage.builder()
        .page(urlPackage.page2)
        .identity(urlPackage.identity)
        .pageType(ProtoStringUtil.getEnumName(Page.PageType.class, urlPackage.pageType))
        .params(urlPackage.params)
        .build();
  }
}
