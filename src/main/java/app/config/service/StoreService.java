/*
 * Key under which StoreServiceProvider registers StoreServiceImpl in SingletonConfig.
 */
package app.config.service;

public interface StoreService {
}
