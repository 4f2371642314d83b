package com.velbeno.gifshow.music.utils;

import android.text.TextUtils;

import com.velbeno.gifshow.model.Lyrics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads timed lyrics: one line each as "[start,duration]text", times in milliseconds, where the text
 * may hold per-word timings "<start,duration,0>" that are dropped. Other lines ("[ti:...]") are skipped.
 */
public class TrcxParser {
    private static final Pattern LINE = Pattern.compile("^\\[(\\d+),(\\d+)\\](.*)$");
    private static final Pattern WORD_TIME = Pattern.compile("<[^>]*>");

    public Lyrics parse(String content) {
        Lyrics lyrics = new Lyrics();
        if (TextUtils.isEmpty(content)) {
            return lyrics;
        }
        for (String row : content.split("\\r?\\n")) {
            Matcher matcher = LINE.matcher(row.trim());
            if (!matcher.matches()) {
                continue;
            }
            Lyrics.Line line = new Lyrics.Line();
            line.mStart = Integer.parseInt(matcher.group(1));
            line.mDuration = Integer.parseInt(matcher.group(2));
            line.mText = WORD_TIME.matcher(matcher.group(3)).replaceAll("");
            lyrics.mLines.add(line);
        }
        return lyrics;
    }
}
