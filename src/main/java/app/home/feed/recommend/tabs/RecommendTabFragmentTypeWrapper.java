/*
 * Subclasses ARouter's TypeWrapper with MainContainerTab as its fixed type argument. The
 * constructor stores the given autowired object in a final field that is never reassigned.
 */
package app.home.feed.recommend.tabs;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.main.MainContainerTab;
import com.zensarel.hlg.ui.main.content.feed.recommend.RecommendTabFragment$$ARouter$$Autowired;

public class RecommendTabFragmentTypeWrapper extends TypeWrapper<MainContainerTab> {

    public final RecommendTabFragment$$ARouter$$Autowired autowired;

    public RecommendTabFragmentTypeWrapper(final RecommendTabFragment$$ARouter$$Autowired autowired) {
        super();
        this.autowired = autowired;
    }
}
