/*
 * Chooses the concrete feed class for a BaseFeed in JSON. deserialize reads the number at
 * commonMeta.type and PhotoType.fromInt turns it into a kind. feedClass then maps the kind to a
 * class, and the Gson context fills an instance of that class from the same JSON. The choice
 * happens only once register has added this deserializer to GsonHolder.
 */
package com.kuaishou.android.model.feed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.kwai.framework.model.feed.BaseFeed;

import java.lang.reflect.Type;

import app.gson.config.GsonHolder;

/**
 * Reads a BaseFeed as the feed class its kind names (commonMeta.type). A kind this app has no
 * class for reads as UnknownFeed.
 */
public class FeedDeserializer implements JsonDeserializer<BaseFeed> {

  public static void register() {
    GsonHolder.registerTypeAdapter(BaseFeed.class, new FeedDeserializer());
  }

  @Override
  public BaseFeed deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    // A JSON array or primitive yields null instead of an exception.
    if (!json.isJsonObject()) {
      return null;
    }
    JsonObject commonMeta = json.getAsJsonObject().getAsJsonObject("commonMeta");
    // A missing commonMeta, a missing type or a JSON null type all count as 0, which fromInt maps
    // to UNKNOWN. A type that cannot be read as an int makes getAsInt throw.
    JsonElement type = commonMeta == null ? null : commonMeta.get("type");
    Class<? extends BaseFeed> feedClass =
        feedClass(PhotoType.fromInt(type == null || type.isJsonNull() ? 0 : type.getAsInt()));
    // For {"commonMeta":{"type":2}}, this reads an ImageFeed from the whole object, not just from
    // commonMeta.
    return context.deserialize(json, feedClass);
  }

  private static Class<? extends BaseFeed> feedClass(PhotoType type) {
    switch (type) {
      case VIDEO:
        return VideoFeed.class;
      case IMAGE:
        return ImageFeed.class;
      case LIVESTREAM:
        return LiveStreamFeed.class;
      case TEMPLATE:
        return TemplateFeed.class;
      case CITY_HOT_SPOT:
        return CityHotSpotFeed.class;
      case FEED_INPUT_TAGS:
        return InputTagsFeed.class;
      case AD_FEED_AGGREGATE_TEMPLATE:
        return AdAggregateTemplateFeed.class;
      case ACTIVITY_TEMPLATE:
        return ActivityTemplateFeed.class;
      case TUBE_HOME_LOCAL:
        return TubeHomeLocalFeed.class;
      case AGGREGATE_LIVE_STREAM:
        return AggregateLiveStreamFeed.class;
      case TEXT_BANNER_TEMPLATE:
        return TextBannerFeed.class;
      case RECOMMEND_USER_TEMPLATE:
        return RecommendUserFeed.class;
      case ARTICLE_FEED:
        return ArticleFeed.class;
      case GZONE_AGGREGATE:
        return GzoneAggregateFeed.class;
      case RANK_FEED:
        return RankFeed.class;
      case FOLLOWING_USER_BANNER:
        return FollowingUserBannerFeed.class;
      case ACQUAINTANCE_ZONE:
        return AcquaintanceZoneFeed.class;
      case LOCAL_SINGLE_POI_AGGREGATE:
        return SinglePoiAggregateFeed.class;
      case LOCAL_POI_FEED:
        return PoisFeed.class;
      case INVALID_FEED:
        return InvalidFeed.class;
      case LOCAL_RANK_GATHER:
        return RankGatherFeed.class;
      // Reached for UNKNOWN, for MOMENT (21), which has no case here, and for any number fromInt
      // does not know, such as 99.
      default:
        return UnknownFeed.class;
    }
  }
}
