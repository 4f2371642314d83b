/*
 * Holds the SDK name and the process-wide sub-business used in logger parameters, plus one startup
 * config that saveStartUpConfig overwrites field by field.
 */
package com.velbeno.plugin.kwaitoken;

import android.content.Context;

import com.velbeno.plugin.kwaitoken.model.ReportKTInfo;
import com.velbeno.plugin.kwaitoken.model.StartUpResponse;

import androidx.annotation.NonNull;

public class TokenConfig {
  public static final String SDK_NAME = "AndroidKwaiToken";
  public static String SUB_BIZ = "";

  public final StartUpResponse.Config mConfig = new StartUpResponse.Config();

  public TokenConfig(@NonNull Context context) {
    // Created up front so saveStartUpConfig can copy report fields into it without a null check.
    mConfig.mReportKT = new ReportKTInfo();
  }

  public StartUpResponse.Config getStartUpConfig() {
    return mConfig;
  }

  public void saveStartUpConfig(@NonNull StartUpResponse.Config config) {
    mConfig.mSaveTimeStamp = System.currentTimeMillis();
    mConfig.mShareTokenRegex = config.mShareTokenRegex;
    mConfig.mShareTokenToastInterval = config.mShareTokenToastInterval;
    mConfig.mTokenMaxLength = config.mTokenMaxLength;
    // A config without report info leaves the previous report values in place. The other fields
    // are always replaced.
    if (config.mReportKT != null) {
      mConfig.mReportKT.mKeyIndex = config.mReportKT.mKeyIndex;
      mConfig.mReportKT.mVersion = config.mReportKT.mVersion;
      mConfig.mReportKT.mMax = config.mReportKT.mMax;
      mConfig.mReportKT.mMin = config.mReportKT.mMin;
    }
  }
}
