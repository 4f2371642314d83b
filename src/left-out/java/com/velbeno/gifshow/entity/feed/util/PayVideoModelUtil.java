/*
 * Static helpers that read or replace fields of a feed's PayVideoMeta through ProviderGetters.
 * Each helper takes either a QPhoto, using its mEntity, or a BaseFeed directly. Every getter
 * passes a lambda that picks one field from the meta, and the two setters pass a lambda that
 * assigns a list and returns it. The SD checks build on these: isSupportSd requires both the
 * pay-course flag and a non-empty SD source list.
 */
package com.velbeno.gifshow.entity.feed.util;

import com.kuaishou.android.model.paycourse.PayVideoMeta;
import com.kuaishou.android.model.paycourse.PayVideoPlaySource;
import com.kuaishou.android.model.paycourse.TrialPlayInfo;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.utility.CollectionUtils;

import g.C.a.a.c.ProviderGetters;

import java.util.List;

public final class PayVideoModelUtil {

    public static String getBoutiqueTag(QPhoto photo) {
        return ProviderGetters.mapString(photo.mEntity, PayVideoMeta.class, (meta) -> meta.mTag);
    }

    public static List<PayVideoPlaySource> getDataSource(QPhoto photo) {
        return ProviderGetters.map(
                photo.mEntity, PayVideoMeta.class, (meta) -> meta.mPlaySource);
    }

    public static List<PayVideoPlaySource> getSdDataSource(QPhoto photo) {
        return ProviderGetters.map(
                photo.mEntity, PayVideoMeta.class, (meta) -> meta.mSdPlaySource);
    }

    public static TrialPlayInfo getTrialPlayInfo(BaseFeed baseFeed) {
        return ProviderGetters.map(
                baseFeed, PayVideoMeta.class, (meta) -> meta.mTrialPlayInfo);
    }

    public static boolean isLongChargeVideo(QPhoto photo) {
        return ProviderGetters.mapBoolean(photo.mEntity, PayVideoMeta.class, (meta) -> meta.mIsPayCourse);
    }

    public static boolean isLongChargeVideo(BaseFeed baseFeed) {
        return ProviderGetters.mapBoolean(baseFeed, PayVideoMeta.class, (meta) -> meta.mIsPayCourse);
    }

    public static boolean isSdValid(QPhoto photo) {
        // SD is valid only when CollectionUtils.isEmpty rejects the SD source list.
        return !CollectionUtils.isEmpty(getSdDataSource(photo));
    }

    public static boolean isSupportSd(QPhoto photo) {
        // The && short-circuits, so the SD list is fetched only when the pay-course flag is true.
        return isLongChargeVideo(photo) && isSdValid(photo);
    }

    public static boolean isTrailPlay(BaseFeed baseFeed) {
        // Trial play is inferred from whether mTrialPlayInfo is present, not from a separate flag.
        return ProviderGetters.mapBoolean(baseFeed, PayVideoMeta.class, meta -> meta.mTrialPlayInfo != null);
    }

    public static void setDataSource(QPhoto photo, List<PayVideoPlaySource> playList) {
        // map is called only for the assignment's side effect; its return value is dropped.
        ProviderGetters.map(photo.mEntity, PayVideoMeta.class,
                meta -> setPlaySource(playList, meta));
    }

    public static void setSdDataSource(QPhoto photo, List<PayVideoPlaySource> playList) {
        ProviderGetters.map(photo.mEntity, PayVideoMeta.class,
                meta -> setSdPlaySource(playList, meta));
    }

    public static boolean shouldHideReport(QPhoto photo) {
        // Inverts mShowReport, so a meta that turns reporting off makes this return true.
        return ProviderGetters.mapBoolean(photo.mEntity, PayVideoMeta.class, (meta) -> !meta.mShowReport);
    }

    public static List setPlaySource(List list, PayVideoMeta payVideoMeta) {
        // Returns the list it stored so that it can serve as the mapping result inside
        // setDataSource.
        payVideoMeta.mPlaySource = list;
        return list;
    }

    public static List setSdPlaySource(List list, PayVideoMeta payVideoMeta) {
        // Same contract as setPlaySource, applied to the SD source list.
        payVideoMeta.mSdPlaySource = list;
        return list;
    }

}
