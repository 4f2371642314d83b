/*
 * Passes page selections to the PagerIndicator's handleSelect, drops positions outside 0 to page
 * count minus one, and sets hasScrolled once any page other than the first is chosen.
 */
package app.widget.indicator;

import com.kwai.library.widget.pageindicator.PagerIndicator;

public class PageSelectListener2 implements PagerIndicator.PageChangeListener {

	private final PagerIndicator indicator;

	public PageSelectListener2(PagerIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onPageSelected(int position) {
		if (position < 0 || position >= indicator.mPager.getPageCount()) {
			// ignore positions outside the current pages
			return;
		}
		if (position != 0) {
			indicator.hasScrolled = true;
		}
		if(indicator.mPager.getPageCount() <= 0){
			return;
		}
		indicator.handleSelect(position);
	}
}
