/*
 * Callback pair that reports whether a launcher badger applied a badge count.
 */
package com.velbeno.gifshow.push.badge;

import me.leolin.shortcutbadger.Badger;

public interface BadgeLogger {
	//申请"角标"成功回调
	void onApplySuccess(Badger shortcutBadger);
	//申请"角标"失败回调
	void onApplyFailed(Badger shortcutBadger, Throwable e);
}
