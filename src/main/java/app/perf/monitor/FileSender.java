/*
 * Uploads files with a two-request Retrofit flow: a token request, then a multipart upload that
 * carries the returned token. uploadDirectory and uploadFile both read the upload URL and biz id
 * from DefaultInitilizer.sdkConfig, which must be set beforehand, and differ only in the numeric
 * type they send. Each response passes through UploadResponseMapper, which logs a diagnostic
 * summary when the response is null, and is then mapped to true.
 */
package app.perf.monitor;

import android.util.Log;

import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.retrofit.multipart.MultipartFactory;

import java.io.File;

import app.apm.config.FileUploader;
import app.perf.monitor.api.PerfUploadService;
import app.perf.monitor.api.UploadRetrofitConfig;
import app.perf.monitor.diagnostic.UploadDiagnostics;
import kuaishou.perf.sdk.DefaultInitilizer;
import kuaishou.perf.sdk.upload.FileUploadResponse;

public class FileSender implements FileUploader {

  /**
   * Type values sent with the token request: typeFirst by uploadDirectory, typeSecond by
   * uploadFile.
   */
  public final int typeFirst = 5;
  public final int typeSecond = 7;

  private static class SenderHolder {
    public static final FileSender INSTANCE = new FileSender();

    public static FileSender getInstance(){
      return INSTANCE;
    }
  }

    public FileSender() {
    }



  /**
   * Logs a diagnostics summary when the response is null, but returns the response unchanged
   * either way.
   */
  public static FileUploadResponse checkResponse(FileUploadResponse fileUploadResponse) {
    if (fileUploadResponse == null) {
      Log.d("Sender", "UploadFileError fileUpload failed: " + UploadDiagnostics.summary());
    }
    return fileUploadResponse;
  }

  /**
   * The token request subscribes on the io scheduler and is observed on the main scheduler, so the
   * flatMap that builds the upload call runs there. The upload sends the token, bizId, url and
   * serviceName, with the file as a multipart part named file.
   */
  public final io.reactivex.Observable<FileUploadResponse> postFile(File file, int type, String serviceName, String appId, String url, String bizId) {

    return RetrofitManager.create(new UploadRetrofitConfig(com.kwai.middleware.artorias.util.KwaiSchedulers.NETWORKING), PerfUploadService.class)
        .requestUploadToken(type, appId,url,bizId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(com.kwai.middleware.artorias.util.KwaiSchedulers.MAIN)
        .flatMap(uploadTokenResponse -> RetrofitManager.create(new UploadRetrofitConfig(com.kwai.middleware.artorias.util.KwaiSchedulers.NETWORKING), PerfUploadService.class)
            .uploadFile(uploadTokenResponse.mUploadToken, bizId, url,serviceName, MultipartFactory
                .createFileRequestBody("file", file)))
        .map(UploadResponseMapper.INSTANCE);
  }


  @Override
  public io.reactivex.Observable<Boolean> uploadDirectory(File file, String sdkName, String bizId) {
    SdkConfig config = DefaultInitilizer.sdkConfig;
    // Argument order matters here: sdkName fills serviceName and the caller's bizId fills appId,
    // while the config's bizId goes to postFile's bizId.
    return postFile(file,typeFirst,sdkName,bizId,config.uploadUrl, config.bizId).map((FileUploadResponse response)->{return true;});
  }

  @Override
  public io.reactivex.Observable<Boolean> uploadFile(File file, String serviceName, String appId) {
    SdkConfig config = DefaultInitilizer.sdkConfig;
    return postFile(file,typeSecond,serviceName,appId,config.uploadUrl, config.bizId).map((FileUploadResponse response)->{return true;});
  }

  public static FileSender getInstance() {
    return SenderHolder.getInstance();
  }

}
