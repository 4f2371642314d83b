/*
 * Non-cancelable dialog that asks the user to pin a camera shortcut and reports the outcome. The
 * add button calls ShortcutUtil.requestPinShortcut and starts a 1000 ms timer. A matching
 * ShortcutAddSuccessEvent from EventBus sets mIsShortcutAdded, dismisses the dialog and shows a
 * success toast; if the timer fires first, a failure toast appears inside the dialog. The timer is
 * held in onPause, restarted in onResume and cancelled in onDestroyView, which also unregisters
 * from EventBus and notifies the ShortcutDialogListener. Callers must supply the icon through
 * setIconImg and may pass the name in the arguments under SHORTCUT_NAME_KEY.
 */
package com.velbeno.gifshow.camera.shortcut;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.IconCompat;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.gifshow.promotion.base.NotCancelableFragment;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.utility.Log;
import com.velbeno.utility.RomUtils;
import com.velbeno.utility.TextUtils;

import g.u.s.a.j.toast.ToastPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordShortcutPopupFragment extends NotCancelableFragment {
  public static final String SHORTCUT_NAME_KEY = "shortcut_name";

  /**
   * Wait after the pin request before treating the add as failed; the restart in onResume uses the
   * same value.
   */
  public static final int SHORTCUT_HINT_DELAY = 1000;
  public static final int SHORTCUT_HINT_DURATION = 5000;

  /**
   * These values are only logged by removeShortcutAddFailRunnable, to tell which path cancelled
   * the timer.
   */
  public static final int REMOVE_HINT_RUNNABLE_VIA_DESTROY = 1;
  public static final int REMOVE_HINT_RUNNABLE_VIA_NEW = 2;
  public static final int REMOVE_HINT_RUNNABLE_VIA_PAUSE = 3;

  /**
   * Set only by a success event with a matching name; the timer reads it to choose between the
   * failure toast and a log line.
   */
  public boolean mIsShortcutAdded;
  @NonNull public Bitmap mIcon;
  @NonNull public String mShortcutName;
  public Handler mHandler = new Handler(Looper.getMainLooper());
  /**
   * Non-null from the moment a timer is armed until it runs; onPause leaves it set so that
   * onResume can post it again.
   */
  public Runnable mShortcutAddFailRunnable;
  public RecordShortcutInitModule.ShortcutDialogListener mShortcutDialogListener;

  /**
   * Returns the host window's decor view, or null when there is no usable activity or window. The
   * success toast uses it because the dialog has already been dismissed by then.
   */
  private ViewGroup getActivityView() {
    Activity activity = getActivity();
    if (activity == null || activity.isFinishing()) {
      Log.w(RecordShortcutHelper.TAG, "not show success toast because null activity or activity is finishing");
      return null;
    }
    Window window = activity.getWindow();
    if (window == null) {
      Log.w(RecordShortcutHelper.TAG, "not show success toast because null window");
      return null;
    } else {
      return (ViewGroup) window.getDecorView();
    }
  }

  /**
   * Builds the pin request from SHORTCUT_ID, mShortcutName, mIcon and the camera intent with the
   * shortcut flag; mIcon must have been set through setIconImg before this runs.
   */
  private d.i.b.a.a_2 getShortcutInfo(Context context) {
    d.i.b.a.a_2.a_3 builder = new d.i.b.a.a_2.a_3(context, RecordShortcutHelper.SHORTCUT_ID);
    builder.b(mShortcutName);
    builder.a(mShortcutName);
    builder.a(IconCompat.a(mIcon));
    builder.a(RecordShortcutHelper.getCameraIntent(true));
    return builder.a();
  }

  /**
   * Clears the field first so onResume cannot post a timer that already ran. Unless a success
   * event arrived, logs status 8 and shows the failure toast for SHORTCUT_HINT_DURATION inside the
   * dialog's own view.
   */
  private void handleShortcutAddFail() {
    mShortcutAddFailRunnable = null;
    if (mIsShortcutAdded) {
      Log.i(RecordShortcutHelper.TAG, "@handleShortcutAddFail: add shortcut successfully");
    } else {
      logShortcutAddStatus(8);
      String toast = CommonUtil.string(R.string.shortcut_popup_add_fail_toast);
      Log.i(RecordShortcutHelper.TAG, "handleShortcutAddFail: " + toast);
      ToastPopup.Builder builder = ToastPopup.getDefaultBuilder();
      builder.setText(toast);
      builder.setContainerView((ViewGroup)getView());
      builder.setDuration(SHORTCUT_HINT_DURATION);
      ToastPopup.create(builder);
    }
  }

  public static void logClickEvent() {
    ClientEvent.ElementPackage builder = new ClientEvent.ElementPackage();
    builder.action = 1863;
    Logger.logClickEvent(1, null, builder);
  }

  /**
   * The page argument carries the outcome code: 7 is passed after a success event and 8 from the
   * failure timer.
   */
  public static void logShortcutAddStatus(int page) {
    Logger.logEvent(LogEventBuilder.TaskEventBuilder.newBuilder(page, 1863));
  }

  public static void logShowEvent() {
    ClientEvent.ElementPackage builder = new ClientEvent.ElementPackage();
    builder.action = 1862;
    Logger.logShowEvent(4, builder, null);
  }

  private void onShortcutAddBtnClick() {
    logClickEvent();

    Context context = getContext();
    if (context == null) {
      Log.w(RecordShortcutHelper.TAG, "empty context when try add shortcut name=" + mShortcutName);
      return;
    }

    // 请求创建桌面快捷图标
    ShortcutUtil.requestPinShortcut(context, getShortcutInfo(context));

    Log.i(RecordShortcutHelper.TAG, "try add shortcut name=" + mShortcutName);

    // 通过计时器，在未收到添加成功事件时提示添加失败
    removeShortcutAddFailRunnable(REMOVE_HINT_RUNNABLE_VIA_NEW);
    mShortcutAddFailRunnable = this::handleShortcutAddFail;
    mHandler.postDelayed(mShortcutAddFailRunnable, SHORTCUT_HINT_DELAY);
  }

  /**
   * Only removes the posted callback and keeps the field, which is what lets onResume restart it.
   */
  private void removeShortcutAddFailRunnable(int viaWhich) {
    if (mShortcutAddFailRunnable != null) {
      Log.i(RecordShortcutHelper.TAG, "removeShortcutAddFailRunnable: source=" + viaWhich);
      mHandler.removeCallbacks(mShortcutAddFailRunnable);
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // 圆角设置
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      GradientDrawable drawable = new GradientDrawable();
      drawable.setCornerRadius(CommonUtil.dimen(R.dimen.dimen_10dp));
      drawable.setColor(CommonUtil.color(R.color.text_color_white));

      dialog.getWindow().setBackgroundDrawable(drawable);
    }
  }

  /**
   * The default name from resources applies when there are no arguments or the key is missing.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mShortcutName = getString(R.string.shortcut_name_default);
    if (null != getArguments()) {
      mShortcutName = getArguments().getString(SHORTCUT_NAME_KEY, mShortcutName);
    }

    setWindowContentWidth(CommonUtil.dimen(R.dimen.shortcut_popup_dlg_width));
    logShowEvent();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Registered here and unregistered in onDestroyView, so success events reach the dialog only
    // while its view exists.
    EventBus.getDefault().register(this);
    return KwaiLayoutInflater.inflate(inflater, R.layout.record_shortcut_popup_layout, container, true);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    // Cancelling here stops a late failure toast after the dialog has closed, for example after
    // dismiss() in the success handler.
    removeShortcutAddFailRunnable(REMOVE_HINT_RUNNABLE_VIA_DESTROY);

    if (mShortcutDialogListener != null) {
      mShortcutDialogListener.onDialogClose();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ShortcutReceiver.ShortcutAddSuccessEvent event) {
    // Events for other shortcut names are ignored, so the pending failure timer keeps running.
    if(!TextUtils.equals(event.mShortcutName, mShortcutName)){
      Log.i(RecordShortcutHelper.TAG, String.format("receive AddSuccessEvent with name=%s via name=%s", event.mShortcutName, mShortcutName));
      return;
    }

    mIsShortcutAdded = true;
    // dismiss() leads to onDestroyView, which cancels the failure timer and fires the close
    // listener.
    dismiss();
    logShortcutAddStatus(7);
    Log.i(RecordShortcutHelper.TAG, "add shortcut with name :" + mShortcutName);
    // On Oppo below Android O no toast is shown; only whether the named shortcut now exists is
    // logged.
    if (RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
      Log.e(RecordShortcutHelper.TAG, "add shortcut success when exist="
          + ShortcutUtil.isShortcutExistBeforeOWithName(mShortcutName, RecordShortcutHelper.TAG));
    } else {
      ToastPopup.Builder builder = ToastPopup.getDefaultBuilder();
      builder.setTextRes(R.string.shortcut_popup_add_toast);
      builder.setContainerView(getActivityView());
      builder.setIconRes(R.drawable.toast_success);
      ToastPopup.create(builder);
    }
  }

  @Override public void onPause() {
    super.onPause();
    removeShortcutAddFailRunnable(REMOVE_HINT_RUNNABLE_VIA_PAUSE);
  }

  /**
   * Restarts with the full delay. Example: if the host pauses 300 ms after the tap, the failure
   * check fires 1000 ms after resume, not 700 ms.
   */
  @Override public void onResume() {
    super.onResume();
    if (mShortcutAddFailRunnable != null) {
      mHandler.postDelayed(mShortcutAddFailRunnable, SHORTCUT_HINT_DELAY);
    }
  }

  public DuplicatedClickFilter mPopupClickListener = new DuplicatedClickFilter() {
    @Override public void doClick(View v) {
      int id = v.getId();
      // Close only dismisses. Add sends the pin request and leaves the dialog open until a success
      // event arrives or the user closes it.
      if (id == R.id.camera_shortcut_close_icon) {
        Log.i(RecordShortcutHelper.TAG, "shortcutDialog is dismiss by click close icon");
        dismiss();
      } else if (id == R.id.record_shortcut_add_btn) {
        onShortcutAddBtnClick();
      }
    }
  };

  @Override public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    view.findViewById(R.id.record_shortcut_add_btn).setOnClickListener(mPopupClickListener);
    view.findViewById(R.id.camera_shortcut_close_icon).setOnClickListener(mPopupClickListener);

    TextView desc = view.findViewById(R.id.record_shortcut_popup_desc);
    // The description is formatted with the shortcut name resolved in onCreate.
    desc.setText(getString(R.string.shortcut_popup_desc, mShortcutName));
  }

  public void setIconImg(@NonNull Bitmap icon) {
    mIcon = icon;
  }

  public void setShortcutDialogListener(RecordShortcutInitModule.ShortcutDialogListener shortcutDialogListener) {
    mShortcutDialogListener = shortcutDialogListener;
  }
}
