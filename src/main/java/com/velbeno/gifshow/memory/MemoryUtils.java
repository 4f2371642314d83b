/*
 * Builds memory (album movie) videos. A downloaded JSON config and resource folder become an
 * editor project, with text pictures rendered to PNG files, and the result is then saved into a
 * new workspace draft. memoryJsonDataConvertToVideoEditorProject opens the track assets, applies
 * transforms, transitions, camera moves and AE2 sub-assets, and attaches looping, fading music. It
 * also appends one AE2 settings entry per sub-asset to a caller-owned list. buildMemoryWorkspace
 * takes such a list with the project and writes assets, effects, music, cover and preview into the
 * draft. initMemoryContext creates the MemoryInfo in the photo meta, and updateMemoryDeleteCount
 * only works once that MemoryInfo exists.
 */
package com.velbeno.gifshow.memory;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.edit.draft.AEEffect;
import com.kuaishou.edit.draft.Cover;
import com.kuaishou.edit.draft.TimeRange;
import com.kuaishou.edit.draft.VideoCoverParam;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.EditorSdk2AE2Utils;
import com.kwai.video.editorsdk2.EditorSdk2InternalErrorException;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.activity.share.PublishPlugin;
import com.velbeno.gifshow.activity.share.model.MemoryDownloadData;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.effect.AEEffectDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.AEDraftUtils;
import com.velbeno.gifshow.edit.previewer.utils.EditorAssetUtils;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.edit.previewer.utils.PreviewDraftUtil;
import com.velbeno.gifshow.edit.previewer.utils.TrackAssetDraftUtil;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.music.utils.MusicVideoContexts;
import com.velbeno.gifshow.plugin.PinsPluginHelper;
import com.velbeno.gifshow.plugin.impl.edit.model.MemoryJsonData;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.music.MusicUtils;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.io.IOUtils;
import com.velbeno.utility.plugin.PluginManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import infra.core.proto.photo.nano.MemoryInfo;
import media.proto.photo.meta.nano.PhotoMeta2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class MemoryUtils {
    /**
     * Single time point (in seconds) written into the video cover parameters by saveCover.
     */
    public static final double MEMORY_COVER_TIME_POINT = 0.001D;
    /**
     * Appended to an AE2 template directory path to locate its text layout config, so it keeps its
     * leading slash.
     */
    public static final String TEXT_CONFIG_JSON_FILE_NAME = "/tmp.json";
    /**
     * Horizontal x offset in pixels for text that is not centre-aligned; centred text draws at x 0
     * instead.
     */
    public static final int AE_EFFECT_TEXT_DEFAULT_PADDING = 6;
    /**
     * Fade time given to the music audio filter, applied at both ends because enableFade is set.
     */
    public static final int MEMORY_MUSIC_FADE_IN_OUT_DURATION = 3;
    /**
     * Music volume passed to PostEditorSdkUtil while track assets play.
     */
    public static final float LOW_VOLUME = 0.4f;
    public static final String TAG = "MemoryEntranceUtils";

    /**
     * Fills a VideoContext with the memory activity id, and with music meta when the music is
     * valid. It then creates an ALBUM_MOVIE draft with source ANNUAL_ALBUM_MOVIE. All draft writes
     * run in doOnNext, so they happen only when the observable returned by startEdit emits. The
     * source set here is the one initMemoryContext requires, so the memory info step at the end is
     * not skipped.
     */
    @NonNull
    public static Observable<WorkspaceDraft> buildMemoryWorkspace(@NonNull Activity activity, @NonNull final String outputPath, @NonNull final EditorSdk2.VideoEditorProject videoEditorProject, @NonNull final Music music, @NonNull final List<EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings> editorSdk2AE2EffectSettings, @NonNull String workspacePath, String schemeSource) {
        VideoContext videoContext = new VideoContext();
        videoContext.setActivityId(PluginManager.get(PublishPlugin.class).getMemoryActivityId());
        // Invalid music leaves the context without music fields, but the music is still passed to
        // EditUtils.saveMusicToDraft below.
        if (MusicUtils.isValidMusic(music)) {
            JSONObject musicJSONObject = MusicVideoContexts.getMusicMeta(music, music.mUsedStart, music.mUsedDuration, false);
            videoContext.setMusic(musicJSONObject.toString());
            videoContext.setEditMusicSource(MusicSource.CLOUD_MUSIC.getValue());
            videoContext.setEditMusic(musicJSONObject);
        }
        final WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.ALBUM_MOVIE, Workspace.Source.ANNUAL_ALBUM_MOVIE, workspacePath, videoContext);
        return DraftFileManager.getInstance().startEdit(draft).doOnNext(new Consumer<WorkspaceDraft>() {
            @Override
            public void accept(final WorkspaceDraft workspaceDraft) throws Exception {
                TrackAssetDraftUtil.saveAssetToDraft(workspaceDraft, videoEditorProject);
                AEDraftUtils.saveAEEffectToDraft(workspaceDraft, videoEditorProject, editorSdk2AE2EffectSettings);
                EditUtils.saveMusicToDraft(workspaceDraft, videoEditorProject, music);
                CoverDraft coverDraft = workspaceDraft.getCoverDraft();
                // The cover edit is opened and committed even when saveCover returns early for an
                // invalid cover file.
                if (coverDraft != null) {
                    coverDraft.startEdit();
                    saveCover(outputPath, coverDraft);
                    coverDraft.commitEdit();
                }
                PreviewDraftUtil.savePreviewToDraft(workspaceDraft, videoEditorProject);
                // The asset draft's count becomes memoryCount, and only for a newly created
                // MemoryInfo.
                BaseDraft baseDraft = workspaceDraft.getAssetDraft();
                if (baseDraft != null) {
                    initMemoryContext(workspaceDraft, workspaceDraft.getVideoContext(), baseDraft.getCount(), schemeSource);
                }
            }
        });
    }

    /**
     * Sizes the container to a 9:16 portrait box of the given width, e.g. 720 gives 720 / 0.5625 =
     * 1280 high. The cast requires the view to sit in a RelativeLayout, otherwise it throws
     * ClassCastException.
     */
    public static void adjustMemoryMainView(View container, int currentWidth) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        layoutParams.width = currentWidth;
        layoutParams.height = (int) (currentWidth / 0.5625f);
        layoutParams.topMargin = 0;
        container.setLayoutParams(layoutParams);
    }

    /**
     * Attaches MemoryInfo to the photo meta's extra info, only for ANNUAL_ALBUM_MOVIE drafts. A
     * missing photo meta or extra info is logged and left unchanged. An existing MemoryInfo is
     * kept as is, so count and schemeSource are then ignored.
     */
    public static void initMemoryContext(@NonNull WorkspaceDraft workspaceDraft, @NonNull VideoContext videoContext, int count, String schemeSource) {
        if (workspaceDraft.getSource() != Workspace.Source.ANNUAL_ALBUM_MOVIE) {
            Log.i(TAG, "initMemoryContext not memory skip");
            return;
        }
        PhotoMeta2 photoMeta = videoContext.getPhotoMeta();
        if (photoMeta == null) {
            Log.e(TAG, "initMemoryContext photoMeta is null");
            return;
        }
        PhotoMeta2.ExtraInfo videoInfo = photoMeta.extraInfo;
        if (videoInfo == null) {
            Log.e(TAG, "initMemoryContext videoInfo is null");
            return;
        }
        MemoryInfo memoryInfo = videoInfo.memoryInfo;
        if (memoryInfo == null) {
            memoryInfo = new MemoryInfo();
            memoryInfo.memoryCount = count;
            Log.i(TAG, "initMemoryContext, schemeSource: " + schemeSource);
            // A null schemeSource is stored through emptyIfNull rather than as null.
            memoryInfo.schemeSource = TextUtils.emptyIfNull(schemeSource);
        }
        videoInfo.memoryInfo = memoryInfo;
    }

    /**
     * Returns null as soon as any track asset fails to open. Settings appended to
     * editorSdk2AE2EffectSettings for earlier assets stay in the caller's list.
     */
    public static EditorSdk2.VideoEditorProject memoryJsonDataConvertToVideoEditorProject(@NonNull MemoryDownloadData downloadData, @NonNull List<EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings> editorSdk2AE2EffectSettings) {
        MemoryJsonData config = downloadData.mMemoryJsonData;
        Music musicEntity = downloadData.mMusic;
        String mResourceRootFilePath = downloadData.mResourceRootFilePath;
        long startTime = System.currentTimeMillis();
        EditorSdk2.VideoEditorProject videoEditorProject = new EditorSdk2.VideoEditorProject();
        videoEditorProject.projectOutputWidth = config.getProjectOutputWidth();
        videoEditorProject.projectOutputHeight = config.getProjectOutputHeight();
        // One project track per JSON entry, kept in the config's order so index i matches for
        // getTrackAssetDisplayRangeByIndex.
        videoEditorProject.trackAssets = new EditorSdk2.TrackAsset[config.getTrackAsset().size()];
        for (int i = 0; i < config.getTrackAsset().size(); i++) {
            MemoryJsonData.TrackAssetJson trackAssetJson = config.getTrackAsset().get(i);
            try {
                // Asset paths in the JSON are relative to the downloaded resource root.
                videoEditorProject.trackAssets[i] = EditorSdk2Utils.openTrackAsset(
                        new File(mResourceRootFilePath, trackAssetJson.getTrackAssetPath()).getAbsolutePath());
            } catch (Exception e) {
                DebugUtil.logError(e);
                return null;
            }
            // The clip starts at 0 and is capped by the asset's real length, e.g. a JSON duration
            // of 5.0 on a 3.2 s asset gives 0 to 3.2.
            videoEditorProject.trackAssets[i].clippedRange = EditorSdk2Utils.createTimeRange(0.0,
                    Math.min(trackAssetJson.getClippedRangeDuration(),
                            EditorSdk2Utils.getTrackAssetDisplayDuration(videoEditorProject.trackAssets[i])));
            boolean hasAssetTransform = trackAssetJson.assetTransformEnable();
            if (hasAssetTransform) {
                // If the SDK cannot build an identity transform, a plain one with opacity 100 is
                // used. Either way, scale and position are then overwritten from the JSON.
                try {
                    videoEditorProject.trackAssets[i].assetTransform = EditorSdk2Utils.createIdentityTransform();
                } catch (EditorSdk2InternalErrorException e) {
                    DebugUtil.logError(e);
                    videoEditorProject.trackAssets[i].assetTransform = new EditorSdk2.AssetTransform();
                    videoEditorProject.trackAssets[i].assetTransform.opacity = 100;
                }
                videoEditorProject.trackAssets[i].assetTransform.scaleX = trackAssetJson.getAssetTransform().getScaleX();
                videoEditorProject.trackAssets[i].assetTransform.scaleY = trackAssetJson.getAssetTransform().getScaleY();
                videoEditorProject.trackAssets[i].assetTransform.positionX = trackAssetJson.getAssetTransform().getPositionX();
                videoEditorProject.trackAssets[i].assetTransform.positionY = trackAssetJson.getAssetTransform().getPositionY();
            }
            boolean hasTransition = trackAssetJson.transitionEnable();
            if (hasTransition) {
                videoEditorProject.trackAssets[i].transitionParam = new EditorSdk2.TransitionParam();
                videoEditorProject.trackAssets[i].transitionParam.type = trackAssetJson.getTransitionParam().getType();
                videoEditorProject.trackAssets[i].transitionParam.duration = trackAssetJson.getTransitionParam().getDuration();
            }

            boolean cameraMovementEnable = trackAssetJson.cameraMovementEnable();
            if (cameraMovementEnable) {
                // Replaces any existing visual effects with this single camera movement, which
                // uses the start and target boxes from the JSON.
                videoEditorProject.trackAssets[i].visualEffects = new EditorSdk2.VisualEffectParam[1];
                videoEditorProject.trackAssets[i].visualEffects[0] = new EditorSdk2.VisualEffectParam();
                videoEditorProject.trackAssets[i].visualEffects[0].setCameraMovementParams(new EditorSdk2.VisualEffectCameraMovementParams());
                videoEditorProject.trackAssets[i].visualEffects[0].getCameraMovementParams().startX = trackAssetJson.getCameraMovementParam().getStart().getX();
                videoEditorProject.trackAssets[i].visualEffects[0].getCameraMovementParams().startY = trackAssetJson.getCameraMovementParam().getStart().getY();
                videoEditorProject.trackAssets[i].visualEffects[0].getCameraMovementParams().startBoxH = trackAssetJson.getCameraMovementParam().getStart().getBoxH();
                videoEditorProject.trackAssets[i].visualEffects[0].getCameraMovementParams().startBoxW = trackAssetJson.getCameraMovementParam().getStart().getBoxW();
                videoEditorProject.trackAssets[i].visualEffects[0].getCameraMovementParams().targetX = trackAssetJson.getCameraMovementParam().getTarget().getX();
                videoEditorProject.trackAssets[i].visualEffects[0].getCameraMovementParams().targetY = trackAssetJson.getCameraMovementParam().getTarget().getY();
                videoEditorProject.trackAssets[i].visualEffects[0].getCameraMovementParams().targetBoxH = trackAssetJson.getCameraMovementParam().getTarget().getBoxH();
                videoEditorProject.trackAssets[i].visualEffects[0].getCameraMovementParams().targetBoxW = trackAssetJson.getCameraMovementParam().getTarget().getBoxW();
                // camera movement effect type
                videoEditorProject.trackAssets[i].visualEffects[0].visualEffectType = 13;
                // The effect spans the whole displayed asset, measured after clippedRange was set
                // above.
                videoEditorProject.trackAssets[i].visualEffects[0].range = EditorSdk2Utils.createTimeRange(0.0,
                        EditorSdk2Utils.getTrackAssetDisplayDuration(videoEditorProject.trackAssets[i]));
            }

            boolean hasSubAsset = trackAssetJson.subAssetEnable();
            if (hasSubAsset) {
                EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings aeEffectSettings = new EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings();
                // The template directory sits under the resource root and is named by the template
                // ID. Its tmp.json lists the text layouts.
                aeEffectSettings.ae2AssetDir = new File(mResourceRootFilePath, trackAssetJson.getSubAsset().getTemplateID())
                        .getAbsolutePath();
                aeEffectSettings.displayRange = EditorSdk2Utils.getTrackAssetDisplayRangeByIndex(videoEditorProject,
                        i);
                aeEffectSettings.textPicArray = new ArrayList<>();
                // The layout list is read fresh for each sub-asset, so setContent below only
                // changes this asset's copies.
                List<TextGenerateJsonData> textGenerateJsonDataList =
                        AppEnv.get().getGlobalGson().fromJson(IOUtils.read2String(
                                new File(mResourceRootFilePath, trackAssetJson.getSubAsset().getTemplateID()
                                ).getAbsolutePath() + TEXT_CONFIG_JSON_FILE_NAME),
                                new TypeToken<List<TextGenerateJsonData>>() {}.getType());
                if (!CollectionUtils.isEmpty(trackAssetJson.getSubAsset().getTextList())) {
                    List<String> TextList = trackAssetJson.getSubAsset().getTextList();
                    for (int j = 0; j < TextList.size(); j++) {
                        TextGenerateJsonData temp;
                        // If tmp.json has fewer layouts than there are texts, the last layout is
                        // reused. For example, with 2 layouts and 3 texts, text 2 uses layout 1.
                        if (textGenerateJsonDataList.size() <= j) {
                            DebugUtil.logError(new RuntimeException(
                                    "memoryJsonDataConvertToVideoEditorProject error tmp.json content size small than real text size"));
                            temp = textGenerateJsonDataList.get(textGenerateJsonDataList.size() - 1);
                        } else {
                            temp = textGenerateJsonDataList.get(j);
                        }
                        temp.setContent(TextList.get(j));
                        // Without the text plugin no pictures are rendered, and the settings entry
                        // keeps an empty textPicArray.
                        if (PinsPluginHelper.getTextPinsPlugin().isAvailable()) {
                            aeEffectSettings.textPicArray.add(textToTextPicturePath(temp));
                        }
                    }
                }
                // Appends to the caller's list, which also feeds
                // generateAE2EffectParamsFromSettings below and later saveAEEffect.
                editorSdk2AE2EffectSettings.add(aeEffectSettings);
                Log.i(TAG,
                        "memoryJsonDataConvertToVideoEditorProject displayRange:"
                                + aeEffectSettings.displayRange
                                + ",ae2AssetDir:" + aeEffectSettings.ae2AssetDir);
            }
            videoEditorProject.trackAssets[i].isVocal = trackAssetJson.isIsVocal();
            TrackAssetDraftUtil.addBlurOption(videoEditorProject.trackAssets[i]);
            Log.i(TAG,
                    "memoryJsonDataConvertToVideoEditorProject transitionEnable:"
                            + hasTransition + ",assetTransformEnable:" + hasAssetTransform
                            + ",subAssetEnable:" + hasSubAsset + ",cameraMovementEnable:" + cameraMovementEnable);
        }
        // Effect params are built from the whole list, including any entries the caller put in
        // before this call.
        if (!CollectionUtils.isEmpty(editorSdk2AE2EffectSettings)) {
            PostEditorSdkUtil.generateAE2EffectParamsFromSettings(videoEditorProject,
                    editorSdk2AE2EffectSettings);
        }

        // Music comes only from the local cache file. An invalid file, or an audio asset that
        // fails to open, leaves the project silent without failing the conversion.
        File musicFile = MusicUtils.getMusicCacheFile(musicEntity);
        if (FileUtils.isValidFile(musicFile)) {
            EditorSdk2.AudioAsset audioAsset = null;
            try {
                audioAsset = EditorSdk2Utils.openAudioAsset(musicFile.getAbsolutePath());
            } catch (Exception e) {
                DebugUtil.logError(e);
            }
            if (audioAsset != null) {
                audioAsset.assetId = EditorAssetUtils.generateAudioAssetId(
                        EditorAssetUtils.AssetIdType.MUSIC_AUDIO_ASSET);
                // The music spans the whole project, and the clip starts at the config's music
                // start with the same duration. isRepeat loops it if the file is shorter.
                audioAsset.displayRange = EditorSdk2Utils.createTimeRange(0.0,
                        EditorSdk2Utils.getDisplayDuration(videoEditorProject));
                audioAsset.clippedRange = EditorSdk2Utils.createTimeRange(config.getMusicStartTime(),
                        EditorSdk2Utils.getDisplayDuration(videoEditorProject));
                audioAsset.volume = 1.0;
                audioAsset.isRepeat = true;
                EditorSdk2.AudioFilterParam audioFilterParam = new EditorSdk2.AudioFilterParam();
                audioFilterParam.enableFade = true;
                audioFilterParam.fadeTime = MEMORY_MUSIC_FADE_IN_OUT_DURATION;
                audioAsset.audioFilterParam = audioFilterParam;
                // Done after the other audio fields are set, with LOW_VOLUME and the project's
                // track assets as inputs.
                PostEditorSdkUtil.makeAudioLowVolumeFromTrackAsset(audioAsset, videoEditorProject, LOW_VOLUME);
                // Replaces any audio assets with this single music track.
                videoEditorProject.audioAssets = new EditorSdk2.AudioAsset[]{audioAsset};
                Log.i(TAG,
                        "memoryJsonDataConvertToVideoEditorProject music enable musicFile:"
                                + musicFile);
            }
        }
        Log.i(TAG,
                "memoryJsonDataConvertToVideoEditorProject cost:" + Utils.since(startTime) + ",mPlaceHolderImageFilePath:"
                        + downloadData.mPlaceHolderImageFilePath + ",mResourceRootFilePath:"
                        + downloadData.mResourceRootFilePath + ",musicFile:" + musicFile);
        return videoEditorProject;
    }

    /**
     * Writes one AEEffect per settings entry into effectDraft, with the registered template dir,
     * the display range as start and duration, and the text picture paths in list order. Nothing
     * is written when the project has no AE2 params, even if the settings list is not empty.
     * effectDraft is dereferenced per entry, so it must be non-null when the project has AE2
     * params and the list is not empty.
     */
    public static void saveAEEffect(@NonNull EditorSdk2.VideoEditorProject videoEditorProject, AEEffectDraft effectDraft, @NonNull List<EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings> editorSdk2AE2EffectSettings) {
        if (videoEditorProject.ae2Effects == null
                || ArrayUtil.isEmpty(videoEditorProject.ae2Effects.params)) {
            Log.i(TAG, "saveAEEffect no ae effects");
            return;
        }
        for (EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings ae2EffectSettings :
                editorSdk2AE2EffectSettings) {
            AEEffect.Builder effectBuilder = effectDraft.append();
            effectBuilder.setAeAssetDir(effectDraft.registerExternalFile(ae2EffectSettings.ae2AssetDir))
                    .setTimeRange(TimeRange.newBuilder().setStart(ae2EffectSettings.displayRange.start)
                            .setDuration(ae2EffectSettings.displayRange.duration).build());
            for (int i = 0; i < ae2EffectSettings.textPicArray.size(); i++) {
                effectBuilder.addTextPicturePath(effectDraft.registerExternalFile(ae2EffectSettings.textPicArray.get(i)));
            }
        }
    }

    /**
     * Stores the file at outputPath as a video cover taken at MEMORY_COVER_TIME_POINT. When that
     * file fails FileUtils.isValidFile, the draft is left untouched. The lambda sets the type and
     * time point on the cover draft's first builder.
     */
    public static void saveCover(@NonNull String outputPath, @NonNull CoverDraft coverDraft) {
        File coverFile = new File(outputPath);
        if (!FileUtils.isValidFile(coverFile)) {
            Log.i(TAG, "saveCover cover path invalid coverPath:" + outputPath);
            return;
        }
        Cover.Builder coverBuilder = coverDraft.ensureFirstBuilder(builder -> builder.setType(Cover.Type.VIDEO)
                .setVideoCoverParam(VideoCoverParam.newBuilder().addTimePoints(MEMORY_COVER_TIME_POINT)));
        // One file is registered as both the original frame and the output, since the memory cover
        // is used without further processing.
        coverBuilder.setOriginalFrameFile(coverDraft.registerExternalFile(outputPath));
        coverBuilder.setOutputFile(coverDraft.registerExternalFile(outputPath));
    }

    /**
     * Renders one text layout to a W×H PNG named by its key in the post output directory, and
     * returns that path. If a file already exists there, it is returned without redrawing,
     * whatever content it holds.
     */
    public static String textToTextPicturePath(@NonNull TextGenerateJsonData textGenerateJsonData) {
        String textBitmapFilePath = AdvEditUtil.getPostOutputFileDir().getAbsolutePath()
                + "/"
                + textGenerateJsonData.getKey()
                + ".png";
        File textBitmapFilePathFile = new File(textBitmapFilePath);
        if (FileUtils.isValidFile(textBitmapFilePathFile)) {
            Log.i(TAG,
                    "textToTextPicturePath use valid file:" + textBitmapFilePath);
            return textBitmapFilePath;
        }
        long startTime = System.currentTimeMillis();
        Bitmap textBitmap = Bitmap.createBitmap(textGenerateJsonData.getW(),
                textGenerateJsonData.getH(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(textBitmap);
        TextPaint textPaint =
                new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        textPaint.setAntiAlias(true);
        // A bad shadow color or value is logged and the text is drawn without a shadow. An
        // unparsable main color below is not caught and throws out of this method.
        try {
            textPaint.setShadowLayer(textGenerateJsonData.getShadowRadius(),
                    textGenerateJsonData.getShadowOffsetX(),
                    textGenerateJsonData.getShadowOffsetY(),
                    Color.parseColor(textGenerateJsonData.getShadowColor()));
        } catch (Exception e) {
            DebugUtil.logError(e);
        }
        textPaint.setColor(Color.parseColor(textGenerateJsonData.getColor()));
        textPaint.setTextAlign(textGenerateJsonData.getTextAlign());
        textPaint.setTextSize(textGenerateJsonData.getFontSize());
        // setLetterSpacing needs API 21. The JSON spacing in pixels is turned into ems by dividing
        // by the width of the plugin's single sample text. For example, 4 over a 40 px glyph gives
        // 0.1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float extraLetterSpacing =
                    Float.parseFloat(textGenerateJsonData.getLetterSpacing()) * 1.0f
                            /
                            textPaint.measureText(PinsPluginHelper.getTextPinsPlugin()
                                    .getSingleText());
            textPaint.setLetterSpacing(extraLetterSpacing);
        }
        textPaint.setTypeface(AdvEditUtil.getHanSansBold());
        int drawTextX = AE_EFFECT_TEXT_DEFAULT_PADDING;
        // Centred text moves the origin to half the bitmap width (integer division), so the CENTER
        // alignment centres around it, and x becomes 0.
        if (textGenerateJsonData.getTextAlign() == Paint.Align.CENTER) {
            canvas.translate(textGenerateJsonData.getW() / 2, 0);
            drawTextX = 0;
        }
        // The baseline is -ascent plus half the spare height, which centres the line vertically.
        // For example, ascent -30, H 60 and line height 40 give 30 + 10 = 40.
        canvas.drawText(textGenerateJsonData.getContent(),
                drawTextX,
                -textPaint.getFontMetrics().ascent +
                        (((float) textGenerateJsonData.getH()) - AdvEditUtil.getTextLineRealHeight(
                                textPaint)) / 2f, textPaint);
        BitmapUtil.saveBitmapFileUsePNG(textBitmap, textBitmapFilePath, 100);
        // Recycled only after the PNG is written, so the bitmap cannot be reused afterwards.
        textBitmap.recycle();
        Log.i(TAG,
                "textToTextPicturePath cost:" + Utils.since(startTime) + ",textGenerateJsonData:"
                        + textGenerateJsonData + ",textBitmapFilePath:" + textBitmapFilePath);
        return textBitmapFilePath;
    }

    /**
     * Records the deleted count on an existing MemoryInfo, for ANNUAL_ALBUM_MOVIE drafts only.
     * Unlike initMemoryContext, it does not check the photo meta or extra info for null. It does
     * nothing if initMemoryContext has not created the MemoryInfo yet.
     */
    public static void updateMemoryDeleteCount(@NonNull WorkspaceDraft workspaceDraft,
            @NonNull VideoContext videoContext, int count) {
        if (workspaceDraft.getSource() != Workspace.Source.ANNUAL_ALBUM_MOVIE) {
            Log.i(TAG, "updateMemoryDeleteCount not memory skip");
            return;
        }
        PhotoMeta2.ExtraInfo info = videoContext.getPhotoMeta().extraInfo;
        MemoryInfo memoryInfo = info.memoryInfo;
        if (memoryInfo == null) {
            Log.i(TAG, "updateMemoryDeleteCount is null");
            return;
        }
        Log.i(TAG, "updateMemoryDeleteCount memory count: " + memoryInfo.memoryCount + ", count: " + count);
        // The deleted count is kept; what remains is memoryCount minus it. For example, 10 and 3 leave 7.
        info.memoryInfo.deleteCount = count;
    }
}
