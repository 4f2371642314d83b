/*
 * Mutable holder for one group's state: name, member count, timestamps, sequence numbers, an
 * enabled flag and a conversation id that may be null. The public fields can also be reached
 * through getters, setters and two chaining methods.
 */
package im.group;

public class GroupRecord {
    /**
     * Boxed so it can be null; the three-argument and no-argument constructors leave it null.
     */
    public Long conversationId;
    public String name;         // 群名称
    public int count;           // 群人数

    public long createTime;     // 创建时间
    public long updateTime;     // 更新时间
    public long seq;            // 序列号
    public long readSeq;        // 已读序列号
    /**
     * Stays false unless the full constructor or setEnabled sets it.
     */
    public boolean enabled = false;

    /**
     * Leaves conversationId null and updateTime, seq and readSeq at 0.
     */
    public GroupRecord(String name, int count, long createTime) {
        this.name = name;
        this.count = count;
        this.createTime = createTime;
    }

    public GroupRecord(
            Long conversationId,
            String name,
            int count,
            long createTime,
            long updateTime,
            long seq,
            long readSeq,
            boolean enabled
    ) {
        this.conversationId = conversationId;
        this.name = name;
        this.count = count;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.seq = seq;
        this.readSeq = readSeq;
        this.enabled = enabled;
    }

    public Long getConversationId() {
        return conversationId;
    }

    /**
     * Changes this object in place and returns it so calls can chain, e.g.
     * record.withUpdateTime(t).withSeq(s); no copy is made.
     */
    public GroupRecord withUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public GroupRecord withSeq(long seq) {
        this.seq = seq;
        return this;
    }

    public long getReadSeq() {
        return readSeq;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public long getSeq() {
        return seq;
    }

    public void setConversationId(Long conversationId) {
        this.conversationId = conversationId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setReadSeq(long readSeq) {
        this.readSeq = readSeq;
    }

    public long getCreateTime() {
        return createTime;
    }
    /**
     * Every field keeps its default: null id and name, zero numbers and enabled false.
     */
    public GroupRecord() {
    }
    public boolean isEnabled() {
        return enabled;
    }
}
