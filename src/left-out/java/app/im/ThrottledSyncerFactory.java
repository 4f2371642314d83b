/*
 * Dispatcher that builds a new ThrottledSyncer from the requested key.
 */
package app.im;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class ThrottledSyncerFactory extends BizDispatcher<ThrottledSyncer> {
    @Override
    public ThrottledSyncer create(String key) {
        return new ThrottledSyncer(key);
    }
}
