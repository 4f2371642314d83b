/*
 * Per-key facade for online status, whose instances DISPATCHER creates through
 * StatusDispatcherFactory with the key stored as userId. fetchUserStatus sends the given id list,
 * friend-only flag and callback to OnlineStatusManager's default instance, so the instance key
 * does not change the request. Its userId parameter shadows the field.
 */
package app.im;

import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.imsdk.UserStatus;

import im.userstatus.OnlineStatusManager;
import im.userstatus.OnlineStatusTarget;

import java.util.List;
import java.util.Map;

public class UserStatusManager implements OnlineStatusTarget {
    public static final BizDispatcher<UserStatusManager> DISPATCHER = new StatusDispatcherFactory();

    public static final UserStatusManager getInstance(final String key) {
        return DISPATCHER.get(key);
    }

    public final String userId;

    public UserStatusManager(String userId) {
        this.userId = userId;
    }

    /**
     * fetchUserStatus
     *
     * @param userId        userId
     * @param callback      返回用户状态信息
     */
    public void fetchUserStatus(List<String> userId, boolean onlyForFriend, ResultCallback<Map<String, UserStatus>> callback) {
        OnlineStatusManager.getDefault().fetchOnlineStatus(userId, onlyForFriend, callback);
    }

}
