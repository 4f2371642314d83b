/*
 * Declares the chainable setters a controller uses to fill in a feed cover model; each returns the
 * builder so calls can be strung together, and TripleFeedViewHolder implements them over
 * FeedCoverAdapter's fields.
 */
package app.feed.cover2;

import androidx.lifecycle.LifecycleOwner;

import com.zensarel.hlg.model.main.feed.Feed;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface TripleFeedModelBuilder {

  TripleFeedModelBuilder setFeedItem(Feed feedItem);

  TripleFeedModelBuilder setTabId(String tabId);

  TripleFeedModelBuilder setOnPageChangedListener(
      Function1<? super Integer, Unit> onPageChangedListener);

  TripleFeedModelBuilder setLifeCycleOwner(LifecycleOwner lifecycleOwner);

  /**
   * In TripleFeedViewHolder this value becomes the model's Epoxy id rather than stored text.
   */
  TripleFeedModelBuilder setFeedTitle(CharSequence feedTitle);

  TripleFeedModelBuilder setFeedType(String feedType);

  /**
   * This takes the same String type as setFeedType but is stored in a different field, the page
   * path.
   */
  TripleFeedModelBuilder setFeedType2(String feedType);

  TripleFeedModelBuilder setLastSelected(boolean lastSelected);

  TripleFeedModelBuilder setPosition(int position);

  TripleFeedModelBuilder setVisibleItemList(Set<String> visibleItemList);

  TripleFeedModelBuilder setViewWidth(int viewWidth);
}
