package app.apm.config;

/**
 * The sampling ratio (0..1) of each performance monitor: the share of sessions whose events of
 * that kind are reported.
 */
public interface MonitorRatioConfig {

    float getBlockRatio();

    float getFpsRatio();

    float getCpuUsageRatio();

    float getMemoryRatio();

    float getLaunchRatio();

    float getThreadRatio();

    float getIoRatio();

    float getNetworkRatio();

    float getBatteryRatio();

    float getPageRatio();

    float getOomRatio();

    /**
     * Share of sessions whose performance data is collected. A config with one ratio for every
     * kind gives that ratio (the CPU usage one) here.
     */
    default float getCollectRatio() {
        return getCpuUsageRatio();
    }

    /** Share of sessions whose collected data is reported; by default as getCollectRatio. */
    default float getReportRatio() {
        return getCollectRatio();
    }
}
