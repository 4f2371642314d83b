/*
 * Holds the EventBus subscriber indexes that ConfigServiceImpl adds when it builds its bus.
 */
package app.config.service;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * 配置模块注册表
 */
public class ConfigModuleRegistry {

  public Set<SubscriberInfoIndex> modules;

  public ConfigModuleRegistry() {
    this.modules = new HashSet<>();
    // setup runs after the set exists, so an override can add indexes to it.
    setup();
  }

  /**
   * 获取配置模块集合
   * @return 注册的配置模块集合
   */
  public Set<SubscriberInfoIndex> getModules() {
    return modules;
  }

  /**
   * 初始化配置模块，默认不添加任何模块
   */
  public void setup() {
  }
}
