// Stands in for the video player SDK's cache task (AwesomeCache, native code, not to be had here):
// one piece of work on the cache, run with a listener told of its end.
package com.kwai.video.cache;

public interface CacheTask {

  interface CacheTaskListener {
    void onSuccessful();

    void onFailed(int errorCode);

    void onCancelled();
  }

  void run(CacheTaskListener listener);

  void cancel();
}
