/*
 * Callbacks from the beauty config view for the back button, item selection and seek-bar changes,
 * each passing the affected item and the config it applies to.
 */
package com.velbeno.gifshow.prettify.beauty;

import com.velbeno.gifshow.record.model.BeautifyConfig;

public interface IBeautyConfigViewListener {
    void onBackBtnClick();

    void onBeautyItemSelect(BeautyFilterItem beautyFilterItem, BeautifyConfig beautifyConfig);

    void onSeekBarStopTrackingTouch(BeautyFilterItem beautyFilterItem, BeautifyConfig beautifyConfig);

    void onSeekBarProgressChanged(BeautyFilterItem beautyFilterItem, BeautifyConfig beautifyConfig);
}
