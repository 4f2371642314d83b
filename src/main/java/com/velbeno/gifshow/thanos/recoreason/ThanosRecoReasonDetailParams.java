/*
 * Gives access to a single PageList through getRecoReasonFeedPageList.
 */
package com.velbeno.gifshow.thanos.recoreason;

import com.velbeno.gifshow.page.PageList;

public interface ThanosRecoReasonDetailParams {
    public PageList getRecoReasonFeedPageList();
}
