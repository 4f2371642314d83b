/*
 * Relays cache session and download events to a set of listeners and keeps the arguments of the
 * session that is currently open. A listener added mid-session is sent onSessionStart at once with
 * the stored values, so it sees the same start as listeners that were already registered. The
 * stored session is replaced on each onSessionStart and cleared after onSessionClosed has reached
 * the listeners. Every other event is forwarded unchanged and is never replayed.
 */
package app.player;

import com.kwai.video.cache.CacheSessionListener;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;

public class CacheSessionDispatcher implements CacheSessionListener {

    /**
     * CopyOnWriteArraySet lets listeners be added or removed, even from inside a callback, without
     * disturbing a loop in progress; each loop sees the set as it was when the loop began.
     */
    public Set<CacheSessionListener> listeners = new CopyOnWriteArraySet<>();
    public volatile SessionInfo currentSession;

    public void addListener(CacheSessionListener listener) {
        listeners.add(listener);
        // currentSession is read once into a local, so the null check and the replay use the same
        // snapshot even if another thread changes the volatile field meanwhile.
        SessionInfo session = currentSession;
        if (session != null) {
            // For example, after onSessionStart("s1", 0, 1024, 4096) a new listener immediately
            // gets onSessionStart("s1", 0, 1024, 4096). After onSessionClosed it gets nothing
            // until the next start.
            listener.onSessionStart(SessionInfo.getSessionId(session), SessionInfo.getOffset(session), SessionInfo.getLength(session), SessionInfo.getTotal(session));
        }
    }

    public void removeListener(CacheSessionListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onDownloadPaused() {
        for (CacheSessionListener listener : listeners) {
            listener.onDownloadPaused();
        }
    }

    @Override
    public void onDownloadProgress(long total, long reason) {
        for (CacheSessionListener listener : listeners) {
            listener.onDownloadProgress(total, reason);
        }
    }

    @Override
    public void onDownloadResumed() {
        for (CacheSessionListener listener : listeners) {
            listener.onDownloadResumed();
        }
    }

    @Override
    public void onDownloadStarted(long startPosition, String url, String host, String ip, int code, long length) {
        for (CacheSessionListener listener : listeners) {
            listener.onDownloadStarted(startPosition, url, host, ip, code, length);
        }
    }

    @Override
    public void onDownloadStopped(int resp, long bytes, long duration, String url, int error, String type, String res, String ip, String container) {
        for (CacheSessionListener listener : listeners) {
            listener.onDownloadStopped(resp, bytes, duration, url, error, type, res, ip, container);
        }
    }

    @Override
    public void onSessionClosed(int code, long duration, long errCode, long total, String errReason, boolean success) {
        for (CacheSessionListener listener : listeners) {
            listener.onSessionClosed(code, duration, errCode, total, errReason, success);
        }
        // The session is cleared only after every listener has seen the close.
        currentSession = null;
    }

    @Override
    public void onSessionStart(String sessionId, long offset, long length, long total) {
        // The session is stored before the loop. A listener registered from inside one of these
        // callbacks is missed by the loop's snapshot but gets this start through the replay in
        // addListener.
        currentSession = new SessionInfo(sessionId, offset, length, total);
        for (CacheSessionListener listener : listeners) {
            listener.onSessionStart(sessionId, offset, length, total);
        }
    }

    /**
     * Immutable copy of one onSessionStart call's arguments.
     */
    private static class SessionInfo {
        public final String sessionId;
        public final long offset;
        public final long length;
        public final long total;

        public SessionInfo(String sessionId, long offset, long length, long total) {
            this.sessionId = sessionId;
            this.offset = offset;
            this.length = length;
            this.total = total;
        }

        public static String getSessionId(SessionInfo info) {
            return info.sessionId;
        }

        public static long getOffset(SessionInfo info) {
            return info.offset;
        }

        public static long getLength(SessionInfo info) {
            return info.length;
        }

        public static long getTotal(SessionInfo info) {
            return info.total;
        }
    }
}
