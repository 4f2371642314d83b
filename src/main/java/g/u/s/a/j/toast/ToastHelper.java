package g.u.s.a.j.toast;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.kwai.library.widget.popup.common.PopupInterface;

import app.popup.util.PopupUtils;

/**
 * Shows a popup toast ({@link ToastPopup}) with a text or a string resource, built from the default
 * toast builder; and the default way a toast comes in and goes out.
 */
public final class ToastHelper {

  private static final long ANIMATION_MS = 200L;

  private ToastHelper() {
  }

  /** Fades and grows the toast in. */
  public static PopupInterface.PopupAnimation defaultEnterAnimation() {
    return (view, listener) -> animate(view, listener, 0f, 1f, 0.9f, 1f);
  }

  /** Fades the toast out. */
  public static PopupInterface.PopupAnimation defaultExitAnimation() {
    return (view, listener) -> animate(view, listener, 1f, 0f, 1f, 1f);
  }

  private static void animate(View view, Animator.AnimatorListener listener, float fromAlpha,
      float toAlpha, float fromScale, float toScale) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
        ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha),
        ObjectAnimator.ofFloat(view, View.SCALE_X, fromScale, toScale),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, fromScale, toScale));
    set.setDuration(ANIMATION_MS);
    if (listener != null) {
      set.addListener(listener);
    }
    set.start();
  }

  /** Shows the text for the toast's default duration; an empty text shows nothing. */
  public static ToastPopup show(CharSequence text) {
    return show(text, ToastPopup.Builder.LENGTH_LONG);
  }

  /** duration: Builder.LENGTH_SHORT, Builder.LENGTH_LONG or milliseconds. */
  public static ToastPopup show(CharSequence text, int duration) {
    if (TextUtils.isEmpty(text)) {
      return null;
    }
    ToastPopup.Builder builder = ToastPopup.getDefaultBuilder();
    builder.setContent(text);
    builder.setDuration(duration);
    return ToastPopup.create(builder);
  }

  /** Shows the text with the icon (none when null) for the toast's default duration. */
  public static ToastPopup show(CharSequence text, Drawable icon) {
    if (TextUtils.isEmpty(text)) {
      return null;
    }
    ToastPopup.Builder builder = ToastPopup.getDefaultBuilder();
    builder.setContent(text);
    builder.setIcon(icon);
    builder.setDuration(ToastPopup.Builder.LENGTH_LONG);
    return ToastPopup.create(builder);
  }

  public static ToastPopup show(int resId) {
    return show(PopupUtils.getString(resId));
  }

  /** The same as show(resId), as the template theme panel calls it. */
  public static ToastPopup toast(int resId) {
    return show(resId);
  }

  public static ToastPopup show(int resId, int duration) {
    return show(PopupUtils.getString(resId), duration);
  }

  /** duration in milliseconds. */
  public static ToastPopup show(int resId, long duration) {
    return show(resId, (int) duration);
  }

  public static ToastPopup info(CharSequence text) {
    return show(text);
  }

  public static ToastPopup info(int resId) {
    return show(resId);
  }

  public static ToastPopup showToast(CharSequence text) {
    return show(text);
  }

  public static ToastPopup showToast(int resId) {
    return show(resId);
  }

  public static ToastPopup showToast(CharSequence text, int duration) {
    return show(text, duration);
  }

  public static ToastPopup showToast(int resId, int duration) {
    return show(resId, duration);
  }

  public static ToastPopup error(CharSequence text) {
    return show(text);
  }

  public static ToastPopup error(int resId) {
    return show(resId);
  }

  /** An error toast: its title over the message. */
  public static ToastPopup showErrorToast(int titleResId, CharSequence message) {
    return error(PopupUtils.getString(titleResId) + "\n" + message);
  }

  public static ToastPopup showWarning(CharSequence text) {
    return show(text);
  }

  public static ToastPopup showWarning(int resId) {
    return show(resId);
  }

  public static ToastPopup showWarningToast(int resId) {
    return showWarning(resId);
  }

  public static ToastPopup showToastRes(int resId) {
    return showToast(resId);
  }


  /** Takes away the toast on screen, if any. */
  public static void dismiss() {
    ToastPopup current = ToastPopup.getCurrent();
    if (current != null) {
      ToastManager.getInstance().dismiss(current.showDismissCallback);
    }
  }
}
