package com.kwai.yoda.intercept;

/** One step of a chain that may change what passes through it. */
public interface Interceptor<T> {
  T proceed(T chain);
}
