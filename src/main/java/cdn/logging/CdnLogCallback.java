/*
 * Turns cache download-finish callbacks into sampled CDN load-stat events. onDownloadFinish packs
 * the callback info and a JSON blob of stop reason and ids into a DownloadInfo2. It then picks
 * completed, failed or cancelled from the stop reason and calls the matching report method on the
 * default scheduler. reportLoadStat queues the rest on TaskExecutor: it drops the event unless a
 * shared random draw falls within the configured ratio, fills a ClientStat event, lets a subclass
 * add fields through fillEvent, logs a comma-joined line and sends the event through ILogManager.
 */
package cdn.logging;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.util.CDNHitManager;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

import com.google.gson.annotations.SerializedName;
import switchconfig.SwitchConfigManager;
import app.thread.TaskExecutor;
import app.thread.ThreadSchedulers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Random;

public class CdnLogCallback extends AwesomeCacheCallback {
    public static final Random random = new Random();
    /**
     * Passed as the error consumer to every subscribe in onDownloadFinish, so an exception thrown
     * by a report method is logged under the CdnLogger tag rather than left without a handler.
     */
    public io.reactivex.functions.Consumer<Throwable> errorHandler = throwable -> Log.catchedException("CdnLogger", throwable);
    /**
     * Copied as is into each event's lastUrl field.
     */
    public final boolean enabled;
    public final int rank;
    public final int resourceType;

    public CdnLogCallback(int resourceType, boolean enabled, int rank) {
        this.enabled = enabled;
        this.rank = rank;
        this.resourceType = resourceType;
    }

    /**
     * Progress callbacks produce nothing; only onDownloadFinish leads to a report.
     */
    @Override
    public final void onSessionProgress(AcCallBackInfo info) {

    }

    /**
     * Each of the three report methods only fixes the loadStatus: completed is 1, failed is 2 and
     * cancelled is 3.
     */
    public final void reportCompleted(CdnLogCallback.DownloadInfo2 downloadInfo) {
        reportLoadStat(downloadInfo, 1);
    }

    public final void reportCancelled(CdnLogCallback.DownloadInfo2 downloadInfo) {
        reportLoadStat(downloadInfo, 3);
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    @Override
    public final void onDownloadFinish(AcCallBackInfo info) {
        CdnLogCallback.DownloadInfo2 downloadInfo = new CdnLogCallback.DownloadInfo2();
        CdnLogCallback.StatParams statParams = new CdnLogCallback.StatParams();
        // The stop reason goes into the JSON as a string, while the switch below still branches on
        // the raw int.
        statParams.mStopReason = AcCallBackInfo.stopReasonToString(info.stopReason);
        statParams.mErrorCode = info.errorCode;
        statParams.mSessionUUID = info.sessionUUID;
        statParams.mDownloadUUID = info.downloadUUID;
        statParams.mExtra = "";
        downloadInfo.info = info;
        // Gson writes the SerializedName keys, e.g.
        // {"download_uuid":…,"error_code":…,"product_extra":"",…}, and this string becomes the
        // event's extraMessage.
        downloadInfo.extraMessage = new Gson().toJson(statParams);

        // Maps the stop reason to a load status: 1 gives reportCompleted (status 1), 2 gives
        // reportFailed (status 2), and 0 or any other value, e.g. 5, gives reportCancelled (status
        // 3).
        switch (info.stopReason) {
            case 1:
                // observeOn moves the report call off the callback's thread onto the default
                // scheduler.
                Observable.just(downloadInfo)
                        .observeOn(ThreadSchedulers.defaultScheduler)
                        .subscribe(this::reportCompleted, errorHandler);
                break;

            case 2:
                Observable.just(downloadInfo)
                        .observeOn(ThreadSchedulers.defaultScheduler)
                        .subscribe(this::reportFailed, errorHandler);
                break;

            case 0:
            default:
                Observable.just(downloadInfo)
                        .observeOn(ThreadSchedulers.defaultScheduler)
                        .subscribe(this::reportCancelled, errorHandler);
        }
    }

    public final void reportFailed(CdnLogCallback.DownloadInfo2 downloadInfo) {
        reportLoadStat(downloadInfo, 2);
    }

    public void reportLoadStat(CdnLogCallback.DownloadInfo2 downloadInfo, int loadStatus) {

        // The body runs later on TaskExecutor, so this method returns at once and the sampling
        // draw happens on that task.
        TaskExecutor.execute(() -> {

            // The ratio is re-read for every report and defaults to 1. Because nextFloat() is
            // below 1, a ratio of 1 keeps every event; a ratio of 0.25 drops every draw above
            // 0.25, keeping about a quarter.
            float ratio = SwitchConfigManager.getInstance().getValue(
                    "cdn_resource_log_ratio",
                    float.class,
                    1F
            );
            // Only a sampled share of downloads is reported
            if (random.nextFloat() > ratio) {
                return;
            }

            AcCallBackInfo info = downloadInfo.info;
            ClientStat.CdnResourceLoadStatEvent event = new ClientStat.CdnResourceLoadStatEvent();
            event.resourceType = resourceType;
            event.loadSource = 1;
            event.ratio = ratio;
            event.downloadedSize = info.downloadBytes;
            event.expectedSize = info.contentLength;
            event.totalFileSize = info.totalBytes;
            event.url = TextUtils.emptyIfNull(info.currentUri);
            event.host = TextUtils.emptyIfNull(info.host);
            event.ip = TextUtils.emptyIfNull(info.ip);
            // lastUrl takes the constructor's enabled flag, not anything from the callback info.
            event.lastUrl = enabled;
            // Fail and success counts are looked up by the host after null has become an empty
            // string.
            event.cdnFailCount = CDNHitManager.getCDNFailCnt(event.host);
            event.cdnSuccessCount = CDNHitManager.getCDNSuccessCnt(event.host);
            event.loadStatus = loadStatus;
            // Both cost fields take the same transferConsumeMs value.
            event.networkCost = info.transferConsumeMs;
            event.totalCost = info.transferConsumeMs;
            event.rank = rank;
            event.kwaiSignature = TextUtils.emptyIfNull(info.kwaiSign);
            event.downloadType = 2;
            event.xKsCache = TextUtils.emptyIfNull(info.xKsCache);
            event.cdnQosJson = TextUtils.emptyIfNull(info.cdnStatJson);
            event.extraMessage = TextUtils.emptyIfNull(downloadInfo.extraMessage);
            // Runs after every base field is set, so an override can add fields or replace base
            // values before the event is logged and sent.
            this.fillEvent(event);

            // The debug line lists fields in a fixed order with url last. videoDuration is never
            // set in this class, so it shows whatever the event holds by default or fillEvent put
            // there.
            StringBuilder sb = new StringBuilder();
            sb.append(event.resourceType);
            sb.append(",").append(event.loadSource);
            sb.append(",").append(event.ratio);
            sb.append(",").append(event.downloadedSize);
            sb.append(",").append(event.expectedSize);
            sb.append(",").append(event.totalFileSize);
            sb.append(",").append(event.host);
            sb.append(",").append(event.ip);
            sb.append(",").append(event.lastUrl);
            sb.append(",").append(event.cdnFailCount);
            sb.append(",").append(event.cdnSuccessCount);
            sb.append(",").append(event.loadStatus);
            sb.append(",").append(event.networkCost);
            sb.append(",").append(event.totalCost);
            sb.append(",").append(event.rank);
            sb.append(",").append(event.kwaiSignature);
            sb.append(",").append(event.downloadType);
            sb.append(",").append(event.videoDuration);
            sb.append(",").append(event.xKsCache);
            sb.append(",").append(event.extraMessage);
            sb.append(",").append(event.url);
            Log.i("CdnLogger", "detail log: " + sb.toString());
            sendStatEvent(event);
        });
    }

    /**
     * Wraps the event in a StatPackage and hands it to the ILogManager singleton; it is static, so
     * it needs no instance state.
     */
    public static void sendStatEvent(ClientStat.CdnResourceLoadStatEvent cdnResourceLoadStatEvent) {
        ClientStat.StatPackage sp = new ClientStat.StatPackage();
        sp.cdnResourceLoadStatEvent = cdnResourceLoadStatEvent;
        Singleton.get(ILogManager.class).logEvent(sp);
    }

    /**
     * No-op hook for subclasses, called on the TaskExecutor thread just before logging.
     */
    public void fillEvent(ClientStat.CdnResourceLoadStatEvent event) {

    }

    /**
     * Pairs the raw callback info with its serialized StatParams so one object travels through the
     * Rx pipeline to reportLoadStat.
     */
    static class DownloadInfo2 {
        public AcCallBackInfo info;
        public String extraMessage;

        public DownloadInfo2() {
        }
    }

    /**
     * The SerializedName values fix the JSON keys in extraMessage, so renaming a field does not
     * change the output.
     */
    static class StatParams {
        @SerializedName("download_uuid")
        public String mDownloadUUID;
        @SerializedName("error_code")
        public int mErrorCode;
        @SerializedName("product_extra")
        public String mExtra;
        @SerializedName("session_uuid")
        public String mSessionUUID;
        @SerializedName("stop_reason")
        public String mStopReason;

        public StatParams() {
        }
    }
}
