/*
 * Gives an object a non-null key; Comment returns its comment id.
 */
package com.kwai.middleware.imp.internal;

import androidx.annotation.NonNull;

public interface Unique<T> {
  @NonNull
  T getUniqueKey();
}
