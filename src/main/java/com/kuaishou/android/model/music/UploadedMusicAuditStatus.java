package com.kuaishou.android.model.music;

import com.google.gson.annotations.SerializedName;

/**
 * Review state of a music the user uploaded, sent as a number ("auditStatus").
 */
public enum UploadedMusicAuditStatus {
  @SerializedName("0") PENDING,
  @SerializedName("1") AUDITING,
  @SerializedName("2") PASSED,
  @SerializedName("3") DENIED
}
