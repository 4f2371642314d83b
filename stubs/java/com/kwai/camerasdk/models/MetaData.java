// Stand-in for the camera SDK's MetaData model (com.kwai.camerasdk.models): the exposure values a camera
// reports with a frame.
package com.kwai.camerasdk.models;

import java.io.Serializable;

public final class MetaData implements Serializable {
    private long timeStampMs;
    private float exposureTime;
    private int maxIso;
    private int minIso;
    private float isoGain;
    private float analogIsoGain;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private MetaData m = new MetaData();

        public Builder clear() {
            m = new MetaData();
            return this;
        }

        public Builder setTimeStampMs(long value) {
            m.timeStampMs = value;
            return this;
        }

        public Builder setExposureTime(float value) {
            m.exposureTime = value;
            return this;
        }

        public Builder setMaxIso(int value) {
            m.maxIso = value;
            return this;
        }

        public Builder setMinIso(int value) {
            m.minIso = value;
            return this;
        }

        public Builder setIsoGain(float value) {
            m.isoGain = value;
            return this;
        }

        public Builder setAnalogIsoGain(float value) {
            m.analogIsoGain = value;
            return this;
        }

        public float getIsoGain() {
            return m.isoGain;
        }

        public MetaData build() {
            MetaData out = new MetaData();
            out.timeStampMs = m.timeStampMs;
            out.exposureTime = m.exposureTime;
            out.maxIso = m.maxIso;
            out.minIso = m.minIso;
            out.isoGain = m.isoGain;
            out.analogIsoGain = m.analogIsoGain;
            return out;
        }
    }
}
