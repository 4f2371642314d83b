package com.velbeno.gifshow.plugin.impl.record;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The record modes the camera offers (the record plugin's config): for each mode its label and its
 * longest recording duration, in the order the page lists them.
 */
public final class RecordModuleConfig {

  public List<RecordModeItem> mRecordModels;

  public static final class RecordModeItem {
    @StringRes
    public final int mTextRes;
    public final int mDurationMs;
    public final int mRecordMode;

    public RecordModeItem(@StringRes int textRes, int durationMs, int recordMode) {
      mTextRes = textRes;
      mDurationMs = durationMs;
      mRecordMode = recordMode;
    }

    public int getRecordMode() {
      return mRecordMode;
    }
  }

  public static final class Builder {
    private final List<RecordModeItem> mRecordModes = new ArrayList<>();

    public Builder setRecordModes(List<RecordModeItem> recordModes) {
      mRecordModes.clear();
      if (recordModes != null) {
        mRecordModes.addAll(recordModes);
      }
      return this;
    }

    public RecordModuleConfig build() {
      RecordModuleConfig config = new RecordModuleConfig();
      config.mRecordModels = new ArrayList<>(mRecordModes);
      return config;
    }
  }
}
