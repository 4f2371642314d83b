/*
 * Holds the settings for a set of performance monitors, read from JSON: a master switch,
 * per-monitor sampling ratios, and the thresholds and intervals those monitors use. Each field is
 * bound to its JSON key by @SerializedName and has an initializer, so a key missing from the JSON
 * keeps the default written here rather than zero.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PerformanceSdkConfig implements Serializable {
    public static final long serialVersionUID = -5647542666144994821L;

    /**
     * Off by default; it is the only boolean here, every other field is numeric.
     */
    @SerializedName("enablePerformanceMonitorModule")
    public boolean mEnablePerformanceMonitorModule = false;

    /**
     * Defaults to 0.001, one in a thousand, the value that seven of the ten ratio fields share.
     */
    @SerializedName("frameRateSwitchRatio")
    public float mFrameRateSwitchRatio = 0.001f;

    @SerializedName("activityLaunchMonitorRatio")
    public float mActivityLaunchMonitorRatio = 0.001f;

    //下面都是控制各种监控开关和采样率的属性字段
    //卡顿监控
    @SerializedName("blockMonitorSwitchRatio")
    public float mBlockMonitorSwitchRatio = 0.001f;

    //线程数监控
    @SerializedName("threadCountMonitorSwitchRatio")
    public float mThreadCountMonitorSwitchRatio = 0.001f;

    @SerializedName("threadCountThreshold")
    public int mThreadCountThreshold = 400;

    //jvm内存监控
    @SerializedName("jvmHeapMonitorSwitchRatio")
    public float mJvmHeapMonitorSwitchRatio = 0.001f;

    //使用量超过其标称值的阈值
    @SerializedName("jvmHeapRatioThreshold")
    public float mJvmHeapRatioThreshold = 0.9f;

    //fd数量监控
    @SerializedName("fdMonitorSwitchRatio")
    public float mFdMonitorSwitchRatio = 0.001f;

    //fd数量超过阈值，且超出比例
    @SerializedName("fdCountRatioThreshold")
    public float mFdCountRatioThreshold = 0.8f;

    //电量统计
    @SerializedName("batteryMonitorSwitchRatio")
    public float mBatteryMonitorSwitchRatio = 0.001f;

    //卡顿耗时阈值，默认1000ms
    @SerializedName("blockTimeThresholdMillis")
    public long mBlockTimeThresholdMillis = 1000L;

    //设置卡顿堆栈采样间隔时间
    @SerializedName("stackSampleIntervalMillis")
    public long mStackSampleIntervalMillis = 100L; //每100ms做一次堆栈采样

    /**
     * At 0.0001 this ratio is ten times smaller than the 0.001 that most monitors above use, one
     * in ten thousand.
     */
    @SerializedName("bitmapAllocateMonitorSwitchRatio")
    public float mBitmapAllocateMonitorSwitchRatio = 0.0001f;

    @SerializedName("bitmapAllocateMonitorMemoryMoreThan")
    public int mBitmapAllocateMonitorMemoryMoreThan = 1;

    @SerializedName("bitmapAllocateMonitorDumpMemoryLimit")
    public int mBitmapAllocateMonitorDumpMemoryLimit = 85;

    @SerializedName("pageSpeedMonitorSwitchRatio")
    public float mPageSpeedMonitorSwitchRatio = 0.0001f;

    /**
     * 0.0005 is one in two thousand, half the common 0.001 default.
     */
    @SerializedName("frameMetricMonitorSwitchRatio")
    public float mFrameMetricMonitorSwitchRatio = 0.0005f;

    //检查大对象是否存在的间隔时长
    @SerializedName("bitmapAllocateMonitorCheckInterval")
    public int mBitmapAllocateMonitorCheckInterval = 60;

    //大对象被标记为泄漏的最低存在时长
    @SerializedName("bitmapAllocateMonitorMaxExistTime")
    public int mBitmapAllocateMonitorMaxExistTime = 300;

}
