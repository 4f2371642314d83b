/*
 * Finds hashtags in a SpannableStringBuilder, edits the text around them in place, and either
 * attaches spans from a TextHashTagSpanBuilder or, through removeAllTag, deletes them.
 * replaceTagStr runs extract, then format, then span: the extractor's entities, minus those
 * already under a CharacterStyle span, go to a formatter. The formatter adds closing '#'
 * characters, or cuts long names and pads them with spaces, and writes shifted offsets back into
 * the entity list so the spans land on the edited text. The builder and display type must be set
 * before replaceTagStr runs.
 */
package com.velbeno.gifshow.label.tag.hashtag;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import com.gifshow.twitter.widget.Extractor;
import com.velbeno.gifshow.label.tag.span.ColorClickableSpan;
import com.velbeno.gifshow.plugin.impl.childlock.ChildLockUtil;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class TextHashTagHandler {
    /**
     * In replaceTagStr, AUTO leaves the text as written, SINGLE turns a symbol right after a tag
     * into a space, and TWIN makes sure a closing '#' follows each tag.
     */
    public static final int HASH_TAG_DISPLAY_TYPE_AUTO = 0;
    public static final int HASH_TAG_DISPLAY_TYPE_SINGLE =  1;
    public static final int HASH_TAG_DISPLAY_TYPE_TWIN = 2;

    /**
     * Longer names are cut by formatNewTagStr; ENABLE_DETAIL_PAGE_NEW_HASH_TAG is the experiment
     * key read by DefaultTextHashTagSpanBuilder.setNeedNewHashTag.
     */
    public static final int TAG_MAX_LENGTH = 12;
    public static final String TAG_OMIT = "... ";
    public static final String ENABLE_DETAIL_PAGE_NEW_HASH_TAG = "enableDetailPageNewHashtag";

    public Extractor mExtractor = new Extractor();
    public TextHashTagSpanBuilder mTagSpanBuilder;

    public int mHashTagDisplayType = HASH_TAG_DISPLAY_TYPE_AUTO; // default
    public boolean mEnableNewHashTag;

    public TextHashTagHandler setTagSpanBuilder(TextHashTagSpanBuilder builder) {
        mTagSpanBuilder = builder;
        return this;
    }

    public TextHashTagHandler setTagHashType(int hashTagDisplayType) {
        mHashTagDisplayType = hashTagDisplayType;
        return this;
    }

    public void setNeedNewHashTag(boolean enable) {
        mEnableNewHashTag = enable;
    }

    public void replaceTagStr(SpannableStringBuilder ssb) {
        // When the child-lock check returns false, the text is left unchanged and no spans are
        // built.
        if (!ChildLockUtil.getPublishEnableWithChildLock()) {
            return;
        }
        List<Extractor.Entity> entities = getAdjustedTagMatchResult(ssb);
        // Both formatters edit ssb and overwrite entity offsets, so the span pass must come after
        // them.
        if (mEnableNewHashTag) {
            formatNewTagStr(ssb, entities);
        } else {
            formatTagStr(ssb, entities);
        }
        replaceTagStr(ssb, entities);
    }

    private List<Extractor.Entity> getAdjustedTagMatchResult(Spanned spanned) {
        List<Extractor.Entity> entities = mExtractor.extractHashtagsWithIndices(spanned.toString());
        // Entries are removed from a copy, so iterating the extractor's list while removing is
        // allowed; any tag overlapping an existing CharacterStyle span is dropped.
        List<Extractor.Entity> adjustedTagEntities = new ArrayList<>(entities);
        for (Extractor.Entity entity : entities) {
            CharacterStyle[] externalSpans = spanned.getSpans(entity.getStart(), entity.getEnd(), CharacterStyle.class);
        if (externalSpans != null && externalSpans.length > 0) {
                adjustedTagEntities.remove(entity);
            }
        }
        return adjustedTagEntities;
    }

    public void removeAllTag(SpannableStringBuilder ssb) {
        List<Extractor.Entity> entities = getAdjustedTagMatchResult(ssb);
        // Formatting first puts the text into the shape the chosen removal expects, such as a
        // closing '#' in TWIN mode.
        formatTagStr(ssb, entities);
        if (mHashTagDisplayType == HASH_TAG_DISPLAY_TYPE_SINGLE) {
            for (Extractor.Entity entity : entities) {
                removeSingleHashTag(ssb, entity);
            }
        }else if (mHashTagDisplayType == HASH_TAG_DISPLAY_TYPE_TWIN) {
            for (Extractor.Entity entity : entities) {
                removeTwinHashTag(ssb, entity);
            }
        } else {
            for (Extractor.Entity entity : entities) {
                // Finds the first occurrence of the value that a symbol precedes. A match at index 0
                // has no symbol before it, so it is skipped.
                int start = TextUtils.indexOf(ssb, entity.getValue());
                while (start == 0 || (start > 0 && !isTagSymbol(ssb, start - 1))) {
                    start = TextUtils.indexOf(ssb, entity.getValue(), start + 1);
                }
                // If no occurrence is preceded by a symbol, indexOf ends at -1 and the tag is
                // skipped; otherwise a symbol right after the name picks twin removal.
                if (start > 0 && isTagSymbol(ssb, start - 1)) {
                    boolean hasSymTail = entity.getValue().length() + start < ssb.length() && isTagSymbol(ssb, start + entity.getValue().length());
                    if (hasSymTail) {
                        removeTwinHashTag(ssb, entity);
                    } else {
                        removeSingleHashTag(ssb, entity);
                    }
                }
            }
        }
    }

    public void removeSingleHashTag(SpannableStringBuilder ssb, Extractor.Entity entity) {
        // Both the ASCII '#' and the fullwidth '＃' forms are removed.
        removeTagWithoutTail(ssb, "#" + entity.getValue());
        removeTagWithoutTail(ssb, "\uFF03" + entity.getValue());
    }

    private void removeTagWithoutTail(SpannableStringBuilder ssb, String target) {
        int start = TextUtils.indexOf(ssb, target);
        while (start >= 0) {
            int end = start + target.length();
            // An occurrence followed by a letter, digit or '_' is part of a longer tag and is
            // kept. Example: target "#cat" in "#cats #cat!" removes only the second, giving "#cats
            // !".
            if (end < ssb.length() && (Character.isLetterOrDigit(ssb.charAt(end)) || ssb.charAt(end) == '_')) {
                start = TextUtils.indexOf(ssb, target, end);
            } else {
                ssb.delete(start, end);
                // Searching again from start works because the deletion shifted the following text
                // left onto it.
                start = TextUtils.indexOf(ssb, target, start);
            }
        }
    }

    public void removeTwinHashTag(SpannableStringBuilder ssb, Extractor.Entity entity) {
        // Removes all four pairings of ASCII and fullwidth opening and closing symbols, e.g.
        // "#cat#" and "＃cat#".
        replace(ssb, "#" + entity.getValue() + "#", "");
        replace(ssb, "\uFF03" + entity.getValue() + "\uFF03", "");
        replace(ssb, "#" + entity.getValue() + "\uFF03", "");
        replace(ssb, "\uFF03" + entity.getValue() + "#", "");
    }

    public SpannableStringBuilder replace(SpannableStringBuilder ssb, String target, CharSequence replacement) {
        int start = TextUtils.indexOf(ssb, target);
        if (start >= 0) {
            // Marks the first match with the target string as its span object, reads the range
            // back, replaces it, and recurses until no match is left, one call level per match.
            ssb.setSpan(target, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int realStart = ssb.getSpanStart(target);
            int realEnd = ssb.getSpanEnd(target);
            if (realStart >= 0) {
                ssb.replace(realStart, realEnd, replacement);
            }
            replace(ssb, target, replacement);
        }
        return ssb;
    }

    public void formatTagStr(SpannableStringBuilder ssb, List<Extractor.Entity> entities) {
        if (mHashTagDisplayType == HASH_TAG_DISPLAY_TYPE_SINGLE) {
            for (Extractor.Entity entity : entities) {
                // One character is replaced by one, so the entity offsets stay valid; "#cat#dog"
                // becomes "#cat dog".
                if (entity.getEnd() < ssb.length() && isTagSymbol(ssb, entity.getEnd())) {
                    ssb.replace(entity.getEnd(), entity.getEnd() + 1, " ");
                }
            }
        } else if (mHashTagDisplayType == HASH_TAG_DISPLAY_TYPE_TWIN) {
            int spacedHashTagCount = 0;
            for (int i = 0; i < entities.size(); i++) {
                Extractor.Entity entity = entities.get(i);
                Extractor.Entity newEntity = null;
                // Offsets are shifted by the number of '#' already inserted. Example: "#cat hi"
                // with entity [0,4): the space at 4 is not a symbol, so the text becomes "#cat#
                // hi" and the entity grows to [0,5), closing '#' included.
                if (entity.getEnd() + spacedHashTagCount < ssb.length() && !isTagSymbol(ssb, entity.getEnd() + spacedHashTagCount)) {
                    newEntity = new Extractor.Entity(entity.getStart() + spacedHashTagCount, entity.getEnd() + spacedHashTagCount + 1, entity.getValue(), entity.getType());
                    ssb.replace(entity.getEnd() + spacedHashTagCount - 1, entity.getEnd() + spacedHashTagCount, ssb.charAt(entity.getEnd() + spacedHashTagCount - 1) + "#");
                    spacedHashTagCount++;
                } else if (entity.getEnd() + spacedHashTagCount == ssb.length() && !isTagSymbol(ssb, entity.getEnd() + spacedHashTagCount - 1)) {
                    ssb.append("#");
                    newEntity = new Extractor.Entity(entity.getStart() + spacedHashTagCount, entity.getEnd() + spacedHashTagCount + 1, entity.getValue(), entity.getType());
                }
                if (newEntity == null) {
                    newEntity = new Extractor.Entity(entity.getStart() + spacedHashTagCount, entity.getEnd() + spacedHashTagCount, entity.getValue(), entity.getType());
                }
                entities.set(i, newEntity);
            }
        }
    }

    private void formatNewTagStr(SpannableStringBuilder ssb, List<Extractor.Entity> entities) {
        int spaceCount = 0;
        for (int i = 0; i < entities.size(); i++) {
            Extractor.Entity entity = entities.get(i);
            Extractor.Entity newEntity = entity;
            if (entity.getValue().length() > TAG_MAX_LENGTH) {
                // Keeps the first TAG_MAX_LENGTH + 1 characters of the entity. Example: entity
                // [0,21) in 30 characters: range [13,22), with the following character, becomes
                // "... ", the entity becomes [0,16), and spaceCount becomes -5. A later tag at 25
                // therefore moves to 20.
                int replaceFrom = entity.getStart() + TAG_MAX_LENGTH + spaceCount + 1;
                int replaceTo = entity.getEnd() + spaceCount;
                if (replaceTo <= ssb.length()) {
                    // At the end of the text there is no following character to swallow.
                    int extra = replaceTo == ssb.length() ? 0 : 1;
                    ssb.replace(replaceFrom, replaceTo + extra, TAG_OMIT);
                    int newEntityStart = entity.getStart() + spaceCount;
                    int newEntityEnd = newEntityStart + TAG_MAX_LENGTH + TAG_OMIT.length();
                    newEntity = new Extractor.Entity(newEntityStart, newEntityEnd, entity.getValue(), entity.getType());
                    spaceCount = newEntityEnd - entity.getEnd();
                }
            } else {
                int newEntityStart = entity.getStart() + spaceCount;
                int newEntityEnd = entity.getEnd() + spaceCount;
                // Short tags get a space after them unless one is already there; each insert moves
                // later tags right by one.
                if (!isSpace(ssb, newEntityEnd)) {
                    ssb.insert(newEntityEnd, " ");
                    newEntityEnd++;
                    spaceCount++;
                }
                newEntity = new Extractor.Entity(newEntityStart, newEntityEnd, entity.getValue(), entity.getType());
            }
            entities.set(i, newEntity);
        }
    }

    @NonNull
    private void replaceTagStr(SpannableStringBuilder ssb, List<Extractor.Entity> entities) {
        try {
            for (Extractor.Entity entity : entities) {
                // Skips ranges that already carry a clickable span.
                if (ssb.getSpans(entity.getStart(), entity.getEnd(), ColorClickableSpan.class).length > 0) {
                    continue;
                }
                String name = entity.getValue();
                try {
                    // The builder gets the trimmed name with every symbol removed as its display
                    // name, and the untouched value as the original name; a name made only of
                    // symbols is skipped.
                    String rawName = replaceTagSymbol(name.trim(), "");
                    if (com.velbeno.utility.TextUtils.isEmpty(rawName)) {
                        continue;
                    }

                    List<Object> spanList = mTagSpanBuilder.buildTagSpanList(rawName, name);

                    for (Object span : spanList) {
                        if (span == null) {
                            continue;
                        }
                        // A closing symbol right after the entity is included in the span.
                        if (entity.getEnd() < ssb.length() && isTagSymbol(ssb, entity.getEnd())) {
                            ssb.setSpan(span, entity.getStart(), entity.getEnd() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            ssb.setSpan(span, entity.getStart(), entity.getEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    Log.d("KS", "error on add hash tag");
                }
            }
        } catch (Throwable t) {
            Log.e("@", "UEE: " + t.getMessage());
        }
    }

    public static boolean isTagSymbol(@NonNull Spanned text, int index) {
        return text.charAt(index) == '#' || text.charAt(index) == '\uFF03';
    }

    public static boolean isSpace(@NonNull CharSequence text, int index) {
        // An index past the end counts as a space, so a tag ending the text gets no trailing
        // space.
        return index >= text.length() || (text.charAt(index) == ' ' || text.charAt(index) == ' ');
    }

    public static String replaceTagSymbol(@NonNull String text, @NonNull CharSequence replacement) {
        return text.replace("#", replacement).replace("\uFF03", replacement);
    }
}
