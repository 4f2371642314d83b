/*
 * Declares chainable property setters for a feed item model. Each returns the builder, so calls
 * such as id(...).feedItem(...).pos(...) can be strung together.
 */
package app.feed.action2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.zensarel.hlg.model.main.feed.Feed;

import app.common.FeedPlayManager;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FeedItemModelBuilder {

  FeedItemModelBuilder id(CharSequence key);

  FeedItemModelBuilder feedItem(Feed feedItem);

  FeedItemModelBuilder lifecycleOwner(LifecycleOwner lifecycleOwner);

  /**
   * This takes a FeedPlayManager object, while the click and page callbacks below take Integer
   * functions.
   */
  FeedItemModelBuilder actionCallbacks(FeedPlayManager actionCallbacks);

  FeedItemModelBuilder feedType(String feedType);

  FeedItemModelBuilder hashTagText(String hashTagText);

  FeedItemModelBuilder sectionTitle(String sectionTitle);

  FeedItemModelBuilder pos(int pos);

  FeedItemModelBuilder locationName(String locationName);

  FeedItemModelBuilder visibleItemList(Set<String> visibleItemList);

  FeedItemModelBuilder currentShowVideo(MutableLiveData<String> currentShowVideo);

  FeedItemModelBuilder onItemClick(Function1<? super Integer, Unit> onItemClick);

  FeedItemModelBuilder onPageSwitched(Function1<? super Integer, Unit> onPageSwitched);

}
