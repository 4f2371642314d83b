/*
 * Shows dialogs of several preset shapes by configuring a ConfirmDialog builder and showing it.
 * Each show method picks a layout resource and adds adjusters or a list adapter, then passes the
 * builder to showWithLayout. showWithLayout adds the dialog layout adjuster and a
 * LayoutResCallback for that layout, then calls show. It also builds scale-and-fade animator
 * callbacks for showing and dismissing, and holds the inflation step that LayoutResCallback calls.
 */
package app.popup.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.kwai.library.widget.popup.common.PopupInterface;

import com.zensarel.hlg.R;
import g.u.s.a.j.listener.adapter.BasicListAdapter;
import g.u.s.a.j.listener.adapter.LongClickListAdapter;
import g.u.s.a.j.listener.layout.DialogLayoutAdjuster;
import g.u.s.a.j.listener.layout.TitlePaddingAdjuster;
import app.popup.util.Popup2;
import androidx.annotation.NonNull;

@Deprecated
public class PopupDialogs {

  @NonNull
  public static ConfirmDialog showBigIcon(@NonNull ConfirmDialog.Builder config) {
    // The title padding adjuster is added here, before showWithLayout adds the dialog layout
    // adjuster.
    return showWithLayout(
        config.addAdjustStyles(new TitlePaddingAdjuster()),
        R.layout.dialog_layout_big_icon
    );
  }

  @NonNull
  public static ConfirmDialog showInput(@NonNull ConfirmDialog.Builder config) {
    return showWithLayout(
        config.addAdjustStyles(new TitlePaddingAdjuster()),
        R.layout.dialog_layout_input
    );
  }

  @NonNull
  public static ConfirmDialog showListButtons(@NonNull ConfirmDialog.Builder config) {
    // List button dialogs get a plain list adapter and a button item layout, turn off cancel on
    // outside touch, and get no title padding adjuster.
    ConfirmDialog.Builder newBuilder = config
        .setAdapter(new BasicListAdapter(config))
        .setListItemLayout(R.layout.dialog_list_button_item_view)
        .setCanceledOnTouchOutside(false);
    return showWithLayout(
        newBuilder,
        R.layout.dialog_layout_list_button
    );
  }

  @NonNull
  public static ConfirmDialog showList(@NonNull ConfirmDialog.Builder config) {
    // Unlike showListButtons, the builder's outside-touch cancel setting is left as it is.
    ConfirmDialog.Builder newBuilder = config
        .setAdapter(new LongClickListAdapter(config))
        .setListItemLayout(R.layout.dialog_list_item_view);
    return showWithLayout(
        newBuilder,
        R.layout.dialog_layout_list
    );
  }

  @NonNull
  public static ConfirmDialog showSimple(@NonNull ConfirmDialog.Builder config) {
    return showWithLayout(
        config.addAdjustStyles(new TitlePaddingAdjuster()),
        R.layout.dialog_layout_simple
    );
  }

  /**
   * Every show method ends here, so the builder is shown at once and the resulting dialog is
   * returned.
   */
  public static ConfirmDialog showWithLayout(@NonNull ConfirmDialog.Builder config,
      int layoutRes) {
    ConfirmDialog.Builder newConfig = config
        .addAdjustStyles(new DialogLayoutAdjuster())
        .setOnViewStateCallback(new LayoutResCallback(layoutRes));
    return newConfig.show();
  }

  @NonNull
  public static PopupInterface.OnAnimatorCallback createShowAnimator() {
    return (view, listener) -> {
      // The view fades in and grows from 80% to full size over 300 ms, while its parent view fades
      // from 0 to 1 alongside it.
      final ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
      final ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1.0f);
      final ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1.0f);
      final ObjectAnimator contentAlpha =
          ObjectAnimator.ofFloat((View)view.getParent(), View.ALPHA, 0.0f, 1.0f);
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(alpha, scaleX, scaleY, contentAlpha);
      animatorSet.setDuration(300);
      animatorSet.setInterpolator(new DecelerateInterpolator(1.5f));
      // The listener is optional; without one the animation still runs, but no caller hears about
      // its start or end.
      if (listener != null) {
        animatorSet.addListener(listener);
      }
      animatorSet.start();
    };
  }

  @NonNull
  public static PopupInterface.OnAnimatorCallback createDismissAnimator() {
    return (view, listener) -> {
      // Mirrors the show animation but is shorter at 240 ms, ending at alpha 0 and 80% scale.
      final ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
      final ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.8f);
      final ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.8f);
      final ObjectAnimator contentAlpha =
          ObjectAnimator.ofFloat((View) view.getParent(), View.ALPHA, 1.0f, 0.0f);
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(alpha, scaleX, scaleY, contentAlpha);
      animatorSet.setDuration(240);
      animatorSet.setInterpolator(new DecelerateInterpolator(1.5f));
      if (listener != null) {
        animatorSet.addListener(listener);
      }
      animatorSet.start();
    };
  }

  public static View inflateLayout(int layoutRes, Popup2 popup2,
      LayoutInflater inflater, ViewGroup parent,
      Bundle savedInstanceState) {
    // With attachToRoot false, parent only supplies layout parameters and the view is returned
    // without being added to it.
    return inflater.inflate(layoutRes, parent, false);
  }

}
