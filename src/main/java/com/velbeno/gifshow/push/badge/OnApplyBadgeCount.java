/*
 * Callback that gets each badge count before the launcher badger applies it.
 */
package com.velbeno.gifshow.push.badge;

public interface OnApplyBadgeCount {
	void onApply(int badgeCount);
}
