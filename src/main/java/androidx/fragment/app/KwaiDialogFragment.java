package androidx.fragment.app;

import android.content.DialogInterface;

/**
 * The app's dialog fragment base: a DialogFragment that also takes dismiss and cancel listeners,
 * told after the fragment's own handling.
 */
public class KwaiDialogFragment extends DialogFragment {

  private DialogInterface.OnDismissListener mOnDismissListener;
  private DialogInterface.OnCancelListener mOnCancelListener;

  public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
    mOnDismissListener = listener;
  }

  public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
    mOnCancelListener = listener;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (mOnDismissListener != null) {
      mOnDismissListener.onDismiss(dialog);
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    if (mOnCancelListener != null) {
      mOnCancelListener.onCancel(dialog);
    }
  }
}
