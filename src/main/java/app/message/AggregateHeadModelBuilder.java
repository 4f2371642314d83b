/*
 * Chained setters for the aggregated head model. AggregateHeadModel2 implements each one by
 * forwarding to an update method and returning itself.
 */
package app.message;

import com.kwai.imsdk.KwaiConversation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AggregateHeadModelBuilder {
    AggregateHeadModelBuilder setConversation(KwaiConversation kwaiConversation);

    AggregateHeadModelBuilder setIds(Number... numberArr);

    AggregateHeadModelBuilder setOnBindListener(Function0<Unit> function0);

    AggregateHeadModelBuilder setOnClickListener2(Function0<Unit> function0);
}
