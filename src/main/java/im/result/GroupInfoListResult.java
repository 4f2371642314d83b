/*
 * Result carrying a final list of GroupRecord, stored as the reference passed to the constructor.
 */
package im.result;

import im.group.GroupRecord;

import java.util.List;

public class GroupInfoListResult extends ResultBase {
    public final List<GroupRecord> groupInfos;

    public GroupInfoListResult(List<GroupRecord> value) {
        groupInfos = value;
    }
}
