/*
 * Declares a single chained setter that takes a text id and returns the builder.
 */
package app.comment.ui;

public interface ImageDetailSimpleBuilder {
    ImageDetailSimpleBuilder setLayoutText(CharSequence layoutText);
}
