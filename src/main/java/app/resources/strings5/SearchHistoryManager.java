/*
 * Keeps one search history list per key as a JSON string in the "search_history" preferences,
 * storing the search_aggregate list separately for each signed-in user. getHistory is the one read
 * path: it parses, sorts newest first, trims to the key's limit and writes a trimmed list back.
 * Saving and removing both read through getHistory, change the list and write it whole, and these
 * methods are synchronized on the manager so their changes do not interleave. Saving and clearing
 * also post events on the default EventBus.
 */
package app.resources.strings5;

import android.text.TextUtils;

import common.utility.app.context.AppContextHolder;
import app.gson.config.GsonHolder;
import app.thread.TaskExecutor;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.widget.search.SearchHistoryData;
import com.velbeno.utility.persistent.Preferences;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class SearchHistoryManager {

    public final Preferences preferences = Preferences.obtain(
            AppContextHolder.get().getAppContext(), "search_history");

    private static class HistoryTimeComparator implements Comparator<SearchHistoryData> {
        @Override
        public int compare(SearchHistoryData searchHistoryData, SearchHistoryData o) {
            // Arguments are reversed so later search times sort first: times 200 and 100 come out
            // as 200, 100.
            return Long.compare(o.mSearchTime, searchHistoryData.mSearchTime);
        }
    }

    /**
     * clearHistory posts this with the cleared history key.
     */
    public static class ClearHistoryEvent {
        public final String key;

        public ClearHistoryEvent(String string) {
            this.key = string;
        }
    }

    /**
     * saveKeyword posts this; key gets saveKeyword's first argument and keyword its second.
     */
    public static class SaveHistoryEvent {
        public final String key;
        public final String keyword;

        public SaveHistoryEvent(String key, String keyword) {
            this.key = key;
            this.keyword = keyword;
        }
    }

    synchronized public void removeKeyword(String historyKey, String keyword) {
        // keyword to filter in current set, then rebuild without that...
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<SearchHistoryData> wordList = getHistory(historyKey);

        Iterator<SearchHistoryData> iterator = wordList.iterator();
        while (iterator.hasNext()) {
            // Only the first matching entry is removed before the loop stops; nothing is written
            // when no entry matches.
            if (keyword.equals(iterator.next().mSearchWord)) {
                iterator.remove();
                // The list written back is getHistory's sorted, trimmed list minus the removed
                // entry.
                preferences.edit().putString(
                        getStorageKey(historyKey), GsonHolder.AbTestJsonConverter.toJson(wordList)).apply();
                break;
            }
        }
    }

    public void saveKeyword(final String str, final String key) {
        // The first argument is used as the history key and the second as the keyword, matching
        // saveKeywordInternal's order.
        TaskExecutor.execute(() -> 
            SearchHistoryManager.this.saveKeywordInternal(str, key)
        );
        // Posted right after the save is handed to TaskExecutor, without waiting for it.
        EventBus.getDefault().post(new SaveHistoryEvent(str, key));
    }

    synchronized public List<SearchHistoryData> getHistory(final String historyKey) {
        String value = preferences.getString(getStorageKey(historyKey), null);
        // A missing, null or empty stored value means no history and gives a new empty list.
        if (TextUtils.isEmpty(value)) {
            return new ArrayList<>();
        }

        try {
            List<SearchHistoryData> storedEntries =
                    GsonHolder.AbTestJsonConverter.fromJson(
                            value, new SearchHistoryTypeToken(this).getType());

            int maxLength = getMaxCount(historyKey);
            // Sorting before trimming keeps the newest entries: 52 stored entries under the
            // default limit of 50 keep the 50 latest and drop the two oldest.
            Collections.sort(storedEntries, new HistoryTimeComparator());

            if (storedEntries.size() > maxLength) {
                storedEntries = new ArrayList<>(storedEntries.subList(0, maxLength));
                // The trimmed list is written back, so even a read can change the store.
                preferences.edit().putString(
                        getStorageKey(historyKey), GsonHolder.AbTestJsonConverter.toJson(storedEntries)).apply();
            }
            return storedEntries;
        } catch (Exception ignored) {
            return new ArrayList<>();
        }
    }

    public void clearHistory(final String historyKey) {
        // getHistory treats a null or empty value as no history.
        preferences.edit().putString(getStorageKey(historyKey), null).apply();
        EventBus.getDefault().post(new ClearHistoryEvent(historyKey));
    }

    public final int getMaxCount(String historyKey) {
        // Limits per key: 10 for search_aggregate and live_bgm_anchor_music, 9 for tube, and 50
        // for any other key, null included.
        if ("search_aggregate".equals(historyKey)) {
            return 10;
        }

        if ("live_bgm_anchor_music".equals(historyKey)) {
            return 10;
        }

        if ("tube".equals(historyKey)) {
            return 9;
        }

        return 50;
    }

    public final String getStorageKey(String sourceId) {
        // Only search_aggregate gets the current user's id as a prefix, giving each user a
        // separate list; every other key is shared.
        return TextUtils.equals("search_aggregate", sourceId)
                ? QCurrentUser.me().getId() + sourceId
                : sourceId;
    }

    synchronized public final void saveKeywordInternal(String historyKey, String keyword) {
        // just increase "hits" and keep in set if previously present
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        boolean existing = false;
        // Built up front, but added only if no stored entry has the same word.
        SearchHistoryData entry = new SearchHistoryData();
        entry.mSearchTime = currentTime;
        entry.mSearchWord = keyword;

        List<SearchHistoryData> savedData = getHistory(historyKey);
        // Updating the time makes this entry sort first on the next getHistory.
        for (SearchHistoryData e : savedData) {
            if (keyword.equals(e.mSearchWord)) {
                existing = true;
                e.mSearchTime = currentTime;
                e.mSearchCount += 1;
                break;
            }
        }

        if (savedData.size() > getMaxCount(historyKey)) {
            savedData.remove(savedData.size() - 1);
        }

        if (!existing) {
            // The new entry is appended, and since getHistory sorts newest first it comes out
            // first next time. With a full list of 50, the next read keeps it and drops the
            // oldest.
            savedData.add(entry);
        }

        preferences.edit().putString(getStorageKey(historyKey), GsonHolder.AbTestJsonConverter.toJson(savedData)).apply();
    }

}
