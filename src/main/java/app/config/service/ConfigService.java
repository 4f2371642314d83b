/*
 * Key under which ConfigServiceProvider registers ConfigServiceImpl in SingletonConfig.
 */
package app.config.service;

public interface ConfigService {
}
