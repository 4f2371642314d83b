// Stand-in for the effect renderer's MakeupResource model (com.kwai.video.westeros.models): one makeup part handed to the renderer.
package com.kwai.video.westeros.models;

/** One makeup part the renderer draws: its type, resource folder, priority and intensity. */
public class MakeupResource {
    int mPriority;
    float mIntensity;
    String mType = "";
    String mResourceDir = "";

    public int getPriority() {
        return mPriority;
    }

    public float getIntensity() {
        return mIntensity;
    }

    public String getType() {
        return mType;
    }

    public String getResourceDir() {
        return mResourceDir;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final MakeupResource mResource = new MakeupResource();

        public Builder setPriority(int priority) {
            mResource.mPriority = priority;
            return this;
        }

        public Builder setIntensity(float intensity) {
            mResource.mIntensity = intensity;
            return this;
        }

        public Builder setType(String type) {
            mResource.mType = type;
            return this;
        }

        public Builder setResourceDir(String resourceDir) {
            mResource.mResourceDir = resourceDir;
            return this;
        }

        public MakeupResource build() {
            return mResource;
        }
    }
}
