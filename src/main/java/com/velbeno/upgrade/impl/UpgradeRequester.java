/*
 * Runs one upgrade check off the calling thread and turns the raw server reply into an
 * UpgradeResultInfo for a CheckUpgradeResultListener. request starts an AsyncTask whose
 * doInBackground builds a CheckUpgradeRequestListener and hands it, with the HTTPS flag, to the
 * request implementation from UpgradeGlobalHolder's factory. The outcome comes from that
 * implementation's callback, not from onPostExecute, so the listener runs on whatever thread the
 * callback uses. Each callback produces one onCheckUpgradeResult call that carries either a result
 * or a Throwable, never both.
 */
package com.velbeno.upgrade.impl;

import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;

import com.velbeno.upgrade.CheckUpgradeResultListener;
import com.velbeno.upgrade.model.UpgradeResultInfo;
import com.velbeno.upgrade.network.CheckUpgradeRequestListener;

public class UpgradeRequester {
    public static void request(@NonNull final CheckUpgradeResultListener listener, boolean isUseUpgradeHttps) {
        new UpgradeRequester.RequestAsyncTask(listener, isUseUpgradeHttps).execute();
    }

    /**
     * Keeps the listener and HTTPS flag in final fields so the anonymous callback made in
     * doInBackground can still reach them after that method returns.
     */
    private static class RequestAsyncTask extends AsyncTask<Void, Void, Void> {
        public final CheckUpgradeResultListener mListener;
        public final boolean mUseHttps;

        public RequestAsyncTask(final CheckUpgradeResultListener listener, boolean isUseUpgradeHttps) {
            this.mListener = listener;
            this.mUseHttps = isUseUpgradeHttps;
        }

        @Override
        public Void doInBackground(Void... voids) {
            CheckUpgradeRequestListener checkUpgradeRequestListener = new CheckUpgradeRequestListener() {

                @Override
                public void onError(Throwable e) {
                    Log.d("UpgradeM", "UpgradeRequester-onError:" + e.getMessage());
                    // A null result paired with the Throwable signals failure; e.getMessage() may
                    // be null, and the log then prints "null".
                    mListener.onCheckUpgradeResult(null, e);
                }

                @Override
                public void onSuccess(CheckUpgradeRequestListener.UpgradeResponse response) {
                    // A success with no body becomes an error, so the listener never gets a null
                    // result together with a null error.
                    if (response != null) {
                        UpgradeResultInfo.Builder resultInfoBuilder = new UpgradeResultInfo.Builder();
                        resultInfoBuilder.setCanUpgrade(response.mCanUpgrade);
                        // Release info wins when both blocks are present; the beta block is read
                        // only when releaseInfo is null. If neither exists, the result carries
                        // only mCanUpgrade plus defaults (null strings, 0, false).
                        if (response.mReleaseInfo != null) {
                            //正式版本更新
                            resultInfoBuilder.setNewVersionInfo(
                                    response.mReleaseInfo.mDownloadUrl,
                                    response.mReleaseInfo.mVersion,
                                    response.mReleaseInfo.mVersionCode
                            );

                            // The release path sets no media, task id or startup time, so those
                            // stay 0 or null in the built result.
                            resultInfoBuilder
                                    .setUpgradeTitleAndContent(
                                            response.mReleaseInfo.mTitle,
                                            response.mReleaseInfo.mMessage
                                    )
                                    .setForceUpgrade(response.mReleaseInfo.mForceUpdate)
                                    .setUseMarket(response.mReleaseInfo.mUseMarket);

                        } else if (response.mBetaInfo != null) {
                            //beta版本升级
                            resultInfoBuilder.setNewVersionInfo(
                                    response.mBetaInfo.mDownloadUrl,
                                    response.mBetaInfo.mVersion,
                                    response.mBetaInfo.mVersionCode
                            );

                            // Beta taskId and upgradeNeedStartupTime arrive as int and widen to
                            // long in the builder.
                            resultInfoBuilder.setUpgradeTitleAndContent(
                                    response.mBetaInfo.mTitle,
                                    response.mBetaInfo.mMessage
                            ).setMediaResource(
                                    response.mBetaInfo.mMediaUrl,
                                    response.mBetaInfo.mMediaType
                            ).setTaskId(
                                    response.mBetaInfo.mTaskId
                            ).setUpgradeNeedStartupTime(
                                    response.mBetaInfo.mUpgradeNeedStartupTime
                            ).setForceUpgrade(
                                    response.mBetaInfo.mForceUpdate
                            ).setUseMarket(
                                    response.mBetaInfo.mUseMarket
                            );

                        }

                        mListener.onCheckUpgradeResult(resultInfoBuilder.build(), null);

                    } else {
                        mListener.onCheckUpgradeResult(null, new Throwable("Content is null"));
                    }
                }
            };

            UpgradeGlobalHolder.getCheckUpgradeRequestInterfaceFactory().getInstance()
                    .request(checkUpgradeRequestListener, mUseHttps);
            // The task's own return value carries nothing; results leave only through
            // checkUpgradeRequestListener.
            return null;
        }
    }
}
