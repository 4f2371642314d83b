/*
 * Holds one video frame whose pixels take one of several forms, picked by type: a CPU buffer (YUV
 * or RGBA), an OpenGL texture id or a Bitmap. Per-frame metadata is kept in a protobuf attributes
 * builder. The static factories build each form, and clone dispatches on type to the matching
 * factory. The size methods read the transform in attributes: they take the scaled or raw size,
 * multiply it by the crop fraction, round it up to a multiple of 4, and swap width and height when
 * rotation is 90 or 270.
 */
package com.kwai.camerasdk.video;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.camerasdk.models.FaceData;
import com.kwai.camerasdk.models.Transform;
import com.kwai.camerasdk.models.VideoFrameAttributes;
import com.kwai.camerasdk.videoCapture.FrameBuffer;

import app.media.frame.MediaFrame;

import java.nio.ByteBuffer;

@Keep
public class VideoFrame extends MediaFrame {
    /**
     * None is the default type, and clone returns null for a frame still of this type.
     */
    public static final int None = 0;
    public static final int YUV = 1;
    public static final int TEXTURE = 2;
    public static final int RGBA = 3;
    public static final int BITMAP = 4;

    public int type = None;
    public long nativeContext = 0;
    public int width = 0;
    public int height = 0;
    /**
     * Set from the format argument of fromCpuFrame, where a value equal to RGBA makes the frame
     * RGBA and any other value makes it YUV.
     */
    public int yuv_format = 0;
    public int textureId = 0;  // 包含OpenGL Texture id.
    public boolean isOesTexture = false;
    public VideoFrame originalFrame;  // 原始帧
    public FrameBuffer data; // YUV 或者RGBA 数据帧
    public long timestamp = 0;
    public Bitmap bitmap;

    public Runnable textureNotUsedRunnable;

    public VideoFrameAttributes.Builder attributes = VideoFrameAttributes.newBuilder();

    public boolean isTexture() {
        return this.type == TEXTURE;
    }
    public boolean isYuv() {
        return this.type == YUV;
    }

    /**
     * Keeps the given builder itself, not a copy, so a frame and its clone share one builder and
     * edits through either show up in both.
     */
    public VideoFrame withAttributes(VideoFrameAttributes.Builder providedAttributes) {
        this.attributes = providedAttributes;
        return this;
    }

    /**
     * If parsing fails, the stack trace is printed and the earlier attributes stay in place.
     */
    private VideoFrame withSerializedAttributes(byte[] data)
    {
        try {
            attributes =  VideoFrameAttributes.parseFrom(data).toBuilder();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return this;
    }

    private byte[] getSerializedAttributes()
    {
        return attributes.build().toByteArray();
    }

    public VideoFrame addFaces(Iterable<FaceData> faces) {
        attributes.addAllFaces(faces);
        return this;
    }

    /**
     * True for rotation 90 or 270 (270 % 180 = 90). Java's remainder keeps the sign, so -90 gives
     * -90 and is not treated as swapped.
     */
    private boolean widthHeightReversed() {
        return (attributes.getTransform().getRotation() % 180) == 90;
    }

    public int transformedWidth() {
        return widthHeightReversed() ? croppedHeight() : croppedWidth();
    }

    public int transformedHeight() {
        return widthHeightReversed() ? croppedWidth() : croppedHeight();
    }

    /**
     * A crop fraction of zero or less means no crop. Example: width 722 with no scaled width and
     * no crop stays 722, and (722 + 3) & ~3 = 724.
     */
    public int croppedWidth() {
        int upscale = attributes.getTransform().getScaledWidth() != 0 ? attributes.getTransform().getScaledWidth() : width;
        if (attributes.getTransform().getCropWidthFrac() > 0.f) {
            upscale = (int)(upscale * attributes.getTransform().getCropWidthFrac());
        }
        return (upscale + 3) & ~3;
    }

    public int croppedHeight() {
        int upscale = attributes.getTransform().getScaledHeight() != 0 ? attributes.getTransform().getScaledHeight() : height;
        if (attributes.getTransform().getCropHeightFrac() > 0.f) {
            upscale = (int)(upscale * attributes.getTransform().getCropHeightFrac());
        }
        return (upscale + 3) & ~3;
    }

    public boolean canDrop() {
        return !attributes.getIsCaptured();
    }

    public static VideoFrame fromCpuFrame(FrameBuffer data, int w, int h, int format, long timestamp) {
        return fromCpuFrame(data, w, h, format, timestamp, false);
    }

    public static VideoFrame fromCpuFrame(FrameBuffer data, int w, int h, int format, long timestamp, boolean clone) {

        VideoFrame out = new VideoFrame();
        if (format == RGBA) {
            out.type = RGBA;
        } else {
            out.type = YUV;
        }

        // The source is rewound and its bytes up to the limit are copied into a new heap buffer of
        // the same capacity. The source FrameBuffer is then released, so the new frame no longer
        // depends on it; without clone the frame shares the caller's buffer.
        if (clone) {

            data.byteBuffer.position(0);
            ByteBuffer buffer = ByteBuffer.allocate(data.byteBuffer.capacity()).put(data.byteBuffer);
            buffer.position(0);
            out.data = new FrameBuffer(buffer);

            data.release();
        } else {
            out.data = data;
        }

        out.width = w;
        out.height = h;
        out.yuv_format = format;
        out.timestamp = timestamp;
        return out;
    }

    public static VideoFrame fromTexture(int textureId, boolean isOES, int w, int h, long timestamp) {
        VideoFrame out = new VideoFrame();
        out.type = TEXTURE;
        out.textureId = textureId;
        out.isOesTexture = isOES;
        out.width = w;
        out.height = h;
        out.timestamp = timestamp;
        return out;
    }

    public static VideoFrame fromBitmap(Bitmap bitmap, int width, int height, long timestamp) {
        VideoFrame out = new VideoFrame();
        out.type = BITMAP;
        out.bitmap = bitmap;
        out.width = width;
        out.height = height;
        out.timestamp = timestamp;
        return out;
    }

    // 显示创建新的VideoFrame，分配内存
    @Override
    public VideoFrame clone() {
        // Only YUV and RGBA pixels are copied, and doing so releases this frame's own FrameBuffer.
        // Texture and bitmap clones keep the same texture id or Bitmap object. The attributes
        // builder is shared, and originalFrame and nativeContext are not carried over.
        VideoFrame videoFrame = null;
        if(this.type == YUV) {
            videoFrame = fromCpuFrame(data, width, height, yuv_format, timestamp, true).withAttributes(attributes);
        }
        else if(this.type == TEXTURE) {
            videoFrame = fromTexture(textureId, isOesTexture, width, height, timestamp).withAttributes(attributes);
        }
        else if(this.type == RGBA) {
            // type equals RGBA here, so passing it as the format keeps the copy RGBA.
            videoFrame = fromCpuFrame(data, width, height, type, timestamp, true).withAttributes(attributes);
        }
        else if (this.type == BITMAP) {
            videoFrame = fromBitmap(bitmap, width, height, timestamp).withAttributes(attributes);
        }

        return videoFrame;
    }

    public VideoFrame withTransform(Transform transform) {
        attributes.setTransform(transform);
        return this;
    }

    @Override
    public int mediaType() {
        return 0;
    }
}
