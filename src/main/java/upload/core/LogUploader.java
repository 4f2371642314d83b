/*
 * Runs one log upload. It rejects the call if an upload is already running or
 * LogTaskApi.checkBegin fails. Otherwise it merges and persists the root directories, trims the
 * cache, zips every root into one shared zip and uploads it when the network allows. Every failure
 * reports to the listener and ends with LogTaskApi.notifyEnd(-100); success and upload errors are
 * finished by UploadCallbackAdapter.
 */
package upload.core;

import android.content.Context;

import com.kwai.logger.utils.KwaiLogConstant$Error;

import androidx.annotation.NonNull;

import app.log.upload.UploadListener2;
import app.log.upload.task.LogEnvironment;
import app.log.upload.task.LogTaskApi;

import upload.net.HttpUploader;
import upload.net.NetworkUtils2;
import upload.net.ZipUtils;

import java.io.File;
import java.util.Set;

public class LogUploader {

  public static void start(Context context,  @NonNull final UploadRequest2 request, final UploadListener2 listener) {
    // The busy flag comes from LogCacheManager and is cleared only when the upload ends or the zip
    // is found missing.
    if (LogCacheManager.getInstance().isUploading()) {
      listener.onError(KwaiLogConstant$Error.FREQUENCE_EXCEED.getErrCode(), KwaiLogConstant$Error.FREQUENCE_EXCEED.getErrMsg());
      return;
    }

    if (!LogTaskApi.checkBegin(request.taskId, request.taskType)) {
      listener.onError(-1, "check begin fail.");
      return;
    }
    // 先缓存一份当前根目录作当前串的上传
    LogCacheManager.getInstance().persistRootDirs(context);
    // 再追加上传暂存的历史根目录
    Set<String> allRootDirs = LogCacheManager.getInstance().loadRootDirs(context);
    // allRootDirs is the live set, so this second write stores exactly the roots about to be
    // zipped.
    LogCacheManager.getInstance().persistRootDirs(context);
    // 清理缓存
    LogCacheManager.getInstance().trimCache(context);
    // 压缩
    String[] folders = allRootDirs.toArray(new String[0]);
    File zipFile = LogCacheManager.getInstance().getZipFile();
    boolean zipSuccess = ZipUtils.zipFiles(folders, zipFile);
    if (!zipSuccess) {
      if (null != listener) {
        listener.onError(KwaiLogConstant$Error.ZIP_FOLDER.getErrCode(), KwaiLogConstant$Error.ZIP_FOLDER.getErrMsg());
        //notifyEnd要放在各个分支执行完成之后
        LogTaskApi.notifyEnd(request.taskId, request.taskType, -100, "");
      }
      return;
    }

    // 上传
    if (NetworkUtils2.isNetworkAvailable(context) && isUploadAllowed(context, zipFile.length())) {
      // The flag is raised before the existence check, and the failure branch lowers it again.
      LogCacheManager.getInstance().setUploading(true);
      if (!zipFile.exists()) {
        LogCacheManager.getInstance().setUploading(false);
        listener.onError(KwaiLogConstant$Error.ZIP_FOLDER.getErrCode(), KwaiLogConstant$Error.ZIP_FOLDER.getErrMsg());
        //notifyEnd要放在各个分支执行完成之后
        LogTaskApi.notifyEnd(request.taskId, request.taskType, -100, "");
        return;
      }
      // The adapter deletes the zip, clears the busy flag and calls notifyEnd when HttpUploader
      // reports the outcome.
      HttpUploader.upload(request, zipFile.getAbsolutePath(), "zip",
              "application/zip", true,
              new UploadCallbackAdapter(listener, zipFile, request));
    } else {
      if (null != listener) {
        listener.onError(KwaiLogConstant$Error.NO_NETWORK.getErrCode(), KwaiLogConstant$Error.NO_NETWORK.getErrMsg());
      }
      //notifyEnd要放在各个分支执行完成之后
      LogTaskApi.notifyEnd(request.taskId, request.taskType, -100, "");
    }
  }



  /**
   * Holds back only when all four tests hold. For example, with logging enabled, no Wi-Fi, a
   * network type other than 4 and a 2 MiB zip, it returns false because the zip is at least 1 MiB.
   */
  public static boolean isUploadAllowed(Context context, long fileSize) {
    if (LogEnvironment.isLogEnabled()
            && !NetworkUtils2.isWifiConnected(context)
            && NetworkUtils2.getNetworkType(context) != 4
            && fileSize >= LogCacheManager.getInstance().getDefaultMaxSize()) {
      return false;
    }
    return true;
  }
}
