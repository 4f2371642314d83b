/*
 * Caches the conversations of one user and one category in memory as a map keyed by target and
 * target type, plus a sorted list rebuilt from that map. Every load path (loadFromDb,
 * loadFromDbSync, loadEqualPriorityConversations) and the change paths (updateConversations,
 * applyChange) feed addConversations, which applies the filter and writes the map; all but
 * updateConversations then call resortConversations to rebuild the list. getConversations drives
 * paging: the first call fills the cache from the stores, and later calls query conversations
 * older and newer than the updated-time bounds of what is cached. reachedEnd records that a page
 * came back short.
 */
package app.conversation.cache;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.chat.sdk.utils.Supplier;
import com.kwai.imsdk.KwaiConversation;

import app.chat.core.ConversationFilter;
import app.chat.core.ImClient;
import app.conversation.biz.ConversationBiz;
import app.group.request.MessageClient;
import app.message.core.CollectionUtils2;
import app.message.core.Optional2;
import app.status.codes.ResultCodes;
import im.util.DebugPrinter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ConversationCache {
    public final String userId;
    public final int category;

    /**
     * Keyed by ResultCodes.buildKey(target, targetType): target "abc" with type 0 gives "abc_0",
     * so a later conversation with the same target and type replaces the earlier one.
     */
    public final ConcurrentHashMap<String, KwaiConversation> conversationMap = new ConcurrentHashMap<>();
    /**
     * Only resortConversations refills this, under this object's lock; getSortedConversations
     * hands out this same list, not a copy.
     */
    public final List<KwaiConversation> sortedList = new ArrayList<>();
    /**
     * Starts at the extremes so the first Math.min and Math.max in getConversations take the first
     * real value; clear does not reset these bounds.
     */
    public long minUpdatedTime = Long.MAX_VALUE;
    public long maxUpdatedTime = 0L;
    /**
     * Set only by loadFromDb, and only when the store returned a list, so a null result makes the
     * next getConversations call load again.
     */
    public boolean dbLoaded = false;
    /**
     * Set to true by checkEnd and set back to false only by clear.
     */
    public boolean reachedEnd;

    //会话过滤器
    public Supplier<ConversationFilter> filterSupplier;

    public ConversationCache(String userId, int category, Supplier<ConversationFilter> filterSupplier) {
        this.userId = userId;
        this.category = category;
        this.filterSupplier = filterSupplier;
    }


    /**
     * A limit of zero or less means no limit. On an empty cache this loads the full listing plus a
     * first priority-0 page and returns a copy. Otherwise it takes the updated-time bounds of the
     * cached priority-0 entries and returns only the page of older conversations; newer ones are
     * merged into the cache. Example: cached priority-0 times 500, 300 and 900 give min 300 and
     * max 900.
     */
    public List<KwaiConversation> getConversations(int limit) {
        if (limit <= 0) {
            limit = Integer.MAX_VALUE;
        }

        if (sortedList.size() == 0) {
            loadFromDb();
            loadFromDbSync(0, limit);
            synchronized (this) {
                // A copy is returned so the caller can iterate while other threads rebuild
                // sortedList.
                return CollectionUtils2.toList(sortedList);
            }
        }

        if (!dbLoaded) {
            loadFromDb();
        }

        List<KwaiConversation> data;
        synchronized (this) {
            // Snapshot under the lock, so the loop below runs without holding it.
            data = new ArrayList<>(CollectionUtils2.size(sortedList));
            if (!CollectionUtils2.isEmpty((Collection) sortedList)) {
                data.addAll(sortedList);
            }
        }

        if (!CollectionUtils2.isEmpty((Collection) data)) {
            for(int i = 0; i < data.size(); ++i) {
                try {
                    KwaiConversation conversation = data.get(i);
                    // Entries with a non-zero priority or an updated time of 0 do not move the
                    // bounds.
                    if (conversation != null
                            && conversation.getUpdatedTime() != 0
                            && conversation.getPriority() == 0) {
                        synchronized (this) {
                            maxUpdatedTime = Math.max(maxUpdatedTime, conversation.getUpdatedTime());
                            minUpdatedTime = Math.min(minUpdatedTime, conversation.getUpdatedTime());
                        }
                    }

                } catch (IndexOutOfBoundsException ex) {
                    MyLog.e(ex);
                }
            }
        }

        int priority = 0;
        // If no entry qualified, min is still Long.MAX_VALUE and max is still 0 when passed on.
        return loadEqualPriorityConversations(priority, limit, minUpdatedTime, maxUpdatedTime);
    }

    /**
     * Removes each conversation by key and returns the cached instance if one was stored, else the
     * passed one; nulls are logged and skipped. sortedList is not touched here, and applyChange
     * resorts afterwards.
     */
    public final synchronized List<KwaiConversation> removeConversations(List<KwaiConversation> conversations) {
        List<KwaiConversation> modifyList = new ArrayList<>();
        for (KwaiConversation conversation : conversations) {
            if (conversation == null) {
                MyLog.w("ConversationResoureManager", "onKwaiConversationChanged CHANGE_TYPE_DELETE a NULL conversation.");
                continue;
            }

            String key = ResultCodes.buildKey(conversation.getTarget(), conversation.getTargetType());
            KwaiConversation conv = Optional2.fromNullable(conversationMap.remove(key)).or(conversation);
            modifyList.add(conv);
        }

        return modifyList;
    }

    /**
     * Exceptions from the debug print are logged, so the live list is always returned. Only
     * categories above 0 are printed, with 20 passed to the printer.
     */
    public synchronized List<KwaiConversation> getSortedConversations() {
        try {
            if (category > 0) {
                DebugPrinter.printConversationList(userId, sortedList, 20);
            }
        } catch (Exception e) {
            MyLog.e(e);
        }
        return sortedList;
    }

    /**
     * Asks for the whole category with no count limit.
     */
    public final void loadFromDb() {
        List<KwaiConversation> data = MessageClient
                .forSubBiz(userId)
                .listConversations2(1, category, Integer.MAX_VALUE);
        if (data != null) {
            dbLoaded = true;
            addConversations(data);
            resortConversations();
        }
    }

    /**
     * Sorts a copy of the map values with compareConversations, then refills sortedList. Nulls are
     * skipped, and target type 8 is checked against the ImClient set again, so such an entry can
     * leave the list while it stays in the map.
     */
    public final synchronized void resortConversations() {
        //重新排序
        List<KwaiConversation> sortList = new ArrayList<>(conversationMap.values());
        Collections.sort(sortList, this::compareConversations);

        //过滤掉不合法会话
        sortedList.clear();
        if (sortList.size() > 0) {
            for (KwaiConversation conversation : sortList) {
                if (conversation == null) {
                    continue;
                }
                if (8 == conversation.getTargetType()) {
                    //targetType 8: 只有 ImClient 包含该 target 时才保留
                    if (ImClient.getDefault().isInSet(conversation.getTarget())) {
                        sortedList.add(conversation);
                    }

                } else {
                    sortedList.add(conversation);
                }
            }
        } else {
            sortedList.addAll(sortList);
        }
    }


    /**
     * Only merges into the map; sortedList shows the change after the next resortConversations.
     */
    public void updateConversations(List<KwaiConversation> conversations) {
        addConversations(conversations);
    }


    public int getCategory() {
        return category;
    }


    /**
     * Loads one page of up to count conversations at the given priority and lets checkEnd judge
     * the raw result before it is merged.
     */
    public final void loadFromDbSync(int priority, int count) {
        List<KwaiConversation> equalPriorityList = MessageClient
                .forSubBiz(userId)
                .listConversations(priority, category, count);

        checkEnd(equalPriorityList, count);

        MyLog.d("loadConversationsInDBSync", "" + CollectionUtils2.size(equalPriorityList));
        if (equalPriorityList != null) {
            addConversations(equalPriorityList);
            resortConversations();
        }
    }

    /**
     * 查找更老，更新的会话, 从而更新列表数据
     */
    public final List<KwaiConversation> loadEqualPriorityConversations(int priority, int count, long minUpdatedTime, long maxUpdatedTime) {
        // Returns an empty list when the client user is not logged in. Queries up to count
        // conversations older than minUpdatedTime and all conversations newer than maxUpdatedTime,
        // merges both into the cache, and returns only the older page.
        if (!KwaiSignalManager.getInstance().getClientUserInfo().isLogin()) {
            MyLog.w("ConversationResoureManager getEqualPriorityConversations cancel id <=0");
            return Collections.emptyList();
        }

        List<KwaiConversation> olderConversationList = ConversationBiz
                .forUser(userId)
                .queryOlderConversations(priority, category, minUpdatedTime, count);

        List<KwaiConversation> newerConversationList = ConversationBiz
                .forUser(userId)
                .queryNewerConversations(priority, category, maxUpdatedTime);

        // Only the older query is limited by count, so only it decides reachedEnd.
        checkEnd(olderConversationList, count);

        int mergeCount = CollectionUtils2.size(olderConversationList)
                + CollectionUtils2.size(newerConversationList);
        List<KwaiConversation> merged = new ArrayList<>(mergeCount);
        // Newer items go first and older second; since addConversations puts in order, a key
        // present in both lists ends up holding the older list's instance.
        if (!CollectionUtils2.isEmpty((Collection) newerConversationList)) {
            merged.addAll(newerConversationList);
        }
        if (!CollectionUtils2.isEmpty((Collection) olderConversationList)) {
            merged.addAll(olderConversationList);
        }

        if (!CollectionUtils2.isEmpty((Collection) merged)) {
            addConversations(merged);
            resortConversations();
        }

        return olderConversationList == null ? Collections.emptyList(): olderConversationList;
    }

    /**
     * Example: count 20 with 12 results sets reachedEnd; 20 or more leaves it unchanged. This
     * never sets the flag back to false.
     */
    public final void checkEnd(List<KwaiConversation> conversations, int count) {
        if (CollectionUtils2.size(conversations) < count) {
            reachedEnd = true;
        }
    }

    //存储总是强制性更新会话
    public final synchronized void addConversations(List<KwaiConversation> conversations) {
        // The filter is fetched again for each conversation; a null filter accepts all. Nulls,
        // rejected conversations and target type 8 outside the ImClient set are logged and
        // skipped. Accepted ones overwrite any entry with the same key.
        for (KwaiConversation conversation : conversations) {
            ConversationFilter filter = filterSupplier.get();
            if (conversation != null && (filter == null || filter.accept(conversation))) {
                if (8 == conversation.getTargetType()) {
                    if (!ImClient.getDefault().isInSet(conversation.getTarget())) {
                        MyLog.w("ConversationResoureManager", "add conversation:" + conversation + "is not supported by:" + filter);
                        continue;
                    }
                }
                String key = ResultCodes.buildKey(conversation.getTarget(), conversation.getTargetType());
                conversationMap.put(key, conversation);
            } else {
                MyLog.w("ConversationResoureManager", "add conversation:" + conversation + "is not supported by:" + filter);
            }
        }
    }

    /**
     * Orders by higher priority first, then by newer updated time. Example: priorities 2 and 5
     * give 5 - 2 = 3 > 0, so b sorts first; with equal priority and times 100 and 200, b again
     * sorts first. Times are compared, not subtracted and cast, so large long gaps keep the right
     * sign.
     */
    public final int compareConversations(KwaiConversation a, KwaiConversation b) {
        //priority
        if (a.getPriority() != b.getPriority()) {
            return b.getPriority() - a.getPriority();
        }
        if (b.getUpdatedTime() != a.getUpdatedTime()) {
            return b.getUpdatedTime() - a.getUpdatedTime() > 0 ? 1 : -1;
        }
        return 0;
    }

    /**
     * Change type 2 adds and type 3 removes; any other type only resorts. For removals the result
     * is the list of removed cached instances, otherwise the input list.
     */
    public List<KwaiConversation> applyChange(int changeType, List<KwaiConversation> changeList) {
        List<KwaiConversation> modifyList = changeList;
        if (changeType == 2) {
            addConversations(changeList);
        } else if (changeType == 3) {
            modifyList = removeConversations(changeList);
        }

        //重新排序
        resortConversations();
        return modifyList;
    }

    /**
     * dbLoaded, the filter and the updated-time bounds keep their values.
     */
    public synchronized void clear() {
        conversationMap.clear();
        sortedList.clear();
        reachedEnd = false;
    }
}
