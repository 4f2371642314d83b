package app.widget.viewpager.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;

/** One tab page of a TabHostFragment: its tab, the fragment class to make and its arguments. */
public class TabFragmentDelegate {

    private final PagerSlidingTabStrip.Tab mTab;
    private final Class<? extends Fragment> mFragmentClass;
    private Bundle mArgs;

    public TabFragmentDelegate(PagerSlidingTabStrip.Tab tab, Class<? extends Fragment> fragmentClass, Bundle args) {
        mTab = tab;
        mFragmentClass = fragmentClass;
        mArgs = args;
    }

    public PagerSlidingTabStrip.Tab getTab() {
        return mTab;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return mFragmentClass;
    }

    public Bundle getArgs() {
        return mArgs;
    }

    public void setArgs(Bundle args) {
        mArgs = args;
    }

    /** Called once the page's fragment is made (or found again after a restore). */
    public void onFragmentCreated(int position, Fragment fragment) {
    }
}
