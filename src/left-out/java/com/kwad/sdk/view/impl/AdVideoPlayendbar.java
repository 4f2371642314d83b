/*
 * An end bar that shows an ad's app icon, name and description above a TextProgressBar button.
 * onFinishInflate binds the child views; this must happen before setTemplate, because bindAdInfo
 * writes into them. setTemplate takes the template's default AdInfo and registers this view with
 * AdTemplateTracker. Each download callback rewrites adInfo.status and posts a ProgressRefreshTask
 * through handler. A button click reads the current status and chooses between an ad click,
 * opening the app, installing the downloaded file, or doing nothing.
 */
package com.kwad.sdk.view.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kwad.sdk.export.download.DOWNLOADSTAUS;
import com.kwad.sdk.protocol.model.AdInfo;
import com.kwad.sdk.protocol.model.AdTemplateSsp;
import com.kwad.sdk.widget.TextProgressBar;

import com.zensarel.hlg.R;
import app.res.strings.DrawableIds;
import app.resources.ids.ViewIds;
import app.res.strings3.StringIds;
import g.t.a.a.a.AdTemplateTracker;
import g.t.a.d.b.DownloadReporter;
import g.t.a.e.DeeplinkOpener;
import g.t.a.e.AdStatReporter;
import g.t.a.f.DownloadStatusListener;
import g.t.a.g.DensityUtil;
import g.t.a.g.AppInstallUtil;
import g.t.a.g.ActionHandler;
import g.t.a.h.a.ProgressRefreshTask;

public class AdVideoPlayendbar extends LinearLayout implements DownloadStatusListener, ActionHandler.MessageCallback, View.OnClickListener {
    public SimpleDraweeView appIconView;
    public TextView titleView;
    public TextView descView;
    public TextProgressBar downloadButton;

    public AdTemplateSsp template;
    public AdInfo adInfo;
    /**
     * Built with this view as its callback. It is used here only to post refresh tasks;
     * handleMessage is empty.
     */
    public ActionHandler handler = new ActionHandler(this);

    public AdVideoPlayendbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static TextProgressBar getDownloadButton(AdVideoPlayendbar playendbar) {
        return playendbar.downloadButton;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // In a layout editor's preview the child views are not looked up or styled.
        if (!isInEditMode()) {
            bindViews();
        }
    }

    public final void bindViews() {
        appIconView = (SimpleDraweeView) findViewById(ViewIds.ksad_endbar_appicon);
        titleView = (TextView) findViewById(ViewIds.ksad_endbar_title);
        descView = (TextView) findViewById(ViewIds.ksad_endbar_desc);
        downloadButton = (TextProgressBar) findViewById(ViewIds.ksad_endbar_downloadBtn);
        downloadButton.setOnClickListener(this);
        // The color set at the end of this method replaces this white.
        downloadButton.setTextColor(0xFFFFFFFF);
        downloadButton.setProgressDrawable(getResources().getDrawable(DrawableIds.ksad_progress_drawable_pink));
        // Text size is 16dp converted to pixels for the current display density.
        downloadButton.setTextDimen(DensityUtil.dip2px(getContext(), 16f));
        downloadButton.setTextColor(getResources().getColor(R.color.ksad_videodownlaodbar_btn));

    }

    /**
     * Requires non-null views and template. Registration with the tracker happens after the first
     * bind, so the initial text comes from the existing status.
     */
    public void setTemplate(AdTemplateSsp template) {
        this.template = template;
        adInfo = this.template.getDefaultAdInfo();
        bindAdInfo();
        AdTemplateTracker.registerListener(this);
    }

    /**
     * Only ever promotes the status to INSTALL_FINSHED. An app that is not installed leaves the
     * status unchanged.
     */
    public final void checkAppInstalled() {
        String packageName = adInfo.adBaseInfo.appPackageName;
        if (AppInstallUtil.isAppInstalled(getContext(), packageName)) {
            adInfo.status = DOWNLOADSTAUS.INSTALL_FINSHED;
        }
    }

    @SuppressLint("NewApi")
    public void openApp() {

        String deepLink = template.getDefaultAdInfo().adConversionInfo.deeplinkUrl;
        if (!TextUtils.isEmpty(deepLink)) {
            // Result 1 reports 320 and stops. Result -1 reports 321 and falls through to launching
            // by package. Any other result falls through with no report.
            int ret = DeeplinkOpener.openDeeplink(getContext(), deepLink, null);
            if (ret == 1) {
                DownloadReporter.reportAction(template, 320);
                return;
            } else if (ret == -1) {
                DownloadReporter.reportAction(template, 321);
            }
        }

        final String packageName = adInfo.adBaseInfo.appPackageName;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                // If the package has no launch intent, the result is null. setFlags then throws,
                // the catch absorbs it, and nothing opens.
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(packageName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                getContext().startActivity(intent);
            } catch (Exception e) {
            }
        }

    }

    public AdTemplateSsp getTemplate() {
        return template;
    }

    /**
     * Needs bindViews to have run, since every view is written here.
     */
    public final void bindAdInfo() {
        String appIconUrl = adInfo.adBaseInfo.appIconUrl;
        appIconView.setImageURI(appIconUrl);
        updateDownloadText(downloadButton);
        titleView.setText(adInfo.adBaseInfo.appName);
        descView.setText(adInfo.adBaseInfo.adDescription);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.ksad_endbar_downloadBtn) {
            onEndbarClick();
            // The action report is sent after onEndbarClick, whatever branch it took.
            DownloadReporter.reportAction(template, 2);
        }
    }

    public void onEndbarClick() {

        // Checking first means an installed app reaches the open branch even when the status is
        // null. For example, null plus an installed package becomes INSTALL_FINSHED, so openApp
        // runs.
        checkAppInstalled();
        DOWNLOADSTAUS status = adInfo.status;
        if (status == null || status == DOWNLOADSTAUS.UNKNOWN ||
                status == DOWNLOADSTAUS.START ||
                status == DOWNLOADSTAUS.PAUSED ||
                status == DOWNLOADSTAUS.CANCELLED ||
                status == DOWNLOADSTAUS.DELETED ||
                status == DOWNLOADSTAUS.FAILED) {
            reportAdClick();
        } else if (status == DOWNLOADSTAUS.DOWNLOADING ||
                status == DOWNLOADSTAUS.PROGRESS) {
            // Clicks during an active download are ignored.
            return;
        } else if (status == DOWNLOADSTAUS.INSTALL_FINSHED) {
            String packageName = adInfo.adBaseInfo.appPackageName;
            // Checked again because INSTALL_FINSHED may come from an earlier onInstalled callback
            // for an app that is gone now. In that case it falls back to an ad click.
            if (AppInstallUtil.isAppInstalled(getContext(), packageName)) {
                openApp();
            } else {
                reportAdClick();
            }
        } else if (status == DOWNLOADSTAUS.FINISHED ||
                status == DOWNLOADSTAUS.INSTALL ||
                status == DOWNLOADSTAUS.INSTALL_FAILED) {
            // INSTALLING, and any status not listed here, does nothing on click.
            installDownloadedFile();
        }
    }

    public final void installDownloadedFile() {
        String filePath = adInfo.dowloadFilePath;
        // Does nothing until onDownloadFinished has stored a non-empty path.
        if (!TextUtils.isEmpty(filePath)) {
            AppInstallUtil.installApk(getContext(), filePath);
        }
    }

    public void refreshProgress() {
        // The button is not touched here; the refresh is posted as a task through handler.
        handler.post(new ProgressRefreshTask(this));
    }


    public void reportAdClick() {
        AdStatReporter.handleAdClick(getContext(), adInfo);
    }


    // DownloadStatusListener相关方法
    @Override
    public String getPkgName() {
        // Unlike getDownloadId, this assumes adInfo is non-null.
        return adInfo.adBaseInfo.appPackageName;
    }

    @Override
    public String getDownloadId() {
        return adInfo == null ? null : adInfo.downloadId;
    }

    @Override
    public void onDownloadStart(String url) {
        if (adInfo.status != DOWNLOADSTAUS.START) {
            DownloadReporter.reportDownloadStart(getTemplate());

            // The tracker is told about the template only on the first start in a row.
            AdTemplateTracker.track(getTemplate());
        }

        adInfo.status = DOWNLOADSTAUS.START;
        refreshProgress();

    }

    @Override
    public void onDownloadPaused(String url) {
        if (adInfo.status != DOWNLOADSTAUS.PAUSED) {
            DownloadReporter.reportDownloadPaused(getTemplate());
        }

        adInfo.status = DOWNLOADSTAUS.PAUSED;
        refreshProgress();
    }

    @Override
    public void onInstalling(String url) {
        adInfo.status = DOWNLOADSTAUS.INSTALLING;
        refreshProgress();
    }

    @Override
    public void onInstallFailed(String url) {
        adInfo.status = DOWNLOADSTAUS.INSTALL_FAILED;
        refreshProgress();
    }

    @Override
    public void onDownloadCancelled(String url) {
        if (adInfo.status != DOWNLOADSTAUS.CANCELLED) {
            DownloadReporter.reportDownloadCancelled(getTemplate());
        }

        adInfo.status = DOWNLOADSTAUS.CANCELLED;
        refreshProgress();
    }

    @Override
    public void onInstall(String url) {
        adInfo.status = DOWNLOADSTAUS.INSTALL;
        refreshProgress();
    }

    @Override
    public void onDownloading(String url) {
        if (adInfo.status != DOWNLOADSTAUS.DOWNLOADING) {
            DownloadReporter.reportDownloading(getTemplate());
        }

        adInfo.status = DOWNLOADSTAUS.DOWNLOADING;
        refreshProgress();
    }

    @Override
    public void onDownloadProgress(String url, int progress) {
        adInfo.status = DOWNLOADSTAUS.PROGRESS;
        adInfo.progress = progress;
        refreshProgress();
    }

    @Override
    public void onInstalled(String url, int finishType) {
        adInfo.status = DOWNLOADSTAUS.INSTALL_FINSHED;
        refreshProgress();

    }

    @Override
    public void onDownloadFinished(String url, String path) {
        if (adInfo.status != DOWNLOADSTAUS.FINISHED) {
            DownloadReporter.reportDownloadFinished(getTemplate());
        }

        adInfo.status = DOWNLOADSTAUS.FINISHED;
        adInfo.dowloadFilePath = path;
        // Setting progress to the button's maximum draws a full bar next to the install text.
        adInfo.progress = downloadButton.getMax();
        refreshProgress();
    }

    @Override
    public void onDownloadFailed(String url, int resourceType, String error) {
        // Failures are recorded without calling DownloadReporter, and repeated failures keep the
        // same status.
        adInfo.status = DOWNLOADSTAUS.FAILED;
        refreshProgress();
    }

    public void updateDownloadText(TextProgressBar button) {
        // A missing button or a null status leaves the current text in place.
        if (button == null || adInfo.status == null) {
            return;
        }

        switch (adInfo.status) {
            case UNKNOWN: {
                // The ad's own action text comes first. Without it, download-type ads show the
                // download-now string and all other ads show the detail string, each with empty
                // progress.
                if (!TextUtils.isEmpty(adInfo.adBaseInfo.adActionDescription)) {
                    button.setTextAndProgress(adInfo.adBaseInfo.adActionDescription, 0);
                } else if (adInfo.isDownloadType()) {
                    button.setTextAndProgress(getContext().getString(StringIds.kwad_dowanload_now), 0);
                } else {
                    button.setTextAndProgress(getContext().getString(StringIds.kwad_look_detail), 0);
                }
            }
            break;

            case START: {
                button.setTextAndProgress("0%", 0);
            }

            break;

            case DOWNLOADING:
            case PROGRESS: {
                // Text and bar use the same value. For example, progress 42 shows "42%" with the
                // bar at 42.
                button.setTextAndProgress(adInfo.progress + "%", adInfo.progress);
            }
            break;

            case INSTALL:
            case FINISHED: {
                // Install-related states keep the last stored progress, which after
                // onDownloadFinished is the button's maximum.
                button.setTextAndProgress(getContext().getString(StringIds.kwad_download_install), adInfo.progress);
            }
            break;
            case INSTALLING: {
                button.setTextAndProgress(getContext().getString(StringIds.kwad_download_installing), adInfo.progress);
            }
            break;

            case INSTALL_FAILED: {
                button.setTextAndProgress(getContext().getString(StringIds.kwad_install_failed), adInfo.progress);
            }
            break;
            case INSTALL_FINSHED: {
                button.setTextAndProgress(getContext().getString(StringIds.kwad_download_open), adInfo.progress);
            }
            break;
            // Statuses without a case here, such as PAUSED, CANCELLED, DELETED and FAILED, leave
            // the button showing whatever it showed before.
            default:
                break;
        }
    }

    // No messages are handled here.
    @Override
    public void handleMessage(Message msg) {
    }
}
