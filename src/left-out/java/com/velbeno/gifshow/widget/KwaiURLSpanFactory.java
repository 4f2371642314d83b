/*
 * Creates KwaiURLSpan links, with or without an anchor point.
 */
package com.velbeno.gifshow.widget;

public interface KwaiURLSpanFactory {
    KwaiURLSpan createKwaiURLSpan(String text, String anchorPoint, String url);

    KwaiURLSpan createKwaiURLSpan(String text, String url);
}
