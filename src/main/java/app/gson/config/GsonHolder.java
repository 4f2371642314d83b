/*
 * Builds the shared GSON from a public static builder when the class loads. registerAdapters runs
 * first, then the Response adapters, complex map-key serialization and SkipDefaultsExclusion are
 * added, and GSON is created. registerTypeAdapter and registerExclusion add to that same builder.
 * Because create() copies the builder's settings, anything added after class initialization
 * reaches only later builder.create() calls, never GSON. Unlike GsonBuilderHolder, HTML escaping
 * stays on here.
 */
package app.gson.config;

import com.google.gson.Gson;
import com.kuaishou.android.model.feed.FeedDeserializer;
import com.kuaishou.android.model.feed.FeedSerializer;
import com.kuaishou.android.model.feed.FollowingUserBannerFeed;
import com.kwai.framework.model.user.UserDeserializer;
import com.kwai.framework.model.user.UserSerializer;
import com.kwai.framework.util.gson.MapDeserializer;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.entity.QPhotoDeserializer;
import com.velbeno.gifshow.entity.QPhotoSerializer;
import com.velbeno.gifshow.model.response.MagicEmojiResponseDeserializer;
import com.velbeno.gifshow.model.response.UserResponseDeserializer;
import com.velbeno.gifshow.music.GsonItemContainerDeserializer;
import com.velbeno.gifshow.music.network.DataCheckTypeAdapterFactory;
import com.velbeno.gifshow.stag.StagGsonTypeAdapterFactoryRegistration;
import com.velbeno.retrofit.model.Response;
import com.velbeno.retrofit.model.ResponseDeserializer;
import com.velbeno.retrofit.model.ResponseSerializer;

import app.experiment.ABConfigRegistrar;

import com.google.gson.TypeAdapterFactory;

import java.lang.reflect.Type;

/**
 * Gson Builder holder.
 */
public final class GsonHolder {
  public static final com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
  public static final Gson GSON;
  /** The A/B values' JSON converter, for callers that reach it through GsonHolder. */
  public static final AbTestJsonConverter AbTestJsonConverter =
      app.gson.config.AbTestJsonConverter.INSTANCE;

  static {
    // Runs first, inside static initialization, so registrations reached from here land on the
    // builder before GSON is created.
    registerAdapters();
    builder.registerTypeAdapter((Type) Response.class, (Object) new ResponseDeserializer());
    builder.registerTypeAdapter((Type) Response.class, (Object) new ResponseSerializer());
    builder.enableComplexMapKeySerialization();
    builder.setExclusionStrategies(new SkipDefaultsExclusion());
    GSON = builder.create();
  }

  /** Register custom adapters */
  public static void registerAdapters() {
    FeedDeserializer.register();
    FeedSerializer.register();

    FollowingUserBannerFeed.UserBannerInfoSerializer.register();

    ABConfigRegistrar.register();

    UserDeserializer.register();
    UserSerializer.register();

    MapDeserializer.register();

    VideoContext.VideoContextTypeAdapter.register();
    QPhotoDeserializer.register();
    QPhotoSerializer.register();
    MagicEmojiResponseDeserializer.register();
    UserResponseDeserializer.register();
    GsonItemContainerDeserializer.register();
    DataCheckTypeAdapterFactory.register();
    StagGsonTypeAdapterFactoryRegistration.register();
  }

  /**
   * Only registrations made before GSON is created reach it; later ones affect only new
   * builder.create() calls.
   */
  public static void registerTypeAdapter(Type type, Object object) {
    builder.registerTypeAdapter(type, object);
  }

  /**
   * Despite its name this adds a TypeAdapterFactory, not an ExclusionStrategy, and it affects GSON
   * only when reached during class initialization.
   */
  public static void registerExclusion(TypeAdapterFactory factory) {
    builder.registerTypeAdapterFactory(factory);
  }
}
