// Stand-in for the effect renderer's PopupWindowConfig model (com.kwai.video.westeros.models): the popup an effect asks the app to show.
package com.kwai.video.westeros.models;

import java.util.HashMap;
import java.util.Map;

/** The popup an effect asks the app to show: its texts per language, input cap and title colour. */
public class PopupWindowConfig {
  final Map<String, PopupWindowConfigData> mData = new HashMap<>();
  int mMaxInputLength;
  String mBgColor = "";

  public PopupWindowConfigData getDataOrDefault(String language, PopupWindowConfigData defaultValue) {
    PopupWindowConfigData data = mData.get(language);
    return data != null ? data : defaultValue;
  }

  public int getMaxInputLength() {
    return mMaxInputLength;
  }

  public String getBgColor() {
    return mBgColor;
  }
}
