/*
 * Makes a span of link text that, when tapped, opens its URL through an ACTION_VIEW intent started
 * from the top activity, then runs an optional extra click listener. Chainable setters set
 * colours, transition animations, whether the intent stays inside this app, and a feed whose exp
 * tag goes along as an extra. onClick wraps doOnClick and hands the anchor point to a
 * GifshowActivity context only while the intent is being launched. updateDrawState draws the link
 * without underline, in the set colour, the pressed colour or a day/night default.
 */
package com.velbeno.gifshow.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Browser;
import android.text.TextPaint;
import android.view.View;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.SafetyUriCalls;

import androidx.annotation.NonNull;

import app.feed.meta.FeedMetaUtil;
import theme.daynight.DayNightPrefs;

public class KwaiURLSpan extends SourceURLSpan {
    /**
     * Chosen once per instance from the night-mode preference at construction, so a later theme
     * change only affects spans created afterwards.
     */
    public int DEFAULT_LINK_COLOR = Color.parseColor(
            DayNightPrefs.isNightModePreference() ? "#6EAFCC" : "#002766");

    public boolean mSelfAppIntent = false;
    /**
     * -1 marks an animation as unset; doOnClick only uses values of 0 or above.
     */
    public int mTopEnterAnimation = -1;
    public int mBottomExitAnimation = -1;
    public int mTopExitAnimation = -1;
    public int mBottomEnterAnimation = -1;

    public String mAnchorPoint = null;
    public View.OnClickListener mOnClickListener;

    public boolean mIsPressed;

    public int mColor;
    public int mPressedColor;

    public BaseFeed mBaseFeed;

    /**
     * Request code passed to startActivityForResult on the top activity.
     */
    public static final int mRequestCode = 1001;

    public KwaiURLSpan(String text, String url) {
        super(text, url);
    }

    public KwaiURLSpan(String text, String anchorPoint, String url) {
        super(text, url);
        this.mAnchorPoint = anchorPoint;
    }

    /**
     * Builds the intent from getURL() parsed by SafetyUriCalls; nothing is started unless the top
     * activity is a GifshowActivity.
     */
    public void doOnClick(View view) {
        Activity topActivity = ActivityContext.c().b();
        View topActivityRootView = topActivity.getWindow().getDecorView();

        Context currentContext = view.getContext();
        Uri uri = SafetyUriCalls.parseUriFromString(getURL());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The finish-transition ids travel as extras for the opened screen to read, and each is
        // added on its own.
        if (mBottomEnterAnimation >= 0) {
            intent.putExtra("activityCloseEnterAnimation", mBottomEnterAnimation);
        }
        if (mTopExitAnimation >= 0) {
            intent.putExtra("activityOpenExitAnimation", mTopExitAnimation);
        }

        // Restricts the intent to this app's package, so only its own activities can handle the
        // URL.
        if (mSelfAppIntent) {
            intent.setPackage(currentContext.getPackageName());
        }
        if (mBaseFeed != null) {
            intent.putExtra("arg_photo_exp_tag", FeedMetaUtil.getExpTag(mBaseFeed));
        }
        // Standard browser extra naming this app as the sender of the view intent.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, currentContext.getPackageName());
        if (topActivity instanceof GifshowActivity) {
            ((GifshowActivity) topActivity).startActivityForResult(intent, mRequestCode, topActivityRootView);
        }
        // The start transition is overridden right after launch, only when the view's context is
        // itself an Activity and both ids are set.
        if (currentContext instanceof Activity && mTopEnterAnimation >= 0 && mBottomExitAnimation >= 0) {
            ((Activity) currentContext).overridePendingTransition(mTopEnterAnimation, mBottomExitAnimation);
        }
    }

    public String getAnchorPoint() {
        return mAnchorPoint;
    }

    public BaseFeed getBaseFeed() {
        return mBaseFeed;
    }

    @Override
    public void onClick(@NonNull View view) {
        final Context currentContext = view.getContext();
        // The anchor point is set only for the span of doOnClick and then cleared, so it applies
        // to this launch alone; other contexts never see it.
        if (mAnchorPoint != null && currentContext instanceof GifshowActivity) {
            GifshowActivity gifshowActivity = (GifshowActivity) currentContext;
            gifshowActivity.setAnchorPoint(mAnchorPoint);
            doOnClick(view);
            gifshowActivity.setAnchorPoint(null);
        } else {
            doOnClick(view);
        }

        // Runs after the launch attempt, whichever branch was taken.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(view);
        }
    }

    public KwaiURLSpan overrideFinishPendingTransition(int topExitAnimation, int bottomEnterAnimation) {
        mTopExitAnimation = topExitAnimation;
        mBottomEnterAnimation = bottomEnterAnimation;
        return this;
    }

    public KwaiURLSpan overrideStartPendingTransition(int topEnterAnimation, int bottomExitAnimation) {
        mTopEnterAnimation = topEnterAnimation;
        mBottomExitAnimation = bottomExitAnimation;
        return this;
    }

    public void setAnchorPoint(String anchorPoint) {
        mAnchorPoint = anchorPoint;
    }

    public KwaiURLSpan setColor(int color) {
        mColor = color;
        return this;
    }

    public KwaiURLSpan setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
        return this;
    }

    public void setPhoto(BaseFeed BaseFeed) {
        mBaseFeed = BaseFeed;
    }

    public void setPressed(boolean pressed) {
        mIsPressed = pressed;
    }

    public KwaiURLSpan setPressedColor(int color) {
        mPressedColor = color;
        return this;
    }

    public KwaiURLSpan setSelfAppIntent(boolean selfAppIntent) {
        mSelfAppIntent = selfAppIntent;
        return this;
    }


    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        if (mColor == 0) {
            textPaint.setColor(DEFAULT_LINK_COLOR);
        } else {
            // The pressed colour wins only while pressed and non-zero: pressed with mPressedColor
            // 0 still draws mColor, and mColor 0 counts as unset and falls back to the default.
            int targetColor = !mIsPressed || mPressedColor == 0 ? mColor : mPressedColor;
            textPaint.setColor(targetColor);
        }
    }
}
