package com.velbeno.gifshow.melrivan.compatibility;

import android.os.Build;

import com.velbeno.gifshow.melrivan.CameraRecorderSDK;

import java.io.File;

/**
 * Answers from the stored results of the device's compatibility tests (ConfigHelper's
 * "encode_config" preferences): whether hardware encoding and OpenGL sync work here, and whether a
 * test still has to run. HardwareEncodeTestService runs the tests and stores their results.
 */
public class HardwareEncodeCompatibilityTool {

    /** A test that has neither passed nor failed after this many attempts is not started again. */
    public static final int MAX_TEST_COUNT = 3;

    public static final String TEST_CACHE_FILE_NAME = ".hardware_encode_test";

    /** Exists while an encode test runs; a test that crashed leaves it behind. */
    public static File getTestCacheFile() {
        return new File(CameraRecorderSDK.getContext().getCacheStorageDirectory(), TEST_CACHE_FILE_NAME);
    }

    /** Null until the encode test has stored a result. */
    public static Boolean getEncodeCompatibilityTestResult() {
        return ConfigHelper.getEncodeCompatibilityTestResult();
    }

    public static boolean isHardwareEncodeCompatible() {
        return Boolean.TRUE.equals(getEncodeCompatibilityTestResult());
    }

    public static int getHardwareEncodeResolution() {
        return ConfigHelper.getHardwareEncodeResolution();
    }

    public static long getHardwareEncodeResolutionTestAverageCostTime() {
        return ConfigHelper.getHardwareEncodeResolutionTestAverageCostTime(getHardwareEncodeResolution());
    }

    /** Null until the OpenGL sync test has stored a result. */
    public static Boolean getOpenGLSyncTestResult() {
        return ConfigHelper.getOpenGLSyncTestResult();
    }

    /** A test's cache file is left while no test is waiting to stop: the last test died midway. */
    public static boolean isHardwareEncodeCrashHappened() {
        return getTestCacheFile().exists() && !ConfigHelper.isWaitHardwareTestStop();
    }

    public static boolean isHardwareEncodeRecordRunned() {
        return ConfigHelper.isHardwareEncodeRecordRunned();
    }

    public static boolean isNeedRunDeviceInfoTest() {
        return ConfigHelper.getLibCGEDeviceInfoCompatibilityTestResult() == null;
    }

    public static boolean isNeedRunHWTest() {
        return getEncodeCompatibilityTestResult() == null
                && ConfigHelper.getHardwareEncodeTestCount() < MAX_TEST_COUNT
                && !isHardwareEncodeCrashHappened();
    }

    public static boolean isNeedRunOpenGLTest() {
        return getOpenGLSyncTestResult() == null
                && ConfigHelper.getOpenGLSyncTestCount() < MAX_TEST_COUNT;
    }

    /** Reports the device's model and system once a day. */
    public static void reportDeviceInfo() {
        if (ConfigHelper.isDeviceInfoReported()) {
            return;
        }
        CameraRecorderSDK.getContext().onEvent(ConfigHelper.EVENT_REPORT_DEVICE_INFO,
                Build.MANUFACTURER + " " + Build.MODEL + " sdk " + Build.VERSION.SDK_INT);
        ConfigHelper.markReportDeviceInfoDone();
    }
}
