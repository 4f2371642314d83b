/*
 * Declares onUpgradeFinished, a single callback with no arguments.
 */
package com.velbeno.upgrade.impl;

public interface UpgradeFinishedListener {
    void onUpgradeFinished();
}
