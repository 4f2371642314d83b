/*
 * Contract for a module started with an Android context.
 */
package bootstrap;

import android.content.Context;

public interface InitModule {
    void init(Context context);
}
