/*
 * Subclasses ARouter's TypeWrapper with MainContainerTab as its fixed type argument, and keeps the
 * FollowFragment autowired injector passed to its constructor in a public final field.
 */
package app.feed.follow;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.main.MainContainerTab;
import com.zensarel.hlg.ui.main.content.feed.follow.FollowFragment$$ARouter$$Autowired;

public class FollowFragmentTypeWrapper extends TypeWrapper<MainContainerTab> {
    public final FollowFragment$$ARouter$$Autowired injector;

    public FollowFragmentTypeWrapper(FollowFragment$$ARouter$$Autowired followFragment$$ARouter$$Autowired) {
        this.injector = followFragment$$ARouter$$Autowired;
    }
}
