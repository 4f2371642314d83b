/*
 * Exposes the mAcFunMeta field of one ACFunFeed as an Accessor; get and set work directly on that
 * field, and a null feed fails only at first use.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ACFunFeed;
import com.kuaishou.android.model.mix.AcFunMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AcFunMetaAccessor extends Accessor<AcFunMeta> {
    public AcFunMetaAccessor(ACFunFeedProvider owner, ACFunFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final ACFunFeedProvider owner;

    public final ACFunFeed feed;

    @Override
    public void set(AcFunMeta mAcFunMeta) {
        feed.mAcFunMeta = mAcFunMeta;
    }

    @Override
    public AcFunMeta get() {
        return feed.mAcFunMeta;
    }
}
