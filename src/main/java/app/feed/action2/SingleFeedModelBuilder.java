package app.feed.action2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.zensarel.hlg.model.main.feed.Feed;

import g.b.a.ja;

import java.util.Set;

import l.j_2;
import l.f.a.l_2;

/**
 * A builder interface to set properties on SingleFeedModel
 */
public interface SingleFeedModelBuilder {

  SingleFeedModelBuilder setId(CharSequence key);

  /**
   * Chainable setters. Several values are stored under other names in SingleFeedModel: onItemClick
   * becomes profileClick, onLocationClick becomes commentClick, and onPageSwitched becomes
   * coverClick.
   */
  SingleFeedModelBuilder setFeedItem(Feed feedItem);

  SingleFeedModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner);

  SingleFeedModelBuilder setShareClick(ja<SingleFeedModel, FeedCardAdapter.ViewHolder> shareClick);

  SingleFeedModelBuilder setFeedType(String feedType);

  SingleFeedModelBuilder setShowHashTag(boolean showHashTag);

  SingleFeedModelBuilder setShowLocation(boolean showLocation);

  SingleFeedModelBuilder setPos(int pos);

  SingleFeedModelBuilder setLocationName(String locationName);

  SingleFeedModelBuilder setShowFollowButton(boolean showFollowButton);

  SingleFeedModelBuilder setVisibleItemList(Set<String> visibleItemList);

  SingleFeedModelBuilder setCurrentShowVideo(MutableLiveData<String> currentShowVideo);

  SingleFeedModelBuilder setOnItemClick(l_2<? super Integer, j_2> onItemClick);

  SingleFeedModelBuilder setOnLocationClick(l_2<? super Integer, j_2> onLocationClick);

  SingleFeedModelBuilder setOnPageSwitched(l_2<? super Integer, j_2> onPageSwitched);

}
