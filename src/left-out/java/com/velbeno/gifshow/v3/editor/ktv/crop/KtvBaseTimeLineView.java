/*
 * Draws a horizontally scrollable strip of video frames with a draggable crop range on top,
 * converts between pixel positions and seconds, and writes the chosen crop into the shared edit
 * params. bind must run before the first measure, because onMeasure reads mKtvInfo to derive the
 * pixel scale (mWidthPerSecond) and the initial range bounds. Handle drags call updateBeginRange
 * or updateEndRange, which clamp to a minimum width and post a delayed seek. onChangeRangeFinish
 * stores the crop in milliseconds, rebuilds the project and restarts playback. Subclasses supply
 * frame bitmaps, whether frames are trimmed to whole widths, and whether to seek while dragging.
 */
package com.velbeno.gifshow.v3.editor.ktv.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.previewer.ktv.KtvEditParamsHolder;
import com.velbeno.gifshow.v3.previewer.ktv.KtvEditUtils;
import com.velbeno.gifshow.widget.CustomHorizontalScroller;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.LocaleUSUtil;
import com.velbeno.utility.Log;
import com.velbeno.widget.selector.drawable.RoundRadiusStyles;
import com.velbeno.widget.selector.drawable.DrawableCreator;

import common.utility.app.context.AppContextHolder;

import java.text.NumberFormat;

public abstract class KtvBaseTimeLineView extends FrameLayout {

  /**
   * One screen of the strip covers 60 seconds, and longer songs widen the strip in proportion.
   * mTotalDuration is compared against this value, so it is in milliseconds.
   */
  public static final long DURATION_PER_SCREEN = 60 * 1000L;
  public static final long DEBUG_DURATION_PER_SCREEN = 3 * 1000L;
  public static final int MINUTE_IN_SECOND = 60;
  public static final int SEEK_PRE_INTERVAL_SECOND = 2;
  public CustomHorizontalScroller mScroller;
  public float mLeftHandleSize = CommonUtil.dip2px(10);
  public float mRightHandleSize = CommonUtil.dip2px(10);
  public float mLeftExtraMargin;
  public float mRightExtraPadding;
  public float mMinSelectRangeWidth;
  public float mMinDuration;
  public float mWidthPerSecond;
  public float mDurationPerFrame;
  public float mSelectBegin;
  public float mSelectEnd;
  public float mX;
  public float mCurrentSeekPosition;
  public int mFrameWidth;
  public int mFrameHeight;
  public float mTotalWidth;
  public float mOneScreenWidth;
  public RangeChangeListener mListener;
  public float mTotalDuration;
  public KtvInfo mKtvInfo;
  public NumberFormat mNumberFormat = LocaleUSUtil.newDecimalFormat("0.#");

  public EditorHelperContract mEditorContact;

  public boolean mInitialized;
  public KtvCropRangeView mRangeView;
  public TextView mTipView;
  public ImageView mPlayPositionIndicator;

  public KtvBaseTimeLineView(Context context) {
    super(context);
    mPlayPositionIndicator = new ImageView(context);
    mPlayPositionIndicator.setImageDrawable(
        new DrawableCreator.Builder()
            .setSolidColor(
                AppContextHolder.get()
                    .getAppContext()
                    .getResources()
                    .getColor(R.color.cs_common_background_white_light))
            .setStrokeWidth(1)
            .setStrokeColor(Color.parseColor("#4D000000"))
            .setCornersStyle(RoundRadiusStyles.R2)
            .build());
    addView(mPlayPositionIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1));
    mRangeView = new KtvCropRangeView(context);
    addView(mRangeView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -1));
  }

  /**
   * When the range view is activated (the range is pinned at its minimum), the tip shows the
   * minimum-duration text, with the number coloured red only if it is found after the first
   * character. Otherwise durations over 60 s are split into minutes and seconds: for example, 75.5
   * gives "1" and "15.5".
   */
  private CharSequence getTip(float duration) {
    if (mRangeView.isActivated()) {
      String mins = mNumberFormat.format(mMinDuration);
      String text = getResources().getString(R.string.ktv_clip_min, mins);
      int index = text.indexOf(mins);
      SpannableString spannable = new SpannableString(text);
      if (index > 0 && index < text.length()) {
        spannable.setSpan(
            new ForegroundColorSpan(0xFFC93F3F),
            index,
            index + mins.length(),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      }
      return spannable;
    } else if (duration <= MINUTE_IN_SECOND) {
      String secondStr = mNumberFormat.format(duration);
      return getResources().getString(R.string.ktv_clip_range_1, secondStr);
    } else {
      String minuteStr = String.valueOf((int) (duration / MINUTE_IN_SECOND));
      String secondStr = mNumberFormat.format(duration % MINUTE_IN_SECOND);
      return getResources().getString(R.string.ktv_clip_range_2, minuteStr, secondStr);
    }
  }

  public void bind(EditorHelperContract helperContract, View root, KtvInfo ktvInfo) {
    this.mEditorContact = helperContract;
    this.mTotalDuration = ktvInfo.mSingDuration;
    // mMinEditCropDuration is in milliseconds, while mMinDuration holds seconds for the tip text
    // and for mMinSelectRangeWidth.
    mMinDuration = ktvInfo.mMinEditCropDuration / 1000f;
    mKtvInfo = ktvInfo;
    mScroller = root.findViewById(R.id.ktv_timeline_scroller);
    mTipView = root.findViewById(R.id.ktv_crop_tips);

    mRangeView.bind(this, helperContract);
    mTipView.setText(getTip((ktvInfo.mCropEnd - ktvInfo.mCropBegin) / 1000f));
    handleBind(helperContract);
    requestLayout();
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    // Until a frame width is known nothing is drawn, and children are skipped too because
    // super.dispatchDraw is not reached.
    if (mFrameWidth <= 0) {
      return;
    }
    // draw timeline ^^^^^^^^^^^^^
    canvas.save();
    // Shifts the origin so frame x = 0 sits at the inner edge of the left handle, and clips frames
    // to the strip width.
    canvas.translate(mLeftExtraMargin + mLeftHandleSize, 0);
    canvas.clipRect(0, 0, mTotalWidth, getHeight());
    drawNormalTimeLine(canvas);
    drawHighLightTimeLine(canvas);
    canvas.restore();
    // draw timeline vvvvvvvvvvvvv

    super.dispatchDraw(canvas);
  }

  public abstract boolean needTrimFrame();

  public void drawNormalTimeLine(Canvas canvas) {
    drawTimeLine(canvas, false);
  }

  public void drawHighLightTimeLine(Canvas canvas) {}

  public void drawTimeLine(Canvas canvas, boolean getHighLight) {
    // Only frames overlapping the visible window [mX, mX + mOneScreenWidth] are drawn. For
    // example, mX = 250, frame width 100 and screen 600 give indices 2 to 9. An invalid bitmap is
    // replaced by the last valid one to fill gaps.
    int first = (int) Math.floor(mX / mFrameWidth);
    int last = (int) Math.ceil((mX + mOneScreenWidth) / mFrameWidth);
    int top = (getHeight() - mFrameHeight) / 2;
    Bitmap curBmp = null;
    for (int i = first; i <= last; i++) {
      Bitmap bmp = getFrameAt(i, getHighLight);
      if (BitmapUtil.isValid(bmp)) {
        curBmp = bmp;
      }
      if (BitmapUtil.isValid(curBmp)) {
        canvas.drawBitmap(curBmp, i * mFrameWidth, top, null);
      }
    }
  }

  public abstract Bitmap getFrameAt(int index, boolean highLight);

  public Handler mHandler = new Handler(Looper.getMainLooper());

  public Runnable mSeekRunnable =
      new Runnable() {
        @Override
        public void run() {
          // Removing its own callbacks drops any other queued copies, so a burst of drag posts
          // ends in one seek to the latest mCurrentSeekPosition.
          mHandler.removeCallbacks(this);
          getPlayer().seekTo(mCurrentSeekPosition);
        }
      };

  public static final int SEEK_DELAY_MILLI = 50;

  public abstract boolean needSeekPlayerOnTouching();

  public VideoSDKPlayerView getPlayer() {
    return mEditorContact.getVideoSDKPlayerView();
  }

  public EditorSdk2.VideoEditorProject getProject() {
    return mEditorContact.getVideoEditProject();
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // The range view spans the selection plus both handle widths, starting at mSelectBegin, so its
    // left handle lies just left of the selected frames.
    mRangeView.layout(
        (int) (mLeftExtraMargin + mSelectBegin),
        0,
        (int) (mLeftExtraMargin + mSelectBegin + getSelectRangeWidth()),
        getHeight());
    // The indicator is laid out at the start of the frame area, and its position along the strip
    // comes only from setTranslationX.
    mPlayPositionIndicator.layout(
        (int) (mLeftExtraMargin + mLeftHandleSize),
        0,
        (int) (mLeftExtraMargin + mLeftHandleSize + mPlayPositionIndicator.getMeasuredWidth()),
        getHeight());
  }

  public abstract void handleBind(EditorHelperContract helperContract);

  /**
   * If the new begin leaves less than the minimum width, begin is pinned at end minus minimum and
   * the range view is activated. For example, end 300, min 100 and newBegin 250 give begin 200.
   * For karaoke type 1 the seek time is taken relative to the stored crop begin.
   */
  public void updateBeginRange(float newBegin) {
    if (mSelectEnd - newBegin < mMinSelectRangeWidth) {
      mSelectBegin = Math.max(0, mSelectEnd - mMinSelectRangeWidth);
      mRangeView.setActivated(true);
    } else {
      mSelectBegin = Math.max(0, newBegin);
      mRangeView.setActivated(false);
    }

    mCurrentSeekPosition = mSelectBegin / mWidthPerSecond;
    if (mKtvInfo.getKaraokeType() == 1) {
      mCurrentSeekPosition -= KtvEditParamsHolder.get().getCropBegin() / 1000f;
    }
    if (needSeekPlayerOnTouching()) {
      mHandler.postDelayed(mSeekRunnable, SEEK_DELAY_MILLI);
    }

    refreshDurationLabel();
    requestLayout();
  }

  public void updateEndRange(float newEnd) {
    // Mirrors updateBeginRange: the end is kept at least the minimum width after begin and never
    // beyond mTotalWidth.
    if (newEnd - mSelectBegin < mMinSelectRangeWidth) {
      mSelectEnd = Math.min(mTotalWidth, mSelectBegin + mMinSelectRangeWidth);
      mRangeView.setActivated(true);
    } else {
      mSelectEnd = Math.min(mTotalWidth, newEnd);
      mRangeView.setActivated(false);
    }
    mCurrentSeekPosition = mSelectEnd / mWidthPerSecond;

    if (mKtvInfo.getKaraokeType() == 1) {
      mCurrentSeekPosition -= KtvEditParamsHolder.get().getCropBegin() / 1000f;
    }
    if (needSeekPlayerOnTouching()) {
      mHandler.postDelayed(mSeekRunnable, SEEK_DELAY_MILLI);
    }

    refreshDurationLabel();
    requestLayout();
  }

  public void onChangeRangeStart() {
    getPlayer().pause();
    mPlayPositionIndicator.setVisibility(INVISIBLE);
  }

  /**
   * Only the dragged side is written, in milliseconds: mSelectBegin 150 px at 10 px/s stores
   * 15000. The pending seek is cancelled before playback restarts. A left drag plays from the
   * start; a right drag plays the last 2 seconds before the crop end.
   */
  public void onChangeRangeFinish(boolean fromLeft) {
    mRangeView.setActivated(false);

    KtvEditParamsHolder ktvEditParamsHolder = KtvEditParamsHolder.get();

    // 第一步，计算
    if (fromLeft) {
      ktvEditParamsHolder.setCropBegin((int) (mSelectBegin / mWidthPerSecond * 1000));
    } else {
      ktvEditParamsHolder.setCropEnd((int) (mSelectEnd / mWidthPerSecond * 1000));
    }

    KtvEditUtils.updateTrackOffset(getProject(), mKtvInfo);
    KtvEditUtils.updateProject(mEditorContact);
    mHandler.removeCallbacks(mSeekRunnable);
    if (fromLeft) {
      getPlayer().seekToPlaybackStart();
      mPlayPositionIndicator.setTranslationX(mSelectBegin);
    } else {
      getPlayer()
          .seekToPlaybackPosition(ktvEditParamsHolder.getCropRange() / 1000f - SEEK_PRE_INTERVAL_SECOND);
      mPlayPositionIndicator.setTranslationX(mSelectEnd - mWidthPerSecond * SEEK_PRE_INTERVAL_SECOND);
    }
    getPlayer().play();
    mPlayPositionIndicator.setVisibility(VISIBLE);

    refreshDurationLabel();
    if (mListener != null) {
      mListener.onRangeChanged(
              fromLeft, ktvEditParamsHolder.getCropBegin(), ktvEditParamsHolder.getCropEnd());
    }

    Log.i("ktv_log", "onChangeRangeFinish " + getProject());
  }

  public int getSelectRangeWidth() {
    // The width includes both handles, matching the bounds given to mRangeView in onLayout and
    // onMeasure.
    return (int) (mSelectEnd - mSelectBegin + mLeftHandleSize + mRightHandleSize);
  }

  public void refreshDurationLabel() {
    float duration = ((mSelectEnd - mSelectBegin) / mWidthPerSecond);
    mTipView.setText(getTip(duration));
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    if (width == 0) {
      return;
    }
    mLeftExtraMargin = 0;
    mRightExtraPadding = 0;
    // Example: width 620 with 10 px handles gives 600. For 30000 ms with trimmed 70 px frames, the
    // margin is 600 % 70 = 40 and the strip is 560. For 150000 ms the strip is 1500, and trimming
    // adds 70 - 30 = 40 to reach 1540 (a full frame is added when the width is already a
    // multiple).
    mOneScreenWidth = width - mLeftHandleSize - mRightHandleSize;

    if (mTotalDuration <= DURATION_PER_SCREEN) {
      // 1屏能刚好显示完
      if (needTrimFrame() && mFrameWidth > 0) {
        mLeftExtraMargin = (mOneScreenWidth % mFrameWidth);
        mOneScreenWidth -= mLeftExtraMargin;
      }
      mTotalWidth = mOneScreenWidth;
    } else {
      // 一屏显示不完，需要滚动
      mTotalWidth = (mOneScreenWidth * mTotalDuration) / DURATION_PER_SCREEN;
      if (needTrimFrame() && mFrameWidth > 0) {
        mRightExtraPadding = mFrameWidth - ((mTotalWidth) % mFrameWidth);
        mTotalWidth += mRightExtraPadding;
      }
    }
    // Pixels per second. For example, 1500 px over 150000 ms gives 10.
    mWidthPerSecond = mTotalWidth * 1000f / mTotalDuration;
    // Only the first measure converts the crop times from mKtvInfo, so later measures keep the
    // dragged positions. The minimum width and per-frame duration are recomputed every time.
    if (!mInitialized) {
      mInitialized = true;
      mSelectBegin = mKtvInfo.mCropBegin * mWidthPerSecond / 1000;
      mSelectEnd = mKtvInfo.mCropEnd * mWidthPerSecond / 1000;
      mPlayPositionIndicator.setTranslationX(mSelectBegin);
    }
    mMinSelectRangeWidth = mMinDuration * mWidthPerSecond;
    mDurationPerFrame = mFrameWidth / mWidthPerSecond;
    int myWidth = (int) (mLeftExtraMargin + mTotalWidth + mLeftHandleSize + mRightHandleSize);
    int myHeight = getMeasuredHeight();
    setMeasuredDimension(myWidth, myHeight);
    mRangeView.measure(
        View.MeasureSpec.makeMeasureSpec(getSelectRangeWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(myHeight, View.MeasureSpec.EXACTLY));
    // The indicator is measured as a fixed 3 dp by 48 dp bar.
    mPlayPositionIndicator.measure(
        MeasureSpec.makeMeasureSpec(CommonUtil.dip2px(3), MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(CommonUtil.dip2px(48), MeasureSpec.EXACTLY));
  }

  /**
   * Progress seconds become pixels. Except for karaoke type 1, progress counts from the crop
   * start, so mSelectBegin is added. Positions outside the selection leave the indicator where it
   * was.
   */
  public void onPlayProgress(double seconds) {
    double expectPostion = (mWidthPerSecond * seconds);
    if (mKtvInfo.getKaraokeType() != 1) {
        expectPostion += mSelectBegin;
    }
    // 播放进度的Indicator已经超出了滚动范围，也无需绘制
    if (!(expectPostion >= mSelectBegin && expectPostion <= mSelectEnd)) {
        return;
    }
    mPlayPositionIndicator.setTranslationX((int) (expectPostion));
  }

  public void setRangeChangeListener(RangeChangeListener listener) {
    mListener = listener;
  }

  /**
   * The params are restored and the project rebuilt first, so the pixel bounds below are computed
   * from the restored crop; they are truncated to whole pixels.
   */
  public void onRestore() {
    KtvEditParamsHolder paramsHolder = KtvEditParamsHolder.get();
    // 首先让summary更新，然后在去计算
    paramsHolder.restore();
    KtvEditUtils.updateTrackOffset(getProject(), mKtvInfo);
    KtvEditUtils.updateProject(mEditorContact);
    mSelectBegin = (int) (paramsHolder.getCropBegin() * mWidthPerSecond / 1000);
    mSelectEnd = (int) (paramsHolder.getCropEnd() * mWidthPerSecond / 1000);

    refreshDurationLabel();

    requestLayout();
    Log.i("ktv_log", "onRestore");
  }

  public void scrollTo(int x) {
    // Converts the scroller offset into frame-space, where 0 is the left edge of the first frame,
    // and never goes below 0.
    mX = Math.max(0, x - mLeftExtraMargin - mLeftHandleSize);
    invalidate();
  }

  public interface RangeChangeListener {
    void onRangeChanged(boolean fromLeft, int begin, int end);
  }
}
