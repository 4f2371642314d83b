/*
 * Chained setter contract that RecommendFollowModel implements; each setter returns the builder so
 * that calls can be strung together.
 */
package app.feed.follow;

import com.zensarel.hlg.model.follow.FollowRecommend;

public interface RecommendFollowModelBuilder {
    RecommendFollowModelBuilder setPosition(int position);

    RecommendFollowModelBuilder setRecommend(FollowRecommend followRecommend);

    RecommendFollowModelBuilder setModelId(CharSequence charSequence);

    RecommendFollowModelBuilder setShowItems(boolean showItems);
}
