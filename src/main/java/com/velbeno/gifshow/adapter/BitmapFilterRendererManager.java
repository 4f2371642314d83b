/*
 * Filters a Bitmap in place with one of two editor-SDK renderers. filterBitmap uses the Westeros
 * renderer when any Westeros beauty, makeup or body-slimming parameter is given, and the plain
 * renderer otherwise. For each call it builds a VideoEditorProject from the filter parameters,
 * deep-copies it through a nano protobuf byte round trip and scales the first keyframe of each
 * animated sub-asset. It then hands the bitmap and project to the chosen renderer. mStatus tracks
 * the Westeros lifecycle: init creates the renderer on a TaskExecutor thread, release frees it and
 * marks the manager released, and restore recreates it. Creation, filtering and release are
 * synchronized on the instance.
 */
package com.velbeno.gifshow.adapter;

import android.graphics.Bitmap;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.BitmapFilterRenderer;
import com.kwai.video.editorsdk2.BitmapFilterRendererWesteros;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyPlugin;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.EditSdkExt;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.thread.TaskExecutor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BitmapFilterRendererManager {
    /**
     * Values of mStatus: init only acts from 0 or 3, and release always sets 3.
     */
    public static final int INITIALIZED = 2;
    public static final int INITIALIZING = 1;
    public static final int NO_INITIALIZED = 0;
    public static final int RELEASED = 3;
    public static String TAG = "BitmapFilterRendererManager";
    /**
     * Created lazily by the first call that needs no Westeros parameter; release drops it without
     * calling any release method on it.
     */
    public BitmapFilterRenderer mBitmapFilterRenderer;
    /**
     * Volatile because it is assigned on the TaskExecutor thread and read elsewhere.
     */
    public volatile BitmapFilterRendererWesteros mBitmapFilterRendererWesteros;
    /**
     * Volatile because init and restore read and write it outside the instance lock.
     */
    @Status
    public volatile int mStatus = 0;

    public BitmapFilterRendererManager() {
        // Sets the static tag shared by all instances to the base tag plus this instance's hash code.
        TAG = "BitmapFilterRendererManager" + hashCode();
    }

    /**
     * Multiplies both scales in place. For example, a factor of 0.5 turns a scaleX of 2 into 1. A
     * null or empty array returns at once. An exception, for example from a missing keyframe, is
     * logged and stops the loop, leaving earlier assets scaled and later ones not.
     */
    public static void animatedSubAssetUseExtScale(float scaleXY, @NonNull EditorSdk2.VideoEditorProject project) {
        if (ArrayUtil.isEmpty(project.animatedSubAssets)) {
            return;
        }
        try {
            for (int i = 0; i < project.animatedSubAssets.length; i++) {
                project.animatedSubAssets[i].keyFrames[0].assetTransformation.scaleX *= scaleXY;
                project.animatedSubAssets[i].keyFrames[0].assetTransformation.scaleY *= scaleXY;
            }
        } catch (Exception e) {
            DebugUtil.logError(e);
        }
    }

    /**
     * Each null filter parameter is replaced by an empty instance, while the sub-asset array is
     * stored by reference, not copied.
     */
    public static EditorSdk2.VideoEditorProject buildFilterBitmapProject(Bitmap bitmap, EditorSdk2.BeautyFilterParam beautyFilterParam, EditorSdk2.ColorFilterParam effectFilterParam, EditorSdk2.WesterosFaceMagicParam faceMagicParam, EditorSdk2.EnhanceFilterParam enhanceFilterParam, EditorSdk2.ColorFilterParam enhanceColorFilterParam, EditorSdk2.AnimatedSubAsset[] animatedSubAssets, int[] outputWidthHeight) {
        EditorSdk2.BeautyFilterParam beautyFilterParam2;
        EditorSdk2.ColorFilterParam colorFilterParam;
        EditorSdk2.EnhanceFilterParam enhanceFilterParam2;
        EditorSdk2.ColorFilterParam colorFilterParam2;
        int outputWidth;
        if (beautyFilterParam == null) {
            beautyFilterParam2 = new EditorSdk2.BeautyFilterParam();
        } else {
            beautyFilterParam2 = beautyFilterParam;
        }
        if (effectFilterParam == null) {
            colorFilterParam = new EditorSdk2.ColorFilterParam();
        } else {
            colorFilterParam = effectFilterParam;
        }
        if (enhanceFilterParam == null) {
            enhanceFilterParam2 = new EditorSdk2.EnhanceFilterParam();
        } else {
            enhanceFilterParam2 = enhanceFilterParam;
        }
        if (enhanceColorFilterParam == null) {
            colorFilterParam2 = new EditorSdk2.ColorFilterParam();
        } else {
            colorFilterParam2 = enhanceColorFilterParam;
        }
        // -1 means "use the bitmap's own size"
        if (outputWidthHeight == null) {
            outputWidthHeight = new int[]{-1, -1};
        }
        EditorSdk2.VideoEditorProject videoEditorProject = new EditorSdk2.VideoEditorProject();
        videoEditorProject.beautyFilter = beautyFilterParam2;
        videoEditorProject.colorFilter = colorFilterParam;
        videoEditorProject.enhanceFilter = enhanceFilterParam2;
        videoEditorProject.enhanceColorFilter = colorFilterParam2;
        videoEditorProject.animatedSubAssets = animatedSubAssets;
        // Each side is resolved on its own. For example, {-1, 720} on a 1080x1920 bitmap gives an
        // output of 1080x720.
        if (outputWidthHeight[0] == -1) {
            outputWidth = bitmap.getWidth();
        } else {
            outputWidth = outputWidthHeight[0];
        }
        videoEditorProject.projectOutputWidth = outputWidth;
        videoEditorProject.projectOutputHeight = outputWidthHeight[1] == -1 ? bitmap.getHeight() : outputWidthHeight[1];
        // A face-magic parameter is only used when it carries an effect lookup param. It is put at
        // the head of the first track's face-magic list, and the track slot is created first when
        // missing.
        if (faceMagicParam != null && faceMagicParam.getEffectLookupParam() != null) {
            if (ArrayUtil.isEmpty(videoEditorProject.trackAssets)) {
                videoEditorProject.trackAssets = new EditorSdk2.TrackAsset[1];
            }
            if (videoEditorProject.trackAssets[0] == null) {
                videoEditorProject.trackAssets[0] = new EditorSdk2.TrackAsset();
            }
            if (videoEditorProject.trackAssets[0].moreWesterosFaceMagicParams == null) {
                videoEditorProject.trackAssets[0].moreWesterosFaceMagicParams = EditorSdk2.WesterosFaceMagicParam.emptyArray();
            }
            videoEditorProject.trackAssets[0].moreWesterosFaceMagicParams = EditSdkExt.addItemToArrayHead(videoEditorProject.trackAssets[0].moreWesterosFaceMagicParams, faceMagicParam);
        }
        return videoEditorProject;
    }

    /**
     * Refuses to create a renderer once released. The renderer is built with the post-beauty
     * version number from PrettifyPlugin. Status ends as INITIALIZED whether or not a renderer
     * already existed.
     */
    private synchronized void createBitmapFilterRendererWesteros() {
        Log.d(TAG, "createBitmapFilterRendererWesteros");
        if (this.mStatus == 3) {
            Log.w(TAG, "renderer is released, can't create.");
            return;
        }
        if (this.mBitmapFilterRendererWesteros == null) {
            this.mBitmapFilterRendererWesteros = new BitmapFilterRendererWesteros(PluginManager.get(PrettifyPlugin.class).getPostBeautyVersion().getNumber());
            String str = TAG;
            Log.d(str, "create BitmapFilterRendererWesteros[" + this.mBitmapFilterRendererWesteros + "].");
        } else {
            Log.d(TAG, "BitmapFilterRendererWesteros already created.");
        }
        this.mStatus = 2;
    }

    public synchronized void filterBitmap(Bitmap originalBitmap, EditorSdk2.BeautyFilterParam beautyFilterParam, EditorSdk2.ColorFilterParam effectFilterParam, EditorSdk2.WesterosFaceMagicParam faceMagicParam, EditorSdk2.ColorFilterParam enhanceColorFilterParam, EditorSdk2.EnhanceFilterParam enhanceFilterParam, EditorSdk2.WesterosBeautyFilterParam westerosBeautyFilterParam, EditorSdk2.WesterosMakeupParam westerosMakeupParam, EditorSdk2.WesterosBodySlimmingParam westerosBodySlimmingParam, EditorSdk2.AnimatedSubAsset[] animatedSubAssets, int[] outputWidthHeight, float animatedSubAssetsScale) {
        // A null bitmap is logged as an error and nothing is filtered.
        if (originalBitmap == null) {
            DebugUtil.logError(new RuntimeException("filterBitmap bitmap is null"));
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Any single Westeros parameter is enough to route the call to the Westeros renderer.
        if (westerosBeautyFilterParam != null || westerosMakeupParam != null || westerosBodySlimmingParam != null) {
            // If init has not finished, or was never called, the renderer is created on the
            // calling thread while holding the lock.
            if (this.mBitmapFilterRendererWesteros == null) {
                this.mStatus = 1;
                createBitmapFilterRendererWesteros();
            }
            String str = TAG;
            Log.d(str, "use BitmapFilterRendererWesteros[" + this.mBitmapFilterRendererWesteros + "] to filterBitmap.");
            if (this.mBitmapFilterRendererWesteros != null) {
                EditorSdk2.VideoEditorProject videoEditorProject = null;
                // Render with a deep copy of the built project; fall back to the original if copying fails
                try {
                    EditorSdk2.VideoEditorProject videoEditorProject2 = new EditorSdk2.VideoEditorProject();
                    // Serializing and merging gives a deep copy, so the sub-asset scaling and
                    // track edits below act on the copy. If parsing fails, the uncopied project is
                    // used and the caller's sub-assets are scaled directly.
                    MessageNano.mergeFrom(videoEditorProject2, MessageNano.toByteArray(buildFilterBitmapProject(originalBitmap, beautyFilterParam, effectFilterParam, faceMagicParam, enhanceFilterParam, enhanceColorFilterParam, animatedSubAssets, outputWidthHeight)));
                    videoEditorProject = videoEditorProject2;
                } catch (InvalidProtocolBufferNanoException e2) {
                    if (videoEditorProject == null) {
                        videoEditorProject = buildFilterBitmapProject(originalBitmap, beautyFilterParam, effectFilterParam, faceMagicParam, enhanceFilterParam, enhanceColorFilterParam, animatedSubAssets, outputWidthHeight);
                    }
                }
                animatedSubAssetUseExtScale(animatedSubAssetsScale, videoEditorProject);
                // The Westeros parameters all go on the first track asset, which is created if the
                // array is empty or its first slot is null.
                if (ArrayUtil.isEmpty(videoEditorProject.trackAssets)) {
                    videoEditorProject.trackAssets = new EditorSdk2.TrackAsset[1];
                }
                if (videoEditorProject.trackAssets[0] == null) {
                    videoEditorProject.trackAssets[0] = new EditorSdk2.TrackAsset();
                }
                videoEditorProject.trackAssets[0].westerosBeautyFilterParam = westerosBeautyFilterParam;
                videoEditorProject.trackAssets[0].westerosMakeupParam = westerosMakeupParam;
                Log.i(TAG, "" + westerosMakeupParam);
                videoEditorProject.trackAssets[0].westerosBodySlimmingParam = westerosBodySlimmingParam;
                Log.i(TAG, "" + westerosBodySlimmingParam);
                this.mBitmapFilterRendererWesteros.filterBitmap(originalBitmap, videoEditorProject);
            } else {
                Log.d(TAG, "BitmapFilterRendererWesteros is null.");
            }
        } else {
            if (this.mBitmapFilterRenderer == null) {
                this.mBitmapFilterRenderer = new BitmapFilterRenderer();
                String str2 = TAG;
                Log.d(str2, "create BitmapFilterRenderer.");
            }
            Log.d(TAG, "use BitmapFilterRenderer to filterBitmap.");
            EditorSdk2.VideoEditorProject videoEditorProject3 = null;
            try {
                EditorSdk2.VideoEditorProject videoEditorProject4 = new EditorSdk2.VideoEditorProject();
                // The plain renderer path passes null for face magic, so that parameter has no
                // effect here.
                MessageNano.mergeFrom(videoEditorProject4, MessageNano.toByteArray(buildFilterBitmapProject(originalBitmap, beautyFilterParam, effectFilterParam, null, enhanceFilterParam, enhanceColorFilterParam, animatedSubAssets, outputWidthHeight)));
                videoEditorProject3 = videoEditorProject4;
            } catch (InvalidProtocolBufferNanoException e3) {
                if (videoEditorProject3 == null) {
                    videoEditorProject3 = buildFilterBitmapProject(originalBitmap, beautyFilterParam, effectFilterParam, null, enhanceFilterParam, enhanceColorFilterParam, animatedSubAssets, outputWidthHeight);
                }
            }
            animatedSubAssetUseExtScale(animatedSubAssetsScale, videoEditorProject3);
            this.mBitmapFilterRenderer.filterBitmap(originalBitmap, videoEditorProject3);
        }
        String str3 = TAG;
        // Logs the wall-clock time of the whole call in milliseconds, including project building
        // and copying.
        Log.i(str3, "filterBitmap cost:" + (System.currentTimeMillis() - currentTimeMillis));
    }

    public void init() {
        Log.d(TAG, "init");
        // Status is set to INITIALIZING before the task is queued, so further calls made before
        // creation ends only log and do not queue another task.
        if (this.mStatus == 0 || this.mStatus == 3) {
            this.mStatus = 1;
            TaskExecutor.execute(() -> createBitmapFilterRendererWesteros());
            return;
        }
        Log.i(TAG, "BitmapFilterRendererWesteros is INITIALIZING or INITIALIZED.");
    }

    /**
     * Starts init only when the first workspace message holds at least one beauty entry; a null
     * draft or missing message does nothing.
     */
    public void initIfNeed(WorkspaceDraft workspaceDraft) {
        Workspace workspace;
        if (workspaceDraft == null || (workspace = workspaceDraft.getFirstMessage()) == null) {
            return;
        }
        if ((workspace.getBeautiesCount() > 0 ? workspace.getBeauties(0) : null) != null) {
            Log.i(TAG, "has edit beauty, need init BitmapFilterRendererManager.");
            init();
        }
    }

    /**
     * Releases the Westeros renderer and clears both references, so the next filterBitmap or init
     * creates new ones.
     */
    public synchronized void release() {
        Log.d(TAG, "release.");
        if (this.mBitmapFilterRendererWesteros != null) {
            String str = TAG;
            Log.i(str, "release BitmapFilterRendererWesteros[" + this.mBitmapFilterRendererWesteros + "].");
            this.mBitmapFilterRendererWesteros.release();
        }
        this.mBitmapFilterRendererWesteros = null;
        this.mBitmapFilterRenderer = null;
        this.mStatus = 3;
    }

    /**
     * Skipped when never initialized. Otherwise init runs, which only acts when the status is 0 or
     * 3, so in effect this recreates the renderer after release.
     */
    public void restore() {
        Log.i(TAG, "restore.");
        if (this.mStatus != 0) {
            init();
        }
    }

    /**
     * Source-only marker for the mStatus field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }
}
