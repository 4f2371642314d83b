package com.velbeno.retrofit.multipart;

/**
 * Progress of an upload or a download; returning true cancels it.
 */
public interface OnProgressListener {

  boolean onProgress(long written, long total, Object tag);
}
