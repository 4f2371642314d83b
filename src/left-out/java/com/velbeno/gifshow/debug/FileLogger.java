/*
 * Packs the app's debug logs for sharing or upload, and reads recent lines back from the debug
 * log. init must run first: it picks the log directory and stores it in sLogDir, using a
 * debug-only directory in debug builds and the given one otherwise, then starts DebugLogger with a
 * log name for each process. createUploadFile builds a zip from logcat output, each log
 * subdirectory and any kwailink directories. sendLog hands that zip to a share chooser, while
 * uploadLog sends it through UploadUtils, one upload at a time as tracked by sUploadDispose.
 */
package com.velbeno.gifshow.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kwai.framework.fileuploader.UploadUtils;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.sdk.debuglogger.DebugLogger;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.util.ContentUriUtils;
import com.velbeno.gifshow.util.ProgressDialogAsyncTask;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.utility.AsyncTask;
import com.velbeno.utility.CloseableUtil;
import com.velbeno.utility.CompressUtils;
import com.velbeno.utility.SafelyLibraryLoader;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import app.cache.dir.AppDirManager;
import base.util.logcat.LogcatWriter;
import common.utility.app.context.AppContextHolder;
import g.u.s.a.j.toast.ToastHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

public class FileLogger {
    public static final String DEBUG_LOG_FILTER_ERROR = "ks://error";

    public static final String DEBUG_LOG_FILTER_WARN = "waring";
    public static final String DEBUG_LOG_FILTER_DIAGNOSIS_ERROR = "diagnosis_error";
    public static final String LOG_CAT_FILE_NAME = "logcat.log";
    public static final int DEFAULT_LOG_MAX_NUM = 30;
    public static final String LOG_FILE_NAME = "debug.log";
    public static final String KWAI_LINK = "kwailink";
    /**
     * Set only by init. getLogFile, getLogList and createUploadFile all read it, so init must have
     * run before any of them.
     */
    public static File sLogDir;
    /**
     * Subscription of the upload in flight. uploadLog returns early while it is set and not
     * disposed, and doFinally resets it to null.
     */
    public static Disposable sUploadDispose;

    public static void temporaryUploadOldKwaiLink(File tempLogDir)
            throws IOException {
        // Looks under the app's private data path, found by package name, not under sLogDir. If it
        // exists, it is copied as kwailink_old beside the other copies.
        File oldKwaiLinkDir = new File("/data/data/" + AppContextHolder.get().getAppContext().getPackageName(), "kwailink");
        if (oldKwaiLinkDir.exists()) {
            File kwailinkDir = new File(tempLogDir, KWAI_LINK + "_old");
            kwailinkDir.mkdir();
            FileUtils.copyDirectory(oldKwaiLinkDir, kwailinkDir);
        }
    }

    public static File createUploadFile() throws IOException{
        // flush pending logs before packing them
        DebugLogger.flushLog();

        // The staging directory sits inside sLogDir and is named by user id, so id 123 gives
        // sLogDir/123_log. Deleting a leftover one first keeps files from an earlier run out of
        // the new zip.
        File tempLogDir = new File(sLogDir.getAbsolutePath() + File.separator + QCurrentUser.me().getId() + "_log");
        if (tempLogDir.exists()) {
            FileUtils.forceDelete(tempLogDir);
        }
        tempLogDir.mkdirs();

        File copyLogCatFile = new File(tempLogDir, LOG_CAT_FILE_NAME);
        LogcatWriter.writeTo(copyLogCatFile);
        // Only subdirectories are copied, so plain files directly in sLogDir, including debug.log,
        // are not packed.
        for (File subDir : sLogDir.listFiles()) {
            if (!subDir.isDirectory()) {
                continue;
            }
            // Skips the staging directory itself, which would otherwise be copied into itself.
            if (subDir.getAbsoluteFile().equals(tempLogDir.getAbsoluteFile())) {
                continue;
            }
            File logDir = new File(tempLogDir, subDir.getName());
            logDir.mkdir();
            FileUtils.copyDirectory(subDir, logDir);
        }
        // kwailink is looked up beside sLogDir, in its parent directory, not inside it.
        File kwaiLinkDir = new File(sLogDir.getParentFile(), KWAI_LINK);
        if (kwaiLinkDir.exists()) {
            File kwailinkDir = new File(tempLogDir, KWAI_LINK);
            kwailinkDir.mkdir();
            FileUtils.copyDirectory(kwaiLinkDir, kwailinkDir);
        }
        temporaryUploadOldKwaiLink(tempLogDir);
        // The zip lands next to the staging directory, e.g. sLogDir/123_log.zip. As a plain file,
        // the subdirectory loop skips it on later runs.
        File zipFile = new File(tempLogDir.getAbsolutePath() + ".zip");
        if (zipFile.exists()) {
            FileUtils.deleteQuietly(zipFile);
        }

        CompressUtils.zip(tempLogDir, zipFile, tempLogDir.getAbsolutePath().length());
        // Only the zip survives. The caller owns it, and uploadLog deletes it after a successful
        // upload.
        FileUtils.forceDelete(tempLogDir);
        return zipFile;
    }

    /**
     * Creates debug.log on demand, and a creation failure is only printed. If the path is still
     * not a regular file, an event is logged with the parent's path, directory flag and write
     * flag, and the File is returned anyway.
     */
    public static File getLogFile() {
        File file = new File(sLogDir, LOG_FILE_NAME);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!file.isFile()) {
            Logger.logCustomEvent("ks://debug_log",
                    "create_file_failed"
                            + "parent_path" + sLogDir.getPath()
                            + "parent_is_directory" + sLogDir.isDirectory()
                            + "parent_can_write" + sLogDir.canWrite());
        }

        return file;
    }

    /**
     * Returns non-empty lines that contain any filter keyword, or all lines when no filter is
     * given, newest first and capped at max. For lines A, B, C with max 2, each kept line is
     * inserted at the head, giving C, B, A, and subList then gives C, B.
     */
    public static List<String> getLogList(int max, String... filter) {
        List<String> resultList = new LinkedList<>();

        File logFile = getLogFile();
        if (logFile == null) {
            return resultList;
        }
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(logFile);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);

            while (true) {
                String line = br.readLine();
                // readLine returns null at end of file. isEmpty treats null as empty, so the null
                // line is skipped here and ends the loop below.
                if (!TextUtils.isEmpty(line)) {
                    boolean add = false;
                    if (filter != null && filter.length > 0) {
                        for (String keyword : filter) {
                            if (line.contains(keyword)) {
                                add = true;
                                break;
                            }
                        }
                    } else {
                        add = true;
                    }
                    if (add)
                        resultList.add(0, line);
                }
                if (line == null) {
                    break;
                }
            }

            if (resultList.size() > max) {
                // subList is a view over resultList, not a copy.
                return resultList.subList(0, max);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseableUtil.closeQuietly(br);
            CloseableUtil.closeQuietly(isr);
            CloseableUtil.closeQuietly(fis);
        }

        return resultList;
    }

    /**
     * Must run once per process before any other method here. Each process gets its own log name,
     * which DebugLogger uses as a subdirectory of sLogDir.
     */
    public static void init(Context context, File dir) {
        String processName = SystemUtil.getProcessName(context);
        String logName = "main";
        if (processName.isEmpty()) {
            processName = "main";
        }
        // a secondary process is named <package>:<suffix>
        if (!SystemUtil.isInMainProcess(context)) {
            if (processName.startsWith(context.getPackageName() + ":")) {
                logName = processName.substring(context.getPackageName().length() + 1);
            } else {
                logName = processName;
            }
        }
        // Debug builds log to the .debug directory. Release builds use dir, and the main process
        // deletes any .debug directory left behind.
        if (AppContextHolder.getConfig().isDebugMode() || SystemUtil.isDebug()) {
            sLogDir = Singleton.get(AppDirManager.class).getDirectory(".debug");
        } else {
            sLogDir = dir;
            // for official version, clean up log file if main process starts
            if (SystemUtil.isInMainProcess(context)) {
                File logDebugFileParent = Singleton.get(AppDirManager.class).getDirectory(".debug");
                if (logDebugFileParent.exists()) {
                    try {
                        FileUtils.forceDelete(logDebugFileParent);
                    } catch (IOException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        DebugLogger.init(sLogDir.getAbsolutePath() + File.separator + logName, dir.getAbsolutePath(), logName,
                0, new DebugLogger.LibraryLoader() {
                    @Override
                    public void loadLibrary(String libName) {
                        try {
                            SafelyLibraryLoader.loadLibrary(libName);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ExceptionHandler.handleCaughtException(e);
                        }
                    }
                });

        if (!SystemUtil.isInMainProcess(context)) {
            // Secondary processes get a cap of 1024 * 1024 (1,048,576), in DebugLogger's own
            // units.
            DebugLogger.setMaxDirectorySize(1024 * 1024);
        }
    }

    /**
     * activity must be a GifshowActivity, because the progress dialog task takes it through this
     * cast.
     */
    public static void sendLog(final Activity activity) {
        new ProgressDialogAsyncTask<Void, Void>(((GifshowActivity) activity)) {
            public File mUploadFile;

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    // The zip is built off the main thread. On IOException, mUploadFile stays null
                    // and onPostExecute shows the failure toast.
                    mUploadFile = createUploadFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (mUploadFile == null || !mUploadFile.exists()) {
                    ToastHelper.show("发送失败!");
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);//设置分享行为
                intent.putExtra(Intent.EXTRA_STREAM, ContentUriUtils.fromFile(mUploadFile));
                intent.setType("text/html");//设置分享内容的类型
                try {
                    // Starting the chooser can throw, e.g. when no app handles the intent. That is
                    // caught and shown as the same failure toast.
                    activity.startActivity(Intent.createChooser(intent, "发送日志"));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.show("发送失败!");
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the zip on the calling thread before uploading, so the call blocks during copying and
     * compression.
     */
    public static void uploadLog(Context context, String userNote) {
        if (sUploadDispose != null && !sUploadDispose.isDisposed()) {
            return;
        }
        File file;
        try {
            file = createUploadFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        sUploadDispose = UploadUtils.uploadFile(file, UploadUtils.CommonUploadBizType.APP_DEBUG_LOG_FILE.mType, userNote, "zip")
                .doFinally(() -> sUploadDispose = null)
                .subscribe(new Consumer<ActionResponse>() {
                    @Override
                    public void accept(ActionResponse response) throws Exception {
                        // The zip is deleted only after a successful response. On error, the
                        // handler from Functions receives the error and the file stays on disk.
                        FileUtils.forceDelete(file);
                    }
                }, Functions.d());
    }

    public static void uploadLog(Context context) {
        // Uploads with an empty user note.
        uploadLog(context, "");
    }
}
