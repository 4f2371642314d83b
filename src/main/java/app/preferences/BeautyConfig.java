/*
 * Gson model of two beauty switches, both of which stay true when their JSON keys are absent.
 */
package app.preferences;

import com.google.gson.annotations.SerializedName;

public class BeautyConfig {
  @SerializedName("enableAdvancedMakeup")
  public boolean mEnableAdvancedMakeup = true;

  @SerializedName("enableBodySlimming")
  public boolean mEnableBodySlimming = true;
}
