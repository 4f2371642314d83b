/*
 * Top-level Gson shape of the merged filter response, a list of groups under "data".
 */
package com.velbeno.gifshow.prettify.network.filter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// 滤镜合并下发格式
public class FilterGroupResponseAzeroth {

    @SerializedName(value = "data")
    public List<FilterGroupAzeroth> data;
}
