package com.kwai.middleware.artorias.util.pinyin;

import android.icu.text.Transliterator;
import android.util.Log;

import java.util.Locale;

/**
 * Turns a name into its pinyin (lower case, syllables without tones, separated by no space), used
 * to sort and search contacts. Latin text stays as it is, lower-cased.
 */
public class PinyinUtils {
    private static final String TAG = "PinyinUtils";
    private static Transliterator sTransliterator;

    private static synchronized Transliterator transliterator() {
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sTransliterator;
    }

    public static String hanziToPinyin(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        String latin;
        try {
            latin = transliterator().transliterate(name);
        } catch (Throwable e) {
            // No transliteration data: the name itself is the best sort key there is.
            Log.w(TAG, "hanziToPinyin", e);
            latin = name;
        }
        StringBuilder out = new StringBuilder(latin.length());
        for (int i = 0; i < latin.length(); i++) {
            char c = latin.charAt(i);
            if (!Character.isWhitespace(c)) {
                out.append(c);
            }
        }
        return out.toString().toLowerCase(Locale.ROOT);
    }
}
