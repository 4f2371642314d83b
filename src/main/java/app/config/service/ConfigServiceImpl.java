package app.config.service;

import java.util.Set;

import t.b.a.e_2;
import t.b.a.f_2;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * 配置服务实现：用注册表中的模块构建实例
 */
public final class ConfigServiceImpl implements ConfigService {

  public final e_2 store;

  public ConfigServiceImpl() {
    // 从注册表获取配置模块
    ConfigModuleRegistry registry = new ConfigModuleRegistry();
    // Empty unless a registry subclass overrides setup; the loop then adds no modules.
    Set<SubscriberInfoIndex> modules = registry.getModules();

    // 构建实例并加入所有模块
    f_2 builder = e_2.a();
    for (SubscriberInfoIndex module : modules) {
      builder.a(module);
    }
    store = builder.a();
  }
}
