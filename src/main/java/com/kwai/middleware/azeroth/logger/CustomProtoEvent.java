/*
 * Carries a custom event whose payload is raw bytes, plus its type, event id and common params.
 * The Builder takes the payload either as bytes or as a string, which it base64-decodes. build
 * copies its four values into a new event.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * A custom event whose payload is an encoded proto message of the given type.
 */
public final class CustomProtoEvent {

    private final String eventId;
    private final String type;
    /**
     * Stored and returned as the same array, copied neither on the way in nor on the way out.
     * Writing into it later changes this event and any built from its toBuilder.
     */
    private final byte[] payload;
    private final CommonParams commonParams;

    private CustomProtoEvent(Builder builder) {
        eventId = builder.eventId;
        type = builder.type;
        payload = builder.payload;
        commonParams = builder.commonParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String eventId() {
        return eventId;
    }

    public String type() {
        return type;
    }

    public byte[] payload() {
        return payload;
    }

    public CommonParams commonParams() {
        return commonParams;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.eventId = eventId;
        builder.type = type;
        builder.payload = payload;
        builder.commonParams = commonParams;
        return builder;
    }

    public static final class Builder {
        /**
         * eventId defaults to ""; type, payload and commonParams start null.
         */
        private String eventId = "";
        private String type;
        private byte[] payload;
        private CommonParams commonParams;

        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        /**
         * The payload as a web page hands it over (JsBridgeLogger): the encoded message in
         * base64; text that is not base64 is kept as its UTF-8 bytes.
         */
        public Builder payload(String payload) {
            // A null string clears the payload instead of being decoded.
            if (payload == null) {
                this.payload = null;
                return this;
            }
            try {
                // For example, "AQI=" becomes the two bytes 1 and 2.
                this.payload = android.util.Base64.decode(payload, android.util.Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                // Reached only when decode throws IllegalArgumentException; the string's UTF-8
                // bytes are stored instead.
                this.payload = payload.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
            return this;
        }

        public Builder payload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        public Builder commonParams(CommonParams commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        public CustomProtoEvent build() {
            return new CustomProtoEvent(this);
        }
    }
}
