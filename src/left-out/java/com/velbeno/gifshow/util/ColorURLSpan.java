/*
 * A clickable link span: it draws link text in a chosen, pressed or default color, and on click
 * hands its URL and settings to a DefaultSpanClickListener. Chained setters return this, so a span
 * can be fully configured in one expression before it is attached to text. onClick builds a new
 * listener from the current fields on every click, so changes made after attaching still apply.
 * setPressed(View, boolean) stores the pressed flag and forces a redraw, and updateDrawState then
 * reads that flag to choose the color.
 */
package com.velbeno.gifshow.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.melrivan.util.PressedSpan;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.label.tag.DefaultSpanClickListener;
import com.velbeno.gifshow.util.linkcolor.LinkColorUtils;
import com.velbeno.gifshow.widget.textview.LongClickableSpan;

import androidx.annotation.NonNull;

import app.ui.strings.ViewIds;

import common.utility.app.context.AppContextHolder;

import java.lang.ref.WeakReference;

public class ColorURLSpan
  extends URLSpan
  implements PressedSpan, LongClickableSpan
{
  /**
   * Shared by all instances and filled in lazily on the first draw; 0 means not yet resolved, and
   * once it is nonzero it is never looked up again.
   */
  public static int DEFAULT_LINK_COLOR = 0;
  public String mAnchorPoint = null;
  /**
   * The four animation fields are passed to the listener in pairs: (top enter, bottom exit) for
   * start and (top exit, bottom enter) for finish; -1 is passed through unchanged when no override
   * was set.
   */
  public int mBottomEnterAnimation = -1;
  public int mBottomExitAnimation = -1;
  /**
   * 0 means no custom color, so the shared default is drawn and mPressedColor is ignored.
   */
  public int mColor;
  public QComment mComment;
  public boolean mIsBold = false;
  public boolean mIsPressed;
  public boolean mNeedReferPhoto = false;
  public View.OnClickListener mOnClickListener;
  public View.OnLongClickListener mOnLongClickListener;
  public boolean mOpenWebView;
  public int mPressedColor;
  public QPhoto mPhoto;
  public String mSource;
  public boolean mSelfAppIntent = false;
  public int mTopEnterAnimation = -1;
  public int mTopExitAnimation = -1;
  public String mElementName;
  /**
   * When false, only the built-in URL handling is skipped; mOnClickListener still runs.
   */
  public boolean mClickable = true;
  
  public ColorURLSpan(String url, String source)
  {
    super(url);
    this.mSource = source;
  }
  
  public ColorURLSpan(String url, String anchorPoint, String source)
  {
    super(url);
    this.mAnchorPoint = anchorPoint;
    this.mSource = source;
  }
  
  public int getColor()
  {
    return this.mColor;
  }
  
  public int getPressedColor()
  {
    return this.mPressedColor;
  }
  
  public String getSource()
  {
    return this.mSource;
  }
  
  @Override
  public void onClick(@NonNull View view)
  {
    if (this.mClickable)
    {
      // The tag holds a weak reference, so the view does not keep this span alive.
      view.setTag(ViewIds.open_url, new WeakReference(this));
      Context context = view.getContext();
      DefaultSpanClickListener listener = new DefaultSpanClickListener(getURL(), getSource()).setAnchorPoint(this.mAnchorPoint).setPhoto(this.mPhoto).setSelfAppIntent(this.mSelfAppIntent).setElementName(this.mElementName).setComment(this.mComment).setNeedReferPhoto(this.mNeedReferPhoto).setOpenWebView(this.mOpenWebView).overrideStartPendingTransition(this.mTopEnterAnimation, this.mBottomExitAnimation).overrideFinishPendingTransition(this.mTopExitAnimation, this.mBottomEnterAnimation);
      // If the context is not a GifshowActivity, the anchor point still reaches the listener
      // through setAnchorPoint and is simply not set on the activity.
      if ((this.mAnchorPoint != null) && ((context instanceof GifshowActivity)))
      {
        // The anchor point is only set on the activity while the click is handled
        ((GifshowActivity)context).setAnchorPoint(this.mAnchorPoint);
        listener.doOnClick(view);
        ((GifshowActivity)context).setAnchorPoint(null);
      }
      else
      {
        listener.doOnClick(view);
      }
    }
    // Runs after the built-in handling and regardless of mClickable, so both can fire on one
    // click.
    if (this.mOnClickListener != null) {
      this.mOnClickListener.onClick(view);
    }
  }
  
  @Override
  public boolean onLongClick(View view)
  {
    // Returns false without a listener, so the long press is not consumed.
    if (this.mOnLongClickListener != null) {
      return this.mOnLongClickListener.onLongClick(view);
    }
    return false;
  }
  
  public ColorURLSpan overrideFinishPendingTransition(int topExitAnimation, int bottomEnterAnimation)
  {
    this.mTopExitAnimation = topExitAnimation;
    this.mBottomEnterAnimation = bottomEnterAnimation;
    return this;
  }
  
  public ColorURLSpan overrideStartPendingTransition(int topEnterAnimation, int bottomExitAnimation)
  {
    this.mTopEnterAnimation = topEnterAnimation;
    this.mBottomExitAnimation = bottomExitAnimation;
    return this;
  }
  
  public ColorURLSpan setAnchorPoint(String anchorPoint)
  {
    this.mAnchorPoint = anchorPoint;
    return this;
  }
  
  public ColorURLSpan setBold(boolean isBold)
  {
    this.mIsBold = isBold;
    return this;
  }
  
  public ColorURLSpan setClickable(boolean clickable)
  {
    this.mClickable = clickable;
    return this;
  }
  
  public ColorURLSpan setColor(int color)
  {
    this.mColor = color;
    return this;
  }
  
  public ColorURLSpan setComment(QComment comment)
  {
    this.mComment = comment;
    return this;
  }
  
  public ColorURLSpan setElementName(String elementName)
  {
    this.mElementName = elementName;
    return this;
  }
  
  public ColorURLSpan setNeedReferPhoto(boolean needReferPhoto)
  {
    this.mNeedReferPhoto = needReferPhoto;
    return this;
  }
  
  public ColorURLSpan setOnClickListener(View.OnClickListener onClickListener)
  {
    this.mOnClickListener = onClickListener;
    return this;
  }
  
  public ColorURLSpan setOnLongClickListener(View.OnLongClickListener onLongClickListener)
  {
    this.mOnLongClickListener = onLongClickListener;
    return this;
  }
  
  public ColorURLSpan setOpenWebView(boolean openWebView)
  {
    this.mOpenWebView = openWebView;
    return this;
  }
  
  public ColorURLSpan setPhoto(QPhoto photo)
  {
    this.mPhoto = photo;
    return this;
  }
  
  @Override
  public void setPressed(View view, boolean isPressed)
  {
    this.mIsPressed = isPressed;
    // The invalidate makes the view call updateDrawState again, so the pressed color shows; the
    // overload below does not redraw, and the caller must.
    view.invalidate();
  }
  
  public void setPressed(boolean isPressed)
  {
    this.mIsPressed = isPressed;
  }
  
  public ColorURLSpan setPressedColor(int pressedColor)
  {
    this.mPressedColor = pressedColor;
    return this;
  }
  
  public ColorURLSpan setSelfAppIntent(boolean selfAppIntent)
  {
    this.mSelfAppIntent = selfAppIntent;
    return this;
  }
  
  @Override
  public void updateDrawState(@NonNull TextPaint textPaint)
  {
    super.updateDrawState(textPaint);
    textPaint.setUnderlineText(false);
    // A 0 result from the lookup leaves the cache empty, so the lookup is repeated on the next
    // draw.
    if (DEFAULT_LINK_COLOR == 0) {
      DEFAULT_LINK_COLOR = LinkColorUtils.getDefaultLinkColorWithDayNight(AppContextHolder.appContext);
    }
    if (this.mColor == 0)
    {
      textPaint.setColor(DEFAULT_LINK_COLOR);
    }
    else
    {
      int color;
      // Example: with mColor set to a blue and mPressedColor 0, a pressed span stays blue; with
      // mColor 0, the default is drawn even while pressed.
      if ((this.mIsPressed) && (this.mPressedColor != 0)) {
        color = this.mPressedColor;
      } else {
        color = this.mColor;
      }
      textPaint.setColor(color);
    }
    // Applied on every draw, so a later setBold(false) takes effect on the next redraw.
    textPaint.setFakeBoldText(this.mIsBold);
  }
}
