/*
 * Captures a view's on-screen rectangle for visual reporting. Only the rectangle is serialized,
 * because the hash is transient and is used just to find the view again through ViewUtils.
 */
package com.velbeno.gifshow.log.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.log.utils.ViewUtils;

/*
 * @Feature 可视化上报sdk
 * @Description 可视化上报数据载体
 */

public class ViewInfo {

  // 保存View的hashCode，用于动态获取View
  // 注意：这个hashCode不能用于区分View是否为同一个View
  public final transient int mViewHash;

  @SerializedName("location")
  @NonNull
  public final ViewSize mViewSize;

  public ViewInfo(@NonNull View view) {
    mViewHash = view.hashCode();
    mViewSize = new ViewSize(view);
  }

  /**
   * 刷新view的大小和位置信息
   */
  public void refreshViewSize() {
    // A non-positive hash skips the lookup, so such a view keeps its construction-time size.
    if (mViewHash <= 0) {
      return;
    }
    // Once the size is effective it is never re-measured.
    if (mViewSize.isEffective()) {
      return;
    }
    View view = ViewUtils.getCurrentView(mViewHash);
    if (view != null) {
      mViewSize.refresh(view);
    }
  }
}
