/*
 * Connects a page list to a recycler fragment and reports its loading results. The constructor
 * registers both this handler and the fragment as observers of the supplied list, and setPageList
 * moves both registrations whenever the list is replaced. While observing, it forwards each start
 * of loading to the lifecycle subject. A first-page error or an empty finished load is recorded as
 * a page-enter result, gated by switches the fragment provides. The loading callbacks do nothing
 * once the activity is gone or finishing, and onDestroyView removes both observers from the
 * current list.
 */
package com.velbeno.gifshow.recycler.handler;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.IPageLogger;
import com.velbeno.gifshow.log.period.RecyclerFragmentPeriodLogger;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;
import com.velbeno.gifshow.recycler.LifecycleEvent;
import com.velbeno.gifshow.recycler.RecyclerFragmentInterface;
import com.velbeno.gifshow.recycler.internal.PageListLogSwitchSupplier;
import com.velbeno.utility.function.Supplier;

import androidx.annotation.NonNull;

import app.page.list.PageListObserverUtils;

import io.reactivex.subjects.PublishSubject;

public final class PageListHandler<MODEL> implements PageListObserver {

  @NonNull
  public final RecyclerFragmentInterface mRecyclerFragmentInterface;
  public final Activity mActivity;
  @NonNull
  public PageList<?, MODEL> mPageList;
  @NonNull
  public final PageListLogSwitchSupplier mLogSwitch;
  @NonNull
  public final PublishSubject<LifecycleEvent> mLifecyclePublisher;

  public RecyclerFragmentPeriodLogger mPeriodLogger = new RecyclerFragmentPeriodLogger<>();
  public IPageLogger mLogInterface;

  /**
   * The bound on T makes one object act as fragment interface, page logger and log switch, so
   * mRecyclerFragmentInterface, mLogInterface and mLogSwitch all end up referring to that same
   * instance.
   */
  public <T extends RecyclerFragmentInterface &
          IPageLogger &
          PageListLogSwitchSupplier>
  PageListHandler(@NonNull T recyclerFragmentInterface,
                  @NonNull PublishSubject<LifecycleEvent> lifecyclePublisher,
                  @NonNull Supplier<PageList<?, MODEL>> pageListSupplier) {
    Fragment fragment = recyclerFragmentInterface.asFragment();
    // The activity is read only once, here; if the fragment is not yet attached it is null, and
    // the loading callbacks then return early.
    mActivity = fragment.getActivity();
    mLifecyclePublisher = lifecyclePublisher;
    mRecyclerFragmentInterface = recyclerFragmentInterface;
    mLogInterface = recyclerFragmentInterface;
    mLogSwitch = recyclerFragmentInterface;

    // Runs after every other field is set, because setPageList registers this handler and the
    // fragment; mPageList is still null at this point, so nothing is unregistered first.
    setPageList(pageListSupplier.get());
  }

  public int getItemCount() {
    // A list with null items counts as zero, not as an error.
    return mPageList.getItems() == null ? 0 : mPageList.getItems().size();
  }

  public PageList<?, MODEL> getPageList() {
    return mPageList;
  }

  public void onDestroyView() {
    // Removes exactly the two observers that setPageList added; the list itself stays in
    // mPageList.
    mPageList.unregisterObserver(this);
    mPageList.unregisterObserver(mRecyclerFragmentInterface);
  }

  private void logPageLoaded(final int result) {
    if (mLogInterface != null) {
      mLogInterface.logPageEnter(result);
    }
  }

  public void onPageListDataModified() {

  }

  @Override
  public void onPageListDataModified(boolean fromNetwork) {
    PageListObserverUtils.notifyLoading(this, fromNetwork);
  }

  @Override
  public void onError(boolean isFirstPage, Throwable error) {
    // Only an error on the first page is logged, with result 2, and only if the switch allows it
    // and the activity is a GifshowActivity.
    if (isFirstPage && shouldLogPageLoaded() && mActivity instanceof GifshowActivity) {
      logPageLoaded(2);
    }
  }

  @Override
  public void onFinishLoading(boolean isEmpty, boolean hasMore) {
    // A missing or finishing activity skips the whole callback, so neither period logger call
    // runs.
    if (mActivity == null || mActivity.isFinishing()) {
      return;
    }
    // The before and after calls on the period logger bracket the page-enter logging, and both
    // receive no call when the early return fires.
    mPeriodLogger.beforeFinishLoading(isEmpty);
    // An empty result logs 1 only when both log switches are on; a non-empty result logs nothing
    // here.
    if (isEmpty && shouldLogPageLoaded() && shouldLogFirstPageEvent() &&
            mActivity instanceof GifshowActivity) {
      logPageLoaded(1);
    }
    mPeriodLogger.afterFinishLoading();
  }

  @Override
  public void onStartLoading(boolean isEmpty, boolean isRefresh) {
    if (mActivity == null || mActivity.isFinishing()) {
      return;
    }

    // Subscribers get an event with code 6, the fragment and whether the list was empty.
    mLifecyclePublisher.onNext(
            new LifecycleEvent(6, mRecyclerFragmentInterface,
                    isEmpty));
  }

  /**
   * The observer goes onto the current list only; a later setPageList does not carry it over to
   * the new list.
   */
  public void registerObserver(PageListObserver pageListObserver) {
    mPageList.registerObserver(pageListObserver);
  }

  public void setPageList(PageList<?, MODEL> model) {
    // Unregistering both observers from the old list first means the old list no longer calls back
    // into this handler or the fragment once it has been replaced.
    if (mPageList != null) {
      onDestroyView();
    }
    mPageList = model;
    mPageList.registerObserver(this);
    mPageList.registerObserver(mRecyclerFragmentInterface);
  }

  public void setPeriodLogger(RecyclerFragmentPeriodLogger recyclerFragmentPeriodLogger) {
    mPeriodLogger = recyclerFragmentPeriodLogger;
  }

  public boolean shouldLogFirstPageEvent() {
    return mLogSwitch.shouldLogFirstPageEvent();
  }

  public boolean shouldLogPageLoaded() {
    return mLogSwitch.shouldLogPageLoaded();
  }
}
