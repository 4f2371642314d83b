/*
 * Callback reporting progress for a non-null key with cost and data ints.
 */
package app.im;

import androidx.annotation.NonNull;

public interface EventCallback {
    void onProgress(@NonNull String key, int cost, int data);
}
