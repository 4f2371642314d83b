package view.intercept;

import com.kuaishou.viewbinder.IViewBinder;

/**
 * A screen whose view is made and bound by a view binder (PostBaseFragment makes the binder in
 * onCreate and binds the created view with it).
 */
public interface BreatheItem<T extends IViewBinder> {
    T createViewBinder(int defaultLayoutId);

    T getViewBinder();
}
