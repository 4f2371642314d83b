/*
 * Carries an opaque string payload in a CustomContent protobuf: the sending constructor serialises
 * it into the content bytes and handleContent parses it back. mCustomContent and mSubType are
 * plain values set and read by callers and are not part of the serialised content.
 */
package com.kwai.imsdk.msg;

import com.google.protobuf.nano.MessageNano;

import app.chat.core.ImClient;
import app.chat.core.client.data.MessageData;
import app.proto.message.content.CustomContent;

@Deprecated
public class CustomMsg extends KwaiMsg {
    public CustomContent mCustom;
    public Object mCustomContent;
    public int mSubType;

    public CustomMsg(int subBiz, String target, String payload) {
        super(subBiz, target);
        setMsgType(2);
        this.mCustom = new CustomContent();
        this.mCustom.payload = payload;
        setContentBytes(MessageNano.toByteArray(this.mCustom));
    }

    @Override
    public String getName() {
        return "imsdk_custom_msg";
    }

    @Deprecated
    public Object getCustomContent() {
        return this.mCustomContent;
    }

    public String getPayload() {
        // Returns an empty string when no content has been set or parsed.
        return this.mCustom != null ? this.mCustom.payload : "";
    }

    @Deprecated
    public int getSubType() {
        return this.mSubType;
    }

    @Override
    public String getSummary() {
        // The summary comes from the client registered for this message's subBiz, not from the
        // payload.
        return ImClient.findClient(getSubBiz()).getMessageKey(this);
    }

    @Override
    public void handleContent(byte[] contentBytes) {
        try {
            // A parse failure is printed and leaves the previous mCustom in place.
            this.mCustom = CustomContent.parseFrom(contentBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCustomContent(Object customContent) {
        this.mCustomContent = customContent;
    }

    public void setSubType(int subType) {
        this.mSubType = subType;
    }

    public CustomMsg(MessageData data) {
        super(data);
    }
}
