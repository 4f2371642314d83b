/*
 * Message query result tagged with an int type. The message list, an index map keyed by
 * integer/string pairs and a key set all start null and are filled through setters.
 */
package im.result;

import android.util.Pair;

import com.kwai.imsdk.msg.KwaiMsg;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MessageListResult extends ResultBase {
    public int type;

    public List<KwaiMsg> messages = null;
    public HashMap<
            android.util.Pair<Integer,
                    String>,
            Integer
            > indexes = null;
    /**
     * Pairs compare by both members, so each distinct integer/string combination appears once in
     * the set.
     */
    public HashSet<android.util.Pair<Integer, String>> keys = null;

    public MessageListResult(int type) {
        this.type = type;
    }

    public void setIndexes(HashMap<android.util.Pair<Integer, String>, Integer> indexes) {
        this.indexes = indexes;
    }

    public List<KwaiMsg> getMessages() {
        return messages;
    }

    public HashSet<android.util.Pair<Integer, String>> getKeys() {
        return keys;
    }

    public int getType() {
        return type;
    }

    public HashMap<Pair<Integer, String>, Integer> getIndexes() {
        return indexes;
    }

    /**
     * Compares the stored type with 3, so only a result built with type 3 answers true.
     */
    public boolean isTypeThree() {
        return 3 == type;
    }

    public void setKeys(HashSet<android.util.Pair<Integer, String>> keys) {
        this.keys = keys;
    }

    public void setMessages(List<KwaiMsg> messages) {
        this.messages = messages;
    }
}
