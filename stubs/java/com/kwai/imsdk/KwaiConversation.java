// Stands in for the IM SDK's conversation model (a chat with one target: a user, a group or a
// channel), with the fields the app's IM code reads and sets.
package com.kwai.imsdk;

import com.kwai.imsdk.msg.KwaiMsg;

public class KwaiConversation implements app.im.ConversationTarget {
    private String subBiz;
    private String target;
    private int targetType;
    private int category;
    private int unreadCount;
    private long updatedTime;
    private int priority;
    private int accountType;
    private boolean mute;
    private boolean markUnread;
    private String draft;
    private final java.util.Map<String, Object> extraInfo = new java.util.concurrent.ConcurrentHashMap<>();
    private KwaiMsg lastMessage;
    private String lastContent;
    private boolean aggregate;
    private int jumpCategory;

    public KwaiConversation() {
    }

    /** A conversation named by target, target type and category. */
    public KwaiConversation(String target, int targetType, int category) {
        this.target = target;
        this.targetType = targetType;
        this.category = category;
    }

    public KwaiConversation(int targetType, String target) {
        this.targetType = targetType;
        this.target = target;
    }

    public String getSubBiz() {
        return subBiz;
    }

    public void setSubBiz(String subBiz) {
        this.subBiz = subBiz;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMarkUnread() {
        return markUnread;
    }

    public void setMarkUnread(boolean markUnread) {
        this.markUnread = markUnread;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    /** Values the app keeps on a conversation by key (e.g. the target's online status). */
    public java.util.Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public Object getExtraInfo(String key) {
        return key == null ? null : extraInfo.get(key);
    }

    public void setExtraInfo(String key, Object value) {
        if (key == null) return;
        if (value == null) {
            extraInfo.remove(key);
        } else {
            extraInfo.put(key, value);
        }
    }

    /** The text shown for the conversation's latest message in the list. */
    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public KwaiMsg getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(KwaiMsg lastMessage) {
        this.lastMessage = lastMessage;
        if (lastMessage != null && lastMessage.getSentTime() > updatedTime) {
            updatedTime = lastMessage.getSentTime();
        }
    }

    /** An aggregate conversation folds the conversations of one category into one list entry. */
    public boolean isAggregate() {
        return aggregate;
    }

    public void setAggregate(boolean aggregate) {
        this.aggregate = aggregate;
    }

    /** The category an aggregate conversation opens (its folded conversations' category). */
    public int getJumpCategory() {
        return jumpCategory;
    }

    public void setJumpCategory(int jumpCategory) {
        this.jumpCategory = jumpCategory;
    }

    /** Same conversation: same target, target type and sub business. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KwaiConversation)) return false;
        KwaiConversation other = (KwaiConversation) o;
        return targetType == other.targetType
                && java.util.Objects.equals(target, other.target)
                && java.util.Objects.equals(subBiz, other.subBiz);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(target, targetType, subBiz);
    }
}
