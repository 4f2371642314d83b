/*
 * Holds the process-wide comment setup in static fields. init stores the config, initializes
 * CommentManager and registers a factory of subBiz-bound CommentApiServiceImpl instances. The
 * Retrofit service is created lazily on first use and then shared by all those instances. Its
 * anonymous config reads sInitConfig, so init must run before any request.
 */
package com.kwai.middleware.impretrofit;

import com.google.gson.Gson;
import com.kwai.middleware.imp.CommentApiService;
import com.kwai.middleware.imp.CommentManager;
import com.kwai.middleware.imp.CommentServiceFactory;
import com.velbeno.retrofit.RetrofitManager;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;

import okhttp3.Interceptor;

import retrofit2.Call;

public class CommentRetrofitManager {
  public static CommentInitConfig sInitConfig;
  public static CommentRetrofitService sApiService;

  public static void init(CommentInitConfig initConfig) {
    sInitConfig = initConfig;
    CommentManager.init(initConfig);
    registeFactoryImpl();
  }

  public static CommentInitConfig getInitConfig() {
    return sInitConfig;
  }

  public static CommentRetrofitService getRetrofitService() {
    if (sApiService == null) {
      sApiService = RetrofitManager.create(new CommentRetrofitConfig() {
        @Override
        public String buildBaseUrl() {
          // Endpoint paths such as "list" resolve under the config's base URL followed by
          // "/rest/zt/comment/".
          return sInitConfig.buildBaseUrl() + "/rest/zt/comment/";
        }

        @Override
        public Interceptor getLoggingInterceptor() {
          return sInitConfig.getLoggingInterceptor();
        }

        @Override
        public Gson buildGson() {
          return Gsons.COMMENT_GSON;
        }

        @Override
        public Observable<?> buildObservableBeforeRetry(Observable<?> upstream, Call<Object> call, Annotation[] annotations) {
          // Appends KwaiExceptionConsumer, so any Response whose errorCode is not 1 fails the
          // stream.
          return super.buildObservableBeforeRetry(upstream, call, annotations)
              .doOnNext(new KwaiExceptionConsumer());
        }
      }, CommentRetrofitService.class);
    }
    return sApiService;
  }

  public static void registeFactoryImpl() {
    CommentManager.register(new CommentServiceFactory() {
      @Override
      public CommentApiService getApiService(String subBiz) {
        // Creates a new object on every call; only subBiz differs, and the Retrofit service is
        // shared.
        return new CommentApiServiceImpl() {
          @Override
          public String getSubBiz() {
            return subBiz;
          }
        };
      }
    });
  }
}
