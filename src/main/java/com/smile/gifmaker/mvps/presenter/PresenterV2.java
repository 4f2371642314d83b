package com.smile.gifmaker.mvps.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;

import com.smile.gifshow.annotation.inject.Injectors;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import app.resources.strings.inject.core.Injector;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import lib.smile.mvps.api.PresenterCollection;

/**
 * A node of a presenter tree over one view. create(view) finds the views and creates the tree,
 * bind(contexts) fills every presenter's injected fields from the contexts and binds it, unbind
 * undoes the binding and destroy ends the tree (the fields stay until the next bind). A parent runs each step before its children, except unbind
 * and destroy, which run the children first.
 */
public class PresenterV2 implements PresenterCollection {

  /** Read by name by the debug view locator. */
  public final List<PresenterV2> mPresenters = new ArrayList<>();
  private final List<Integer> mViewIds = new ArrayList<>();

  private View mRootView;
  private boolean mCreated;
  private boolean mBound;
  private boolean mInjected;
  private boolean mNeedBindView = true;
  private List<Injector> mInjectors;
  private CompositeDisposable mAutoDisposes = new CompositeDisposable();

  public PresenterV2 add(PresenterV2 presenter) {
    return add(0, presenter);
  }

  /** The child works on the view with that id inside this presenter's view (0: the same view). */
  public PresenterV2 add(int viewId, PresenterV2 presenter) {
    mPresenters.add(presenter);
    mViewIds.add(viewId);
    if (mCreated) {
      presenter.create(childView(viewId));
    }
    return this;
  }

  public PresenterV2 addForDuplicateView(int viewId, PresenterV2 presenter) {
    return add(viewId, presenter);
  }

  public final void create(View rootView) {
    mRootView = rootView;
    if (mNeedBindView) {
      doBindView(rootView);
    }
    onCreate();
    mCreated = true;
    for (int i = 0; i < mPresenters.size(); i++) {
      mPresenters.get(i).create(childView(mViewIds.get(i)));
    }
  }

  private View childView(int viewId) {
    if (viewId == 0 || mRootView == null) {
      return mRootView;
    }
    View view = mRootView.findViewById(viewId);
    return view != null ? view : mRootView;
  }

  /**
   * Binds the tree with the given contexts: each is turned into accessors by its provider (an
   * AccessorWrapper is taken as it is), then every presenter's fields are injected from them.
   */
  public final void bind(Object... contexts) {
    AccessorWrapper wrapper = new AccessorWrapper();
    if (contexts != null) {
      for (Object context : contexts) {
        if (context instanceof AccessorWrapper) {
          wrapper.addAll((AccessorWrapper) context);
        } else if (context != null) {
          Accessors.getInstance().getProvider(context).addToWrapper(wrapper, context);
        }
      }
    }
    if (mBound) {
      unbind();
    }
    bindInjectables(wrapper);
  }

  @SuppressWarnings("unchecked")
  public void bindInjectables(AccessorWrapper wrapper) {
    if (mInjectors == null) {
      mInjectors = Injectors.a().b(this);
    }
    // what the last bind injected goes only now (see unbind)
    if (mInjected) {
      resetInjectables();
    }
    for (Injector injector : mInjectors) {
      injector.inject(this, wrapper);
    }
    mInjected = true;
    mBound = true;
    onBind();
    // The presenter's own providers (its "provider" objects) are offered to its children too.
    AccessorWrapper childWrapper = wrapper;
    AccessorProvider ownProvider = mPresenters.isEmpty() ? null : Accessors.getInstance().a(this);
    if (ownProvider != null) {
      childWrapper = new AccessorWrapper();
      childWrapper.addAll(wrapper);
      ownProvider.addToWrapper(childWrapper, this);
    }
    for (PresenterV2 presenter : mPresenters) {
      presenter.bindInjectables(childWrapper);
    }
  }

  /**
   * The injected fields stay until the next bind: a listener a presenter left
   * registered (an editor panel's exit animation ends after the panel is hidden and unbound) still
   * finds what it was given.
   */
  public final void unbind() {
    unbind(false);
  }

  private void unbind(boolean reset) {
    for (PresenterV2 presenter : mPresenters) {
      presenter.unbind(reset);
    }
    if (!mBound) {
      return;
    }
    mBound = false;
    onUnbind();
    mAutoDisposes.dispose();
    mAutoDisposes = new CompositeDisposable();
    if (reset) {
      resetInjectables();
    }
  }

  @SuppressWarnings("unchecked")
  private void resetInjectables() {
    if (mInjectors != null) {
      for (Injector injector : mInjectors) {
        injector.reset(this);
      }
    }
  }

  public final void destroy() {
    // The injected fields stay: presenters let go of what they were given in onDestroy (listener
    // sets, views), and a listener left registered until a later callback (the text panel's, until
    // its exit animation starts) still finds them.
    unbind(false);
    for (PresenterV2 presenter : mPresenters) {
      presenter.destroy();
    }
    if (mCreated) {
      mCreated = false;
      onDestroy();
    }
  }

  public boolean isCreated() {
    return mCreated;
  }

  public boolean isBound() {
    return mBound;
  }

  /** Off for presenters that find no views of their own. */
  public void setNeedBindView(boolean needBindView) {
    mNeedBindView = needBindView;
  }

  /** Disposed when the presenter is unbound. */
  public void addToAutoDisposes(Disposable disposable) {
    mAutoDisposes.add(disposable);
  }

  public void doBindView(View rootView) {
  }

  public void onCreate() {
  }

  public void onBind() {
  }

  public void onUnbind() {
  }

  public void onDestroy() {
  }

  public View getRootView() {
    return mRootView;
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T findViewById(int id) {
    return mRootView == null ? null : (T) mRootView.findViewById(id);
  }

  public Context getContext() {
    return mRootView == null ? null : mRootView.getContext();
  }

  public Resources getResources() {
    return getContext().getResources();
  }

  public String getString(int resId) {
    return getContext().getString(resId);
  }

  public String getString(int resId, Object... formatArgs) {
    return getContext().getString(resId, formatArgs);
  }

  /** The activity the view lives in, or null. */
  public Activity getActivity() {
    Context context = getContext();
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
