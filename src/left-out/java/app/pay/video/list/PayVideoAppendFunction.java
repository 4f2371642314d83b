/*
 * A Guava Function that hands its input, cast to the pay-video meta type, to the play-source
 * setter along with the list captured at construction. It returns that captured list itself, not a
 * copy.
 */
package app.pay.video.list;

import com.kuaishou.android.model.paycourse.PayVideoMeta;
import com.velbeno.gifshow.entity.feed.util.PayVideoModelUtil;

import com.google.common.base.Function;

import java.util.List;

public final class PayVideoAppendFunction implements Function {
    private final List videoList;

    public PayVideoAppendFunction(List videoList) {
        this.videoList = videoList;
    }

    @Override
    public final Object apply(Object o) {
        List videoList = this.videoList;
        // Input that is not a PayVideoMeta fails here with ClassCastException.
        PayVideoModelUtil.setPlaySource(videoList, (PayVideoMeta) o);
        return videoList;
    }
}
