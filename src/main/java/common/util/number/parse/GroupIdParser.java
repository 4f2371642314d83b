package common.util.number.parse;

import com.google.common.primitives.Ints;

/** Reads a magic face group id, which is sent as text. */
public final class GroupIdParser {

    private GroupIdParser() {
    }

    /** The id as a number; null when the text is no decimal int. */
    public static Integer parse(String groupId) {
        return groupId == null ? null : Ints.tryParse(groupId);
    }
}
