/*
 * Supplies a PageList, a contact count per guide type, a portal number and two id strings.
 */
package com.velbeno.gifshow.interfaces;

import com.velbeno.gifshow.page.PageList;

public interface PymkPageListDelegate {
    PageList getPageList();

    int getContactCount(int guideType);

    int getPortal();

    String getPrsId();

    String getUssId();
}
