/*
 * Declares operations for opening photo detail screens and fetching photo data. Callers can ask
 * whether an activity is a detail screen and which photo it shows. They can launch a detail screen
 * for a result, starting either from a loaded photo object or from just its id. They can also
 * request photo responses as RxJava observables. Launch options travel in a chainable holder, so a
 * caller can build it in one expression before passing it to a navigate call.
 */
package com.velbeno.gifshow.plugin.impl.detail;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.detail.DetailBizType;
import com.velbeno.gifshow.detail.DetailCoverInfo;
import com.velbeno.gifshow.detail.DetailSourceFlagType;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.PhotoResponse;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.List;

public interface DetailBasePlugin extends Plugin {
    boolean isPhotoDetail(Activity activity);

    QPhoto getDetailPhoto(Activity activity);

    /**
     * The request code identifies the result delivered back to the calling activity, and the two
     * resource ids give the enter and exit animations.
     */
    void navigatePhotoDetailForResult(@NonNull GifshowActivity activity, int requestCode,
        QPhoto photo, String source, DetailLaunchParam param, View view, int enterAnimResId, int exitAnimResId);

    void navigateSlidePhotoDetailForResult(@NonNull GifshowActivity activity, int requestCode,
        @DetailBizType int detailBizType, @NonNull QPhoto photo, String source, DetailLaunchParam param,
        View view, int enterAnimResId, int exitAnimResId);

    /**
     * This overload takes only a photo id, for callers that have no loaded photo object.
     */
    void navigateSlidePhotoDetailForResult(@NonNull GifshowActivity activity, int requestCode,
        @DetailBizType int detailBizType, @NonNull String photoId, String source, DetailLaunchParam param,
        View view, int enterAnimResId, int exitAnimResId);

    void navigateNormalPhotoDetailForResult(@NonNull GifshowActivity activity, int requestCode,
        @NonNull QPhoto photo, DetailLaunchParam param, View view, int enterAnimResId, int exitAnimResId);

    /**
     * This is the id-only counterpart of the normal launch above; like the slide overloads, the
     * pair differs only in how the photo is identified.
     */
    void navigateNormalPhotoDetailForResult(@NonNull GifshowActivity activity, int requestCode,
        @NonNull String photoId, DetailLaunchParam param, View view, int enterAnimResId, int exitAnimResId);


    /**
     * Takes a list of string pairs, one pair per requested photo, and emits the results as a
     * PhotoResponse stream.
     */
    Observable<PhotoResponse> getPhotoInfos(List<Pair<String, String>> photoIds);

    Observable<PhotoResponse> getPhotoInfos(String photoId, String expTag);

    class DetailLaunchParam {
        /**
         * Source is set to zero explicitly. The other int fields also start at zero as Java fields
         * do, and the reference fields start as null until set.
         */
        public int mSource = 0;
        public int mPhotoIndex;
        @DetailSourceFlagType
        public int mSourceFlagType;
        public String mSourceFlag;
        public DetailCoverInfo mDetailCoverInfo;
        public QComment mComment;

        /**
         * Each setter stores its value and returns this same instance, so calls chain: for
         * example, new DetailLaunchParam().setSource(1).setPhotoIndex(3) yields one object with
         * both fields set.
         */
        public DetailLaunchParam setSource(int source) {
            mSource = source;
            return this;
        }

        public DetailLaunchParam setPhotoIndex(int photoIndex) {
            mPhotoIndex = photoIndex;
            return this;
        }

        public DetailLaunchParam setSourceFlagType(int sourceFlagType) {
            mSourceFlagType = sourceFlagType;
            return this;
        }

        public DetailLaunchParam setSourceFlag(String sourceFlag) {
            mSourceFlag = sourceFlag;
            return this;
        }

        public DetailLaunchParam setDetailCoverInfo(DetailCoverInfo detailCoverInfo) {
            mDetailCoverInfo = detailCoverInfo;
            return this;
        }

        public DetailLaunchParam setComment(QComment comment) {
            mComment = comment;
            return this;
        }
    }
}
