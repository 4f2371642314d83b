package com.velbeno.video.proxy;

/**
 * Told how the proxy serves one video: when a player's session opens and closes, the bytes read so far while the player reads through it,
 * and how a read or a prefetch ended. Each call carries the receipt with the figures so far.
 */
public interface ProxyListener {
  void onSessionOpened(ProxyReceipt receipt);

  void onSessionClosed(ProxyReceipt receipt);

  void onProgress(long progress, long total, ProxyReceipt receipt);

  void onCompleted(ProxyReceipt receipt);

  void onCancelled(ProxyReceipt receipt);

  void onFailed(Throwable error, ProxyReceipt receipt);

  void onPrefetchCompleted(ProxyReceipt receipt);

  void onPrefetchCancelled(ProxyReceipt receipt);

  void onPrefetchFailed(Throwable error, ProxyReceipt receipt);
}
