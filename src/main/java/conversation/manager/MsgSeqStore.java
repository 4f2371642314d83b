package conversation.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.data.MsgSeqInfo;
import com.kwai.middleware.bizbase.BizDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The seq water marks of each conversation of one sub biz (the highest seq the client knows and
 * the highest one read), kept in memory and, once the IM SDK has its application, in a preference
 * file of the sub biz (each entry as MsgSeqInfo's JSON) so that they survive a restart.
 */
public final class MsgSeqStore {
    private static final Map<String, MsgSeqStore> STORES = new ConcurrentHashMap<>();

    private final String subBiz;
    private final Map<String, MsgSeqInfo> seqInfos = new ConcurrentHashMap<>();
    private volatile boolean loaded;

    private MsgSeqStore(String subBiz) {
        this.subBiz = subBiz;
    }

    public static MsgSeqStore forSubBiz(String subBiz) {
        String key = BizDispatcher.getStringOrMain(subBiz);
        MsgSeqStore store = STORES.get(key);
        if (store == null) {
            store = new MsgSeqStore(key);
            MsgSeqStore prev = ((ConcurrentHashMap<String, MsgSeqStore>) STORES).putIfAbsent(key, store);
            if (prev != null) {
                store = prev;
            }
        }
        return store;
    }

    /** The same store, under the name the forwarder and session code call it by. */
    public static MsgSeqStore getInstance(String subBiz) {
        return forSubBiz(subBiz);
    }

    /** Forgets every sub biz's marks (another user signed in). */
    public static void clearAll() {
        for (MsgSeqStore store : STORES.values()) {
            store.clear();
        }
    }

    private static String key(String target, int targetType) {
        return targetType + ":" + target;
    }

    private SharedPreferences prefs() {
        Context app = KwaiSignalManager.getInstance().getApplication();
        if (app == null) {
            return null;
        }
        String user = KwaiSignalManager.getInstance().getClientUserInfo().getUserId();
        return app.getSharedPreferences("im_msg_seq_" + subBiz + "_" + (user == null ? "" : user), Context.MODE_PRIVATE);
    }

    private void ensureLoaded() {
        if (loaded) {
            return;
        }
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        synchronized (this) {
            if (loaded) {
                return;
            }
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (entry.getValue() instanceof String && !seqInfos.containsKey(entry.getKey())) {
                    MsgSeqInfo info = new MsgSeqInfo();
                    if (info.parseJSONString((String) entry.getValue())) {
                        seqInfos.put(entry.getKey(), info);
                    }
                }
            }
            loaded = true;
        }
    }

    /** The conversation's marks, or null when none were saved. */
    public MsgSeqInfo getSeqInfo(String target, int targetType) {
        ensureLoaded();
        return seqInfos.get(key(target, targetType));
    }

    public void saveSeqInfo(MsgSeqInfo seqInfo) {
        if (seqInfo == null) {
            return;
        }
        ensureLoaded();
        String key = key(seqInfo.getTarget(), seqInfo.getTargetType());
        seqInfos.put(key, seqInfo);
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, seqInfo.toJSONString()).apply();
        }
    }

    /** The same as saveSeqInfo, under the forwarder's name for it. */
    public void save(MsgSeqInfo seqInfo) {
        saveSeqInfo(seqInfo);
    }

    /** The highest seq this client holds for the conversation; 0 when it holds none. */
    public long getMaxLocalSeq(String target, int targetType) {
        MsgSeqInfo info = getSeqInfo(target, targetType);
        return info == null ? 0L : Math.max(0L, info.getMaxSeq());
    }

    public void clear() {
        seqInfos.clear();
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
        loaded = false;
    }
}
