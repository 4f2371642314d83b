/*
 * Chained setters for a single conversation head with an author profile. ItemHeadModel implements
 * each by calling an update method and returning itself, and setVisibleItemList takes Long ids.
 */
package app.message;

import com.kwai.imsdk.KwaiConversation;
import com.zensarel.hlg.model.message.ProfileAuthor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public interface ItemHeadModelBuilder {
    ItemHeadModelBuilder setConversation(KwaiConversation kwaiConversation);

    ItemHeadModelBuilder setIds(Number... numberArr);

    ItemHeadModelBuilder setOnBindListener(Function0<Unit> function0);

    ItemHeadModelBuilder setOnClickListener5(Function0<Unit> function0);

    ItemHeadModelBuilder setProfile(ProfileAuthor profileAuthor);

    ItemHeadModelBuilder setVisibleItemList(List<Long> list);
}
