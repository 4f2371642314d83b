/*
 * Result carrying a list of ConversationEntry, stored by reference and replaceable through the
 * public field.
 */
package im.result;

import app.message.model.ConversationEntry;

import java.util.List;

public class ItemsResult extends ResultBase {
    public List<ConversationEntry> items;

    public ItemsResult(List<ConversationEntry> items) {
        this.items = items;
    }
}
