/*
 * Samples a tiny share of app instances to report how much disk space drafts and older saved media
 * take. It also touches the draft file manager after launch. On the first background event of a
 * sampled instance, a delayed task adds up sizes and counts across the draft workspace, legacy
 * media files in the gdata directory and long-video subfolders. It then logs one custom stat event
 * holding the size, the count and how long the scan took.
 */
package com.velbeno.gifshow.init.module;

import android.os.Environment;
import android.os.SystemClock;

import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.util.PatternUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import app.data.model.DeeplinkResponse;
import app.cache.dir.AppDirManager;
import app.core.launch.common.DownloadExtras;
import app.init.stage.LaunchFinishInfo;
import app.init.InitModule;
import app.init.ThreadPools;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

public class EditDraftInitModule extends InitModule {
    /**
     * Event name under which the size, count and cost keys below are logged; it also serves as the
     * Log tag.
     */
    public static final String KEY_STAT_EVENT = "local_album_usage";
    public static final String KEY_SIZE = "size";
    public static final String KEY_COUNT = "count";
    public static final String KEY_COST = "cost";
    public static final String CORRUPT_PREFIX = ".corrupt-";
    public static final String TRASH_SUFFIX = ".trash";
    public static final String EDITING_SUFFIX = "-editing";
    /**
     * Report usage with this probability.
     */
    public static final double REPORT_RATE = 0.001d;
    /**
     * Decided once per instance: with REPORT_RATE at 0.001, about one instance in a thousand
     * reports.
     */
    public boolean mNeedReportUsage = Math.random() < REPORT_RATE;

    @Override
    public int getFT() {
        return 4;
    }

    @Override
    public void onBackground() {
        if (!mNeedReportUsage || !DownloadExtras.sEnabled) return;
        // Cleared before scheduling, so later background events of this instance never schedule a
        // second scan.
        mNeedReportUsage = false;

        ThreadPools.runSafeDelayed5s(()->{

            long start = SystemClock.elapsedRealtime();

            long size = 0;
            long count = 0;

            // Without mounted external storage the task ends and nothing is logged.
            if(!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))return;
            File extStorage = Environment.getExternalStorageDirectory();
            if(extStorage == null)return;

            // Folder size and counts.
            File draftFolder = DraftFileManager.getInstance().getWorkspaceDirectory();
            try {
                // The workspace adds to the totals only when it lies inside external storage; the
                // legacy and long-video scans below run either way.
                if (FileUtils.directoryContains(extStorage, draftFolder)) {
                    // Size covers the whole workspace, including corrupt, trash and editing
                    // folders that the count below skips.
                    size += FileUtils.sizeOfDirectory(draftFolder);

                    File[] folders = draftFolder.listFiles(pathname -> pathname.canRead() && pathname.isDirectory()
                            && !pathname.getName().startsWith(CORRUPT_PREFIX)
                            && !pathname.getName().endsWith(TRASH_SUFFIX)
                            && !pathname.getName().endsWith(EDITING_SUFFIX));
                    if (folders != null) {
                        count += folders.length;
                    }
                }

                // Legacy folders: movie and jpg files.
                Pattern pattern = PatternUtil.getMoviePattern();

                File gdataFolder = Singleton.get(AppDirManager.class).getGdataDirCompat();
                // A legacy file counts if it is readable and either its name matches the movie
                // pattern or FileUtils reports it as a JPEG.
                File[] files = gdataFolder.listFiles(pathname -> pathname.canRead() && pathname.isFile()
                        && (pattern.matcher(pathname.getName()).matches()
                        || FileUtils.isJpgFile(pathname)));
                if (files != null) {
                    for (File f : files) {
                        size += f.length();
                        count++;
                    }
                }

                // Long video folders: kwai_lv_*
                File videoFolder = Singleton.get(AppDirManager.class).getGdataSubDir(".long_video");
                File[] folders = videoFolder.listFiles(pathname -> pathname.canRead() && pathname.isDirectory()
                        && pathname.getName().startsWith("kwai_lv_"));
                if (folders != null) {
                    for (File subFolder : folders) {
                        size += FileUtils.sizeOfDirectory(subFolder);
                        count++;
                    }
                }
            } catch (IOException e) {
                // An IOException skips the remaining scans, but the partial totals gathered so far
                // are still logged below.
                Log.logCrashStackTrace(e);
            }

            // Elapsed milliseconds from a monotonic clock, so changes to the wall clock do not
            // distort the cost.
            long cost = SystemClock.elapsedRealtime()-start;

            DeeplinkResponse data = new DeeplinkResponse();
            data.put(KEY_SIZE, size);
            // For example, 3 draft folders, 2 legacy files and 1 long-video folder give a count of
            // 6.
            data.put(KEY_COUNT, count);
            data.put(KEY_COST, cost);

            Logger.logCustomStatEvent(KEY_STAT_EVENT, data.toString());
            Log.e(KEY_STAT_EVENT, "Disk usage reported.");


        });
    }



    @Override
    public void onLaunchFinish(LaunchFinishInfo info) {
        super.onLaunchFinish(info);
        // getInstance is called only for its effect; the returned instance is discarded.
        ThreadPools.runDelayed4s(()-> DraftFileManager.getInstance());

    }
}
