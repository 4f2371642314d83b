package com.velbeno.upgrade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.upgrade.model.UpgradeResultInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Supplies and refreshes the upgrade dialog's content. The flow drives it through the fragment
 * lifecycle calls, and the view reports user actions back through Callback.
 */
public interface UpgradeViewProvider {
  /**
   * usage: getContentView()
   * 获取在发现可用版本时展示的dialog的contentView
   *
   * @param beginChargeActivity 开始展示dialog时的activity
   * @param layoutInflater      当前状态下的LayoutInflater
   * @param destroyListener     view 与升级流程交互的回调
   * @return contentView
   */
  View getContentView(@NonNull FragmentActivity beginChargeActivity, @NonNull LayoutInflater layoutInflater, @NonNull Callback destroyListener);

  /**
   * usage: onUpdateView()
   * 更新view
   *
   * @param upgradeResultInfo 升级信息
   * @param downloadStatus    apk的下载状态
   */
  void onUpdateView(@NonNull UpgradeResultInfo upgradeResultInfo, @DownloadStatus int downloadStatus);

  /**
   * usage: onFragmentResume()
   * 弹框fragment resume时调用
   */
  void onFragmentResume();

  /**
   * usage: onFragmentPause()
   * 弹框fragment pause时调用
   */
  void onFragmentPause();

  /**
   * usage: onDestroyView()
   * dialog销毁时调用
   */
  void onDestroyView();

  /**
   * Handed to getContentView. The view must call onViewDestroyed when it is torn down. Each
   * registerDownloadListener should be matched by unregisterDownloadListener.
   */
  interface Callback {
    /**
     * 下载apk
     */
    void downloadApk();

    /**
     * 取消更新
     */
    void cancelUpgrade();

    /**
     * 安装apk
     *
     * @param context 当前安装apk所使用的context
     */
    void installApk(Context context);

    /**
     * 当view被销毁时，请调用此方法
     */
    void onViewDestroyed();

    /**
     * 注册下载进度的监听
     *
     * @param downloadListener 下载监听
     */
    void registerDownloadListener(DownloadListener downloadListener);

    /**
     * 与{@link #registerDownloadListener} 配套，注销DownloadListener
     */
    void unregisterDownloadListener(DownloadListener downloadListener);
  }

  /**
   * Progress arrives as an int. onDownloadFinished reports both success and failure through its
   * flag.
   */
  interface DownloadListener {

    /**
     * 开始下载
     */
    void onDownloadStart();

    /**
     * 下载进度更新
     *
     * @param process apk下载进度
     */
    void onDownloadProcess(int process);

    /**
     * 下载完成
     *
     * @param success <code>true</code>为成功
     */
    void onDownloadFinished(boolean success);
  }

  /**
   * Passed to onUpdateView. Keep these in step with DownloadStatus below, which lint alone checks
   * because of its SOURCE retention.
   */
  int DOWNLOAD_NOT_START = 0;
  int DOWNLOADING = 1;
  int DOWNLOAD_SUCCESS = 2;

  @IntDef({DOWNLOAD_NOT_START, DOWNLOADING, DOWNLOAD_SUCCESS})
  @Retention(RetentionPolicy.SOURCE)
  @interface DownloadStatus {
  }
}
