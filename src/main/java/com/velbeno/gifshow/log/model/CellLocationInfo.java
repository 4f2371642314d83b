/*
 * Mutable holder for two cell identifiers, each starting at -1 until assigned.
 */
package com.velbeno.gifshow.log.model;

public class CellLocationInfo {
    public int mLac = -1;
    public int mCid = -1;
}
