/*
 * Callback given the key and new config whenever SwitchConfigImpl puts a value into its cache.
 */
package switchconfig;

import com.kwai.sdk.switchconfig.SwitchConfig;

public interface SwitchConfigListener {
    /**
     * 开关变化回调
     */
    void onSwitchConfigChanged(String key, SwitchConfig config);
}
