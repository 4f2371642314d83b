package com.velbeno.gifshow.v3.editor.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velbeno.gifshow.decoration.widget.DecorationSafeAreaHelper;
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lib.common.filter.ElementFilter;

/**
 * The view over the editor's preview that holds the decorations (texts, stickers), keeps them in
 * layer order (lowest first, so the last one is on top), draws the visible ones and tracks the
 * selected one.
 */
public class EditDecorationContainerView<DATA extends EditBaseDrawerData,
        DRAWER extends EditDecorationBaseDrawer<? extends DATA>> extends FrameLayout {

    /**
     * Decides, per drawer, whether it shows now (e.g. whether the player's time is in its range).
     */
    public interface ShowingDelegate {
        boolean needShowByView(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer);

        boolean isDrawerNeedShowNow(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer);
    }

    protected final List<DRAWER> mDecorationDrawerList = new ArrayList<>();
    protected DRAWER mSelectedDrawer;
    protected ShowingDelegate mDelegate;
    protected boolean mVideoCoverNeedTouchEvent;
    protected DecorationSafeAreaHelper.SafeAreaInfo mSafeAreaInfo = new DecorationSafeAreaHelper.SafeAreaInfo();

    public EditDecorationContainerView(Context context) {
        this(context, null);
    }

    public EditDecorationContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setDelegate(ShowingDelegate delegate) {
        mDelegate = delegate;
    }

    public void updateSafeAreaInfo(DecorationSafeAreaHelper.SafeAreaInfo safeAreaInfo) {
        mSafeAreaInfo = safeAreaInfo;
    }

    public void setVideoCoverNeedTouchEvent(boolean needTouchEvent) {
        mVideoCoverNeedTouchEvent = needTouchEvent;
    }

    public List<DRAWER> getDecorationDrawerList() {
        return mDecorationDrawerList;
    }

    /**
     * The drawer on the highest layer, or null when there is none.
     */
    public DRAWER getTopElement() {
        return mDecorationDrawerList.isEmpty() ? null : mDecorationDrawerList.get(mDecorationDrawerList.size() - 1);
    }

    public DRAWER getElementForLayerIndex(int layerIndex) {
        for (DRAWER drawer : mDecorationDrawerList) {
            if (drawer.getLayerIndex() == layerIndex) {
                return drawer;
            }
        }
        return null;
    }

    public List<DRAWER> findElementList(ElementFilter<DRAWER> filter) {
        List<DRAWER> result = new ArrayList<>();
        for (DRAWER drawer : mDecorationDrawerList) {
            if (filter.filter(drawer)) {
                result.add(drawer);
            }
        }
        return result;
    }

    /**
     * Puts drawer in its layer's place. False when a drawer already holds that layer.
     */
    public boolean insertFromLayerIndex(DRAWER drawer, Object payload) {
        if (drawer == null || getElementForLayerIndex(drawer.getLayerIndex()) != null) {
            return false;
        }
        int position = 0;
        while (position < mDecorationDrawerList.size()
                && mDecorationDrawerList.get(position).getLayerIndex() < drawer.getLayerIndex()) {
            position++;
        }
        mDecorationDrawerList.add(position, drawer);
        return true;
    }

    public boolean addUpdate(DRAWER drawer, Object payload) {
        boolean added = insertFromLayerIndex(drawer, payload);
        if (added) {
            update(drawer);
        }
        return added;
    }

    public boolean addSelectUpdate(DRAWER drawer, Object payload) {
        boolean added = insertFromLayerIndex(drawer, payload);
        if (added) {
            selectDecoration(drawer);
            update(drawer);
        }
        return added;
    }

    /**
     * Removes the drawer of that layer. False when none holds it.
     */
    public boolean deleteFromLayerIndex(int layerIndex, Object payload) {
        DRAWER drawer = getElementForLayerIndex(layerIndex);
        if (drawer == null) {
            return false;
        }
        remove(drawer);
        invalidate();
        return true;
    }

    public void deleteAll(ElementFilter<DRAWER> filter, Object payload) {
        Iterator<DRAWER> iterator = mDecorationDrawerList.iterator();
        while (iterator.hasNext()) {
            DRAWER drawer = iterator.next();
            if (filter.filter(drawer)) {
                iterator.remove();
                if (mSelectedDrawer == drawer) {
                    mSelectedDrawer = null;
                }
            }
        }
        invalidate();
    }

    public void removeAllWithoutListener() {
        mDecorationDrawerList.clear();
        mSelectedDrawer = null;
        invalidate();
    }

    public void removeAllWithoutListener(Collection<? extends DRAWER> drawers) {
        for (DRAWER drawer : drawers) {
            remove(drawer);
        }
        invalidate();
    }

    private void remove(DRAWER drawer) {
        mDecorationDrawerList.remove(drawer);
        if (mSelectedDrawer == drawer) {
            mSelectedDrawer = null;
        }
    }

    public void selectDecoration(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer) {
        mSelectedDrawer = null;
        for (DRAWER d : mDecorationDrawerList) {
            if (d == drawer) {
                mSelectedDrawer = d;
            }
        }
        invalidate();
    }

    public DRAWER getSelectedDrawer() {
        return mSelectedDrawer;
    }

    public void unSelectDecoration() {
        mSelectedDrawer = null;
        invalidate();
    }

    /**
     * The drawer's data changed: draw again.
     */
    public void update(DRAWER drawer) {
        invalidate();
    }

    /**
     * Asks the delegate which drawers show now; without a delegate all show.
     */
    public void changeDrawersVisible() {
        for (DRAWER drawer : mDecorationDrawerList) {
            drawer.setVisible(mDelegate == null
                    || (mDelegate.needShowByView(drawer) && mDelegate.isDrawerNeedShowNow(drawer)));
        }
        invalidate();
    }

    /**
     * Sets scale on each drawer whose data passes filter (e.g. the drawers of one picture).
     */
    public void changeAllElementAssetTransformedScale(ElementFilter<DATA> filter, float scale) {
        for (DRAWER drawer : mDecorationDrawerList) {
            if (filter.filter(drawer.getBaseDrawerData())) {
                drawer.setAssetTransformedScale(scale);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DRAWER drawer : mDecorationDrawerList) {
            if (drawer.isVisible()) {
                drawer.draw(canvas);
            }
        }
    }
}
