/*
 * Copies the planes of a YUV_420_888 Image into pooled FrameBuffers as one contiguous buffer.
 * readFrame creates the pool on first use and replaces it when an acquired buffer's remaining size
 * does not match the frame. It then calls copyPlanes, which picks a chroma layout, copies Y
 * followed by chroma, and closes the Image. width and pixelLayout keep the values of the last
 * copied frame for the getters.
 */
package app.camera.control;

import android.annotation.TargetApi;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Build;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.utils.ByteBufferUtils;
import com.kwai.camerasdk.videoCapture.FrameBuffer;
import app.camera.sdk.util.FrameSize;
import app.camera.sdk.util.ObjectPool;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class YuvFrameBufferReader {
    /**
     * Width of the last frame copied; it is 0 until the first copyPlanes call.
     */
    public int width = 0;
    public ObjectPool<FrameBuffer> framePool;
    /**
     * Chroma layout of the last frame: 0 means planar U then V, 1 means interleaved chroma taken
     * from plane 1, and 2 means interleaved chroma taken from plane 2.
     */
    public int pixelLayout = 0;

    public FrameBuffer readFrame(Image image, FrameSize frameSize) {
        if (framePool == null) {
            allocateFramePool(frameSize.getWidth(), frameSize.getHeight());
        }

        FrameBuffer frameBuffer = framePool.acquire();
        // The expected size is width*height*12/8 bytes, since YUV_420_888 reports 12 bits per
        // pixel; for 1280x720 that is 1,382,400. A mismatch, such as after a frame size change,
        // rebuilds the pool.
        if (frameBuffer.byteBuffer.remaining() != frameSize.getWidth() * frameSize.getHeight() * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8) {
            Log.w("YUVFrameBufferReader", "frame buffer size is not equal to rowStride * height!!! Try to recreate frameBufferPool");
            allocateFramePool(frameSize.getWidth(), frameSize.getHeight());
            frameBuffer = framePool.acquire();
        }
        copyPlanes(image, frameSize, frameBuffer);

        return frameBuffer;
    }

    public int getWidth() {
        return width;
    }

    public int getPixelLayout() {
        return pixelLayout;
    }

    public void copyPlanes(Image image, FrameSize frameSize, FrameBuffer frameBuffer) {
        Image.Plane Y = image.getPlanes()[0];
        Image.Plane U = image.getPlanes()[1];
        Image.Plane V;

        // The Y row stride decides the copy path. When it equals the width, rows are packed and
        // whole buffers are copied at once; otherwise rows are copied one by one.
        int stride = Y.getRowStride();
        // Plane 2 is tested first, so if both chroma planes have a pixel stride of 2, plane 2 is
        // the one copied and the layout is 2.
        if (image.getPlanes()[2].getPixelStride() == 2) {
            V = image.getPlanes()[2];
            // interleaved chroma, copied starting from the V plane
            this.pixelLayout = 2;
            if (frameSize.getWidth() == stride) {
                ByteBufferUtils.copy(frameBuffer.byteBuffer, Y.getBuffer());
                ByteBufferUtils.copy(frameBuffer.byteBuffer, V.getBuffer());
            } else {
                ByteBufferUtils.copyWithStride(frameBuffer.byteBuffer, frameSize.getWidth(), Y.getBuffer(), stride, frameSize.getHeight());
                // Interleaved chroma rows are width bytes over height/2 rows; for 1280x720 with a
                // row stride of 1344, that is 360 rows of 1280 bytes.
                ByteBufferUtils.copyWithStride(frameBuffer.byteBuffer, frameSize.getWidth(), V.getBuffer(), stride, frameSize.getHeight() / 2);
            }

        } else if (image.getPlanes()[1].getPixelStride() == 2) {
            V = image.getPlanes()[1];
            // interleaved chroma, copied starting from the U plane
            this.pixelLayout = 1;
            if (frameSize.getWidth() == stride) {
                ByteBufferUtils.copy(frameBuffer.byteBuffer, Y.getBuffer());
                ByteBufferUtils.copy(frameBuffer.byteBuffer, V.getBuffer());
            } else {
                ByteBufferUtils.copyWithStride(frameBuffer.byteBuffer, frameSize.getWidth(), Y.getBuffer(), stride, frameSize.getHeight());
                ByteBufferUtils.copyWithStride(frameBuffer.byteBuffer, frameSize.getWidth(), V.getBuffer(), stride, frameSize.getHeight() / 2);
            }
        } else {
            V = image.getPlanes()[2];
            // planar chroma: Y, then U, then V
            this.pixelLayout = 0;
            if (frameSize.getWidth() == stride) {
                ByteBufferUtils.copy(frameBuffer.byteBuffer, Y.getBuffer());
                ByteBufferUtils.copy(frameBuffer.byteBuffer, U.getBuffer());
                ByteBufferUtils.copy(frameBuffer.byteBuffer, V.getBuffer());
            } else {
                ByteBufferUtils.copyWithStride(frameBuffer.byteBuffer, frameSize.getWidth(), Y.getBuffer(), stride, frameSize.getHeight());
                // Planar chroma rows are width/2 bytes, read with each plane's own row stride;
                // 1280x720 gives 360 rows of 640 bytes per plane.
                ByteBufferUtils.copyWithStride(frameBuffer.byteBuffer, frameSize.getWidth() / 2, U.getBuffer(), U.getRowStride(), frameSize.getHeight() / 2);
                ByteBufferUtils.copyWithStride(frameBuffer.byteBuffer, frameSize.getWidth() / 2, V.getBuffer(), V.getRowStride(), frameSize.getHeight() / 2);
            }
        }
        width = frameSize.getWidth();

        // The Image is closed here, so callers must not use it after readFrame returns.
        image.close();
    }

    public final void allocateFramePool(int width, int height) {
        // Each pooled buffer is sized for one frame at these dimensions; the previous pool is
        // replaced, not resized.
        FrameBufferFactory frameBufferFactory = new FrameBufferFactory(ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) * width * height / 8);
        framePool = new ObjectPool<>(frameBufferFactory);
    }
}
