package app.preference.parcel;

import java.util.List;

/**
 * Plain data holder; numbers default to 0 and the list to null until assigned.
 */
public class HintConfig {
    @g.n.e.a.c_2("type")
    public int mType;

    @g.n.e.a.c_2("delayTime")
    public long mDelayTime;

    @g.n.e.a.c_2("hintIdList")
    public List<Integer> mHintIdList;
}
