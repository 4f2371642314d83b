/*
 * A plain mutable holder with no logic: each field has a bare getter and setter, nothing is
 * checked, derived or synchronized, so a row filled in code and one read from the store look the
 * same. Fields never set keep Java's defaults: null for strings and arrays, 0 for numbers, false
 * for receiptRequired.
 */
package app.chat.core.client.data;

/**
 * One message as the IM store keeps it (a row of the message table): whose conversation, sender,
 * type, sequence numbers, states and content bytes. A KwaiMsg and its subclasses are built from it.
 */
public class MessageData {
    /**
     * Null until set; the conversation is named only by subBiz, target and targetType together,
     * and none of them is checked here.
     */
    private String subBiz;
    private String target;
    private int targetType;
    private String sender;
    private String realFrom;
    private int msgType;
    /**
     * Stays 0 until set; seq and clientSeq are separate fields, and setting one never touches the
     * other.
     */
    private long seq;
    private long clientSeq;
    /**
     * This class keeps no ordering or uniqueness between rows for localSortSeq or localMsgId.
     */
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
    /**
     * The three byte arrays are held by reference: the setters keep the caller's array and the
     * getters hand back that same object, so writing into a returned array changes this row's
     * content.
     */
    private byte[] contentBytes;
    private byte[] extra;
    private byte[] localExtra;
    private boolean receiptRequired;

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
        return realFrom;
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

    public int getMessageState() {
        return messageState;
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

    /**
     * Null when no content was set, so a caller that parses it has to check first.
     */
    public byte[] getContentBytes() {
        return contentBytes;
    }

    /**
     * Passing null clears the content; no copy is made, so later writes to the passed array show
     * through.
     */
    public void setContentBytes(byte[] contentBytes) {
        this.contentBytes = contentBytes;
    }

    /**
     * Same reference rule as the content bytes; extra and localExtra are separate arrays and each
     * may be null.
     */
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

    public boolean isReceiptRequired() {
        return receiptRequired;
    }

    public void setReceiptRequired(boolean receiptRequired) {
        this.receiptRequired = receiptRequired;
    }
}
