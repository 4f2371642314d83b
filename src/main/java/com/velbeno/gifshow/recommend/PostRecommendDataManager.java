package com.velbeno.gifshow.recommend;

/**
 * What the post recommendation handed the record and edit pages: the magic face data the magic face
 * list request and the music data the editor's music recommendation request pass on to the server
 * (null while there is none).
 */
public class PostRecommendDataManager {

  private static final PostRecommendDataManager sInstance = new PostRecommendDataManager();

  private volatile String mPostRecommendMagicData;
  private volatile String mPostRecommendMusicData;

  public static PostRecommendDataManager getInstance() {
    return sInstance;
  }

  public String getPostRecommendMagicData() {
    return mPostRecommendMagicData;
  }

  public String getPostRecommendMusicData() {
    return mPostRecommendMusicData;
  }
}
