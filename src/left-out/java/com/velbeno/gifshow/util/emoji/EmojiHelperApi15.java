/*
 * Turns emoji characters in text into image spans backed by PNG files, and lists the available
 * emoji for a picker. Each emoji is named by the hex form of its UTF-16 chars. That name is
 * checked against EmojiHelper.EMOJI_NAMES, which checkAndInitEmojiNames fills from an order file
 * in the app assets or in an unzipped directory. The PNG is read from the assets first and from
 * that directory second, and decoded bitmaps go into a shared static cache keyed by the name. The
 * update methods walk the text with an EmojiFinder matcher and attach an EmojiSpan to each match
 * whose name is known.
 */
package com.velbeno.gifshow.util.emoji;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.kwai.plugin.dva.split.SplitAssetHelper;
import com.velbeno.gifshow.util.AssetUtils;
import com.velbeno.utility.CloseableUtil;
import com.velbeno.utility.DeferredBitmapDrawable;
import com.velbeno.utility.DeferredDrawableCallback;
import com.velbeno.utility.LocaleUSUtil;
import com.velbeno.utility.R;
import com.velbeno.utility.io.IOUtils;
import com.velbeno.utility.singleton.Singleton;

import app.cache.dir.AppDirManager;
import common.utility.app.context.AppContextHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EmojiHelperApi15 {
    public static final String ASSETS_EMOJIS = "emoji/";
    public static final String FILE_EMOJI_ORDER = "emoji_order.txt";
    /**
     * Shared by every lookup method here and keyed by hex emoji name such as "0x00A9"; deferred
     * drawables fill it when their bitmap is first requested.
     */
    public static final Map<String, Bitmap> sEmojiBitmapCache = new ConcurrentHashMap<>();
    /**
     * Holds one DeferredDrawableCallback per file name; see getDeferredDrawableCallback.
     */
    public static HashMap<String, DeferredDrawableCallback> sDeferredCallbackCache = new HashMap<>();

    public static void checkAndInitEmojiNames() {
        try {
            // Each count subtracts one for emoji_order.txt itself, so names are reloaded from the
            // directory only when it holds more entries than names already loaded; e.g. 101
            // entries and 100 names skips the reload, while 102 entries triggers it.
            if ((new File(getUnzipDir() + FILE_EMOJI_ORDER)).exists() && (EmojiHelper.EMOJI_NAMES.size() < ((new File(getUnzipDir())).list().length - 1))) {
                initEmojiNamesFromResourceDir();
            } else if (!((new File(getUnzipDir() + FILE_EMOJI_ORDER)).exists())
                    && (EmojiHelper.EMOJI_NAMES.size() != ((AssetUtils.list(AppContextHolder.get().getAppContext(), ASSETS_EMOJIS)).length - 1))) {
                initEmojiNamesFromAssets();
            }
        } catch (IOException e) {
            // A failed asset listing leaves EMOJI_NAMES as it was.
            e.printStackTrace();
        }
    }

    /**
     * Left-pads with zeros to at least four chars, e.g. "A9" becomes "00A9"; input of four or more
     * chars is returned as is.
     */
    public static String formatHexString(String origin) {
        if (origin.length() >= 4) {
            return origin;
        }
        StringBuilder sb = new StringBuilder(origin);
        while (sb.length() < 4) {
            sb.insert(0, "0");
        }
        return sb.toString();
    }

    public static Bitmap getBitmapFromFile(String fileName) {
        InputStream inputStream = null;
        try {
            // Assets first, then the unzipped resource dir
            try {
                inputStream = SplitAssetHelper.open(AppContextHolder.get().getAppContext().getAssets(), (EmojiHelperApi15.ASSETS_EMOJIS + fileName) + ".png");
            } catch (IOException ex) {
                // Any IOException from the asset open, a missing file included, falls through to
                // <unzip dir>/<name>.png; if that file is missing too, its FileNotFoundException
                // is caught below.
                inputStream = new FileInputStream((getUnzipDir() + fileName) + ".png");
            }
            // decodeStream returns null for data it cannot decode, so callers see null both here
            // and on the IOException path.
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including a null stream when both opens failed.
            CloseableUtil.closeQuietly(inputStream);
        }
    }

    /**
     * Returns the one callback stored for fileName, creating it on first use, and rebinds it to
     * hostView on every call, so it holds the view from the latest call.
     */
    public static DeferredDrawableCallback getDeferredDrawableCallback(String fileName, View hostView) {
        DeferredDrawableCallback cb = sDeferredCallbackCache.get(fileName);
        if (cb == null) {
            cb = new DeferredDrawableCallback();
            sDeferredCallbackCache.put(fileName, cb);
        }
        cb.setHostView(hostView);
        return cb;
    }

    public static Drawable getDeferredOrCachedDrawable(final String src, final Resources resources) {
        // A char found in SOFTBANK_TO_UNICODE_MAP is swapped for its mapped form before hex
        // conversion; unmapped input is converted as given.
        String _src = EmojiConstant.SOFTBANK_TO_UNICODE_MAP.get(src);
        _src = utf16ToHexString(_src != null ? _src : src);

        // Only names loaded by checkAndInitEmojiNames get an image; anything else returns null so
        // the caller leaves that text alone.
        if (!EmojiHelper.EMOJI_NAMES.contains(_src)) {
            return null;
        }

        final String emojiFileName = _src;

        // Before the first load the bitmap is fetched only when the drawable asks for it; once
        // cached, a plain BitmapDrawable is returned at once.
        if (!sEmojiBitmapCache.containsKey(emojiFileName)) {
            return new DeferredBitmapDrawable() {
                @Override
                public Bitmap onRequestBitmap() {
                    Bitmap bitmap = sEmojiBitmapCache.get(emojiFileName);
                    if (bitmap != null) {
                        return bitmap;
                    }

                    bitmap = getBitmapFromFile(emojiFileName);
                    if (bitmap == null) {
                        // A 1x1 blank bitmap takes the place of a failed load and is cached as
                        // well, so this path does not retry that name.
                        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    }

                    sEmojiBitmapCache.put(emojiFileName, bitmap);
                    return bitmap;
                }

            };
        }

        return new BitmapDrawable(sEmojiBitmapCache.get(emojiFileName));
    }

    /**
     * Same asset-then-directory lookup as getBitmapFromFile, but it wraps the result with the
     * given resources and bypasses the bitmap cache, so each call decodes the file again.
     */
    public static Drawable getDrawableFromFile(String fileName, Resources resources) {
        InputStream inputStream = null;
        try {
            // Assets first, then the unzipped resource dir
            try {
                inputStream = SplitAssetHelper.open(AppContextHolder.get().getAppContext().getAssets(), (EmojiHelperApi15.ASSETS_EMOJIS + fileName) + ".png");
            } catch (IOException ex) {
                inputStream = new FileInputStream((getUnzipDir() + fileName) + ".png");
            }
            return new BitmapDrawable(resources, BitmapFactory.decodeStream(inputStream));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            CloseableUtil.closeQuietly(inputStream);
        }
    }

    /**
     * Eager form of getDeferredOrCachedDrawable: the bitmap is loaded now, and on failure a 1x1
     * placeholder is returned without being cached, so a later call tries the file again.
     */
    public static Drawable getDrawableSupportSoftBank(final String src, final Resources resources) {
        String _src = EmojiConstant.SOFTBANK_TO_UNICODE_MAP.get(src);
        _src = utf16ToHexString(_src != null ? _src : src);

        if (!EmojiHelper.EMOJI_NAMES.contains(_src)) {
            return null;
        }

        final String emojiFileName = _src;

        Bitmap bitmap = sEmojiBitmapCache.get(emojiFileName);
        if (bitmap == null) {
            bitmap = getBitmapFromFile(emojiFileName);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                sEmojiBitmapCache.put(emojiFileName, bitmap);
            }
        }

        return new BitmapDrawable(bitmap);
    }

    /**
     * Same lookup and caching as getDrawableSupportSoftBank but returns the bitmap itself; null
     * only when the name is unknown.
     */
    public static Bitmap getEmojiBitmap(String src) {
        String _src = EmojiConstant.SOFTBANK_TO_UNICODE_MAP.get(src);
        _src = utf16ToHexString(_src != null ? _src : src);

        if (!EmojiHelper.EMOJI_NAMES.contains(_src)) {
            return null;
        }

        final String emojiFileName = _src;

        Bitmap bitmap = sEmojiBitmapCache.get(emojiFileName);
        if (bitmap == null) {
            bitmap = getBitmapFromFile(emojiFileName);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                sEmojiBitmapCache.put(emojiFileName, bitmap);
            }
        }

        return bitmap;
    }

    /**
     * Ends with a separator, so callers append file names directly, e.g. getUnzipDir() +
     * "emoji_order.txt".
     */
    public static String getUnzipDir() {
        return Singleton.get(AppDirManager.class).getGdataDirCompat() + File.separator + ".emoji" + File.separator;
    }

    /**
     * Replaces the whole name list with the lines of the asset order file, in file order.
     */
    public static void initEmojiNamesFromAssets() {
        List<String> lines = IOUtils.readLinesFromAssets("emoji/emoji_order.txt");
        EmojiHelper.EMOJI_NAMES.clear();
        EmojiHelper.EMOJI_NAMES.addAll(lines);
    }

    public static void initEmojiNamesFromResourceDir() {
        final List<String> emojiOrders = IOUtils.read2List(new File(getUnzipDir() + FILE_EMOJI_ORDER));
        // An empty order file leaves the current names untouched.
        if (emojiOrders.isEmpty()) {
            return;
        }
        final List<String> unKnownEmojiNames = new ArrayList<String>();
        // Collect png names that are not listed in the order file
        new File(getUnzipDir()).list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                if (filename.endsWith(".png")) {
                    String simpleName = filename.replace(".png", "");
                    if (!emojiOrders.contains(simpleName)) {
                        unKnownEmojiNames.add(simpleName);
                    }
                }
                // The filter always rejects, so list() returns nothing; it is called only to visit
                // each file name.
                return false;
            }
        });
        // PNGs missing from the order file go after the ordered names, in directory listing order.
        emojiOrders.addAll(unKnownEmojiNames);
        EmojiHelper.EMOJI_NAMES.clear();
        EmojiHelper.EMOJI_NAMES.addAll(emojiOrders);
    }

    /**
     * Eager, whole-text form of update: every emoji with a known name gets an EmojiSpan over its
     * bitmap at once, with no resources or range needed.
     */
    public static CharSequence simpleUpdate(CharSequence charSequence) {
        if (charSequence == null || charSequence.length() == 0) {
            return charSequence;
        }
        Spannable spannable = null;
        boolean[] isSpan = null;
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            ReplacementSpan[] spans = spanned.getSpans(0, charSequence.length(), ReplacementSpan.class);
            if (spans != null && spans.length > 0) {
                // One flag per char marks text under an existing ReplacementSpan so a match
                // starting there is not wrapped twice; only the match's start position is checked.
                isSpan = new boolean[charSequence.length()];
                for (ReplacementSpan span : spans) {
                    for (int i = spanned.getSpanStart(span); i < spanned.getSpanEnd(span); i++) {
                        isSpan[i] = true;
                    }
                }
            }
        }
        EmojiFinder.EmojiMatcher matcher = EmojiHelper.matcher(charSequence.toString());
        while (matcher.find()) {
            if (!(isSpan != null && isSpan[matcher.start()])) {
                String emoji = matcher.group();
                Bitmap emojiBitmap = getEmojiBitmap(emoji);
                if (emojiBitmap != null) {
                    // A copy is made only at the first emoji that has an image; Spannable input is
                    // changed in place, and text with no such emoji comes back as the same object.
                    if (spannable == null) {
                        if (charSequence instanceof Spannable) {
                            spannable = (Spannable) charSequence;
                        } else {
                            spannable = new SpannableString(charSequence);
                        }
                    }
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is
                    // not pulled into the span.
                    spannable.setSpan(new EmojiSpan(new BitmapDrawable(emojiBitmap), emoji), matcher.start(), matcher.end(), 33);
                }
            }
        }
        return spannable != null ? spannable : charSequence;
    }

    public static CharSequence update(Resources resources, CharSequence charSequence) {
        if (charSequence == null) {
            return null;
        }
        // A null input stays null; otherwise the whole text is the range.
        return update(resources, charSequence, 0, charSequence.length());
    }

    /**
     * Each UTF-16 char becomes "0x" plus four upper-case hex digits, e.g. "A" gives "0x0041" and a
     * surrogate pair gives two groups such as "0xD83D0xDE00"; EMOJI_NAMES entries are compared in
     * this form.
     */
    public static String utf16ToHexString(String utf16) {
        char[] chars = utf16.toCharArray();
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < utf16.length(); i++) {
            hex.append("0x" + formatHexString(LocaleUSUtil.toUpperCase(Integer.toHexString(chars[i]))));
        }
        return hex.toString();
    }

    /**
     * Like simpleUpdate but limited to [start, end): a match is wrapped only if it lies wholly
     * inside the range, and drawables come from getDeferredOrCachedDrawable, so uncached images
     * load when first drawn. Null resources, empty text or an empty range return the input
     * unchanged.
     */
    public static CharSequence update(Resources resources, CharSequence charSequence, int start, int end) {
        if (charSequence == null || charSequence.length() == 0 || resources == null || start >= end) {
            return charSequence;
        }

        Spannable spannable = null;
        boolean[] isSpan = null;
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            // Only spans overlapping the range are collected, which suffices because matches
            // outside it are skipped anyway.
            ReplacementSpan[] spans = spanned.getSpans(start, end, ReplacementSpan.class);
            if (spans != null && spans.length > 0) {
                isSpan = new boolean[charSequence.length()];
                for (ReplacementSpan span : spans) {
                    for (int i = spanned.getSpanStart(span); i < spanned.getSpanEnd(span); i++) {
                        isSpan[i] = true;
                    }
                }
            }
        }

        // The matcher scans the whole string; the range check below filters its results.
        EmojiFinder.EmojiMatcher matcher = EmojiHelper.matcher(charSequence.toString());
        while (matcher.find()) {
            if (!(isSpan != null && isSpan[matcher.start()]
                    || matcher.start() < start
                    || matcher.end() > end)) {
                String emoji = matcher.group();
                Drawable emojiDrawable = getDeferredOrCachedDrawable(emoji, resources);
                if (emojiDrawable != null) {
                    if (spannable == null) {
                        if (charSequence instanceof Spannable) {
                            spannable = (Spannable) charSequence;
                        } else {
                            spannable = new SpannableString(charSequence);
                        }
                    }
                    spannable.setSpan(new EmojiSpan(emojiDrawable, emoji), matcher.start(), matcher.end(), 33);
                }
            }
        }
        return spannable != null ? spannable : charSequence;
    }

    /**
     * Adapter over a snapshot of the emoji names taken at construction; later changes to
     * EMOJI_NAMES do not reach it.
     */
    public static class EmojiAdapter extends BaseAdapter {
        public final List<String> mEmojiNames = new ArrayList<>();

        public EmojiAdapter() {
            EmojiHelperApi15.checkAndInitEmojiNames();
            mEmojiNames.addAll(EmojiHelper.EMOJI_NAMES);
        }

        @Override
        public int getCount() {
            return mEmojiNames.size();
        }

        @Override
        public String getItem(int i) {
            try {
                // Turns the hex name back into emoji text; any failure yields null.
                return EmojiHelper.hexStringToUtf16(mEmojiNames.get(i));
            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            if (view == null) {
                // The root of list_item_emoji is cast to ImageView below, so it must be one.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_emoji, parent, false);
            }

            // Reads and decodes the PNG again on every bind, since no bitmap cache is used here.
            Drawable emojiDrawable = EmojiHelperApi15.getDrawableFromFile(mEmojiNames.get(i), AppContextHolder.get().getAppContext().getResources());
            ((ImageView) view).setImageDrawable(emojiDrawable);
            return view;
        }
    }
}
