/*
 * Downloads makeup suites and single makeup materials together with the model resources they need,
 * and reports one combined progress value per makeup id. Material downloads go through one shared
 * queue, sDownloadMaterialList, which is drained one item at a time by downloadNextMakeupMaterial.
 * The Wi-Fi-only auto-download chain appends to its tail, while user-requested suites and
 * materials are pushed to its head so they run next. Material progress and resource progress are
 * kept in two static maps keyed by makeup id, and onMakeUpItemProgress and onMakeUpItemComplete
 * merge them before calling the caller's listener. The query methods at the end build the model
 * lists that those resource downloads use.
 */
package com.velbeno.gifshow.prettify.makeup;

import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.PassThroughParams;
import com.velbeno.gifshow.plugin.impl.prettify.MakeupPlugin;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.prettify.MakeupKey;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.gifshow.util.resource.MagicModel;
import com.velbeno.gifshow.util.resource.ResourceDownloadProgressHelper;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.thread.TaskExecutor;

import common.utility.app.context.AppContextHolder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MakeupDownloadHelper {
    public static final String TAG = "MakeupDownloadHelper";
    /**
     * Material (magic face) download progress per makeup id, from 0 to 1. The key is present only
     * while a material download is part of the request, which changes how progress is merged.
     */
    public static Map<String, Float> sMakeupDownloadProgressMap = new ConcurrentHashMap();
    /**
     * Model resource download progress per makeup id, from 0 to 1. Its key is removed when the
     * request needs no resources, so only material progress is reported.
     */
    public static Map<String, Float> sResourceProgressMap = new ConcurrentHashMap();

    /**
     * Pending material downloads, taken from the head one at a time. Auto downloads are added at
     * the tail and user requests at the head.
     */
    public static LinkedList<MagicEmoji.EvdeLia> sDownloadMaterialList = new LinkedList<>();

    public static final int AUTO_DOWNLOAD_LIMIT = 20;

    /**
     * True while the auto-download chain is running, so that a second chain is not started
     * alongside it.
     */
    private static volatile boolean sIsAutoDownloading = false;

    /**
     * Builds the auto-download queue and starts draining it. Materials of valid suites marked for
     * auto download are listed first. Then come the other default materials that are themselves
     * valid and marked for auto download. Materials that are already downloaded are skipped, and
     * only the first AUTO_DOWNLOAD_LIMIT entries are queued.
     */
    public static void autoDownloadMakeup() {
        List<MagicEmoji.EvdeLia> makeupList = MakeupConfigManager.getInstance().getDefaultMakeupSuites();
        Map<String, MagicEmoji.EvdeLia> materialMap = MakeupConfigManager.getInstance().getDefaultMaterialMap();
        if (CollectionUtils.isEmpty(makeupList) || materialMap == null) {
            return;
        }

        List<MagicEmoji.EvdeLia> resultList = new ArrayList<>();
        // A copy, so that removing suite materials does not change the manager's own map.
        Map<String, MagicEmoji.EvdeLia> allMaterialMap = new HashMap<>(materialMap);

        for (MagicEmoji.EvdeLia makeupSuite : makeupList) {
            if (!MakeupConfigManager.getInstance().isMakeupValid(makeupSuite) ||
                    !makeupSuite.mPassThroughParams.mAutoDownload) {
                continue;
            }

            List<MagicEmoji.EvdeLia> materialList = getMakeupSuiteAllNeedMaterials(makeupSuite);
            if (CollectionUtils.isEmpty(materialList)) {
                continue;
            }
            for (MagicEmoji.EvdeLia material : materialList) {
                // Removes the suite's materials so the second loop does not queue them again as
                // standalone materials.
                allMaterialMap.remove(material.mId);

                if (isMakeupMaterialDownloaded(material)) {
                    continue;
                }
                resultList.add(material);
            }
        }

        for (MagicEmoji.EvdeLia material : allMaterialMap.values()) {
            if (!MakeupConfigManager.getInstance().isMakeupValid(material) ||
                    !material.mPassThroughParams.mAutoDownload) {
                continue;
            }

            if (!isMakeupMaterialDownloaded(material)) {
                resultList.add(material);
            }
        }
        Log.i(TAG, "autoDownloadMakeup...size: " + resultList.size());

        // For example, 27 candidates queue only the first 20. The other 7 are left for a later
        // call.
        if (resultList.size() <= AUTO_DOWNLOAD_LIMIT) {
            sDownloadMaterialList.addAll(resultList);
        } else {
            List<MagicEmoji.EvdeLia> limitList = resultList.subList(0, AUTO_DOWNLOAD_LIMIT);
            sDownloadMaterialList.addAll(limitList);
            Log.i(TAG, "need limit auto download size, size: " + limitList.size());
        }

        // If a chain is already running, it picks up the new entries on its own, because it polls
        // the same list.
        if (!sIsAutoDownloading) {
            autoDownloadMakeupMaterial();
        }
    }

    /**
     * Drains the queue by calling itself again after each item. A failed item does not stop the
     * chain. Each repeat call is posted through TaskExecutor instead of being made directly from
     * the callback. The flag is cleared only when the list is found empty.
     */
    public static void autoDownloadMakeupMaterial() {
        if (sDownloadMaterialList.size() == 0) {
            sIsAutoDownloading = false;
            return;
        }

        sIsAutoDownloading = true;
        downloadNextMakeupMaterial(new MakeupPlugin.DownloadListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onError() {
                TaskExecutor.post(() -> autoDownloadMakeupMaterial());
            }

            @Override
            public void onComplete() {
                TaskExecutor.post(() -> autoDownloadMakeupMaterial());
            }
        });
    }

    /**
     * Downloads a suite's materials one after another. Each completion calls this method again
     * with materialIndex + 1, and an error ends the chain. materialIndex must be a valid index
     * into suiteNeedMaterials.
     */
    public static void doDownloadMakeupSuite(final String makeupId,
                                             final List<MagicEmoji.EvdeLia> suiteNeedMaterials,
                                             final int materialIndex,
                                             final MakeupPlugin.DownloadListener listener) {
        final int materialCount = suiteNeedMaterials.size();
        MagicEmoji.EvdeLia material = suiteNeedMaterials.get(materialIndex);
        if (material == null) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }

        // Placed at the head so the next poll takes this material ahead of any auto-download
        // entries.
        sDownloadMaterialList.addFirst(material);
        downloadNextMakeupMaterial(new MakeupPlugin.DownloadListener() {
            @Override
            public void onProgress(float progress) {
                // Spreads progress evenly across the materials. With 3 materials, index 1 at 0.5
                // gives (1 + 0.5) / 3 = 0.5 for the whole suite.
                float newProgress = (materialIndex + progress) / materialCount;
                sMakeupDownloadProgressMap.put(makeupId, newProgress);
                onMakeUpItemProgress(makeupId, listener);
            }

            @Override
            public void onError() {
                if (listener != null) {
                    listener.onError();
                }

                // A user download can run while the auto chain is idle, so the chain is restarted
                // afterwards if Wi-Fi is connected.
                if (MakeupDownloadHelper.isAutoDownloadMakeup() && !sIsAutoDownloading) {
                    autoDownloadMakeupMaterial();
                }
            }

            @Override
            public void onComplete() {
                if (materialIndex < materialCount - 1) {
                    doDownloadMakeupSuite(makeupId, suiteNeedMaterials, materialIndex + 1, listener);
                } else {
                    // Stored as 1 so that onMakeUpItemComplete can see that the material part has
                    // finished.
                    sMakeupDownloadProgressMap.put(makeupId, 1.0f);
                    onMakeUpItemComplete(makeupId, listener);

                    if (MakeupDownloadHelper.isAutoDownloadMakeup() && !sIsAutoDownloading) {
                        autoDownloadMakeupMaterial();
                    }
                }
            }
        });
    }

    /**
     * With set true, it downloads the material and its resources. With set false, it downloads
     * only the resources and clears the material entry, so progress comes from resources alone.
     */
    public static void downloadMakeupMaterial(final MagicEmoji.EvdeLia material,
                                              boolean set,
                                              final List<BaseCategory> needDownloadResource,
                                              final MakeupPlugin.DownloadListener listener) {
        if (material == null) {
            return;
        }
        final String makeupId = material.getUniqueIdentifier();

        if (set) {
            // Seeded before downloadResource so that any resource progress reported right away is
            // already weighted against the material part.
            sMakeupDownloadProgressMap.put(makeupId, 0f);
            downloadResource(makeupId, needDownloadResource, listener);
            sDownloadMaterialList.addFirst(material);
            downloadNextMakeupMaterial(new MakeupPlugin.DownloadListener() {
                @Override
                public void onProgress(float progress) {
                    sMakeupDownloadProgressMap.put(makeupId, progress);
                    onMakeUpItemProgress(makeupId, listener);
                }


                @Override
                public void onError() {
                    if (listener != null) {
                        listener.onError();
                    }

                    if (MakeupDownloadHelper.isAutoDownloadMakeup() && !sIsAutoDownloading) {
                        autoDownloadMakeupMaterial();
                    }
                }

                @Override
                public void onComplete() {
                    sMakeupDownloadProgressMap.put(makeupId, 1.0f);
                    onMakeUpItemComplete(makeupId, listener);

                    if (MakeupDownloadHelper.isAutoDownloadMakeup() && !sIsAutoDownloading) {
                        autoDownloadMakeupMaterial();
                    }
                }
            });
        } else {
            sMakeupDownloadProgressMap.remove(makeupId);
            // Resources are requested even when set is false.
            downloadResource(makeupId, needDownloadResource, listener);
        }
    }

    /**
     * Works like downloadMakeupMaterial, but set true downloads every material the suite needs, in
     * order, through doDownloadMakeupSuite.
     */
    public static void downloadMakeupSuite(final MagicEmoji.EvdeLia makeupSuite,
                                           boolean set,
                                           final List<BaseCategory> needDownloadResource,
                                           final MakeupPlugin.DownloadListener listener) {
        if (makeupSuite == null) {
            return;
        }
        final String makeupId = makeupSuite.getUniqueIdentifier();

        if (set) {
            sMakeupDownloadProgressMap.put(makeupId, 0f);
            downloadResource(makeupId, needDownloadResource, listener);

            List<MagicEmoji.EvdeLia> suiteNeedMaterials = getMakeupSuiteAllNeedMaterials(makeupSuite);
            if (!CollectionUtils.isEmpty(suiteNeedMaterials)) {
                doDownloadMakeupSuite(makeupId, suiteNeedMaterials, 0, listener);
            } else if (listener != null) {
                listener.onError();
            }
        } else {
            sMakeupDownloadProgressMap.remove(makeupId);
            downloadResource(makeupId, needDownloadResource, listener);
        }
    }

    /**
     * Takes the head of the queue. An empty queue is reported as an error, and a material already
     * on disk completes at once without a download.
     */
    public static void downloadNextMakeupMaterial(final MakeupPlugin.DownloadListener listener) {
        MagicEmoji.EvdeLia material = sDownloadMaterialList.pollFirst();
        if (material == null) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }

        if (isMakeupMaterialDownloaded(material)) {
            if (listener != null) {
                listener.onComplete();
            }
        } else {
            startDownloadMaterial(material, listener);
        }
    }

    /**
     * Requests the given models as one task keyed by makeupId through
     * ResourceDownloadProgressHelper. An empty or null list removes the resource entry instead.
     */
    public static void downloadResource(final String makeupId,
                                        final List<BaseCategory> needDownloadResource,
                                        final MakeupPlugin.DownloadListener listener) {
        if (CollectionUtils.isEmpty(needDownloadResource)) {
            sResourceProgressMap.remove(makeupId);
            return;
        }

        sResourceProgressMap.put(makeupId, 0f);
        ResourceDownloadProgressHelper.getInstance().downloadResource(makeupId, needDownloadResource, new ResourceDownloadProgressHelper.DownloadListener() {
            @Override
            public void onModelCompleted(BaseCategory model) {
                // The helper can report models outside this request, and those are ignored.
                if (!needDownloadResource.contains(model)) {
                    return;
                }
                // Uses the task's overall progress instead of the single model's progress, so the
                // value covers all requested models.
                float progress = ResourceDownloadProgressHelper.getInstance().getDownloadTaskProgress(makeupId);
                sResourceProgressMap.put(makeupId, progress);
                // The listener is removed once the whole task reaches 1, and also on the first
                // error below, so each request gets at most one final result.
                if (progress == 1f) {
                    onMakeUpItemComplete(makeupId, listener);
                    ResourceDownloadProgressHelper.getInstance().removeListener(makeupId);
                } else {
                    onMakeUpItemProgress(makeupId, listener);
                }
            }

            @Override
            public void onModelError(BaseCategory model) {
                if (!needDownloadResource.contains(model)) {
                    return;
                }
                if (listener != null) {
                    listener.onError();
                }
                ResourceDownloadProgressHelper.getInstance().removeListener(makeupId);

            }

            @Override
            public void onModelProgress(BaseCategory model, float progress) {
                if (!needDownloadResource.contains(model)) {
                    return;
                }
                progress = ResourceDownloadProgressHelper.getInstance().getDownloadTaskProgress(makeupId);
                sResourceProgressMap.put(makeupId, progress);
                onMakeUpItemProgress(makeupId, listener);
            }
        });
    }

    /**
     * Auto downloads run only on Wi-Fi. The check is repeated after each user download before the
     * chain is restarted.
     */
    public static boolean isAutoDownloadMakeup() {
        return NetworkUtils.isWifiConnected(AppContextHolder.get().getAppContext());
    }

    public static boolean isMakeupMaterialDownloaded(@NonNull MagicEmoji.EvdeLia material) {
        // Downloaded means the magic face needs no download, as decided by
        // EvdeLiaResourceHelper.
        return !EvdeLiaResourceHelper.isNeedDownloadEvdeLia(material);
    }

    /**
     * Subscribes to the plugin downloader's progress stream and passes each value, the error and
     * the completion on to the listener. The Disposable is not kept.
     */
    public static void startDownloadMaterial(MagicEmoji.EvdeLia material,
                                             final MakeupPlugin.DownloadListener listener) {
        PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaDownloader().
                downloadEvdeLia(material).subscribe(new Observer<Float>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Float progress) {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
    }

    /**
     * base resources
     */
    @NonNull
    public static List<BaseCategory> getMakeupMaterialResourceList(MagicEmoji.EvdeLia material) {
        // A new list is returned on each call, so adding the material's models here does not
        // change any shared list.
        List<BaseCategory> resultList = getDefaultMakeupResourceList();

        if (material == null) {
            return resultList;
        }

        List<BaseCategory> materialResList = getMakeupMaterialAllNeedYmodels(material);
        if (!CollectionUtils.isEmpty(materialResList)) {
            for (BaseCategory res : materialResList) {
                // contains() removes duplicates, so a model in both the default set and the
                // material's YModels appears once.
                if (res != null && !resultList.contains(res)) {
                    resultList.add(res);
                }
            }
        }
        return resultList;
    }

    /**
     * Always three models: landmark, face segmentation, and either face attributes or face
     * properties, as chosen by the experiment.
     */
    public static List<BaseCategory> getDefaultMakeupResourceList() {
        List<BaseCategory> resultList = new ArrayList<>();
        resultList.add(MagicModel.MAGIC_YCNN_LANDMARK);
        resultList.add(MagicModel.MAGIC_YCNN_FACE_SEG);

        if (PostExperimentUtils.isUseFaceAttributeModelForGenderDetect()) {
            resultList.add(MagicModel.MAGIC_YCNN_FACE_ATTRIBUTES);
        } else {
            resultList.add(MagicModel.MAGIC_MMU_FACEPROP);
        }
        return resultList;
    }

    /**
     * Returns null for an invalid material. Otherwise it returns the material's YModels converted
     * to categories.
     */
    public static List<BaseCategory> getMakeupMaterialAllNeedYmodels(MagicEmoji.EvdeLia material) {
        if (!MakeupConfigManager.getInstance().isMakeupValid(material)) {
            return null;
        }
        return MagicEmojiResourceHelper.toCategories(material.mPassThroughParams.mYModels);
    }

    /**
     * Looks up the suite's preset part ids and then its auto-apply ids in the default material
     * map. Ids with no match are skipped, and duplicates are kept. Returns null for an invalid
     * suite and can return an empty list.
     */
    public static List<MagicEmoji.EvdeLia> getMakeupSuiteAllNeedMaterials(MagicEmoji.EvdeLia makeupSuite) {
        if (!MakeupConfigManager.getInstance().isMakeupValid(makeupSuite)) {
            return null;
        }
        List<MagicEmoji.EvdeLia> resultList = new ArrayList<>();

        PassThroughParams passThroughParams = makeupSuite.mPassThroughParams;

        List<PassThroughParams.PresetPartId> presetPartIds = passThroughParams.mPresetPartIds;
        List<PassThroughParams.AutoApplyId> autoApplyAllIds = passThroughParams.mAutoApplyIds;

        if (presetPartIds != null) {
            for (PassThroughParams.PresetPartId partId : presetPartIds) {
                MagicEmoji.EvdeLia material = MakeupConfigManager.getInstance().getDefaultMaterialMap().get(partId.mMaterialId);
                if (material != null) {
                    resultList.add(material);
                }
            }
        }

        if (autoApplyAllIds != null) {
            for (PassThroughParams.AutoApplyId applyId : autoApplyAllIds) {
                for (String materialId : applyId.mMaterialIds) {
                    MagicEmoji.EvdeLia material = MakeupConfigManager.getInstance().getDefaultMaterialMap().get(materialId);
                    if (material != null) {
                        resultList.add(material);
                    }
                }
            }
        }

        return resultList;
    }

    /**
     * Returns the suite's own models plus those of the materials currently chosen for makeupKey.
     * Duplicates are not removed here; getMakeupSuiteResourceList removes them.
     */
    public static List<BaseCategory> getMakeupSuiteAllNeedYmodels(MakeupKey makeupKey, MagicEmoji.EvdeLia makeupSuite) {
        if (!MakeupConfigManager.getInstance().isMakeupValid(makeupSuite)) {
            return null;
        }

        List<BaseCategory> resultList = MagicEmojiResourceHelper.toCategories(makeupSuite.mPassThroughParams.mYModels);
        if (resultList == null) {
            resultList = new ArrayList<>();
        }

        List<MagicEmoji.EvdeLia> currentMaterialList = MakeupConfigManager.getInstance().getCurrentMaterialsList(makeupKey, makeupSuite);
        if (currentMaterialList == null) {
            return resultList;
        }

        for (MagicEmoji.EvdeLia material : currentMaterialList) {
            List<BaseCategory> materialResList = getMakeupMaterialAllNeedYmodels(material);
            if (CollectionUtils.isEmpty(materialResList)) {
                continue;
            }

            resultList.addAll(materialResList);
        }
        return resultList;
    }

    /**
     * Both entries present means material and resources are downloading together, and resources
     * weigh 3/4. For example, resources at 0.4 and material at 0.8 give 0.3 + 0.2 = 0.5. With only
     * one entry, that value is passed on unchanged.
     */
    public static void onMakeUpItemProgress(@NonNull String makeupId, MakeupPlugin.DownloadListener listener) {
        if (listener == null) {
            return;
        }

        if (sMakeupDownloadProgressMap.containsKey(makeupId) &&
                sResourceProgressMap.containsKey(makeupId)) {
            listener.onProgress(sResourceProgressMap.get(makeupId) * 3 / 4 + sMakeupDownloadProgressMap.get(makeupId) / 4);
        } else if (sMakeupDownloadProgressMap.containsKey(makeupId)) {
            listener.onProgress(sMakeupDownloadProgressMap.get(makeupId));
        } else if (sResourceProgressMap.containsKey(makeupId)) {
            listener.onProgress(sResourceProgressMap.get(makeupId));
        }
    }

    /**
     * Called when either part finishes. With both parts tracked, completion waits for both to
     * reach 1. For example, material at 1 and resources at 0.6 report progress 0.45 + 0.25 = 0.7
     * instead. With one part tracked, it completes at once, and with none it does nothing.
     */
    public static void onMakeUpItemComplete(@NonNull String makeupId, MakeupPlugin.DownloadListener listener) {
        if (listener == null) {
            return;
        }

        if (sMakeupDownloadProgressMap.containsKey(makeupId) &&
                sResourceProgressMap.containsKey(makeupId)) {
            float resourceProgress = sResourceProgressMap.get(makeupId);
            float makeupProgress = sMakeupDownloadProgressMap.get(makeupId);
            if (resourceProgress == 1f && makeupProgress == 1f) {
                listener.onComplete();
            } else {
                listener.onProgress(resourceProgress * 3 / 4 + makeupProgress / 4);
            }
        } else if (sMakeupDownloadProgressMap.containsKey(makeupId) ||
                sResourceProgressMap.containsKey(makeupId)) {
            listener.onComplete();
        }
    }

    /**
     * check downloaded
     */
    public static boolean isMakeupSuiteResourceExists(MakeupKey makeupKey, MagicEmoji.EvdeLia makeupSuite) {
        // Exists means no model in the suite's full resource list is missing on disk.
        List<BaseCategory> list = getMakeupSuiteNeedDownloadResource(makeupKey, makeupSuite);
        return CollectionUtils.isEmpty(list);
    }

    public static boolean isMakeupMaterialResourceExists(MagicEmoji.EvdeLia makeupMaterial) {
        List<BaseCategory> list = getMakeupMaterialNeedDownloadResource(makeupMaterial);
        return CollectionUtils.isEmpty(list);
    }

    /**
     * A suite with no resolvable materials, including an invalid suite, counts as downloaded.
     */
    public static boolean isMakeupSuiteDownloaded(MagicEmoji.EvdeLia makeupSuite) {
        List<MagicEmoji.EvdeLia> materialList = getMakeupSuiteAllNeedMaterials(makeupSuite);
        if (CollectionUtils.isEmpty(materialList)) {
            return true;
        }

        for (MagicEmoji.EvdeLia material : materialList) {
            if (!MakeupDownloadHelper.isMakeupMaterialDownloaded(material)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Filters the suite's deduplicated resource list down to models whose files are not on disk.
     */
    public static List<BaseCategory> getMakeupSuiteNeedDownloadResource(MakeupKey makeupKey, MagicEmoji.EvdeLia makeupSuite) {
        List<BaseCategory> resultList = new ArrayList<>();
        List<BaseCategory> suiteResList = getMakeupSuiteResourceList(makeupKey, makeupSuite);
        for (BaseCategory model : suiteResList) {
            if (!ResourceManager.isResourceFileExist(model)) {
                resultList.add(model);
            }
        }
        return resultList;
    }

    /**
     * Same filter as above, applied to the default models plus the material's own models.
     */
    public static List<BaseCategory> getMakeupMaterialNeedDownloadResource(MagicEmoji.EvdeLia material) {
        List<BaseCategory> resultList = new ArrayList<>();
        List<BaseCategory> materialResList = getMakeupMaterialResourceList(material);
        for (BaseCategory model : materialResList) {
            if (!ResourceManager.isResourceFileExist(model)) {
                resultList.add(model);
            }
        }
        return resultList;
    }

    @NonNull
    public static List<BaseCategory> getMakeupSuiteResourceList(MakeupKey makeupKey, MagicEmoji.EvdeLia makeupSuite) {
        // Starts from the three default models, so a null suite still needs those.
        List<BaseCategory> resultList = getDefaultMakeupResourceList();

        if (makeupSuite == null) {
            return resultList;
        }

        List<BaseCategory> suiteResList = getMakeupSuiteAllNeedYmodels(makeupKey, makeupSuite);
        if (!CollectionUtils.isEmpty(suiteResList)) {
            for (BaseCategory res : suiteResList) {
                if (res != null && !resultList.contains(res)) {
                    resultList.add(res);
                }
            }
        }
        return resultList;
    }
}
