/*
 * Restores AE effect configs for a video draft's saved effects. load() collects the draft's
 * feature ids and fetchData() pulls material groups through EffectDataLoadDelegate. groupData()
 * keeps the matching visual effects and reads any unzipped config.json, and the resulting map
 * replaces the EditorContext AE effect map. Effects still without a config are downloaded; each
 * DownloadListener later writes the parsed config, on the UI thread, into the EditorContext map
 * entry for that id. mDisposable holds the current fetch so onUnbind() can cancel it.
 */
package com.velbeno.gifshow.v3.previewer.loader;

import android.annotation.SuppressLint;

import com.kuaishou.edit.draft.AEEffect;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.middleware.resourcemanager.ResourceSdk;
import com.kwai.middleware.resourcemanager.cache.type.CachePolicy;
import com.kwai.middleware.resourcemanager.cache.type.Result;
import com.kwai.middleware.resourcemanager.download.idownloader.IDownloadListener;
import com.kwai.middleware.resourcemanager.material.cache.BizConfig;
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialDetailInfo;
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialGroupInfo;
import com.kwai.video.hodor.ResourceDownloadTask;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.effect.EffectDataLoadDelegate;
import com.velbeno.gifshow.v3.editor.effect.model.AEEffectConfig;
import com.velbeno.gifshow.v3.editor.effect.model.EffectDataModel;
import com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType;
import com.velbeno.gifshow.v3.editor.effect.model.LiteAEEffect;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.io.IOUtils;

import app.thread.ThreadSchedulers;

import app.gson.config.GsonHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AEEffectPreviewLoader {

    public static final String TAG = "AEEffectPreviewLoader";
    public EditorContext mEditorContext;
    public WorkspaceDraft mWorkspaceDraft;
    public EffectDataLoadDelegate mEffectDataLoadDelegate = new EffectDataLoadDelegate();

    public AEEffectPreviewLoader(EditorContext editorContext, WorkspaceDraft workspaceDraft) {
        mEditorContext = editorContext;
        mWorkspaceDraft = workspaceDraft;
    }

    /**
     * Does nothing unless the draft has an AE effect draft, is a VIDEO or LONG_VIDEO workspace and
     * holds at least one effect. External feature ids go into a set, so an effect used twice is
     * requested once. The fetch prefers the network and falls back to the cache.
     */
    public void load() {
        if (mWorkspaceDraft == null || mWorkspaceDraft.getAEEffectDraft() == null) {
            return;
        }

        if (mWorkspaceDraft.getType() != Workspace.Type.VIDEO && mWorkspaceDraft.getType() != Workspace.Type.LONG_VIDEO) {
            return;
        }

        List<AEEffect> aeEffects = mWorkspaceDraft.getAEEffectDraft().getMessages();

        if (aeEffects.isEmpty()) {
            return;
        }

        HashSet<String> effectIds = new HashSet<>();

        for (AEEffect aeEffect : aeEffects) {
            effectIds.add(aeEffect.getFeatureId().getExternal());
        }

        fetchData(CachePolicy.NETWORK_ELSE_CACHE, effectIds);
    }

    public BizConfig getBizConfig() {
        return mEffectDataLoadDelegate.getBizConfig();
    }

    /**
     * The null-config guard is repeated here, so even a direct call never re-downloads an effect
     * that already has a config.
     */
    private void download(LiteAEEffect aeEffect) {
        if (aeEffect.mAEEffectConfig == null) {
            DownloadListener downloadListener = new DownloadListener(aeEffect);
            mEffectDataLoadDelegate.downloadResource(aeEffect.mMaterialDetailInfo, downloadListener);
        }
    }

    /**
     * Reads config.json from the material's unzip folder under the delegate's sub-biz and parses
     * it into AEEffectConfig. It returns null when the file is absent, and that null is what marks
     * an effect for download.
     */
    private AEEffectConfig getEffectConfig(MaterialDetailInfo detailInfo) {
        String subBiz = mEffectDataLoadDelegate.getBizConfig().getSubBiz();
        File destFolder = ResourceSdk.INSTANCE.getMaterialUnzipFolder(subBiz, detailInfo);

        File config = new File(destFolder, "config.json");
        if (!config.exists()) {
            Log.d(TAG, "config is not exists");
            return null;
        }
        String configPath = config.getAbsolutePath();
        String json = IOUtils.read2String(configPath);
        return GsonHolder.AbTestJsonConverter.fromJson(json, AEEffectConfig.class);
    }

    /**
     * One listener per effect, carrying the LiteAEEffect whose material is being downloaded. Only
     * completion is acted on; the other callbacks have empty bodies.
     */
    private class DownloadListener implements IDownloadListener {


        public LiteAEEffect aeEffect;

        public DownloadListener(LiteAEEffect aeEffect) {
            this.aeEffect = aeEffect;
        }

        @Override
        public void onProgress(String s, long l, long l1) {
        }

        @Override
        public void onCompleted(String s, String s1, String s2) {
            Log.i(TAG, "download complete,ae effect id:" + aeEffect.mId);
            // The config file is read on the callback's own thread, so only the assignment is
            // posted to the UI thread.
            AEEffectConfig config = getEffectConfig(aeEffect.mMaterialDetailInfo);

            Utils.runOnUiThread(() -> {
                // Writes into whatever entry the EditorContext map holds for this id now, not into
                // the captured object, so a map replaced by a later fetch still receives the
                // config. If the id is no longer present, the config is dropped.
                LiteAEEffect effect = mEditorContext.getAEEffectMap().get(aeEffect.mId);

                if (effect != null) {
                    effect.mAEEffectConfig = config;
                }
                Log.i(TAG, "aeEffectConfig applied ,ae effect id:" + aeEffect.mId);
            });
        }

        @Override
        public void onCancel(String dest, String fileUrl) {

        }

        @Override
        public void onCdnReport(String dest, ResourceDownloadTask.TaskInfo taskInfo) {

        }

        @Override
        public void onFailed(String dest, Throwable throwable, String s1, String s2) {

        }
    }

    /**
     * Only the most recent fetch subscription is kept. Calling load() again overwrites it, and
     * onUnbind() disposes only that latest one.
     */
    public Disposable mDisposable;

    public void onUnbind() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @SuppressLint("CheckResult")
    private void fetchData(CachePolicy cachePolicy, HashSet<String> effectIds) {
        // Grouping, which also reads config files, runs on the computation scheduler. Storing the
        // map and starting downloads run on the default scheduler. Errors are passed to RxJava's
        // Functions.ERROR_CONSUMER.
        mDisposable = mEffectDataLoadDelegate.fetch(cachePolicy)
                .observeOn(ThreadSchedulers.computationScheduler)
                .map(data -> {
                    Log.d(TAG, "EffectDataLoadPresenter");
                    return groupData(data, effectIds);
                })
                .observeOn(ThreadSchedulers.defaultScheduler).subscribe(data -> {
                    Log.d(TAG, "data load complete");
                    // The whole map is replaced, so effects from an earlier load are no longer
                    // reachable through EditorContext.
                    mEditorContext.setAEEffectMap(data);
                    Set<Map.Entry<String, LiteAEEffect>> set = data.entrySet();
                    for (Map.Entry<String, LiteAEEffect> entry : set) {
                        if (entry.getValue().mAEEffectConfig == null) {
                            Log.i(TAG, "download start,ae effect id:" + entry.getKey());
                            download(entry.getValue());
                        }
                    }
                }, Functions.ERROR_CONSUMER);
    }

    /**
     * Builds an id-to-effect map from groups whose type equals the VisualEffect group type. Each
     * detail's ext object is cast to EffectDataModel, and the detail is kept only when mType is 3
     * and its feature id, as a decimal string, is in the requested set. For example, draft id
     * "1024" matches mFeatureId 1024, but "01024" does not. An empty or null group list yields an
     * empty map.
     */
    private HashMap<String, LiteAEEffect> groupData(Result<MaterialGroupInfo> data, HashSet<String> effectIds) {
        HashMap<String, LiteAEEffect> aeEffects = new HashMap<>();
        Log.d(TAG, "groupData");

        List<MaterialGroupInfo> groupInfos = data.getInfoList();
        if (CollectionUtils.isEmpty(groupInfos)) {
            Log.d(TAG, "groupData data is empty");
            return aeEffects;
        }

        for (MaterialGroupInfo groupInfo : groupInfos) {
            if (groupInfo.getGroupType() == EffectGroupType.VisualEffect.getType()) {
                List<MaterialDetailInfo> detailInfos = groupInfo.getDetailInfoList();
                if (CollectionUtils.isEmpty(detailInfos)) {
                    Log.d(TAG, "addEffectData");
                    continue;
                }
                for (MaterialDetailInfo materialDetailInfo : detailInfos) {
                    EffectDataModel effectDataModel = (EffectDataModel) materialDetailInfo.getExtObject();
                    if (effectDataModel == null) {
                        Log.d(TAG, "groupData effectDataModel is null");
                        continue;
                    }
                    String id = Integer.toString(effectDataModel.mFeatureId);
                    if (effectDataModel.mType == 3 && effectIds.contains(id)) {
                        // The config is read from any material that is already unzipped; a null
                        // result leaves the effect to be downloaded later. A repeated id
                        // overwrites the earlier entry.
                        aeEffects.put(id, new LiteAEEffect(id, materialDetailInfo, getEffectConfig(materialDetailInfo)));
                    }
                }
            }
        }
        return aeEffects;
    }

}
