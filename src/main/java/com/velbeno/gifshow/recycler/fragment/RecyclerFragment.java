/*
 * A base list screen that inflates a layout holding a RecyclerView and an optional RefreshLayout.
 * It wires a subclass-supplied PageList and RecyclerAdapter together and drives loading through a
 * presenter group. doInitAfterViewCreated fixes the setup order: adapters, page list, optional
 * refresh controller, tips helper, observer registration, adapter binding and presenter creation,
 * then a first refresh. Refresh goes through a RefreshController when useRefreshController returns
 * true, or else by rebinding the presenter with the caller context. Lifecycle and page-selection
 * changes are pushed as LifecycleEvent values through the subject that recyclerLifecycle exposes.
 */
package com.velbeno.gifshow.recycler.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.PageSelectListener;
import com.velbeno.gifshow.fragment.RecyclerViewTipsHelper;
import com.velbeno.gifshow.fragment.RefreshLayoutTipsHelper;
import com.velbeno.gifshow.fragment.component.RefreshListener;
import com.velbeno.gifshow.fragment.component.Refreshable;
import com.velbeno.gifshow.fragment.component.Refreshable2;
import com.velbeno.gifshow.fragment.component.Scrollable;
import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.period.RecyclerFragmentPeriodLogger;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.LifecycleEvent;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.RecyclerFragmentInterface;
import com.velbeno.gifshow.recycler.TipsHelper;
import com.velbeno.gifshow.recycler.handler.ChildFragmentHandler;
import com.velbeno.gifshow.recycler.internal.PageListLogSwitchSupplier;
import com.velbeno.gifshow.recycler.presenter.AutoSyncUsingFragmentPresenter;
import com.velbeno.gifshow.recycler.presenter.CenterLoadingPresenter;
import com.velbeno.gifshow.recycler.presenter.LoadMorePresenter;
import com.velbeno.gifshow.recycler.presenter.RefreshLayoutViewPresenter;
import com.velbeno.gifshow.recycler.presenter.TipsPresenter;
import com.velbeno.gifshow.recycler.widget.RecyclerHeaderFooterAdapter;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;

import d.x.a.DiscardNotifyingRecycledViewPool;

import app.resources.strings.inject.core.BindingCallback;
import app.page.list.PageListObserverUtils;
import app.fragment.component.RefreshableUtil;
import app.ui.recycler.res.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RecyclerFragment<MODEL> extends LazyInitSupportedFragment
    implements Refreshable, Refreshable2, Scrollable, PageSelectListener,
    RecyclerFragmentInterface<MODEL, Fragment>, PageListLogSwitchSupplier, BindingCallback {

  /**
   * Read only in initRecyclerView when the view pool is built, so changing it affects only views
   * created afterwards; when true, views the pool discards are passed to the adapter's
   * discardViewHolder.
   */
  public static boolean sDestroyDiscardPresenter;

  /**
   * Assigned in doInitAfterViewCreated or setPageList; while the presenter exists, this fragment
   * is registered as its observer, and onDestroyView unregisters it.
   */
  public PageList<?, MODEL> mPageList;
  /**
   * Receives LifecycleEvent values on resume, pause, page select and unselect, start of loading
   * and destroy; completed in onDestroy, so nothing reaches subscribers after that.
   */
  public final PublishSubject<LifecycleEvent> mLifecyclePublisher = PublishSubject.create();
  public final RecyclerFragmentPeriodLogger<MODEL> mPeriodLogger = new RecyclerFragmentPeriodLogger<>();

  public DiscardNotifyingRecycledViewPool mRecyclerViewPool;

  public RecyclerHeaderFooterAdapter mHeaderFooterAdapter;

  /**
   * Subclass adapter from onCreateAdapter; it is wrapped by mHeaderFooterAdapter, which is what
   * the RecyclerView actually shows.
   */
  public RecyclerAdapter<MODEL> mOriginAdapter;
  /**
   * Null before view setup and again after onDestroyView; setPageList and doRefresh check it to
   * know whether the view is live.
   */
  public PresenterV2 mInternalPresenter;

  public TipsHelper mTipsHelper;
  /**
   * Null unless useRefreshController returns true; the Refreshable2 methods below throw while it
   * is null.
   */
  public Refreshable2 mRefreshController;

  public RecyclerView mRecyclerView;
  public RefreshLayout mRefreshLayout;

  /**
   * Receives the activity and permission results that reach this fragment, after the superclass
   * has handled them.
   */
  public final ChildFragmentHandler mChildHandler = new ChildFragmentHandler();

  @Override
  public View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return KwaiLayoutInflater.inflate(inflater, getLayoutResId(), container, false);
  }

  public int getLayoutResId() {
    return R.layout.base_refresh_recycler_list_layout;
  }

  @Override
  public void doInitAfterViewCreated(View view, Bundle savedInstanceState) {
    // The RecyclerView must be found before initRecyclerView, which configures it and builds both
    // adapters.
    mRecyclerView = view.findViewById(getRecyclerViewId());
    mRefreshLayout = view.findViewById(R.id.refresh_layout);
    initRecyclerView();

    // The page list is created before the refresh controller because the controller captures
    // mPageList in its constructor.
    mPageList = onCreatePageList();
    mRefreshController = onCreateRefreshController();
    // Needs mHeaderFooterAdapter, which initRecyclerView has already built.
    mTipsHelper = onCreateTipsHelper();

    mPageList.registerObserver(this);
    bindAdapter();
    mPeriodLogger.bindFragment(this);
    mInternalPresenter = onCreatePresenter();
    mInternalPresenter.create(view);
    // Without a controller the presenter is not bound here; the refresh call below binds it
    // through doRefresh instead.
    if (mRefreshController != null) {
      mInternalPresenter.bind(onCreateCallerContext().toArray());
    }
    // With a controller, this refreshes the page list only if isReadyRefreshing allows it.
    refresh();
  }

  @Override
  public boolean isReadyLoading() {
    return true;
  }

  @Override
  public int getPageId() {
    return 0;
  }

  @Override
  public void onPageListDataModified(boolean fromRemote) {
    PageListObserverUtils.notifyLoading(this, fromRemote);
  }

  public boolean allowSpinnerLoading() {
    return false;
  }

  @Override
  public void scroll2Top() {
    if (getRecyclerView() != null) {
      getRecyclerView().scrollToPosition(0);
    }
  }

  @Override
  public boolean showRefreshAfterCache() {
    return RefreshableUtil.isRefreshDisabled(this);
  }

  @Override
  public boolean refreshShouldShowPullToRefreshAnimation() {
    return RefreshableUtil.isRefreshable(this);
  }

  @Override
  public boolean allowAutoPullToRefresh() {
    return RefreshableUtil.isPullToRefreshAllowed(this);
  }

  @Override
  public boolean allowPullToRefresh() {
    return RefreshableUtil.isRefreshSupported(this);
  }

  public boolean useRefreshController() {
    return false;
  }

  /**
   * Called during view setup after mPageList is assigned, and again from setPageList, so the
   * controller is built on the list current at that time.
   */
  public Refreshable2 onCreateRefreshController() {
    if (useRefreshController()) {
      return new RefreshController(this, mPageList);
    }
    return null;
  }

  public TipsHelper onCreateTipsHelper() {
    TipsHelper tipsHelper;

    // mRefreshLayout is null when the layout from getLayoutResId has no refresh_layout view, and
    // tips are then shown inside the RecyclerView.
    if (mRefreshLayout != null) {
      tipsHelper = new RefreshLayoutTipsHelper(mRefreshLayout, getHeaderFooterAdapter(), getPageList(), allowPullToRefresh());
    } else {
      tipsHelper = new RecyclerViewTipsHelper<>(getRecyclerView(), allowPullToRefresh(), getHeaderFooterAdapter());
    }
    return tipsHelper;
  }

  public PresenterV2 onCreatePresenter() {
    // The controller-based group holds the same tips, load-more, spinner and sync presenters as
    // the default one, but adds the pull-to-refresh presenter only when a RefreshLayout exists,
    // and that presenter is driven by the controller.
    if (mRefreshController != null) {
      PresenterV2 presenter = new PresenterV2();
      presenter.add(new TipsPresenter());
      presenter.add(new LoadMorePresenter(RecyclerFragment.this));
      if (mRefreshLayout != null) {
        presenter.add(
            new RefreshLayoutViewPresenter(mRefreshController,
                allowPullToRefresh(),
                refreshShouldShowPullToRefreshAnimation())
        );
      }
      if (allowSpinnerLoading()) {
        presenter.add(new CenterLoadingPresenter(getPageList()));
      }

      presenter.add(new AutoSyncUsingFragmentPresenter());
      return presenter;
    } else {
      // Without a controller, the default group uses RefreshPresenter, which is given this
      // fragment as its Refreshable.
      return RecyclerFragmentPresenterHelper.createDefaultPresenter(this, allowSpinnerLoading());
    }
  }

  @Override
  public Object getObjectByTag(String tag) {
    // tag must not be null, since equals is called on it; any tag other than "provider" gives
    // null.
    if (tag.equals("provider")) {
      return new RecyclerFragmentAccessor();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // Always holds exactly one entry keyed by RecyclerFragment.class; its value is a new accessor
    // for "provider" and null for any other tag.
    Map<Class, Object> accessor = new HashMap<>();
    if (tag.equals("provider")) {
      accessor.put(RecyclerFragment.class, new RecyclerFragmentAccessor());
    } else {
      accessor.put(RecyclerFragment.class, null);
    }
    return accessor;
  }

  public RecyclerView.LayoutManager onCreateLayoutManager() {
    return new LinearLayoutManager(getContext());
  }

  public abstract RecyclerAdapter<MODEL> onCreateAdapter();

  public abstract PageList<?, MODEL> onCreatePageList();

  /**
   * While the view is initialised, the observer and adapter move to the new list. With a
   * controller, it is rebuilt on the new list and the presenter rebound. This needs
   * mInternalPresenter to exist. Otherwise only the field changes.
   */
  public void setPageList(PageList<?, MODEL> pageList) {
    // The old list is unregistered only while the view is live, matching the registration done
    // while mInternalPresenter exists.
    if (mInternalPresenter != null && mPageList != null) {
      mPageList.unregisterObserver(this);
    }
    mPageList = pageList;
    if (mInternalPresenter != null) {
      mPageList.registerObserver(this);
      bindAdapter();
    }
    // The controller is rebuilt only if one already existed, so a fragment without a controller
    // keeps refreshing through presenter rebinding.
    if (mRefreshController != null) {
      mRefreshController = onCreateRefreshController();
      mInternalPresenter.bind(onCreateCallerContext().toArray());
    }
  }

  @Override
  public RecyclerAdapter<MODEL> getOriginAdapter() {
    return mOriginAdapter;
  }

  public final Refreshable2 getRefreshController() {
    return mRefreshController;
  }

  public final RefreshLayout getRefreshLayout() {
    return mRefreshLayout;
  }

  public TipsHelper getTipsHelper() {
    return mTipsHelper;
  }

  @Override
  public PageList<?, MODEL> getPageList() {
    return mPageList;
  }

  @Override
  public final RecyclerView getRecyclerView() {
    // Lazy lookup for calls made while the field is still null; the result stays null while the
    // fragment has no view.
    if (mRecyclerView == null
        && getView() != null) {
      mRecyclerView = getView().findViewById(getRecyclerViewId());

      // Debug builds log the calling stack and whether the lookup succeeded, both to the local log
      // and as a custom event.
      if (SystemUtil.isDebug()) {
        String traceInfo = getClass().getName()
            + (mRecyclerView == null ? " null " : " notnull ") + Log.getStackTraceString(
            new RuntimeException("调用栈"));
        Log.i("RecyclerFragmentChecker", traceInfo);
        Logger.logCustomEvent("RecyclerFragmentChecker", traceInfo);
      }
    }
    return mRecyclerView;
  }

  public int getRecyclerViewId() {
    return R.id.recycler_view;
  }

  @Override
  public RecyclerHeaderFooterAdapter getHeaderFooterAdapter() {
    return mHeaderFooterAdapter;
  }

  @Override
  public final RecyclerFragmentPeriodLogger<MODEL> getPeriodLogger() {
    return mPeriodLogger;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    mChildHandler.onActivityResult(this, requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    mChildHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public boolean refreshIfEmptyOnPageSelect() {
    return true;
  }

  @Override
  public void onPageSelect() {
    super.onPageSelect();
    if (refreshIfEmptyOnPageSelect()) {
      // Example: a selected tab whose adapter has zero items, and whose parent tab host reports it
      // as current, refreshes; a non-empty or null adapter does not.
      if (mOriginAdapter != null && mOriginAdapter.isEmpty()) {
        if (isReadyRefreshing()) {
          doRefresh();
        }
      }
    }
    mLifecyclePublisher.onNext(new LifecycleEvent(3, this));
  }

  @Override
  public void onPageUnSelect() {
    super.onPageUnSelect();
    mLifecyclePublisher.onNext(new LifecycleEvent(2, this));
  }

  /**
   * 是否记录页面打开并且加载完成的事件
   */
  @Override
  public boolean shouldLogPageLoaded() {
    return true;
  }

  /**
   * 是否记录第一页加载完成的事件
   */
  @Deprecated
  @Override
  public boolean shouldLogFirstPageEvent() {
    return true;
  }

  @Override
  public void onError(boolean firstPage, Throwable error) {
    FragmentActivity activity = getActivity();
    // Only a failure on the first page, in a GifshowActivity host, logs the page entry.
    if (firstPage
        && shouldLogPageLoaded()
        && activity instanceof GifshowActivity) {
      logPageEnter(2);
    }
  }

  @Override
  public void onStartLoading(boolean firstPage, boolean empty) {
    Activity activity = getActivity();
    // Events are skipped once the activity is gone or finishing; onFinishLoading below applies the
    // same check.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    mLifecyclePublisher.onNext(new LifecycleEvent(6, this, firstPage));
  }

  @Override
  public void onFinishLoading(boolean firstPage, boolean empty) {
    Activity activity = getActivity();
    if (activity == null || activity.isFinishing()) {
      return;
    }

    // The period logger brackets the first-page entry log, which needs shouldLogPageLoaded,
    // shouldLogFirstPageEvent and a GifshowActivity host.
    mPeriodLogger.beforeFinishLoading(firstPage);
    if (firstPage && shouldLogPageLoaded() && shouldLogFirstPageEvent() && activity instanceof GifshowActivity) {
      logPageEnter(1);
    }
    mPeriodLogger.afterFinishLoading();
  }

  @Override
  public final Observable<LifecycleEvent> recyclerLifecycle() {
    return mLifecyclePublisher;
  }

  @Override
  public List<Object> onCreateCallerContext() {
    return RecyclerFragmentPresenterHelper.createCallerContext(this);
  }

  @Override
  public boolean isReadyRefreshing() {
    return isCurrentFragment();
  }

  @Override
  public boolean isCurrentFragment() {
    // Example: a fragment added straight to an activity has a null parent, the instanceof check
    // fails, and the result is true; inside a tab host, only the tab it reports as current passes.
    return !(getParentFragment() instanceof TabHostFragmentInterface) || ((TabHostFragmentInterface) getParentFragment()).getCurrentFragment() == this;
  }

  @Override
  public void refresh() {
    doRefresh();
  }

  private void doRefresh() {
    // With a controller, refresh(false) may be refused by isReadyRefreshing; otherwise rebinding
    // the presenter with a new caller context starts loading, skipped while there is no presenter
    // or no view.
    if (mRefreshController != null) {
      mRefreshController.refresh(false);
    } else if (mInternalPresenter != null && getView() != null) {
      mInternalPresenter.bind(onCreateCallerContext().toArray());
    }
  }

  @Override
  public final void registerRefreshListener(@NonNull RefreshListener listener) {
    ensureRefreshControllerOrThrowException();
    mRefreshController.registerRefreshListener(listener);
  }

  @Override
  public final void unregisterRefreshListener(@NonNull RefreshListener listener) {
    ensureRefreshControllerOrThrowException();
    mRefreshController.unregisterRefreshListener(listener);
  }

  @Override
  public final boolean refresh(boolean manual) {
    ensureRefreshControllerOrThrowException();
    return mRefreshController.refresh(manual);
  }

  /**
   * Guards the Refreshable2 methods, which work only in fragments whose useRefreshController
   * returns true.
   */
  private void ensureRefreshControllerOrThrowException() {
    if (mRefreshController == null) {
      throw new RuntimeException("使用 refreshController 来使用 refresh2 协议");
    }
  }

  private void bindAdapter() {
    // Items are pushed into the adapter directly only when its mDispatchModify flag is set; the
    // page list is attached either way.
    mOriginAdapter.setFragment(this);
    if (mOriginAdapter.mDispatchModify) {
      mOriginAdapter.setList(mPageList.getItems());
    }
    mOriginAdapter.setPageList(mPageList);
    // The RecyclerView is given the header/footer wrapper, not mOriginAdapter itself.
    getRecyclerView().setAdapter(mHeaderFooterAdapter);
  }

  private void bindInternalPresenter() {
    if (mInternalPresenter == null) {
      mInternalPresenter = onCreatePresenter();
    }
  }

  public void initRecyclerView() {
    // A null item animator turns off change animations for items.
    getRecyclerView().setItemAnimator(null);
    getRecyclerView().setLayoutManager(onCreateLayoutManager());
    // When the view is created again, the previous adapter and those held by the old header/footer
    // adapter first have their detached presenters destroyed, then new adapters are built.
    updateAdapter();

    mRecyclerViewPool = new DiscardNotifyingRecycledViewPool();
    if (sDestroyDiscardPresenter) {
      // The listener is attached only if the static flag is set at this moment.
      mRecyclerViewPool.setDiscardListener(v -> {
        mOriginAdapter.discardViewHolder(v);
      });
    }

    // The field was filled by the getRecyclerView calls above, so it is used directly.
    mRecyclerView.setRecycledViewPool(mRecyclerViewPool);
  }

  public boolean isPageEmpty() {
    return mOriginAdapter != null && mOriginAdapter.isEmpty();
  }

  private void updateAdapter() {
    // discard detached presenter
    if (mOriginAdapter != null) {
      mOriginAdapter.destroyDetachedPresenter();
    }
    if (mHeaderFooterAdapter != null) {
      RecyclerView.Adapter headerAdapter = mHeaderFooterAdapter.getHeaderAdapter();
      RecyclerView.Adapter footerAdapter = mHeaderFooterAdapter.getFooterAdapter();
      RecyclerView.Adapter adapter = mHeaderFooterAdapter.getAdapter();

      if (headerAdapter instanceof RecyclerAdapter) {
        ((RecyclerAdapter) headerAdapter).destroyDetachedPresenter();
      }

      if (footerAdapter instanceof RecyclerAdapter) {
        ((RecyclerAdapter) footerAdapter).destroyDetachedPresenter();
      }

      if (adapter instanceof RecyclerAdapter) {
        ((RecyclerAdapter) adapter).destroyDetachedPresenter();
      }
    }

    // Each view creation calls onCreateAdapter again and wraps its result in a new header/footer
    // adapter.
    mOriginAdapter = onCreateAdapter();
    mHeaderFooterAdapter = new RecyclerHeaderFooterAdapter(mOriginAdapter);
  }

  @Override
  public void onPause() {
    // The pause event goes out before the superclass handles the pause; resume below likewise
    // publishes before calling super.
    mLifecyclePublisher.onNext(new LifecycleEvent(4, this));
    super.onPause();

    mPeriodLogger.onPause();
  }

  @Override
  public void onResume() {
    mLifecyclePublisher.onNext(new LifecycleEvent(1, this));
    super.onResume();
  }

  @Override
  public void onDestroy() {
    mLifecyclePublisher.onNext(new LifecycleEvent(5, this));
    // Completing the subject ends every recyclerLifecycle stream.
    mLifecyclePublisher.onComplete();
    super.onDestroy();

    // Clears the adapter from the RecyclerView when one can still be found.
    if (getRecyclerView() != null) {
      getRecyclerView().setAdapter(null);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cached view holders are dropped with the pool, and child attach listeners are removed from
    // the old RecyclerView.
    if (mRecyclerViewPool != null) {
      mRecyclerViewPool.clear();
    }
    RecyclerView recyclerView = getRecyclerView();
    if (recyclerView != null) {
      recyclerView.clearOnChildAttachStateChangeListeners();
    }

    // Pairs with the registration made in doInitAfterViewCreated or setPageList.
    if (mPageList != null) {
      mPageList.unregisterObserver(this);
    }

    if (mInternalPresenter != null) {
      mInternalPresenter.destroy();
      // A null presenter tells setPageList and doRefresh that the view is gone, until
      // doInitAfterViewCreated builds a new one.
      mInternalPresenter = null;
    }
  }
}
