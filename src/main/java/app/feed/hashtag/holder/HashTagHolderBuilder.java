/*
 * Chainable setter contract for a hashtag card model; SearchedHashTagHolder implements every
 * setter by calling the matching apply method and returning itself.
 */
package app.feed.hashtag.holder;

import androidx.lifecycle.LifecycleOwner;

import com.zensarel.hlg.model.main.feed.HashTagDetail;

import java.util.HashMap;

public interface HashTagHolderBuilder {
    HashTagHolderBuilder setLifecycleOwner(LifecycleOwner p0);
    HashTagHolderBuilder setHashTag(HashTagDetail p0);
    HashTagHolderBuilder setTitle(CharSequence p0);
    HashTagHolderBuilder setTabName(String p0);
    HashTagHolderBuilder setVisibleItems(HashMap<String, Boolean> p0);
    HashTagHolderBuilder setPosition(Integer p0);
}
