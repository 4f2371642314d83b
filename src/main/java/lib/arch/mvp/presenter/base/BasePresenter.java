package lib.arch.mvp.presenter.base;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import app.resources.strings.inject.core.BindingCallback;

/**
 * A presenter of the older kind: its view is the root it was created on, and its caller context
 * is the context object it was bound with (the one that carries its own accessors, such as a
 * RecyclerAdapter's RecyclerContext).
 */
public class BasePresenter<T> extends PresenterV2 {
  private Object mCallerContext;

  @Override
  public void bindInjectables(AccessorWrapper wrapper) {
    mCallerContext = null;
    for (Class type : wrapper.types()) {
      if (BindingCallback.class.isAssignableFrom(type)) {
        mCallerContext = wrapper.getByType(type);
        break;
      }
    }
    super.bindInjectables(wrapper);
  }

  public Object getCallerContext() {
    return mCallerContext;
  }

  public View getView() {
    return getRootView();
  }
}
