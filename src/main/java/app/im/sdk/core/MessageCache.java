package app.im.sdk.core;

import app.message.model.SeqRange;

import com.kwai.imsdk.msg.KwaiMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The messages of one open chat held in memory, newest first, keyed by sender and client seq (a
 * message keeps both while its seq changes from local to server-given). Placeholder rows mark seq
 * gaps still to load: the cursor walks those gaps from the newest to the oldest.
 */
public class MessageCache {
    public long unreadSeq = -1L;
    public boolean remoteHasMore;
    /** Row id of the newest message of the first load. */
    public Long newestId;

    public final Map<String, KwaiMsg> messages = new LinkedHashMap<>();
    public int cursorIndex;

    public static String keyOf(KwaiMsg message) {
        return message.getSender() + ":" + message.getClientSeq() + ":" + message.getTarget();
    }

    public static final Comparator<KwaiMsg> NEWEST_FIRST = (a, b) -> Long.compare(b.getSeq(), a.getSeq());

    public synchronized List<KwaiMsg> getMessages() {
        List<KwaiMsg> list = new ArrayList<>(messages.values());
        Collections.sort(list, NEWEST_FIRST);
        return list;
    }

    public synchronized void put(KwaiMsg message) {
        if (message != null) {
            messages.put(keyOf(message), message);
        }
    }

    public void addMessage(KwaiMsg message) {
        put(message);
    }

    /** Replaces the cached copy of this message, if there is one. */
    public synchronized void refresh(KwaiMsg message) {
        if (message != null && messages.containsKey(keyOf(message))) {
            messages.put(keyOf(message), message);
        }
    }

    public synchronized void addAll(List<KwaiMsg> list) {
        if (list != null) {
            for (KwaiMsg message : list) {
                put(message);
            }
        }
    }

    public synchronized void replaceAll(List<KwaiMsg> list) {
        if (list != null) {
            for (KwaiMsg message : list) {
                refresh(message);
            }
        }
    }

    public synchronized void removeAll(List<KwaiMsg> list) {
        if (list != null) {
            for (KwaiMsg message : list) {
                if (message != null) {
                    messages.remove(keyOf(message));
                }
            }
        }
    }

    public synchronized void clear() {
        messages.clear();
        cursorIndex = 0;
        unreadSeq = -1L;
        remoteHasMore = false;
        newestId = null;
    }

    /** Lowest seq held, or -1 when empty. */
    public synchronized long getMinSeq() {
        long min = Long.MAX_VALUE;
        for (KwaiMsg message : messages.values()) {
            min = Math.min(min, message.getSeq());
        }
        return messages.isEmpty() ? -1L : min;
    }

    /** Highest seq held, or -1 when empty. */
    public synchronized long getMaxSeq() {
        long max = -1L;
        for (KwaiMsg message : messages.values()) {
            max = Math.max(max, message.getSeq());
        }
        return max;
    }

    public void updateId(Long id) {
        newestId = id;
    }

    /** The seq gaps the held placeholder rows stand for, newest first. */
    public synchronized List<SeqRange> gaps() {
        List<SeqRange> gaps = new ArrayList<>();
        for (KwaiMsg message : getMessages()) {
            SeqRange range = message.getPlaceHolder();
            if (range != null && range.isValid()) {
                gaps.add(range);
            }
        }
        return gaps;
    }

    public synchronized boolean hasCursor() {
        return cursorIndex < gaps().size();
    }

    public synchronized SeqRange getCursor() {
        List<SeqRange> gaps = gaps();
        return cursorIndex < gaps.size() ? gaps.get(cursorIndex) : null;
    }

    public synchronized void advanceCursor() {
        cursorIndex++;
    }
}
