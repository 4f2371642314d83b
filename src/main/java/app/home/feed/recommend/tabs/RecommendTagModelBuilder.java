package app.home.feed.recommend.tabs;

import com.zensarel.hlg.model.main.MainContainerTab;

/**
 * A builder interface to set properties on RecommendTagModel
 */
public interface RecommendTagModelBuilder {

  /**
   * Each setter returns the builder so calls can be chained.
   */
  RecommendTagModelBuilder setId(CharSequence key);

  RecommendTagModelBuilder setMainContainerTab(MainContainerTab mainContainerTab);

}
