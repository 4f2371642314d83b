/*
 * Provides cached regular expressions that classify file names or paths by extension as audio,
 * image, local music, movie or video. Each getter compiles its pattern on the first call, stores
 * it in a public static field and returns that same instance afterwards.
 */
package com.velbeno.gifshow.util;

import java.util.regex.Pattern;

public class PatternUtil {
    public static Pattern sAudioPattern;
    public static Pattern sImagePattern;
    public static Pattern sImagePatternWithOutHeif;
    public static Pattern sLocalMusicPattern;
    public static Pattern sMoviePattern;
    public static Pattern sVideoPattern;

    public static Pattern getAudioPattern() {
        if (sAudioPattern == null) {
            // Flag 2 is Pattern.CASE_INSENSITIVE, so "SONG.MP3" matches too. The leading .* and
            // the trailing $ require the text to end with a dot and the extension.
            sAudioPattern = Pattern.compile(".*\\.(mp3)$", 2);
        }
        return sAudioPattern;
    }

    public static Pattern getImagePattern() {
        if (sImagePattern == null) {
            sImagePattern = Pattern.compile(".*\\.(jpe?g|png|gif|bmp|heif|heic|webp)$", 2);
        }
        return sImagePattern;
    }

    public static Pattern getImagePatternWithoutHeif() {
        if (sImagePatternWithOutHeif == null) {
            sImagePatternWithOutHeif = Pattern.compile(".*\\.(jpe?g|png|gif|bmp|webp)$", 2);
        }
        return sImagePatternWithOutHeif;
    }

    public static Pattern getLocalMusicPattern() {
        if (sLocalMusicPattern == null) {
            sLocalMusicPattern = Pattern.compile(".*\\.(mp3|m4a|ADIF|ADTS|AAC)$", 2);
        }
        return sLocalMusicPattern;
    }

    public static Pattern getMoviePattern() {
        if (sMoviePattern == null) {
            // gif also matches the image patterns, and mp4 and jif also match the video pattern,
            // so one name can fall into several categories.
            sMoviePattern = Pattern.compile(".*\\.(mp4|jif|gif)$", 2);
        }
        return sMoviePattern;
    }

    public static Pattern getVideoPattern() {
        if (sVideoPattern == null) {
            sVideoPattern = Pattern.compile(".*\\.(asf|avi|avs|flv|m4v|mkv|mov|mp4|3gp|mpeg|wav|wmv|jif)$", 2);
        }
        return sVideoPattern;
    }
}
