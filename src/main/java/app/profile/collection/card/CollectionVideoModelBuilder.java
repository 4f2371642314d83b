/*
 * Chainable setters that fill a CollectionVideoModel; CollectionVideoModel implements each one by
 * delegating to a setter of its own and returning itself, so calls can be chained.
 */
package app.profile.collection.card;

import androidx.lifecycle.LifecycleOwner;

import com.zensarel.hlg.model.main.feed.Feed;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface CollectionVideoModelBuilder {
    CollectionVideoModelBuilder setPosition(int position);

    CollectionVideoModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner);

    CollectionVideoModelBuilder setFeedItem(Feed feed);

    CollectionVideoModelBuilder setSubtitle(CharSequence charSequence);

    CollectionVideoModelBuilder setVisibleItemList(Set<String> set);

    CollectionVideoModelBuilder setPositionCallback(Function1<? super Integer, Unit> callback);
}
