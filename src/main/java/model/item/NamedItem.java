/*
 * Item with a name and an enabled flag; the constructor turns a null name into an empty string.
 */
package model.item;

import com.velbeno.utility.TextUtils;

public class NamedItem {
    public String name;
    public boolean enabled;

    public NamedItem(String name, boolean enabled) {
        this.name = TextUtils.emptyIfNull(name);
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
