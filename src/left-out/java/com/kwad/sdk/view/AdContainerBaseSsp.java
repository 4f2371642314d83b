/*
 * Turns download and install callbacks into DOWNLOADSTAUS values stored on adInfo, and each
 * callback then hands off to the subclass through notifyStatusChanged. The start, paused,
 * cancelled, downloading, finished and failed callbacks report to DownloadReporter only when the
 * status actually changes, so a repeated callback is reported once. The progress, installing,
 * install, install-failed and installed callbacks only update state. Every callback dereferences
 * adInfo, so it must be set before any callback arrives. The package name and download id fall
 * back to the template's default ad info.
 */
package com.kwad.sdk.view;

import com.kwad.sdk.export.download.DOWNLOADSTAUS;
import com.kwad.sdk.protocol.model.AdInfo;
import com.kwad.sdk.protocol.model.AdTemplateSsp;

import g.t.a.d.b.DownloadReporter;
import g.t.a.f.DownloadStatusListener;

public abstract class AdContainerBaseSsp extends AdContainerBase<AdTemplateSsp> implements DownloadStatusListener {
    /**
     * Shared state that all callbacks change. It must be non-null before the first callback.
     */
    public AdInfo adInfo;

    @Override
    public void onDownloadStart(String url) {
        // A repeated start callback skips the report but still rewrites the status and notifies.
        if (adInfo.status != DOWNLOADSTAUS.START) {
            DownloadReporter.reportDownloadStart(getTemplate());
        }

        adInfo.status = DOWNLOADSTAUS.START;
        notifyStatusChanged();
    }

    @Override
    public void onDownloadPaused(String url) {
        if (adInfo.status != DOWNLOADSTAUS.PAUSED) {
            DownloadReporter.reportDownloadPaused(getTemplate());
        }


        adInfo.status = DOWNLOADSTAUS.PAUSED;
        notifyStatusChanged();
    }

    @Override
    public void onInstalling(String url) {
        adInfo.status = DOWNLOADSTAUS.INSTALLING;
        notifyStatusChanged();
    }

    @Override
    public void onInstallFailed(String url) {
        adInfo.status = DOWNLOADSTAUS.INSTALL_FAILED;
        notifyStatusChanged();
    }

    @Override
    public void onDownloadCancelled(String url) {
        if (adInfo.status != DOWNLOADSTAUS.CANCELLED) {
            DownloadReporter.reportDownloadCancelled(getTemplate());
        }

        adInfo.status = DOWNLOADSTAUS.CANCELLED;
        notifyStatusChanged();
    }

    @Override
    public void onInstall(String url) {
        adInfo.status = DOWNLOADSTAUS.INSTALL;
        notifyStatusChanged();
    }

    @Override
    public void onDownloading(String url) {
        if (adInfo.status != DOWNLOADSTAUS.DOWNLOADING) {
            DownloadReporter.reportDownloading(getTemplate());
        }

        adInfo.status = DOWNLOADSTAUS.DOWNLOADING;

        notifyStatusChanged();
    }

    /**
     * Runs after every status change, so the subclass can redraw from adInfo.
     */
    public abstract void notifyStatusChanged();

    @Override
    public void onDownloadProgress(String url, int progress) {
        // Progress callbacks are never reported. They only store the latest value.
        adInfo.status = DOWNLOADSTAUS.PROGRESS;
        adInfo.progress = progress;

        notifyStatusChanged();
    }

    @Override
    public void onInstalled(String url, int finishType) {
        // finishType is not used. Every installed callback leads to the same status.
        adInfo.status = DOWNLOADSTAUS.INSTALL_FINSHED;

        notifyStatusChanged();
    }

    @Override
    public void onDownloadFinished(String url, String path) {
        if (adInfo.status != DOWNLOADSTAUS.FINISHED) {
            DownloadReporter.reportDownloadFinished(getTemplate());
        }

        adInfo.status = DOWNLOADSTAUS.FINISHED;
        // The stored path is where an install reads the file from later.
        adInfo.dowloadFilePath = path;
        notifyStatusChanged();
    }

    @Override
    public void onDownloadFailed(String url, int resourceType, String error) {
        if (adInfo.status != DOWNLOADSTAUS.FAILED) {
            // The error text is passed on only with the first failure in a row.
            DownloadReporter.reportDownloadFailed(getTemplate(), error);
        }
        adInfo.status = DOWNLOADSTAUS.FAILED;
        notifyStatusChanged();
    }

    @Override
    public String getPkgName() {
        // Tries adInfo first, then the template's default ad info, and returns "" when neither is
        // present.
        return adInfo != null ? adInfo.adBaseInfo.appPackageName : template != null && template.getDefaultAdInfo() != null ? template.getDefaultAdInfo().adBaseInfo.appPackageName : "";
    }

    @Override
    public String getDownloadId() {
        // Uses the same fallback order as getPkgName and also ends at "".
        return adInfo != null ? adInfo.downloadId : template != null && template.getDefaultAdInfo() != null ? template.getDefaultAdInfo().downloadId : "";
    }
}
