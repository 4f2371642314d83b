/*
 * Named, enable-flagged group holding a title, subtitle, item list, count and an optional tag.
 */
package model.item;

import com.velbeno.utility.TextUtils;

import java.util.List;

public class ItemGroup extends NamedItem {
    public String title;
    public String subtitle;
    public List<NamedItem> items;
    public String tag;
    public int count;

    public ItemGroup(String name, boolean enabled, String title,
                     String subtitle, int count,
                     List<NamedItem> items) {
        super(name, enabled);
        // Null title and subtitle become empty strings. items keeps the given list reference, and
        // count is stored as passed rather than taken from items.size().
        this.title = TextUtils.emptyIfNull(title);
        this.subtitle = TextUtils.emptyIfNull(subtitle);
        this.count = count;
        this.items = items;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<NamedItem> getItems() {
        return items;
    }

    public String getTag() {
        return tag;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }
}
