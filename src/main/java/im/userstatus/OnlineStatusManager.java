/*
 * Answers which users are online, keeps recent answers in an in-memory cache of up to 200 entries,
 * and can copy them into stored conversations. fetchOnlineStatus is the asynchronous entry point:
 * StatusCallable runs queryOnlineStatus on the cache scheduler, StatusPersistConsumer writes the
 * results into matching conversations on that same thread, and OnlineStatusConsumer or
 * OnlineStatusErrorConsumer reports to the callback on the default scheduler. queryOnlineStatus
 * serves fresh cache hits directly and asks MessageSDKClient only about missing or out-of-date
 * users. markUserOnline updates the cache and one conversation locally, with no remote call.
 * Instances are obtained per subBiz through DISPATCHER, and the name field selects the database
 * and the change notifier.
 */
package im.userstatus;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.LruCache;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.UserStatus;

import androidx.annotation.NonNull;

import app.im.GroupRequestClient;
import app.im.ResultCallback;
import app.im.sdk.internal.ConversationChangeNotifier;
import app.message.core.CollectionUtils2;
import app.message.core.ThreadPools;
import im.database.ImDatabase;
import app.group.request.MessageSDKClient;

import sdk.proto.im.service.profile.nano.UserOnlineInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OnlineStatusManager extends GroupRequestClient implements OnlineStatusTarget {

    /**
     * Shared dispatcher behind getInstance; OnlineStatusDispatcher.create builds a manager when a
     * subBiz is requested.
     */
    public static final BizDispatcher<OnlineStatusManager> DISPATCHER = new OnlineStatusDispatcher();

    /**
     * Per-manager cache keyed by user id, holding at most 200 statuses and dropping the least
     * recently used first. Both the query path and markUserOnline write to it, and Android's
     * LruCache synchronizes its own get and put.
     */
    public final LruCache<String, UserStatus> statusCache = new LruCache<>(200);

    public OnlineStatusManager(String subBiz) {
        super(subBiz);
    }

    /**
     * ownerIdOf, ownerKeyOf and ownerTagOf all return the manager's name; StatusPersistConsumer
     * uses them to pick the database and the change notifier.
     */
    public static String ownerIdOf(OnlineStatusManager manager) {
        return manager.name;
    }

    public static String ownerKeyOf(OnlineStatusManager manager) {
        return manager.name;
    }

    public static String ownerTagOf(OnlineStatusManager manager) {
        return manager.name;
    }

    /**
     * getDefault passes a null subBiz to the dispatcher.
     */
    public static OnlineStatusManager getDefault() {
        return getInstance(null);
    }

    public static OnlineStatusManager getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    /**
     * Order matters: doOnNext sits before observeOn, so persisting runs on the cache scheduler
     * right after the query, and only the callbacks move to the default scheduler. An exception
     * from either the query or the persist step ends the stream in OnlineStatusErrorConsumer. The
     * returned Disposable is not kept, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    public void fetchOnlineStatus(List<String> userIds, boolean persistOnline, ResultCallback<Map<String, UserStatus>> callback) {
        Observable
                .fromCallable(new StatusCallable(this, userIds))
                .subscribeOn(ThreadPools.cacheScheduler)
                .doOnNext(new StatusPersistConsumer(this, persistOnline, userIds))
                .observeOn(ThreadPools.defaultScheduler)
                .subscribe(new OnlineStatusConsumer(this, callback), new OnlineStatusErrorConsumer(this, callback));
    }

    /**
     * Blocking call that returns one key per non-empty requested id. Values come from the cache or
     * the remote reply. A value may be null for a user never seen, or stale when the remote query
     * fails or leaves that user out.
     */
    public Map<String, UserStatus> queryOnlineStatus(List<String> userIds) {
        // Null or empty input returns an immutable empty map without touching the cache.
        if (CollectionUtils2.isEmpty(userIds)) return Collections.emptyMap();

        Map<String, UserStatus> statusMap = new HashMap<>(CollectionUtils2.size(userIds));

        // A set, so a duplicated id is queried only once.
        Set<String> queryTargets = new HashSet<>();
        for (String userId : userIds) {
            if (TextUtils.isEmpty(userId)) continue;

            UserStatus status = statusCache.get(userId);

            // Missing or stale entries are queued for the remote query but are still placed in the
            // result below, so a failed query leaves the old value, or null, in place.
            if (status == null || status.outDate()) {
                queryTargets.add(userId);
            }

            statusMap.put(userId, status);
        }

        if (queryTargets.isEmpty()) return statusMap;

        // Only the queued ids go to the SDK client; for example, with [a, b, c] and a fresh in the
        // cache, just b and c are sent.
        StatusQueryResult result = MessageSDKClient.queryOnlineStatus(new ArrayList<>(queryTargets));

        if (result.getCode() == 0) {
            // The current time, stored in each new UserStatus as its third argument.
            long expire = System.currentTimeMillis();

            MyLog.d("updateOnlineStatus");

            // Indexes replies by the string form of clientInfo.userId so they can be matched to
            // the requested ids; null replies and replies without clientInfo are ignored.
            final Map<String, UserOnlineInfo> onlineInfos = new HashMap<>();
            if (!CollectionUtils2.isEmpty(result.getUserInfos())) {
                for (UserOnlineInfo userOnlineInfo : result.getUserInfos()) {
                    if (userOnlineInfo != null && userOnlineInfo.clientInfo != null) {
                        onlineInfos.put(String.valueOf(userOnlineInfo.clientInfo.userId), userOnlineInfo);
                    }
                }
            }


            // Walks the queried ids rather than the replies, so reply entries for ids that were
            // not queried are never cached.
            List<String> tempUids = new ArrayList<>(queryTargets);
            for (String uid : tempUids) {
                UserOnlineInfo inamedUserStatus = null;
                if (onlineInfos.containsKey(uid)) {
                    inamedUserStatus = onlineInfos.get(uid);
                }

                if (inamedUserStatus != null) {
                    UserStatus userStatus = new UserStatus(uid,
                            inamedUserStatus.lastOfflineTime,
                            expire,
                            toOnlineType(inamedUserStatus.onlineType));
                    statusCache.put(uid, userStatus);
                    statusMap.put(uid, userStatus);
                } else {
                    // A queried id missing from the reply is dropped from the cache, so the next
                    // query asks for it again; its stale value already in statusMap stays as it
                    // is.
                    statusCache.remove(uid);
                }

            }
        }

        return statusMap;
    }

    /**
     * Marks one user online locally with the current time and keeps any known last offline time.
     * Only conversationType 0 is handled; any other type returns at once.
     */
    public void markUserOnline(@NonNull String userId, int conversationType) {
        if (TextUtils.isEmpty(userId) || conversationType != 0) return;

        // Looks up at most one stored conversation for this target and type.
        KwaiConversation kwaiConversation = ImDatabase.getInstance(name).getConversationDao().queryBuilder().
                where(KwaiConversationDao.Properties.Target.eq(userId),
                        KwaiConversationDao.Properties.TargetType.eq(conversationType)).
                limit(1).build().unique();

        List<KwaiConversation> changedConversations = new ArrayList<>();

        UserStatus userStatus = statusCache.get(userId);

        // A new status replaces the cached one: the last offline time carries over, or is 0 when
        // nothing is cached, and the online type is set to 1.
        userStatus = new UserStatus(userId,
                userStatus != null ? userStatus.getLastOfflineTime() : 0L,
                System.currentTimeMillis(),
                1);
        // The cache is updated even when no conversation exists.
        statusCache.put(userId, userStatus);

        if (kwaiConversation != null) {
            kwaiConversation.setExtraInfo("online_status", userStatus);
            changedConversations.add(kwaiConversation);
            Map<Integer, List<KwaiConversation>> changedConversationsMap = new HashMap<>(2);
            // Groups the single change under its category, the shape notifyConversationsChanged
            // takes.
            changedConversationsMap.put(kwaiConversation.getCategory(), changedConversations);
            // The change is written to the database before listeners are notified.
            ImDatabase.getInstance(name).getConversationDao().updateInTx(kwaiConversation);

            ConversationChangeNotifier.getInstance(name).notifyConversationsChanged(changedConversationsMap);
        }

    }

    /**
     * Passes online types 1 and 2 through and maps any other value to 0; for example, 5 becomes 0.
     */
    public final int toOnlineType(int type) {
        switch (type) {
            case 1:
                return 1;
            case 2:
                return 2;
        }
        return 0;
    }

}
