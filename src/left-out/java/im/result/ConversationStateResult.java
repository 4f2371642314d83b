/*
 * Result that returns a map of ConversationUpdate values keyed by integer/string pairs, with a
 * dirty flag and a count. The constructor stores the map as given, and the getters return that
 * same reference.
 */
package im.result;

import android.util.Pair;

import app.message.model.ConversationUpdate;

import java.util.HashMap;

public class ConversationStateResult extends ResultBase {
    /**
     * android.util.Pair compares both members with equals, so two keys built from equal values
     * find the same entry.
     */
    public HashMap<
            android.util.Pair<Integer,
                    String>,
            ConversationUpdate
            > entries = null;
    public boolean dirty;
    public int count;

    public ConversationStateResult(HashMap<android.util.Pair<Integer, String>,
            ConversationUpdate> entries, boolean dirty, int count) {
        this.entries = entries;
        this.dirty = dirty;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public HashMap<Pair<Integer, String>, ConversationUpdate> getEntries() {
        return entries;
    }

    public boolean isDirty() {
        return dirty;
    }
}
