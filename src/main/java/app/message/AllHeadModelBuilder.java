/*
 * Chained setters for the show-all head model. AllHeadModel2 implements each one, and
 * setShowAllNumber passes its int on unchecked.
 */
package app.message;

import com.kwai.imsdk.KwaiConversation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AllHeadModelBuilder {
    AllHeadModelBuilder setConversation(KwaiConversation kwaiConversation);

    AllHeadModelBuilder setIds(Number... numberArr);

    AllHeadModelBuilder setOnBindListener(Function0<Unit> function0);

    AllHeadModelBuilder setOnClickListener3(Function0<Unit> function0);

    AllHeadModelBuilder setShowAllNumber(int i);
}
