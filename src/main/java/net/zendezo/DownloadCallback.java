/*
 * Download callback in which only onResult must be implemented; the progress, chunk and error
 * hooks do nothing unless overridden.
 */
package net.zendezo;

public abstract class DownloadCallback { // 下载回调
    public abstract void onResult(int resultCode, String localPath);

    public void onProgress(int progress) {
    }

    public void onChunk(int progress, int length, int resultCode) {
    }

    public void onError(int errorCode, Throwable th, Integer httpReturnCode) {
    }
}
