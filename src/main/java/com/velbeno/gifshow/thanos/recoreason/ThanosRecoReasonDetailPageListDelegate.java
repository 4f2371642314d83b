/*
 * Supplies reason tag, extra tag and reason content strings to callers.
 */
package com.velbeno.gifshow.thanos.recoreason;

public interface ThanosRecoReasonDetailPageListDelegate {
    public String getReasonTag();
    public String getReasonExtraTag();
    public String getReasonContent();
}
