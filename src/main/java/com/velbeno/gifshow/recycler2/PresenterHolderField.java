/*
 * Key strings for values that presenters read. DATA, CALLER_CONTEXT and POSITION match
 * PresenterHolderAccessor, and the RECYCLER_SECTION keys and ADAPTER_POSITION match the section
 * accessors. PRESENTER_HOLDER matches the bind argument name in PresenterRecyclerAdapter.
 */
package com.velbeno.gifshow.recycler2;

public class PresenterHolderField {
    public static final String FIELD_PRESENTER_HOLDER = "PRESENTER_HOLDER";
    public static final String FIELD_DATA = "DATA";

    public static final String FIELD_SECTION_DATA = "RECYCLER_SECTION_DATA";
    public static final String FIELD_CALLER_CONTEXT = "CALLER_CONTEXT";
    public static final String FIELD_SECTION = "RECYCLER_SECTION";

    @Deprecated
    public static final String FIELD_POSITION = "POSITION";
    @Deprecated
    public static final String FIELD_ADAPTER_POSITION = "ADAPTER_POSITION";
}
