package app.group.request;

public interface TimeCallback {
    /**
     * Receives a single long time value t from the caller.
     */
    void onTime(long t);
}
