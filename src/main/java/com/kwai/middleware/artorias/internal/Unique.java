/*
 * Supplies the non-null key that page loaders use to spot items already delivered.
 */
package com.kwai.middleware.artorias.internal;

import androidx.annotation.NonNull;

public interface Unique<T> {

  @NonNull
  T getUniqueKey();
}
