package com.velbeno.gifshow.recommend;

/**
 * What the post recommendation handed the record pages: the magic face data the magic face list
 * request passes on to the server (null while there is none).
 */
public class PostRecommendDataManager {

  private static final PostRecommendDataManager sInstance = new PostRecommendDataManager();

  private volatile String mPostRecommendMagicData;

  public static PostRecommendDataManager getInstance() {
    return sInstance;
  }

  public String getPostRecommendMagicData() {
    return mPostRecommendMagicData;
  }
}
