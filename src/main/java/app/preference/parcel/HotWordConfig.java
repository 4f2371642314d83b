package app.preference.parcel;

import java.util.List;

public class HotWordConfig {
    /**
     * The annotation string and the field share the spelling displyaTimeAfterStart; keep both
     * identical.
     */
    @g.n.e.a.c_2("displyaTimeAfterStart")
    public long mDisplyaTimeAfterStart;

    @g.n.e.a.c_2("hotDisplayInterval")
    public long mHotDisplayInterval;

    @g.n.e.a.c_2("dayDisplayLimit")
    public int mDayDisplayLimit;

    @g.n.e.a.c_2("coldStartDisplayLimit")
    public int mColdStartDisplayLimit;

    @g.n.e.a.c_2("hotWordPriority")
    public List<String> mHotWordPriority;
}
