/*
 * RxJava function that turns a forwarded item into a KwaiMsg addressed to the target id and type
 * fixed at construction.
 */
package msg.signal;

import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.imsdk.msg.KwaiMsg;

import app.proto.message.nano.ForwardItem;
import conversation.manager.MessageConverter;

import io.reactivex.functions.Function;

public class MessageMapper implements Function<ForwardItem, KwaiMsg> {
    public final String targetId;
    public final int targetType;
    public final String clientId;

    public MessageMapper(String clientId, String targetId, int targetType) {
        this.clientId = clientId;
        this.targetId = targetId;
        this.targetType = targetType;
    }

    @Override
    public KwaiMsg apply(ForwardItem forwardMessageInfo) {
        // A null item gives null instead of a message.
        if (forwardMessageInfo == null) {
            return null;
        }
        // The client id is first resolved through BizDispatcher.getStringOrMain.
        return MessageConverter.createForwardMessage(BizDispatcher.getStringOrMain(clientId), forwardMessageInfo,
                targetId, targetType);
    }
}
