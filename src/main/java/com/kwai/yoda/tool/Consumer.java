package com.kwai.yoda.tool;

/**
 * functional interface (callback).
 */
public interface Consumer<T> {

  /**
   * Called once per delivered value.
   */
  void accept(T t);

}
