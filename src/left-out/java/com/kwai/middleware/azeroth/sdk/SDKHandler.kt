/*
 * Keeps named SDK config strings in sync with the server and tells listeners in every process when
 * they change. Only the main process sends requests: refreshSDKConfig fetches a JSON object on the
 * net pool, stores each entry as a string, then posts UpdateSDKConfigEvent locally and sends a
 * private broadcast. Other processes register a receiver that turns that broadcast into the same
 * event, so registerSDKConfigEvent subscribers re-read storage through getSDKConfig. Auto sync
 * starts from a main-handler post and then refreshes on app ON_START once the interval has passed;
 * mLastSyncTime is shared by that check and the request callbacks.
 */
package com.kwai.middleware.azeroth.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.gson.JsonObject
import com.kwai.middleware.azeroth.Azeroth2
import com.kwai.middleware.azeroth.api.AzerothApi
import com.kwai.middleware.azeroth.event.UpdateSDKConfigEvent
import com.kwai.middleware.azeroth.net.response.AzerothApiError
import com.kwai.middleware.azeroth.net.response.AzerothApiObserver
import com.kwai.middleware.azeroth.scheduler.AzerothSchedulers
import com.kwai.middleware.skywalker.bus.MessageBus
import com.kwai.middleware.skywalker.ext.forEach
import com.kwai.middleware.skywalker.ext.getMainHandler
import com.kwai.middleware.skywalker.ext.isOnMainProcess
import com.kwai.middleware.skywalker.ext.neverDispose
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class SDKHandler(config: AzerothSDKHandlerConfig) {

  companion object {
    const val ACTION_UPDATE_SDK_CONFIG = "com.kwai.middleware.azeroth.UPDATE_SDK_CONFIG"
  }

  private val mAutoSyncInterval: Long
  private var mAutoSync: Boolean

  private var mLastSyncTime = 0L

  private var mLifecycleSubscribed = false

  private val mExtraParams = mutableMapOf<String, Any>()

  init {
    mAutoSync = config.isAutoSync()
    mAutoSyncInterval = config.getAutoSyncInterval()
    config.getExtraRequestParams()?.also {
      mExtraParams.putAll(it)
    }
    initBroadcastReceiver()
    if (mAutoSync) {
      getMainHandler().post {
        // Checked again because setAutoSyncConfig(false) may run before this posted block does.
        if (mAutoSync) {
          startAutoSync()
        }
      }
    }
  }

  private fun initBroadcastReceiver() {
    // The main process gets the in-process MessageBus post straight from refreshSDKConfig, so only
    // other processes need the receiver.
    if (Azeroth2.appContext.isOnMainProcess()) {
      return
    }
    Azeroth2.appContext.registerReceiver(object : BroadcastReceiver() {
      override fun onReceive(context: Context?, intent: Intent?) {
        Azeroth2.debugger.i("Azeroth received update sdk config broadcast.")
        MessageBus.post(UpdateSDKConfigEvent())
      }
    }, IntentFilter(ACTION_UPDATE_SDK_CONFIG))
  }

  private fun startAutoSync() {
    refreshSDKConfig()
    // Guard so that turning auto sync off and on again re-runs the refresh but never adds a second
    // lifecycle subscription.
    if (mLifecycleSubscribed) {
      return
    }
    mLifecycleSubscribed = true
    Azeroth2.registerAppLifeEvent()
        .observeOn(AzerothSchedulers.mainThread())
        .subscribe(Consumer {
          // With a 30000 ms interval and the last sync at 100000, ON_START at 120000 is skipped
          // (20000 is not greater than 30000); ON_START at 140000 refreshes.
          if (mAutoSync && it.type == "ON_START" &&
              System.currentTimeMillis() - mLastSyncTime > mAutoSyncInterval) {
            refreshSDKConfig()
          }
        }, Consumer {
          // ignore
        }).neverDispose()
  }

  /**
   * Linear scan of the stored map; a missing name yields an empty string, not null.
   */
  fun getSDKConfig(name: String): String {
    Azeroth2.storage.getSDKConfig().forEach { (k, v) ->
      if (name == k) {
        return v
      }
    }
    return ""
  }

  fun isAutoSyncEnabled(): Boolean {
    return mAutoSync
  }

  /**
   * 配置信息会自动收到主进程更新（如果是在主进程则数据一定正确，否则不一定是最新数据）
   */
  fun refreshSDKConfig() {
    if (!Azeroth2.appContext.isOnMainProcess()) {
      return
    }
    // Stamped before the request starts, so ON_START events during a slow request are measured
    // from this moment.
    mLastSyncTime = System.currentTimeMillis()
    AzerothApi.api.getSDKConfig(mExtraParams)
        .subscribeOn(AzerothSchedulers.net())
        .observeOn(AzerothSchedulers.mainThread())
        .subscribeWith(object : AzerothApiObserver<JsonObject>() {
          override fun onApiFail(e: AzerothApiError) {
            Azeroth2.debugger.e("Azeroth request sdk config fail.", e)
            // Zero makes the next ON_START pass the interval check, so a failed sync is retried.
            mLastSyncTime = 0L
          }

          override fun onApiSuccess(result: JsonObject) {
            Azeroth2.debugger.i("Azeroth request sdk config success.")
            val configMap = mutableMapOf<String, String>()
            // Gson's JsonElement.toString gives the JSON form, so a string value keeps its quotes:
            // "on" is stored as "\"on\"".
            result.forEach { key, value ->
              configMap[key] = value.toString()
            }
            // 更新本地存储的配置信息
            Azeroth2.storage.putSDKConfig(configMap)
            // 通知配置信息有更新（当前进程）
            MessageBus.post(UpdateSDKConfigEvent())
            // 通知配置信息有更新（跨进程）
            Azeroth2.sendPrivateBroadcast(Intent(ACTION_UPDATE_SDK_CONFIG))
          }
        }).disposable.neverDispose()
  }

  /**
   * 订阅配置更新事件
   */
  fun registerSDKConfigEvent(name: String): Observable<String> {
    // Each event emits the value now in storage for this name, including an empty string if it is
    // absent.
    return MessageBus.toObservable(UpdateSDKConfigEvent::class.java)
        .map {
          getSDKConfig(name)
        }
  }

  fun setAutoSyncConfig(isAutoSync: Boolean) {
    // Enabling refreshes at once; the lifecycle subscription is added only once.
    val wasAutoSync = mAutoSync
    mAutoSync = isAutoSync
    if (isAutoSync && !wasAutoSync) {
      startAutoSync()
    }
  }

}
