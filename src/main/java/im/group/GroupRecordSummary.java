/*
 * Mutable record of a group's name, remark and integer type, with a group id that can be null.
 */
package im.group;

public class GroupRecordSummary {
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    public int type = 0;
    public Long groupId;

    public String name;
    public String remark; // 备注
    /**
     * Leaves groupId null; the four-argument constructor sets it.
     */
    public GroupRecordSummary(String name, String remark, int type) {
        this.name = name;
        this.remark = remark;
        this.type = type;
    }

    public GroupRecordSummary() {

    }

    public GroupRecordSummary(Long groupId, String name, String remark, int type) {
        this.groupId = groupId;
        this.name = name;
        this.remark = remark;
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
