/*
 * Relays ViewPager page events to the fragment's optional delegate and decides when the fragment
 * selects a page. Under lazy selection, once a scroll has happened, selection waits for scrolling
 * to go idle; otherwise it happens as soon as a page is reported. Two flags carry this across
 * callbacks.
 */
package app.album.fragment;

import androidx.viewpager.widget.ViewPager;

import com.kwai.moved.ks_page.fragment.KsAlbumTabHostFragment;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final KsAlbumTabHostFragment fragment;
    /**
     * Set by scrolling or settling, and cleared only once a lazy selection runs.
     */
    public boolean hasScrolled;
    public boolean hasSelected;

    public TabPageChangeListener(KsAlbumTabHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ViewPager.OnPageChangeListener mDelegateOnPageChangeListener = this.fragment.mDelegateOnPageChangeListener;
        if (mDelegateOnPageChangeListener != null) {
            mDelegateOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        this.hasScrolled = true;
    }

    @Override
    public void onPageSelected(int position) {
        this.hasSelected = true;
        // Selects now unless lazy selection is on and a scroll came before this event; in that
        // case onPageScrollStateChanged selects at idle.
        if (!this.hasScrolled || !this.fragment.isLazySelected()) {
            this.fragment.selectPosition(position);
        }
        ViewPager.OnPageChangeListener mDelegateOnPageChangeListener = this.fragment.mDelegateOnPageChangeListener;
        if (mDelegateOnPageChangeListener != null) {
            mDelegateOnPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (this.fragment.isLazySelected()) {
            // Lazy selection: select the current item once scrolling has settled
            if (state == 0 && this.hasSelected && this.hasScrolled) {
                // Reached at idle (state 0) once both a scroll and a page change have been seen.
                // Clearing the flags afterwards stops a later idle from selecting again.
                KsAlbumTabHostFragment fragment2 = this.fragment;
                fragment2.selectPosition(fragment2.getCurrentItem());
                this.hasScrolled = false;
                this.hasSelected = false;
            } else if (state == 2) {
                // State 2 is SCROLL_STATE_SETTLING, which also counts as scrolling.
                this.hasScrolled = true;
            }
        }
        ViewPager.OnPageChangeListener mDelegateOnPageChangeListener = this.fragment.mDelegateOnPageChangeListener;
        if (mDelegateOnPageChangeListener != null) {
            mDelegateOnPageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
