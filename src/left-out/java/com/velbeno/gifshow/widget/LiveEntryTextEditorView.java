/*
 * Shows one editable text banner, placed low on the editor surface, whose text can be read back or
 * edited in a floating input fragment. Each addText call replaces the current element through
 * clear(), so at most one Text sits in mElements and getText reads index 0. Calls made before the
 * editor rect exists are queued in mPendingAddTextTask and replayed in onSurfaceCreated. setTitle
 * makes the surface transparent and on top, then adds the title without a keyboard. showEditor
 * opens the input fragment and forwards its completion to mOnCompleteListener.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import androidx.fragment.app.FragmentActivity;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.kwai.feature.component.commonfragment.baseeditor.LiveTitleFloatEditorFragment;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.IImageEditor;
import com.velbeno.gifshow.widget.adv.Text;
import com.velbeno.gifshow.widget.adv.model.TextBubbleConfig;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;

import common.utility.app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveEntryTextEditorView extends ImageEditor implements IImageEditor {

  /**
   * Fractions of the editor rect used as the text centre. On a 1080x1920 rect the centre lands at
   * (540, 1670.4).
   */
  public static final float CENTER_X_FACTOR = 0.500f;
  public static final float CENTER_Y_FACTOR = 0.870f;

  public OnCompleteListener mOnCompleteListener;

  /**
   * Deferred addText calls, kept until the surface (and so mEditorRect) is ready. clear() empties
   * it, so only the most recent queued call survives.
   */
  public List<Runnable> mPendingAddTextTask = new ArrayList<>();

  public LiveEntryTextEditorView(Context context) {
    this(context, null);
  }

  public LiveEntryTextEditorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LiveEntryTextEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // A single tap opens the keyboard; long press is turned off so it cannot start another gesture
    // on the element.
    setShowKeyboardType(ShowKeyboardType.SINGLE_TAP);
    setLongPressEnable(false);
  }

  public void addText(String text, boolean showKeyboard) {

    // Padding of 5dp used as all four cap insets of the bubble image.
    int textBubbleResPadding =
        ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 5.0f);

    TextBubbleConfig textBubbleConfig =
        new TextBubbleConfig.Builder()
            .setTextColor(Color.WHITE)
            .setImageResName("banner_text0")
            .setBannerWidth(ViewUtil.getScreenWidth(AppContextHolder.get().getAppContext()))
            .setBanner(true)
            .setContentCapInsets(
                new int[] {
                  textBubbleResPadding,
                    textBubbleResPadding,
                    textBubbleResPadding,
                    textBubbleResPadding
                })
            .setImageResId(R.drawable.edit_btn_font_black)
            .setTextAlign(Paint.Align.CENTER)
            .setBackgroundColor(
                AppContextHolder.get()
                    .getAppContext()
                    .getResources()
                    .getColor(R.color.cs_common_background_mask_black_50_light))
            .setStrokeColor(Color.TRANSPARENT)
            .setScaleMode(TextBubbleConfig.ScaleMode.BOTH)
            .build();
    // The banner is as wide as the screen and has centred white text on a background color taken
    // from a resource.
    addText(text, textBubbleConfig, showKeyboard);
  }

  @Override
  public void addText(String text, TextBubbleConfig textBubbleConfig, boolean showKeyboard) {
    // Cleared before the null check, so a queued call also drops any earlier queued call and any
    // current element.
    clear();

    if (mEditorRect == null) {
      mPendingAddTextTask.add(() -> addText(text, textBubbleConfig, showKeyboard));
      return;
    }

    Text t =
        new Text(
            getResources(),
            mEditorRect.width(),
            mEditorRect.height(),
            CENTER_X_FACTOR * mEditorRect.width(),
            CENTER_Y_FACTOR * mEditorRect.height(),
            text,
            textBubbleConfig);
    // Caps the banner at three lines of text.
    t.setMaxLines(3);

    // The new element is selected before it is added, so showEditor can find it as the selected
    // Text.
    select(t);
    mElements.add(t);
    update();
    if (showKeyboard) {
      showEditor();
    }
  }

  @Override
  public void clear() {
    mPendingAddTextTask.clear();
    super.clear();
  }

  @Override
  public void draw(Canvas canvas, boolean withElement) {
    // Drawing goes through the object returned by save(), with the same withElement flag.
    save().draw(canvas, withElement);
  }

  @Override
  public String getText() {
    if (mElements.isEmpty()) {
      return null;
    }
    // Only one element can exist, because addText always clears first.
    return ((Text) mElements.get(0)).getText();
  }

  /** Return offset from screen bottom to title bottom */
  public int getTextOffsetScreenBottom() {
    // Requires at least one element and a non-null mEditorRect; with no element, get(0) throws.
    Text text = (Text) mElements.get(0);
    int textBubbleHeight = text.getIntrinsicHeight();

    Rect rect = new Rect();
    getGlobalVisibleRect(rect);
    // Despite its name, viewTop holds the bottom of the view's visible rect.
    int viewTop = rect.bottom;
    // Gap from the bubble's bottom edge to the editor's bottom. For example, height 1920, centreY
    // 1670 and bubble height 100 give 1920 - 1670 - 50 = 200.
    int offset = (int) (mEditorRect.height() - text.getCenterY() - textBubbleHeight / 2.0f);
    // Adds the gap from the view's bottom to the screen's bottom. With screen height 2340 and view
    // bottom 2200 the result is 200 + 140 = 340.
    return offset + ViewUtil.getScreenHeight(AppContextHolder.get().getAppContext()) - viewTop;
  }

  @Override
  public void onSurfaceCreated(SurfaceHolder holder, int format, int width, int height) {
    super.onSurfaceCreated(holder, format, width, height);
    // Runs a copy because each task calls addText, which clears the field list. A task that still
    // finds no rect re-queues into the field and not into the copy.
    List<Runnable> tasks = new ArrayList<>(mPendingAddTextTask);
    mPendingAddTextTask.clear();
    for (Runnable task : tasks) {
      task.run();
    }
    update();
  }

  @Override
  public void setOnCompleteListener(OnCompleteListener listener) {
    mOnCompleteListener = listener;
  }

  @Override
  public void setTitle(String title) {
    // The transparent on-top surface lets only the banner cover what lies beneath.
    setZOrderOnTop(true);
    SurfaceHolder holder = getHolder();
    holder.setFormat(PixelFormat.TRANSPARENT);

    // Skips null titles and titles equal to the current text, so the existing element is not
    // rebuilt.
    if (title != null && !title.equals(getText())) {
      addText(title, false);
    }
  }

  @Override
  public void showEditor() {
    // Nothing opens unless the selected element is a Text.
    if (!(getSelectedElement() instanceof Text)) {
      return;
    }
    BaseEditorFragment.Arguments arguments =
        new BaseEditorFragment.Arguments()
            .setEnableAtFriends(false)
            .setEnableEmoji(false)
            .setMonitorTextChange(true)
            .setMonitorId(hashCode())
            .setFinishButtonText(AppContextHolder.get().getAppContext().getString(R.string.finish))
            .setHintText(AppContextHolder.get().getAppContext().getString(R.string.text))
            .setCancelWhileKeyboardHidden(true);
    final LiveTitleFloatEditorFragment inputFragment = new LiveTitleFloatEditorFragment();
    Bundle bundle = arguments.build();
    // The fragment starts from the current text, or from empty text if it is null.
    bundle.putCharSequence("text", TextUtils.emptyIfNull(((Text) getSelectedElement()).getText()));
    inputFragment.setArguments(bundle);
    inputFragment.setEditorListener(
        new BaseEditorFragment.EditorListener() {
          @Override
          public void onComplete(BaseEditorFragment.EditResult result) {
            if (mOnCompleteListener != null) {
              // The edit result is not read here; only the completion is reported.
              mOnCompleteListener.onComplete();
            }
          }

          @Override
          public void onEditTextPositionChange(BaseEditorFragment.EditTextPosition editTextPosition) {
            // Position changes go out on the default EventBus.
            EventBus.getDefault().post(editTextPosition);
          }

          @Override
          public void onTextChanged(BaseEditorFragment.TextChangeEvent textChangeEvent) {}
        });
    // The context must be a FragmentActivity, or the cast throws.
    inputFragment.show(
        ((FragmentActivity) getContext()).getSupportFragmentManager(),
        LiveEntryTextEditorView.class.getName());
  }
}
