/*
 * Immutable AutoValue record whose fields serialize under the keys given in @SerializedName,
 * including activityTag, whose key stays in camelCase; create passes its arguments in order to the
 * generated AutoValue_GlobalAttr.
 */
package com.velbeno.gifshow.log;

import com.google.auto.value.AutoValue;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

@AutoValue
public abstract class GlobalAttr {

    @SerializedName("tfc_op_order_list")
    public abstract List<String> tfcOpOrderList();

    @SerializedName("entry_tag")
    public abstract Map<String, JsonElement> entryTag();

    @SerializedName("activityTag")
    public abstract String activityTag();

    @SerializedName("network_ip")
    public abstract String ip();

    @SerializedName("process_name")
    public abstract String processName();

    @SerializedName("is_background")
    public abstract int isBackground();

    public static GlobalAttr create(List<String> tfcOpOrderList, Map<String, JsonElement> entryTag,
                                    String activityTag, String ip, String processName, boolean isBackground) {
        // The boolean is stored as an int, so is_background serializes as 1 for true and 0 for
        // false.
        return new AutoValue_GlobalAttr(tfcOpOrderList, entryTag, activityTag, ip, processName, isBackground ? 1 : 0);
    }
}
