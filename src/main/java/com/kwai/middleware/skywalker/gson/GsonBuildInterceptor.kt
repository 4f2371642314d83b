/*
 * Hook that KwaiGsonBuilder.build calls last to adjust or replace the builder.
 */
package com.kwai.middleware.skywalker.gson

import com.google.gson.GsonBuilder

abstract class GsonBuildInterceptor {

  abstract fun intercept(gsonBuilder: GsonBuilder): GsonBuilder
}
