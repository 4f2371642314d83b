/*
 * Copies a lyrics model into the lyrics widget's line objects, field by field. convert2LyricsLine
 * builds one LyricsLine per model line and uses convert2LyricsLineMeta for each line's timing
 * metadata. Both methods return a new list and never null.
 */
package com.velbeno.gifshow.detail.presenter.lyric;

import com.kwai.library.widget.specific.lyrics.LyricsLine;
import com.velbeno.gifshow.model.Lyrics;

import java.util.ArrayList;
import java.util.List;

public class LyricConvertor {
    /**
     * A null lyrics object, a null line list or an empty line list each give an empty list, so
     * callers can iterate without a check.
     */
    public static List<LyricsLine> convert2LyricsLine(Lyrics lyrics) {
        List<LyricsLine> lines = new ArrayList<>();
        if (lyrics != null && lyrics.mLines != null && !lyrics.mLines.isEmpty()) {
            for (Lyrics.Line l : lyrics.mLines) {
                LyricsLine lyricsLine = new LyricsLine();
                lyricsLine.start = l.mStart;
                lyricsLine.duration = l.mDuration;
                lyricsLine.text = l.mText;
                lyricsLine.meta = convert2LyricsLineMeta(l.mMeta);
                lines.add(lyricsLine);
            }
        }
        return lines;
    }

    public static List<LyricsLine.Meta> convert2LyricsLineMeta(List<Lyrics.Meta> metaList) {
        List<LyricsLine.Meta> result = new ArrayList<>();
        // A null meta list becomes an empty list, so every converted line gets a non-null meta.
        if (metaList != null && !metaList.isEmpty()) {
            for (Lyrics.Meta m : metaList) {
                LyricsLine.Meta metaLine = new LyricsLine.Meta();
                metaLine.mDuration = m.mDuration;
                metaLine.mStart = m.mStart;
                metaLine.mStartTextIndex = m.mStartTextIndex;
                result.add(metaLine);
            }
        }
        return result;
    }
}
