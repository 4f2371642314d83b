/*
 * Turns inline circle markers such as $${type|id}name$$ in post text into clickable topic entries,
 * or strips them. updateTopics edits a SpannableStringBuilder in place. A marker of type "1"
 * becomes a placeholder character plus the name, carrying a PaddingCenterImageSpan icon and a
 * ColorURLSpan link. Every other marker is deleted. updateTopicsHb does the same on a plain String
 * and writes #name# instead. The chained setters configure the icon, link colors, show flag and
 * logger before parsing, and onCommunitiesShow later walks the mCircleList that updateTopics
 * rebuilds.
 */
package com.velbeno.gifshow.topic;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ImageSpan;

import com.google.common.collect.Lists;
import com.velbeno.gifshow.label.tag.R;
import com.velbeno.gifshow.util.ColorURLSpan;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.CollectionUtils;

import app.group.GroupModel;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 有关圈子#话题的相关的View扩展抽象
 *
 * */
public class TopicHandler {

    /**
     * Link target for a converted marker; %s is filled with the id taken from the marker, e.g. 42
     * for $${1|42}Cats$$.
     */
    public static final String SCHEME_FORMAT_CONSTANT = "kwai://local/topic/detail?communityId=%s&tabIndex=0&showGuide=1";

    /**
     * Marker type that marks a supported entry; a marker with any other type is removed from the
     * text.
     */
    public static final String TYPE_NEARBY_COMMUNITY_SUPPORT_STATE = "1";
    /**
     * One-character placeholder put before the name; the icon span covers exactly this character.
     */
    public static final String IMAGE_SYMBOL = "S";
    /**
     * Capture group holding the "type|id" part of a marker; PATTERN_NAME_INDEX is the group
     * holding the name.
     */
    public static final int PATTERN_TYPE_INDEX = 1;
    public static final int PATTERN_NAME_INDEX = 2;

    /**
     * Regex-escaped pipe, because String.split takes a pattern and a bare "|" would split between
     * every character.
     */
    public static final String SPLI = "\\|";
    /**
     * Group 1 is digits followed by pipes, word characters, '+' or '?', and group 2 is the
     * word-character name before the closing $$. For $${1|42}Cats$$ group 1 is "1|42" and group 2
     * is "Cats".
     */
    public static Pattern PATTERN_CIRCLE_PARSER = Pattern.compile("\\$\\$\\{(\\d+[\\|\\w+?]+)\\}(\\w+?)\\$\\$");

    /**
     * onItemClick fires from a converted link's click listener, and onItemShow fires from
     * onCommunitiesShow for supported entries.
     */
    public interface NearbyTopicItemLogger {

        void onItemClick(GroupModel item);

        void onItemShow(GroupModel item);
    }

    // 展示该文本中的话题图标
    public int mDrawableResource;
    // 是否有圈子入口
    public boolean mShowNearbyCommunit;
    public NearbyTopicItemLogger mTopicLogger;
    public int mLinkColor;
    public int mLinkPressedColor;

    /**
     * Entries parsed by the latest updateTopics call, in text order, including unsupported ones
     * with loaded false; cleared at the start of each call.
     */
    public List<GroupModel> mCircleList = Lists.a();

    /**
     * Image span that centres its drawable vertically in the text line instead of resting it on
     * the baseline, and reports its width plus optional right padding.
     */
    public static class PaddingCenterImageSpan extends ImageSpan {

        public Object mTag;

        /**
         * When true, the drawable is sized to a square of the paint's line height; setImageRect
         * switches to a fixed size instead.
         */
        public boolean mFitTextLine = true;
        public Rect mImageRect;
        public Paint.FontMetricsInt mFm = new Paint.FontMetricsInt();
        /**
         * Held weakly so the drawable can be collected; getCachedDrawable then fetches it again
         * and reapplies bounds.
         */
        public WeakReference<Drawable> mDrawableRef; // 图片的缓存
        public int mPaddingRight;

        public PaddingCenterImageSpan(Drawable d, String source) {
            super(d, source, ImageSpan.ALIGN_BASELINE);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getCachedDrawable(paint);
            if (paint instanceof TextPaint) {
                b.setState(((TextPaint) paint).drawableState);
            }
            // getFontMetricsInt fills mFm and returns the line spacing. Example: baseline y 100,
            // ascent -30, line height 40, image 20 tall gives transY = 100 - 30 + (40 - 20) / 2 =
            // 80, so the image spans 80 to 100, centred in the 70 to 110 line box.
            int lineHeight = paint.getFontMetricsInt(mFm);
            int transY = y + mFm.ascent; // keep baseline of the current line
            int height = b.getBounds().bottom - b.getBounds().top;
            int offsetY = (lineHeight - height) / 2; // fix image center y
            transY += offsetY;
            // Save and restore keep the translation from affecting later drawing on the shared
            // canvas.
            canvas.save();
            // draw image into text baseline
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }

        /**
         * Returns the drawable from the weak cache, or on first use or after collection fetches it
         * via getDrawable and sets its bounds again. With mFitTextLine false and no mImageRect,
         * the drawable keeps whatever bounds it already had.
         */
        private Drawable getCachedDrawable(Paint paint) {
            WeakReference<Drawable> wr = mDrawableRef;
            Drawable d = null;

            if (wr != null) {
                d = wr.get();
            }

            if (d == null) {
                d = getDrawable();
                if (mFitTextLine) {
                    int lineHeight = paint.getFontMetricsInt(null);
                    d.setBounds(0, 0, lineHeight, lineHeight);
                } else {
                    if (mImageRect != null) {
                        d.setBounds(mImageRect);
                    }
                }
                mDrawableRef = new WeakReference<>(d);
            }

            return d;
        }

        /**
         * Width is the drawable's right bound plus mPaddingRight, e.g. an 18dp icon at density 2
         * with 1dp padding gives 36 + 2 = 38 px. fm receives the paint's own metrics, so the line
         * height stays set by the text.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable d = getCachedDrawable(paint);
            Rect rect = d.getBounds();

            if (fm != null) {
                paint.getFontMetricsInt(fm);
                fm.ascent = fm.ascent;
                fm.descent = fm.descent;
                fm.top = fm.top;
                fm.bottom = fm.bottom;
            }

            return rect.right + mPaddingRight;
        }

        public Object getTag() {
            return mTag;
        }

        public PaddingCenterImageSpan setFitTextLine(boolean fitTextLine) {
            mFitTextLine = fitTextLine;
            return this;
        }

        /**
         * Turning off mFitTextLine lets the fixed rectangle win in getCachedDrawable; the new size
         * applies only when the drawable is next fetched.
         */
        public PaddingCenterImageSpan setImageRect(int width, int height) {
            mFitTextLine = false;
            mImageRect = new Rect(0, 0, width, height);
            return this;
        }

        public void setPaddingRight(int paddingRight) {
            mPaddingRight = paddingRight;
        }

        public PaddingCenterImageSpan setTag(Object mTag) {
            this.mTag = mTag;
            return this;
        }
    }

    public TopicHandler setDrawableResource(int drawableResource) {
        mDrawableResource = drawableResource;
        return this;
    }

    public TopicHandler setLinkColor(int linkColor) {
        mLinkColor = linkColor;
        return this;
    }

    public TopicHandler setLinkPressedColor(int linkPressedColor) {
        mLinkPressedColor = linkPressedColor;
        return this;
    }

    public TopicHandler setShowNearbyCommunit(boolean showNearbyCommunit) {
        mShowNearbyCommunit = showNearbyCommunit;
        return this;
    }

    public TopicHandler setTopicLogger(NearbyTopicItemLogger logger) {
        mTopicLogger = logger;
        return this;
    }

    /**
     * Builds a new icon span for each marker: an 18dp square with 1dp right padding from
     * mDrawableResource, or null when no resource above 0 was set.
     */
    private ImageSpan getCircleImgSpan() {
        if (mDrawableResource > 0) {
            Drawable circleDrawable = CommonUtil.drawable(mDrawableResource);
            PaddingCenterImageSpan span =
                    new PaddingCenterImageSpan(circleDrawable, IMAGE_SYMBOL);
            span.setImageRect(CommonUtil.dip2px(18), CommonUtil.dip2px(18));
            span.setPaddingRight(CommonUtil.dip2px(1));
            return span;
        }
        return null;
    }


    /**
     * Reports each supported entry from the last updateTopics call to the logger. Unsupported
     * entries are skipped, and nothing happens with an empty list or no logger.
     */
    public void onCommunitiesShow() {
        if (!CollectionUtils.isEmpty(mCircleList)) {
            for (GroupModel communitie : mCircleList) {
                if (!communitie.loaded) {
                    continue;
                }
                if (mTopicLogger != null) {
                    mTopicLogger.onItemShow(communitie);
                }
            }
        }
    }


    /**
     * After each edit the matcher is rebuilt from the start, because the text length changed and
     * old positions would be stale. The loop ends because each edited marker no longer contains
     * $$.
     */
    public void updateTopics(SpannableStringBuilder b) {
        Matcher m = PATTERN_CIRCLE_PARSER.matcher(b);
        mCircleList.clear();
        while (m.find()) {
            // Matches already covered by a ColorURLSpan are left as they are, and the matcher is
            // not rebuilt, so find moves on past them.
            ColorURLSpan[] spans = b.getSpans(m.start(), m.end(), ColorURLSpan.class);
            if (spans.length > 0) {
            } else {
                if (mShowNearbyCommunit) {
                    GroupModel communities = new GroupModel();
                    String spanInfo = m.group(PATTERN_TYPE_INDEX);
                    String circleName = m.group(PATTERN_NAME_INDEX);
                    String imgCircle = IMAGE_SYMBOL + circleName;
                    // Type is the text before the first pipe, e.g. "1" from "1|42".
                    String compoundType = spanInfo.split(SPLI)[0];
                    // Limit -1 keeps the trailing empty piece, so "1|" yields an empty id instead
                    // of an index out of range; a marker without a pipe also gets an empty id.
                    String compounId = spanInfo.contains("|") ? spanInfo.split(SPLI, -1)[1] : "";
                    communities.mName = circleName;
                    communities.mId = compounId;
                    communities.loaded = TYPE_NEARBY_COMMUNITY_SUPPORT_STATE.equals(compoundType);
                    mCircleList.add(communities);

                    // Example: $${1|42}Cats$$ becomes SCats. The icon span covers S, and the link
                    // span covers all five characters, opening the scheme with communityId=42.
                    if (communities.loaded) {
                        b.replace(m.start(), m.end(), imgCircle);
                        b.setSpan(getCircleImgSpan(), m.start(), m.start() + 1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        b.setSpan(new ColorURLSpan(String.format(SCHEME_FORMAT_CONSTANT, compounId),
                                        circleName)
                                        .overrideStartPendingTransition(R.anim.slide_in_from_right,
                                                R.anim.placehold_anim)
                                        .overrideFinishPendingTransition(R.anim.placehold_anim,
                                                R.anim.slide_out_to_right)
                                        .setColor(mLinkColor)
                                        .setPressedColor(mLinkPressedColor)
                                        .setOnClickListener(v -> {
                                            if (mTopicLogger != null) {
                                                mTopicLogger.onItemClick(communities);
                                            }
                                        }).setSelfAppIntent(true),
                                m.start(), m.start() + imgCircle.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        // 不支持的圈子入口需要废弃$$..$$部分，否则会被反复匹配
                        b.replace(m.start(), m.end(), "");
                    }

                } else {
                    // Without the show flag every marker is stripped and nothing is added to
                    // mCircleList.
                    b = b.replace(m.start(), m.end(), "");
                }
                m = PATTERN_CIRCLE_PARSER.matcher(b);
            }
        }
    }


    /**
     * 找到$$ ... $$的部分，替换为#圈子名#，或去掉$$ ... $$的特殊部分
     *
     */
    public String updateTopicsHb(String content) {
        // Uses the same rescan-from-start loop as updateTopics, rebuilding the String on each
        // match; it keeps no list and ignores spans. Example: "hi $${1|42}Cats$$" returns "hi
        // #Cats#", while type 2 returns "hi ".
        Matcher m = PATTERN_CIRCLE_PARSER.matcher(content);
        while (m.find()) {
            if (mShowNearbyCommunit) {
                // 展示了附近的话题的策略
                String spanInfo = m.group(1);
                String circleName = m.group(2);
                String imgCircle = "#" + circleName + "#";
                String compoundType = spanInfo.split(SPLI)[0];
                if (TYPE_NEARBY_COMMUNITY_SUPPORT_STATE.equals(compoundType)) {
                    // 有效的圈子入口需要替换$$...$$部分
                    content = content.substring(0, m.start()) + imgCircle
                            + content.substring(m.end());
                } else {
                    // 不是有效的圈子入口需要废弃$$..$$部分
                    content = content.substring(0, m.start()) + content.substring(m.end());
                }
            } else {
                // 没有展示附近的话题的策略，需要废弃$$..$$部分
                content = content.substring(0, m.start()) + content.substring(m.end());
            }
            m = PATTERN_CIRCLE_PARSER.matcher(content);
        }
        return content;
    }
}
