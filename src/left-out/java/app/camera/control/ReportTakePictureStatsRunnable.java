/*
 * Reports picture-taking stats to the controller's stats holder. Nothing is reported for a failed
 * capture, an empty holder reference or null stats.
 */
package app.camera.control;

import com.kwai.camerasdk.models.TakePictureStats;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class ReportTakePictureStatsRunnable implements Runnable {
    public final CameraControllerImpl controller;

    public final TakePictureStats stats;

    public final boolean succeeded;

    public ReportTakePictureStatsRunnable(CameraControllerImpl cameraControllerImpl, boolean succeeded, TakePictureStats takePictureStats) {
        this.controller = cameraControllerImpl;
        this.succeeded = succeeded;
        this.stats = takePictureStats;
    }

    @Override
    public void run() {
        // The stats reference is dereferenced without a check, so it must not be null here, though
        // the holder it yields may be.
        StatsHolder holder = this.controller.stats.get();
        if (!this.succeeded || holder == null) {
            return;
        }
        if (this.stats != null) {
            holder.reportTakePictureStats(this.stats);
        }
    }
}
