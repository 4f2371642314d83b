/*
 * Wraps an Action as range data for the timeline view, so the range's start, length and layer are
 * read from and written to that Action rather than stored here. Each accessor checks for a null
 * Action: reads then return 0 and writes are dropped. clone builds a separate range that holds
 * clones of the wrapped Action, the range style and each part-color entry.
 */
package com.velbeno.gifshow.widget.adv.model;

import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.ITimelineView;
import com.velbeno.gifshow.widget.adv.MultiPartColorView;

import java.util.ArrayList;

/**
 * 默认的时间轴区域选中数据类
 */
public class DefaultRangeData extends ITimelineView.IRangeView.RangeViewData<Action> implements Cloneable {

    /**
     * Index given by the caller; the single-argument constructor sets it to -1.
     */
    public int mIndex;

    public DefaultRangeData(Action data) {
        super(data);
        mIndex = -1;
    }

    public DefaultRangeData(Action data, int index) {
        super(data);

        mIndex = index;
    }

    @Override
    public ITimelineView.IRangeView.RangeViewData.RangeStyle createDefaultRangeStyle() {
        // Hands out a clone of the shared default style rather than the shared instance itself.
        return TimelineSavedData.DEFAULT_RANGE_STYLE.clone();
    }

    @Override
    public int getLayerIndex() {
        return getExtData() != null ? getExtData().getLayerIndex() : 0;
    }


    @Override
    public double getRangeStart() {
        return getExtData() != null ? getExtData().getStartPosition() : 0;
    }

    @Override
    public double getRangeTimeLen() {
        return getExtData() != null ? getExtData().getTimeLen() : 0;
    }

    @Override
    public void setRangeStart(double pos) {

        if (getExtData() != null) {
            getExtData().setStartPosition(pos);
        }
    }

    @Override
    public void setRangeTimeLen(double len) {

        if (getExtData() != null) {
            getExtData().setTimeLen(len);
        }
    }

    @Override
    public DefaultRangeData clone() {
        // Requires a non-null Action, because it is cloned directly here without the null check
        // the accessors use.
        DefaultRangeData rangeData = new DefaultRangeData(getExtData().clone());
        rangeData.setRangeSelectable(isRangeSelectable());
        rangeData.setRangeSelected(isRangeSelected());
        rangeData.setRangeClickable(isRangeClickable());
        rangeData.setRangeStyle(getRangeStyle().clone());
        rangeData.setLayerIndex(getLayerIndex());
        rangeData.setOperatedHandler(getOperatedHandler());
        rangeData.setHandlerAutoScroll(isHandlerAutoScroll());
        // A null part-color list stays null in the copy; otherwise each entry is cloned into a new
        // list, so the two ranges never share the same list.
        if (mPartColorInfoList != null) {
            rangeData.mPartColorInfoList = new ArrayList<>();
            for (MultiPartColorView.PartColorInfo info : mPartColorInfoList) {
                rangeData.mPartColorInfoList.add(info.clone());
            }
        }
        return rangeData;
    }

}
