/*
 * Registers ABConfigJsonAdapter with GsonHolder, so ABConfig values handled through that holder
 * use the adapter.
 */
package app.experiment;

import com.velbeno.experiment.ABConfig;
import com.velbeno.experiment.ABConfigJsonAdapter;

import app.gson.config.GsonHolder;

public class ABConfigRegistrar {
    public static void register() {
        GsonHolder.registerTypeAdapter(ABConfig.class, new ABConfigJsonAdapter());
    }
}
