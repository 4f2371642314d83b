/*
 * Rebuilds a PagerIndicator's child views when the pager's page count no longer matches them, and
 * does nothing when no pager is set.
 */
package app.widget.indicator;

import android.database.DataSetObserver;

import com.kwai.library.widget.pageindicator.PagerIndicator;

public class IndicatorDataObserver extends DataSetObserver {

	private final PagerIndicator indicator;

	public IndicatorDataObserver(PagerIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		if(indicator.mPager == null){
			return;
		}
		final int newCount = indicator.mPager.getPageCount();
		if(newCount == indicator.getChildCount()){
			return;
		}
		// A saved position still below the new count is refreshed from the pager's current page;
		// any other value becomes -1 before the views are rebuilt.
		if(indicator.mLastPosition < newCount){
			indicator.mLastPosition = indicator.mPager.getCurrentPagePosition();
		}else{
			indicator.mLastPosition = -1;
		}
		indicator.createIndicators();
	}
}
