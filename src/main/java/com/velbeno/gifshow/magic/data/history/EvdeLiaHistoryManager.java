/*
 * Keeps a newest-first history of used magic faces, stored as JSON in a named preference store,
 * and merges it into the tab list. updateHistory queues updateHistoryReal on TaskExecutor. That
 * method loads the history, refreshes or inserts the item with the current time, caps the list,
 * sorts it and writes it back. mergeLocalEvdeLiaData stores the tab list and fills the recent tab
 * from loadSupportRecentEvdeLia, which matches history entries against the other tabs. The static
 * mRecentEvdeLiaList is a cache: once it is non-empty, loadHistory returns it without reading the
 * preferences, and destroy empties it.
 */
package com.velbeno.gifshow.magic.data.history;

import android.text.TextUtils;

import com.google.common.collect.Maps;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.persistent.Preferences;

import app.thread.TaskExecutor;
import common.utility.app.context.AppContextHolder;
import app.gson.config.GsonHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EvdeLiaHistoryManager {
    public static final int MAX_SAVE_HISTORY_COUNT = 100;
    public static final String TAG = EvdeLiaHistoryManager.class.getName();
    public static final String MY_MAGIC_FACE_KEY = "my_magic_face_key";
    public static final String PREFERENCE_MAGIC_FACE_HISTORY = "magic_face_history";
    /**
     * Single shared instance; its preference handle is opened lazily and reset by destroy.
     */
    public static final EvdeLiaHistoryManager sEvdeLiaHistoryManager = new EvdeLiaHistoryManager();
    public static volatile Preferences sEvdeLiaPreference = null;
    public List<MagicEmoji> mMagicEmojiList;
    public HistoryDataComparator mHistoryDataComparator = new HistoryDataComparator();
    public int mLastTabPosition = -1;
    public String mMineGroupId;
    /**
     * Static cache shared by all callers; after each update it is sorted by use time, newest
     * first.
     */
    public static List<MagicEmoji.EvdeLia> mRecentEvdeLiaList = new ArrayList();

    private static class HistoryDataComparator implements Comparator<MagicEmoji.EvdeLia> {
        public int compare(MagicEmoji.EvdeLia evdeLia, MagicEmoji.EvdeLia evdeLia2) {
            // The arguments are swapped to sort in descending order: use times 2000 and 1000 sort
            // as 2000 first.
            return Long.compare(evdeLia2.mUseTime, evdeLia.mUseTime);
        }
    }

    /**
     * Reopens the preference handle here, so getInstance still works after destroy has nulled it.
     */
    public static EvdeLiaHistoryManager getInstance() {
        if (sEvdeLiaPreference == null) {
            sEvdeLiaPreference = getEvdeLiaPreference();
        }
        return sEvdeLiaHistoryManager;
    }

    public static Preferences getEvdeLiaPreference() {
        if (sEvdeLiaPreference == null) {
            sEvdeLiaPreference = Preferences.obtain(AppContextHolder.get().getAppContext(), PREFERENCE_MAGIC_FACE_HISTORY);
        }
        return sEvdeLiaPreference;
    }

    /**
     * Ignores resource type 2 and records the item returned by getMultiMagic in place of the one
     * passed in. It is synchronized with destroy and with the copy step in
     * loadSupportRecentEvdeLia.
     */
    private synchronized void updateHistoryReal(MagicEmoji.EvdeLia evdeLia) {
        if (evdeLia != null) {
            if (evdeLia.mResourceType != 2) {
                MagicEmoji.EvdeLia multiMagic = EvdeLiaResourceHelper.getMultiMagic(evdeLia);
                mRecentEvdeLiaList = loadHistory(MY_MAGIC_FACE_KEY);
                long jCurrentTimeMillis = System.currentTimeMillis();
                // Finds an existing entry through EvdeLia equality; on a match, only its use time
                // is refreshed.
                int iIndexOf = mRecentEvdeLiaList.indexOf(multiMagic);
                if (iIndexOf != -1) {
                    mRecentEvdeLiaList.get(iIndexOf).mUseTime = jCurrentTimeMillis;
                } else {
                    multiMagic.mUseTime = jCurrentTimeMillis;
                    // The list is sorted newest first, so the last entry is the oldest. Example:
                    // with 100 entries, a new item drops the oldest and the size stays 100.
                    if (mRecentEvdeLiaList.size() >= 100) {
                        mRecentEvdeLiaList.remove(mRecentEvdeLiaList.size() - 1);
                    }
                    mRecentEvdeLiaList.add(multiMagic);
                }
                // Sorting after the update moves a reused item to the front.
                Collections.sort(mRecentEvdeLiaList, this.mHistoryDataComparator);
                getEvdeLiaPreference().edit().putString(MY_MAGIC_FACE_KEY, GsonHolder.GSON.toJson(mRecentEvdeLiaList)).apply();
            }
        }
    }

    /**
     * With the cache cleared, the next loadHistory reads the preferences again.
     */
    public synchronized void destroy() {
        sEvdeLiaPreference = null;
        mRecentEvdeLiaList.clear();
        this.mMagicEmojiList = null;
        this.mLastTabPosition = -1;
    }

    public int getLastTabPosition() {
        return this.mLastTabPosition;
    }

    /**
     * Returns the non-empty cache whatever key is passed. If the stored JSON fails to parse, it
     * logs the error and keeps the current list.
     */
    public List<MagicEmoji.EvdeLia> loadHistory(String str) {
        if (mRecentEvdeLiaList.size() > 0) {
            return mRecentEvdeLiaList;
        }
        String string = getEvdeLiaPreference().getString(str, null);
        if (!TextUtils.isEmpty(string)) {
            try {
                mRecentEvdeLiaList = (List) GsonHolder.GSON.fromJson(string, new com.google.gson.reflect.TypeToken<ArrayList<MagicEmoji.EvdeLia>>() {
                }.getType());
            } catch (Exception e) {
                Log.catchedException(TAG, e);
            }
        }
        return mRecentEvdeLiaList;
    }

    public List<MagicEmoji.EvdeLia> loadSupportRecentEvdeLia() {
        List<MagicEmoji.EvdeLia> listLoadHistory;
        ArrayList arrayList;
        // Copies the history under the lock so that later steps never see a background update half
        // done.
        synchronized (this) {
            listLoadHistory = loadHistory(MY_MAGIC_FACE_KEY);
            arrayList = new ArrayList(listLoadHistory);
        }
        if (CollectionUtils.isEmpty(arrayList)) {
            return new ArrayList();
        }
        ArrayList arrayList2 = new ArrayList();
        // Depends on mMagicEmojiList, which mergeLocalEvdeLiaData sets before calling here.
        for (int i = 0; i < this.mMagicEmojiList.size(); i++) {
            MagicEmoji magicEmoji = this.mMagicEmojiList.get(i);
            // Skips the recent tab itself, so history entries are matched only against the other
            // tabs.
            if (3 != magicEmoji.mTabType) {
                arrayList2.addAll(magicEmoji.mMagicFaces);
            }
        }
        // Keeps the catalog objects that equal a history entry, so the result uses current tab
        // data rather than the stored copies.
        arrayList2.retainAll(arrayList);
        // Indexes the matches by id; when ids repeat, the later item wins.
        Map mapC = Maps.newHashMap();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            MagicEmoji.EvdeLia evdeLia = (MagicEmoji.EvdeLia) it2.next();
            mapC.put(evdeLia.mId, evdeLia);
        }
        ArrayList arrayList3 = new ArrayList();
        // Iterates the history rather than the catalog, which keeps the newest-first order.
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            MagicEmoji.EvdeLia evdeLia2 = (MagicEmoji.EvdeLia) it3.next();
            if (evdeLia2 != null) {
                MagicEmoji.EvdeLia evdeLia3 = (MagicEmoji.EvdeLia) mapC.get(evdeLia2.mId);
                if (evdeLia3 != null) {
                    // Clones before setting the group id, so the item shared with its own tab is
                    // left unchanged.
                    if (!TextUtils.isEmpty(this.mMineGroupId)) {
                        MagicEmoji.EvdeLia evdeLiaClone = evdeLia3.clone();
                        evdeLiaClone.mGroupId = this.mMineGroupId;
                        arrayList3.add(evdeLiaClone);
                    } else {
                        arrayList3.add(evdeLia3);
                    }
                }
            }
        }
        return arrayList3;
    }

    /**
     * Must run before loadSupportRecentEvdeLia, which reads the list stored here.
     */
    public List<MagicEmoji> mergeLocalEvdeLiaData(List<MagicEmoji> list) {
        this.mMagicEmojiList = list;
        ArrayList arrayList = new ArrayList();
        int i = -1;
        for (int i2 = 0; i2 < list.size(); i2++) {
            MagicEmoji magicEmoji = list.get(i2);
            int i3 = magicEmoji.mTabType;
            if (3 == i3) {
                // position the recent tab takes in the filtered result
                i = arrayList.size();
            } else if (i3 == 0 && this.mLastTabPosition == -1) {
                // Records the first tab type 0 index in the filtered result, and only while
                // unset.
                this.mLastTabPosition = arrayList.size();
            }
            int i4 = magicEmoji.mTabType;
            // Tab types 3 and 4 are kept even when they are empty; every other tab needs at least
            // one face.
            if (3 == i4 || 4 == i4 || magicEmoji.mMagicFaces.size() > 0) {
                arrayList.add(magicEmoji);
            }
        }
        // The recent tab is filled after the loop; that tab object is also in the caller's list,
        // so the caller sees the new faces.
        if (i != -1) {
            ((MagicEmoji) arrayList.get(i)).mMagicFaces = loadSupportRecentEvdeLia();
        }
        return arrayList;
    }

    public void saveLastTabPosition(int i) {
        this.mLastTabPosition = i;
    }

    public void setMineGroupId(String str) {
        this.mMineGroupId = str;
    }

    public void updateHistory(final MagicEmoji.EvdeLia evdeLia) {
        // Returns at once; the history is saved later on the executor thread.
        TaskExecutor.execute(() -> updateHistoryReal(evdeLia));
    }
}
