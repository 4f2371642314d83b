// Stands in for the popup library's confirm dialog (an outside UI library no registry serves): an
// android Dialog whose view the builder's view-state callback makes, with its title, content,
// buttons and list bound, its layout adjusters applied, shown through Popup's queue.
package app.popup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.library.widget.popup.common.PopupInterface;

import app.popup.ids.WidgetIds;
import app.popup.util.Popup2;
import g.u.s.a.j.listener.layout.LayoutAdjuster;

import java.util.ArrayList;
import java.util.List;

public class ConfirmDialog extends Popup2 {
  private final Builder mBuilder;
  private Dialog mDialog;

  protected ConfirmDialog(Builder builder) {
    super(builder.mActivity);
    mBuilder = builder;
    builder.mDialog = this;
  }

  public Builder getBuilder() {
    return mBuilder;
  }

  public void setCanceledOnTouchOutside(boolean cancel) {
    mBuilder.mCanceledOnTouchOutside = cancel;
    if (mDialog != null) {
      mDialog.setCanceledOnTouchOutside(cancel);
    }
  }

  /** Dismisses for a reason (a button, a picked item ...); every reason closes the dialog. */
  public void dismiss(int dismissType) {
    dismiss();
  }

  @Override
  protected void onShow() {
    mDialog = new Dialog(mActivity);
    mDialog.setCancelable(mBuilder.mCancelable);
    mDialog.setCanceledOnTouchOutside(mBuilder.mCanceledOnTouchOutside);
    if (mBuilder.mViewStateCallback != null) {
      mPopupView = mBuilder.mViewStateCallback.onCreateView(this,
          LayoutInflater.from(mActivity), new FrameLayout(mActivity), null);
      mBuilder.mViewStateCallback.attach(this);
      bindViews();
      mDialog.setContentView(mPopupView);
    } else {
      mDialog.setTitle(mBuilder.mTitleText);
    }
    for (LayoutAdjuster adjuster : mBuilder.mAdjustStyles) {
      adjuster.apply(this);
    }
    // A dialog closed by back or touch leaves the queue as dismiss() does.
    mDialog.setOnDismissListener(d -> {
      if (isShowing()) {
        dismiss();
      }
    });
    mDialog.show();
  }

  private void bindViews() {
    bindText(WidgetIds.title, mBuilder.mTitleText);
    bindText(WidgetIds.content, mBuilder.mContentText);
    bindButton(WidgetIds.positive, mBuilder.mPositiveText, mBuilder.mPositiveCallback);
    bindButton(WidgetIds.negative, mBuilder.mNegativeText, mBuilder.mNegativeCallback);
    RecyclerView list = mPopupView.findViewById(WidgetIds.recycler_view);
    if (list != null && mBuilder.mAdapter != null) {
      list.setLayoutManager(new LinearLayoutManager(mActivity));
      list.setAdapter(mBuilder.mAdapter);
    }
  }

  private void bindText(int id, CharSequence text) {
    View view = mPopupView.findViewById(id);
    if (view instanceof TextView) {
      ((TextView) view).setText(text);
      view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
  }

  private void bindButton(int id, CharSequence text, ButtonCallback callback) {
    View button = mPopupView.findViewById(id);
    if (button == null) {
      return;
    }
    if (button instanceof TextView) {
      ((TextView) button).setText(text);
    }
    button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    button.setOnClickListener(v -> {
      if (callback != null) {
        callback.onClick(this, v);
      }
      dismiss();
    });
  }

  @Override
  protected void onDismiss() {
    if (mDialog != null) {
      mDialog.dismiss();
    }
  }

  /** A dialog button's click. */
  public interface ButtonCallback {
    void onClick(ConfirmDialog dialog, View view);
  }

  public static class Builder {
    protected final Activity mActivity;
    protected ConfirmDialog mDialog;
    protected CharSequence mTitleText;
    protected CharSequence mContentText;
    protected CharSequence mPositiveText;
    protected CharSequence mNegativeText;
    protected ButtonCallback mPositiveCallback;
    protected ButtonCallback mNegativeCallback;
    protected List<CharSequence> mListItems = new ArrayList<>();
    protected int mListItemLayout;
    protected int mSelectedIndex = -1;
    protected ItemClickCallback mListCallback;
    protected ItemClickCallback mListLongCallback;
    protected RecyclerView.Adapter<?> mAdapter;
    protected boolean mCancelable = true;
    protected boolean mCanceledOnTouchOutside = true;
    protected boolean mAddToWindow;
    protected PopupInterface.OnViewStateCallback mViewStateCallback;
    protected final List<LayoutAdjuster> mAdjustStyles = new ArrayList<>();

    public Builder(Activity activity) {
      mActivity = activity;
    }

    public Builder setTitleText(CharSequence titleText) {
      mTitleText = titleText;
      return this;
    }

    public Builder setTitleText(int resId) {
      return setTitleText(mActivity.getText(resId));
    }

    public Builder setContentText(CharSequence contentText) {
      mContentText = contentText;
      return this;
    }

    public Builder setContentText(int resId) {
      return setContentText(mActivity.getText(resId));
    }

    public Builder setPositiveText(CharSequence positiveText) {
      mPositiveText = positiveText;
      return this;
    }

    public Builder setPositiveText(int resId) {
      return setPositiveText(mActivity.getText(resId));
    }

    public Builder setNegativeText(CharSequence negativeText) {
      mNegativeText = negativeText;
      return this;
    }

    public Builder setNegativeText(int resId) {
      return setNegativeText(mActivity.getText(resId));
    }

    public Builder onPositive(ButtonCallback callback) {
      mPositiveCallback = callback;
      return this;
    }

    public Builder onNegative(ButtonCallback callback) {
      mNegativeCallback = callback;
      return this;
    }

    /** Whether the popup is shown in a window of its own: this dialog always is. */
    public Builder setAddToWindow(boolean addToWindow) {
      mAddToWindow = addToWindow;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      mCancelable = cancelable;
      return this;
    }

    public Builder setCanceledOnTouchOutside(boolean cancel) {
      mCanceledOnTouchOutside = cancel;
      return this;
    }

    public Builder setAdapter(RecyclerView.Adapter<?> adapter) {
      mAdapter = adapter;
      return this;
    }

    public Builder setListItemLayout(int layoutRes) {
      mListItemLayout = layoutRes;
      return this;
    }

    public Builder setSelectedIndex(int index) {
      mSelectedIndex = index;
      return this;
    }

    public Builder setOnViewStateCallback(PopupInterface.OnViewStateCallback callback) {
      mViewStateCallback = callback;
      return this;
    }

    public Builder addAdjustStyles(LayoutAdjuster adjuster) {
      mAdjustStyles.add(adjuster);
      return this;
    }

    public CharSequence getTitleText() {
      return mTitleText;
    }

    public CharSequence getContentText() {
      return mContentText;
    }

    public CharSequence getPositiveText() {
      return mPositiveText;
    }

    public CharSequence getNegativeText() {
      return mNegativeText;
    }

    public ButtonCallback getPositiveCallback() {
      return mPositiveCallback;
    }

    public ButtonCallback getNegativeCallback() {
      return mNegativeCallback;
    }

    public List<CharSequence> getListItems() {
      return mListItems;
    }

    public int getListItemLayout() {
      return mListItemLayout;
    }

    public int getSelectedIndex() {
      return mSelectedIndex;
    }

    public ItemClickCallback getListCallback() {
      return mListCallback;
    }

    public ItemClickCallback getListLongCallback() {
      return mListLongCallback;
    }

    public ConfirmDialog getDialog() {
      return mDialog;
    }

    public ConfirmDialog build() {
      return new ConfirmDialog(this);
    }

    public ConfirmDialog show() {
      ConfirmDialog dialog = build();
      dialog.show();
      return dialog;
    }

    /** Shows the dialog; the listener's default bodies are all the stand-in tells. */
    public ConfirmDialog show(com.kwai.library.widget.popup.common.PopupInterface.PopupStateListener listener) {
      return show();
    }
  }
}
