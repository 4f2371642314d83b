// Stand-in for the camera SDK's VideoFrameAttributes model (com.kwai.camerasdk.models): what is known of a
// frame besides its pixels. It is written to and read from bytes with Java serialization.
package com.kwai.camerasdk.models;

import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.melrivan.models.ColorSpace;
import com.kwai.melrivan.models.VideoFrameSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class VideoFrameAttributes implements Serializable {
    private List<FaceData> faces = new ArrayList<>();
    private Transform transform = Transform.newBuilder().build();
    private boolean isCaptured;
    private MetaData metadata;
    private float fov;
    private int cameraSessionId;
    private ColorSpace colorSpace;
    private boolean fromFrontCamera;
    private boolean isFirstFrame;
    private VideoFrameSource frameSource;
    private BracketImageContext bracketImageContext;

    public static Builder newBuilder() {
        return new Builder(new VideoFrameAttributes());
    }

    /**
     * Reads only bytes written by toByteArray here, through Java deserialization rather than the
     * protobuf wire format that the SDK's generated message parses. Bytes made by the real SDK
     * therefore fail here. Every read or cast failure is turned into
     * InvalidProtocolBufferException.
     */
    public static VideoFrameAttributes parseFrom(byte[] data) throws InvalidProtocolBufferException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (VideoFrameAttributes) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new InvalidProtocolBufferException(e.toString());
        }
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public Builder toBuilder() {
        return new Builder(copy());
    }

    private VideoFrameAttributes copy() {
        VideoFrameAttributes a = new VideoFrameAttributes();
        a.faces = new ArrayList<>(faces);
        a.transform = transform;
        a.isCaptured = isCaptured;
        a.metadata = metadata;
        a.fov = fov;
        a.cameraSessionId = cameraSessionId;
        a.colorSpace = colorSpace;
        a.fromFrontCamera = fromFrontCamera;
        a.isFirstFrame = isFirstFrame;
        a.frameSource = frameSource;
        a.bracketImageContext = bracketImageContext;
        return a;
    }

    public static final class Builder {
        private final VideoFrameAttributes a;

        Builder(VideoFrameAttributes a) {
            this.a = a;
        }

        public int getFacesCount() {
            return a.faces.size();
        }

        public FaceData getFaces(int index) {
            return a.faces.get(index);
        }

        public Builder addAllFaces(Iterable<FaceData> faces) {
            for (FaceData face : faces) {
                a.faces.add(face);
            }
            return this;
        }

        public Transform getTransform() {
            return a.transform;
        }

        /**
         * This setter takes null, which the generated protobuf builder rejects with a
         * NullPointerException. The other object setters of this builder behave the same way.
         */
        public Builder setTransform(Transform transform) {
            a.transform = transform;
            return this;
        }

        public boolean getIsCaptured() {
            return a.isCaptured;
        }

        public Builder setIsCaptured(boolean value) {
            a.isCaptured = value;
            return this;
        }

        public Builder setMetadata(MetaData value) {
            a.metadata = value;
            return this;
        }

        public Builder setFov(float value) {
            a.fov = value;
            return this;
        }

        public Builder setCameraSessionId(int value) {
            a.cameraSessionId = value;
            return this;
        }

        public Builder setColorSpace(ColorSpace value) {
            a.colorSpace = value;
            return this;
        }

        public Builder setFromFrontCamera(boolean value) {
            a.fromFrontCamera = value;
            return this;
        }

        public Builder setIsFirstFrame(boolean value) {
            a.isFirstFrame = value;
            return this;
        }

        public Builder setFrameSource(VideoFrameSource value) {
            a.frameSource = value;
            return this;
        }

        public Builder setBracketImageContext(BracketImageContext value) {
            a.bracketImageContext = value;
            return this;
        }

        public VideoFrameAttributes build() {
            return a.copy();
        }
    }
}
