/*
 * Pooled wrapper around a ByteBuffer that holds frame pixels. The capacity constructor allocates
 * direct memory, the other constructor wraps a given buffer, and reset rewinds it for reuse.
 */
package com.kwai.camerasdk.videoCapture;

import androidx.annotation.Keep;

import app.camera.sdk.util.ObjectPool;

import java.nio.ByteBuffer;

@Keep
public class FrameBuffer extends ObjectPool.PooledObject {

    public ByteBuffer byteBuffer;

    public FrameBuffer(int capacity) {
        byteBuffer = ByteBuffer.allocateDirect(capacity);
        if(byteBuffer == null) {
            byteBuffer = ByteBuffer.allocate(capacity);
        }
    }

    /**
     * Direct buffers are copied from 0 to the limit and then rewound. Heap buffers return the
     * backing array itself, ignoring position and limit.
     */
    public byte[] getByteArray() {
        byte[] array;
        if(byteBuffer.isDirect()) {
            byteBuffer.position(0);
            array = new byte[byteBuffer.remaining()];
            byteBuffer.get(array);
            byteBuffer.position(0);
        }
        else {
            array = byteBuffer.array();
        }

        return array;
    }

    public boolean isDirect() {
        return this.byteBuffer.isDirect();
    }

    public FrameBuffer put(byte[] src) {
        byteBuffer.put(src);
        return this;
    }

    @Override
    public void reset() {
        byteBuffer.position(0);
    }

    public FrameBuffer(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }
}
