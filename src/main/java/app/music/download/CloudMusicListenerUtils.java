package app.music.download;

import com.velbeno.gifshow.music.utils.CloudMusicDownloadManager;

import java.io.File;

/**
 * 音乐下载监听器工具类
 */
public final class CloudMusicListenerUtils {

    /**
     * 获取下载链接回调
     */
    public static void onDownloadUrl(CloudMusicDownloadManager.DownLoadListener listener, String requestUrl) {
    }

    /**
     * 下载成功回调
     */
    public static void onDownloadComplete(CloudMusicDownloadManager.DownLoadListener listener, File file) {
    }

    /**
     * 下载进度回调
     */
    public static void onDownloadProgress(CloudMusicDownloadManager.DownLoadListener listener,
                                          long curSize, long totalSize) {
    }

    /**
     * 打印错误信息
     */
    public static void printDownloadError(CloudMusicDownloadManager.DownLoadListener listener, Throwable throwable) {
        // 默认实现：仅打印
        throwable.printStackTrace();
    }
}
