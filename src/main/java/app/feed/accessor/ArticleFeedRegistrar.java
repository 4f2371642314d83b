/*
 * Fills an AccessorWrapper with accessors for an ArticleFeed, one per value type, each registered
 * under its class and bound to the same feed. init and createWrapper pass this provider to
 * AccessorFactory and return its result.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ArticleFeed;
import com.kuaishou.android.model.mix.ArticleModel;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

public final class ArticleFeedRegistrar implements AccessorProvider {

	public ArticleFeedRegistrar() {}

	@Override
	public AccessorProvider init() {
		return AccessorFactory.initProvider(this);
	}

	@Override
	public AccessorWrapper createWrapper(Object feed) {
		return AccessorFactory.createWrapper(this, feed);
	}

	public final void addToWrapper(AccessorWrapper wrapper, ArticleFeed feed) {
		wrapper.register(ArticleModel.class, new ArticleModelAccessor(this, feed));
		wrapper.register(CommonMeta.class, new ArticleCommonMetaAccessor(this, feed));
		wrapper.register(CoverMeta.class, new ArticleCoverMetaAccessor(this, feed));
		wrapper.register(ExtMeta.class, new ArticleExtMetaAccessor(this, feed));
		wrapper.register(PhotoMeta.class, new ArticlePhotoMetaAccessor(this, feed));
		// A null photo meta skips this step; otherwise the object obtained through Accessors.b().b
		// for it is given the same wrapper in an addToWrapper call, so its entries join these.
		if (feed.mPhotoMeta != null) {
			Accessors.b().b(feed.mPhotoMeta).addToWrapper(wrapper, feed.mPhotoMeta);
		}
		wrapper.register(User.class, new ArticleUserAccessor(this, feed));
		// Registered last and inside a try, so an IllegalArgumentException here is dropped after
		// every earlier entry is already in place.
		try {
			wrapper.register(ArticleFeed.class, new ArticleFeedAccessor(this, feed));
		} catch (IllegalArgumentException e) {}
	}

	/**
	 * Casts the untyped feed, so anything other than an ArticleFeed throws ClassCastException
	 * before anything is registered.
	 */
	@Override
	public void addToWrapper(AccessorWrapper wrapper, Object feed) {
		addToWrapper(wrapper, (ArticleFeed) feed);
	}
}
