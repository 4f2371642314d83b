/*
 * Records timing and outcome events for the Flutter engine, the loading dialog and native library
 * downloads, and reports them as one custom event type. Start methods store a timestamp in a field
 * of the single shared instance. The matching end method computes the elapsed milliseconds, adds
 * any result and cause, and sends the event through realLog, which adds the session id. Dialog and
 * download end events shorter than TIME are dropped, while engine events are always sent. Each
 * start call must come before its end call: with a zero start field, the elapsed value is the
 * whole current epoch time.
 */
package com.kuaishou.flutter.kwai;

import com.velbeno.gifshow.log.Logger;

import util.json.params.JsonParams;

public class FlutterLoggerManager {

    public static final FlutterLoggerManager ourInstance = new FlutterLoggerManager();
    public static final String FLUTTER = "awsome_flutter";

    public static final String LOADING_SHOW_TIME = "loading_show_time";
    public static final String MANUAL = "manual";

    /**
     * Minimum elapsed milliseconds for a dialog or download event to be reported.
     */
    public static final long TIME = 500;


    //检测点
    public static final String ENGINE_INIT_TIME = "engine_init_time";
    public static final String ENGINE_INIT_COUNT = "engine_init_count";
    public static final String FIRST_FRAME_DRAW_TIME = "first_frame_draw_time";
    public static final String ENGINE_LIVE_TIME = "engine_live_time";


    //下载
    public static final String SO_DOWNLOAD_TIME = "so_download_time";
    public static final String FT_DOWNLOAD_TIME = "ft_download_time";
    public static final String SUCCESS = "success";
    public static final String CAUSE = "cause";
    /**
     * Shared by both non-silent download end methods, so both measure from the same start.
     */
    public long startDownloadSoTime = 0;
    /**
     * Set only by a reported successful download; a success taking under 500 ms returns early and
     * leaves it false.
     */
    public boolean isSoDownloaded = false;
    public boolean isFtSoDownloaded = false;

    //后台下载
    public static final String SO_SILENT_DOWNLOAD_TIME = "so_silent_download_time";
    public static final String FT_SO_SILENT_DOWNLOAD_TIME = "ft_so_silent_download_time";
    public long silentStartDownloadSoTime = 0;

    public static final String SO_DOWNLOAD_TIMES = "so_download_times";
    public static final String SO_DOWNLOAD_SUCCESS_TIMES = "so_download_success_times";
    public static final String FT_SO_DOWNLOAD_TIMES = "ft_so_download_times";
    public static final String FT_SO_DOWNLOAD_SUCCESS_TIMES = "ft_so_download_success_times";

    public static final String SESSION_ID = "session_id";
    /**
     * Stays null until initSessionId runs, and every event carries whatever value it holds at that
     * time.
     */
    public String sesionId;

    public long dialogShowTime = 0;
    public long engineStartTime = 0;
    /**
     * Counts engine starts for the process lifetime; nothing resets it.
     */
    public int engineStartCount = 0;

    public static FlutterLoggerManager getInstance() {
        return ourInstance;
    }

    private void realLog(JsonParams jsonParams) {
        // Every event gets the session id as it stands when the event is sent, not when its timing
        // began.
        jsonParams.put(SESSION_ID, getCurrentSessionId());
        Logger.logCustomEvent(FLUTTER, jsonParams.toString());
    }

    public String getCurrentSessionId() {
        return sesionId;
    }

    // init时间戳作为sessionId
    public void initSessionId() {
        sesionId = String.valueOf(System.currentTimeMillis());
    }

    /**
     * loadingDialog消失
     */
    public void logDialogDismiss(boolean manual) {
        long cost = System.currentTimeMillis() - dialogShowTime;
        // For example, a dialog shown at 1000 ms and dismissed at 1400 ms gives a cost of 400, so
        // nothing is sent; dismissed at 1600 ms, it sends 600.
        if (cost < TIME) {
            return;
        }
        JsonParams jsonParams = new JsonParams();
        jsonParams.put(LOADING_SHOW_TIME, cost);
        jsonParams.put(MANUAL, manual);
        realLog(jsonParams);
    }

    /**
     * loadingDialog显示
     */
    public void logDialogShow() {
        dialogShowTime = System.currentTimeMillis();
    }

    /**
     * ft so下载结束
     */
    public void logDownloadFtSoEnd(boolean success, String cause) {
        long cost = System.currentTimeMillis() - startDownloadSoTime;
        if (cost < TIME) {
            return;
        }
        JsonParams jsonParams = new JsonParams();
        jsonParams.put(FT_DOWNLOAD_TIME, cost);
        jsonParams.put(SUCCESS, success);
        // A cause is recorded only for failures, and the downloaded flag is set only for
        // successes.
        if (!success) {
            jsonParams.put(CAUSE, cause);
        } else {
            isFtSoDownloaded = true;
        }
        realLog(jsonParams);
    }

    /**
     * so下载结束
     */
    public void logDownloadSoEnd(boolean success, String cause) {
        long cost = System.currentTimeMillis() - startDownloadSoTime;
        if (cost < TIME) {
            return;
        }
        JsonParams jsonParams = new JsonParams();
        jsonParams.put(SO_DOWNLOAD_TIME, cost);
        jsonParams.put(SUCCESS, success);
        if (!success) {
            jsonParams.put(CAUSE, cause);
        } else {
            isSoDownloaded = true;
        }
        realLog(jsonParams);
    }


    /**
     * 引擎destroy
     */
    public void logEngineDestroy() {
        // Lifetime runs from the most recent logEngineInitStart and is sent along with the total
        // start count.
        long cost = System.currentTimeMillis() - engineStartTime;
        JsonParams jsonParams = new JsonParams();
        jsonParams.put(ENGINE_LIVE_TIME, cost);
        jsonParams.put(ENGINE_INIT_COUNT, engineStartCount);
        realLog(jsonParams);
    }

    /**
     * 引擎init结束
     */
    public void logEngineInitEnd() {
        long cost = System.currentTimeMillis() - engineStartTime;
        JsonParams jsonParams = new JsonParams();
        jsonParams.put(ENGINE_INIT_TIME, cost);
        jsonParams.put(ENGINE_INIT_COUNT, engineStartCount);
        realLog(jsonParams);
    }

    /**
     * 引擎init
     */
    public void logEngineInitStart() {
        // The count is incremented before the timestamp, so the end and destroy events report the
        // count that includes this start.
        engineStartCount++;
        engineStartTime = System.currentTimeMillis();
    }

    /**
     * 引擎首帧
     */
    public void logFlutterFirstFrameDraw() {
        // First-frame time is also measured from the latest engine start.
        long cost = System.currentTimeMillis() - engineStartTime;
        JsonParams jsonParams = new JsonParams();
        jsonParams.put(FIRST_FRAME_DRAW_TIME, cost);
        realLog(jsonParams);
    }


    /**
     * ft so后台下载结束
     */
    public void logSilentDownloadFtSoEnd(boolean success, String cause) {
        // Silent downloads use their own start timestamp and never set the downloaded flags.
        long cost = System.currentTimeMillis() - silentStartDownloadSoTime;
        if (cost < TIME) {
            return;
        }
        JsonParams jsonParams = new JsonParams();
        jsonParams.put(FT_SO_SILENT_DOWNLOAD_TIME, cost);
        jsonParams.put(SUCCESS, success);
        if (!success) {
            jsonParams.put(CAUSE, cause);
        }
        realLog(jsonParams);
    }

    /**
     * so后台下载结束
     */

    public void logSilentDownloadSoEnd(boolean success, String cause) {
        long cost = System.currentTimeMillis() - silentStartDownloadSoTime;
        if (cost < TIME) {
            return;
        }
        JsonParams jsonParams = new JsonParams();
        jsonParams.put(SO_SILENT_DOWNLOAD_TIME, cost);
        jsonParams.put(SUCCESS, success);
        if (!success) {
            jsonParams.put(CAUSE, cause);
        }
        realLog(jsonParams);
    }

    /**
     * so预下载开始
     */
    public void logSilentStartDownloadSo() {
        silentStartDownloadSoTime = System.currentTimeMillis();
    }

    public void logStartDownloadSo() {
        // Once both flags are set the start time is frozen, so any later non-silent end call
        // measures from the last start recorded before that.
        if (isSoDownloaded && isFtSoDownloaded) {
            return;
        }
        startDownloadSoTime = System.currentTimeMillis();
    }
}
