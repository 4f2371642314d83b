package app.im.internal.conversation;

import app.chat.core.MessageProcessor;
import app.conversation.biz.ConversationBiz;
import app.group.request.MessageSDKClient;
import app.im.ConversationListener;
import app.im.internal.callback.ChangeListener;

import com.kwai.imsdk.KwaiConversation;
import com.kwai.middleware.bizbase.BizDispatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conversation lists of one sub business, by category, as loaded from its database and kept
 * up to date by the change notices its GroupSignalClient passes on (type 2 added/updated, type 3
 * removed). Tells its
 * ConversationListeners what changed.
 */
public class ConversationManager implements ChangeListener {
    public static final int CHANGE_TYPE_UPDATE = 2;
    public static final int CHANGE_TYPE_DELETE = 3;

    public static final BizDispatcher<ConversationManager> INSTANCES = new BizDispatcher<ConversationManager>() {
        @Override
        public ConversationManager create(String biz) {
            return new ConversationManager(biz);
        }
    };

    /** Set once at init: the processor for incoming messages and the categories shown. */
    public static volatile MessageProcessor messageProcessor;
    public static volatile Set<Integer> allowedCategories = Collections.emptySet();

    public final String subBiz;
    public final Map<Integer, List<KwaiConversation>> conversations = new ConcurrentHashMap<>();
    public final Map<Integer, Integer> loadedCounts = new ConcurrentHashMap<>();
    public final List<ConversationListener> listeners = new CopyOnWriteArrayList<>();

    public ConversationManager(String subBiz) {
        this.subBiz = subBiz;
    }

    public static ConversationManager getInstance(String subBiz) {
        return INSTANCES.get(subBiz);
    }

    public static void configure(MessageProcessor processor, Set<Integer> categories) {
        messageProcessor = processor;
        allowedCategories = categories == null ? Collections.<Integer>emptySet() : new HashSet<>(categories);
    }

    public void addListener(ConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Starts taking the change notices of this sub business (as its channel listener). */
    public void register() {
        MessageSDKClient.setChannelListener(subBiz, this);
    }

    public void unregister() {
        MessageSDKClient.removeChannelListener(subBiz, this);
    }

    /** Registers and loads the first page of each allowed category. */
    public void start() {
        register();
        for (Integer category : allowedCategories) {
            if (category != null) {
                loadConversations(category, 0);
            }
        }
    }

    /** Forgets the loaded lists (on login, logout and user change). */
    public void reset() {
        conversations.clear();
        loadedCounts.clear();
    }

    /** A copy of the category's loaded list, pinned first, then newest first. */
    public List<KwaiConversation> getConversations(int category) {
        List<KwaiConversation> list = conversations.get(category);
        return list == null ? new ArrayList<KwaiConversation>() : new ArrayList<>(list);
    }

    /**
     * Loads the category from the database: all pinned conversations and up to count others
     * (all of them for count <= 0 or Integer.MAX_VALUE).
     */
    public synchronized void loadConversations(int category, int count) {
        int limit = count <= 0 ? Integer.MAX_VALUE : count;
        List<KwaiConversation> list = new ArrayList<>(
                ConversationBiz.forUser(subBiz).queryConversationsByPriority(1, category, Integer.MAX_VALUE));
        list.addAll(ConversationBiz.forUser(subBiz).queryTopConversations(0, category, limit));
        sort(list);
        conversations.put(category, list);
        loadedCounts.put(category, limit);
    }

    /** Reloads these categories from the database and tells the listeners. */
    public void refreshAggregateSessions(Collection<Integer> categories) {
        if (categories == null) {
            return;
        }
        for (Integer category : new ArrayList<>(categories)) {
            if (category == null) {
                continue;
            }
            Integer count = loadedCounts.get(category);
            loadConversations(category, count == null ? Integer.MAX_VALUE : count);
            List<KwaiConversation> list = getConversations(category);
            for (ConversationListener listener : listeners) {
                listener.onUpdated(category, list);
            }
        }
    }

    @Override
    public void onConversationChanged(int changeType, int category, List<KwaiConversation> changed) {
        if (changed == null || changed.isEmpty()) {
            return;
        }
        List<KwaiConversation> added = new ArrayList<>();
        synchronized (this) {
            List<KwaiConversation> list = new ArrayList<>(getConversations(category));
            if (changeType == CHANGE_TYPE_DELETE) {
                for (KwaiConversation conversation : changed) {
                    int index = indexOf(list, conversation);
                    if (index >= 0) {
                        list.remove(index);
                    }
                }
            } else {
                for (KwaiConversation conversation : changed) {
                    int index = indexOf(list, conversation);
                    if (index >= 0) {
                        list.set(index, conversation);
                    } else {
                        list.add(conversation);
                        added.add(conversation);
                    }
                }
            }
            sort(list);
            conversations.put(category, list);
        }
        for (ConversationListener listener : listeners) {
            if (!added.isEmpty()) {
                listener.onAdded(category, added);
            }
            listener.onUpdated(category, getConversations(category));
        }
    }

    /** Position of the conversation with the same target and target type, or -1. */
    public static int indexOf(List<KwaiConversation> list, KwaiConversation conversation) {
        for (int i = 0; i < list.size(); i++) {
            KwaiConversation item = list.get(i);
            if (item.getTargetType() == conversation.getTargetType()
                    && item.getTarget() != null && item.getTarget().equals(conversation.getTarget())) {
                return i;
            }
        }
        return -1;
    }

    public static void sort(List<KwaiConversation> list) {
        Collections.sort(list, (a, b) -> {
            if (a.getPriority() != b.getPriority()) {
                return a.getPriority() > b.getPriority() ? -1 : 1;
            }
            return Long.compare(b.getUpdatedTime(), a.getUpdatedTime());
        });
    }
}
