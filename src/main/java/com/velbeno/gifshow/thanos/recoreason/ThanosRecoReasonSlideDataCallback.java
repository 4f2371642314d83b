/*
 * Called through onFinish with a QPhoto and a tab tag.
 */
package com.velbeno.gifshow.thanos.recoreason;

import com.velbeno.gifshow.entity.QPhoto;

public interface ThanosRecoReasonSlideDataCallback {
    public void onFinish(final QPhoto photo, String tabTag);
}
