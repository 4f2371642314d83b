/*
 * Builds the preview project for a Kuaishan template draft. load() finds the template file, has
 * KuaiShanPlugin turn it into an editor project, and fills each draft asset's file into the
 * sub-assets that share its ref id, applying the asset's position, scale and rotation. When a
 * matched sub-asset needs body clipping, it first makes sure the ai_edit plugin is installed and
 * its native libraries are loaded. It then adjusts sub-asset ranges, applies the original voice
 * and preview size, and merges the result into the shared mProject. loadAiEditSo() is the static
 * step that does the plugin install.
 */
package com.velbeno.gifshow.edit.previewer.loader;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.edit.draft.Kuaishan;
import com.kuaishou.edit.draft.KuaishanAsset;
import com.kuaishou.edit.draft.OriginalVoice;
import com.kuaishou.edit.draft.Preview;
import com.kuaishou.edit.draft.StickerResult;
import com.kuaishou.edit.draft.Workspace;
import com.kuaishou.gifshow.kuaishan.plugin.KuaiShanPlugin;
import com.kwai.plugin.dva.Dva;
import com.kwai.video.clipkit.mv.ClipMvUtils;
import com.kwai.video.clipkit.mv.EditorSdk2MvAsset;
import com.kwai.video.clipkit.mv.EditorSdk2MvCreationResult;
import com.kwai.video.clipkit.mv.KwaiMvParam;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.kuaishan.KuaishanDraft;
import com.velbeno.gifshow.edit.draft.model.voice.VoiceDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.TrackAssetDraftUtil;
import com.velbeno.gifshow.util.PatternUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.SafelyLibraryLoader;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.resources.strings.inject.core.BindingCallback;
import app.task.Task;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * load() reads mKuaishanDraft, mVoiceDraft, mWorkspaceDraft and mProject but never assigns them,
 * so they must be set before it runs; getObjectByTag supplies a KuaishanLoaderInjector under the
 * tag "injector".
 */
public class KuaishanLoader
        extends PreviewLoader
        implements BindingCallback {

    /**
     * SDK 内部 Scale 的处理单位是 1/100
     */
    public static final float SDK_SCALE_UNIT = 100.0F;
    public static final String TAG = "KuaishanLoader";

    public static final String AI_EDIT_DEP = "ai_edit";
    public static final String AI_EDIT_DEP_SO = "aiedit";
    public static final String AI_EDIT_DEP_PLUGIN_SO = "aieditplugin";

    /**
     * Emits exactly one Boolean and then completes: true at once if Dva reports the plugin as
     * loaded, otherwise the install result.
     */
    public static Observable<Boolean> loadAiEditSo() {
        boolean aiEditDownloaded = Dva.instance().isLoaded(AI_EDIT_DEP);
        Log.i(TAG, "loadAiEditSo: aiEditDownloaded=" + aiEditDownloaded);
        if (aiEditDownloaded) {
            return Observable.just(true);
        }
        // The install starts only when subscribed. Success emits true and failure emits false;
        // neither path calls onError.
        return Observable.create(emitter -> {
            Task.TaskListener taskListener = new Task.TaskListener<String>() {
                @Override
                public void onProgress(float v) {
                    Log.v(TAG, "onProgress: " + v);
                }

                @Override
                public void onSucceed(String s) {
                    Log.i(TAG, "onSucceed: loadAiEditSo " + s);
                    emitter.onNext(true);
                    emitter.onComplete();
                }

                @Override
                public void onFailed(Exception e) {
                    Log.i(TAG, "onFailed: loadAiEditSo ", e);
                    emitter.onNext(false);
                    emitter.onComplete();
                }
            };
            Dva.instance().getPluginInstallManager().installPlugin(AI_EDIT_DEP).addListener(taskListener);
        });
    }

    public KuaishanDraft mKuaishanDraft;

    public EditorSdk2.VideoEditorProject mProject;

    public VoiceDraft mVoiceDraft;

    public WorkspaceDraft mWorkspaceDraft;

    /**
     * Assigned only when the template is an MV template. Otherwise it keeps its previous value,
     * which is null if nothing set it.
     */
    public KwaiMvParam mKuaiShanMvParam;

    @Override
    public void load() throws PreviewLoaderException {
        // A missing Kuaishan message is fatal only for a KUAISHAN workspace. Any other workspace
        // type leaves mProject untouched.
        Kuaishan message = mKuaishanDraft.getFirstMessage();
        if (message == null) {
            if (mWorkspaceDraft.getType() == Workspace.Type.KUAISHAN) {
                throw new PreviewLoaderException("Kuaishan is null");
            } else {
                return;
            }
        }

        // Load KuaiShan project file
        File projectFile = DraftFileManager.getInstance().getEffectiveFile(message.getTemplateDirectory(), mKuaishanDraft);
        if (projectFile == null) {
            throw new PreviewLoaderException("Kuaishan template file not found");
        }
        // Face detection is turned off for SHIMMER templates and left on for every other template
        // type.
        boolean disableFaceDetection = message.getTemplateType() == Kuaishan.TemplateType.SHIMMER;
        EditorSdk2MvCreationResult kuaishanTemplateResult = PluginManager.get(KuaiShanPlugin.class).initKuaishanProject(projectFile.getAbsolutePath(), disableFaceDetection);
        if (kuaishanTemplateResult.getProject() == null) {
            throw new PreviewLoaderException("Failed to load kuaishan template file " + projectFile.getAbsolutePath());
        }
        if (kuaishanTemplateResult.getTemplateType() == EditorSdk2MvCreationResult.TemplateType.TEMPLATE_TYPE_MV) {
            mKuaiShanMvParam = kuaishanTemplateResult.getMVParam();
        }
        EditorSdk2.VideoEditorProject project = kuaishanTemplateResult.getProject();
        List<EditorSdk2MvAsset> replaceableAssetList = kuaishanTemplateResult.getReplaceableMvAssets();

        // The template project is edited in place. Assets without a usable ref id, result or file
        // are skipped with a warning rather than failing the whole load.
        for (KuaishanAsset asset : message.getAssetsList()) {
            if (TextUtils.isEmpty(asset.getRefId()) || !asset.hasResult()) {
                Log.w(TAG, "Invalid kuaishan asset, ref id: " + asset.getRefId() + ", has result: " + asset.hasResult());
                continue;
            }

            File assetFile = DraftFileManager.getInstance().getEffectiveFile(asset.getResult().getPreviewImageFile(), mKuaishanDraft);
            if (assetFile == null) {
                Log.w(TAG, "Invalid kuaishan asset file " + asset.getResult().getPreviewImageFile());
                continue;
            }

            List<EditorSdk2.AnimatedSubAsset> animatAbleList = ClipMvUtils.getListForAllMatchedAnimatedSubAssets(project, asset.getRefId());
            boolean needClipBody = false;
            // Clip-body flags are set only when both lists exist and the replaceable list is
            // non-empty; otherwise each matched sub-asset keeps its template value.
            if (animatAbleList != null && replaceableAssetList != null) {
                if (!replaceableAssetList.isEmpty()) {
                    // for kuaishan , search asset need clip clip body flag in replaceable asset list
                    for (EditorSdk2.AnimatedSubAsset s : animatAbleList) {
                        if (s == null) {
                            continue;
                        }
                        boolean findAssetRequireClipBody = false;
                        for (EditorSdk2MvAsset as : replaceableAssetList) {
                            // The flag depends only on the draft asset's ref id, so every matched
                            // sub-asset for that asset gets the same value.
                            if (asset.getRefId().equals(as.getRefId()) && as.requireClipBody()) {
                                findAssetRequireClipBody = true;
                                break;
                            }
                        }
                        s.requireClipBody = findAssetRequireClipBody;
                        Log.i(TAG, "load: needClipBody=" + s.requireClipBody + " " + assetFile.getAbsolutePath());
                        if (s.requireClipBody) {
                            needClipBody = true;
                            // The asset's file path is checked against the image pattern: a match
                            // gives type 0, anything else is treated as video and gets type 2.
                            boolean inputTypeIsImage = PatternUtil.getImagePattern().matcher(assetFile.getAbsolutePath()).matches();
                            // clip body type: 0 for image input, 2 for video input
                            if (inputTypeIsImage) {
                                s.clipBodyType = 0;
                            } else {
                                s.clipBodyType = 2;
                            }
                        }
                    }
                }
            }
            // This blocks the loading thread until the plugin install reports back. A false
            // result, or an error that never sets the flag, aborts the load.
            if (needClipBody) {
                final boolean[] loadAiEditSoSuccess = {false};
                // The success value from the emission is recorded, and the aiedit and aieditplugin
                // libraries are loaded inside the same callback.
                loadAiEditSo().blockingSubscribe(success -> {
                    loadAiEditSoSuccess[0] = success;
                    SafelyLibraryLoader.loadLibrary(AI_EDIT_DEP_SO);
                    SafelyLibraryLoader.loadLibrary(AI_EDIT_DEP_PLUGIN_SO);
                }, throwable -> Log.e(TAG, "loadAiEditSo ", throwable));
                if (!loadAiEditSoSuccess[0]) {
                    throw new PreviewLoaderException("load ai edit so failed");
                }
            }

            // A null crop option means the file could not be placed, so the transform step below
            // is skipped for this asset.
            EditorSdk2.CropOptions cropOption = ClipMvUtils.replaceFileForAllMatchedAssets(project, kuaishanTemplateResult,
                    asset.getRefId(), assetFile.getAbsolutePath());
            if (cropOption == null) {
                Log.w(TAG, "Failed to fill asset file " + assetFile.getAbsolutePath() + " to ref id " + asset.getRefId());
                continue;
            }
            Log.d(TAG, "Fill asset file " + assetFile.getAbsolutePath() + " to ref id " + asset.getRefId());

            // Draft values are multiplied by 100 for the SDK, so a centre of (0.5, 0.25) and a
            // scale of 1.2 become (50, 25) and 120 on both axes. Rotation is passed through
            // unchanged.
            cropOption.transform.positionX = asset.getResult().getCenterX() * SDK_SCALE_UNIT;
            cropOption.transform.positionY = asset.getResult().getCenterY() * SDK_SCALE_UNIT;
            cropOption.transform.scaleX = asset.getResult().getScale() * SDK_SCALE_UNIT;
            cropOption.transform.scaleY = asset.getResult().getScale() * SDK_SCALE_UNIT;
            cropOption.transform.rotate = asset.getResult().getRotate();
            ClipMvUtils.setCropOptionsForAllMatchedAssets(project, asset.getRefId(), cropOption);
        }
        // Sub-asset i is paired with draft asset i by position, not by ref id. Only the first
        // min(subAssets, assets) sub-assets lose their face-magic parameter, and for video results
        // get a clipped range of [0, duration]. Every sub-asset is allowed to render in
        // thumbnails.
        for (int i = 0; i < project.animatedSubAssets.length; i++) {
            List<KuaishanAsset> kuaishanAssets = message.getAssetsList();
            EditorSdk2.AnimatedSubAsset animatedSubAsset = project.animatedSubAssets[i];
            if (i < kuaishanAssets.size()) {
                animatedSubAsset.westerosFaceMagicParam = null;
                KuaishanAsset kuaishanAsset = kuaishanAssets.get(i);
                if (kuaishanAsset.getResult().getType() == StickerResult.Type.VIDEO) {
                    animatedSubAsset.clippedRange = EditorSdk2Utils.createTimeRange(0.0, kuaishanAsset.getResult().getClippedRange().getDuration());
                }
            }
            animatedSubAsset.notRenderInThumbnail = false;
        }

        OriginalVoice voice = mVoiceDraft.getFirstMessage();
        // The original voice goes onto every track asset, but only for KUAISHAN templates; SHIMMER
        // and other types keep the template's audio.
        if ((voice != null) && (mKuaishanDraft.getFirstMessage().getTemplateType() == Kuaishan.TemplateType.KUAISHAN)) {
            for (EditorSdk2.TrackAsset ta : project.trackAssets) {
                TrackAssetDraftUtil.setOriginVoice(ta, voice, Workspace.Type.KUAISHAN);
            }
        }

        Workspace workspace = mWorkspaceDraft.getFirstMessage();
        Preview previewFile = workspace.getPreview();
        // The output size is overwritten only when both preview dimensions are positive; a zero or
        // negative value keeps the current size.
        if ((previewFile.getWidth() > 0) && (previewFile.getHeight() > 0)) {
            mProject.projectOutputWidth = previewFile.getWidth();
            mProject.projectOutputHeight = previewFile.getHeight();
            Log.i(TAG, "load mProject.projectOutputWidth:" + mProject.projectOutputWidth
                    + ",mProject.projectOutputHeight:" + mProject.projectOutputHeight);
        }

        try {
            // The template project is serialized and merged into mProject, so the injected object
            // is filled in place rather than replaced.
            MessageNano.mergeFrom(mProject, MessageNano.toByteArray(project));
        } catch (InvalidProtocolBufferNanoException e) {
            throw new PreviewLoaderException("Failed to merge kuaishan project: " + e.getMessage());
        }
    }

    @Override
    public Object getObjectByTag(String s) {
        if (s.equals("injector")) {
            return new KuaishanLoaderInjector();
        }
        return null;
    }

    /**
     * Always returns a one-entry map: the injector for the "injector" tag, and null under the same
     * class key for any other tag.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String s) {
        Map<Class, Object> objects = new HashMap<>();
        if (s.equals("injector")) {
            objects.put(KuaishanLoader.class, new KuaishanLoaderInjector());
        } else {
            objects.put(KuaishanLoader.class, null);
        }
        return objects;
    }
}
