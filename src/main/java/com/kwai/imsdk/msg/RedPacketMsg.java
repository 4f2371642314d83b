/*
 * Carries a RedPacketProto payload. The sending constructor fills the proto from its arguments,
 * serializes it into the content bytes and sets message type 203. handleContent parses content
 * bytes back into mRedPacket, and getRedPacket returns that field as is.
 */
package com.kwai.imsdk.msg;

import com.google.protobuf.nano.MessageNano;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import lib.protocol.im.message.RedPacketProto;
import app.chat.core.client.data.MessageData;

public class RedPacketMsg extends KwaiMsg {

    public RedPacketProto mRedPacket;

    public RedPacketMsg(int targetType, String target, String redPacketId, @NonNull String prepareId, int source, byte[] wishWords) {
        super(targetType, target);
        mRedPacket = new RedPacketProto();
        mRedPacket.redPacketId = redPacketId;
        mRedPacket.source = source;
        mRedPacket.wishWords = wishWords;
        // prepareId is text but the proto field is a long. It is parsed only when non-empty. Text
        // that does not parse, such as "abc", leaves the proto's prepareId at its default.
        if (!TextUtils.isEmpty(prepareId)) {
            try {
                mRedPacket.prepareId = Long.valueOf(prepareId);
            } catch (Exception e) {
            }
        }
        // Serialized after all fields are set, so the content bytes hold the finished proto.
        // Changes made to mRedPacket afterwards do not reach them.
        setContentBytes(MessageNano.toByteArray(mRedPacket));
        setMsgType(203);
    }

    public RedPacketMsg(MessageData messageData) {
        super(messageData);
    }

    @Override
    public void handleContent(byte[] contentBytes) {
        try {
            // If parsing fails, the stack trace is printed and mRedPacket keeps its previous
            // value, which may be null.
            mRedPacket = RedPacketProto.parseFrom(contentBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return "imsdk_red_packet_msg";
    }

    public RedPacketProto getRedPacket() {
        return mRedPacket;
    }
}
