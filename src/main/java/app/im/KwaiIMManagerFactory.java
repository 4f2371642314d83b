/*
 * Dispatcher that builds a new KwaiIMManager using the requested key as groupKey.
 */
package app.im;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class KwaiIMManagerFactory extends BizDispatcher<KwaiIMManager> {
    @Override
    public KwaiIMManager create(String key) {
        return new KwaiIMManager(key);
    }
}
