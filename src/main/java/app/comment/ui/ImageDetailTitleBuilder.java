/*
 * Chained setters; ImageDetailTitleModel maps setHashTag to its title and setLayoutText to its id.
 */
package app.comment.ui;

public interface ImageDetailTitleBuilder {
    ImageDetailTitleBuilder setHasHashTag(boolean hasHashTag);

    ImageDetailTitleBuilder setHashTag(String title);

    ImageDetailTitleBuilder setLayoutText(CharSequence charSequence);
}
