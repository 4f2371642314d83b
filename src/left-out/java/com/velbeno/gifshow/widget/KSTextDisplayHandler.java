/*
 * Turns plain text in a TextView or EditText into rich text: emoji images, @user mention bubbles
 * with profile links, clickable or inert hashtag links, and the spans the separate TextParser
 * adds. format() is the entry point. It first strips stale spans, then runs the emoji, mention and
 * tag passes in that order, each gated by a bit of mDisplayMode, and finally restores an
 * EditText's selection. Text already covered by bubble or SourceURLSpan spans is masked with
 * same-length placeholders before any regex runs, so match indices still line up with the
 * Editable. During editing, replaceTagStr also reports to OnTagStateChangedListener whether the
 * user is still typing a tag or has finished one.
 */
package com.velbeno.gifshow.widget;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gifshow.twitter.widget.Extractor;
import com.google.common.collect.ImmutableList;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.TagItem;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.util.BubbleHelper;
import com.velbeno.gifshow.util.emoji.EmojiFinder;
import com.velbeno.gifshow.util.emoji.EmojiHelper;
import com.velbeno.gifshow.util.emoji.EmojiSpan;
import com.velbeno.gifshow.util.linkcolor.LinkColorUtils;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.utility.DeferredBitmapDrawable;
import com.velbeno.utility.Log;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;

import app.res.strings3.AnimRes;
import com.zensarel.hlg.R;
import app.feed.api.FeedHostService;
import app.gson.config.GsonHolder;
import app.user.auth.UserTokenUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps only a weak reference to its view, so every pass that needs the view reads it through
 * mEditorRef.get(). The setters return this so configuration calls can be chained.
 */
public class KSTextDisplayHandler {



    /**
     * Resolved once from the view's context in the constructor. Mention bubbles use it whenever
     * mUserLinkColor is left at 0.
     */
    public final int DEFAULT_LINK_COLOR;

    /**
     * Static, so the emoji resource download is resumed at most once per process, by whichever
     * instance formats first.
     */
    public static boolean mHasResume = false;
    public final WeakReference<TextView> mEditorRef;
    /**
     * Bit flags combined with OR. For example, 1 | 2 | 4 = 7 enables emoji, mentions and tags but
     * leaves nearby-community parsing off.
     */
    public int mDisplayMode = DISPLAY_MODE_EMOJI;
    public static final int DISPLAY_MODE_EMOJI = 1;
    public static final int DISPLAY_MODE_AT = 2;
    public static final int DISPLAY_MODE_TAG = 1 << 2;
    public static final int DISPLAY_MODE_NEARBY_COMMUNITY = 1 << 3;
    /**
     * Values for mHashTagDisplayType. AUTO takes neither the SINGLE nor the TWIN branch in
     * replaceTagStr, so it leaves '#' characters untouched.
     */
    public static final int HASH_TAG_DISPLAY_TYPE_AUTO = 0;
    public static final int HASH_TAG_DISPLAY_TYPE_SINGLE = 1;
    public static final int HASH_TAG_DISPLAY_TYPE_TWIN = 2;
    public static final String TAG = "KSTextDisplayHandler";
    /**
     * Matches '#' followed by one or more digits at the very end of the text, such as "hi #42".
     * replaceTagStr then treats that as a tag still being typed.
     */
    public static Pattern INPUTTING_NUM_TAG_PATTERN = Pattern.compile("#\\d+$");

    public Extractor mExtractor = new Extractor();
    public int mHashTagDisplayType = 0;//0:auto,1:single #,2:twin #
    public boolean mInnerEditing = false;
    public BaseFeed mBoundFeed;
    /**
     * Passed as the tagSource query value of every tag link.
     */
    public int mTagSource = 0;
    public int mTagLinkColor;
    public int mTagLinkStyle = 0;
    public int mUserLinkColor;
    public int mUserLinkStyle = 0;
    public boolean mEnableTagWithUrl;
    public boolean mDeferredEmojiEnabled = true;
    public IAnchorPointFactory mAnchorPointFactory;
    public boolean mShowUserAlias = false;
    public KwaiURLSpanFactory mURLSpanFactory;
    public EmojiEditText.ReplaceFullWidthSharp mReplaceFullWidthSharp;
    public TextParser mTextParser = new TextParser();
    public OnTagStateChangedListener mListener;
    /**
     * Rebuilt from scratch on each replaceTagStr call. It holds the text of every tag that got a
     * span in the latest pass.
     */
    public List<String> mAllTags = new ArrayList<>();
    /**
     * Optional server-side tag metadata. Entries are looked up with indexOf on a TagItem that has
     * only mTag set, to pick the link's rich value and the click-log count and name.
     */
    public List<TagItem> mTags;

    public KSTextDisplayHandler(@NonNull TextView target) {
        this(target, new DefaultURLSpanFactory());
    }

    /**
     * The factory builds the link spans for mentions, and for tags when mEnableTagWithUrl is on.
     */
    public KSTextDisplayHandler(@NonNull TextView target,
            KwaiURLSpanFactory factory) {
        mEditorRef = new WeakReference<>(target);
        mURLSpanFactory = factory;
        // Requires the view to be attached to a usable context at construction time.
        DEFAULT_LINK_COLOR = LinkColorUtils.getColor(target.getContext(), R.color.default_link_color);
    }

    /**
     * Masks existing bubble and link spans across the whole Editable. Index 0 of the result
     * therefore matches index 0 of the text.
     */
    @NonNull
    private StringBuilder getAdjustedPlainStrBuilder(Editable text, CharSequence subSequence) {
        return getSelectionAdjustedPlainStrBuilder(text, subSequence, 0, text.length());
    }

    /**
     * Runs the extractor over the masked text, so hashtags already inside a bubble or link are not
     * matched again.
     */
    private List<Extractor.Entity> getAdjustedTagMatchResult(Editable editable, String str) {
        StringBuilder sb = getAdjustedPlainStrBuilder(editable, str);
        return mExtractor.a(sb.toString());
    }

    /**
     * limit is computed as start + end, so with start 0, as format passes it, the range is simply
     * 0 to end.
     */
    private Matcher getAtMatcher(Editable editable, int start, int end) {
        int limit = start + end;
        StringBuilder sb = getSelectionAdjustedPlainStrBuilder(editable, editable.subSequence(start, limit), start, limit);
        return BubbleHelper.PATTERN_AT_PARSER.matcher(sb);
    }

    /**
     * 把已有的Bubble和SourceURLSpan覆盖的文字替换成占位字符，避免再次被正则匹配到
     */
    private StringBuilder getSelectionAdjustedPlainStrBuilder(Editable editable, CharSequence subSequence, int start, int limit) {
        // The builder starts as a copy of subSequence. Each span is then overwritten with a
        // placeholder of exactly its own length, so indices stay aligned. A 5-character span
        // becomes newline, three spaces, newline. A 1-character span becomes a single newline,
        // because both branches test the same index and only one character is appended.
        StringBuilder sb = new StringBuilder(subSequence);
        // However, considering some Bubble Span Object is included in the range,
        // Excluding its length from current length and then replacing with a mocking string is a easy way to resolve the problem.
        if (editable != null) {
            BubbleHelper.BubbleLayoutSpan[] bubbleSpanArr = editable.getSpans(start, limit, BubbleHelper.BubbleLayoutSpan.class);
            for (BubbleHelper.BubbleLayoutSpan bubbleSpan : bubbleSpanArr) {
                int spanStart = editable.getSpanStart(bubbleSpan);
                int spanEnd = editable.getSpanEnd(bubbleSpan);
                StringBuilder multiChar = new StringBuilder();
                for (int i = spanStart; i < spanEnd; i++) {
                    if (i == spanStart || i == spanEnd - 1) {
                        multiChar.append("\n");
                    } else {
                        // It can take up allocated space.
                        multiChar.append(" ");
                    }
                }
                // Span positions are absolute in the Editable, so start is subtracted to map them
                // into the builder.
                sb.replace(spanStart - start, spanEnd - start, multiChar.toString());
            }
            SourceURLSpan[] sourceURLSpanArr = editable.getSpans(start, limit, SourceURLSpan.class);
            for (SourceURLSpan sourceURLSpan : sourceURLSpanArr) {
                int spanStart = editable.getSpanStart(sourceURLSpan);
                int spanEnd = editable.getSpanEnd(sourceURLSpan);
                StringBuilder multiChar = new StringBuilder();
                for (int i = spanStart; i < spanEnd; i++) {
                    if (i == spanStart || i == spanEnd - 1) {
                        multiChar.append("\n");
                    } else {
                        // It can take up allocated space.
                        multiChar.append(" ");
                    }
                }
                sb.replace(spanStart - start, spanEnd - start, multiChar.toString());
            }
        }
        return sb;
    }

    /**
     * 启用后tag可点击并上报点击事件
     */
    public KSTextDisplayHandler enableTagWithUrl(boolean enableTagWithUrl) {
        mEnableTagWithUrl = enableTagWithUrl;
        return this;
    }

    /**
     * Null input is ignored. Each pass has its own try/catch, so a failing emoji, mention or tag
     * pass does not stop the later ones.
     */
    public void format(Editable editable) {
        if (editable == null) {
            return;
        }

        if (!mHasResume) {
            ResourceManager.resumeDownloadImmediately(Category.EMOJI);
            mHasResume = true;
        }
        TextView textView = mEditorRef.get();
        int start = 0;

        int limit = editable.length();
        // isInnerEditing() reports true from here until the last step of format, while the
        // Editable is being rewritten by this handler.
        mInnerEditing = true;
        try {
            // Runs first, so stale or edit-invalidated spans are gone before the passes below
            // decide whether a range is already spanned.
            removeRedundantSpans(editable, textView, editable.toString());
        } catch (RuntimeException e) {
            Log.d("format", "删除重复span异常", e);
            Logger.logCustomEvent(TAG, "format");
        }
        if (isShowEmoji()) {
            try {
                // With emoji compat enabled, EmojiHelper handles the whole Editable itself and
                // replaceEmojiStr is skipped.
                if (!EmojiHelper.isEmojiCompatEnabled()) {
                    replaceEmojiStr(editable, textView, start, limit);
                } else {
                    EmojiHelper.update(editable);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (isShowAt()) {
            try {
                replaceAtStr(editable, textView, start, limit);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The full current string is passed because replaceTagStr may rewrite '#' characters and
        // needs the text to compare against.
        if (isShowTag()) {
            try {
                replaceTagStr(editable, textView, editable.toString());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Runs outside any try/catch, unlike the passes above.
        mTextParser.format(editable, start, limit);

        try {
            int selectStart;
            int selectEnd;
            // Reads the current selection and applies it again, only when the view is an EditText.
            if (textView instanceof EditText) {
                selectStart = textView.getSelectionStart();
                selectEnd = textView.getSelectionEnd();
                ((EditText) textView).setSelection(selectStart, selectEnd);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        mInnerEditing = false;
    }

    /**
     * Returns a copy, so callers cannot change mAllTags.
     */
    @NonNull
    public ArrayList<String> getAllTags() {
        return new ArrayList<>(mAllTags);
    }

    /**
     * Get all near community items.
     */
    public ImmutableList<TextParser.TextParserItem> getNearByCommunities() {
        return mTextParser.getNearByCommunities();
    }

    public boolean isInnerEditing() {
        return mInnerEditing;
    }

    /**
     * Tests a single bit. For example, with mDisplayMode 5, only the emoji (1) and tag (4) bits
     * are set, so this returns false.
     */
    public boolean isShowAt() {
        return (mDisplayMode & DISPLAY_MODE_AT) == DISPLAY_MODE_AT;
    }

    public boolean isShowEmoji() {
        return (mDisplayMode & DISPLAY_MODE_EMOJI) == DISPLAY_MODE_EMOJI;
    }

    public boolean isShowNearbyCommunity() {
        return (mDisplayMode & DISPLAY_MODE_NEARBY_COMMUNITY) == DISPLAY_MODE_NEARBY_COMMUNITY;
    }

    public boolean isShowTag() {
        return (mDisplayMode & DISPLAY_MODE_TAG) == DISPLAY_MODE_TAG;
    }

    /**
     * 清除重复tag和emoji
     */
    public void removeRedundantSpans(Editable editable, TextView textView, String currentText) {
        int start = 0;
        int limit = editable.length();
        // An ImageSpan is dropped when it starts at or past the last index, or ends past the text.
        // It is also dropped when its source text is no longer found starting at its own position.
        // For example, a span at index 4 whose source now first appears at index 9, or not at all
        // (indexOf gives -1), no longer equals 4 and is removed.
        ImageSpan[] imageSpans = editable.getSpans(start, limit, ImageSpan.class);
        for (ImageSpan span : imageSpans) {
            int spanStart = editable.getSpanStart(span);
            if (spanStart > editable.length() - 1 ||
                    editable.getSpanEnd(span) > editable.length() || // 某个Emoji ReplacementSpan start 和 end出现错位
                    span.getSource() != null
                            && currentText.indexOf(span.getSource(), spanStart) != editable.getSpanStart(span)) {//当前位置下同一个imageSpan的source出现下一个的位置，直接删除
                editable.removeSpan(span);
            }
        }

        // Links with an empty source are always removed. Inside an EditText every link is removed,
        // so the mention and tag passes rebuild them on each format.
        SourceURLSpan[] tagURLSpanArr = editable.getSpans(0, editable.length(), SourceURLSpan.class);
        for (SourceURLSpan urlSpan : tagURLSpanArr) {
            if (TextUtils.isEmpty(urlSpan.getSource())) {
                editable.removeSpan(urlSpan);
            } else if (textView instanceof EditText) {
                // 编辑输入需要把bubble和url都清除
                editable.removeSpan(urlSpan);
            }
        }
        // Bubbles are cleared only in an EditText. In a plain TextView they survive, and
        // replaceAtStr and replaceTagStr skip the ranges they cover.
        if (textView instanceof EditText) {
            BubbleHelper.BubbleLayoutSpan[] tags = editable.getSpans(0, editable.length(), BubbleHelper.BubbleLayoutSpan.class);
            for (BubbleHelper.BubbleLayoutSpan tag : tags) {
                editable.removeSpan(tag);
            }
        }
    }

    /**
     * 替换自定义的@用户
     */
    public void replaceAtStr(Editable editable, TextView textView, int start, int limit) {
        // Group 1 of the pattern is used as the displayed name and group 2 as the user id.
        Matcher matcher = getAtMatcher(editable, start, limit);
        try {
            while (matcher.find()) {
                // Matches that overlap an existing bubble or link are left alone, so a mention is
                // never wrapped twice.
                if (editable.getSpans(start + matcher.start(), start + matcher.end(), BubbleHelper.BubbleLayoutSpan.class).length > 0) {
                    //如果这个位置有tag的bubbleSpan，直接跳过
                    continue;
                }
                // 如果这个位置已有urlspan，直接跳过
                if (editable.getSpans(start + matcher.start(), start + matcher.end(), SourceURLSpan.class).length > 0) {
                    continue;
                }
                // 清除干净之前的 EmojiSpan ImageSpan,Replacement
                ReplacementSpan[] imageSpans = editable.getSpans(start + matcher.start(), start + matcher.end(), ReplacementSpan.class);
                // Emoji or other replacement spans inside the mention are removed so the bubble is
                // the only span drawing that range.
                if (imageSpans != null && imageSpans.length > 0) {
                    for (ReplacementSpan span : imageSpans) {
                        editable.removeSpan(span);
                        Log.d("KS", "remove span");
                    }
                }
                String input = matcher.group(); //@...
                String userName = matcher.group(1); //获取@后面的用户昵称
                String userId = matcher.group(2); //获取用户ID
                // Only the id and name come from the text. The user is then JSON-encoded and
                // URL-encoded into the profile link's user query parameter.
                User user = new User(userId, userName, "U", null, null);
                // Bubble colours fall back to DEFAULT_LINK_COLOR when mUserLinkColor is 0. The
                // link span below receives mUserLinkColor unchanged.
                editable.setSpan(BubbleHelper.build(input,
                        mShowUserAlias ? getAliasName(user) : user.getName(),
                        mUserLinkColor != 0 ? mUserLinkColor : DEFAULT_LINK_COLOR,
                        mUserLinkColor != 0 ? mUserLinkColor : DEFAULT_LINK_COLOR),
                        start + matcher.start(), start + matcher.end(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                String json = URLEncoder.encode(GsonHolder.AbTestJsonConverter.toJson(user), "UTF-8");
                String anchorPoint = null;
                if (mAnchorPointFactory != null) {
                    anchorPoint = mAnchorPointFactory.getAnchorPoint(input, user);
                }
                // An anchor point is kept only if it contains the {user_id} placeholder, which is
                // replaced with the user's id. Any other value, including one without the
                // placeholder, becomes null.
                if (anchorPoint != null && anchorPoint.contains("{user_id}")) {
                    anchorPoint = anchorPoint.replace("{user_id}", user.getId());
                } else {
                    anchorPoint = null;
                }
                // INCLUSIVE_EXCLUSIVE means text typed right at the mention's start joins the
                // span, while text typed at its end does not.
                editable.setSpan(mURLSpanFactory.createKwaiURLSpan("ks://profile/" + user.getId() + "?user=" + json,
                        anchorPoint,
                        mShowUserAlias ? getAliasName(user) : user.getName())
                                .overrideStartPendingTransition(AnimRes.slide_in_from_right, AnimRes.placehold_anim)
                                .overrideFinishPendingTransition(AnimRes.placehold_anim, AnimRes.slide_out_to_right)
                                .setSelfAppIntent(true)//如果不是自身App的URLSpan，就不要设置，不然会改变用户的意图
                                .setColor(mUserLinkColor),// Url部分和bubble文字部分颜色不一致
                        start + matcher.start(), start + matcher.end(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // A StyleSpan is added only for a non-normal style, such as bold, so plain
                // mentions carry no extra span.
                if (mUserLinkStyle != Typeface.NORMAL) {
                    editable.setSpan(new StyleSpan(mUserLinkStyle),
                            start + matcher.start(), start + matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (UnsupportedEncodingException uee) {
            // The catch sits outside the while loop, so an encoding failure stops processing of
            // every later mention.
            Log.e("@", "UEE: " + uee.getMessage());
        }
    }

    /**
     * 对有效的emoji进行匹配和替换
     */
    public void replaceEmojiStr(Editable editable, TextView textView, int start, int limit) {
        // Matching runs on a plain copy. Any range that already has a ReplacementSpan, such as an
        // emoji or bubble from an earlier pass, is skipped below.
        StringBuilder sb = new StringBuilder(editable.subSequence(start, start + limit));
        EmojiFinder.EmojiMatcher emojiMatcher = EmojiHelper.matcher(sb.toString());
        while (emojiMatcher.find()) {
            // 先判断，避免一次drawable 多次setSpan的问题
            if (editable.getSpans(start + emojiMatcher.start(), start + emojiMatcher.end(), ReplacementSpan.class).length > 0) {
                Log.d("KS", "skip bubble span");
                continue;
            }
            String emoji = emojiMatcher.group();
            Drawable drawable;
            // The deferred path may return a drawable that is not loaded yet. The other path
            // resolves the image directly.
            if (mDeferredEmojiEnabled) {
                drawable = EmojiHelper.getDeferredOrCachedDrawable(emoji, textView.getResources());
            } else {
                drawable = EmojiHelper.getDrawableSupportSoftBank(emoji, textView.getResources());
            }
            // A null drawable leaves the emoji text shown as plain characters.
            if (null != drawable) {
                TextView view = mEditorRef.get();
                // A Drawable.Callback lets a drawable that loads later ask the view to redraw it.
                if (view != null && drawable instanceof DeferredBitmapDrawable) {
                    Drawable.Callback callback = EmojiHelper.getDeferredDrawableCallback(emoji, view);
                    drawable.setCallback(callback);
                }
                EmojiSpan span = new EmojiSpan(drawable, emoji);

                editable.setSpan(span, start + emojiMatcher.start(), start + emojiMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Log.d("KS", "add emoji span");
            }
        }
    }

    /**
     * 替换tag
     */
    public void replaceTagStr(Editable editable, TextView textView, String currentText) {
        // Cleared first, so tags that disappeared from the text since the last pass are dropped.
        mAllTags.clear();
        List<Extractor.Entity> pairs = getAdjustedTagMatchResult(editable, currentText);
        // SINGLE overwrites the '#' found at index a() with a space. This is a one-for-one
        // replacement, so the text length and every entity index stay the same.
        if (mHashTagDisplayType == HASH_TAG_DISPLAY_TYPE_SINGLE) {
            //把tag末尾的#替换成空格
            for (Extractor.Entity pair : pairs) {
                if (pair.a() < currentText.length()) {
                    if (currentText.charAt(pair.a()) == '#') {
                        editable.replace(pair.a(), pair.a() + 1, " ");//避免替换导致增删字符串
                    }
                }
            }
            // Reloaded so the '#' checks further down see the edited text.
            currentText = editable.toString();//后面匹配的时候需要最新的字符串
        } else if (mHashTagDisplayType == HASH_TAG_DISPLAY_TYPE_TWIN) {
            //如果存在某侧没有加#的孤儿（处于中间的tag忽略），进行填补
            int offset = 0;//editable.replace并不会影响原来的pair的index，但是我们在这个block里面，已经用到了真实的index，所以需要考虑替换操作带来的影响
            // TWIN adds a closing '#' where one is missing. Each insertion shifts the rest of the
            // text right by one, and offset counts those shifts so later entities are moved by the
            // same amount.
            for (int i = 0; i < pairs.size(); i++) {
                Extractor.Entity pair = pairs.get(i);
                Extractor.Entity pair1 = null;//如果偏移的index已经越界了，就直接不处理这个pair了
                // Positions a() are read against currentText, which still holds the text from
                // before this loop's edits. Writes to the editable are shifted by offset.
                if (pair.a() < currentText.length()) {
                    if (currentText.charAt(pair.a()) != '#') {
                        int realA = pair.a() + offset;
                        if (realA < editable.length()) {
                            pair1 = new Extractor.Entity(pair.b() + offset, pair.a() + offset + 1,
                                    pair.d(), pair.c());//改变editable后，要用这个替换原来对应的pair，字符串也延伸了
                            // Replaces the single character before a() with that character plus
                            // '#', growing the text by one. For example, with offset 0 and a() at
                            // 4, the character at index 3, say 'c', becomes "c#" and offset goes
                            // to 1.
                            editable.replace(pair.a() + offset - 1, pair.a() + offset, currentText.charAt(pair.a() - 1) + "#");
                            offset++;
                        }
                    }
                } else if (pair.a() == currentText.length()) {
                    // When a() equals the text length, a closing '#' is appended at the end
                    // instead. This does not raise offset, because nothing follows it.
                    if (currentText.charAt(pair.a() - 1) != '#') {
                        editable.append("#");
                        pair1 = new Extractor.Entity(pair.b() + offset, pair.a() + offset + 1,
                                pair.d(), pair.c());//append了#，字符串也延伸了
                    }//不加offset，因为末尾替换不会影响index
                }
                // Entities that needed no insertion are still shifted by the offset built up from
                // earlier ones.
                if (pair1 == null) {
                    pair1 = new Extractor.Entity(pair.b() + offset, pair.a() + offset,
                            pair.d(), pair.c());
                }
                // The list is updated in place, so the span loop below uses the shifted positions.
                pairs.set(i, pair1);//改变editable后，要用这个替换原来对应的pair
            }
            // The text is reloaded only if an insertion happened. An append alone leaves
            // currentText without the added '#'.
            if (offset > 0) {
                currentText = editable.toString();//后面匹配的时候需要最新的字符串
            }
        }

        // clipPosition ends up as a() of the last entity, including ones skipped as already
        // linked. nearestTagEntityText holds the last entity that was not skipped.
        int clipPosition = 0;
        String nearestTagEntityText = null;
        try {
            for (Extractor.Entity entity : pairs) {
                clipPosition = entity.a();
                boolean inLink = false;
                // 先判断，避免一次drawable 多次setSpan的问题
                if (editable.getSpans(entity.b(), entity.a(), BubbleHelper.BubbleLayoutSpan.class).length > 0) {
                    //如果这个位置有tag的bubbleSpan，直接跳过
                    inLink = true;
                } else if (editable.getSpans(entity.b(), entity.a(), SourceURLSpan.class).length > 0) {
                    //如果这个位置存在一个已存在的tag的urlSpan，直接跳过
                    inLink = true;
                }
                //记录最近的tag
                if (!inLink) {
                    // Tags already inside a bubble or link still move clipPosition but get no new
                    // span.
                    nearestTagEntityText = entity.d();
                } else {
                    continue;
                }

                try {
                    String llsid = "";
                    String photoId = "";
                    String expTag = "";
                    // Without a bound feed, the llsid, photoId and expTag values in the link are
                    // empty strings.
                    if (mBoundFeed != null) {
                        CommonMeta commonMeta = mBoundFeed.get(CommonMeta.class);
                        llsid = com.velbeno.utility.TextUtils.emptyIfNull(commonMeta.mListLoadSequenceID);
                        photoId = mBoundFeed.getId();
                        expTag = commonMeta.mExpTag;
                    }

                    String tag = entity.d();
                    // The tag is trimmed, stripped of every '#' and URL-encoded for the path. rich
                    // defaults to true.
                    String tagUrl = String.format("kwai://tag/topic/%s?rich=%s&llsid=%s&tagSource=%s&photoId=%s&expTag=%s", URLEncoder.encode(tag.trim().replace("#", ""), "UTF-8"), true, llsid, String.valueOf(mTagSource), photoId, expTag);

                    // A matching TagItem replaces the default rich value with its mRich.
                    if (mTags != null) {
                        TagItem t = new TagItem();
                        t.mTag = tag.trim().replace("#", "");
                        int index = mTags.indexOf(t);
                        if (index != -1) {
                            TagItem res = mTags.get(index);
                            tagUrl = String.format("kwai://tag/topic/%s?rich=%s&llsid=%s&tagSource=%s&photoId=%s&expTag=%s", URLEncoder.encode(tag.trim().replace("#", ""), "UTF-8"),
                                    res.mRich, llsid, String.valueOf(mTagSource), photoId, expTag);
                        }
                    }

                    KwaiURLSpan span;
                    StyleSpan styleSpan = null;
                    // When enabled, the span comes from the factory and logs a topic tag click on
                    // the bound feed. When disabled, an anonymous span with an empty onClick gives
                    // only the colour, and no style span is applied.
                    if (mEnableTagWithUrl) {
                        String finalTag = tag;
                        String finalTagName = tag.trim().replace("#", "");
                        // The tag lookup runs at click time, so it uses whatever mTags holds when
                        // the user taps, not what it held during formatting.
                        span = mURLSpanFactory.createKwaiURLSpan(tagUrl, tag).setOnClickListener(view -> {
                            String tagName = finalTagName;
                            int photoCountFinal = 0;
                            if (mTags != null) {
                                TagItem t = new TagItem();
                                t.mTag = finalTag.trim().replace("#", "");
                                int index = mTags.indexOf(t);
                                if (index != -1) {
                                    photoCountFinal = mTags.get(index).mCount;
                                    tagName = mTags.get(index).mTag;
                                }
                            }
                            // A click is logged only when a feed is bound and the stripped tag
                            // name is not empty. photoCount stays 0 when mTags has no match.
                            if (mBoundFeed != null && !TextUtils.isEmpty(finalTagName)) {
                                ClientContent.TagPackage tagPackage = new ClientContent.TagPackage();
                                tagPackage.identity = "";
                                tagPackage.name = com.velbeno.utility.TextUtils.emptyIfNull(tagName);
                                // type 2: 话题
                                tagPackage.type = 2;
                                tagPackage.photoCount = photoCountFinal;

                                Singleton.get(FeedHostService.class).logPhotoTagClickEvent(mBoundFeed, "topic_tag", tagPackage);
                            }
                        }).setSelfAppIntent(true).setColor(mTagLinkColor);
                        if (mTagLinkStyle != Typeface.NORMAL) {
                            styleSpan = new StyleSpan(mTagLinkStyle);
                        }
                    } else {
                        span = new KwaiURLSpan(tagUrl, tag) {
                            @Override
                            public void onClick(@NonNull View widget) {
                            }
                        }.setColor(mTagLinkColor);
                    }
                    span.overrideStartPendingTransition(AnimRes.slide_in_from_right, AnimRes.placehold_anim)
                            .overrideFinishPendingTransition(AnimRes.placehold_anim, AnimRes.slide_out_to_right);
                    // If a '#' directly follows the tag, the span end moves one further to cover
                    // it. This is the closing '#' that TWIN mode may have added.
                    int ss = entity.b();
                    // 如果tag后面紧跟#，span也包含这个#
                    int se = entity.a() < currentText.length() && currentText.charAt(entity.a()) == '#' ? entity.a() + 1 : entity.a();
                    editable.setSpan(span, ss, se,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (styleSpan != null) {
                        editable.setSpan(styleSpan,
                                ss, se,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Reaching this point means the span was set, so the tag is recorded and
                    // onNewTag fires once for each new span.
                    mAllTags.add(tag);
                    Log.d("KS", "add bubble span");
                    if (mListener != null) {
                        mListener.onNewTag(tag);
                    }
                } catch (Throwable e) {
                    // The per-tag catch lets one bad tag be skipped while the rest still get
                    // spans.
                    e.printStackTrace();
                    Log.d("KS", "error on add hash tag");
                }
            }
        } catch (Throwable e) {
            Log.e("@", "UEE: " + e.getMessage());
        }

        String tag;
        boolean tagEnded;

        // Tag input state is only worked out for an EditText. A plain TextView always reports the
        // tag as ended.
        if (textView instanceof EditText) {
            // With no unlinked tag found, a trailing '#' means a tag has just been started, and
            // the listener gets "#" as the tag.
            if (nearestTagEntityText == null) {
                if (!currentText.endsWith("#")) {
                    tag = null;
                    tagEnded = true;
                } else {
                    // update tag mark
                    tag = "#";
                    tagEnded = false;
                }
            } else if (!currentText.endsWith("#") || clipPosition >= currentText.length() - 1) {
                // For example, text "hi #cat", with clipPosition equal to its length 7, reports
                // "#cat", or whatever the entity text is, as still being typed. A trailing '#'
                // placed after an earlier tag reports "#" instead.
                if (!currentText.endsWith("#") && clipPosition == currentText.length()) {
                    // 最近的tag就是匹配到的这个tag
                    tag = nearestTagEntityText;
                    tagEnded = false;
                } else {
                    tag = null;
                    tagEnded = true;
                }
            } else {
                // update tag mark
                tag = "#";
                tagEnded = false;
            }
            //末尾是#加数字时，视为正在输入tag
            Matcher m = INPUTTING_NUM_TAG_PATTERN.matcher(currentText);
            // Only consulted when the tag would otherwise count as ended. For example, text ending
            // in "#42" reports "42" as the tag being typed.
            if (tagEnded && m.find()) {
                tag = m.group().replace("#", "");
                tagEnded = false;
            }
        } else {
            // referencing textview
            tag = null;
            tagEnded = true;
        }

        // notify tag input valid state
        if (tagEnded) {
            // Exactly one of onTagEnded or onTagInputting fires at the end of each replaceTagStr
            // call.
            if (mListener != null) mListener.onTagEnded(editable);
        } else {
            if (mListener != null) mListener.onTagInputting(editable, tag);
        }
    }

    /**
     * Only the TextParser's state is reset. mAllTags and the other fields are kept.
     */
    public void reset() {
        mTextParser.reset();
    }

    public KSTextDisplayHandler setAnchorPointFactory(IAnchorPointFactory anchorPointFactory) {
        mAnchorPointFactory = anchorPointFactory;
        return this;
    }

    public void setDeferredEmojiEnabled(boolean enabled) {
        mDeferredEmojiEnabled = enabled;
    }

    /**
     * Also pushes the nearby-community bit to the TextParser. Because the filter is added or
     * removed here, the full-width '#' filter only follows the tag bit when the mode is changed
     * through this method.
     */
    public KSTextDisplayHandler setDisplayMode(int displayMode) {
        mDisplayMode = displayMode;
        mTextParser.setShowNearCommunity(isShowNearbyCommunity());
        TextView view = mEditorRef.get();
        // The field guards against adding the filter twice. Existing filters are copied in order,
        // null entries are dropped, and the new filter goes last.
        if (isShowTag() && view != null && mReplaceFullWidthSharp == null) {
            List<InputFilter> inputFilterList = new ArrayList<>();
            if (view.getFilters() != null) {
                for (InputFilter inputFilter : view.getFilters()) {
                    if (inputFilter != null) {
                        inputFilterList.add(inputFilter);
                    }
                }
            }
            mReplaceFullWidthSharp = new EmojiEditText.ReplaceFullWidthSharp();
            inputFilterList.add(mReplaceFullWidthSharp);
            InputFilter[] newFilters = new InputFilter[inputFilterList.size()];
            inputFilterList.toArray(newFilters);
            view.setFilters(newFilters);
        } else if (!isShowTag() && view != null && mReplaceFullWidthSharp != null) {
            List<InputFilter> inputFilterList = new ArrayList<>();
            if (view.getFilters() != null) {
                for (InputFilter inputFilter : view.getFilters()) {
                    if (inputFilter != null) {
                        inputFilterList.add(inputFilter);
                    }
                }
            }
            // Only the instance this handler added is removed. The other filters keep their order.
            inputFilterList.remove(mReplaceFullWidthSharp);
            mReplaceFullWidthSharp = null;
            InputFilter[] newFilters = new InputFilter[inputFilterList.size()];
            inputFilterList.toArray(newFilters);
            view.setFilters(newFilters);
        }
        return this;
    }

    public KSTextDisplayHandler setListener(OnTagStateChangedListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Both values feed the tag link query. The bound feed is also what tag clicks are logged
     * against.
     */
    public void setLlsidForTag(BaseFeed baseFeed, int tagSource) {
        mBoundFeed = baseFeed;
        mTagSource = tagSource;
    }

    public KSTextDisplayHandler setNearbyCommunityIcon(Drawable drawable) {
        mTextParser.setNearbyCommunityIcon(drawable);
        return this;
    }

    public KSTextDisplayHandler setNearbyCommunityTextColor(int color) {
        mTextParser.setNearbyCommunityTextColor(color);
        return this;
    }

    public KSTextDisplayHandler setNearbyCommunityTextSize(int size) {
        mTextParser.setNearbyCommunityTextSize(size);
        return this;
    }

    /**
     * Mention text shows this token instead of the name when mShowUserAlias is true.
     */
    public static String getAliasName(@NonNull User user) {
        return UserTokenUtils.getUserToken(user);
    }

    public KSTextDisplayHandler setShowUserAlias(boolean showUserAlias) {
        mShowUserAlias = showUserAlias;
        return this;
    }

    /**
     * Expects one of the HASH_TAG_DISPLAY_TYPE values. Any other value behaves like AUTO.
     */
    public KSTextDisplayHandler setTagHashType(int hashTagDisplayType) {
        mHashTagDisplayType = hashTagDisplayType;
        return this;
    }

    public KSTextDisplayHandler setTagLinkColor(int linkColor) {
        mTagLinkColor = linkColor;
        return this;
    }

    public KSTextDisplayHandler setTagLinkStyle(int style) {
        mTagLinkStyle = style;
        return this;

    }

    /**
     * Stored as passed. Lookups during formatting and on later clicks read this list.
     */
    public void setTags(List<TagItem> tags) {
        mTags = tags;
    }

    public KSTextDisplayHandler setUserLinkColor(int linkColor) {
        mUserLinkColor = linkColor;
        return this;
    }

    public KSTextDisplayHandler setUserLinkStyle(int style) {
        mUserLinkStyle = style;
        return this;
    }

    /**
     * Receives the matched mention text and the user built from it. The returned string is used
     * only when it contains {user_id}.
     */
    public interface IAnchorPointFactory {
        String getAnchorPoint(String url, User user);
    }

    public interface OnTagStateChangedListener {

        /**
         * 新的tag被识别并加上span时回调
         */
        void onNewTag(String text);

        void onTagEnded(Editable editable);

        /**
         * correspondingTag is "#" for a bare '#', the matched entity text, or the digits of a
         * trailing "#<number>".
         */
        void onTagInputting(Editable editable, String correspondingTag);
    }
}
