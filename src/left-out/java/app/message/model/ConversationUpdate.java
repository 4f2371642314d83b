/*
 * Collects the pieces of a conversation update and turns them into ContentValues for a database
 * row. The int and long fields start at a shared sentinel, and toContentValues writes each only
 * once a setter has changed it, so a partial update leaves the other columns alone. Reminders are
 * written only when not null, while receive_status and mark_unread are always written. draft,
 * lastMessage and syncTime are carried for callers but not written by toContentValues.
 */
package app.message.model;

import android.content.ContentValues;

import com.kwai.imsdk.internal.dataobj.KwaiRemindBody;
import com.kwai.imsdk.msg.KwaiMsg;

import app.message.core.SendQueueManager;

import java.util.List;

/**
 * 会话更改列表
 */
public class ConversationUpdate {
    //草稿内容
    public String draft;
    //最新消息
    public KwaiMsg lastMessage;
    //-2147389650 表示未设置, 不写入 ContentValues
    public int unreadCount = -2147389650;
    /**
     * Same sentinel as the int fields, widened to long.
     */
    public long updatedTime = -2147389650L;
    public int priority = -2147389650;
    public int accountType = -2147389650;
    public int mute = -2147389650;

    public List<KwaiRemindBody> reminders;
    public int receiveStatus;
    public long syncTime;
    public boolean markUnread = false;

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * Stores 1 or 0, so any call takes mute off the sentinel and it will be written.
     */
    public void setMute(boolean mute) {
        this.mute = mute ? 1 : 0;
    }

    public void setReminders(List<KwaiRemindBody> reminders) {
        this.reminders = reminders;
    }

    public void setReceiveStatus(int status) {
        this.receiveStatus = status;
    }

    public void setSyncTime(long time) {
        this.syncTime = time;
    }

    /**
     * The 7 is only the initial capacity. Example: after only setUnreadCount(3), the result holds
     * unreadCount 3, receive_status 0 and mark_unread false.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(7);
        if (unreadCount != -2147389650) {
            values.put("unreadCount", unreadCount);
        }

        if (updatedTime != -2147389650L) {
            values.put("updatedTime", updatedTime);
        }

        if (priority != -2147389650) {
            values.put("priority", priority);
        }

        if (accountType != -2147389650) {
            values.put("accountType", accountType);
        }

        // An empty, non-null list is still serialized and written.
        if (reminders != null) {
            values.put("reminder", SendQueueManager.serialize(reminders));
        }
        if (mute != -2147389650) {
            values.put("mute", mute);
        }

        // Written even if never set, so an update always resets these columns to the field values,
        // 0 and false by default.
        values.put("receive_status", receiveStatus);
        values.put("mark_unread", markUnread);
        return values;
    }

    public void setLastMessage(KwaiMsg lastMessage) {
        this.lastMessage = lastMessage;
    }

    public KwaiMsg getLastMessage() {
        return lastMessage;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public int getPriority() {
        return priority;
    }

    public int getMute() {
        return mute;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public void setMarkUnread(boolean markUnread) {
        this.markUnread = markUnread;
    }
}
