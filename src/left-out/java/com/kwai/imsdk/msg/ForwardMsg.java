/*
 * Bundles selected messages into one forwarded message with a title. The sending constructor turns
 * the list into ForwardItem protobufs, wraps them with the title in a ForwardContent and stores
 * its bytes; handleContent parses the same structure back. getSummary renders the title followed
 * by one sender:content line per item. getName is the fallback whenever no content is held.
 */
package com.kwai.imsdk.msg;

import com.google.protobuf.nano.MessageNano;
import com.velbeno.utility.TextUtils;

import app.chat.core.client.data.MessageData;
import app.message.core.MessageUtils;
import app.proto.message.content.ForwardContent;
import app.proto.message.content.ForwardItem;

import java.util.List;

public class ForwardMsg extends KwaiMsg {
    public ForwardContent mForwardMessageContent;

    public ForwardMsg(int subBiz, String target, String title, List<KwaiMsg> selectedList) {
        super(subBiz, target);
        setMsgType(13);

        mForwardMessageContent = new ForwardContent();
        mForwardMessageContent.items = MessageUtils.toProtoArray(selectedList, true);
        mForwardMessageContent.title = title;

        setContentBytes(MessageNano.toByteArray(mForwardMessageContent));
    }

    public ForwardContent getForwardMessageContent() {
        return mForwardMessageContent;
    }

    @Override
    public String getName() {
        return "imsdk_forward_msg";
    }

    public String getForwardTitle() {
        // Before any content exists, the title falls back to the fixed message name.
        return mForwardMessageContent == null ? getName() : mForwardMessageContent.title;
    }

    @Override
    public String getSummary() {
        if (mForwardMessageContent != null) {
            // The builder starts with the title, and item lines follow it with no separator. For
            // title "T" and items from A with "hi" and B with empty content, the result is
            // "TA:hi\nB:...\n".
            StringBuilder builder = new StringBuilder(TextUtils.emptyIfNull(mForwardMessageContent.title));
            if (mForwardMessageContent.items == null) {
                // With no items, only the title is returned, with null turned into an empty
                // string.
                return TextUtils.emptyIfNull(mForwardMessageContent.title);
            }
            for (ForwardItem item : mForwardMessageContent.items) {
                if (item != null) {
                    builder.append(item.sender.name);
                    builder.append(":");
                    String content = item.content;
                    // Empty content is shown as an ellipsis, so each line still has text after the
                    // colon.
                    if (TextUtils.isEmpty(content)) {
                        content = "...";
                    }
                    builder.append(content);
                    builder.append("\n");
                }
            }

            return builder.toString();
        }

        return getName();
    }

    @Override
    public void handleContent(byte[] contentBytes) {
        try {
            // On failure the exception is printed and the previous content remains.
            mForwardMessageContent = ForwardContent.parseFrom(contentBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setForwardTitle(String newTitle) {
        mForwardMessageContent.title = newTitle;
    }

    public ForwardMsg(MessageData data) {
        super(data);
    }
}
