/*
 * Hosts a paged RecyclerView list inside a dialog fragment and splits the work among handlers.
 * RecyclerHandler owns the view and adapters, PageListHandler owns the PageList, and
 * RefreshHandler and TipsHandler own the refresh layout and tips. onCreate builds the presenter
 * manager, onCreateView builds the RecyclerHandler, and onViewCreated creates the other handlers
 * in dependency order and starts the first refresh; most getters assume this sequence has run.
 * Lifecycle and page-select callbacks are published as LifecycleEvent codes on one shared subject.
 * Subclasses that opt into container or bottom mode get window size, gravity and slide animations
 * from two inner handlers.
 */
package com.velbeno.gifshow.recycler.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.fragment.PageSelectListener;
import com.velbeno.gifshow.fragment.component.Refreshable;
import com.velbeno.gifshow.log.period.RecyclerFragmentPeriodLogger;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.LifecycleEvent;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.RecyclerFragmentInterface;
import com.velbeno.gifshow.recycler.TipsHelper;
import com.velbeno.gifshow.recycler.handler.ChildFragmentHandler;
import com.velbeno.gifshow.recycler.handler.PageListHandler;
import com.velbeno.gifshow.recycler.handler.RecyclerHandler;
import com.velbeno.gifshow.recycler.handler.RefreshHandler;
import com.velbeno.gifshow.recycler.handler.TipsHandler;
import com.velbeno.gifshow.recycler.internal.PageListLogSwitchSupplier;
import com.velbeno.gifshow.recycler.widget.RecyclerHeaderFooterAdapter;
import com.velbeno.gifshow.util.FragmentPresenterManager;
import com.velbeno.utility.ViewUtil;

import app.fragment.component.RefreshableUtil;
import app.page.list.PageListObserverUtils;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings4.IdRes;
import com.zensarel.hlg.R;
import app.resources.strings4.StyleRes;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RecyclerDialogFragment<MODEL> extends BaseDialogFragment implements Refreshable,
    FragmentPresenterManager.PresenterBuilder, PageSelectListener, RecyclerFragmentInterface<MODEL, Fragment>, PageListLogSwitchSupplier, BindingCallback {

  /**
   * Created in onCreate and passed to RefreshHandler in onViewCreated, so onCreate must run first.
   */
  public FragmentPresenterManager mPresenterManager;

  /**
   * Set in onCreateView; getOriginAdapter, getRecyclerView, isCurrentFragment and onDestroyView
   * use it without a null check.
   */
  public RecyclerHandler<MODEL, RecyclerFragmentInterface> mRecyclerHandler;

  public RefreshHandler<MODEL> mRefreshHandler;

  public PageListHandler mPageListHandler;

  /**
   * Created lazily in onCreateDialog or onActivityCreated, and only when container or bottom mode
   * is enabled.
   */
  public ContainerHandler mContainerHandler;

  public BottomSheetHandler mBottomSheetHandler;

  public final ChildFragmentHandler mChildHandler = new ChildFragmentHandler();

  /**
   * Created along with the fragment, so recyclerLifecycle can be subscribed to before any view
   * exists; it is completed in onDestroy.
   */
  public final PublishSubject<LifecycleEvent> mLifecyclePublisher = PublishSubject.create();

  public TipsHandler mTipsHandler;

  public final RecyclerFragmentPeriodLogger<MODEL> mPeriodLogger = new RecyclerFragmentPeriodLogger<>();

  public int getLayoutResId() {
    return R.layout.base_refresh_recycler_list_layout;
  }

  public int getRecyclerViewId() {
    return IdRes.recycler_view;
  }

  public RecyclerView.LayoutManager onCreateLayoutManager() {
    return new LinearLayoutManager(getContext());
  }

  public abstract RecyclerAdapter<MODEL> onCreateAdapter();

  public abstract PageList<?, MODEL> onCreatePageList();

  @Override
  public RecyclerAdapter<MODEL> getOriginAdapter() {
    return mRecyclerHandler.getOriginAdapter();
  }

  @Override
  public PageList<?, MODEL> getPageList() {
    return mPageListHandler.getPageList();
  }

  /**
   * Gives the same list to both handlers so the adapter side and the loading side stay in
   * agreement.
   */
  public void setPageList(PageList<?, MODEL> list) {
    mRecyclerHandler.setPageList(list);
    mPageListHandler.setPageList(list);
  }

  @Override
  public RecyclerFragmentPeriodLogger<MODEL> getPeriodLogger() {
    return mPeriodLogger;
  }

  @Override
  public PresenterV2 onCreatePresenter() {
    return RecyclerFragmentPresenterHelper.createDefaultPresenter(this, false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mRecyclerHandler = new RecyclerHandler<>(this);
    return mRecyclerHandler.initView(inflater, container, getLayoutResId(), getRecyclerViewId());
  }

  @Override
  public List<Object> onCreateCallerContext() {
    return RecyclerFragmentPresenterHelper.createCallerContext(this);
  }

  public boolean enableContainerFragment() {
    return false;
  }

  public boolean enableBottomFragment() {
    return false;
  }

  public boolean hasStableIds() {
    return false;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Either flag selects the container dialog; bottom mode uses it too and adds bottom placement
    // later, in onActivityCreated.
    if (enableContainerFragment() || enableBottomFragment()) {
      if (mContainerHandler == null) {
        mContainerHandler = new ContainerHandler(getActivity());
      }
      setCancelable(true);
      // setStyle must run before super.onCreateDialog, because DialogFragment builds the dialog
      // with the theme set here.
      setStyle(mContainerHandler.getStyle(), mContainerHandler.getDialogTheme());
      return mContainerHandler.initDialog(super.onCreateDialog(savedInstanceState));
    } else {
      return super.onCreateDialog(savedInstanceState);
    }
  }

  public void initRecyclerView() {
    RecyclerAdapter<MODEL> adapter = onCreateAdapter();
    // Wraps the subclass adapter; both the raw adapter and the wrapper are handed to
    // RecyclerHandler.
    RecyclerHeaderFooterAdapter headerFooterAdapter = new RecyclerHeaderFooterAdapter(adapter);
    // Set before initAdapter gives the wrapper to the view, since a RecyclerView adapter rejects a
    // stable-id change once it has registered observers.
    headerFooterAdapter.setHasStableIds(hasStableIds());
    mRecyclerHandler.initAdapter(adapter, headerFooterAdapter, onCreateLayoutManager());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Order matters here. The adapter is set up first, TipsHandler needs mRefreshHandler, and
    // initRecyclerHandler reads getPageList, which needs mPageListHandler. refresh comes last so
    // every handler exists when loading starts.
    initRecyclerView();
    // onCreatePageList is passed as a supplier, so PageListHandler builds the list itself.
    mPageListHandler = new PageListHandler<>(this, mLifecyclePublisher, this::onCreatePageList);
    mRefreshHandler = new RefreshHandler<>(this, mPresenterManager);
    mTipsHandler = new TipsHandler<>(this, mRefreshHandler, this::onCreateTipsHelper);
    mRecyclerHandler.initRecyclerHandler(mRecyclerHandler.getOriginAdapter(), getPageList());
    mPeriodLogger.bindFragment(this);
    refresh();
  }

  @Override
  public void refresh() {
    // The guard covers refresh being called before onViewCreated creates the handler; in that case
    // nothing happens.
    if (mRefreshHandler != null) {
      mRefreshHandler.refresh();
    }
  }

  public TipsHelper onCreateTipsHelper() {
    return null;
  }

  public TipsHelper getTipsHelper() {
    // Valid only after onViewCreated, because mTipsHandler is null before then; the same holds for
    // getRefreshLayout with mRefreshHandler.
    return mTipsHandler.getTipsHelper();
  }

  @Override
  public RecyclerView getRecyclerView() {
    return mRecyclerHandler.getRecyclerView();
  }

  public RefreshLayout getRefreshLayout() {
    return mRefreshHandler.getRefreshLayout();
  }

  @Override
  public Observable<LifecycleEvent> recyclerLifecycle() {
    return mLifecyclePublisher;
  }

  @Override
  public boolean isCurrentFragment() {
    return mRecyclerHandler.isCurrentFragment();
  }

  public boolean isPageEmpty() {
    // Returns false while there is no adapter, so only an existing adapter with 0 items counts as
    // empty.
    return getOriginAdapter() != null && getOriginAdapter().getItemCount() == 0;
  }

  @Override
  public boolean isReadyRefreshing() {
    // Before the handler exists, the fragment reports that it is ready to refresh.
    if (mRefreshHandler != null) {
      return mRefreshHandler.isReadyRefreshing();
    }
    return true;
  }

  @Override
  public boolean isReadyLoading() {
    return true;
  }

  @Override
  public boolean allowPullToRefresh() {
    return true;
  }

  @Override
  public boolean showRefreshAfterCache() {
    return false;
  }

  @Override
  public boolean allowAutoPullToRefresh() {
    return RefreshableUtil.isPullToRefreshAllowed(this);
  }

  @Override
  public boolean refreshShouldShowPullToRefreshAnimation() {
    return RefreshableUtil.isRefreshable(this);
  }

  @Override
  public int getPageId() {
    return 0;
  }

  @Override
  public void onPause() {
    // Code 4 is published before super.onPause and before the period logger's onPause, so
    // subscribers see the pause first.
    mLifecyclePublisher.onNext(new LifecycleEvent(4, this));
    super.onPause();
    mPeriodLogger.onPause();
  }

  @Override
  public void onResume() {
    // Code 1 is published before super.onResume, so subscribers receive it before the base class's
    // logPageEnter runs.
    mLifecyclePublisher.onNext(new LifecycleEvent(1, this));
    super.onResume();
  }

  @Override
  public void onPageSelect() {
    // Reloads only when the adapter exists and holds 0 items; an adapter with 5 items skips the
    // refresh. Code 3 is published in both cases.
    if(isPageEmpty()) {
      mRefreshHandler.refresh();
    }
    mLifecyclePublisher.onNext(new LifecycleEvent(3, this));
  }

  @Override
  public void onPageUnSelect() {
    mLifecyclePublisher.onNext(new LifecycleEvent(2, this));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Both handlers release their view state here; the lifecycle subject stays open until
    // onDestroy.
    mRecyclerHandler.onDestroyView();
    mPageListHandler.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // Subscribers get code 5 and then completion; after onComplete the PublishSubject ignores any
    // further onNext.
    mLifecyclePublisher.onNext(new LifecycleEvent(5, this));
    mLifecyclePublisher.onComplete();
    super.onDestroy();
    // The null check covers a fragment destroyed before onCreateView ran.
    if (mRecyclerHandler != null) {
      mRecyclerHandler.onDestroy();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    // Only bottom mode has state to save, the slide-with-orientation flag, which onActivityCreated
    // restores.
    if (enableBottomFragment() && mBottomSheetHandler != null) {
      mBottomSheetHandler.onSaveInstanceState(savedInstanceState);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (enableContainerFragment() || enableBottomFragment()) {
      // The window is null when there is no dialog, and initWindow then does nothing.
      // mContainerHandler is set in onCreateDialog under the same condition, or here when there is
      // no dialog.
      Window window = getDialog() == null ? null : getDialog().getWindow();
      if (mContainerHandler == null) {
        mContainerHandler = new ContainerHandler(getActivity());
      }
      mContainerHandler.initWindow(window);
      if (enableBottomFragment()) {
        if (mBottomSheetHandler == null) {
          mBottomSheetHandler = new BottomSheetHandler();
        }
        // The flag is restored before initWindow so that the restored value selects the animation
        // and gravity.
        mBottomSheetHandler.onActivityCreated(savedInstanceState);
        mBottomSheetHandler.initWindow(getDialog());
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // After the normal handling, the result is also passed on through mChildHandler; permission
    // results follow the same path below.
    mChildHandler.onActivityResult(this, requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    mChildHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
  }

  public void setViewTypeCacheMaxSize(int type, int maxSize) {
    // Needs the view to exist. Sets how many views of one view type the recycled view pool keeps.
    getRecyclerView().getRecycledViewPool().setMaxRecycledViews(type, maxSize);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mPresenterManager = new FragmentPresenterManager(this, this);
  }

  @Override
  public void onError(boolean firstPage, Throwable th) {
    // Each page-list callback is passed to PageListObserverUtils with this fragment as the target.
    PageListObserverUtils.onError(this, firstPage, th);
  }

  @Override
  public void onFinishLoading(boolean fromCache, boolean empty) {
    PageListObserverUtils.onFinishLoading(this, fromCache, empty);
  }

  @Override
  public void onPageListDataModified(boolean modified) {
    PageListObserverUtils.onPageListDataModified(this, modified);
  }

  @Override
  public void onStartLoading(boolean fromCache, boolean empty) {
    PageListObserverUtils.onStartLoading(this, fromCache, empty);
  }

  /**
   * Holds the container dialog's window settings. The defaults give a translucent, dimmed dialog
   * with no title that wraps its height and fills the width.
   */
  private class ContainerHandler {
    public Activity mActivity;
    public int mWindowContentWidth;
    public int mWindowContentHeight;
    public boolean mNoTitle = true;
    public boolean mWrapContentHeight = true;
    public boolean mWrapContentWidth = false;
    public int mDialogTheme = StyleRes.Theme_Dialog_Translucent;
    public int mWindowSoftInputMode = 0;
    public boolean mDimBackground = true;

    public ContainerHandler(Activity activity) {
      mActivity = activity;
    }

    public int getStyle() {
      // mNoTitle true (the default) gives STYLE_NO_TITLE; false gives STYLE_NO_FRAME.
      return isNoTitle() ? STYLE_NO_TITLE : STYLE_NO_FRAME;
    }

    public Dialog initDialog(Dialog dialog) {
      // Together with setCancelable(true) in onCreateDialog, this lets a tap outside the dialog
      // cancel it.
      dialog.setCanceledOnTouchOutside(true);
      return dialog;
    }

    public void initWindow(Window window) {
      if (window != null) {
        // For height, the wrap flag wins; otherwise 0 means the full display height and any other
        // value is used as given. Width follows the same rule, except that 0 means MATCH_PARENT.
        // With the defaults (wrap height, no wrap width, width 0), the layout is MATCH_PARENT wide
        // by WRAP_CONTENT high.
        int height = isWrapContentHeight() ? WindowManager.LayoutParams.WRAP_CONTENT : mWindowContentHeight == 0 ? ViewUtil.getDisplayHeight(mActivity) : mWindowContentHeight;
        int width = isWrapContentWidth() ? WindowManager.LayoutParams.WRAP_CONTENT : mWindowContentWidth == 0 ? WindowManager.LayoutParams.MATCH_PARENT : mWindowContentWidth;
        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);
        // With dimming off, the window background becomes transparent and the dim amount 0; with
        // dimming on, these window settings are left as they are.
        if (!mDimBackground) {
          window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          window.setDimAmount(0f);
        }
      }
    }

    public boolean isNoTitle() {
      return mNoTitle;
    }

    public int getDialogTheme() {
      return mDialogTheme;
    }

    public boolean isWrapContentHeight() {
      return mWrapContentHeight;
    }

    public boolean isWrapContentWidth() {
      return mWrapContentWidth;
    }

    public void setmWindowContentHeight(int windowContentHeight) {
      this.mWindowContentHeight = windowContentHeight;
    }

    public void setDialogTheme(int dialogTheme) {
      this.mDialogTheme = dialogTheme;
    }

    public void setWrapContentHeight(boolean wrapContentHeight) {
      this.mWrapContentHeight = wrapContentHeight;
    }

    public void setWindowContentWidth(int windowContentWidth) {
      this.mWindowContentWidth = windowContentWidth;
    }

    public void setWindowSoftInputMode(int windowSoftInputMode) {
      this.mWindowSoftInputMode = windowSoftInputMode;
    }
  }

  private class BottomSheetHandler {
    /**
     * Bundle key for the slide flag, written in onSaveInstanceState and read in onActivityCreated.
     */
    public static final String SLIDE_WIDTH_ORIENTATION = "SLIDE_WIDTH_ORIENTATION";

    public void initWindow(Dialog dialog) {
      if (dialog != null) {
        Window window = dialog.getWindow();
        if (window != null) {
          // Bottom-centre gravity is set first and replaced further down once the orientation is
          // known.
          window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
          // If there is no owner activity, the orientation counts as unspecified and the dialog
          // stays bottom-centred.
          int orientation = dialog.getOwnerActivity() == null ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : dialog.getOwnerActivity().getRequestedOrientation();
          // Only LANDSCAPE and SENSOR_LANDSCAPE count as horizontal; any other requested
          // orientation keeps the bottom placement.
          boolean horizontal = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
          if (enableSlideWindowAnimations()) {
            window.setWindowAnimations(getWindowAnimationWithOrientation(mSlideWithOrientation));
          }
          // For example, with the flag set and the owner requesting LANDSCAPE, gravity is
          // CENTER_VERTICAL | RIGHT. With the flag set in portrait, or with the flag clear,
          // gravity is BOTTOM | CENTER_HORIZONTAL.
          window.setGravity(mSlideWithOrientation && horizontal? Gravity.CENTER_VERTICAL | Gravity.RIGHT : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
      }
    }

    public boolean enableSlideWindowAnimations() {
      return true;
    }

    public boolean mSlideWithOrientation;

    public void setSlideWithOrientation(boolean slideWithOrientation) {
      this.mSlideWithOrientation = slideWithOrientation;
    }

    public int getWindowAnimationWithOrientation(boolean bWidthOrientation) {
      // The same flag selects the animation: the orientation-aware slide style when set, the plain
      // slide style otherwise.
      return bWidthOrientation ? StyleRes.Theme_SlideWithOrientation : StyleRes.Theme_Slide;
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
      savedInstanceState.putBoolean(SLIDE_WIDTH_ORIENTATION, mSlideWithOrientation);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
      // A null bundle, as on first creation, leaves the flag at its current value.
      if (savedInstanceState != null) {
        mSlideWithOrientation = savedInstanceState.getBoolean(SLIDE_WIDTH_ORIENTATION);
      }
    }
  }

  // for log start
  @Override
  public boolean shouldLogPageLoaded() {
    return true;
  }

  @Override
  public boolean shouldLogFirstPageEvent() {
    return true;
  }
  // for log end

  @Override
  public Object getObjectByTag(String tag) {
    // Each call with "provider" builds a new accessor; any other tag returns null. tag must be
    // non-null.
    return tag.equals("provider") ? new RecyclerDialogFragmentAccessor() : null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // The map always holds exactly one entry, keyed by RecyclerDialogFragment.class; for any tag
    // other than "provider" its value is null.
    Map<Class, Object> objectHashMap = new HashMap<>();
    if (tag.equals("provider")) {
      objectHashMap.put(RecyclerDialogFragment.class, new RecyclerDialogFragmentAccessor());
    } else {
      objectHashMap.put(RecyclerDialogFragment.class, null);
    }

    return objectHashMap;
  }
}
