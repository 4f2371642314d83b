package app.feed.hashtag;

import com.zensarel.hlg.model.main.feed.Feed;

import l.f.a.a_2;
import l.j_2;

public interface FeedHashTagModelBuilder {
    FeedHashTagModelBuilder setFeed(Feed feed);

    FeedHashTagModelBuilder setPosition(int position);

    FeedHashTagModelBuilder setModelId(CharSequence charSequence);

    /**
     * The model keeps onClick as its cover click callback.
     */
    FeedHashTagModelBuilder setOnClick(a_2<j_2> onClick);
}
