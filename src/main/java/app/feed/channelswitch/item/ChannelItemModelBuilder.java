package app.feed.channelswitch.item;

import com.zensarel.hlg.model.feedback.HashTagIndexDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for {@link ChannelItemModel2}.
 */
public interface ChannelItemModelBuilder {
    /**
     * Sets the model id from a character sequence and returns this builder for chaining.
     */
    ChannelItemModelBuilder id(CharSequence id);
    /**
     * Selection takes part in equality, so toggling it makes the item count as changed.
     */
    ChannelItemModelBuilder selected(boolean selected);

    /**
     * @param channel The channel to show
     * @return This builder to support chaining calls
     */
    ChannelItemModelBuilder setHashTagIndex(HashTagIndexDto channel);

    /**
     * @param clickListener Called with the clicked {@link HashTagIndexDto}
     * @return This builder to support chaining calls
     */
    ChannelItemModelBuilder setOnChannelClick(Function1<? super HashTagIndexDto, Unit> clickListener);

}
