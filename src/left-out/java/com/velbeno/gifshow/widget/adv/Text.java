/*
 * Places user text on the image editor canvas as a movable element, optionally inside a bubble
 * background. The constructor derives the maximum size from the drawing area and picks a
 * background: a generated solid banner bitmap, a drawable resource, or none. It then calls
 * setText, which runs computeLayout to build a TextLayoutHelper and set mWidth and mHeight from
 * the bubble's scale mode. drawElement centres the element, draws the background either whole or
 * in nine slices, and then draws the text centred in the content area. For type 1 bubbles with
 * empty text, a handler loop asks the parent editor to update every 500 ms until the text changes
 * or remove() is called.
 */
package com.velbeno.gifshow.widget.adv;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.widget.ImageEditor;
import com.velbeno.gifshow.widget.adv.model.TextBubbleConfig;
import com.velbeno.gifshow.widget.adv.util.TextLayoutHelper;
import com.velbeno.utility.ViewUtil;

import androidx.core.content.res.ResourcesCompat;

import common.utility.app.context.AppContextHolder;

import java.lang.ref.SoftReference;

public class Text extends Element {
  public static final String DEFAULT_TEXT = AppContextHolder.get().getAppContext().getString(R.string.dbl_click_to_edit);

  /**
   * Reference screen width in dp; getBannerHeight divides the real screen width in dp by it to get
   * a scale factor.
   */
  public static final int SCREEN_STANDARD_SIZE_DP = 360;
  public final TextBubbleConfig mTextBubbleConfig;
  public int mWidth;
  public int mHeight;
  public int mMaxWidth;
  public int mMaxHeight;
  public String mText;
  public int mMaxLines;
  public TextLayoutHelper mTextLayoutHelper;
  public final BitmapDrawable mBackground;
  /**
   * Held softly so the editor can be reclaimed; the handler checks get() for null before each
   * update.
   */
  public SoftReference<ImageEditor> mParentRef;

  public boolean mRunning = false;
  /**
   * Message 1 makes the parent editor update and, while mRunning is true, posts itself again after
   * 500 ms. setText and remove stop the loop by clearing mRunning and removing pending messages.
   */
  public Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {
        Handler activeHandler = mHandler;
        if (activeHandler != null) {
          if (mParentRef != null && mParentRef.get() != null) {
            mParentRef.get().update();
          }
          if (mRunning) {
            activeHandler.sendEmptyMessageDelayed(1, 500);
          }
        }
      }
    }
  };

  public Text(Resources resources, int drawingWidth, int drawingHeight, float x, float y,
      String text, TextBubbleConfig bubbleConfig) {
    super(resources, x, y);
    // The action radius is taken off both sides and 90% of the rest is kept, e.g. drawingWidth
    // 1000 and mActionRadius 50 give (1000 - 100) * 0.9 = 810.
    mMaxWidth = (int) ((drawingWidth - mActionRadius * 2) * 0.9f);
    mMaxHeight = (int) ((drawingHeight - mActionRadius * 2) * 0.9f);
    mTextBubbleConfig = bubbleConfig;
    if (mTextBubbleConfig.isBanner) {
      mBackground = createBitmapDrawable(mTextBubbleConfig);
    } else if (mTextBubbleConfig.getImageResId() != 0) {
      mBackground = (BitmapDrawable) ResourcesCompat.getDrawable(resources, mTextBubbleConfig.getImageResId(), null);
    } else {
      mBackground = null;
    }
    // do this at last after all variables are set
    setText(text);
  }

  /**
   * Type 1 banners get a transparent fill because their colour is painted as a circle backdrop by
   * the layout helper (see computeLayout). Both sides are clamped to at least 1 because
   * Bitmap.createBitmap rejects zero sizes.
   */
  public static BitmapDrawable createBitmapDrawable(TextBubbleConfig textBubbleConfig) {
    int color = textBubbleConfig.backgroundColor;
    if (textBubbleConfig.type == 1) {
      color = Color.TRANSPARENT;
    }
    int height = getBannerHeight(textBubbleConfig);
    Bitmap background = Bitmap.createBitmap(Math.max(textBubbleConfig.bannerWidth, 1), Math.max(1, height),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(background);
    canvas.drawColor(color);
    return new BitmapDrawable(AppContextHolder.get().getAppContext().getResources(), background);
  }

  public static int getBannerHeight(TextBubbleConfig textBubbleConfig) {
    // Scale is screen width in dp over 360, e.g. a 360 dp wide screen gives 1.
    float scale = ViewUtil.px2dip(AppContextHolder.get().getAppContext(), ViewUtil.getScreenWidth(AppContextHolder.get().getAppContext())) / (float) SCREEN_STANDARD_SIZE_DP;
    // The height keeps the ratio of 53.76 dp to 360 dp, adjusted by the screen scale and truncated
    // to int. At density 3 on a 1080 px screen, bannerWidth 1080 gives 1080 / 1080 * 1 * about 161
    // = about 161 px.
    int height = (int) ((float) textBubbleConfig.bannerWidth / ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 360.0f) * scale * ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 53.76f));
    return height;
  }

  @Override
  public boolean canShowController() {
    // Banners never show the controller, even when the base element would.
    return super.canShowController() && !mTextBubbleConfig.isBanner;
  }

  public void computeLayout() {
    if (mBackground != null) {
      int width = mBackground.getIntrinsicWidth();
      int height = mBackground.getIntrinsicHeight();

      // Content padding is read as top, right, bottom, left. For example, a 200 px wide background
      // with right 20 and left 10 leaves an internalWidth of 170.
      int internalTop = mTextBubbleConfig.getContentPadding()[0];
      int internalRight = width - mTextBubbleConfig.getContentPadding()[1];
      int internalBottom = height - mTextBubbleConfig.getContentPadding()[2];
      int internalWidth = internalRight - mTextBubbleConfig.getContentPadding()[3];
      int internalHeight = internalBottom - internalTop;

      switch (mTextBubbleConfig.getScaleMode()) {
        case NONE:
          // text is laid out inside the content area, bubble keeps its intrinsic size
          mTextLayoutHelper = new TextLayoutHelper(mText, mTextBubbleConfig.getTextColor(), mTextBubbleConfig.strokeColor, mTextBubbleConfig.mStartColor, mTextBubbleConfig.mEndColor,
              internalWidth, internalHeight, internalWidth, internalHeight, mTextBubbleConfig.getScaleMode(), mTextBubbleConfig.isBanner,
              mMaxLines, mTextBubbleConfig.type, 0, mTextBubbleConfig.mTextAlign.ordinal());
          break;
        case BOTH:
          // banners wrap the text plus padding, other bubbles scale with the text width
          mTextLayoutHelper = new TextLayoutHelper(mText, mTextBubbleConfig.getTextColor(), mTextBubbleConfig.strokeColor, mTextBubbleConfig.mStartColor, mTextBubbleConfig.mEndColor, internalWidth,
              internalHeight, mMaxWidth, mMaxHeight, mTextBubbleConfig.getScaleMode(), mTextBubbleConfig.isBanner,
              mMaxLines, mTextBubbleConfig.type, 0, mTextBubbleConfig.mTextAlign.ordinal());

          if (mTextBubbleConfig.isBanner) {
            width = mTextLayoutHelper.getWidth() + mTextBubbleConfig.getContentPadding()[1] + mTextBubbleConfig.getContentPadding()[3];
            height = mTextLayoutHelper.getHeight() + mTextBubbleConfig.getContentPadding()[0] + mTextBubbleConfig.getContentPadding()[2];
          } else {
            //calc scale
            float scale = mTextLayoutHelper.getWidth() / (float) internalWidth;
            // The whole bubble grows by the text's width ratio, e.g. text 340 wide in
            // internalWidth 170 gives scale 2, so a 200 x 100 bubble becomes 400 x 200.
            width = (int) (width * scale);
            height = (int) (height * scale);
          }
          break;
        case HORIZONTAL:
          // adjust content view to wrap text
          mTextLayoutHelper = new TextLayoutHelper(mText, mTextBubbleConfig.getTextColor(), mTextBubbleConfig.strokeColor, mTextBubbleConfig.mStartColor, mTextBubbleConfig.mEndColor, internalWidth,
              internalHeight, mMaxWidth, internalHeight, mTextBubbleConfig.getScaleMode(), mTextBubbleConfig.isBanner,
              mMaxLines, mTextBubbleConfig.type, 0, mTextBubbleConfig.mTextAlign.ordinal());

          // The bubble hugs the text plus padding; only the text width may grow, up to mMaxWidth,
          // while its height stays bounded by internalHeight.
          width = mTextLayoutHelper.getWidth() + mTextBubbleConfig.getContentPadding()[1] + mTextBubbleConfig.getContentPadding()[3];
          height = mTextLayoutHelper.getHeight() + mTextBubbleConfig.getContentPadding()[0] + mTextBubbleConfig.getContentPadding()[2];
          break;
        case VERTICAL:
          // the container size is determined by the size of content
          mTextLayoutHelper = new TextLayoutHelper(mText, mTextBubbleConfig.getTextColor(), mTextBubbleConfig.strokeColor, mTextBubbleConfig.mStartColor, mTextBubbleConfig.mEndColor, internalWidth,
              internalHeight, internalWidth, mMaxHeight, mTextBubbleConfig.getScaleMode(), mTextBubbleConfig.isBanner,
              mMaxLines, mTextBubbleConfig.type, 0, mTextBubbleConfig.mTextAlign.ordinal());

          // Same wrapping as HORIZONTAL, but here the text height may grow up to mMaxHeight while
          // the width stays at internalWidth.
          width = mTextLayoutHelper.getWidth() + mTextBubbleConfig.getContentPadding()[1] + mTextBubbleConfig.getContentPadding()[3];
          height = mTextLayoutHelper.getHeight() + mTextBubbleConfig.getContentPadding()[0] + mTextBubbleConfig.getContentPadding()[2];
          break;
      }

      // onIntrinsicSizeChanged fires only when the size really changes, so repeated layouts of the
      // same text do not notify.
      if (width != mWidth || height != mHeight) {
        mWidth = width;
        mHeight = height;
        onIntrinsicSizeChanged();
      }
    } else {
      // no background, only the text is laid out
      mTextLayoutHelper = new TextLayoutHelper(mText, mTextBubbleConfig.getTextColor(), mTextBubbleConfig.strokeColor, mTextBubbleConfig.mStartColor, mTextBubbleConfig.mEndColor, (int) (mMaxWidth * 0.6f),
          (int) (mMaxWidth * 0.1f), mMaxWidth, mMaxHeight, mTextBubbleConfig.getScaleMode(), mTextBubbleConfig.isBanner,
          mMaxLines, mTextBubbleConfig.type, 0, mTextBubbleConfig.mTextAlign.ordinal());
      // Without a background the element is exactly the text's laid-out size. The helper starts
      // from 60% and 10% of mMaxWidth as its initial bounds.
      int width = mTextLayoutHelper.getWidth();
      int height = mTextLayoutHelper.getHeight();
      if (width != mWidth || height != mHeight) {
        mWidth = width;
        mHeight = height;
        onIntrinsicSizeChanged();
      }
    }
    // Runs after both branches because each one replaces mTextLayoutHelper, which would otherwise
    // lose the circle backdrop settings.
    if (mTextBubbleConfig.type == 1 && mTextLayoutHelper != null) {
      mTextLayoutHelper.setCircleBackGroundPara(mTextBubbleConfig.backgroundColor, mTextBubbleConfig.radius);
    }
  }

  @Override
  public void drawElement(Canvas canvas, float cx, float cy) {
    canvas.save();
    // Shifts by half the size so the element is drawn centred on the canvas origin.
    canvas.translate(-mWidth / 2, -mHeight / 2);

    if (mBackground != null) {
      drawBackground(canvas);

      //translate text
      int internalWidth = mWidth - mTextBubbleConfig.getContentPadding()[1] - mTextBubbleConfig.getContentPadding()[3];
      // Centres the text in the content area, then offsets by the left padding. For example,
      // mWidth 400 with right 20 and left 10 gives internalWidth 370; text 300 wide then gives 35
      // + 10 = 45.
      int paddingX = (internalWidth - mTextLayoutHelper.getWidth()) / 2 + mTextBubbleConfig.getContentPadding()[3];
      int internalHeight = mHeight - mTextBubbleConfig.getContentPadding()[0] - mTextBubbleConfig.getContentPadding()[2];
      int paddingY = (internalHeight - mTextLayoutHelper.getHeight()) / 2 + mTextBubbleConfig.getContentPadding()[0];
      canvas.translate(paddingX, paddingY);
    }

    // mTextLayoutHelper is always set by the constructor's call to setText, which lays out in
    // every branch.
    mTextLayoutHelper.drawText(canvas);

    canvas.restore();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Text)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    Text text = (Text) o;
    // Text, background and config are compared with ==, so equality needs the very same objects,
    // not equal contents.
    return (text.mText == mText
        && text.mWidth == mWidth
        && text.mHeight == mHeight
        && text.mMaxLines == mMaxLines
        && text.mBackground == mBackground
        && text.mTextBubbleConfig == mTextBubbleConfig);
  }

  public String getDisplayText() {
    // Returns the text as the layout helper renders it, which comes from the helper and not
    // directly from mText.
    return mTextLayoutHelper.getDisplayText();
  }

  @Override
  public int getIntrinsicHeight() {
    return mHeight;
  }

  @Override
  public int getIntrinsicWidth() {
    return mWidth;
  }

  public String getText() {
    return mText;
  }

  public TextBubbleConfig getTextBubbleConfig() {
    return mTextBubbleConfig;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // Only the background-less layout is rebuilt on a bounds change; bubble sizes come from the
    // background and the text alone.
    if (mBackground == null) {
      computeLayout();
    }
  }

  public void remove() {
    // Stops the refresh loop; without it the handler would keep posting every 500 ms while the
    // text stays empty.
    mRunning = false;
    mHandler.removeMessages(1);
  }

  private void drawBackground(Canvas canvas) {
    final Bitmap background = mBackground.getBitmap();

    // With no image padding, the whole bitmap is stretched to mWidth x mHeight.
    if (mTextBubbleConfig.getImagePadding()[0] == 0 && mTextBubbleConfig.getImagePadding()[1] == 0 && mTextBubbleConfig.getImagePadding()[2] == 0 && mTextBubbleConfig.getImagePadding()[3] == 0) {
      mBackground.setBounds(0, 0, mWidth, mHeight);
      mBackground.draw(canvas);
    } else {
      // nine-patch style drawing: corners keep their size, edges and center stretch
      int width = background.getWidth();
      int height = background.getHeight();

      // Image padding uses the same top, right, bottom, left order as content padding. Corners are
      // copied at their source size, and only the edges and centre stretch to the element size.
      int paddingTop = mTextBubbleConfig.getImagePadding()[0];
      int paddingRight = mTextBubbleConfig.getImagePadding()[1];
      int paddingBottom = mTextBubbleConfig.getImagePadding()[2];
      int paddingLeft = mTextBubbleConfig.getImagePadding()[3];

      // ... top corners
      android.graphics.Rect src = new android.graphics.Rect(0, 0, paddingLeft, paddingTop);
      android.graphics.Rect dst = new android.graphics.Rect(0, 0, paddingLeft, paddingTop);
      canvas.drawBitmap(background, src, dst, null);

      src = new android.graphics.Rect(width - paddingRight, 0, width, paddingTop);
      dst = new android.graphics.Rect(mWidth - paddingRight, 0, mWidth, paddingTop);
      canvas.drawBitmap(background, src, dst, null);

      // ... bottom corners
      src = new android.graphics.Rect(0, height - paddingBottom, paddingLeft, height);
      dst = new android.graphics.Rect(0, mHeight - paddingBottom, paddingLeft, mHeight);
      canvas.drawBitmap(background, src, dst, null);

      src = new android.graphics.Rect(width - paddingRight, height - paddingBottom, width, height);
      dst = new android.graphics.Rect(mWidth - paddingRight, mHeight - paddingBottom, mWidth, mHeight);
      canvas.drawBitmap(background, src, dst, null);

      // ... top and bottom edges
      src = new android.graphics.Rect(paddingLeft, 0, width - paddingRight, paddingTop);
      dst = new android.graphics.Rect(paddingLeft, 0, mWidth - paddingRight, paddingTop);
      canvas.drawBitmap(background, src, dst, null);

      src = new android.graphics.Rect(paddingLeft, height - paddingBottom, width - paddingRight, height);
      dst = new android.graphics.Rect(paddingLeft, mHeight - paddingBottom, mWidth - paddingRight, mHeight);
      canvas.drawBitmap(background, src, dst, null);

      // ... left and right edges
      src = new android.graphics.Rect(0, paddingTop, paddingLeft, height - paddingBottom);
      dst = new android.graphics.Rect(0, paddingTop, paddingLeft, mHeight - paddingBottom);
      canvas.drawBitmap(background, src, dst, null);

      src = new android.graphics.Rect(width - paddingRight, paddingTop, width, height - paddingBottom);
      dst = new android.graphics.Rect(mWidth - paddingRight, paddingTop, mWidth, mHeight - paddingBottom);
      canvas.drawBitmap(background, src, dst, null);

      // ... center
      src = new android.graphics.Rect(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom);
      dst = new android.graphics.Rect(paddingLeft, paddingTop, mWidth - paddingRight, mHeight - paddingBottom);
      canvas.drawBitmap(background, src, dst, null);
    }
  }

  public void setMaxLines(int maxLines) {
    // Relayout happens only when the value actually changes.
    if (mMaxLines != maxLines) {
      mMaxLines = maxLines;
      computeLayout();
    }
  }

  public void setParentView(ImageEditor parentView) {
    mParentRef = new SoftReference<>(parentView);
  }

  public void setText(String text) {
    // Empty text on a type 1 bubble starts the refresh loop; any other text cancels pending
    // messages and stops it. The message is handled later on the handler's looper, so setting
    // mRunning after sending still takes effect before the first run when both happen on that
    // looper's thread.
    if (TextUtils.isEmpty(text) && mTextBubbleConfig.type == 1) {
      mHandler.sendEmptyMessage(1);
      mRunning = true;
    } else {
      mHandler.removeMessages(1);
      mRunning = false;
    }
    mText = text;
    computeLayout();
  }

  @Override
  public Text clone() {
    return (Text) super.clone();
  }
}
