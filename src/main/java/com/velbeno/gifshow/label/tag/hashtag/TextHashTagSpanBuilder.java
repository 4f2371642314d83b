/*
 * Declares a builder that turns original text and a source string into a non-null list of span
 * objects.
 */
package com.velbeno.gifshow.label.tag.hashtag;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.util.List;

public interface TextHashTagSpanBuilder {
    @NonNull
    List<Object> buildTagSpanList(String originText, String source) throws UnsupportedEncodingException;
}
