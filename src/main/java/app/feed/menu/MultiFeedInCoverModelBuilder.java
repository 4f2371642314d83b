/*
 * Lists the chainable setters that MultiFeedInCoverModel uses to configure a row, each returning
 * the builder so calls can continue. The model answers each setter by running onMutation and
 * storing the value, so setting something after the model has been added to a controller goes
 * through Epoxy's mutation check.
 */
package app.feed.menu;

import androidx.lifecycle.LifecycleOwner;

import com.zensarel.hlg.model.main.feed.Feed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MultiFeedInCoverModelBuilder {
    MultiFeedInCoverModelBuilder feedType(int feedType);

    MultiFeedInCoverModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner);

    MultiFeedInCoverModelBuilder setFeedItem(Feed feed);

    MultiFeedInCoverModelBuilder setHashTagWithColorText(CharSequence charSequence);

    MultiFeedInCoverModelBuilder hashTagWithColor(String str);

    MultiFeedInCoverModelBuilder visibleItemList(Set<String> set);

    MultiFeedInCoverModelBuilder pos(int pos);

    MultiFeedInCoverModelBuilder searchContent(String str);

    MultiFeedInCoverModelBuilder setPosListener(Function1<? super Integer, Unit> function1);

    MultiFeedInCoverModelBuilder supportUninterest(boolean supportUninterest);

    MultiFeedInCoverModelBuilder tabNameListener(Function1<? super String, Unit> function1);

    MultiFeedInCoverModelBuilder trackingEnabled(boolean trackingEnabled);

    MultiFeedInCoverModelBuilder tabName(String str);
}
