/*
 * Serializable holder for a count and three flags; @SerializedName fixes the JSON keys, and the
 * explicit serialVersionUID stops Java serialization from deriving one from the class shape.
 */
package com.kuaishou.android.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfileMissUInfo
  implements Serializable
{
  public static final long serialVersionUID = 8319648047314426103L;
  @SerializedName("missUCount")
  public int mMissUCount;
  @SerializedName("showAlreadyMissUStatus")
  public boolean mShowAlreadyMissUStatus;
  @SerializedName("showBubble")
  public boolean mShowBubble;
  @SerializedName("showMissYouButton")
  public boolean mShowMissYouButton;
}
