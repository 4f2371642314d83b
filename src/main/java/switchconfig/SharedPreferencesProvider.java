/*
 * Callback through which callers supply the SharedPreferences instance used for a given name and
 * mode.
 */
package switchconfig;

import android.content.Context;
import android.content.SharedPreferences;

public interface SharedPreferencesProvider {
    /**
     * 提供SharedPreferences实例
     */
    SharedPreferences obtain(Context context, String preferencesName, int defaultMode);
}
