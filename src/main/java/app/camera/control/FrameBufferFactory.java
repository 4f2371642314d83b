/*
 * Object-pool factory that creates each FrameBuffer with whatever value the size field holds at
 * creation time.
 */
package app.camera.control;

import app.camera.sdk.util.ObjectPool;

import com.kwai.camerasdk.videoCapture.FrameBuffer;

public class FrameBufferFactory implements ObjectPool.ObjectFactory<FrameBuffer> {

    public int size;

    public FrameBufferFactory(int size) {
        this.size = size;
    }

    @Override
    public FrameBuffer create() {
        return new FrameBuffer(this.size);
    }
}
