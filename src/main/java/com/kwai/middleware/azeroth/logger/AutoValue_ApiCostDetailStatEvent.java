/*
 * Holds one immutable record of per-request network timing, size, byte-count and error figures,
 * together with the builder that assembles it. Callers set each property through the builder's
 * chained setters. String setters reject null at once, and numbers and flags go into boxed fields
 * where null means not yet set. autoBuild then checks that all 31 properties were supplied and
 * reports every absent name in one IllegalStateException; only after that does it pass the values
 * to the private constructor. The resulting object exposes the values as public final fields and
 * through accessor overrides, and defines value equality, hashing and a text form over all of
 * them.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * The constructor is private and is called only from autoBuild, which refuses any null. So every
 * String field here is non-null, and equals and hashCode rely on that when they call methods on
 * those strings without null checks.
 */
public final class AutoValue_ApiCostDetailStatEvent extends ApiCostDetailStatEvent {
    /**
     * The fields are public as well as final, so other classes can read them directly instead of
     * through the accessors; nothing can reassign them after construction.
     */
    public final String url;
    public final String host;
    public final int httpCode;
    public final String errorDomain;
    public final int errorCode;
    public final boolean keepAlive;
    public final long dnsStart;
    public final long dnsCost;
    public final long connectEstablishStart;
    public final long connectEstablishCost;
    public final long requestStart;
    public final long requestCost;
    public final long requestSize;
    public final long responseStart;
    public final long responseCost;
    public final long responseSize;
    /**
     * Stored exactly as supplied. No relation to requestCost, responseCost or totalCost is
     * computed or checked anywhere in this class.
     */
    public final long waitingResponseCost;
    public final long totalCost;
    public final boolean proxyUsed;
    /**
     * The only floating-point property. It is compared and hashed through its raw bit pattern, so
     * two events whose ratios are both NaN are equal, while events holding 0.0f and -0.0f are not.
     */
    public final float ratio;
    public final String requestId;
    public final String xKslogid;
    public final int bytesToSend;
    public final int bytesSent;
    public final int bytesToReceive;
    public final int bytesReceived;
    public final long taskStart;
    public final String responseSummary;
    public final String errorMessage;
    /**
     * A long, unlike the String requestId field, and it takes part in equals, hashCode and
     * toString like every other property.
     */
    public final long apiRequestId;
    public final String connectionDetails;

    /**
     * Takes primitives, so the builder's boxed values are unboxed at the call site in autoBuild.
     * Parameter order must match that call exactly: several neighbouring parameters share a type,
     * such as the run of longs from dnsStart to totalCost, and a swap would still compile while
     * silently mixing values.
     */
    private AutoValue_ApiCostDetailStatEvent(
            final String url,
            final String host,
            final int httpCode,
            final String errorDomain,
            final int errorCode,
            final boolean keepAlive,
            final long dnsStart,
            final long dnsCost,
            final long connectEstablishStart,
            final long connectEstablishCost,
            final long requestStart,
            final long requestCost,
            final long requestSize,
            final long responseStart,
            final long responseCost,
            final long responseSize,
            final long waitingResponseCost,
            final long totalCost,
            final boolean proxyUsed,
            final float ratio,
            final String requestId,
            final String xKslogid,
            final int bytesToSend,
            final int bytesSent,
            final int bytesToReceive,
            final int bytesReceived,
            final long taskStart,
            final String responseSummary,
            final String errorMessage,
            final long apiRequestId,
            final String connectionDetails) {
        // Plain assignment with no copying or checks, since autoBuild has already rejected missing
        // values and the setters have rejected null strings.
        this.url = url;
        this.host = host;
        this.httpCode = httpCode;
        this.errorDomain = errorDomain;
        this.errorCode = errorCode;
        this.keepAlive = keepAlive;
        this.dnsStart = dnsStart;
        this.dnsCost = dnsCost;
        this.connectEstablishStart = connectEstablishStart;
        this.connectEstablishCost = connectEstablishCost;
        this.requestStart = requestStart;
        this.requestCost = requestCost;
        this.requestSize = requestSize;
        this.responseStart = responseStart;
        this.responseCost = responseCost;
        this.responseSize = responseSize;
        this.waitingResponseCost = waitingResponseCost;
        this.totalCost = totalCost;
        this.proxyUsed = proxyUsed;
        this.ratio = ratio;
        this.requestId = requestId;
        this.xKslogid = xKslogid;
        this.bytesToSend = bytesToSend;
        this.bytesSent = bytesSent;
        this.bytesToReceive = bytesToReceive;
        this.bytesReceived = bytesReceived;
        this.taskStart = taskStart;
        this.responseSummary = responseSummary;
        this.errorMessage = errorMessage;
        this.apiRequestId = apiRequestId;
        this.connectionDetails = connectionDetails;
    }

    /**
     * Each accessor returns the stored field unchanged: the same String reference, or the
     * primitive value fixed at construction. Values read here always equal the matching public
     * field.
     */
    @Override
    public String url() {
        return url;
    }

    @Override
    public String host() {
        return host;
    }

    @Override
    public int httpCode() {
        return httpCode;
    }

    @Override
    public String errorDomain() {
        return errorDomain;
    }

    @Override
    public int errorCode() {
        return errorCode;
    }

    @Override
    public boolean keepAlive() {
        return keepAlive;
    }

    @Override
    public long dnsStart() {
        return dnsStart;
    }

    @Override
    public long dnsCost() {
        return dnsCost;
    }

    @Override
    public long connectEstablishStart() {
        return connectEstablishStart;
    }

    @Override
    public long connectEstablishCost() {
        return connectEstablishCost;
    }

    @Override
    public long requestStart() {
        return requestStart;
    }

    @Override
    public long requestCost() {
        return requestCost;
    }

    @Override
    public long requestSize() {
        return requestSize;
    }

    @Override
    public long responseStart() {
        return responseStart;
    }

    @Override
    public long responseCost() {
        return responseCost;
    }

    @Override
    public long responseSize() {
        return responseSize;
    }

    @Override
    public long waitingResponseCost() {
        return waitingResponseCost;
    }

    @Override
    public long totalCost() {
        return totalCost;
    }

    @Override
    public boolean proxyUsed() {
        return proxyUsed;
    }

    /**
     * Returns the same float the builder received, including NaN or an infinity if one was set.
     */
    @Override
    public float ratio() {
        return ratio;
    }

    @Override
    public String requestId() {
        return requestId;
    }

    @Override
    public String xKslogid() {
        return xKslogid;
    }

    @Override
    public int bytesToSend() {
        return bytesToSend;
    }

    @Override
    public int bytesSent() {
        return bytesSent;
    }

    @Override
    public int bytesToReceive() {
        return bytesToReceive;
    }

    @Override
    public int bytesReceived() {
        return bytesReceived;
    }

    @Override
    public long taskStart() {
        return taskStart;
    }

    @Override
    public String responseSummary() {
        return responseSummary;
    }

    @Override
    public String errorMessage() {
        return errorMessage;
    }

    @Override
    public long apiRequestId() {
        return apiRequestId;
    }

    @Override
    public String connectionDetails() {
        return connectionDetails;
    }

    /**
     * Lists every property in declaration order as name=value pairs inside braces. The label is
     * the abstract type name, not this concrete class name.
     */
    @Override
    public String toString() {
        // Strings are inserted without quotes or escaping. An event whose url is "a" therefore
        // begins ApiCostDetailStatEvent{url=a, host=, and a value containing ", " or "}" is not
        // marked off from its neighbours.
        return "ApiCostDetailStatEvent{url=" + url + ", host=" + host + ", httpCode=" + httpCode + ", errorDomain="
                + errorDomain + ", errorCode=" + errorCode + ", keepAlive=" + keepAlive + ", dnsStart=" + dnsStart
                + ", dnsCost=" + dnsCost + ", connectEstablishStart=" + connectEstablishStart
                + ", connectEstablishCost=" + connectEstablishCost + ", requestStart=" + requestStart + ", requestCost="
                + requestCost + ", requestSize=" + requestSize + ", responseStart=" + responseStart + ", responseCost="
                + responseCost + ", responseSize=" + responseSize + ", waitingResponseCost=" + waitingResponseCost
                + ", totalCost=" + totalCost + ", proxyUsed=" + proxyUsed + ", ratio=" + ratio + ", requestId="
                + requestId + ", xKslogid=" + xKslogid + ", bytesToSend=" + bytesToSend + ", bytesSent=" + bytesSent
                + ", bytesToReceive=" + bytesToReceive + ", bytesReceived=" + bytesReceived + ", taskStart=" + taskStart
                + ", responseSummary=" + responseSummary + ", errorMessage=" + errorMessage + ", apiRequestId="
                + apiRequestId + ", connectionDetails=" + connectionDetails + "}";
    }

    /**
     * Compares all 31 properties, matching exactly the set that hashCode folds in, so equal events
     * always produce equal hash codes.
     */
    @Override
    public boolean equals(Object o) {
        // The same object is equal to itself without walking through every property.
        if (o == this) {
            return true;
        }
        // Accepts any ApiCostDetailStatEvent, not only this class, and reads the other side
        // through its accessors. So any other implementation of the abstract type compares equal
        // when every property matches.
        if (o instanceof ApiCostDetailStatEvent) {
            ApiCostDetailStatEvent that = (ApiCostDetailStatEvent) o;
            // Strings are compared by content, calling equals on this side's field, which is never
            // null. If the other side's accessor returns null, the result is simply false. The &&
            // chain stops at the first property that differs, in declaration order.
            return this.url.equals(that.url())
                    && this.host.equals(that.host())
                    && this.httpCode == that.httpCode()
                    && this.errorDomain.equals(that.errorDomain())
                    && this.errorCode == that.errorCode()
                    && this.keepAlive == that.keepAlive()
                    && this.dnsStart == that.dnsStart()
                    && this.dnsCost == that.dnsCost()
                    && this.connectEstablishStart == that.connectEstablishStart()
                    && this.connectEstablishCost == that.connectEstablishCost()
                    && this.requestStart == that.requestStart()
                    && this.requestCost == that.requestCost()
                    && this.requestSize == that.requestSize()
                    && this.responseStart == that.responseStart()
                    && this.responseCost == that.responseCost()
                    && this.responseSize == that.responseSize()
                    && this.waitingResponseCost == that.waitingResponseCost()
                    && this.totalCost == that.totalCost()
                    && this.proxyUsed == that.proxyUsed()
                    && Float.floatToIntBits(this.ratio) == Float.floatToIntBits(that.ratio())
                    && this.requestId.equals(that.requestId())
                    && this.xKslogid.equals(that.xKslogid())
                    && this.bytesToSend == that.bytesToSend()
                    && this.bytesSent == that.bytesSent()
                    && this.bytesToReceive == that.bytesToReceive()
                    && this.bytesReceived == that.bytesReceived()
                    && this.taskStart == that.taskStart()
                    && this.responseSummary.equals(that.responseSummary())
                    && this.errorMessage.equals(that.errorMessage())
                    && this.apiRequestId == that.apiRequestId()
                    && this.connectionDetails.equals(that.connectionDetails());
        }
        // Anything that is not an ApiCostDetailStatEvent is unequal. This includes null, for which
        // instanceof is false.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1. For each property in declaration order, it multiplies by 1000003 and XORs
        // in that property's hash, so the result depends on field order. Multiplication overflow
        // simply wraps around in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= host.hashCode();
        h *= 1000003;
        // An int property contributes its own value directly, so an httpCode of 200 XORs in
        // exactly 200.
        h ^= httpCode;
        h *= 1000003;
        h ^= errorDomain.hashCode();
        h *= 1000003;
        h ^= errorCode;
        h *= 1000003;
        // Booleans map to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        h ^= keepAlive ? 1231 : 1237;
        h *= 1000003;
        // Each long is folded to 32 bits by XORing its high half onto its low half, as
        // Long.hashCode does. For example, a dnsStart of 0x1_00000002 has high half 1 and low half
        // 2, so it contributes 1 ^ 2 = 3.
        h ^= (int) ((dnsStart >>> 32) ^ dnsStart);
        h *= 1000003;
        h ^= (int) ((dnsCost >>> 32) ^ dnsCost);
        h *= 1000003;
        h ^= (int) ((connectEstablishStart >>> 32) ^ connectEstablishStart);
        h *= 1000003;
        h ^= (int) ((connectEstablishCost >>> 32) ^ connectEstablishCost);
        h *= 1000003;
        h ^= (int) ((requestStart >>> 32) ^ requestStart);
        h *= 1000003;
        h ^= (int) ((requestCost >>> 32) ^ requestCost);
        h *= 1000003;
        h ^= (int) ((requestSize >>> 32) ^ requestSize);
        h *= 1000003;
        h ^= (int) ((responseStart >>> 32) ^ responseStart);
        h *= 1000003;
        h ^= (int) ((responseCost >>> 32) ^ responseCost);
        h *= 1000003;
        h ^= (int) ((responseSize >>> 32) ^ responseSize);
        h *= 1000003;
        h ^= (int) ((waitingResponseCost >>> 32) ^ waitingResponseCost);
        h *= 1000003;
        h ^= (int) ((totalCost >>> 32) ^ totalCost);
        h *= 1000003;
        h ^= proxyUsed ? 1231 : 1237;
        h *= 1000003;
        // Uses the float's raw bits, consistent with the floatToIntBits comparison in equals, so
        // NaN ratios hash alike.
        h ^= Float.floatToIntBits(ratio);
        h *= 1000003;
        h ^= requestId.hashCode();
        h *= 1000003;
        h ^= xKslogid.hashCode();
        h *= 1000003;
        h ^= bytesToSend;
        h *= 1000003;
        h ^= bytesSent;
        h *= 1000003;
        h ^= bytesToReceive;
        h *= 1000003;
        h ^= bytesReceived;
        h *= 1000003;
        h ^= (int) ((taskStart >>> 32) ^ taskStart);
        h *= 1000003;
        h ^= responseSummary.hashCode();
        h *= 1000003;
        h ^= errorMessage.hashCode();
        h *= 1000003;
        h ^= (int) ((apiRequestId >>> 32) ^ apiRequestId);
        h *= 1000003;
        // The last property folded in. Adding or reordering properties changes every hash value,
        // though equal events still hash alike as long as equals and hashCode cover the same set.
        h ^= connectionDetails.hashCode();
        return h;
    }

    /**
     * Collects property values one at a time and produces an event only once all are present.
     * autoBuild does not reset the builder, so it can be reused, and a later setter call
     * overwrites the earlier value.
     */
    static final class Builder extends ApiCostDetailStatEvent.Builder {
        /**
         * These fields are public, so code can assign them directly and skip the setters' null
         * checks. autoBuild's own null checks still catch any null left here before building.
         */
        public String url;
        public String host;
        /**
         * Numbers and flags are held boxed so that null can mean not set. This separates an
         * httpCode never supplied from one explicitly set to 0.
         */
        public Integer httpCode;
        public String errorDomain;
        public Integer errorCode;
        public Boolean keepAlive;
        public Long dnsStart;
        public Long dnsCost;
        public Long connectEstablishStart;
        public Long connectEstablishCost;
        public Long requestStart;
        public Long requestCost;
        public Long requestSize;
        public Long responseStart;
        public Long responseCost;
        public Long responseSize;
        public Long waitingResponseCost;
        public Long totalCost;
        public Boolean proxyUsed;
        public Float ratio;
        public String requestId;
        public String xKslogid;
        public Integer bytesToSend;
        public Integer bytesSent;
        public Integer bytesToReceive;
        public Integer bytesReceived;
        public Long taskStart;
        public String responseSummary;
        public String errorMessage;
        public Long apiRequestId;
        public String connectionDetails;

        /**
         * Every field starts null, so calling autoBuild on a fresh builder reports all 31 property
         * names as missing.
         */
        public Builder() {
        }

        @Override
        public ApiCostDetailStatEvent.Builder url(String url) {
            // Each String setter throws a NullPointerException naming its property. A null
            // therefore fails at the call that supplied it, rather than later as a missing
            // property in autoBuild.
            if (url == null) {
                throw new NullPointerException("Null url");
            }
            this.url = url;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder host(String host) {
            if (host == null) {
                throw new NullPointerException("Null host");
            }
            this.host = host;
            return this;
        }

        /**
         * Primitive setters can never receive null, so they only box and store. Any int is
         * accepted, including 0 and negatives, with no range check.
         */
        @Override
        public ApiCostDetailStatEvent.Builder httpCode(int httpCode) {
            this.httpCode = httpCode;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder errorDomain(String errorDomain) {
            if (errorDomain == null) {
                throw new NullPointerException("Null errorDomain");
            }
            this.errorDomain = errorDomain;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder errorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder keepAlive(boolean keepAlive) {
            this.keepAlive = keepAlive;
            return this;
        }

        /**
         * No ordering or sign is checked among the start and cost values. A negative cost, or a
         * start later than another phase's start, is stored as given.
         */
        @Override
        public ApiCostDetailStatEvent.Builder dnsStart(long dnsStart) {
            this.dnsStart = dnsStart;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder dnsCost(long dnsCost) {
            this.dnsCost = dnsCost;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder connectEstablishStart(long connectEstablishStart) {
            this.connectEstablishStart = connectEstablishStart;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder connectEstablishCost(long connectEstablishCost) {
            this.connectEstablishCost = connectEstablishCost;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder requestStart(long requestStart) {
            this.requestStart = requestStart;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder requestCost(long requestCost) {
            this.requestCost = requestCost;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder requestSize(long requestSize) {
            this.requestSize = requestSize;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder responseStart(long responseStart) {
            this.responseStart = responseStart;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder responseCost(long responseCost) {
            this.responseCost = responseCost;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder responseSize(long responseSize) {
            this.responseSize = responseSize;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder waitingResponseCost(long waitingResponseCost) {
            this.waitingResponseCost = waitingResponseCost;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder totalCost(long totalCost) {
            this.totalCost = totalCost;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder proxyUsed(boolean proxyUsed) {
            this.proxyUsed = proxyUsed;
            return this;
        }

        /**
         * NaN and infinities are accepted and stored as they are; only equals and hashCode treat
         * them specially, through their bit patterns.
         */
        @Override
        public ApiCostDetailStatEvent.Builder ratio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder requestId(String requestId) {
            // Only null is rejected here; an empty string passes the check and is stored.
            if (requestId == null) {
                throw new NullPointerException("Null requestId");
            }
            this.requestId = requestId;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder xKslogid(String xKslogid) {
            if (xKslogid == null) {
                throw new NullPointerException("Null xKslogid");
            }
            this.xKslogid = xKslogid;
            return this;
        }

        /**
         * No relation between bytesToSend and bytesSent, or between bytesToReceive and
         * bytesReceived, is enforced. Each count is stored independently.
         */
        @Override
        public ApiCostDetailStatEvent.Builder bytesToSend(int bytesToSend) {
            this.bytesToSend = bytesToSend;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder bytesSent(int bytesSent) {
            this.bytesSent = bytesSent;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder bytesToReceive(int bytesToReceive) {
            this.bytesToReceive = bytesToReceive;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder bytesReceived(int bytesReceived) {
            this.bytesReceived = bytesReceived;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder taskStart(long taskStart) {
            this.taskStart = taskStart;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder responseSummary(String responseSummary) {
            if (responseSummary == null) {
                throw new NullPointerException("Null responseSummary");
            }
            this.responseSummary = responseSummary;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder errorMessage(String errorMessage) {
            if (errorMessage == null) {
                throw new NullPointerException("Null errorMessage");
            }
            this.errorMessage = errorMessage;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder apiRequestId(long apiRequestId) {
            // Primitive long, so every value is accepted. Setting it again replaces the previous
            // value.
            this.apiRequestId = apiRequestId;
            return this;
        }

        @Override
        public ApiCostDetailStatEvent.Builder connectionDetails(String connectionDetails) {
            // The last property checked in autoBuild, and the last argument to the constructor.
            if (connectionDetails == null) {
                throw new NullPointerException("Null connectionDetails");
            }
            this.connectionDetails = connectionDetails;
            return this;
        }

        /**
         * Gathers the names of all unset properties before failing, so one exception lists every
         * omission instead of only the first. It returns a new event on each call and leaves the
         * builder's fields untouched.
         */
        @Override
        public ApiCostDetailStatEvent autoBuild() {
            // Each missing name is appended with a leading space, which supplies the separator
            // after the colon in the final message.
            String missing = "";
            if (this.url == null) {
                missing += " url";
            }
            if (this.host == null) {
                missing += " host";
            }
            // A boxed field is null here only if its setter was never called, or if the public
            // field was assigned null directly.
            if (this.httpCode == null) {
                missing += " httpCode";
            }
            if (this.errorDomain == null) {
                missing += " errorDomain";
            }
            if (this.errorCode == null) {
                missing += " errorCode";
            }
            if (this.keepAlive == null) {
                missing += " keepAlive";
            }
            if (this.dnsStart == null) {
                missing += " dnsStart";
            }
            if (this.dnsCost == null) {
                missing += " dnsCost";
            }
            if (this.connectEstablishStart == null) {
                missing += " connectEstablishStart";
            }
            if (this.connectEstablishCost == null) {
                missing += " connectEstablishCost";
            }
            if (this.requestStart == null) {
                missing += " requestStart";
            }
            if (this.requestCost == null) {
                missing += " requestCost";
            }
            if (this.requestSize == null) {
                missing += " requestSize";
            }
            if (this.responseStart == null) {
                missing += " responseStart";
            }
            if (this.responseCost == null) {
                missing += " responseCost";
            }
            if (this.responseSize == null) {
                missing += " responseSize";
            }
            if (this.waitingResponseCost == null) {
                missing += " waitingResponseCost";
            }
            if (this.totalCost == null) {
                missing += " totalCost";
            }
            if (this.proxyUsed == null) {
                missing += " proxyUsed";
            }
            if (this.ratio == null) {
                missing += " ratio";
            }
            if (this.requestId == null) {
                missing += " requestId";
            }
            if (this.xKslogid == null) {
                missing += " xKslogid";
            }
            if (this.bytesToSend == null) {
                missing += " bytesToSend";
            }
            if (this.bytesSent == null) {
                missing += " bytesSent";
            }
            if (this.bytesToReceive == null) {
                missing += " bytesToReceive";
            }
            if (this.bytesReceived == null) {
                missing += " bytesReceived";
            }
            if (this.taskStart == null) {
                missing += " taskStart";
            }
            if (this.responseSummary == null) {
                missing += " responseSummary";
            }
            if (this.errorMessage == null) {
                missing += " errorMessage";
            }
            if (this.apiRequestId == null) {
                missing += " apiRequestId";
            }
            if (this.connectionDetails == null) {
                missing += " connectionDetails";
            }
            // For example, a builder with every property set except httpCode and ratio leaves
            // missing as " httpCode ratio", giving the message "Missing required properties:
            // httpCode ratio". No event is created in that case.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when all 31 fields are non-null, so unboxing the Integer, Long, Boolean
            // and Float values into the constructor's primitives cannot throw. The arguments
            // follow the constructor's parameter order one for one.
            return new AutoValue_ApiCostDetailStatEvent(
                    this.url,
                    this.host,
                    this.httpCode,
                    this.errorDomain,
                    this.errorCode,
                    this.keepAlive,
                    this.dnsStart,
                    this.dnsCost,
                    this.connectEstablishStart,
                    this.connectEstablishCost,
                    this.requestStart,
                    this.requestCost,
                    this.requestSize,
                    this.responseStart,
                    this.responseCost,
                    this.responseSize,
                    this.waitingResponseCost,
                    this.totalCost,
                    this.proxyUsed,
                    this.ratio,
                    this.requestId,
                    this.xKslogid,
                    this.bytesToSend,
                    this.bytesSent,
                    this.bytesToReceive,
                    this.bytesReceived,
                    this.taskStart,
                    this.responseSummary,
                    this.errorMessage,
                    this.apiRequestId,
                    this.connectionDetails);
        }
    }
}
