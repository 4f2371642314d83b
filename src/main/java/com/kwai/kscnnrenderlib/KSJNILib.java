/*
 * Loads the ycnn2 native library once, when the class is initialized. It declares native entry
 * points that create, run, update and release models, post-processing and matting, plus mask and
 * contour helpers. Most take an untyped Object, and all return an int.
 */
package com.kwai.kscnnrenderlib;

import android.util.Log;

/**
 * @brief 项目中的JNI
 */
public class KSJNILib {

    public static String TAG = "ycnn2";

    static {
        try {
            // 加载YCNNModel
            Log.e(TAG, "KSJNILib load ycnn2 library version 2.5.3B");
            // c++_shared is loaded before ycnn2 so that the shared C++ runtime is already present
            // when ycnn2 loads.
            System.loadLibrary("c++_shared");
            System.loadLibrary("ycnn2");
            Log.e(TAG, "KSJNILib load ycnn2 finish");
        } catch (Throwable e) {
            Log.e(TAG, "System.loadLibrary(ycnn2) error: " + e.getMessage());
        }
    }

    public native int YCNNGetConfig2Model(String configPath, YCNNModelInfo.YCNNModelConfig outConfig);
    public native int createModel(Object obj);
    public native int renderModel(Object obj, byte[] out);
    public native int updateModelOut(Object obj);
    public native int getImageValidRange(Object input, Object output, int gain, int mask_type, int[] outrect);
    public native int getImageConnectedRange(Object mask, Object output, Object rect, int gain, int operate, int mark_on, int iter_num);
    public native int getContour(Object mask, Object contour, Object output);
    /**
     * This overload also takes x and y scale factors, a threshold and a point count, all passed as
     * floats.
     */
    public native int getContour(Object mask, Object contour, Object output, float scaleX, float scaleY, float threshold, float point_num);
    public native int releaseModel(Object obj);
    public native int createModelPost(Object obj);
    public native int renderModelPost(Object obj);
    public native int releaseModelPost(Object obj);
    public native int createTechMatting(Object obj);
    public native int runTechMatting(Object obj, byte[] out);
    public native int releaseTechMatting(Object obj);
    public native int devFun(Object obj, int arg);
    public native int releaseObj(Object obj);
}
