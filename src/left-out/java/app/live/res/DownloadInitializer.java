/*
 * Picks the resource download engine at application start and links player traffic to download
 * network priority. onApplicationCreate reads switch values and picks a DownloadManagerABSwitch
 * mode, first from an experiment value and otherwise from a device bucket. It passes that mode to
 * DownloadManager.init along with the dot-cache directory and the notifier, then stores the switch
 * values in DownloadConfigHolder. On API 26 and up it also creates a silent, low-importance
 * download notification channel once startup is ready.
 */
package app.live.res;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.kwai.video.hodor.strategy.PlayerTrafficListenerCenter;
import com.velbeno.download.DownloadConfigHolder;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.NetworkFocus;
import com.velbeno.download.NetworkFocusManager;
import com.velbeno.gifshow.util.CityHashWrapper;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.singleton.Singleton;

import app.cache.dir.AppDirManager;
import app.experiment.ABTestManager;
import app.init.InitModule;
import app.init.InitTaskQueue;
import app.thread.TaskExecutor;
import switchconfig.SwitchConfigManager;
import app.context.AppContextHolder;

import java.io.File;

public class DownloadInitializer extends InitModule {

  /**
   * Bucket tables for the device fallback, paired per mode. A bucket in either Liulishuo array,
   * either Hodor array or either Hodor prefetch array selects that mode. A bucket in none of them
   * keeps the Liulishuo default.
   */
  public static final int[] liulishuoBucketsA={5,27,62,75,87,165,221,229,240,252,264,307,323,348,357,373,385,410,420,427,434,439,452,463,464,470,475,517,526,545,546,588,593,609,615,621,622,675,676,681,712,728,788,798,816,829,831,895,924,943};
  public static final int[] liulishuoBucketsB={6,105,126,138,157,159,166,203,211,237,239,245,254,267,271,293,295,361,375,379,459,493,500,533,541,555,562,583,592,614,626,631,639,649,652,658,674,685,689,731,739,797,828,858,870,917,954,965,969,999};
  public static final int[] hodorBucketsA={14,19,25,47,66,80,107,119,132,139,141,162,216,219,230,232,258,265,268,274,318,321,333,366,370,404,408,414,448,455,524,527,602,640,645,667,729,756,766,769,781,823,833,846,938,948,973,981,985,986};
  public static final int[] hodorBucketsB={20,32,48,53,127,149,153,170,171,199,243,290,337,342,411,419,428,449,474,490,504,537,539,550,566,636,650,660,709,719,724,760,770,776,784,791,804,805,820,856,862,869,880,897,914,951,964,987,989,991};
  public static final int[] hodorPrefetchBucketsA={9,26,28,50,60,68,76,77,79,92,93,124,133,156,169,180,185,189,201,255,256,260,273,277,283,304,330,336,338,350,364,467,484,509,511,519,547,608,630,633,634,743,764,814,866,881,906,922,927,928};
  public static final int[] hodorPrefetchBucketsB={11,29,74,82,103,118,136,140,160,174,181,235,248,251,300,328,346,382,386,389,392,409,443,454,461,495,496,558,596,601,610,644,654,655,666,682,713,763,789,825,835,845,867,875,893,902,904,907,909,963};


  @Override
  public void onApplicationCreate(final Application application) {
    // Each switch falls back to its default (true, 10, 800) when unset; these values reach
    // DownloadConfigHolder only after DownloadManager.init.
    boolean isOpenLog = SwitchConfigManager.getInstance().getBoolean("kwai_download_manager_upload_log", true);
    int kdmLiulishuoPreDownloadRate = SwitchConfigManager.getInstance().getInt("kdm_liulishuo_predownload_rate", 10);
    int kdmHodorPreDownloadSpeed = SwitchConfigManager.getInstance().getInt("kdm_hodor_predownload_speed", 800);
    DownloadManager.DownloadManagerABSwitch dmabs = DownloadManager.DownloadManagerABSwitch.LIULISHUO_NO_PREFETCH_DISPATCHER;
    // -1 means the experiment gave no value, so the device buckets decide; any other value
    // overrides them. Example: 3 gives HODOR_WITH_PREFETCH_DISPATCHER, 2 gives
    // HODOR_NO_PREFETCH_DISPATCHER, and 1 or any other number gives the Liulishuo default.
    int value = ABTestManager.getValue("resource_downloader_type_v1", Integer.class, -1);
    if (value != -1) {
      switch (value) {
        case 2:
          dmabs = DownloadManager.DownloadManagerABSwitch.HODOR_NO_PREFETCH_DISPATCHER;
          break;
        case 3:
          dmabs = DownloadManager.DownloadManagerABSwitch.HODOR_WITH_PREFETCH_DISPATCHER;
          break;
        default:
          dmabs = DownloadManager.DownloadManagerABSwitch.LIULISHUO_NO_PREFETCH_DISPATCHER;
          break;
      }
    } else {
      // Bucket id comes from a fixed prefix plus the device id, with 1000 as the bucket count.
      // Example: bucket 19 is in hodorBucketsA and selects HODOR_NO_PREFETCH_DISPATCHER, while
      // bucket 1 is in no table and keeps the default.
      int abid = CityHashWrapper.getAbTestBucketId("mille_video_did_1" + AppContextHolder.deviceId, 1000);
      if (ArrayUtil.contains(liulishuoBucketsA, abid) || ArrayUtil.contains(liulishuoBucketsB, abid)) {
        dmabs = DownloadManager.DownloadManagerABSwitch.LIULISHUO_NO_PREFETCH_DISPATCHER;
      } else if (ArrayUtil.contains(hodorBucketsA, abid) || ArrayUtil.contains(hodorBucketsB, abid)) {
        dmabs = DownloadManager.DownloadManagerABSwitch.HODOR_NO_PREFETCH_DISPATCHER;
      } else if (ArrayUtil.contains(hodorPrefetchBucketsA, abid) || ArrayUtil.contains(hodorPrefetchBucketsB, abid)) {
        dmabs = DownloadManager.DownloadManagerABSwitch.HODOR_WITH_PREFETCH_DISPATCHER;
      }
    }
    File dotCacheDir = Singleton.get(AppDirManager.class).getDotCacheDir();
    DownloadManager.init(AppContextHolder.getContext(), dotCacheDir, DownloadNotifier.getInstance(), dmabs);
    DownloadConfigHolder.setEnableUploadLog(isOpenLog);
    DownloadConfigHolder.setLiulishuoPreDownloadRate(kdmLiulishuoPreDownloadRate);
    DownloadConfigHolder.setHodorPreDownloadSpeed(kdmHodorPreDownloadSpeed);
    // The listener is registered on a background task, so it may attach after onApplicationCreate
    // returns. Event 0 requests download network focus, event 1 releases it, and other event types
    // are ignored.
    TaskExecutor.execute(() -> PlayerTrafficListenerCenter.instance().addListener((eventType, arg1, arg2, extraMsg) -> {
      if (eventType == 0) {
        NetworkFocusManager.getInstance().requestNetworkFocus(NetworkFocus.getNetworkFocus(4));
        Log.d("DownloadPlayTraffic", "eventType:VOD_PLAYER_REQUIRE_NETWORK ## arg1:" + arg1 + " ## arg2:" + arg2 + " ## extraMsg:" + extraMsg);
      } else if (eventType == 1) {
        NetworkFocusManager.getInstance().releaseNetworkFocus();
        Log.d("DownloadPlayTraffic", "eventType:VOD_PLAYER_RELEASE_NETWORK ## arg1:" + arg1 + " ## arg2:" + arg2 + " ## extraMsg:" + extraMsg);
      }
    }));
    // NotificationChannel exists only from API 26, so older devices skip channel setup; everything
    // above still runs on them.
    if (Build.VERSION.SDK_INT < 26) {
      return;
    }
    // Deferred until startup is ready. Clearing the sound makes this channel silent, and a null
    // NotificationManager is skipped instead of failing.
    InitTaskQueue.runAfterReadyDelayed(() -> {
      Resources res = AppContextHolder.application.getResources();
      NotificationChannel channel = new NotificationChannel("download_channel", res.getString(StringIds.edit_resource_download), NotificationManager.IMPORTANCE_LOW);
      channel.setSound(null, null);
      NotificationManager nm = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
      if (nm != null) {
        nm.createNotificationChannel(channel);
      }
    }, true);

  }

  @Override
  public int getFT() {
    return 6;
  }
}
