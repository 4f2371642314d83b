/*
 * Shows a loading dialog with an optional label and an optional button. The layout is either
 * preloaded, when an experiment flag is on, or inflated normally. Setters store text, resources,
 * listeners and sizes in fields, and onCreateDialog and onCreateView apply them; setters called
 * after the views exist also update the live label, button or dialog. Dismissal stops the loading
 * animation and calls the dismiss listener, cancel goes to a weakly held listener, and
 * onDestroyView drops the listeners and the dialog reference.
 */
package com.velbeno.gifshow.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.KwaiDialogFragment;

import com.kuaishou.ax2c.PreLoader;
import com.kwai.library.widget.refresh.KwaiLoadingView;
import com.kwai.library.widget.refresh.path.LoadingStyle;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.utility.Log;

import app.res.strings.Dimens;
import com.velbeno.gifshow.edit.ResourceIds;
import app.res.strings.StyleResources;
import app.res.strings.ViewIds;

import java.lang.ref.WeakReference;

public class AttrAnimProgressFragment extends KwaiDialogFragment implements View.OnClickListener {

  /**
   * Kept from onCreateDialog so setDialogCanceledOnTouchOutside can update a dialog that already
   * exists. It is null before creation and after onDestroyView.
   */
  public Dialog mDialog;

  public KwaiLoadingView mLoadingView;

  public View.OnClickListener mButtonClickListener;
  public CharSequence mButtonText;
  public TextView mLabelView;
  public Button mButton;

  public CharSequence mTitle;
  /**
   * When non-zero, this resource wins over mTitle, and each setTitle overload clears the other
   * form. mButtonRes and mButtonText follow the same rule.
   */
  public int mTitleRes;
  public int mButtonRes;
  public DialogInterface.OnDismissListener mDismissListener;
  public boolean mCanCancelOnTouchOutside;
  public int mMinimumWidth;
  public int mMinimumHeight;

  public boolean mIsSquareLayout;

  /**
   * Held weakly, so the caller must keep its own reference to the cancel listener. Otherwise the
   * listener may be collected and then never called.
   */
  public WeakReference<DialogInterface.OnCancelListener> mListenerRef;

  public AttrAnimProgressFragment() {
    setCancelable(true);
  }

  /**
   * Starts preloading the dialog layout when the experiment flag is on, so onCreateView's
   * getOrWait can return that view instead of inflating it.
   */
  public AttrAnimProgressFragment(Activity activity) {
    setCancelable(true);

    if (PostExperimentUtils.isAx2cEnabled()) {
      PreLoader.getInstance().preload(activity, new int[]{com.zensarel.hlg.R.layout.progress_origin_style_dialog});
    }
  }

  /**
   * Both values pass through CommonUtil.dimen before they are stored, and initViews applies each
   * one only when it is positive.
   */
  public void setMinimumSize(int minimumWidth, int minimumHeight) {
    mMinimumWidth = CommonUtil.dimen(minimumWidth);
    mMinimumHeight = CommonUtil.dimen(minimumHeight);
  }

  public void setSquareLayout(boolean squareLayout) {
    mIsSquareLayout = squareLayout;
  }

  private void ensureSquareLayout(final View rootView) {
    if (!mIsSquareLayout) {
      return;
    }
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        int width = rootView.getWidth();
        int height = rootView.getHeight();
        // A layout pass that has no size yet is skipped, and the listener stays registered for the
        // next pass.
        if (width <= 0 || height <= 0) {
          return;
        }
        // The listener is removed before the params change, so the relayout this causes does not
        // run the handler again.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        if (width != height && layoutParams != null) {
          // Makes the root square using its larger side. Example: a root of 200 by 120 gets layout
          // params of 200 by 200.
          layoutParams.width = layoutParams.height = Math.max(width, height);
          rootView.setLayoutParams(layoutParams);
        }
      }
    });
  }

  @Override
  public void dismiss() {
    // If the normal dismiss throws, this falls back to dismissing without the state check, ignores
    // any failure there and logs the first error.
    try {
      super.dismiss();
    } catch (Throwable e) {
      try {
        super.dismissAllowingStateLoss();
      } catch (Exception exception) {
      }

      Log.e("@", "Fail dismiss", e);
    }
  }

  public void initViews(View root) {
    if (mMinimumHeight > 0) {
      root.setMinimumHeight(mMinimumHeight);
    }

    if (mMinimumWidth > 0) {
      root.setMinimumWidth(mMinimumWidth);
    }

    mLoadingView = root.findViewById(ViewIds.loading_view);
    // The white loading style is used only on the preloaded-layout path.
    if (PostExperimentUtils.isAx2cEnabled()) {
      mLoadingView.setLoadingStyle(LoadingStyle.WHITE);
    }
    mLoadingView.startLoading();

    ensureSquareLayout(root);

    mLabelView = root.findViewById(ViewIds.label);
    // A title resource takes precedence over title text, and the label is hidden only when neither
    // is set.
    if (mTitleRes == 0) {
      mLabelView.setText(mTitle);
    } else {
      mLabelView.setText(mTitleRes);
    }
    if (TextUtils.isEmpty(mTitle) && mTitleRes == 0) {
      mLabelView.setVisibility(View.GONE);
    } else {
      mLabelView.setVisibility(View.VISIBLE);
    }

    mButton = root.findViewById(ViewIds.button);
    // Everything about the button is skipped when the layout gives no button view. The click
    // listener is attached even when the button ends up hidden.
    if (mButton != null) {
      mButton.setOnClickListener(mButtonClickListener);
      if (TextUtils.isEmpty(mButtonText) && mButtonRes == 0) {
        mButton.setVisibility(View.GONE);
      } else {
        mButton.setVisibility(View.VISIBLE);
        if (mButtonRes == 0) {
          mButton.setText(mButtonText);
        } else {
          mButton.setText(mButtonRes);
        }
      }
    }

    // The minimum size becomes 140dp square when a visible button exists, and 120dp square
    // otherwise.
    if (mButton != null && mButton.getVisibility() == View.VISIBLE) {
      root.setMinimumWidth(getResources().getDimensionPixelSize(Dimens.dimen_140dp));
      root.setMinimumHeight(getResources().getDimensionPixelSize(Dimens.dimen_140dp));
    } else {
      root.setMinimumWidth(getResources().getDimensionPixelSize(Dimens.dimen_120dp));
      root.setMinimumHeight(getResources().getDimensionPixelSize(Dimens.dimen_120dp));
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    // The listener is read through the weak reference, so it is skipped when none was set or when
    // it has been collected.
    DialogInterface.OnCancelListener l = mListenerRef == null ? null : mListenerRef.get();
    if (l != null) {
      l.onCancel(dialog);
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    setStyle(STYLE_NO_TITLE, StyleResources.Theme_Dialog_Progress);
    // Applies the stored outside-touch flag to the new dialog, because
    // setDialogCanceledOnTouchOutside could only set the field before this point.
    mDialog = super.onCreateDialog(savedInstanceState);
    mDialog.setCanceledOnTouchOutside(mCanCancelOnTouchOutside);
    return mDialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView;
    // Takes the view that the Activity constructor began preloading, or else inflates the same
    // layout the usual way.
    if (PostExperimentUtils.isAx2cEnabled()) {
      rootView = PreLoader.getInstance().getOrWait(
          getContext(),
          com.zensarel.hlg.R.layout.progress_origin_style_dialog,
          container,
          false);
    } else {
      rootView = KwaiLayoutInflater.inflate(
          inflater,
          com.zensarel.hlg.R.layout.progress_origin_style_dialog,
          container,
          false);
    }
    initViews(rootView);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // These references are cleared before the parent's teardown, so a later onDismiss finds no
    // dismiss listener.
    mDialog = null;
    mButtonClickListener = null;
    mDismissListener = null;
    mListenerRef = null;
    super.onDestroyView();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Stops the animation that initViews started.
    if (mLoadingView != null) {
      mLoadingView.stopLoading();
    }
    if (mDismissListener != null) {
      mDismissListener.onDismiss(dialog);
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // The progress dialog doesn't dim what lies behind it.
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0;
        window.setAttributes(lp);
      }
    }
  }

  @Override
  public void onClick(View v) {

  }

  public AttrAnimProgressFragment setButton(CharSequence buttonText) {
    mButtonText = buttonText;
    mButtonRes = 0;
    // When the view exists, only its text changes here; its visibility stays as initViews set it.
    // The other button and title setters behave the same way.
    if (mButton != null) {
      mButton.setText(mButtonText);
    }
    return this;
  }

  public AttrAnimProgressFragment setButton(int buttonRes) {
    mButtonText = null;
    mButtonRes = buttonRes;
    if (mButton != null) {
      mButton.setText(mButtonRes);
    }
    return this;
  }

  public AttrAnimProgressFragment setButtonClickListener(View.OnClickListener clickListener) {
    mButtonClickListener = clickListener;
    return this;
  }

  public void setDialogCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
    mCanCancelOnTouchOutside = canceledOnTouchOutside;
    // Applies the flag at once when the dialog already exists; otherwise onCreateDialog applies it
    // later.
    if (mDialog != null) {
      mDialog.setCanceledOnTouchOutside(mCanCancelOnTouchOutside);
    }
  }

  @Override
  public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
    mListenerRef = listener == null ? null : new WeakReference<>(listener);
  }

  @Override
  public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
    mDismissListener = listener;
  }

  public AttrAnimProgressFragment setTitle(CharSequence title) {
    mTitle = title;
    mTitleRes = 0;
    if (mLabelView != null) {
      mLabelView.setText(mTitle);
    }
    return this;
  }

  public AttrAnimProgressFragment setTitle(int titleRes) {
    mTitle = null;
    mTitleRes = titleRes;
    if (mLabelView != null) {
      mLabelView.setText(mTitleRes);
    }
    return this;
  }

  public void useCurrentWidthAsMinWidthForTitle() {
    // The width is 0 until the label has been laid out, and then nothing happens. Otherwise the
    // label will not shrink below its current width when the title changes later.
    if (mLabelView != null && mLabelView.getWidth() != 0) {
      mLabelView.setMinimumWidth(mLabelView.getWidth());
    }
  }
}
