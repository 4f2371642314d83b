/*
 * Loads the native oatmeal library once in a static block and records the result in initSuccess,
 * which initOatmeal checks first. initOatmeal copies a test dex from assets into the app's files
 * directory, has the runtime write an odex for it, and asks native code to read an OatInfo from
 * that odex. The buildMeal overloads then unpack an OatInfo into the native buildMeal call,
 * together with the source paths, target paths and a patch path.
 */
package com.kwai.fastoat;

import android.content.Context;
import android.util.Log;

import com.kwai.plugin.dva.split.SplitAssetHelper;

import dalvik.system.DexFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class OatmealUtils {

    public final static String TAG = "Oatmeal";

    public static boolean initSuccess = false;

    static {
        try {
            // Throwable is caught so that a missing or incompatible library leaves initSuccess
            // false instead of failing class initialization.
            System.loadLibrary("oatmeal");
            initSuccess = true;
        } catch (Throwable e) {
            initSuccess = false;
        }
    }

    public static native void buildMeal(boolean samsung, boolean elfwriter, String[] strings, String[] targets, String patchPath,
                                    String image_location, String version, String instruction);

    public static native OatInfo getParam(String oatPath);

    public static native void disableVerifyArt7();

    public static native void disableDex2Oat(int compile_filter);

    /**
     * The single path serves as both the source array and the target array.
     */
    public static void buildMeal(OatInfo oatInfo, String str, String patchPath) {
        String[] strs = new String[]{str};
        buildMeal(oatInfo, strs, strs, patchPath);
    }

    public static void buildMeal(OatInfo oatInfo, String[] strs, String[] targets, String patchPath) {
        // A null OatInfo makes this call do nothing, with no log.
        if (oatInfo != null) {
            buildMeal(oatInfo.samsung, oatInfo.elfwriter, strs, targets, patchPath, oatInfo.imageLocation, oatInfo.version, oatInfo.instruction);
        }
    }

    public static void extractAssetToSdcard(Context context, String sourceName, File destFile) {
        // An existing file is kept as is, so an earlier extraction is reused.
        if (destFile.exists()) {
            return;
        }

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = SplitAssetHelper.open(context.getAssets(), sourceName);
            fos = new FileOutputStream(destFile);
            byte[] buffer = new byte[4096];
            int len = 0;
            // Copies 4096-byte chunks until read returns -1 at the end of the stream.
            while ((len = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
        } catch (Throwable e) {
            Log.e(TAG, "extractAssetToSdcard failed,   " +
                    "e:" + e.getMessage());
            // The partial file is deleted so that the exists check above does not treat it as
            // complete on the next call.
            destFile.delete();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static OatInfo initOatmeal(Context context) {
        // Without the native library getParam cannot run, so no files are prepared.
        if (!initSuccess) {
            return null;
        }
        if (context == null) {
            return null;
        }

        File baseFileDir = new File(context.getFilesDir(), "oatmeal");
        if (!baseFileDir.exists()) {
            baseFileDir.mkdirs();
        }
        File dexFile = new File(baseFileDir, "oatmeal_test.dex");
        // The dex and the odex are each produced only when missing, then reused on later calls.
        if (!dexFile.exists()) {
            extractAssetToSdcard(context, "oatmeal_test.dex", dexFile);
        }

        File localFile = new File(baseFileDir, "oatmeal_test.odex");
        if (!localFile.exists()) {
            try {
                // Passing an output path makes the runtime write the optimized file to localFile.
                DexFile.loadDex(dexFile.getAbsolutePath(), localFile.getAbsolutePath(), 0);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        // Existence is checked again because getParam can only read an odex that is actually on
        // disk.
        if (localFile.exists()) {
            Log.d(TAG, "odex success getparam：" + localFile.getAbsolutePath());
            return OatmealUtils.getParam(localFile.getAbsolutePath());
        }

        return null;
    }
}
