/*
 * Implements DownloadNotifierArg with fixed answers only, so every query about free traffic
 * reports none and no prompt, notice or retry is ever shown. No state is kept between calls, and
 * each method returns the same constant whatever it is given.
 */
package com.velbeno.gifshow.init.network;

import android.app.Activity;
import android.content.Context;

import com.kuaishou.android.live.model.LiveAdaptiveManifest;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.DnsResolvedUrl;
import com.velbeno.gifshow.settings.holder.EntryHolder;

import androidx.annotation.NonNull;

import app.platform.network.service.DownloadNotifierArg;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Free-traffic helper that reports no free traffic. Boolean methods return false, getKCardProduct
 * returns 0, and the String, List, Observable and EntryHolder getters return null. Callers must
 * null-check before using those results. The update, check and status methods ignore their
 * arguments.
 */
public class EmptyFreeTrafficHelperImpl implements DownloadNotifierArg {
    /**
     * Null, not an empty list, comes back, so a caller that iterates the result without a check
     * gets a NullPointerException.
     */
    public List<Object> getSimListInfo(Context context) {
        return null;
    }

    public void checkFreeTrafficSimInfo(RequestTiming requestTiming) {

    }

    public String getLivePushPrompt() {
        return null;
    }

    @Override
    public boolean isFreeTraffic() {
        return false;
    }

    public String getFreeTrafficType() {
        return null;
    }

    public String getFreeTrafficResponse() {
        return null;
    }

    public String getCurrentIMSI() {
        return null;
    }

    public boolean isChinaMobileNetwork() {
        return false;
    }

    /**
     * The elapsed time and the timing argument are both dropped, and nothing is recorded.
     */
    public void updateStatus(long elapsed, RequestTiming requestTiming) {

    }

    /**
     * Returns null instead of a Observable instance, so a caller must check before chaining on it.
     */
    public Observable<Object> activeKcard(Map<String, Object> params, RequestTiming requestTiming) {
        return null;
    }

    public void updateFreeTrafficInfo(RequestTiming requestTiming) {

    }

    /**
     * Like activeKcard, this returns null, so subscribing to the result without a null check
     * throws a NullPointerException.
     */
    public Observable<Map<String, String>> encrypt(RequestTiming requestTiming) {
        return null;
    }

    /**
     * No entry holder is built, so a caller must skip a null result before adding or showing it.
     */
    public EntryHolder buildKCardEntry(@NonNull GifshowActivity activity) {
        return null;
    }

    /**
     * 0 is the only product value ever reported, whatever the SIM or network state.
     */
    public int getKCardProduct() {
        return 0;
    }

    /**
     * Both showDetailNotify overloads answer false, for a QPhoto and for a photo package alike.
     */
    public boolean showDetailNotify(QPhoto qPhoto) {
        return false;
    }

    public boolean showDetailNotify(@NonNull ClientContent.PhotoPackage photoPackage) {
        return false;
    }

    public boolean retryFreeTraffic(BaseFeed feed) {
        return false;
    }

    /**
     * All three tryToShowFreeTrafficUnstable overloads return false, for any resolved URL,
     * adaptive manifest, toast flag, text or link passed in.
     */
    public boolean tryToShowFreeTrafficUnstable(GifshowActivity activity, BaseFeed feed, DnsResolvedUrl resolvedVideoUrl) {
        return false;
    }

    public boolean tryToShowFreeTrafficUnstable(GifshowActivity activity, BaseFeed feed, LiveAdaptiveManifest adaptiveManifest) {
        return false;
    }

    public boolean tryToShowFreeTrafficUnstable(GifshowActivity activity, BaseFeed mFeed, boolean showPlayerCompleteToast, String text, String url) {
        return false;
    }

    /**
     * Returns false whether or not playError is set.
     */
    public boolean showLiveNotify(boolean playError, Activity activity, BaseFeed feed) {
        return false;
    }
}
