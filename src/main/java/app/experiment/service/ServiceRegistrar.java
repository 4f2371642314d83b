/*
 * Registers TokenServiceFactory with SingletonConfig as the factory for ServiceTokenApi.
 */
package app.experiment.service;

import com.velbeno.utility.singleton.SingletonConfig;

public class ServiceRegistrar {
    public static void register() {
        SingletonConfig.register(ServiceTokenApi.class, new TokenServiceFactory());
    }
}
