/*
 * Chained setters for the conversation head list model. ListHeadModel implements each by
 * forwarding to an update method. Two setters take callbacks that receive a KwaiConversation, and
 * the id is a single long rather than varargs.
 */
package app.message;

import com.kwai.imsdk.KwaiConversation;
import com.zensarel.hlg.model.message.ProfileAuthor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

public interface ListHeadModelBuilder {
    ListHeadModelBuilder setId(long j);

    ListHeadModelBuilder setConversationList(List<KwaiConversation> list);

    ListHeadModelBuilder setImUnReadCount(int i);

    ListHeadModelBuilder setOnItemClickListener(Function1<? super KwaiConversation, Unit> function1);

    ListHeadModelBuilder setOnItemLongClickListener(Function1<? super KwaiConversation, Unit> function1);

    ListHeadModelBuilder setProfileData(Map<String, ProfileAuthor> map);

    ListHeadModelBuilder setShowAllNumber(int i);

    ListHeadModelBuilder setVisibleItemList(List<Long> list);
}
