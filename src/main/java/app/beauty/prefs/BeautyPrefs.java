/*
 * Keeps beauty settings from a StartupPrettifyPojo in the "DefaultPreferenceHelper" preferences.
 * saveBeautyParams writes a device flag and three float lists as JSON in one apply, and the static
 * getters read each one back, decoding the lists with the Type the caller passes.
 */
package app.beauty.prefs;

import android.content.SharedPreferences;

import com.velbeno.gifshow.prettify.v4.prettify.StartupPrettifyPojo;

import app.resources.strings.common.store.ConfigStore;

import java.lang.reflect.Type;
import java.util.List;

public final class BeautyPrefs {

    public static final SharedPreferences prefs = ConfigStore.getPreferences("DefaultPreferenceHelper");


    /**
     * False until saveBeautyParams has stored mEnableBeautyV4ByDevice.
     */
    public static boolean isBeautyV4EnabledByDevice() {
        return prefs.getBoolean("EnableBeautyV4ByDevice", false);
    }


    public static List<Float> getSofteningParams(Type type) {
        // With no stored value, the default text "null" is what reaches ConfigStore.fromJson; all
        // three list getters share this shape.
        String str = prefs.getString("SofteningParams", "null");
        return (str == null || str == "") ? null : (List) ConfigStore.fromJson(str, type);
    }


    public static List<Float> getWhiteningParams(Type type) {
        String str = prefs.getString("WhiteningParams", "null");
        return (str == null || str == "") ? null : (List) ConfigStore.fromJson(str, type);
    }


    public static List<Float> getRuddyParams(Type type) {
        String str = prefs.getString("RuddyParams", "null");
        return (str == null || str == "") ? null : (List) ConfigStore.fromJson(str, type);
    }


    public static void saveBeautyParams(StartupPrettifyPojo info) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("EnableBeautyV4ByDevice", info.mEnableBeautyV4ByDevice);
        edit.putString("RuddyParams", ConfigStore.toJson(info.mRuddyParams));
        edit.putString("SofteningParams", ConfigStore.toJson(info.mSofteningParams));
        edit.putString("WhiteningParams", ConfigStore.toJson(info.mWhiteningParams));
        // A single apply writes all four keys together, and the disk write happens asynchronously.
        edit.apply();
    }
}
