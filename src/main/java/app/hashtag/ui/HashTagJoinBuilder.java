/*
 * Chainable setters for text and url, each returning the builder for further calls.
 */
package app.hashtag.ui;

public interface HashTagJoinBuilder {
    HashTagJoinBuilder text(CharSequence text);

    HashTagJoinBuilder url(String url);
}
