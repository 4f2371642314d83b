/*
 * Registers accessors for one ImageFeed on an AccessorWrapper so callers can read or replace its
 * parts by type, plus one string-keyed entry. The typed addToWrapper binds them in a fixed order,
 * lets the providers found for a non-null mPhotoMeta and mUserAvatarInfo add to the same wrapper,
 * and binds the feed itself last. The Object overload casts and delegates, and init and wrap pass
 * this provider to AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.ads.AdBusinessInfoMeta;
import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.FeedUserAvatarInfo;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.NewsMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * @see ImageFeed
 */
public final class ImageFeedWrapper implements AccessorProvider {
    public ImageFeedWrapper() {
    }

    public final void addToWrapper(AccessorWrapper wrapper, ImageFeed object) {
        // Unlike every other entry here, this one uses bindKey with the string "AD" instead of a
        // class.
        wrapper.bindKey("AD", new ImageFeedAdPlaceHolderAccessor(this, object));
        wrapper.bind(AdBusinessInfoMeta.class, new ImageFeedAdBusinessInfoAccessor(this, object));
        wrapper.bind(CommonMeta.class, new ImageFeedCommonMetaAccessor(this, object));
        wrapper.bind(CoverMeta.class, new ImageFeedCoverMetaAccessor(this, object));
        wrapper.bind(CoverPicRecommendedCropWindow.class, new ImageFeedCropWindowAccessor(this, object));
        wrapper.bind(ExtMeta.class, new ImageFeedExtMetaAccessor(this, object));
        wrapper.bind(ImageMeta.class, new ImageFeedImageMetaAccessor(this, object));
        wrapper.bind(NewsMeta.class, new ImageFeedNewsMetaAccessor(this, object));
        wrapper.bind(PhotoMeta.class, new ImagePhotoMetaAccessor(this, object));
        // Runs once, with mPhotoMeta as it is now: a later set through ImagePhotoMetaAccessor
        // changes the field but does not redo these nested bindings, and a null field skips them.
        if (object.mPhotoMeta != null) {
            Accessors.b().b(object.mPhotoMeta).addToWrapper(wrapper, object.mPhotoMeta);
        }
        wrapper.bind(User.class, new ImageUserAccessor(this, object));
        wrapper.bind(FeedUserAvatarInfo.class, new ImageAvatarAccessor(this, object));
        // Same pattern as for mPhotoMeta: skipped when null, and taken from the value held at this
        // moment.
        if (object.mUserAvatarInfo != null) {
            Accessors.b().b(object.mUserAvatarInfo).addToWrapper(wrapper, object.mUserAvatarInfo);
        }
        // An IllegalArgumentException from binding the feed type is swallowed, leaving all earlier
        // bindings in place.
        try { wrapper.bind(ImageFeed.class, new ImageFeedAccessor(this, object)); } catch (IllegalArgumentException ignored) {}
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }

    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object object) {
        addToWrapper(wrapper, (ImageFeed) object);
    }

    @Override
    public AccessorWrapper wrap(Object object) {
        return AccessorFactory.createWrapper(this, object);
    }
}
