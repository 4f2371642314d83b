package page.launch.common.entry.param;

import android.os.Bundle;

import com.velbeno.gifshow.plugin.impl.IPageCallBack;

/**
 * Base of the post pages' params (camera, edit, share): carries the callback that runs when the
 * page finishes. Its Builder base keeps the callback until build() hands it over.
 */
public abstract class PageCallBackHolder {

  public IPageCallBack mIPageCallBack;

  /** The request code the page is started for a result with. */
  public int mRequestCode;

  /** Extras a third party passed in, handed on to the next page (THIRD_PARTY_PASS_THROUGH). */
  public Bundle mThirdPartyBundle;

  public PageCallBackHolder() {
  }

  public PageCallBackHolder(BaseBuilder<?> builder) {
    mIPageCallBack = builder.mIPageCallBack;
  }

  public abstract static class BaseBuilder<T extends BaseBuilder<T>> {

    public IPageCallBack mIPageCallBack;

    /** The concrete Builder, so chained setters keep its type. */
    public abstract T getThis();
  }
}
