package com.kwai.yoda.hybrid;

import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridConfigParams;

import androidx.annotation.NonNull;

/**
 * Listen to the update of hybrid package and app config.
 *
 * @see HybridConfigParams
 * @see AppConfigParams
 */
public interface ConfigUpdateListener {

    /**
     * Called with the updated app config; the argument is never null.
     */
    void onAppConfigUpdate(@NonNull AppConfigParams configParams);

    void onHybridConfigUpdate(@NonNull HybridConfigParams configParams);
}
