/*
 * Static helpers that let camera pages read and update filter state without holding a repo
 * instance. LIVE_COVER and LIVE use LiveCoverFilterDataRepo's static fields, and every other
 * CameraPageType uses RecordFilterDataRepo's. A magic effect changes a filter's intensity:
 * saveConfigBeforeMagicChangeIntensity records the original and magic values in a holder,
 * addIntensityForMagic applies or undoes them on a config, and
 * clearConfigBeforeMagicChangeIntensity drops the holder and restores the original intensity.
 * Lookups use the cached static models when available and otherwise build and init a fresh
 * FilterDataManager.
 */
package com.velbeno.gifshow.prettify.filter;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.prettify.filter.interfaces.IFilterDataRepo;
import com.velbeno.gifshow.prettify.filter.repo.FilterDataManager;
import com.velbeno.gifshow.prettify.filter.repo.FilterIntensityHolderForMagic;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterConfigModels;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import com.google.common.collect.Iterables;

import java.util.List;

public final class RecordFilterHelper {
    public static final String TAG = "RecordFilterHelper";

    /**
     * Applies the pending magic override when it targets this filter. For example, a holder (id 5,
     * before 0.8, magic 0.4) sets filter 5's intensity to 0.4. A filter still flagged from an
     * earlier magic that does not match the holder is reverted to its before-magic intensity.
     * Returns the same instance, mutated.
     */
    @NonNull
    public static FilterConfig addIntensityForMagic(@NonNull FilterConfig filterConfig, CameraPageType type) {
        FilterIntensityHolderForMagic filterIntensityHolderForMagic;
        if (type == CameraPageType.LIVE_COVER || type == CameraPageType.LIVE) {
            filterIntensityHolderForMagic = LiveCoverFilterDataRepo.sConfigBeforeMagicChangeIntensity;
        } else {
            filterIntensityHolderForMagic = RecordFilterDataRepo.sConfigBeforeMagicChangeIntensity;
        }
        if (filterIntensityHolderForMagic != null
                && filterConfig.mFilterId == filterIntensityHolderForMagic.filterId) {
            filterConfig.setChangeIntensityByMagic(filterIntensityHolderForMagic.intensityBeforeMagic,
                    filterIntensityHolderForMagic.intensityFromMagic);
            filterConfig.mIntensity = filterIntensityHolderForMagic.intensityFromMagic;
            Log.i(TAG, "add magic intensity " + filterConfig);
        } else if (filterConfig.mChangeIntensityByMagic) {
            filterConfig.mChangeIntensityByMagic = false;
            filterConfig.mIntensity = filterConfig.mIntensityBeforeMagic;
        }
        return filterConfig;
    }

    /**
     * The holder is read and then set to null before anything else happens. Its filter is reverted
     * only if it is still flagged as changed by magic. The lookup goes through getFilters, which
     * may build a new FilterDataManager when no static models are cached.
     */
    public static void clearConfigBeforeMagicChangeIntensity(CameraPageType type) {
        Log.i(TAG, "clear config before magic change");
        FilterIntensityHolderForMagic filterIntensityHolderForMagic;
        if (type == CameraPageType.LIVE_COVER || type == CameraPageType.LIVE) {
            filterIntensityHolderForMagic = LiveCoverFilterDataRepo.sConfigBeforeMagicChangeIntensity;
            LiveCoverFilterDataRepo.sConfigBeforeMagicChangeIntensity = null;
        } else {
            filterIntensityHolderForMagic = RecordFilterDataRepo.sConfigBeforeMagicChangeIntensity;
            RecordFilterDataRepo.sConfigBeforeMagicChangeIntensity = null;
        }
        if (filterIntensityHolderForMagic != null) {
            FilterConfig filterConfig =
                    getFilterConfigFromId(type, filterIntensityHolderForMagic.filterId);
            if (filterConfig != null && filterConfig.mChangeIntensityByMagic) {
                Log.i(TAG, "clear old magic filter " + filterIntensityHolderForMagic.filterId);
                filterConfig.mChangeIntensityByMagic = false;
                filterConfig.mIntensity = filterConfig.mIntensityBeforeMagic;
            }
        }
    }

    public static FilterConfig getFilterConfigFromId(CameraPageType type, int filterId) {
        // Returns null when no filter in the list has the id.
        return Iterables.tryFind(getFilters(type), filter -> filter.mFilterId == filterId).orNull();
    }

    @NonNull
    public static List<FilterConfig> getFilters(CameraPageType type) {
        FilterConfigModels filterConfigModels = getStaticFilterConfigModels(type);
        if (filterConfigModels != null && !CollectionUtils.isEmpty(filterConfigModels.getFilters().mFilterConfigs)) {
            return filterConfigModels.getFilters().mFilterConfigs;
        } else {
            FilterDataManager filterDataManager = new FilterDataManager(getStaticFilterConfigRepo(type));
            filterDataManager.init();
            return filterDataManager.getFilters();
        }
    }

    /**
     * Unlike getFilters, this uses any non-null cached models even when their filter list is
     * empty.
     */
    public static FilterConfig getLastFilterConfig(CameraPageType type) {
        FilterConfigModels filterConfigModels = getStaticFilterConfigModels(type);
        if (filterConfigModels != null) {
            return filterConfigModels.getLastFilterConfig();
        } else {
            FilterDataManager filterDataManager = new FilterDataManager(getStaticFilterConfigRepo(type));
            filterDataManager.init();
            return filterDataManager.getLastFilterConfig();
        }
    }

    public static FilterConfigModels getStaticFilterConfigModels(CameraPageType type) {
        if (type == CameraPageType.LIVE_COVER || type == CameraPageType.LIVE) {
            return LiveCoverFilterDataRepo.sFilterConfigModels;
        } else {
            return RecordFilterDataRepo.sFilterConfigModels;
        }
    }

    /**
     * Returns a new repo instance on each call; the shared state lives in the repos' static
     * fields.
     */
    public static IFilterDataRepo getStaticFilterConfigRepo(CameraPageType type) {
        if (type == CameraPageType.LIVE_COVER || type == CameraPageType.LIVE) {
            return new LiveCoverFilterDataRepo();
        } else {
            return new RecordFilterDataRepo();
        }
    }

    /**
     * Sets the save-as-last mark on the pending holder, which
     * RecordFilterDataRepo.readFilterConfigs copies into mCanSaveAsLast on reload. Does nothing
     * when no magic override is pending.
     */
    public static void markMagicFilterCanSaveAsLast(CameraPageType type) {
        FilterIntensityHolderForMagic filterIntensityHolderForMagic;
        if (type == CameraPageType.LIVE_COVER || type == CameraPageType.LIVE) {
            filterIntensityHolderForMagic = LiveCoverFilterDataRepo.sConfigBeforeMagicChangeIntensity;
        } else {
            filterIntensityHolderForMagic = RecordFilterDataRepo.sConfigBeforeMagicChangeIntensity;

        }
        if (filterIntensityHolderForMagic != null) {
            filterIntensityHolderForMagic.setCanSaveAsLast();
        }
    }

    public static void saveConfigBeforeMagicChangeIntensity(int filterId, float intensityBeforeMagic,
                                                            float intensityFromMagic, CameraPageType type) {

        Log.i(TAG, "save config before magic change it : " + filterId + type.name());
        // Clearing first reverts the filter touched by any previous magic before the new holder
        // replaces it, so that filter does not keep the old magic intensity.
        clearConfigBeforeMagicChangeIntensity(type);
        FilterIntensityHolderForMagic newConfig = new FilterIntensityHolderForMagic(filterId,
                intensityBeforeMagic, intensityFromMagic);

        if (type == CameraPageType.LIVE_COVER || type == CameraPageType.LIVE) {
            LiveCoverFilterDataRepo.sConfigBeforeMagicChangeIntensity = newConfig;
        } else {
            RecordFilterDataRepo.sConfigBeforeMagicChangeIntensity = newConfig;
        }

    }

    /**
     * Marks the filter's id as the last one used and copies its intensity into the stored last
     * config, but only when setLastFilterConfigId returns true. The config is saved in either
     * case. Without cached models, a newly initialised FilterDataManager on a fresh repo does the
     * same.
     */
    public static void setLastFilterConfig(FilterConfig filterConfig, CameraPageType type) {
        Log.i(TAG, "setLastFilterConfig : " + filterConfig + type.name());
        FilterConfigModels filterConfigModels = getStaticFilterConfigModels(type);

        if (filterConfigModels != null) {
            if (filterConfigModels.setLastFilterConfigId(filterConfig.mFilterId)) {
                FilterConfig lastFilterConfig = filterConfigModels.getLastFilterConfig();
                if (lastFilterConfig != null) {
                    lastFilterConfig.mIntensity = filterConfig.mIntensity;
                }
            }
            filterConfigModels.saveConfig();
        } else {
            Log.e(TAG, "setLastFilterConfig no static filterConfigModels");
            FilterDataManager filterDataManager = new FilterDataManager(getStaticFilterConfigRepo(type));
            filterDataManager.init();
            if (filterDataManager.setLastFilterConfigId(filterConfig.mFilterId)) {
                FilterConfig lastFilterConfig = filterDataManager.getFilterConfigModels().getLastFilterConfig();
                if (lastFilterConfig != null) {
                    lastFilterConfig.mIntensity = filterConfig.mIntensity;
                }
            }
            filterDataManager.saveConfig();
        }
    }
}
