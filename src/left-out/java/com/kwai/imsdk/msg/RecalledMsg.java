/*
 * Wraps a recalled message. handleContent decodes the content bytes into a RecalledMessageProto.
 * getNotice builds a display notice from that proto, and getOriginMsg lazily rebuilds the embedded
 * originMessage as a KwaiMsg.
 */
package com.kwai.imsdk.msg;

import com.kwai.chat.components.mylogger.MyLog;

import androidx.annotation.NonNull;

import lib.protocol.im.message.RecalledMessageProto;
import app.chat.core.ImClient;
import app.chat.core.MessageFactory;
import app.chat.core.client.data.MessageData;
import app.message.model.MultiFormatNotice;
import conversation.manager.MessageConverter;
import app.message.core.MessageUtils;

import java.util.Collections;

public class RecalledMsg extends KwaiMsg {

    public RecalledMessageProto mRecalledMessage;

    public KwaiMsg mOriginMsg;

    public RecalledMsg(int targetType, String target) {
        super(targetType, target);
    }

    public RecalledMsg(MessageData messageData) {
        super(messageData);
    }

    @Override
    public String getName() {
        return "imsdk_recalled_msg";
    }

    @Override
    public void handleContent(byte[] contentBytes) {
        try {
            // If parsing fails, the error is only logged and mRecalledMessage keeps its earlier
            // value, which is null if it was never set. Both getNotice and getOriginMsg check for
            // that null.
            mRecalledMessage = RecalledMessageProto.parseFrom(contentBytes);
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    @NonNull
    public MultiFormatNotice getNotice() {
        if (mRecalledMessage != null) {
            MultiFormatNotice notice = MessageUtils.fromGroupProto(mRecalledMessage.notice);
            if (notice != null) {
                return notice;
            }
        }
        // This is the fallback when no proto was parsed or the conversion gave null: a notice
        // built from null and an empty list.
        return new MultiFormatNotice(null, Collections.EMPTY_LIST);
    }

    @NonNull
    public KwaiMsg getOriginMsg() {
        // The rebuilt message is cached in mOriginMsg, so conversion runs at most once per
        // successful build. It takes this message's target and target type.
        if (mOriginMsg == null && mRecalledMessage != null) {
            mOriginMsg = MessageFactory.create(MessageConverter.convert(null,
                    mRecalledMessage.originMessage, getTarget(), getTargetType()));
            if (mOriginMsg != null) {
                // Copies this message's local sort seq onto the rebuilt message so it sorts at the
                // same place.
                mOriginMsg.setLocalSortSeq(getLocalSortSeq());
            }
        }
        return mOriginMsg;
    }

    @Override
    public String getSummary() {
        // The summary comes from the client looked up by this message's subBiz.
        return ImClient.findClient(getSubBiz()).getMessageKey(this);
    }
}
