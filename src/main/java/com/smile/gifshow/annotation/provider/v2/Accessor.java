package com.smile.gifshow.annotation.provider.v2;

import app.resources.strings.inject.core.ValueProvider;

/**
 * Reads, and where the owner allows, writes one value of an object, so that presenters can be
 * given the value by type or name without knowing where it lives.
 */
public abstract class Accessor<T> implements ValueProvider<T> {

  @Override
  public abstract T get();

  /** Writes the value; an accessor that does not override this keeps its value read-only. */
  @Override
  public void set(T value) {
  }
}
