package com.velbeno.gifshow.prettify.v4.magic.filter;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.FilterConfigs;
import com.velbeno.gifshow.prettify.filter.repo.FilterDataType;
import com.velbeno.utility.GlobalConfig;

/**
 * One filter list as a panel holds it: its type, the filters read for it, and the last filter
 * chosen in it. The last filter's id and intensity are kept per list type (its key), so a list read
 * again starts from them; -1 (or a list with no key) means no filter.
 */
public class FilterConfigModels {
    private static final String PREFERENCES_NAME = "filter_config";
    private static final String KEY_LAST_FILTER_ID = "_last_filter_id";
    private static final String KEY_LAST_FILTER_INTENSITY = "_last_filter_intensity";

    private final FilterDataType mDataType;
    private final FilterConfigs mFilters;
    private int mLastFilterConfigId = -1;

    public FilterConfigModels(FilterDataType dataType, FilterConfigs filters) {
        mDataType = dataType;
        mFilters = filters;
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            mLastFilterConfigId = preferences.getInt(mDataType.mKey + KEY_LAST_FILTER_ID, -1);
            FilterConfig last = getLastFilterConfig();
            if (last != null && !last.mChangeIntensityByMagic) {
                last.mIntensity = preferences.getFloat(mDataType.mKey + KEY_LAST_FILTER_INTENSITY, last.mIntensity);
            }
        }
    }

    private SharedPreferences preferences() {
        if (mDataType == null || mDataType.mKey == null || GlobalConfig.CONTEXT == null) {
            return null;
        }
        return GlobalConfig.CONTEXT.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public FilterConfigs getFilters() {
        return mFilters;
    }

    /** The last chosen filter among this list's filters; null for none or one no longer listed. */
    public FilterConfig getLastFilterConfig() {
        if (mLastFilterConfigId == -1 || mFilters == null) {
            return null;
        }
        for (FilterConfig config : mFilters.mFilterConfigs) {
            if (config != null && config.mFilterId == mLastFilterConfigId) {
                return config;
            }
        }
        return null;
    }

    /**
     * Takes the filter with this id (-1 for none) as the last one. A filter that is not listed, or
     * whose intensity a magic effect set and that may not be saved as the last, is refused (false).
     */
    public boolean setLastFilterConfigId(int filterId) {
        if (filterId != -1) {
            FilterConfig config = null;
            if (mFilters != null) {
                for (FilterConfig item : mFilters.mFilterConfigs) {
                    if (item != null && item.mFilterId == filterId) {
                        config = item;
                        break;
                    }
                }
            }
            if (config == null || !config.mCanSaveAsLast) {
                return false;
            }
        }
        mLastFilterConfigId = filterId;
        return true;
    }

    /** Stores the last filter's id and its intensity (the user's own where a magic effect changed it). */
    public void saveConfig() {
        SharedPreferences preferences = preferences();
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit()
                .putInt(mDataType.mKey + KEY_LAST_FILTER_ID, mLastFilterConfigId);
        FilterConfig last = getLastFilterConfig();
        if (last != null) {
            editor.putFloat(mDataType.mKey + KEY_LAST_FILTER_INTENSITY,
                    last.mChangeIntensityByMagic ? last.mIntensityBeforeMagic : last.mIntensity);
        }
        editor.apply();
    }
}
