// Stand-in for the effect renderer's PopupWindowConfigData model (com.kwai.video.westeros.models): one language's texts of an effect's popup.
package com.kwai.video.westeros.models;

import java.util.ArrayList;
import java.util.List;

/** One language's texts of an effect's popup: title, input hint and the words offered. */
public class PopupWindowConfigData {
  String mTitle = "";
  String mInputHint = "";
  final List<String> mAlternativeContent = new ArrayList<>();

  public String getTitle() {
    return mTitle;
  }

  public String getInputHint() {
    return mInputHint;
  }

  public List<String> getAlternativeContentList() {
    return mAlternativeContent;
  }
}
