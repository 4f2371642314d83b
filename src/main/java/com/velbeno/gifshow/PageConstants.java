/*
 * Collects the string keys for page-opening parameters, such as sub business, return-back, open
 * source, share token and id, extra data, and entry view and model.
 */
package com.velbeno.gifshow;

public final class PageConstants {
    public static final String SUB_BIZ = "subBiz";
    public static final String RETURN_BACK_KEY = "returnBack";
    /**
     * Some constant names differ from their values; KEY_SOURCE, for example, is "openFrom". Any
     * lookup must match the value, not the name.
     */
    public static final String KEY_SOURCE = "openFrom";
    public static final String SHARE_TOKEN = "shareToken";
    public static final String SHARE_ID = "shareId";
    public static final String EXTRA_DATA = "extra_data";
    public static final String ENTRY_VIEW = "entry_view";
    public static final String ENTRY_MODEL = "entry_model";
    public static final String SHOW_ENTRY_HOLDER_SPLITER = "show_entry_holder_spliter";
}
