/*
 * Hands emoji rendering to androidx EmojiCompat, with no limit on the emoji count and alignment
 * passed as its replace-strategy argument; if EmojiCompat throws, for example before it is
 * initialized, the text comes back unchanged.
 */
package com.velbeno.gifshow.util.emoji;

import androidx.emoji.text.EmojiCompat;

public class EmojiHelperApi19 {

    public static CharSequence update(CharSequence charSequence) {
        if (charSequence == null)
            return null;
        return update(charSequence, 0, charSequence.length(), 0);
    }

    public static CharSequence update(CharSequence text, int start, int end, int alignment) {
        if (text == null || text.length() == 0 || start >= end)
            return text;
        CharSequence charSequence;
        try {
            charSequence = EmojiCompat.get().process(text, start, end, Integer.MAX_VALUE, alignment);
        } catch (Exception e) {
            charSequence = text;
        }
        return charSequence;
    }
}
