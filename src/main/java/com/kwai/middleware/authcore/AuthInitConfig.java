/*
 * Contract supplying a non-null application context and a non-null service name.
 */
package com.kwai.middleware.authcore;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AuthInitConfig {
    @NonNull Context getApplicationContext();

    @NonNull String getServiceName();
}
