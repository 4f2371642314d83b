package com.kuaishou.android.model.feed;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.mix.CommonMeta;
import com.kwai.framework.model.feed.BaseFeed;

/**
 * The kind of a feed item, sent as the number in its CommonMeta ("type"). FeedDeserializer picks
 * the feed class by it.
 */
public enum PhotoType {
  UNKNOWN(0),
  VIDEO(1),
  IMAGE(2),
  LIVESTREAM(3),
  TEMPLATE(4),
  CITY_HOT_SPOT(5),
  RECOMMEND_USER_TEMPLATE(6),
  TEXT_BANNER_TEMPLATE(7),
  FEED_INPUT_TAGS(8),
  AD_FEED_AGGREGATE_TEMPLATE(9),
  ACTIVITY_TEMPLATE(10),
  TUBE_HOME_LOCAL(11),
  AGGREGATE_LIVE_STREAM(12),
  GZONE_AGGREGATE(13),
  ACQUAINTANCE_ZONE(14),
  ARTICLE_FEED(15),
  FOLLOWING_USER_BANNER(16),
  RANK_FEED(17),
  LOCAL_RANK_GATHER(18),
  LOCAL_POI_FEED(19),
  LOCAL_SINGLE_POI_AGGREGATE(20),
  MOMENT(21),
  INVALID_FEED(22);

  private final int mValue;

  PhotoType(int value) {
    mValue = value;
  }

  public int toInt() {
    return mValue;
  }

  @NonNull
  public static PhotoType fromInt(int value) {
    for (PhotoType type : values()) {
      if (type.mValue == value) {
        return type;
      }
    }
    return UNKNOWN;
  }

  /** The kind the feed's CommonMeta names; UNKNOWN for a feed without one. */
  @NonNull
  public static PhotoType fromFeed(BaseFeed feed) {
    CommonMeta commonMeta = feed == null ? null : feed.get(CommonMeta.class);
    return commonMeta == null ? UNKNOWN : fromInt(commonMeta.mType);
  }

  public static void applyToFeed(PhotoType type, BaseFeed feed) {
    CommonMeta commonMeta = feed.get(CommonMeta.class);
    if (commonMeta != null) {
      commonMeta.mType = type.toInt();
    }
  }
}
