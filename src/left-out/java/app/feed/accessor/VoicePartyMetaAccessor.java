/*
 * Connects the mVoicePartyMeta field of one LiveStreamFeed to the Accessor interface; get returns
 * whatever the field holds, null included, and set writes straight into the feed.
 */
package app.feed.accessor;

import com.kuaishou.android.live.model.VoicePartyMeta;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VoicePartyMetaAccessor extends Accessor<VoicePartyMeta> {
    public VoicePartyMetaAccessor(LiveStreamProvider owner, LiveStreamFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final LiveStreamProvider owner;

    /**
     * Shared with the caller, so edits made elsewhere to this feed are seen here.
     */
    public final LiveStreamFeed feed;

    @Override
    public void set(VoicePartyMeta mVoicePartyMeta) {
        feed.mVoicePartyMeta = mVoicePartyMeta;
    }

    @Override
    public VoicePartyMeta get() {
        return feed.mVoicePartyMeta;
    }
}
