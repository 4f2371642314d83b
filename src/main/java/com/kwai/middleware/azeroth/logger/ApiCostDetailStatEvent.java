/*
 * An immutable record of one api call's timings, sizes, error details and ids, read through
 * abstract accessors. An instance is built by calling builder(), then the Builder setters (each
 * returns the builder, so calls chain), then autoBuild.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * The cost of one api call, step by step (dns, connect, request, response), as the network
 * event listener measures it.
 */
public abstract class ApiCostDetailStatEvent {

    public abstract String url();

    public abstract String host();

    public abstract int httpCode();

    public abstract String errorDomain();

    public abstract int errorCode();

    public abstract boolean keepAlive();

    public abstract long dnsStart();

    public abstract long dnsCost();

    public abstract long connectEstablishStart();

    public abstract long connectEstablishCost();

    public abstract long requestStart();

    public abstract long requestCost();

    public abstract long requestSize();

    public abstract long responseStart();

    public abstract long responseCost();

    public abstract long responseSize();

    public abstract long waitingResponseCost();

    public abstract long totalCost();

    public abstract boolean proxyUsed();

    public abstract float ratio();

    public abstract String requestId();

    public abstract String xKslogid();

    public abstract int bytesToSend();

    public abstract int bytesSent();

    public abstract int bytesToReceive();

    public abstract int bytesReceived();

    public abstract long taskStart();

    public abstract String responseSummary();

    public abstract String errorMessage();

    public abstract long apiRequestId();

    public abstract String connectionDetails();

    /**
     * Returns the concrete builder class named AutoValue_ApiCostDetailStatEvent.Builder, which
     * implements the setters and autoBuild.
     */
    public static Builder builder() {
        return new AutoValue_ApiCostDetailStatEvent.Builder();
    }

    /**
     * Has one setter per accessor above, with the same name and type; a new field needs both an
     * accessor and a setter.
     */
    public abstract static class Builder {
        public abstract Builder url(String url);

        public abstract Builder host(String host);

        public abstract Builder httpCode(int httpCode);

        public abstract Builder errorDomain(String errorDomain);

        public abstract Builder errorCode(int errorCode);

        public abstract Builder keepAlive(boolean keepAlive);

        public abstract Builder dnsStart(long dnsStart);

        public abstract Builder dnsCost(long dnsCost);

        public abstract Builder connectEstablishStart(long connectEstablishStart);

        public abstract Builder connectEstablishCost(long connectEstablishCost);

        public abstract Builder requestStart(long requestStart);

        public abstract Builder requestCost(long requestCost);

        public abstract Builder requestSize(long requestSize);

        public abstract Builder responseStart(long responseStart);

        public abstract Builder responseCost(long responseCost);

        public abstract Builder responseSize(long responseSize);

        public abstract Builder waitingResponseCost(long waitingResponseCost);

        public abstract Builder totalCost(long totalCost);

        public abstract Builder proxyUsed(boolean proxyUsed);

        public abstract Builder ratio(float ratio);

        public abstract Builder requestId(String requestId);

        public abstract Builder xKslogid(String xKslogid);

        public abstract Builder bytesToSend(int bytesToSend);

        public abstract Builder bytesSent(int bytesSent);

        public abstract Builder bytesToReceive(int bytesToReceive);

        public abstract Builder bytesReceived(int bytesReceived);

        public abstract Builder taskStart(long taskStart);

        public abstract Builder responseSummary(String responseSummary);

        public abstract Builder errorMessage(String errorMessage);

        public abstract Builder apiRequestId(long apiRequestId);

        public abstract Builder connectionDetails(String connectionDetails);

        /**
         * Ends the chain and returns the event holding the values set so far.
         */
        public abstract ApiCostDetailStatEvent autoBuild();
    }
}
