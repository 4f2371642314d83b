/*
 * Collects exposure and action logs for a recycler fragment and flushes them in batches.
 * bindFragment attaches a scroll listener, and each time scrolling stops it raises the high-water
 * mark of the last visible item position. The setExposureUploader and setActionUploader calls
 * create the two buffering helpers, and neither side logs until its uploader is set. On flush
 * (onPause, after the next layout following afterFinishLoading, or beforeFinishLoading on a first
 * load), the logger re-measures, queues adapter items 0 through the mark, and uploads both
 * buffers. All flushing is skipped while the page is not selected.
 */
package com.velbeno.gifshow.log.period;

import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.RecyclerFragmentInterface;

public class RecyclerFragmentPeriodLogger<T> {

    /**
     * These constants select the position offset in recordLastExposureItemPosition: ORIGIN
     * subtracts the header count, FOOTER subtracts the header count plus the origin item count,
     * and HEADER subtracts nothing.
     */
    public static final int ADAPTER_ORIGIN = 0;
    public static final int ADAPTER_HEADER = 1;
    public static final int ADAPTER_FOOTER = 2;
    // 最后曝光位置小于该值时不记录曝光
    public int mValidExposureItemPosition = 0;
    //最后一个有效的脚标
    public int mLastExposureItemPosition = -1;
    public RecyclerFragmentInterface mRecyclerFragment;
    public RecyclerFragmentPeriodLogHelper<ActionLoggerModel> mPeriodActionLogger;
    public RecyclerFragmentPeriodLogHelper<T> mPeriodExposureLogger;
    public RecyclerAdapter<T> mAdapter;
    public int mAdapterType;
    public boolean mFragmentSelected = true;

    public RecyclerFragmentPeriodLogger() {
    }

    public void setValidExposureItemPosition(int validPosition) {
        mValidExposureItemPosition = validPosition;
    }

    public RecyclerFragmentPeriodLogger<T> bindFragment(RecyclerFragmentInterface<T, ? extends Fragment> recyclerFragment) {
        // Binds the fragment's origin adapter, so positions are counted after the headers.
        return bindFragment(recyclerFragment, recyclerFragment.getOriginAdapter(), ADAPTER_ORIGIN);
    }

    public RecyclerFragmentPeriodLogger<T> bindFragment(RecyclerFragmentInterface recyclerFragment, RecyclerAdapter<T> adapter, int adapterType) {
        mRecyclerFragment = recyclerFragment;
        mAdapter = adapter;
        mAdapterType = adapterType;
        // Each bind adds another listener. Stopping a scroll only records the position; it does
        // not upload.
        mRecyclerFragment.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recordLastExposureItemPosition();
                }
            }
        });
        return this;
    }


    public RecyclerFragmentPeriodLogger setExposureUploader(PeriodLogUploader<T> uploader) {
        mPeriodExposureLogger = new RecyclerFragmentPeriodLogHelper<>(uploader);
        return this;
    }

    public RecyclerFragmentPeriodLogger setActionUploader(PeriodLogUploader<ActionLoggerModel> uploader) {
        mPeriodActionLogger = new RecyclerFragmentPeriodLogHelper<>(uploader);
        return this;
    }

    /**
     * Selecting the page arms an upload after the next layout. Deselecting it turns the private
     * upload and uploadAndReset into no-ops, so items keep accumulating.
     */
    public void setPageSelected(boolean selected) {
        mFragmentSelected = selected;
        if (mFragmentSelected) {
            afterFinishLoading();
        }
    }

    public void addActionItem(String task, Object params) {
        // The action is dropped only when both task and params are null.
        if (mPeriodActionLogger != null && (task != null || params != null)) {
            mPeriodActionLogger.addItem(new ActionLoggerModel(task, params));
        }
    }

    public void addExposureItem(T model) {
        if (mPeriodExposureLogger != null && model != null) {
            mPeriodExposureLogger.addItem(model);
        }
    }

    /**
     * Only a first load flushes here; later loads do nothing.
     */
    public void beforeFinishLoading(boolean fromFirstLoad) {
        if (fromFirstLoad) {
            uploadAndReset();
        }
    }

    public void afterFinishLoading() {
        if (mRecyclerFragment == null) {
            return;
        }
        // A one-shot listener that waits for layout, so the visible positions reflect freshly
        // loaded data before the upload.
        mRecyclerFragment.getRecyclerView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mRecyclerFragment.getRecyclerView() == null) {
                    return;
                }

                mRecyclerFragment.getRecyclerView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Resetting to -1 makes the mark come only from the current layout, discarding the
                // maximum reached before the reload.
                mLastExposureItemPosition = -1;
                upload();
            }
        });
    }

    public void onPause() {
        upload();
    }

    private void upload() {
        if (mFragmentSelected) {
            recordLastExposureItemPosition();
            addExposureItems();
            if (mPeriodExposureLogger != null) {
                mPeriodExposureLogger.upload();
            }
            if (mPeriodActionLogger != null) {
                mPeriodActionLogger.upload();
            }
        }
    }

    private void uploadAndReset() {
        if (mFragmentSelected) {
            recordLastExposureItemPosition();
            addExposureItems();
            if (mPeriodExposureLogger != null) {
                mPeriodExposureLogger.uploadAndReset();
            }
            if (mPeriodActionLogger != null) {
                mPeriodActionLogger.uploadAndReset();
            }
        }
    }

    /**
     * The mark only grows until it is reset, and it is clamped to the bound adapter's last index.
     */
    private void recordLastExposureItemPosition() {
        // Without a fragment or an exposure logger, the mark is left as it is.
        if (mRecyclerFragment == null || mPeriodExposureLogger == null) {
            return;
        }
        int lastExposureItemPosition = -1;
        RecyclerView.LayoutManager manager = mRecyclerFragment.getRecyclerView().getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            lastExposureItemPosition = ((GridLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof LinearLayoutManager) {
            lastExposureItemPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate the array; the largest span position is
            // taken.
            int[] lastVisiblePositions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions((int[]) null);
            for (int item : lastVisiblePositions) {
                lastExposureItemPosition = item > lastExposureItemPosition ? item : lastExposureItemPosition;
            }
        }
        // For example, with an ORIGIN adapter and 2 headers, visible position 11 becomes 9. With a
        // FOOTER adapter, 2 headers and 20 origin items, position 23 becomes 1.
        int offset = 0;
        if (mAdapterType == ADAPTER_ORIGIN) {
            offset = mRecyclerFragment.getHeaderFooterAdapter().getHeaderCount();
        } else if (mAdapterType == ADAPTER_FOOTER) {
            offset = mRecyclerFragment.getHeaderFooterAdapter().getHeaderCount() + mRecyclerFragment.getOriginAdapter().getItemCount();
        }
        // If the previous mark was 9 and now 5 is visible, it stays 9; if the adapter holds 8
        // items, it is clamped to 7. An empty adapter gives -1, and an unrecognized layout manager
        // contributes -1.
        mLastExposureItemPosition = Math.max(lastExposureItemPosition - offset, mLastExposureItemPosition);
        mLastExposureItemPosition = Math.min(mLastExposureItemPosition,
                mAdapter.getItemCount() - 1);
    }

    /**
     * 记录曝光
     */
    private void addExposureItems() {
        //无效
        if (mLastExposureItemPosition < mValidExposureItemPosition) {
            return;
        }
        // Every position up to the mark is queued again on each flush, and the uploader's notAdded
        // check keeps earlier items out.
        for (int index = 0; index <= mLastExposureItemPosition; index++) {
            addExposureItem(mAdapter.getItemByPosition(index));
        }
    }

}
