/*
 * Stag PrimitiveArrayConstructor that maps an element count to a new, empty CDNUrl array, for use
 * with CoverMeta's type adapter.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.CoverMeta$TypeAdapter;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class CdnUrlArrayAdapter3 implements KnownTypeAdapters.PrimitiveArrayConstructor<com.velbeno.gifshow.model.CDNUrl> {
    public final CoverMeta$TypeAdapter typeAdapter;
    public CdnUrlArrayAdapter3(CoverMeta$TypeAdapter typeadapter) {
        typeAdapter = typeadapter;
    }

    @Override
    public CDNUrl[] construct(int i) {
        // The i entries start null, and a negative i throws NegativeArraySizeException.
        return new CDNUrl[i];
    }
}
