/*
 * Same shape as the append function, but it calls the SD play-source setter. It returns the
 * captured list itself, and input that is not a PayVideoMeta fails with ClassCastException.
 */
package app.pay.video.list;

import com.kuaishou.android.model.paycourse.PayVideoMeta;
import com.velbeno.gifshow.entity.feed.util.PayVideoModelUtil;

import com.google.common.base.Function;

import java.util.List;

public final class PayVideoUpdateFunction implements Function {
    private final List videoList;

    public PayVideoUpdateFunction(List videoList) {
        this.videoList = videoList;
    }

    @Override
    public final Object apply(Object o) {
        List videoList = this.videoList;
        PayVideoModelUtil.setSdPlaySource(videoList, (PayVideoMeta) o);
        return videoList;
    }
}
