// Stand-in for the camera SDK's JPEG decoder (com.kwai.camerasdk.utils.JpegDecoder): decodes a captured JPEG
// into a bitmap frame with Android's BitmapFactory instead of the SDK's native decoder.
package com.kwai.camerasdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.kwai.camerasdk.models.Transform;
import com.kwai.camerasdk.video.VideoFrame;

import java.nio.ByteBuffer;

public class JpegDecoder {
    private final byte[] data;
    private Bitmap bitmap;

    public JpegDecoder(byte[] data) {
        this.data = data;
    }

    public JpegDecoder(ByteBuffer buffer) {
        ByteBuffer in = buffer.duplicate();
        data = new byte[in.remaining()];
        in.get(data);
    }

    public byte[] getData() {
        return data;
    }

    /** The picture as a frame stamped with timestamp, turned by rotation degrees and mirrored when asked; null if it does not decode. */
    public VideoFrame decode(long timestamp, int rotation, boolean mirror) {
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return null;
        }
        return VideoFrame.fromBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), timestamp)
                .withTransform(Transform.newBuilder().setRotation(rotation).setMirror(mirror).build());
    }

    public void release() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
