// Stands in for the popup library's bubble tip (an outside UI library no registry serves): a
// PopupWindow under the activity's window, shown through Popup's queue.
package app.popup.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.popup.util.Popup;

public class Bubble extends Popup {
  private final Builder mBuilder;
  private PopupWindow mWindow;

  protected Bubble(Builder builder) {
    super(builder.mActivity);
    mBuilder = builder;
  }

  public Builder getBuilder() {
    return mBuilder;
  }

  @Override
  protected void onShow() {
    mWindow = new PopupWindow(new TextView(mActivity), ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    mWindow.showAsDropDown(mActivity.getWindow().getDecorView());
  }

  @Override
  protected void onDismiss() {
    if (mWindow != null) {
      mWindow.dismiss();
    }
  }

  public static class Builder {
    protected final Activity mActivity;

    public Builder(Activity activity) {
      mActivity = activity;
    }

    public Bubble build() {
      return new Bubble(this);
    }
  }
}
