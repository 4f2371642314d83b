/*
 * Predicate that keeps a message only when it is non-null and its type is outside the info range.
 */
package app.message.core;

import com.kwai.imsdk.msg.KwaiMsg;

import app.status.codes.ResultCodes;

public final class NonSystemMsgFilter implements CollectionUtils2.Predicate<KwaiMsg> {

    @Override
    public boolean evaluate(KwaiMsg instance) {
        return instance != null && !ResultCodes.isInfoRange(instance.getMsgType());
    }
}
