/*
 * Chained setters for an author and a text id, each returning the builder.
 */
package app.comment.ui;

import com.zensarel.hlg.model.main.feed.Author;

public interface ImageDetailAuthorBuilder {
    ImageDetailAuthorBuilder setAuthor(Author author);

    ImageDetailAuthorBuilder setId(CharSequence charSequence);
}
