/*
 * Contract for decoration editors: two lists of range data (merged and unmerged), a first-draw
 * listener for a LinearBitmapContainer, and the needUnSelectWhenSeek flag.
 */
package com.velbeno.gifshow.v3.editor;

import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.trimvideo.LinearBitmapContainer;

import java.util.List;

public interface DecorationInterface {

    List<DefaultRangeData> getMergedRangeDataListForType();

    List<DefaultRangeData> getRangeDataListForType();

    LinearBitmapContainer.FirstDrawListener getFirstDrawListener();

    boolean needUnSelectWhenSeek();
}
