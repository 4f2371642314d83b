/*
 * Base Retrofit configuration that ties clients, params and token handling to a passport service
 * ID read lazily from a supplier, which by default is the user service ID held by PassportManager.
 * OkHttp clients are cached in a static map keyed by that ID, so configs that resolve to the same
 * ID share one client. Emitted items pass through TokenExpiredFunction before retry, errors go to
 * TokenExpiredConsumer, and request params come from RetrofitPassportParams with the same
 * supplier.
 */
package com.velbeno.retrofit.passport;

import com.google.gson.Gson;
import com.velbeno.passport.PassportManager;
import com.velbeno.retrofit.BaseRetrofitConfig;
import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.retrofit.consumer.AsyncConsumer;
import com.velbeno.retrofit.model.Response;
import com.velbeno.retrofit.model.ResponseDeserializer;
import com.velbeno.retrofit.model.ResponseSerializer;
import com.velbeno.utility.function.Supplier;

import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;

public abstract class RetrofitPassportConfig extends BaseRetrofitConfig {

  public static Map<String, OkHttpClient> sPassportServiceClientMap = new HashMap<>();

  /**
   * Read again each time a client is built, so an ID change is seen on the next build.
   */
  public Supplier<String> mPassportServiceID;

  public RetrofitPassportConfig(Scheduler burstScheduler) {
    this(() -> PassportManager.getInstance().getUserServiceID(), burstScheduler);
  }

  public RetrofitPassportConfig(Scheduler burstScheduler, int maxRetryCount) {
    this(() -> PassportManager.getInstance().getUserServiceID(), burstScheduler, maxRetryCount);
  }

  public RetrofitPassportConfig(Supplier<String> pPassportServiceID, Scheduler burstScheduler) {
    this(pPassportServiceID, burstScheduler, 0);
  }

  public RetrofitPassportConfig(Supplier<String> pPassportServiceID, Scheduler burstScheduler, int maxRetryCount) {
    super(burstScheduler, maxRetryCount);
    mPassportServiceID = pPassportServiceID;
  }

  @Override
  public OkHttpClient buildClient() {
    String tPassportServiceID = mPassportServiceID.get();
    OkHttpClient tClient = sPassportServiceClientMap.get(tPassportServiceID);
    if (tClient != null) {
      return tClient;
    }

    // On a cache miss a new client is built and stored under the ID, so later calls with the same
    // ID get this instance.
    tClient = createOkHttpClientBuilder(15).build();
    sPassportServiceClientMap.put(tPassportServiceID, tClient);
    return tClient;
  }

  @Override
  public Gson buildGson() {
    GsonBuilder tGsonBuilder = PassportManager.getInstance().getGsonBuilder();
    tGsonBuilder.registerTypeAdapter(Response.class, new ResponseDeserializer());
    tGsonBuilder.registerTypeAdapter(Response.class, new ResponseSerializer());
    // Lets Gson serialize maps with non-primitive keys as arrays of key/value pairs instead of
    // using their toString() keys.
    tGsonBuilder.enableComplexMapKeySerialization();
    return tGsonBuilder.create();
  }

  @Override
  public Observable<?> buildObservableBeforeRetry(Observable<?> observable, Call<Object> call, Annotation[] annotations) {
    super.buildObservableBeforeRetry(observable, call, annotations);
    // An item may make TokenExpiredFunction resubscribe to this same source after a token refresh,
    // and any error, including one from that resubscription, reaches TokenExpiredConsumer through
    // AsyncConsumer.
    return observable.flatMap(new TokenExpiredFunction(mPassportServiceID, observable))
            .doOnError(AsyncConsumer.create(new TokenExpiredConsumer(mPassportServiceID)));
  }

  @Override
  public RetrofitConfig.Params buildParams() {
    return new RetrofitPassportParams(mPassportServiceID);
  }
}
