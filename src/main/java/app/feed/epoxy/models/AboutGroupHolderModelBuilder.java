/*
 * Chainable setters for AboutGroupHolderModel, each returning the builder for more calls.
 */
package app.feed.epoxy.models;

import com.zensarel.hlg.model.hashtag.HashTagListItem;

public interface AboutGroupHolderModelBuilder {
  AboutGroupHolderModelBuilder setTitle(CharSequence title);

  AboutGroupHolderModelBuilder setHashTagListItem(HashTagListItem item);
}
