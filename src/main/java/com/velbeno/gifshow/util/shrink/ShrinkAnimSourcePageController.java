/*
 * Defines what the dismissing page asks of the list page: whether the slot is valid, where it is
 * on screen, its size and a snapshot of the item. It also defines the lifecycle hooks called
 * around drag start, close start, close finish and restore finish. EMPTY is a fallback whose slot
 * is invalid and whose location and size are zero.
 */
package com.velbeno.gifshow.util.shrink;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.velbeno.gifshow.util.unserializable.Unserializable;

import app.shrink.ShrinkAnimHelper;

public interface ShrinkAnimSourcePageController extends Unserializable {

    /**
     * Page hooks and release do nothing and getSlotItemBitmap returns null, while the rect, cover,
     * reset and processSlotView calls still go to ShrinkAnimHelper, as in
     * ShrinkAnimSourcePageControllerImpl.
     */
    ShrinkAnimSourcePageController EMPTY = new ShrinkAnimSourcePageController() {
        @Override
        public boolean isSlotValid() {
            return false;
        }
        @Override
        public int[] getSlotLocation() {
            return new int[2];
        }
        @Override
        public int[] getSlotSize() {
            return new int[2];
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
        public void onClosePageFinish(Bitmap bitmap) {
        }
        @Override
        public void onDragPageStart() {
        }
        @Override
        public void onRestorePageFinish() {
        }
        @Override
        public Bitmap getSlotItemBitmap() {
            return null;
        }
        @Override
        public boolean processSlotView(View itemView, boolean isFirstOpeaque) {
            return ShrinkAnimHelper.onInterceptTouch(this, itemView, isFirstOpeaque);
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
        public void release() {
        }
    };

    //列表页的slot view是否有效。
    boolean isSlotValid();

    //slot view在屏幕上的位置。
    int[] getSlotLocation();

    //slot view的宽高。
    int[] getSlotSize();

    Bitmap getSlotCover();

    Rect getDrawRect();

    Rect getBarrierRect();

    Rect getRealRect();

    //关闭动画开始。
    void onCloseAnimStart();

    //关闭动画执行完成后，恢复列表item的显示，以及资源释放。
    void onClosePageFinish(Bitmap slotCover);

    //进入拖拽关闭模式时，隐藏列表item。
    void onDragPageStart();

    //拖拽关闭取消时，显示列表item。
    void onRestorePageFinish();

    //列表item的截图。
    Bitmap getSlotItemBitmap();

    /**
     * Returns true when the item's visibility has been handled; on false,
     * ShrinkAnimSourcePageControllerImpl sets visibility itself.
     */
    boolean processSlotView(View itemView, boolean isFirstOpeaque);
}
