/*
 * Declares the fluent setters implemented by MultiFeedModel, each returning the builder for
 * chaining. Every one leads to an apply method that calls onMutation before storing, so values
 * should be set before the model is handed to a controller.
 */
package app.feed.menu;

import androidx.lifecycle.LifecycleOwner;

import com.zensarel.hlg.model.main.feed.Feed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MultiFeedModelBuilder {
    MultiFeedModelBuilder feedType(int feedType);

    MultiFeedModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner);

    MultiFeedModelBuilder setFeedItem(Feed feed);

    MultiFeedModelBuilder setHashTagWithColorText(CharSequence charSequence);

    MultiFeedModelBuilder hashTagWithColor(String str);

    MultiFeedModelBuilder visibleItemList(Set<String> set);

    MultiFeedModelBuilder pos(int pos);

    MultiFeedModelBuilder searchContent(String str);

    MultiFeedModelBuilder setPosListener(Function1<? super Integer, Unit> function1);

    MultiFeedModelBuilder supportUninterest(boolean supportUninterest);

    MultiFeedModelBuilder tabNameListener(Function1<? super String, Unit> function1);

    MultiFeedModelBuilder trackingEnabled(boolean trackingEnabled);

    MultiFeedModelBuilder tabName(String str);
}
