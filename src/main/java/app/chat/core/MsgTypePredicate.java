/*
 * Predicate for ReceiveListener's batch check that passes only messages whose type is exactly 100;
 * it never reads the owner it holds.
 */
package app.chat.core;

import com.kwai.imsdk.msg.KwaiMsg;

import io.reactivex.functions.Predicate;

public class MsgTypePredicate implements Predicate<KwaiMsg> {
    public final ReceiveListener owner;

    public MsgTypePredicate(ReceiveListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean test(KwaiMsg msg) {
        return msg.getMsgType() == 100;
    }
}
