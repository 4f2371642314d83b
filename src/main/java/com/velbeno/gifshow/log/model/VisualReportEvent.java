/*
 * Gson payload pairing base64 log data under "logData" with a map from long keys to
 * VisualizationInfo under "debugImageMap".
 */
package com.velbeno.gifshow.log.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class VisualReportEvent {

  @SerializedName("logData")
  public String mBatchReportEventBase64;

  @SerializedName("debugImageMap")
  @NonNull
  public Map<Long, VisualizationInfo> mVisualizationInfoMap = new HashMap<>();
}
