/*
 * Serves a ViewPager's pages from a list of TabFragmentDelegate. getItem builds a fragment from a
 * delegate's class and arguments, instantiateItem records the fragment under its position and
 * tells the delegate, and destroyItem drops it. setFragments replaces the list and raises
 * mGeneration, so getItemId yields new ids and FragmentPagerAdapter makes new fragments instead of
 * finding the old ones by tag. Fragments no longer recorded get POSITION_NONE, so the pager
 * removes them. Titles and tab ids are read from the delegates' tabs.
 */
package app.widget.viewpager.tabs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a TabHostFragment's pager: one fragment per TabFragmentDelegate, made from its class
 * and arguments when the pager first asks for it, and kept per position while it lives.
 */
public class FragmentProvider extends FragmentPagerAdapter {

    private final Context mContext;
    private final List<TabFragmentDelegate> mDelegates = new ArrayList<>();
    private final SparseArray<Fragment> mFragments = new SparseArray<>();
    private int mGeneration;

    public FragmentProvider(Context context, FragmentManager fragmentManager) {
        // With this behavior, only the current page's fragment is resumed, and the other pages
        // stay at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
    }

    public void setFragments(List<TabFragmentDelegate> delegates) {
        mDelegates.clear();
        // Clearing the recorded fragments makes getItemPosition answer POSITION_NONE for every old
        // page after the notify.
        mFragments.clear();
        mGeneration++;
        if (delegates != null) {
            mDelegates.addAll(delegates);
        }
        notifyDataSetChanged();
    }

    /**
     * The generation is not raised here, so existing positions keep their ids and their fragments,
     * and only the new positions are added.
     */
    public void append(List<TabFragmentDelegate> delegates) {
        if (delegates != null) {
            mDelegates.addAll(delegates);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDelegates.size();
    }

    @Override
    public long getItemId(int position) {
        // The generation fills the upper 32 bits and the position fills the lower bits. For
        // example, generation 2 and position 3 give 8589934592 + 3 = 8589934595.
        return ((long) mGeneration << 32) + position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // SparseArray.indexOfValue compares with ==, so only the exact fragment instance recorded
        // in instantiateItem is found.
        int index = mFragments.indexOfValue((Fragment) object);
        return index >= 0 ? mFragments.keyAt(index) : POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TabFragmentDelegate delegate = mDelegates.get(position);
        return Fragment.instantiate(mContext, delegate.getFragmentClass().getName(), delegate.getArgs());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass returns a fragment already attached under this id's tag (for example
        // after a restore) or else calls getItem. onFragmentCreated therefore runs on every
        // instantiation, not only for newly made fragments.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        mDelegates.get(position).onFragmentCreated(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PagerSlidingTabStrip.Tab tab = getTab(position);
        return tab == null ? null : tab.getText();
    }

    /** The page's fragment while it lives, else null. */
    public Fragment getFragment(int position) {
        return mFragments.get(position);
    }

    public PagerSlidingTabStrip.Tab getTab(int position) {
        return position >= 0 && position < mDelegates.size() ? mDelegates.get(position).getTab() : null;
    }

    public String getTabId(int position) {
        PagerSlidingTabStrip.Tab tab = getTab(position);
        return tab == null ? null : tab.getId();
    }

    /** The position of the tab with this id, or -1. */
    public int getTabPosition(String tabId) {
        for (int i = 0; i < mDelegates.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null tabId matches a tab whose id
            // is null.
            if (TextUtils.equals(tabId, mDelegates.get(i).getTab().getId())) {
                return i;
            }
        }
        return -1;
    }

    /** Hands new arguments to the page: kept for its next making, and to its living fragment. */
    public void setTabArgs(int position, Bundle args) {
        if (args == null || position < 0 || position >= mDelegates.size()) {
            return;
        }
        TabFragmentDelegate delegate = mDelegates.get(position);
        // The arguments are copied so the delegate's previous Bundle is not changed. New keys win:
        // {a=1,b=2} merged with {b=3} gives {a=1,b=3}.
        Bundle merged = delegate.getArgs() == null ? new Bundle() : new Bundle(delegate.getArgs());
        merged.putAll(args);
        delegate.setArgs(merged);
        Fragment fragment = mFragments.get(position);
        // A live fragment that was made without arguments is left unchanged.
        if (fragment != null && fragment.getArguments() != null) {
            fragment.getArguments().putAll(args);
        }
    }
}
