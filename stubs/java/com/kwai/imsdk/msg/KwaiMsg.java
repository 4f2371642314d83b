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

    public KwaiMsg() {
    }

    public KwaiMsg(int targetType, String target) {
        this.targetType = targetType;
        this.target = target;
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

    /** A field-by-field copy (the byte arrays are shared). */
    @Override
    public KwaiMsg clone() {
        try {
            return (KwaiMsg) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
