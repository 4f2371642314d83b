package com.velbeno.gifshow.garnevio;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.garnevio.converter.GarneVioObjectConverter;
import com.velbeno.gifshow.garnevio.model.GarneVioRequest;
import com.velbeno.gifshow.garnevio.model.GarneVioTarget;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.List;

/**
 * Entry point for IM sharing: share targets, the panels that pick a target, sending, and listeners
 * registered per business category.
 */
public interface GarneVioPlugin extends Plugin {
  /**
   * 获取 IM 分享对象转换器。
   */
  @NonNull
  GarneVioObjectConverter getGarneVioObjectConverter();

  /**
   * 全部分享目标。
   */
  @NonNull
  List<GarneVioTarget> getGarneVioTargets(int pageSize);

  /**
   * Gives the targets as an Observable instead of the paged synchronous list.
   */
  Observable<List<GarneVioTarget>> getGarneVioTargetsObservable();

  boolean isShareDisplayExperimentOpen();

  /**
   * Takes no activity, unlike showGarneVioPanelAndSend.
   */
  void showGarneVioPanelAndSendWithProxy(@NonNull GarneVioRequest request);

  /**
   * 展示 IM 分享面板，并发起 IM 分享。
   */
  void showGarneVioPanelAndSend(@NonNull GifshowActivity activity, @NonNull GarneVioRequest request);

  /**
   * Same inputs as the panel variant, shown as a dialog instead.
   */
  void showGarneVioDialogAndSend(@NonNull GifshowActivity activity, @NonNull GarneVioRequest request);

  /**
   * 展示 IM 选择分享目标列表界面，并发起 IM 分享。
   */
  void showGarneVioSelectTargetsAndSend(@NonNull GifshowActivity activity, @NonNull GarneVioRequest request);

  /**
   * 发起 IM 分享。
   */
  void send(@NonNull GarneVioRequest request);

  /**
   * 注册分享监听。
   *
   * @param category 分享业务分类
   * @param listener 分享监听器
   */
  void registerGarneVioListener(@NonNull String category, @NonNull GarneVioListener listener);

  /**
   * 解除注册分享监听。
   *
   * @param category 分享业务分类
   * @param listener 分享监听器
   */
  void unregisterGarneVioListener(@NonNull String category, @NonNull GarneVioListener listener);

  /**
   * onUpdate carries no payload.
   */
  interface ShareTargetsUpdateListener {
    void onUpdate();
  }
}
