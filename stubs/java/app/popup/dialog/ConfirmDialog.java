// Stands in for the popup library's confirm dialog (an outside UI library no registry serves): an
// android Dialog with the builder's title, shown through Popup's queue.
package app.popup.dialog;

import android.app.Activity;
import android.app.Dialog;

import app.popup.util.Popup;

public class ConfirmDialog extends Popup {
  private final Builder mBuilder;
  private Dialog mDialog;

  protected ConfirmDialog(Builder builder) {
    super(builder.mActivity);
    mBuilder = builder;
  }

  public Builder getBuilder() {
    return mBuilder;
  }

  @Override
  protected void onShow() {
    mDialog = new Dialog(mActivity);
    mDialog.setTitle(mBuilder.mTitleText);
    // A dialog closed by back or touch leaves the queue as dismiss() does.
    mDialog.setOnDismissListener(d -> {
      if (isShowing()) {
        dismiss();
      }
    });
    mDialog.show();
  }

  @Override
  protected void onDismiss() {
    if (mDialog != null) {
      mDialog.dismiss();
    }
  }

  public static class Builder {
    protected final Activity mActivity;
    protected CharSequence mTitleText;

    public Builder(Activity activity) {
      mActivity = activity;
    }

    public Builder setTitleText(CharSequence titleText) {
      mTitleText = titleText;
      return this;
    }

    public ConfirmDialog build() {
      return new ConfirmDialog(this);
    }

    public ConfirmDialog show() {
      ConfirmDialog dialog = build();
      dialog.show();
      return dialog;
    }
  }
}
