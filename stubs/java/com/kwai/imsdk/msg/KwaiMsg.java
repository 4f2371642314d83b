// Stands in for the IM SDK's message model (one message of a conversation: who sent it to which
// target, its type, sequence numbers, state and content bytes), with the members the app's IM
// code reads and sets. Subclasses (text, custom, image ...) fill in the content.
package com.kwai.imsdk.msg;

import java.util.concurrent.atomic.AtomicLong;

public class KwaiMsg implements Cloneable {
    private static final AtomicLong CLIENT_SEQ = new AtomicLong(System.currentTimeMillis());

    private String subBiz;
    private String target;
    private int targetType;
    private String sender;
    private String realFrom;
    private int msgType;
    private long seq;
    private long clientSeq;
    private long localSortSeq;
    private long localMsgId;
    private long sentTime;
    private int messageState;
    private int outboundStatus;
    private int receiptStatus;
    private int priority;
    private int accountType;
    private int category;
    private String text;
    private byte[] contentBytes;
    private byte[] extra;
    private byte[] localExtra;
    private boolean receiptRequired;
    private Long id;
    private int readStatus;
    private String unknownTips;
    private app.message.model.SeqRange placeHolder;
    private int impactUnread;
    private com.kwai.imsdk.internal.dataobj.KwaiReminder reminders;
    private int notCreateSession;
    /** Whether the chat shows the send time above this message (the app's chat page sets it). */
    private boolean showTime;
    /** Whether the chat shows the new-messages bubble at this message (ShowTimeHelper sets it). */
    private boolean showNemMessage;
    private boolean forward;
    private String attachmentFilePath;
    private long createTime;
    private im.group.GroupRecord receiptRecord;

    public KwaiMsg() {
    }

    /** A message that has its local row id already (e.g. a forwarded copy). */
    public KwaiMsg(Long id) {
        this.id = id;
    }

    /** A message read back from the kwai_message table: every column, in column order. */
    public KwaiMsg(Long id, String subBiz, String target, int targetType, String sender, long seq, long clientSeq,
            long sentTime, int msgType, int readStatus, int outboundStatus, String text, String unknownTips,
            app.message.model.SeqRange placeHolder, byte[] contentBytes, int impactUnread, int priority,
            int categoryId, int accountType, long localSortSeq, com.kwai.imsdk.internal.dataobj.KwaiReminder reminders,
            byte[] extra, byte[] localExtra, int receiptRequired, int notCreateSession, boolean forward,
            String attachmentFilePath, long createTime, String realFrom) {
        this.id = id;
        this.subBiz = subBiz;
        this.target = target;
        this.targetType = targetType;
        this.sender = sender;
        this.seq = seq;
        this.clientSeq = clientSeq;
        this.sentTime = sentTime;
        this.msgType = msgType;
        this.readStatus = readStatus;
        this.outboundStatus = outboundStatus;
        this.text = text;
        this.unknownTips = unknownTips;
        this.placeHolder = placeHolder;
        this.contentBytes = contentBytes;
        this.impactUnread = impactUnread;
        this.priority = priority;
        this.category = categoryId;
        this.accountType = accountType;
        this.localSortSeq = localSortSeq;
        this.reminders = reminders;
        this.extra = extra;
        this.localExtra = localExtra;
        this.receiptRequired = receiptRequired != 0;
        this.notCreateSession = notCreateSession;
        this.forward = forward;
        this.attachmentFilePath = attachmentFilePath;
        this.createTime = createTime;
        this.realFrom = realFrom;
        if (contentBytes != null) {
            handleContent(contentBytes);
        }
    }

    /** A new message of the signed-in user to a target (a received one gets its sender set after). */
    public KwaiMsg(int targetType, String target) {
        this.targetType = targetType;
        this.target = target;
        this.sender = com.kwai.chat.sdk.signal.KwaiSignalManager.getInstance().getClientUserInfo().getUserId();
        this.clientSeq = CLIENT_SEQ.incrementAndGet();
        this.sentTime = System.currentTimeMillis();
    }

    /** A message read back from the store: every field as the record holds it. */
    public KwaiMsg(app.chat.core.client.data.MessageData data) {
        this.subBiz = data.getSubBiz();
        this.target = data.getTarget();
        this.targetType = data.getTargetType();
        this.sender = data.getSender();
        this.realFrom = data.getRealFrom();
        this.msgType = data.getMsgType();
        this.seq = data.getSeq();
        this.clientSeq = data.getClientSeq();
        this.localSortSeq = data.getLocalSortSeq();
        this.localMsgId = data.getLocalMsgId();
        this.sentTime = data.getSentTime();
        this.messageState = data.getMessageState();
        this.outboundStatus = data.getOutboundStatus();
        this.receiptStatus = data.getReceiptStatus();
        this.priority = data.getPriority();
        this.accountType = data.getAccountType();
        this.category = data.getCategory();
        this.text = data.getText();
        this.contentBytes = data.getContentBytes();
        this.extra = data.getExtra();
        this.localExtra = data.getLocalExtra();
        this.receiptRequired = data.isReceiptRequired();
        if (contentBytes != null) {
            handleContent(contentBytes);
        }
    }

    /** Reads the message's own content out of its content bytes; each kind of message parses its own. */
    public void handleContent(byte[] contentBytes) {
    }

    public String getName() {
        return "imsdk_msg";
    }

    /** A short text to show for the message in a list. */
    public String getSummary() {
        return text == null ? "" : text;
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

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getRealFrom() {
        return realFrom != null ? realFrom : sender;
    }

    public void setRealFrom(String realFrom) {
        this.realFrom = realFrom;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public long getClientSeq() {
        return clientSeq;
    }

    public void setClientSeq(long clientSeq) {
        this.clientSeq = clientSeq;
    }

    public long getLocalSortSeq() {
        return localSortSeq;
    }

    public void setLocalSortSeq(long localSortSeq) {
        this.localSortSeq = localSortSeq;
    }

    /** The row id the local store gave the message (0 until it is stored). */
    public long getLocalMsgId() {
        return localMsgId;
    }

    public void setLocalMsgId(long localMsgId) {
        this.localMsgId = localMsgId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /**
     * The send state, as the SDK works it out: 0 while its client seq is in flight (being sent),
     * 1 once the server took it, 2 when its sending failed (outbound status 2), else 1 (received,
     * or not sent yet).
     */
    public int getMessageState() {
        conversation.manager.ClientSeqTracker tracker = conversation.manager.ClientSeqTracker.instance();
        if (tracker.check(clientSeq)) {
            return 0;
        }
        if (tracker.isSent(clientSeq)) {
            return 1;
        }
        return outboundStatus == 2 ? 2 : 1;
    }

    public void setMessageState(int messageState) {
        this.messageState = messageState;
    }

    public int getOutboundStatus() {
        return outboundStatus;
    }

    public void setOutboundStatus(int outboundStatus) {
        this.outboundStatus = outboundStatus;
    }

    public int getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(int receiptStatus) {
        this.receiptStatus = receiptStatus;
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

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public byte[] getContentBytes() {
        return contentBytes;
    }

    public void setContentBytes(byte[] contentBytes) {
        this.contentBytes = contentBytes;
    }

    public byte[] getExtra() {
        return extra;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    public byte[] getLocalExtra() {
        return localExtra;
    }

    public void setLocalExtra(byte[] localExtra) {
        this.localExtra = localExtra;
    }

    /** Whether the sender asked for a read receipt. */
    public boolean receiptRequired() {
        return receiptRequired;
    }

    public void setReceiptRequired(boolean receiptRequired) {
        this.receiptRequired = receiptRequired;
    }

    /** The receipt flag as the table stores it: 1 asked, 0 not. */
    public int getReceiptRequired() {
        return receiptRequired ? 1 : 0;
    }

    public void setReceiptRequired(int receiptRequired) {
        this.receiptRequired = receiptRequired != 0;
    }

    /** The local row id; null until the message is stored. */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    /** The text shown for a message type this client does not know. */
    public String getUnknownTips() {
        return unknownTips;
    }

    public void setUnknownTips(String unknownTips) {
        this.unknownTips = unknownTips;
    }

    /** For a placeholder message: the seq range of the messages it stands for; else null. */
    public app.message.model.SeqRange getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(app.message.model.SeqRange placeHolder) {
        this.placeHolder = placeHolder;
    }

    /** Whether the message counts toward the conversation's unread count (0 no, 1 yes, -1 replaced). */
    public int getImpactUnread() {
        return impactUnread;
    }

    public void setImpactUnread(int impactUnread) {
        this.impactUnread = impactUnread;
    }

    /** The conversation category the message belongs to (the same value as getCategory). */
    public int getCategoryId() {
        return category;
    }

    public void setCategoryId(int categoryId) {
        this.category = categoryId;
    }

    /** The message's mentions, or null. */
    public com.kwai.imsdk.internal.dataobj.KwaiReminder getReminders() {
        return reminders;
    }

    public com.kwai.imsdk.internal.dataobj.KwaiReminder getReminder() {
        return reminders;
    }

    public void setReminders(com.kwai.imsdk.internal.dataobj.KwaiReminder reminders) {
        this.reminders = reminders;
    }

    /** 1 when sending it must not create the conversation on the server. */
    public int getNotCreateSession() {
        return notCreateSession;
    }

    public void setNotCreateSession(int notCreateSession) {
        this.notCreateSession = notCreateSession;
    }

    /** Whether the message is a forwarded copy. */
    public boolean getForward() {
        return forward;
    }

    public void setForward(boolean forward) {
        this.forward = forward;
    }

    /** The local file a file message sends, until it is uploaded. */
    public String getAttachmentFilePath() {
        return attachmentFilePath;
    }

    public void setAttachmentFilePath(String attachmentFilePath) {
        this.attachmentFilePath = attachmentFilePath;
    }

    /** When the message was made on this device (ms). */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /** The read-receipt record the server gave for this message (how many have read it); null if none. */
    public void setReceiptStatus(im.group.GroupRecord receiptRecord) {
        this.receiptRecord = receiptRecord;
    }

    /** The server seq given to a sent message. */
    public void setSeqId(long seqId) {
        this.seq = seqId;
    }

    /**
     * Fills in what a message made on this device lacks before it is first stored: the sub-biz it
     * is stored under, and the time it was made.
     */
    public void beforeInsert(String subBiz) {
        if (this.subBiz == null) {
            this.subBiz = subBiz;
        }
        if (this.createTime <= 0) {
            this.createTime = System.currentTimeMillis();
        }
    }

    /** A field-by-field copy (the byte arrays are shared). */
    @Override
    public KwaiMsg clone() {
        try {
            return (KwaiMsg) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setShowNemMessage(boolean showNemMessage) {
        this.showNemMessage = showNemMessage;
    }
}
