/*
 * Bridges a dialog fragment into the app's page logging. On resume the dialog becomes the logger's
 * current page and turns off the host GifshowActivity's own page reporting. On dismiss it turns
 * that reporting back on and sends the logger back to the referring page. Both steps run only when
 * canPageShow holds, and that depends on getCategory, getPage and getPage2. The defaults here
 * return 0, 0 and "", so a subclass must override getCategory and getPage (or getPage2) to take
 * part.
 */
package com.velbeno.gifshow.recycler.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.KwaiDialogFragment;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.ILogPage;
import com.velbeno.gifshow.log.IPageLogger;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.utils.ProtoStringUtil;
import com.velbeno.gifshow.recycler.BaseFragmentInterface;
import com.velbeno.gifshow.util.PageInterface;

import app.log.LogPageUtil;

/**
 * 针对 DialogFragment的日志封装基类
 */
public abstract class BaseDialogFragment extends KwaiDialogFragment implements PageInterface, ILogPage, IPageLogger, BaseFragmentInterface<Fragment> {
    /**
     * With the defaults below, category 0 makes this false. A subclass returning category 4 with
     * page 0 still gets false unless it also overrides getPage2 to return a non-empty name,
     * because getPage2 returns "" when the page is 0.
     */
    private boolean canPageShow() {
        // 当Category为0，或者(Page为0并且Page2为空)时，不需要页面展示
        return getCategory() != 0 && (getPage() != 0 || !TextUtils.isEmpty(getPage2()));
    }

    @Override
    public String getPage2() {
        // The name is derived from the numeric page, so overriding getPage alone satisfies the
        // second test in canPageShow.
        int page = getPage();
        if (page != 0) {
            return ProtoStringUtil.getPage(page);
        } else {
            return "";
        }
    }


    @Override
    public void logPageEnter(int pageSelect) {
        // This is the same test that onDismiss uses, so turning page show off here and back on
        // there run under the same condition.
        if (canPageShow()) {
            // Only a GifshowActivity host has its page show turned off; with any other host the
            // current page is still set.
            if (getActivity() instanceof GifshowActivity) {
                ((GifshowActivity) getActivity()).getKwaiPageLogger().setAllowPageShow(false);
            }
            Logger.setCurrentPage(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (canPageShow()) {
            // Turns the host's page show back on (it was turned off in logPageEnter) before the
            // logger returns to the referring page.
            if (getActivity() instanceof GifshowActivity) {
                ((GifshowActivity) getActivity()).getKwaiPageLogger().setAllowPageShow(true);
            }
            Logger.backToRefererPage();
        }
    }

    @Override
    public void onNewFragmentAttached(@NonNull Fragment fragment) {
        // Attach notices go to the host activity only when it is an IPageLogger; otherwise they
        // are dropped.
        Activity activity = getActivity();
        if (activity instanceof IPageLogger) {
            ((IPageLogger) activity).onNewFragmentAttached(fragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dialog is marked as the current page again after coming
        // back from another screen.
        logPageEnter(1);
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    // ILogPage start
    @Override
    public int getCategory() {
        // Returning 0 here keeps canPageShow false unless a subclass overrides this.
        return 0;
    }

    @Override
    public ClientContent.ContentPackage getContentPackage() {
        return null;
    }

    @Override
    public ClientContent.ContentPackage getContentPackageOnLeave() {
        return null;
    }

    @Override
    public ClientContentWrapper.ContentWrapper getContentWrapper() {
        return LogPageUtil.getContentWrapper(this);
    }

    @Override
    public ClientEvent.ExpTagTrans getExpTagTrans() {
        return LogPageUtil.getExpTagTrans(this);
    }

    @Override
    public String getLogExtraName() {
        return LogPageUtil.getPageName(this);
    }

    @Override
    public int getPage() {
        return 0;
    }

    @Override
    public int getPageId() {
        return 0;
    }

    @Override
    public String getPageParams() {
        return "";
    }

    @Override
    public String getScene() {
        return LogPageUtil.getPageUrl(this);

    }

    @Override
    public int getSubPage() {
        return LogPageUtil.getPageDepth(this);
    }

    @Override
    public String getSubPages() {
        return "";
    }
    // ILogPage end
}
