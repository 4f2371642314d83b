/*
 * Declares the chainable setters that SingleFeedModel implements. Each one returns the builder so
 * calls can be strung together, and the model forwards each call to a matching apply* method.
 */
package app.feed.action2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.zensarel.hlg.model.main.feed.Feed;

import com.airbnb.epoxy.OnModelClickListener;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set properties on SingleFeedModel
 */
public interface SingleFeedModelBuilder {

  SingleFeedModelBuilder setId(CharSequence key);

  SingleFeedModelBuilder setFeedItem(Feed feedItem);

  SingleFeedModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner);

  /**
   * SingleFeedModel stores this listener wrapped, and clears the field when it is given null.
   */
  SingleFeedModelBuilder setShareClick(OnModelClickListener<SingleFeedModel, FeedCardAdapter.ViewHolder> shareClick);

  SingleFeedModelBuilder setFeedType(String feedType);

  SingleFeedModelBuilder setShowHashTag(boolean showHashTag);

  SingleFeedModelBuilder setShowLocation(boolean showLocation);

  SingleFeedModelBuilder setPos(int pos);

  SingleFeedModelBuilder setLocationName(String locationName);

  SingleFeedModelBuilder setShowFollowButton(boolean showFollowButton);

  /**
   * SingleFeedModel passes this set to setPlayedFeedIds.
   */
  SingleFeedModelBuilder setVisibleItemList(Set<String> visibleItemList);

  SingleFeedModelBuilder setCurrentShowVideo(MutableLiveData<String> currentShowVideo);

  SingleFeedModelBuilder setOnItemClick(Function1<? super Integer, Unit> onItemClick);

  SingleFeedModelBuilder setOnLocationClick(Function1<? super Integer, Unit> onLocationClick);

  SingleFeedModelBuilder setOnPageSwitched(Function1<? super Integer, Unit> onPageSwitched);

}
