package com.velbeno.gifshow.camera.record.animation;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

public interface SwitchRecordAnimationHelper {

  /**
   * 开始切换模式的动画
   *
   * @param targetMode 目标模式
   */
  void startChangeMode(int targetMode);

  /**
   * 结束切换模式的动画
   *
   * @param curMode 当前模式
   */
  void endChangeMode(int curMode);

  /**
   * 设置侧边栏中控件的可见性
   *
   * @param sidebar         侧边栏中的控件
   * @param targetVisibility 目标可见性
   * @param callBack         监听回调
   */
  void setSideBarViewVisibility(View sidebar, int targetVisibility, CallBack callBack);


  /**
   * @param view                 要设置可见性的view
   * @param targetVisibility       目标切换可见性
   * @param showInterpolator  view 出现时的动画差值器
   * @param hideInterpolator   view 消失时的动画差值器
   * @param callBack               监听回调
   */
  void setViewVisibility(View view,
      int targetVisibility,
                         @NonNull Interpolator showInterpolator,
                         @NonNull Interpolator hideInterpolator,
      CallBack callBack);


  interface CallBack {
    void onAnimationEnd();
  }
}
