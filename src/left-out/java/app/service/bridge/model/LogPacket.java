/*
 * Holds an upload packet: an endpoint, a name, a byte payload and common params, built by a
 * builder seeded with default common params.
 */
package app.service.bridge.model;

import com.kwai.middleware.azeroth.utils.Utils;

public abstract class LogPacket {
    public abstract String getEndpoint();

    public abstract byte[] getPayload();
    public abstract String getName();
    public abstract CommonParams2 getCommonParams();

    public static Builder newBuilder() {
        return new LogPacketImpl.Builder()
                .setCommonParams(CommonParams2.createDefault().buildCopy());
    }
    public abstract static class Builder {
        public abstract LogPacket buildRaw();

        public abstract Builder setCommonParams(CommonParams2 commonParams);

        public abstract Builder setEndpoint(String endpoint);

        public abstract Builder setName(String name);

        public abstract Builder setPayload(byte[] payload);

        /**
         * Passes the endpoint and payload to Utils.checkNotNullOrEmpty but leaves the name
         * unchecked. buildRaw() returns the packet without these checks.
         */
        public LogPacket build() {
            LogPacket ret = buildRaw();
            Utils.checkNotNullOrEmpty(ret.getEndpoint());
            Utils.checkNotNullOrEmpty(ret.getPayload());
            return ret;
        }
    }
}
