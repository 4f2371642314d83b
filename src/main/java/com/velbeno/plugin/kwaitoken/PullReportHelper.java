/*
 * Sends a pull report through AerothApiService with the given ids, type, channel and the URI as a
 * string. Both callbacks are empty, so the result and any failure are ignored.
 */
package com.velbeno.plugin.kwaitoken;

import android.net.Uri;

import com.kwai.middleware.azeroth.utils.Callback;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.plugin.kwaitoken.network.AerothApiService;

import androidx.annotation.NonNull;

public class PullReportHelper {

    public static final String TAG = "PullReportHelper";

    public static void sendPullReportRequest(@NonNull Uri uri,
            String appId, String type, String channel, String did, String originalAppId) {
        AerothApiService.sendPullReport(new Callback<ActionResponse>() {
            @Override
            public void onSuccess(ActionResponse response) {
            }

            @Override
            public void onFailure(Throwable error) {
            }
        }, appId, type, channel, uri.toString(), did, originalAppId);
    }
}
