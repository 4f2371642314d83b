/*
 * Stores the DetailHeaderGroupFragment$$ARouter$$Autowired it is built with, and its
 * TypeWrapper<Feed> superclass keeps Feed available as a generic type at runtime.
 */
package app.detail.charge;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.detail.DetailHeaderGroupFragment$$ARouter$$Autowired;

public class DetailHeaderGroupFragmentWrapper extends TypeWrapper<Feed> {
    public final DetailHeaderGroupFragment$$ARouter$$Autowired autowired;

    public DetailHeaderGroupFragmentWrapper(DetailHeaderGroupFragment$$ARouter$$Autowired autowired) {
        this.autowired = autowired;
    }
}
