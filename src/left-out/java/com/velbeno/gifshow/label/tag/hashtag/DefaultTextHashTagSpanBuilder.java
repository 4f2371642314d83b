/*
 * Turns hashtag names found in text into coloured, clickable spans and into log packages that
 * describe those tags. replaceTagStr builds a TextHashTagHandler that edits a
 * SpannableStringBuilder and calls back into buildTagSpanList once per hashtag. That method looks
 * the name up in the shared TextHashTagProvider, trying activity info, then tag, then admin tag,
 * and finally the bare name, to choose a link and colours. The fluent setters set colours, link
 * style, transitions, photo and listeners, and should run before replaceTagStr. Click handlers
 * read the photo and animation fields when the click happens, not when the span is built.
 */
package com.velbeno.gifshow.label.tag.hashtag;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import com.kuaishou.android.model.mix.TagItem;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.velbeno.gifshow.activity.info.ActivityInfoUtil;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.label.tag.DefaultSpanClickListener;
import com.velbeno.gifshow.label.tag.R;
import com.velbeno.gifshow.label.tag.span.ColorClickableSpan;
import com.velbeno.gifshow.label.tag.span.FakeBoldStyleSpan;
import com.velbeno.gifshow.log.KsOrderInfos;
import com.velbeno.gifshow.model.config.ActivityInfo;
import com.velbeno.gifshow.tag.DetailTagLogger;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import app.experiment.ABTestManager;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultTextHashTagSpanBuilder implements TextHashTagSpanBuilder {
    public OnHashTagClickListener mOnHashTagClickListener;
    public OnHashTagLongClickListener mOnHashTagLongClickListener;
    public int mTagColor;
    public int mTagPressedColor;
    public QPhoto mPhoto;
    /**
     * Written into the tagSource query parameter of every tag link built by buildTagUri; it stays
     * 0 until setLlsidForTag is called.
     */
    public int mTagSource = 0;
    /**
     * Animation resource ids, -1 until set; the constructor replaces all four with slide defaults,
     * and they are passed to DefaultSpanClickListener on each click.
     */
    public int mTopEnterAnimation = -1;
    public int mBottomExitAnimation = -1;
    public int mTopExitAnimation = -1;
    public int mBottomEnterAnimation = -1;
    /**
     * NORMAL adds no style span, BOLD adds a FakeBoldStyleSpan, and any other value adds a
     * StyleSpan with that style.
     */
    public int mTagLinkStyle = Typeface.NORMAL;
    public int mHashTagDisplayType = TextHashTagHandler.HASH_TAG_DISPLAY_TYPE_AUTO;
    /**
     * One provider serves span building, show-package logging and the click listener;
     * setLlsidForTag gives it the photo it resolves names against.
     */
    public final TextHashTagProvider mProvider = new TextHashTagProvider();

    /**
     * Non-null only while replaceTagStr runs, so it collects only the spans built for that call; a
     * second span with the same display name replaces the first entry.
     */
    public volatile Map<String, ColorClickableSpan> mColorClickableSpanMap;
    public boolean mEnableNewHashTag;

    public DefaultTextHashTagSpanBuilder() {
        overrideStartPendingTransition(R.anim.slide_in_from_right, R.anim.placehold_anim);
        overrideFinishPendingTransition(R.anim.placehold_anim, R.anim.slide_out_to_right);
    }

    public final DefaultTextHashTagSpanBuilder overrideStartPendingTransition(int topEnterAnimation, int bottomExitAnimation) {
        mTopEnterAnimation = topEnterAnimation;
        mBottomExitAnimation = bottomExitAnimation;
        return this;
    }

    public final DefaultTextHashTagSpanBuilder overrideFinishPendingTransition(int topExitAnimation, int bottomEnterAnimation) {
        mTopExitAnimation = topExitAnimation;
        mBottomEnterAnimation = bottomEnterAnimation;
        return this;
    }

    public final DefaultTextHashTagSpanBuilder setTagColor(int textColor) {
        mTagColor = textColor;
        return this;
    }

    public final DefaultTextHashTagSpanBuilder setTagLinkStyle(int style) {
        mTagLinkStyle = style;
        return this;
    }

    public final DefaultTextHashTagSpanBuilder setTagPressedColor(int textColor) {
        mTagPressedColor = textColor;
        return this;
    }

    public DefaultTextHashTagSpanBuilder setHashTagDisplayType(int hashTagDisplayType) {
        mHashTagDisplayType = hashTagDisplayType;
        return this;
    }

    public DefaultTextHashTagSpanBuilder setNeedNewHashTag(boolean enable) {
        // Stays false unless the caller asks for it and the ENABLE_DETAIL_PAGE_NEW_HASH_TAG
        // experiment flag is on; the handler uses it to pick the truncating format.
        this.mEnableNewHashTag = enable && ABTestManager.getBoolean(TextHashTagHandler.ENABLE_DETAIL_PAGE_NEW_HASH_TAG);
        return this;
    }

    public DefaultTextHashTagSpanBuilder setLlsidForTag(QPhoto photo, int source) {
        // The photo feeds the link query parameters, the click listener and provider lookups, so
        // set it before spans are built.
        mPhoto = photo;
        mTagSource = source;
        mProvider.setQPhoto(photo);
        return this;
    }

    public DefaultTextHashTagSpanBuilder setOnHashTagClickListener(OnHashTagClickListener onHashTagClickListener) {
        mOnHashTagClickListener = onHashTagClickListener;
        return this;
    }

    public DefaultTextHashTagSpanBuilder setOnHashTagLongClickListener(OnHashTagLongClickListener onHashTagLongClickListener) {
        mOnHashTagLongClickListener = onHashTagLongClickListener;
        return this;
    }

    @Override
    @NonNull
    public final List<Object> buildTagSpanList(String displayTagName, String originTagName) throws UnsupportedEncodingException {
        // Activity info wins over tags: such links open with openWebView true and take the
        // activity's colours, while every other case uses the configured tag colours and
        // openWebView false.
        ActivityInfo info = mProvider.getActivityInfo(displayTagName);
        final ColorClickableSpan span;
        final boolean openWebView;
        if (info != null) {
            span = new ColorClickableSpan(ActivityInfoUtil.getActivityUri(info, mPhoto).toString(), originTagName);
            span.setColor(getActivityInfoTagColor(info, displayTagName));
            span.setPressedColor(getActivityInfoTagPressedColor(info, displayTagName));
            openWebView = true;
        } else {
            TagItem tag = mProvider.getTag(displayTagName);
            if (tag != null) {
                // The link uses the matched item's own name and rich flag, which need not equal
                // the display name.
                span = new ColorClickableSpan(buildTagUri(tag.mName, tag.mRich), originTagName);
            } else {
                TagItem adminTag = mProvider.getAdminTag(displayTagName);
                if (adminTag != null) {
                    span = new ColorClickableSpan(buildTagUri(adminTag.mName, adminTag.mRich), originTagName);
                } else {
                    // Names the provider does not know are still linked, as rich topics under the
                    // display name.
                    span = new ColorClickableSpan(buildTagUri(displayTagName, true), originTagName);
                }
            }
            span.setColor(getTagColor(displayTagName));
            span.setPressedColor(getTagPressedColor(displayTagName));
            openWebView = false;
        }
        span.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the builder on the view under R.id.open_url before the default click
                // handling runs; it is a WeakReference, so the view's tag does not keep the
                // builder from being collected.
                v.setTag(R.id.open_url, new WeakReference<>(DefaultTextHashTagSpanBuilder.this));
                new DefaultSpanClickListener(span.getURL(), span.getSource())
                        .setPhoto(mPhoto)
                        .setSelfAppIntent(true)
                        .setOpenWebView(openWebView)
                        .overrideStartPendingTransition(mTopEnterAnimation, mBottomExitAnimation)
                        .overrideFinishPendingTransition(mTopExitAnimation, mBottomEnterAnimation)
                        .doOnClick(v);
                // Navigation runs first, then the optional listener gets the provider, the display
                // name, the link URL and the span's source.
                if (mOnHashTagClickListener != null) {
                    mOnHashTagClickListener.onClick(mProvider, v, displayTagName, span.getURL(), span.getSource());
                }
            }
        });
        span.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnHashTagLongClickListener != null) {
                    return mOnHashTagLongClickListener.onLongClick(v, displayTagName, span.getURL(), span.getSource());
                }
                // Without a long-click listener the long press is not consumed.
                return false;
            }
        });

        // Null outside replaceTagStr, so spans built by direct calls are not recorded.
        if (mColorClickableSpanMap != null) {
            mColorClickableSpanMap.put(displayTagName, span);
        }

        List<Object> spanList = new ArrayList<>();
        spanList.add(span);
        // The colours are passed along but this implementation does not read them; only
        // mTagLinkStyle decides which style span follows the clickable span.
        buildTagStyleSpanList(spanList, span.getColor(), span.getPressedColor());
        return spanList;
    }

    public void buildTagStyleSpanList(List<Object> spanList, int tagColor, int tagPressedColor) {
        if (mTagLinkStyle != Typeface.NORMAL) {
            if (mTagLinkStyle == Typeface.BOLD) {
                spanList.add(new FakeBoldStyleSpan(0));
            } else {
                spanList.add(new StyleSpan(mTagLinkStyle));
            }
        }
    }

    /**
     * Returns the configured colour for every name; getTagPressedColor works the same way.
     */
    public int getTagColor(String displayTagName) {
        return mTagColor;
    }

    public int getTagPressedColor(String displayTagName) {
        return mTagPressedColor;
    }

    public int getActivityInfoTagColor(ActivityInfo activityInfo, String displayTagName) {
        // A colour of 0 counts as unset and falls back to the text_color5_normal resource; the
        // pressed variant below falls back the same way.
        return activityInfo.mColor == 0 ? CommonUtil.color(R.color.text_color5_normal) : activityInfo.mColor;
    }

    public int getActivityInfoTagPressedColor(ActivityInfo activityInfo, String displayTagName) {
        return activityInfo.mPressedColor == 0 ? CommonUtil.color(R.color.text_color5_pressed) : activityInfo.mPressedColor;
    }

    public String buildTagUri(String tagName, boolean isRich) throws UnsupportedEncodingException {
        if (mPhoto == null) {
            return String.format("kwai://tag/topic/%s?rich=%s&llsid=%s&tagSource=%s&photoId=%s&expTag=%s",
                    URLEncoder.encode(tagName, "UTF-8"), isRich, "",
                    mTagSource,
                    "",
                    "");
        }
        // With a photo, its list-load sequence id, photo id and exp tag fill the last three
        // parameters.
        return String.format("kwai://tag/topic/%s?rich=%s&llsid=%s&tagSource=%s&photoId=%s&expTag=%s",
                URLEncoder.encode(tagName, "UTF-8"), isRich, TextUtils.sanityCheckNull(mPhoto.getListLoadSequenceID()),
                mTagSource,
                mPhoto.getPhotoId(),
                mPhoto.getExpTag());
    }

    @NonNull
    public List<ClientContent.ContentPackage> buildShowPackageList(@NonNull List<String> tags) {
        List<ClientContent.ContentPackage> packages = new ArrayList<>();
        for (String t : tags) {
            packages.add(buildTagContentPackage(t));
        }
        return packages;
    }

    /**
     * Uses the same lookup order as buildTagSpanList; an order-info package is attached only when
     * the matched item has a non-empty order id, and unknown names get a tag package built from
     * the string itself.
     */
    private ClientContent.ContentPackage buildTagContentPackage(String t) {
        ClientContent.ContentPackage pkg = new ClientContent.ContentPackage();
        ActivityInfo activityInfo = mProvider.getActivityInfo(t);
        if (activityInfo != null) {
            pkg.tagPackage = DetailTagLogger.createTopicTagPackage(activityInfo);
            if (!TextUtils.isEmpty(activityInfo.mKsOrderId)) {
                pkg.ksOrderInfoPackage = KsOrderInfos.create(activityInfo.mKsOrderId);
            }
        } else {
            TagItem tagItem = mProvider.getTag(t);
            if (tagItem != null) {
                pkg.tagPackage = DetailTagLogger.createTopicTagPackage(tagItem);
                if (!TextUtils.isEmpty(tagItem.mKsOrderId)) {
                    pkg.ksOrderInfoPackage = KsOrderInfos.create(tagItem.mKsOrderId);
                }
            } else {
                TagItem adminTagItem = mProvider.getAdminTag(t);
                if (adminTagItem != null) {
                    pkg.tagPackage = DetailTagLogger.createTopicTagPackage(adminTagItem);
                    if (!TextUtils.isEmpty(adminTagItem.mKsOrderId)) {
                        pkg.ksOrderInfoPackage = KsOrderInfos.create(adminTagItem.mKsOrderId);
                    }
                } else {
                    pkg.tagPackage = DetailTagLogger.createTopicTagPackage(t);
                }
            }
        }
        return pkg;
    }

    public Map<String, ColorClickableSpan> replaceTagStr(SpannableStringBuilder ssb) {
        // The map must exist before the handler runs, because each buildTagSpanList call made by
        // the handler records its span into it.
        mColorClickableSpanMap = new HashMap<>();
        TextHashTagHandler handler = new TextHashTagHandler();
        handler.setTagHashType(mHashTagDisplayType);
        handler.setNeedNewHashTag(mEnableNewHashTag);
        handler.setTagSpanBuilder(this);
        handler.replaceTagStr(ssb);
        // If the handler returns early, as under the child-lock check, the returned map is empty;
        // clearing the field afterwards stops later direct buildTagSpanList calls from recording
        // into it.
        Map<String, ColorClickableSpan> csMap = mColorClickableSpanMap;
        mColorClickableSpanMap = null; //release the reference
        return csMap;
    }

    /**
     * Receives the display name, not the original text with its symbols, along with the span's URL
     * and source.
     */
    public interface OnHashTagClickListener {
        void onClick(TextHashTagProvider provider, View v, String tagName, String tagUri, String source);
    }

    public interface OnHashTagLongClickListener {
        boolean onLongClick(View v, String tagName, String tagUri, String source);
    }
}
