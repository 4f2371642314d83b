/*
 * Event carrying a text bubble config and an index, both final and exposed as public fields as
 * well as through getters.
 */
package com.velbeno.gifshow.events;

import com.velbeno.gifshow.widget.adv.model.TextBubbleConfig;

public class AdvPreAddTextEvent {
    public final int index;
    public final TextBubbleConfig textBubbleConfig;

    /**
     * The constructor takes the config first and the index second, the reverse of the field order.
     */
    public AdvPreAddTextEvent(TextBubbleConfig textBubbleConfig, int index) {
        this.textBubbleConfig = textBubbleConfig;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public TextBubbleConfig getTextBubbleConfig() {
        return textBubbleConfig;
    }
}
