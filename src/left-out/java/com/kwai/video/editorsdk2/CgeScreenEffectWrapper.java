/*
 * Applies a CGE screen effect to a GL texture by calling the org.wysaid CGE classes only through
 * reflection, so a missing class is caught and logged instead of failing construction. The
 * constructor resolves the enum and handler methods once. runCgeScreenEffect calls prepareEffect
 * to set up the effect for the frame size, passes the input texture and time through the handler,
 * and draws the handler's output into the caller's framebuffer. destroy frees the handler and the
 * drawer.
 */
package com.kwai.video.editorsdk2;

import android.opengl.GLES20;

import androidx.annotation.Keep;

import com.kwai.video.editorsdk2.logger.EditorSdkLogger;

import graphics.gl.drawer.TextureDrawer;

import java.lang.reflect.Method;

public class CgeScreenEffectWrapper {
    private static final String TAG = "CgeScreenEffectWrapper";

    /**
     * Created on the first successful run, reused for every later draw, and released and nulled by
     * destroy.
     */
    public TextureDrawer renderer;

    public Class effectTypeClass;
    public Class imageHandlerClass;
    public Object imageHandler;
    /**
     * Effect the handler is set up for, or defaultEffectType when none is active;
     * runCgeScreenEffect skips drawing when it equals the sentinel.
     */
    public Object currentEffectType;
    public Object defaultEffectType;

    /**
     * Frame size the current effect was set up for; zero means no effect is set up.
     */
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    // reflection related
    public Method equalsMethod;
    public Method toCGEEnumMethod;

    public Method initWithSizeMethod;
    public Method setFiltersByPathMethod;
    public Method updateTextureMethod;
    public Method updateByTimeMethod;
    public Method processingFiltersMethod;
    public Method startMethod;
    public Method getTargetTextureIdMethod;
    public Method releaseMethod;


    @Keep
    public CgeScreenEffectWrapper() {
        try {
            effectTypeClass = Class.forName("org.wysaid.nativePort.CGEScreenEffect$EffectType");
            if (effectTypeClass != null) {
                // Find the method from the class
                equalsMethod = effectTypeClass.getMethod("equals", Object.class);
                toCGEEnumMethod = effectTypeClass.getMethod("toCGEEnum");
                // The TotalNum constant serves as the no-effect sentinel. If the enum has no such
                // constant, valueOf throws IllegalArgumentException, which is caught below.
                defaultEffectType = Enum.valueOf(effectTypeClass, "TotalNum");
                currentEffectType = defaultEffectType;
            }

            imageHandlerClass = Class.forName("org.wysaid.nativePort.CGEImageHandler");
            if (imageHandlerClass != null) {
                // Find the method from the class
                initWithSizeMethod = imageHandlerClass.getMethod("initWithSize", new Class[]{int.class, int.class, boolean.class});
                setFiltersByPathMethod = imageHandlerClass.getMethod("setFiltersByPath", new Class[]{effectTypeClass, int.class, int.class, String.class});
                updateTextureMethod = imageHandlerClass.getMethod("updateTexture", new Class[]{int.class, int.class, int.class});
                updateByTimeMethod = imageHandlerClass.getMethod("updateByTime", new Class[]{float.class});
                processingFiltersMethod = imageHandlerClass.getMethod("processingFilters");
                getTargetTextureIdMethod = imageHandlerClass.getMethod("getTargetTextureID");
                startMethod = imageHandlerClass.getMethod("start");
                releaseMethod = imageHandlerClass.getMethod("release");
            }
        } catch (Exception e) {
            // Nulling both classes makes every later runCgeScreenEffect call return before it uses
            // any reflected method.
            EditorSdkLogger.e(TAG, "Exception caught when init: " + e);
            imageHandlerClass = null;
            effectTypeClass = null;
        }
    }

    /**
     * Maps effectType to an enum constant and sets up the handler for it at width by height; for
     * example, effectType 3 selects the constant whose toCGEEnum() returns 2. An unmatched type or
     * a non-positive size resets the state to the sentinel, so the caller skips drawing.
     * Exceptions are only logged.
     */
    private void prepareEffect(int effectType, int width, int height) {
        try {
            Object currentEffectType = defaultEffectType;
            for (Object o : (Object[]) effectTypeClass.getEnumConstants()) {
                if (((int) toCGEEnumMethod.invoke(o)) == (effectType - 1)) {
                    currentEffectType = o;
                    break;
                }
            }
            if (!(boolean) equalsMethod.invoke(currentEffectType, defaultEffectType) && width > 0 && height > 0) {
                // nothing to do if the same effect is already set up at this size
                if ((boolean) equalsMethod.invoke(currentEffectType, this.currentEffectType) && width == cachedWidth && height == cachedHeight) {
                    return;
                }
                String path = EditorSdk2Utils.getResourcePathConfig().visualEffectPath;

                if (imageHandler == null) {
                    imageHandler = imageHandlerClass.newInstance();
                }
                initWithSizeMethod.invoke(imageHandler, width, height, true);
                setFiltersByPathMethod.invoke(imageHandler, currentEffectType, width, height, path);

                // The effect and size are recorded only after both setup calls return, so if
                // either call throws, the earlier values stay cached.
                this.currentEffectType = currentEffectType;
                cachedWidth = width;
                cachedHeight = height;
                startMethod.invoke(imageHandler);
            } else {
                this.currentEffectType = defaultEffectType;
                cachedWidth = 0;
                cachedHeight = 0;
            }
        } catch (Exception e) {
            EditorSdkLogger.e(TAG, "Exception caught in setCgeScreenEffectTypeBeforeRun(): " + e);
        }
    }

    @Keep
    public synchronized void destroy() {
        EditorSdkLogger.i(TAG, "destroy");
        try {
            if (imageHandler != null) {
                releaseMethod.invoke(imageHandler);
                imageHandler = null;
            }
        } catch (Exception e) {
            EditorSdkLogger.e(TAG, "Exception caught in destroy(): " + e);
        }

        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
    }

    // effectType is the CGE enum value plus one; zero or less means no effect
    @Keep
    public void runCgeScreenEffect(int effectType, double effectPts, int inputTextureId, int width, int height, int outFBO) {
        if (effectType <= 0) {
            return;
        }

        // If any reflective step throws, the method returns without drawing.
        int destId = 0;
        try {
            if (effectTypeClass == null || imageHandlerClass == null) {
                return;
            }

            prepareEffect(effectType, width, height);
            if ((boolean) equalsMethod.invoke(currentEffectType, defaultEffectType)) {
                EditorSdkLogger.e(TAG, "failed to setFilter with type:" + effectType + "w:" + width + "h:" + height);
                return;
            }

            // The input texture and the time must be pushed before processingFilters, and the
            // target id is read only after processing.
            updateTextureMethod.invoke(imageHandler, inputTextureId, width, height);
            updateByTimeMethod.invoke(imageHandler, (float) effectPts);
            processingFiltersMethod.invoke(imageHandler);
            destId = (int) getTargetTextureIdMethod.invoke(imageHandler);

        } catch (Exception e) {
            EditorSdkLogger.e(TAG, "Exception caught in runCgeScreenEffect(): " + e);
            return;
        }

        // Drawing runs outside the try block and needs a current GL context; it covers the full
        // width by height of outFBO.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outFBO);
        GLES20.glViewport(0, 0, width, height);
        if (renderer == null) {
            renderer = TextureDrawer.create();
        }
        renderer.drawTexture(destId);
    }
}
