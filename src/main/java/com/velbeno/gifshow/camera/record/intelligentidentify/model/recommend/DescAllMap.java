/*
 * Built from one desc/all response, it indexes each description by its category name. Lookups then
 * either hit that index or fall back to the shared default instance, so get never returns null.
 */
package com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The categories' descriptions by category name. A category it does not know gives
 * DEFAULT_CATEGORY_DESC, the one instance callers compare against for "nothing recognised".
 */
public class DescAllMap {

  public static final CategoryDesc DEFAULT_CATEGORY_DESC = new CategoryDesc();

  private final Map<String, CategoryDesc> mDescs = new HashMap<>();

  public DescAllMap(DescAllResponse response) {
    // A null response or null list gives an empty map, so every lookup yields the default. Null
    // entries and entries without a category are skipped, and a repeated category keeps the later
    // entry.
    if (response != null && response.mDescs != null) {
      for (CategoryDesc desc : response.mDescs) {
        if (desc != null && desc.mCategory != null) {
          mDescs.put(desc.mCategory, desc);
        }
      }
    }
  }

  public CategoryDesc get(String category) {
    // A null category skips the lookup and also yields the default.
    CategoryDesc desc = category == null ? null : mDescs.get(category);
    return desc == null ? DEFAULT_CATEGORY_DESC : desc;
  }

  public static class CategoryDesc implements Serializable {
    public static final long serialVersionUID = 1L;

    @SerializedName("category")
    public String mCategory;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("desc")
    public String mDesc;

    @Override
    public String toString() {
      return mCategory + ": " + mTitle;
    }
  }
}
