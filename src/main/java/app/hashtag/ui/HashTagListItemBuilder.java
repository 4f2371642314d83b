/*
 * Chainable setters for item, currentUserId and hashTag, each returning the builder.
 */
package app.hashtag.ui;

import com.zensarel.hlg.model.hashtag.HashTagListItem;

public interface HashTagListItemBuilder {
    HashTagListItemBuilder item(HashTagListItem item);

    HashTagListItemBuilder currentUserId(CharSequence text);

    HashTagListItemBuilder hashTag(String text);

}
