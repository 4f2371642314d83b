/*
 * Pushes a fetched key-config snapshot into networking singletons: applyConfig updates the
 * speed-test switch, the optional schedule block and the retry count. applySchedule copies
 * schedule fields into a new RouterConfig for the Router, sends one host-to-IP map to both
 * NetworkSettings and HostIpMapProvider, and forwards region data to RegionScheduler and
 * RegionInfoPreference. The class itself holds no state.
 */
package app.keyconfig.apply;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.kuaishou.gifshow.platform.network.keyconfig.ApiRetryPolicy;
import com.kuaishou.gifshow.platform.network.keyconfig.BaseConfig;
import com.velbeno.gifshow.regions.RegionInfo;
import com.velbeno.gifshow.regions.RegionInfoPreference;
import com.velbeno.gifshow.regions.scheduler.RegionScheduler;
import com.velbeno.gifshow.retrofit.HostIpMapProvider;
import com.velbeno.router.Router;
import com.velbeno.router.RouterConfig;
import com.velbeno.utility.singleton.Singleton;

import app.network.keyconfig.ScheduleConfig;
import app.network.keyconfig.KeyConfigHolder;
import app.resources3.NetworkSettings;

/**
 * KeyConfig 配置更新器
 */
public class KeyConfigApplier {
  /**
   * 应用全量 KeyConfig 数据
   *
   * @param baseConfig 配置数据
   */
  public static void applyConfig(BaseConfig baseConfig) {
    // A null snapshot changes nothing, and none of the appliers below run.
    if (baseConfig == null) {
      return;
    }
    // Runs before the schedule check, so the speed-test flag is refreshed even when the snapshot
    // has no schedule block.
    applyDisableSpeedTesting();
    if (baseConfig.getScheduleConfig().isPresent()) {
      applySchedule(baseConfig.getScheduleConfig().get());
    }
    // Runs for every non-null snapshot; applyRetryPolicy reads a field of the policy directly, so
    // getApiRetryPolicy must not return null.
    applyRetryPolicy(baseConfig.getApiRetryPolicy());
  }

  /**
   * 应用统一调度配置
   *
   * @param scheduleConfig 统一调度配置
   */
  public static void applySchedule(@NonNull ScheduleConfig scheduleConfig) {
    RouterConfig routerConfig = new RouterConfig();
    routerConfig.setHosts(scheduleConfig.getHosts());
    routerConfig.mServerIdcOnly = scheduleConfig.mServerIdcOnly;
    routerConfig.setSpeedTestTypeAndOrder(scheduleConfig.getSpeedTestTypeAndOrder());
    routerConfig.mGoodIdcThresholdMs = scheduleConfig.mGoodIdcThresholdMs;
    routerConfig.mTestSpeedTimeoutMs = scheduleConfig.mTestSpeedTimeoutMs;
    routerConfig.setHttpsHosts(scheduleConfig.getHttpsHosts());
    Singleton.get(Router.class).updateConfig(routerConfig);
    NetworkSettings.setHostIpMap(scheduleConfig.getHostIpMap());
    Singleton.get(HostIpMapProvider.class).update(scheduleConfig.getHostIpMap());

    Optional<RegionInfo> regionInfoOptional = scheduleConfig.getRegionInfo();
    if (regionInfoOptional.isPresent()) {
      RegionInfo regionInfo = regionInfoOptional.get();
      // Region data reuses the same good-IDC threshold and speed-test timeout that were just given
      // to the Router.
      Singleton.get(RegionScheduler.class)
          .updateRegionInfo(regionInfo, scheduleConfig.mGoodIdcThresholdMs,
              scheduleConfig.mTestSpeedTimeoutMs);
      if (regionInfo.getRegion().isPresent()) {
        RegionInfoPreference.setRegion(regionInfo.getRegion().get(),
            "Update region from schedule config");
      }
    }
  }

  public static void applyDisableSpeedTesting() {
    // The flag comes from KeyConfigHolder's high-priority config manager, not from the snapshot
    // passed to applyConfig.
    Singleton.get(Router.class).setDisableSpeedTesting(
        Singleton.get(KeyConfigHolder.class)
            .getHighPriorityConfigManager()
            .isSpeedTestingDisabled()
    );
  }

  public static void applyRetryPolicy(ApiRetryPolicy retryPolicy) {
    NetworkSettings.setApiRetryTimes(retryPolicy.apiRetryTimes);
  }
}
