package app.stats.log.edit.body;

/**
 * The edit's body slimming as it is logged: each item's logger name and intensity, and whether
 * any item is adjusted (EditBodyPresenter builds it from the session, the video context keeps it).
 */
public class BodySlimmingInfo {
    public BodySlimmingItem2[] items = new BodySlimmingItem2[0];
    public boolean hasAdjusted;

    /** One slimming item: its logger name and intensity (0..100). */
    public static class BodySlimmingItem2 {
        public String loggerName = "";
        public int intensity;
    }
}
