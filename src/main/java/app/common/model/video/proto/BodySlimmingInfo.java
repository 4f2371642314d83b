package app.common.model.video.proto;

import java.io.Serializable;

/**
 * The body slimming of one recorded segment, as the video context keeps it: the segment's
 * sequence, whether any item is adjusted, and each item's name and value.
 */
public class BodySlimmingInfo implements Serializable {
    public boolean isAnyAdjusted;
    public int sequence;
    public BodySlimmingItem2[] items = new BodySlimmingItem2[0];

    /** One slimming item: its logger name and intensity. */
    public static class BodySlimmingItem2 implements Serializable {
        public String name = "";
        public int value;
    }
}
