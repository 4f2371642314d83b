/*
 * Wraps a formatted notice, text plus NoticeItem segments, in a FormattedNoticeContent. It is
 * serialised into the content bytes on creation and parsed back by handleContent, which the
 * MessageData constructor calls when stored bytes exist. getText and getSummary return the notice
 * text, while getTitle exposes the base class text instead.
 */
package com.kwai.imsdk.msg;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.mylogger.MyLog;

import androidx.annotation.NonNull;

import app.chat.core.client.data.MessageData;
import app.message.model.MultiFormatNotice;
import app.message.core.MessageUtils;
import app.proto.message.common.notice.FormattedNoticeContent;
import app.proto.message.common.notice.NoticeItem;

public class FormattedNoticeMsg extends KwaiMsg {
    public FormattedNoticeContent mNotice;

    public FormattedNoticeMsg(int subBiz, String target, String text, NoticeItem[] items) {
        super(subBiz, target);
        this.mNotice = new FormattedNoticeContent();
        this.mNotice.text = text;
        this.mNotice.segments = items;
        setContentBytes(MessageNano.toByteArray(this.mNotice));
    }

    @NonNull
    public MultiFormatNotice getNotice() {
        // Converts the held protobuf into the MultiFormatNotice model anew on each call.
        return MessageUtils.fromGroupProto(this.mNotice);
    }

    @Override
    public String getSummary() {
        // An empty string stands in when no notice is held.
        return this.mNotice != null ? this.mNotice.text : "";
    }

    @Override
    public String getText() {
        return getSummary();
    }

    public String getTitle() {
        // Bypasses this class's getText override to reach the text kept by the base message.
        return super.getText();
    }

    @Override
    public void handleContent(byte[] contentBytes) {
        try {
            this.mNotice = FormattedNoticeContent.parseFrom(contentBytes);
        } catch (Exception e) {
            // A parse failure is logged and mNotice keeps its previous value.
            MyLog.e(e);
        }
    }

    @Override
    public void setText(String text) {
        if (this.mNotice != null) {
            this.mNotice.text = text;
        }
    }

    public FormattedNoticeMsg(MessageData data) {
        super(data);
        // Only non-null bytes are parsed; without them mNotice stays null and the summary is
        // empty.
        if (data.getContentBytes() != null) {
            handleContent(data.getContentBytes());
        }
    }
}
