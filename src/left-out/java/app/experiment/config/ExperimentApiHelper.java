/*
 * Returns ABApiRetrofitService.class for any config, and the config is never read, so null works
 * too.
 */
package app.experiment.config;

import com.velbeno.experiment.ABApiRetrofitService;
import com.velbeno.experiment.ABRetrofitInitConfig;

public final class ExperimentApiHelper {

    public static Class getApiServiceClass(ABRetrofitInitConfig config) {
        return ABApiRetrofitService.class;
    }
}
