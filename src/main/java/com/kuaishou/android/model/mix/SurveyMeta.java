package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.kwai.framework.model.user.User;
import java.io.Serializable;

import java.util.List;
/**
 * A survey card in a feed: who asks and the reasons offered.
 */
public class SurveyMeta implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("user")
  public User mUser;

  @SerializedName("surveyReasons")
  public List<SurveyReason> mSurveyReasons;
}
