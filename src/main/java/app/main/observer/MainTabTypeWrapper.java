/*
 * Subclasses ARouter's TypeWrapper with MainContainerTab fixed as its type argument, so that type
 * can be read at runtime; it also keeps the given autowiring object.
 */
package app.main.observer;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.zensarel.hlg.model.main.MainContainerTab;
import com.zensarel.hlg.ui.main.SubRecommendActivity$$ARouter$$Autowired;

/**
 * Carries the {@link MainContainerTab} type for ARouter's autowiring.
 */
public class MainTabTypeWrapper extends TypeWrapper<MainContainerTab> {

    public final SubRecommendActivity$$ARouter$$Autowired autowired;

    public MainTabTypeWrapper(SubRecommendActivity$$ARouter$$Autowired autowired) {
        this.autowired = autowired;
    }
}
