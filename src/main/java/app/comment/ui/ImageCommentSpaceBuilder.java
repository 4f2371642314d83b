/*
 * Declares chained setters for a spacer row: a text id, a background, a height and an empty-state
 * flag.
 */
package app.comment.ui;

public interface ImageCommentSpaceBuilder {
    ImageCommentSpaceBuilder setLayoutText(CharSequence layoutText);

    ImageCommentSpaceBuilder setBackground2(Integer background);

    ImageCommentSpaceBuilder setLayoutHeight(int layoutHeight);

    ImageCommentSpaceBuilder setIsEmpty(boolean isEmpty);
}
