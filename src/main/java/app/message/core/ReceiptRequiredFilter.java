/*
 * RxJava predicate used by sendReceipts: a message qualifies when its type is outside the info
 * range, its outbound status is not 2 and it requires a receipt.
 */
package app.message.core;

import com.kwai.imsdk.msg.KwaiMsg;

import app.status.codes.ResultCodes;
import io.reactivex.functions.Predicate;

public final class ReceiptRequiredFilter implements Predicate<KwaiMsg> {

    @Override
    public boolean test(KwaiMsg t) {
        return !ResultCodes.isInfoRange(t.getMsgType())
                && t.getOutboundStatus() != 2
                && t.receiptRequired();
    }
}
