package app.im.internal.event;

import im.result.ResultBase;

/**
 * An event that carries the raw bytes of a pushed packet; its message names the sub-business it is
 * for, as with the other results GroupSignalClient receives.
 */
public class PayloadResult extends ResultBase {

    public byte[] payload;

    public PayloadResult(String subBiz, byte[] payload) {
        this.message = subBiz;
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
