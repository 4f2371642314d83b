/*
 * Serves the source side of the shrink animation from a single list item view. It reports that
 * view's screen location, size and a copied snapshot, hides the view while a drag-close runs, and
 * shows it again on finish, restore or release. The view is held only while attached; detaching
 * calls release, which unhooks the listener and drops the reference, so later calls see an invalid
 * slot. Rect, cover and visibility decisions are delegated to ShrinkAnimHelper.
 */
package com.velbeno.gifshow.util.shrink;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.velbeno.gifshow.util.IfNotNull;
import com.velbeno.gifshow.util.unserializable.UnserializableBundleFactory;

import androidx.core.view.ViewCompat;

import org.greenrobot.eventbus.EventBus;

import app.shrink.ShrinkAnimHelper;

public class ShrinkAnimSourcePageControllerImpl implements ShrinkAnimSourcePageController {
    public int mBundleId;
    public View mItemView;

    /**
     * The item view is kept only when ViewCompat.isAttachedToWindow returns true for it; otherwise the slot is
     * invalid from the start.
     */
    public ShrinkAnimSourcePageControllerImpl(int bundleId, View itemView){
        mBundleId = bundleId;
        mItemView = itemView;
        registerSlotAttachedListener();
    }

    /**
     * processSlotView gets the first say; only when it returns false is the view shown (true) or
     * made INVISIBLE (false), keeping its layout space.
     */
    private void processSlogViewWrapper(View itemView, boolean isFirstOpeaque) {
        if (!processSlotView(itemView, isFirstOpeaque)) {
            itemView.setVisibility(isFirstOpeaque ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public final View.OnAttachStateChangeListener mViewAttachChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }
        @Override
        public void onViewDetachedFromWindow(View v) {
            release();
        }
    };

    private void registerSlotAttachedListener() {
        // A detached or null view is dropped at once, so isSlotValid is false from the start.
        if (mItemView != null && ViewCompat.isAttachedToWindow(mItemView)) {
            mItemView.addOnAttachStateChangeListener(mViewAttachChangeListener);
        } else {
            mItemView = null;
        }
    }

    //获取当前列表item的图片
    @Override
    public Bitmap getSlotItemBitmap() {
        if (mItemView == null) {
            return null;
        }
        Bitmap cache = null;

        // The drawing cache is enabled only for this capture and disabled after; its bitmap is
        // copied so the snapshot outlives the cache.
        mItemView.setDrawingCacheEnabled(true);
        Bitmap bitmap = mItemView.getDrawingCache();
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                cache = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
            } catch (OutOfMemoryError e) {
                try {
                    //如果拷贝失败,尝试截取左上角一半宽高的图像。
                    int cWidth = (int) (bitmap.getWidth() * 0.5f);
                    int cHeight = (int) (bitmap.getHeight() * 0.5f);
                    cache = Bitmap.createBitmap(bitmap, 0, 0, cWidth, cHeight);
                } catch (OutOfMemoryError e2) {
                    //Empty
                }
            }
        }
        mItemView.setDrawingCacheEnabled(false);

        // Null when there is no view, no usable cache, or both copies ran out of memory.
        return cache;
    }

    @Override
    public int[] getSlotLocation() {
        // Stays zero when the view is gone.
        int[] location = new int[2];
        if (mItemView != null) {
            mItemView.getLocationOnScreen(location);
        }
        return location;
    }

    @Override
    public int[] getSlotSize() {
        int[] wh = new int[2];
        if (mItemView != null) {
            wh[0] = mItemView.getWidth();
            wh[1] = mItemView.getHeight();
        }
        return wh;
    }

    @Override
    public boolean isSlotValid() {
        return mItemView != null;
    }

    @Override
    public void onClosePageFinish(Bitmap slotCover) {
        // Posts ClosePageFinishEvent on the default EventBus, then shows the item again and
        // releases the bundle stored under mBundleId.
        EventBus.getDefault().post(new ClosePageFinishEvent());

        IfNotNull.then(mItemView, view -> processSlogViewWrapper(view, true));

        IfNotNull.then(UnserializableBundleFactory.get(mBundleId), bundle -> bundle.release());
    }

    @Override
    public void onDragPageStart() {
        if (mItemView == null) {
            return;
        }
        IfNotNull.then(mItemView, view -> processSlogViewWrapper(view, false));
    }

    @Override
    public void onRestorePageFinish() {
        IfNotNull.then(mItemView, view -> processSlogViewWrapper(view, true));
    }

    @Override
    public void release() {
        // A second call does nothing because the reference is already cleared.
        if (mItemView != null) {
            mItemView.removeOnAttachStateChangeListener(mViewAttachChangeListener);

            // Leaves the item visible so a slot hidden by a drag does not stay hidden.
            processSlogViewWrapper(mItemView, true);

            mItemView = null;
        }
    }

    @Override
    public Rect getDrawRect() {
        return ShrinkAnimHelper.getStartRect(this);
    }

    @Override
    public Rect getBarrierRect() {
        return ShrinkAnimHelper.getSourceRect(this);
    }

    @Override
    public Rect getRealRect() {
        return ShrinkAnimHelper.getEndRect(this);
    }

    @Override
    public Bitmap getSlotCover() {
        return ShrinkAnimHelper.getSnapshot(this);
    }

    @Override
    public void onCloseAnimStart() {
        ShrinkAnimHelper.reset(this);
    }

    @Override
    public boolean processSlotView(View itemView, boolean isFirstOpeaque) {
        return ShrinkAnimHelper.onInterceptTouch(this, itemView, isFirstOpeaque);
    }

    public static class ClosePageFinishEvent {}
}
