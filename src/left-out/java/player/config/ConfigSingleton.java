/*
 * Exposes the single, eagerly created instance of this j_2 implementation; the constructor is
 * private.
 */
package player.config;

import d.i.j.j_2;

public final class ConfigSingleton implements j_2 {
    public static final ConfigSingleton INSTANCE = new ConfigSingleton();

    private ConfigSingleton() {
    }
}
