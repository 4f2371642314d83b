/*
 * Holds a DetailHeaderFragment$$ARouter$$Autowired in a final field, and extends TypeWrapper with
 * Feed so that type argument survives for lookup at runtime.
 */
package app.detail.charge;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.detail.DetailHeaderFragment$$ARouter$$Autowired;

public class DetailHeaderFragmentWrapper extends TypeWrapper<Feed> {
    public final DetailHeaderFragment$$ARouter$$Autowired autowired;

    public DetailHeaderFragmentWrapper(DetailHeaderFragment$$ARouter$$Autowired autowired) {
        this.autowired = autowired;
    }
}
