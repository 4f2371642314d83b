package com.velbeno.gifshow.recycler.fragment;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.velbeno.gifshow.log.ILogPage;
import com.velbeno.gifshow.log.IPageLogger;
import com.velbeno.gifshow.recycler.BaseFragmentInterface;
import com.velbeno.gifshow.util.PageInterface;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import app.log.LogPageUtil;

/**
 * Base of the app's fragments: lifecycle events, the page's log identity and whether the page is
 * the selected one among its siblings (tabs, pagers). A host calls {@link #setSelectState}; the
 * fragment hears it through {@link #onPageSelect} / {@link #onPageUnSelect}.
 */
public class BaseFragment extends RxFragment implements PageInterface, ILogPage, IPageLogger, BaseFragmentInterface<Fragment> {

    private final BehaviorSubject<Boolean> mPageSelectSubject = BehaviorSubject.createDefault(false);

    @Override
    public Fragment asFragment() {
        return this;
    }

    /**
     * Marks this page selected or not; only a change of state reaches onPageSelect/onPageUnSelect.
     */
    public void setSelectState(boolean selected) {
        if (selected == isPageSelect()) {
            return;
        }
        if (selected) {
            onPageSelect();
        } else {
            onPageUnSelect();
        }
    }

    public void onPageSelect() {
        mPageSelectSubject.onNext(true);
    }

    public void onPageUnSelect() {
        mPageSelectSubject.onNext(false);
    }

    public boolean isPageSelect() {
        return Boolean.TRUE.equals(mPageSelectSubject.getValue());
    }

    /** The selected state as it changes, starting with the current one. */
    public Observable<Boolean> observePageSelectChanged() {
        return mPageSelectSubject.distinctUntilChanged();
    }

    /** A static page is logged once, not again on each select. */
    public boolean isStaticPage() {
        return true;
    }

    public String getUrl() {
        return null;
    }

    public int getCategory() {
        return 0;
    }

    public int getPage() {
        return 0;
    }

    public String getPage2() {
        return "";
    }

    public String getSubPages() {
        return "";
    }

    public String getPageParams() {
        return "";
    }

    @Override
    public int getPageId() {
        return 0;
    }

    @Override
    public void logPageEnter(int pageSelect) {
    }

    /** Told by a tab host when this page has been shown (a hook, like logPageEnter). */
    public void logPageShowSuccess() {
    }

    /** The content the page's logs carry; none by default. */
    public ClientContentWrapper.ContentWrapper getContentWrapper() {
        return null;
    }

    @Override
    public void onNewFragmentAttached(@NonNull Fragment fragment) {
        // The notice goes up to the activity when it logs pages; otherwise it is dropped.
        Activity activity = getActivity();
        if (activity instanceof IPageLogger) {
            ((IPageLogger) activity).onNewFragmentAttached(fragment);
        }
    }

    // ILogPage, as BaseDialogFragment gives it: no content packages, the rest from LogPageUtil.
    public int getSubPage() {
        return LogPageUtil.getPageDepth(this);
    }

    public String getLogExtraName() {
        return LogPageUtil.getPageName(this);
    }

    public String getScene() {
        return LogPageUtil.getPageUrl(this);
    }

    public ClientContent.ContentPackage getContentPackageOnLeave() {
        return null;
    }

    public ClientContent.ContentPackage getContentPackage() {
        return null;
    }

    public ClientEvent.ExpTagTrans getExpTagTrans() {
        return LogPageUtil.getExpTagTrans(this);
    }
}
