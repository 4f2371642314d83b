/*
 * Keeps the DetailBaseFragment$$ARouter$$Autowired passed to its constructor, while its
 * TypeWrapper superclass records Feed as a generic type readable at runtime.
 */
package app.detail.charge;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.detail.DetailBaseFragment$$ARouter$$Autowired;

public class DetailBaseFragmentWrapper extends TypeWrapper<Feed> {
    public final DetailBaseFragment$$ARouter$$Autowired autowired;

    public DetailBaseFragmentWrapper(DetailBaseFragment$$ARouter$$Autowired autowired) {
        this.autowired = autowired;
    }
}
