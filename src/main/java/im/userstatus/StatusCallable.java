/*
 * Adapts queryOnlineStatus to a Callable so that Observable.fromCallable can run the blocking
 * lookup on a scheduler thread; the raw List is passed through unchanged.
 */
package im.userstatus;

import com.kwai.imsdk.UserStatus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class StatusCallable implements Callable<Map<String, UserStatus>> {

    public final OnlineStatusManager manager;
    public final List userIds;

    public StatusCallable(OnlineStatusManager manager, List userIds) {
        this.manager = manager;
        this.userIds = userIds;
    }

    @Override
    public Map<String, UserStatus> call() {
        return manager.queryOnlineStatus(userIds);
    }
}
