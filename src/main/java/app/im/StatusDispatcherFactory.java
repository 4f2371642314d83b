/*
 * Dispatcher that builds a new UserStatusManager storing the requested key as userId.
 */
package app.im;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class StatusDispatcherFactory extends BizDispatcher<UserStatusManager> {
    @Override
    public UserStatusManager create(String key) {
        return new UserStatusManager(key);
    }
}
