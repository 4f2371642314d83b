package app.api;

/** Told of a download's progress: bytes loaded of the total, time taken, and whether from cache. */
public interface ResultListener2 {
  void onProgress(long bytesLoaded, long bytesTotal, long duration, boolean isFromCache);
}
