/*
 * Carries the outcome of a sync call: a code, message, payload bytes and an optional Cursor2. The
 * constructor that takes an SDK error copies its code and msg and leaves cursor null; the other
 * sets all four fields. All fields are final.
 */
package app.message.model;

import com.kwai.imsdk.internal.client.MessageSDKErrorCode;

public class SyncResult {

    public final byte[] payload;
    public final int code;
    public final String message;
    public final Cursor2 cursor;

    public SyncResult(MessageSDKErrorCode.ERROR error, byte[] payload) {
        this.code = error.code;
        this.message = error.msg;
        this.payload = payload;
        this.cursor = null;
    }

    public SyncResult(int errorCode, String message, byte[] payload, Cursor2 cursor) {
        this.cursor = cursor;
        this.payload = payload;
        this.message = message;
        this.code = errorCode;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public Cursor2 getCursor() {
        return cursor;
    }

    /**
     * Cursor position data. The constructor takes (fSeq, lSeq, version, flags, index, size), an
     * order unlike the field declarations.
     */
    public static class Cursor2 {
        public final int flags;
        public final long firstSeq;
        public final long lastSeq;
        public final long version;
        public final int index;
        public final int size;

        public Cursor2(long fSeq, long lSeq, long version, int flags, int index, int size) {
            this.firstSeq = fSeq;
            this.lastSeq = lSeq;
            this.version = version;
            this.flags = flags;
            this.index = index;
            this.size = size;
        }
    }
}
