package app.chat.im.core;

/**
 * Settings of the IM core that are not per sub-business: how long a user's online status stays
 * valid before it is asked for again.
 */
public final class ImConfig {

    /** One minute, until the server's client config gives another window. */
    public static final long DEFAULT_OUT_DATE_TIME = 60_000L;

    private static final ImConfig INSTANCE = new ImConfig();

    private volatile long outDateTime = DEFAULT_OUT_DATE_TIME;

    private ImConfig() {
    }

    public static ImConfig getInstance() {
        return INSTANCE;
    }

    /** Milliseconds after which a stored user status counts as outdated. */
    public long getOutDateTime() {
        return outDateTime;
    }

    public void setOutDateTime(long outDateTime) {
        if (outDateTime > 0) {
            this.outDateTime = outDateTime;
        }
    }
}
