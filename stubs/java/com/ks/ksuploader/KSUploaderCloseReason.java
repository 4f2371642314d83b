package com.ks.ksuploader;

/** Stands in for the uploader core's reason an upload ended. */
public enum KSUploaderCloseReason {
  Finished,
  Failed,
  Cancelled
}
