// Stand-in for the camera SDK's BracketImageContext model (com.kwai.camerasdk.models): which frame of an
// exposure bracket a captured frame is.
package com.kwai.camerasdk.models;

import java.io.Serializable;

public final class BracketImageContext implements Serializable {
    private int bracketIndex;
    private int bracketCount;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int index;
        private int count;

        public Builder setBracketIndex(int value) {
            index = value;
            return this;
        }

        public Builder setBracketCount(int value) {
            count = value;
            return this;
        }

        public BracketImageContext build() {
            BracketImageContext c = new BracketImageContext();
            c.bracketIndex = index;
            c.bracketCount = count;
            return c;
        }
    }
}
