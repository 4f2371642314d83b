package conversation.manager;

import app.chat.core.MessageProcessor;
import app.conversation.biz.CleanupManager;
import app.im.internal.conversation.ConversationManager;
import app.message.model.MessagePage;
import app.proto.client.ClientInfoMessage;
import app.proto.message.nano.ForwardItem;
import app.proto.message.nano.PullMessageResponse;
import app.proto.message.nano.PullNewRequest;
import app.proto.message.nano.PullOldRequest;

import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.middleware.bizbase.BizDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts between the server's message protos and KwaiMsg rows: builds the pull requests, reads
 * pull answers into messages (storing them when asked) and makes a KwaiMsg of one ForwardItem.
 * Pull answers carry no sub business, so they are stored in the main business's table.
 */
public class MessageConverter {

    public static PullNewRequest buildPullNewRequest(long minSeq, int count, String target, int targetType) {
        PullNewRequest request = new PullNewRequest();
        request.minSeq = minSeq;
        request.count = count;
        request.target = target == null ? "" : target;
        return request;
    }

    public static PullOldRequest buildPullOldRequest(long minSeq, long maxSeq, int count, String target, int targetType) {
        PullOldRequest request = new PullOldRequest();
        request.minSeq = minSeq;
        request.maxSeq = maxSeq;
        request.count = count;
        request.target = target == null ? "" : target;
        return request;
    }

    public static String userIdOf(ClientInfoMessage user) {
        return user == null ? null : String.valueOf(user.uid);
    }

    /** A KwaiMsg of one message the server sent, passed through the configured message processor. */
    public static KwaiMsg createMessage(String subBiz, ForwardItem item, String target, int targetType) {
        KwaiMsg message = new KwaiMsg(targetType, target);
        message.setSubBiz(subBiz);
        message.setSeq(item.seq);
        message.setClientSeq(item.clientSeq);
        message.setSentTime(item.sentTime);
        message.setMsgType(item.msgType);
        message.setSender(userIdOf(item.fromUser));
        message.setRealFrom(userIdOf(item.realFrom));
        message.setText(item.text);
        message.setContentBytes(item.content);
        message.setExtra(item.extra);
        message.setReceiptRequired(item.receiptRequired);
        message.setAccountType(item.accountType);
        message.setPriority(item.priority);
        message.setCategoryId(item.categoryId);
        // a message that came from the server has been sent
        message.setOutboundStatus(1);
        if (item.content != null) {
            message.handleContent(item.content);
        }
        MessageProcessor processor = ConversationManager.messageProcessor;
        if (processor != null) {
            KwaiMsg processed = processor.process(message);
            if (processed != null) {
                message = processed;
            }
        }
        return message;
    }

    public static KwaiMsg createForwardMessage(String subBiz, ForwardItem item, String target, int targetType) {
        return createMessage(subBiz, item, target, targetType);
    }

    /** Read when its seq is at or below the conversation's read seq. */
    public static void applyReadSeq(long readSeq, KwaiMsg message) {
        message.setReadStatus(message.getSeq() <= readSeq ? 1 : 0);
    }

    /** The answer's messages, or null when the pull failed or the answer can't be read. */
    public static PullMessageResponse readResponse(PacketData response) {
        if (response == null || response.getErrorCode() != 0 || response.getData() == null) {
            return null;
        }
        try {
            return PullMessageResponse.parseFrom(response.getData());
        } catch (Exception e) {
            return null;
        }
    }

    public static List<KwaiMsg> toMessages(PullMessageResponse result, String target, int targetType, boolean save) {
        List<KwaiMsg> messages = new ArrayList<>(result.items.length);
        for (ForwardItem item : result.items) {
            if (item != null) {
                messages.add(createMessage(BizDispatcher.MAIN_BIZ, item, target, targetType));
            }
        }
        if (save && !messages.isEmpty()) {
            CleanupManager.forSubBiz(BizDispatcher.MAIN_BIZ).saveAll(messages);
        }
        return messages;
    }

    public static List<KwaiMsg> parseMessages(PacketData response, String target, int targetType, boolean save) {
        PullMessageResponse result = readResponse(response);
        return result == null ? null : toMessages(result, target, targetType, save);
    }

    public static List<KwaiMsg> parsePullMessages(PacketData response, String target, int targetType, boolean save) {
        return parseMessages(response, target, targetType, save);
    }

    /** Total -1 when the pull failed, 1 when the server holds more, else 0. */
    public static MessagePage parseMessagePage(PacketData response, String target, int targetType, boolean save) {
        PullMessageResponse result = readResponse(response);
        if (result == null) {
            return new MessagePage(-1, Collections.<KwaiMsg>emptyList());
        }
        return new MessagePage(result.hasMore ? 1 : 0, toMessages(result, target, targetType, save));
    }

    public static List<KwaiMsg> saveResponse(PacketData response, String target, int targetType, boolean save) {
        return parseMessages(response, target, targetType, save);
    }
}
