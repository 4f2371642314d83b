/*
 * Gives access to the launchconfig SharedPreferences.
 */
package app.cache;

import android.content.SharedPreferences;

import app.resources.strings.common.store.ConfigStore;

public final class LaunchPrefs {
	public static SharedPreferences getPrefs() {
		return LaunchConfigHolder.prefs;
	}

	/**
	 * The holder loads prefs when getPrefs first touches it, and class initialization runs exactly
	 * once, even with concurrent callers.
	 */
	static class LaunchConfigHolder {
		public static SharedPreferences prefs = ConfigStore.getPreferences("launchconfig", 4);
	}

}
