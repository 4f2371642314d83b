/*
 * Collects a title, items, listeners and flags through chained setters. create() then inflates a
 * light or dark layout into a dialog, wires up the cancel view and the list, and places the window
 * full-width at the bottom. show() calls create() and displays the result. The adapter and click
 * listeners keep this builder and read items, dark, itemClickListener and cancelListener at bind
 * or click time, so changing those fields after create() affects an open dialog. An item click
 * reports either the item's clickValue or its position.
 */
package app.ui.listdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.kwai.library.widget.dialog.KwaiDialog;
import com.velbeno.utility.AnimationUtils;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.ImmersiveUtils;

import androidx.annotation.NonNull;

import com.zensarel.hlg.R;
import app.resources.ids.ViewIds;
import app.editor.res.StyleResources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 按钮列表选择分类
 */
public final class ListDialogBuilder {

  public Context context;
  public CharSequence title;
  /**
   * Passed to setTextSize(float), which takes scaled pixels; 0 keeps the size from the layout.
   */
  public float titleSize;
  /**
   * A packed color int; 0 leaves the layout's color.
   */
  public int titleColor;
  /**
   * Paddings in setPadding order (left, top, right, bottom); create() reads indexes 0 to 3, so the
   * array needs at least four entries.
   */
  public int[] titlePadding;
  /**
   * Receives the tapped item's clickValue or position, and also receives the cancel value from the
   * cancel view when no cancelListener is set.
   */
  public DialogInterface.OnClickListener itemClickListener;
  public List<Item> items = new ArrayList<>();
  /**
   * false hides the cancel view, but its click listener is still attached.
   */
  public boolean cancelButtonVisible = true;
  public View.OnClickListener titleClickListener;
  public DialogInterface.OnCancelListener cancelListener;
  public boolean fullscreen;
  public boolean dark;

  public ListDialogBuilder(@NonNull Context context) {
    this.context = context;
  }

  /**
   * Resolves the string at once, so the context must already be usable here.
   */
  public ListDialogBuilder setTitle(int titleId) {
    this.title = context.getString(titleId);
    return this;
  }

  public ListDialogBuilder setTitleStyle(float titleSize, int titleColor, int[] padding) {
    this.titleSize = titleSize;
    this.titleColor = titleColor;
    this.titlePadding = padding;
    return this;
  }

  public ListDialogBuilder setItemClickListener(DialogInterface.OnClickListener listener) {
    this.itemClickListener = listener;
    return this;
  }

  public ListDialogBuilder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
    this.cancelListener = cancelListener;
    return this;
  }

  /**
   * Use {@linkplain ListDialogBuilder#addItem} instead.
   */
  public ListDialogBuilder addItems(@NonNull int[] resIDs) {
    // For an id above zero, each new Item gets that text, the default color, and a clickValue
    // equal to the id.
    for (int i = 0; i < resIDs.length; i++) {
      items.add(new Item(resIDs[i]));
    }
    return this;
  }

  public ListDialogBuilder addItems(@NonNull Item[] items) {
    for (int i = 0; i < items.length; i++) {
      this.items.add(items[i]);
    }
    return this;
  }

  public ListDialogBuilder addItems(@NonNull Collection<Item> items) {
    this.items.addAll(items);
    return this;
  }

  public ListDialogBuilder addItem(@NonNull Item item) {
    this.items.add(item);
    return this;
  }

  public Dialog create() {
    // dark picks the layout here; the adapter reads dark again later to choose row backgrounds and
    // text color.
    int adResId = dark ? R.layout.qlist_alert_dialog_dark : R.layout.qlist_alert_dialog;

    final View adView = LayoutInflater.from(context).inflate(adResId, null);
    final View alertDialogCancelView = adView.findViewById(ViewIds.alert_dialog_cancle_tv);
    final KwaiDialog dialog = new KwaiDialog(context, StyleResources.Theme_ListAlertDialog);
    dialog.setContentView(adView);

    TextView titleView = (TextView) adView.findViewById(ViewIds.alert_dialog_title_tv);
    ListView list = (ListView) adView.findViewById(ViewIds.alert_dialog_list);

    // A null or empty title hides both the title and its divider, and the adapter then gives a
    // lone row the one-item background.
    if (TextUtils.isEmpty(title)) {
      titleView.setVisibility(View.GONE);
      adView.findViewById(ViewIds.alert_dialog_title_divider).setVisibility(View.GONE);
    } else {
      titleView.setText(title);
      if (titleSize != 0) {
        titleView.setTextSize(titleSize);
      }
      if (titleColor != 0) {
        titleView.setTextColor(titleColor);
      }
      if (titlePadding != null) {
        titleView.setPadding(titlePadding[0], titlePadding[1], titlePadding[2], titlePadding[3]);
      }
    }
    titleView.setOnClickListener(titleClickListener);
    alertDialogCancelView.setOnClickListener(new CancelClickListener(this, dialog));
    if (!cancelButtonVisible) {
      alertDialogCancelView.setVisibility(View.GONE);
    }
    // With no items, no adapter or item listener is set and the list stays empty.
    if (items != null && items.size() > 0) {
      list.setAdapter(new ListDialogAdapter(this, items, titleView));
      list.setOnItemClickListener(new ItemClickListener(this, dialog));
    }
    AnimationUtils.overrideDialogEnterAnimFromBottom(adView);

    Window window = dialog.getWindow();
    if (window != null) {
      window.setWindowAnimations(StyleResources.Theme_SlideOut);
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
      attributes.horizontalMargin = 0f;
      // Full width with bottom gravity anchors the dialog to the bottom edge across the screen.
      attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

      // Keep immersive mode when the host activity is immersive.
      if (context instanceof Activity && ImmersiveUtils.isImmersive(((Activity)context).getWindow())) {
        ImmersiveUtils immersiveUtils = new ImmersiveUtils(dialog.getWindow());
        immersiveUtils.enterImmersive();
      }
    }

    if (fullscreen) {
      window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    // Back presses and outside taps call cancelListener through the dialog itself, while the
    // cancel view dismisses first and then calls it from CancelClickListener.
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setOnCancelListener(cancelListener);
    return dialog;
  }

  public Dialog show() {
    Dialog dialog = create();
    // An immersive dialog is shown unfocusable, then made focusable again.
    if (ImmersiveUtils.isImmersive(dialog.getWindow())) {
      dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
              WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
      try {
        dialog.show();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      // Cleared after show() whether or not it threw, because the catch swallows the exception.
      dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    } else {
      try {
        dialog.show();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    // Returned even when show() threw, since the exception is only printed.
    return dialog;
  }

  public static DialogInterface.OnCancelListener getCancelListener(ListDialogBuilder builder) {
    return builder.cancelListener;
  }

  public static boolean isDark(ListDialogBuilder builder) {
    return builder.dark;
  }


  /**
   * Holds one row's data. type picks the adapter layout (0 for one row, 1 for two rows), and a
   * clickValue above zero replaces the position passed to the item listener.
   */
  @SuppressWarnings("WeakerAccess")
  public static class Item {

    public int type;

    public static final int DEFAULT_TEXT_COLOR_ID = R.color.dialog_text_black_color;
    /**
     * Resolved once when the class loads from GlobalConfig.CONTEXT, so that context must be set
     * before Item is first used.
     */
    public static int DEFAULT_TEXT_COLOR = GlobalConfig.CONTEXT.getResources().getColor(R.color.dialog_text_black_color);

    @Deprecated
    public Item(int textId) {
      // A subtext id of -1 means no button text.
      this(textId, -1, R.color.dialog_text_black_color);
    }

    @Deprecated
    public Item(int textId, int subtextId, int textColor) {
      CharSequence text = null;
      CharSequence subText = null;
      int textColorResId;
      int textColorInt;

      Context context = GlobalConfig.CONTEXT;
      // An id of zero or less leaves the title null and clickValue at -1.
      if (textId > 0) {
        text = context.getText(textId);
        clickValue = textId;
      }

      if (subtextId > 0) {
        subText = context.getText(subtextId);
      }

      // A color resource above zero is resolved now; otherwise the default color and its id are
      // used, and dark mode later swaps them for the dark text color.
      if (textColor > 0) {
        textColorInt = context.getResources().getColor(textColor);
        textColorResId = textColor;
      } else {
        textColorInt = DEFAULT_TEXT_COLOR;
        textColorResId = DEFAULT_TEXT_COLOR_ID;
      }

      this.title = text;
      this.buttonText = subText;
      this.textColor = textColorInt;
      this.textColorRes = textColorResId;

    }

    @Deprecated
    public Item() {
    }


    public CharSequence title = null;
    public CharSequence buttonText = null;
    public int textColor;
    /**
     * A value of -1 makes bindItem use textColor as a raw color int.
     */
    public int textColorRes = -1;
    public int textSizeRes = -1;
    public int clickValue = -1;
    public boolean redDotVisible = false;

    public CharSequence subTitle = null;
    public int subTitleSizeRes = -1;
    /**
     * 0 hides the icon in two-row items.
     */
    public int iconRes = 0;
    public int subTitleTextSize = -1;
    public int subTitleColorRes = -1;
    /**
     * Row height in pixels for two-row items; 0 keeps the layout's height.
     */
    public int height;
    public int extraRes = -1;
    public int topMarginDp = 5;
  }
}
