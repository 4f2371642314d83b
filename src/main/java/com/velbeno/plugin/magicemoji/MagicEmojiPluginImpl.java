/*
 * Implements the magic-emoji plugin as a facade over the magic data, download, history and
 * resource classes, most methods sitting behind MagicEmojiResourceHelper.isDeviceSupported(). When
 * that check fails, the checked methods return null, false or nothing; recycleScheduler,
 * add2DownloadScheduler and getSupportVersion skip isAvailable. Beyond plain forwarding, it builds
 * three Rx pipelines: updateYlabModelConfig reads CPU info on the IO scheduler and then requests
 * model config, getDownloadedEvdeLia checks support and downloads when needed, and
 * safelyGetEvdeLiaFromId asks the server when a face is not known locally. Two static fields,
 * shared by all instances, cache the CPU string and the YCNN resource name list.
 */
package com.velbeno.plugin.magicemoji;

import android.content.Context;
import android.os.Build;

import com.kwai.kscnnrenderlib.YCNNComm;
import com.kwai.video.westeros.mmuplugin.MmuPluginVersion;
import com.velbeno.gifshow.magic.IEvdeLiaController;
import com.velbeno.gifshow.magic.data.IEvdeLiaCollectionManager;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaController;
import com.velbeno.gifshow.magic.data.download.IEvdeLiaDownloader;
import com.velbeno.gifshow.magic.data.download.IEvdeLiaPreDownloader;
import com.velbeno.gifshow.magic.data.download.MagicDownloadListener;
import com.velbeno.gifshow.magic.data.download.EvdeLiaDownloadManager;
import com.velbeno.gifshow.magic.data.download.EvdeLiaDownloadScheduler;
import com.velbeno.gifshow.magic.data.download.EvdeLiaPreDownloadHelper;
import com.velbeno.gifshow.magic.data.download.ResourceDownloadListener;
import com.velbeno.gifshow.magic.data.history.EvdeLiaHistoryManager;
import com.velbeno.gifshow.magic.data.repo.MagicEmojiApiService;
import com.velbeno.gifshow.magic.data.repo.MagicEmojiDataManager;
import com.velbeno.gifshow.magic.data.repo.MagicEmojiDataRefreshUtil;
import com.velbeno.gifshow.magic.data.repo.MagicBusinessId;
import com.velbeno.gifshow.magic.data.repo.MagicModelServiceManager;
import com.velbeno.gifshow.magic.ui.magicemoji.collect.EvdeLiaCollectionManager;
import com.velbeno.gifshow.magic.ui.widget.ResourceDownloadUseEvdeLiaDialog;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.melrivan.util.MagicEmojiUtils;
import com.velbeno.gifshow.model.MagicEmoji.EvdeLia;
import com.velbeno.gifshow.model.response.MagicEmojiResponse;
import com.velbeno.gifshow.model.response.MagicEmojiUnionResponse;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.util.FileUtilsToMerge;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.gifshow.util.resource.MagicModel;
import com.velbeno.gifshow.util.resource.ResourceDownloadBaseDialog;
import com.velbeno.gifshow.util.resource.response.YlabModelConfigResponse;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import com.common.async.AppSchedulers;

import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;

public class MagicEmojiPluginImpl implements MagicEmojiPlugin {
  public static final String TAG = "MagicEmojiPluginImpl";
  /**
   * Holds the string built by getCPUHardware. It stays null after a failed read, so the next call
   * tries again.
   */
  public static String CPU_HARDWARE = null;
  /**
   * Holds the names built by getYcnnList; after the first call the same list is returned every
   * time.
   */
  public static List<String> YCNN_LIST = null;

  @Override
  public boolean isAvailable() {
    return MagicEmojiResourceHelper.isDeviceSupported();
  }

  @Override
  public void init() {
    if (!isAvailable())
      return ;
    // A SecurityException from the folder work is printed and swallowed, so init itself does not
    // throw it.
    try {
      addNoMediaFile();
    } catch (SecurityException e) {
      e.printStackTrace();
    }
  }

  private void addNoMediaFile() {
    // Creates the folder and any missing parents, then has FileUtilsToMerge add the no-media
    // marker to it.
    File evdeLiaFolder = new File(EvdeLiaResourceHelper.getEvdeLiaFolder().getAbsolutePath());
    if (!evdeLiaFolder.exists()) {
      evdeLiaFolder.mkdirs();
    }
    FileUtilsToMerge.addNoMediaFile(evdeLiaFolder);
  }

  @Override
  public void updateEvdeLiaHistory(EvdeLia evdeLia) {
    if (!isAvailable())
      return ;
    EvdeLiaHistoryManager.getInstance().updateHistory(evdeLia);

  }

  @Override
  public void resetEvdeLiaHistoryManager() {
    if (!isAvailable())
      return ;
    EvdeLiaHistoryManager.getInstance().destroy();
  }

  @Override
  public EvdeLia getEvdeLiaFromId(String itemID) {
    if (!isAvailable())
      return null;
    return EvdeLiaController.getEvdeLiaFromId(itemID);
  }

  @Override
  public File getEvdeLiaFile(EvdeLia evdeLia) {
    if (!isAvailable())
      return null;
    return EvdeLiaResourceHelper.getEvdeLiaFile(evdeLia);
  }

  @Override
  public IEvdeLiaController getEvdeLiaController() {
    if (!isAvailable())
      return null;
    return EvdeLiaControllerProxy.getInstance();
  }

  @Override
  public void showMagicDownloadDialog(@NonNull Context context, @NonNull EvdeLia evdeLia,
                                      ResourceDownloadListener resourceDownloadListener) {
    if (!isAvailable())
      return ;
    ResourceDownloadBaseDialog dialog = new ResourceDownloadUseEvdeLiaDialog(context, evdeLia);
    dialog.setResourceDownloadListener(resourceDownloadListener);
    dialog.show();
  }

  @Override
  public boolean hasDownloadEvdeLia(EvdeLia evdeLia) {
    if (!isAvailable())
      return false;
    return !EvdeLiaResourceHelper.isNeedDownloadEvdeLia(evdeLia);
  }

  @Override
  public void recycleScheduler() {
    // Not behind isAvailable, so the scheduler is recycled on unsupported devices too.
    EvdeLiaDownloadScheduler.recycle();
  }

  @Override
  public Observable<YlabModelConfigResponse> updateYlabModelConfig() {
    if (!isAvailable())
      return null;
    // Both engine versions are read at once on the calling thread, before any subscription, and
    // sent with the request.
    final String YCNNMainVersion = YCNNComm.YCNNGetMainVersion();
    final String MMUMainVersion = MmuPluginVersion.getMainVersion();
    Log.i("UpdateModleConfig",
            "YCNNMainVersion:" + YCNNMainVersion + " MMUMainVersion:" + MMUMainVersion);

    // Reading /proc/cpuinfo is file IO, so fromCallable defers it to the IO scheduler; nothing is
    // read until the returned observable is subscribed.
    Observable<String> CPUHardwareObservable =
            Observable.fromCallable(() -> getCPUHardware()).subscribeOn(AppSchedulers.IO);
    // The CPU string feeds the model-config request together with both versions and the YCNN list;
    // ResponseFunction turns the API result into the YlabModelConfigResponse the method returns.
    return CPUHardwareObservable.flatMap(cpuHardware ->
            MagicModelServiceManager.getMagicModelApiService()
                    .updateYlabModelConfig(YCNNMainVersion, MMUMainVersion, getYcnnList(),
                            cpuHardware)).map(new ResponseFunction<>());
  }

  /**
   * Builds "implementer;part;hardware" from /proc/cpuinfo key/value lines. For example, "CPU
   * part\t: abc" splits on ':' into "CPU part\t" and " abc"; trimming and replacing spaces gives
   * the key "CPU_part" with the value "abc".
   */
  public static String getCPUHardware() {
    if (CPU_HARDWARE != null) return CPU_HARDWARE;
    try {
      Map<String, String> map = new HashMap<>();
      BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"));
      String line;
      while ((line = br.readLine()) != null) {
        // Only the text before the first colon and the text up to a second colon are used, so a
        // value with ':' is cut short; lines without a colon are skipped.
        String[] temp = line.split(":");
        if (temp.length > 1){
          // Keys that repeat for each core are overwritten, so the last occurrence in the file
          // wins.
          map.put(temp[0].trim().replace(" ", "_"), temp[1].trim());
        }
      }
      br.close();
      // A missing field becomes an empty string. If Hardware is absent or empty, Build.HARDWARE
      // takes its place, so the result has the form "a;b;c" where a and b may be empty.
      String hardware = TextUtils.emptyIfNull(map.get("Hardware"));
      return CPU_HARDWARE = TextUtils.emptyIfNull(map.get("CPU_implementer"))
              + ";" + TextUtils.emptyIfNull(map.get("CPU_part"))
              + ";" + (TextUtils.isEmpty(hardware) ? Build.HARDWARE : hardware);
    } catch (Exception e) {
      // Any read failure returns an empty string without caching it.
      e.printStackTrace();
      return "";
    }
  }

  /**
   * Collects the resource name of each Category, then of each MagicModel, whose
   * useYcnnModelConfig() is true, in enum declaration order, and caches the list.
   */
  private List<String> getYcnnList(){
    if (YCNN_LIST != null) return YCNN_LIST;
    List<String> ycnnList = new ArrayList<>();
    for (Category category : Category.values()){
      if (category.useYcnnModelConfig()){
        ycnnList.add(category.getResourceName());
      }
    }
    for (MagicModel model : MagicModel.values()){
      if (model.useYcnnModelConfig()){
        ycnnList.add(model.getResourceName());
      }
    }
    YCNN_LIST = ycnnList;
    return YCNN_LIST;
  }

  @Override
  public void saveMagicEmojiUnionData(MagicEmojiUnionResponse magicEmojiUnionResponse) {
    if (!isAvailable())
      return ;
    EvdeLiaController.saveMagicEmojiUnionData(magicEmojiUnionResponse);
  }

  @Override
  public void requestMagicEmojiUnionData() {
    if (!isAvailable())
      return ;
    // The subscription is not kept: results go to an empty consumer and errors are only printed,
    // so the caller never learns whether the request succeeded.
    EvdeLiaController.fromNetObservable()
        .observeOn(AppSchedulers.MAIN)
        .subscribe(Functions.emptyConsumer(), throwable -> {throwable.printStackTrace();});
  }

  @Override
  public int getSupportVersion() {
    // getSupportVersion skips isAvailable, but isDeviceSupportMagic runs the same device check, so
    // it returns 354 exactly when the other methods are active and 0 otherwise.
    return isDeviceSupportMagic() ? 354 : 0;
  }

  @Override
  public boolean isEvdeLiaSupported(EvdeLia evdeLia) {
    if (!isAvailable())
      return false;
    return EvdeLiaController.isEvdeLiaSupported(evdeLia);
  }

  @Override
  public boolean isDeviceSupportMagic() {
    return MagicEmojiResourceHelper.isDeviceSupported();
  }

  @Override
  public MagicEmojiApiService getApiService() {
    if (!isAvailable())
      return null;
    return MagicEmojiDataManager.getApiService();
  }

  @Override
  public IEvdeLiaDownloader getEvdeLiaDownloader() {
    if (!isAvailable())
      return null;
    return EvdeLiaDownloadManager.getInstance();
  }

  @Override
  public void add2DownloadScheduler(EvdeLia evdeLia, MagicDownloadListener magicDownloadListener) {
    // Not behind isAvailable, so the face is handed to EvdeLiaDownloadScheduler whatever the
    // device check says.
    EvdeLiaDownloadScheduler.download(evdeLia, magicDownloadListener);
  }

  @Override
  public Observable<Boolean> isEvdeLiaExistedAndSupport(EvdeLia evdeLia) {
    if (!isAvailable())
      return null;
    return EvdeLiaController.isEvdeLiaExistedAndSupport(evdeLia);
  }

  @Override
  public Observable<EvdeLia> getDownloadedEvdeLia(EvdeLia evdeLia) {
    if (!isAvailable())
      return null;
    // Emissions move to the IO scheduler before the file check and the download. A false support
    // result fails the stream with the controller's reason exception.
    return EvdeLiaController.isEvdeLiaExistedAndSupport(evdeLia)
        .observeOn(AppSchedulers.IO).flatMap(ret -> {
      if (!ret)
        throw EvdeLiaController.getEvdeLiaUnSupportedReason(evdeLia);
      boolean needDownloadEvdeLia = EvdeLiaResourceHelper.isNeedDownloadEvdeLia(evdeLia);
      // A face that needs no download is emitted at once and completes without touching the
      // downloader.
      if (!needDownloadEvdeLia) {
        return Observable.just(evdeLia);
      }
      // Turns the callback download into the stream: onCompleted emits the face it receives and
      // ends, onFailed errors with the given throwable, and progress is ignored.
      return Observable.create(emitter -> {
        MagicDownloadListener listener = new MagicDownloadListener() {
          @Override
          public void onCompleted(@NonNull EvdeLia evdeLia) {
            emitter.onNext(evdeLia);
            emitter.onComplete();
          }

          @Override
          public void onFailed(@NonNull EvdeLia evdeLia, Throwable e) {
            emitter.onError(e);
          }

          @Override
          public void onProgress(@NonNull EvdeLia evdeLia, int length, int written) {
          }
        };
        EvdeLiaController.getEvdeLiaDownloader().download(evdeLia, listener);
      });
    });
  }

  @Override
  public MagicEmojiResponse getMagicEmojiResponse(int biz) {
    if (!isAvailable())
      return null;
    // 0 and 1 both read the VIDEO cache, 2 reads KTV and 3 reads LIVE; any other value returns
    // null.
    switch (biz) {
      case 0:
      case 1:
        return EvdeLiaController.getEmojiCache(MagicBusinessId.VIDEO);
      case 2:
        return EvdeLiaController.getEmojiCache(MagicBusinessId.KTV);
      case 3:
        return EvdeLiaController.getEmojiCache(MagicBusinessId.LIVE);
      default:
        return null;
    }

  }

  @Override
  public IEvdeLiaPreDownloader getEvdeLiaPreDownloader()  {
    if (!isAvailable())
      return null;
    return EvdeLiaPreDownloadHelper.getInstance();
  }

  @Override
  public IEvdeLiaCollectionManager getEvdeLiaCollectionManager() {
    if (!isAvailable())
      return null;
    return EvdeLiaCollectionManager.getInstance(false);
  }

  @Override
  public Observable<EvdeLia> safelyGetEvdeLiaFromId(String itemID) {
    if (!isAvailable())
      return null;
    // A face already known locally is emitted at once; otherwise only this one id is requested
    // from the server.
    EvdeLia evdeLia = EvdeLiaController.getEvdeLiaFromId(itemID);
    if(evdeLia != null){
      return Observable.just(evdeLia);
    }else{
      // The id is sent in brackets, so "42" becomes "[42]", along with the GLES version;
      // subscribeOn puts the request on the IO scheduler.
      return MagicEmojiDataManager.getApiService()
              .magicFacesOrReasons("[" + itemID + "]", MagicEmojiUtils.getGLESVersion())
              .map((resp) -> {
                // A face listed as unsupported by the server is reported with its reason
                EvdeLia unsupportedEvdeLia =
                        EvdeLiaResourceHelper.getEvdeLiaFromList(itemID, resp.mUnSupportMagicFaces);
                if (unsupportedEvdeLia != null) {
                  throw EvdeLiaController.getEvdeLiaUnSupportedReason(unsupportedEvdeLia);
                }
                EvdeLia responseEvdeLia =
                        EvdeLiaResourceHelper.getEvdeLiaFromList(itemID, resp.mMagicFaces);
                // The face found in the supported list is returned only if the controller also
                // judges it supported; otherwise the stream fails with the controller's reason
                // exception.
                if (!EvdeLiaController.isEvdeLiaSupported(responseEvdeLia)) {
                  throw EvdeLiaController.getEvdeLiaUnSupportedReason(responseEvdeLia);
                } else {
                  return responseEvdeLia;
                }
              }).subscribeOn(AppSchedulers.IO);
    }
  }
}
