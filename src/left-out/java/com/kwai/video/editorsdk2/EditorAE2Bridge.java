/*
 * Renders an AE2 animation project for each frame and composites it with up to two background
 * textures into a target framebuffer. setParam must succeed first: it parses and validates the
 * effect parameters, loads or reuses a project, creates the render state once, and picks a blend
 * drawer for the background layout. render parses a per-frame request, hands external, transition
 * and text textures to the asset renderer, maps the request time into project time, renders the
 * project offscreen and draws the layers. release frees the render state and every cached drawer
 * and project.
 */
package com.kwai.video.editorsdk2;

import android.opengl.GLES20;
import android.util.LruCache;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.FaceMagic.AE2.AE2AssetRenderer;
import com.kwai.FaceMagic.AE2.AE2Parser;
import com.kwai.FaceMagic.AE2.AE2Project;
import com.kwai.FaceMagic.AE2.AE2RenderState;
import com.kwai.FaceMagic.AE2.AE2ResizeableFBO;
import com.kwai.FaceMagic.AE2.AE2ScriptResVec;
import com.kwai.FaceMagic.AE2.AE2TwoD;
import com.kwai.FaceMagic.nativePort.FMAEBlendMode;
import com.kwai.video.editorsdk2.logger.EditorSdkLogger;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * AE2 Effect renderer
 */

public class EditorAE2Bridge {

    /**
     * Set by setParam; render logs and returns while it is null.
     */
    public AE2Project project;
    /**
     * Created once, together with assetRenderer, on the first successful setParam, and kept until
     * release.
     */
    public AE2RenderState renderState;
    public AE2AssetRenderer assetRenderer;
    /**
     * Always taken from drawerCache, so release frees it through the cache.
     */
    public BlendTextureDrawer textureDrawer;
    public EditorSdk2.AE2EffectParam effectParam;
    /**
     * True only when bg has a non-empty fullPath and a non-zero assetId; hasSubBackground needs
     * the same of subBg and can only be true when hasBackground is.
     */
    public boolean hasBackground;
    public boolean hasSubBackground;

    public HashMap<String, BlendTextureDrawer> drawerCache;
    /**
     * Holds at most 10 projects, keyed by the asset directory alone.
     */
    public LruCache<String, AE2Project> projectCache;

    public EditorAE2Bridge() {
        EditorSdkLogger.w("EditorAE2Bridge", "AEEffect use EditorAE2Bridge");
        drawerCache = new HashMap<>();
        projectCache = new LruCache<>(10);
    }

    /**
     * Encodes the background blend modes in the order createTextureDrawer adds them. For example,
     * bg mode 3 and subBg mode 5 give drawer_bg3_subBg5 when subBg.renderOrder is 1,
     * drawer_subBg5_bg3 when it is 0 or less, and plain drawer when there is no background.
     */
    private String buildDrawerKey() {
        StringBuilder key = new StringBuilder();
        key.append("drawer");
        if (hasBackground) {
            if (hasSubBackground) {
                if (effectParam.subBg.renderOrder > 0) {
                    key.append("_bg").append(effectParam.bg.blendMode);
                    key.append("_subBg").append(effectParam.subBg.blendMode);
                } else {
                    key.append("_subBg").append(effectParam.subBg.blendMode);
                    key.append("_bg").append(effectParam.bg.blendMode);
                }

            } else {
                key.append("_bg").append(effectParam.bg.blendMode);
            }
        }
        return key.toString();
    }

    private BlendTextureDrawer createTextureDrawer() {
        BlendTextureDrawer.Builder builder = new BlendTextureDrawer.Builder();
        if (hasBackground) {
            // blendMode is used as an FMAEBlendMode ordinal, so an out-of-range value throws
            // ArrayIndexOutOfBoundsException.
            CGENativeLibrary.TextureBlendMode blendMode = FMAEBlendMode.values()[effectParam.bg.blendMode].toCGEBlendMode();
            if (hasSubBackground) {
                CGENativeLibrary.TextureBlendMode subBgBlendMode = FMAEBlendMode.values()[effectParam.subBg.blendMode].toCGEBlendMode();
                if (effectParam.subBg.renderOrder > 0) {
                    builder.addBlendMode(blendMode).addBlendMode(subBgBlendMode);
                } else {
                    builder.addBlendMode(subBgBlendMode).addBlendMode(blendMode);
                }
            } else {
                builder.addBlendMode(blendMode);
            }
        }

        return builder.build();
    }


    public void release() {
        if (assetRenderer != null) {
            assetRenderer.a();
            assetRenderer = null;
        }
        if (renderState != null) {
            renderState.c();
            renderState = null;
        }
        if (textureDrawer != null) {
            // Only dropped here, because it is one of the drawerCache entries released below.
            textureDrawer = null;
        }

        // release Drawer cache
        Iterator iterator = drawerCache.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            drawerCache.get(key).release();
        }
        drawerCache.clear();

        // clear projectCache
        projectCache.evictAll();
    }


    /**
     * Returns without drawing if setParam has not succeeded, the request fails to parse, or a
     * needed background texture is missing from the request.
     */
    public void render(byte[] extReq) {
        if (project == null) {
            EditorSdkLogger.e("EditorAE2Bridge", "Error: mAe2Project is null");
            return;
        }
        if (textureDrawer == null) {
            EditorSdkLogger.e("EditorAE2Bridge", "Error: mTextureDrawer is null");
            return;
        }
        EditorSdk2.ExternalFilterRequest request;
        try {
            request = EditorSdk2.ExternalFilterRequest.parseFrom(extReq);
        } catch (InvalidProtocolBufferNanoException e) {
            EditorSdkLogger.e("EditorAE2Bridge", "Error Parsing Protobuf. Exception:" + e.toString());
            return;
        }

        EditorSdk2.AnimatedSubAssetExternalRequest[] assets = request.animatedSubAssetRequest;
        // Ids of zero or less are skipped, and for a repeated id the last texture is kept.
        Map<Long, Integer> assetMap = new HashMap<>();
        for (int i = 0; i < assets.length; ++i) {
            if (assets[i].assetId > 0) {
                assetMap.put(assets[i].assetId, new Integer(assets[i].texture));
            }
        }

        // Check if subAssetId valid
        Integer bgTexId = null;
        Integer subBgTexId = null;
        if (hasBackground) {
            bgTexId = assetMap.get(effectParam.bg.assetId);
            if (bgTexId == null) {
                EditorSdkLogger.e("EditorAE2Bridge", "bgTexId is null");
                return;
            }
            if (hasSubBackground) {
                subBgTexId = assetMap.get(effectParam.subBg.assetId);
                if (subBgTexId == null) {
                    EditorSdkLogger.e("EditorAE2Bridge", "subBgTexId is null");
                    return;
                }
            }
        }

        assetRenderer.b();

        // if has external asset
        if (effectParam.externalAssetId != null && !effectParam.externalAssetId.isEmpty()) {
            assert request.textures.length > 0;
            // The primary frame is textures[0]; its size also sizes the offscreen buffer and the
            // viewport below.
            assetRenderer.a(effectParam.externalAssetId,
                    bindTexture(request.textures[0]), request.widths[0], request.heights[0]);
        }

        // if has transition frame
        if (effectParam.transitionExternalAssetId != null &&
                !effectParam.transitionExternalAssetId.isEmpty()) {
            // Without a second texture, only an error is logged and rendering goes on.
            if (request.textures.length > 1) {
                assetRenderer.a(effectParam.transitionExternalAssetId,
                        bindTexture(request.textures[1]), request.widths[1], request.heights[1]);
            } else {
                EditorSdkLogger.e("EditorAE2Bridge", "No transition frame for AE effect.");
            }
        }

        if (effectParam.textAssets != null) {
            for (int i = 0; i < effectParam.textAssets.length; i++) {
                Integer texId = assetMap.get(effectParam.textAssets[i].assetId);
                if (texId != null) {
                    assetRenderer.a(effectParam.textAssets[i].externalAssetId, bindTexture(texId.intValue()));
                }
            }
        }


        // 计算出AE2的工程内的真实pts
        double pts = request.pts;

        // Time since the display range start is mapped through timeMap and scaled by project.e().
        double effectPts = pts - effectParam.displayRange.start;
        double projectPts = EditorSdk2Utils.getMappedTime(effectParam.timeMap, effectPts) * project.e();
        // wrap pts that exceed the project's duration
        while (projectPts > project.h() - (double) 0.00001f) {
            // For example, with project.h() of 2.0, 4.5 becomes 2.5 and then 0.5. Values within
            // about 1e-5 of h() also wrap, and a slightly negative result is clamped to zero
            // below.
            projectPts -= project.h();
        }

        // Negative times, such as a pts before displayRange.start, are clamped to zero.
        project.a(Math.max(0f, (float) projectPts));

        // The int from rtFbo.b() is what gets drawn as the AE layer.
        AE2ResizeableFBO rtFbo = renderState.a(project, new AE2TwoD(request.widths[0], request.heights[0]));
        int aeTextureId = rtFbo.b();

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, request.targetFbo);
        GLES20.glViewport(0, 0, request.widths[0], request.heights[0]);
        // Backgrounds are drawn with a y scale of 1, so the AE layer always has a negated y scale
        // relative to them.
        float scaleX = 1.0f;
        float scaleY = -1.0f;
        if (effectParam.effectType == 1) {
            // scale the AE output by the ratio of the viewport and project aspect ratios
            float screenRatio = (float) request.widths[0] / (float) request.heights[0];
            float aeRatio = (float) project.j() / (float) project.f();
            // For example, a 1080x1920 viewport (ratio 0.5625) with a project ratio of 1.0 sets
            // scaleY to about -1.778 and leaves scaleX at 1.
            if (screenRatio >= aeRatio) {
                scaleX = screenRatio / aeRatio;
            } else {
                scaleY = -(aeRatio / screenRatio);
            }
        }

        // layer the AE output and the background textures according to their render orders
        if (hasBackground) {
            if (hasSubBackground) {
                // The slot is subBg.renderOrder plus one, so renderOrder -1, 0 or 1 puts subBg at
                // slot 0, 1 or 2, and the ternaries below fill the other two slots. For example,
                // subBg -1 with bg 0 gives subBg at 0, AE at 1 and bg at 2.
                textureDrawer.setTexture(effectParam.subBg.renderOrder + 1,
                        subBgTexId, 1.f, 1.f);

                // A non-negative bg.renderOrder puts the AE layer in the lower free slot and bg in
                // the higher one; a negative value swaps them.
                if (effectParam.bg.renderOrder >= 0) {
                    textureDrawer.setTexture(effectParam.subBg.renderOrder == -1 ? 1 : 0,
                            aeTextureId, scaleX, scaleY);

                    textureDrawer.setTexture(effectParam.subBg.renderOrder == 1 ? 1 : 2,
                            bgTexId, 1.f, 1.f);

                } else {
                    textureDrawer.setTexture(effectParam.subBg.renderOrder == -1 ? 1 : 0,
                            bgTexId, 1.f, 1.f);

                    textureDrawer.setTexture(effectParam.subBg.renderOrder == 1 ? 1 : 2,
                            aeTextureId, scaleX, scaleY);
                }
            } else {
                if (effectParam.bg.renderOrder >= 0) {
                    textureDrawer.setTexture(0, aeTextureId, scaleX, scaleY);
                    textureDrawer.setTexture(1, bgTexId, 1.f, 1.f);
                } else {
                    textureDrawer.setTexture(0, bgTexId, 1.f, 1.f);
                    textureDrawer.setTexture(1, aeTextureId, scaleX, scaleY);
                }
            }
        } else {
            textureDrawer.setTexture(0, aeTextureId, scaleX, scaleY);
        }
        textureDrawer.draw();
        // Called only after draw has used aeTextureId.
        rtFbo.a();
    }

    /**
     * Logs and returns false on a parse failure, an empty assetDir or configFile, a missing
     * directory or file, or a project that fails to parse.
     */
    public boolean setParam(byte[] data) {
        try {
            effectParam = EditorSdk2.AE2EffectParam.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            EditorSdkLogger.e("EditorAE2Bridge", "Error Parsing Protobuf. Exception:" + e.toString());
            return false;
        }

        if (effectParam.assetDir.isEmpty() || effectParam.configFile.isEmpty()) {
            EditorSdkLogger.e("EditorAE2Bridge", "Error: assetDir or configFile is null");
            return false;
        }

        File dirFile = new File(effectParam.assetDir);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            EditorSdkLogger.e("EditorAE2Bridge", "Error: asset dir '" +
                    effectParam.assetDir + "' not exist");
            return false;
        }

        File configFile;
        // A prefix check on the strings: with assetDir /a, main.json resolves to /a/main.json,
        // while /a/main.json is used as it is.
        if (!effectParam.configFile.startsWith(effectParam.assetDir)) {
            configFile = new File(effectParam.assetDir, effectParam.configFile);
        } else {
            configFile = new File(effectParam.configFile);
        }

        if (!configFile.exists() || !configFile.isFile()) {
            EditorSdkLogger.e("EditorAE2Bridge", "Error: config file '" +
                    configFile.toString() + "' not exist");
            return false;
        }

        project = projectCache.get(effectParam.assetDir);
        if (project == null) {
            AE2Parser.Resource resource = new AE2Parser.Resource();
            resource.a(effectParam.assetDir);
            resource.b(configFile.toString());
            resource.a(effectParam.encyptedMethod);

            if (effectParam.scriptResources != null && effectParam.scriptResources.length > 0) {
                AE2ScriptResVec vec = new AE2ScriptResVec();
                for (EditorSdk2.AE2ScriptResource sr : effectParam.scriptResources) {
                    AE2Parser.ScriptResource r = new AE2Parser.ScriptResource();
                    r.a(sr.assetsDir);
                    r.b(sr.indexFileName);
                    vec.add(r);
                }
                resource.a(vec);
            }

            project = AE2Parser.a(resource);
        }

        if (project == null) {
            EditorSdkLogger.e("EditorAE2Bridge", "Error " + "parseProjectFromFile from dir:" +
                    effectParam.assetDir + " file:" + effectParam.configFile);
            return false;
        }

        // Put again even on a cache hit, which refreshes the entry's recency in the LRU.
        projectCache.put(effectParam.assetDir, project);

        if (renderState == null) {
            renderState = AE2RenderState.b();
            assetRenderer = renderState.a();
        }

        hasBackground = effectParam.bg != null && effectParam.bg.fullPath != null &&
                effectParam.bg.fullPath.length() > 0 && effectParam.bg.assetId != 0;
        hasSubBackground = hasBackground && effectParam.subBg != null &&
                effectParam.subBg.fullPath != null && effectParam.subBg.fullPath.length() > 0 &&
                effectParam.subBg.assetId != 0;

        String key = buildDrawerKey();
        if (drawerCache.containsKey(key)) {
            textureDrawer = drawerCache.get(key);
        } else {
            textureDrawer = createTextureDrawer();
            drawerCache.put(key, textureDrawer);
        }
        return true;
    }

    /**
     * Sets linear filtering and clamp-to-edge on texture unit 0, leaves the texture bound there,
     * and returns the same id so it can be passed inline.
     */
    private int bindTexture(int texID) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texID);
        // set to linear sampling
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR);
        // Set texture wraps to clamp to edge
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE);
        return texID;
    }
}
