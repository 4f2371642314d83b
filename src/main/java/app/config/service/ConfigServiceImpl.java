/*
 * Builds one EventBus from the indexes of a new ConfigModuleRegistry; if no index is registered,
 * the bus is built from builder defaults. The bus is fixed once the constructor ends.
 */
package app.config.service;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * 配置服务实现：用注册表中的模块构建实例
 */
public final class ConfigServiceImpl implements ConfigService {

  public final EventBus store;

  public ConfigServiceImpl() {
    // 从注册表获取配置模块
    ConfigModuleRegistry registry = new ConfigModuleRegistry();
    Set<SubscriberInfoIndex> modules = registry.getModules();

    // 构建实例并加入所有模块
    EventBusBuilder builder = EventBus.builder();
    for (SubscriberInfoIndex module : modules) {
      builder.addIndex(module);
    }
    store = builder.build();
  }
}
