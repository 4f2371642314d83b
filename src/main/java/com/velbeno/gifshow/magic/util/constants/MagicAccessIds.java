/*
 * String keys shared between components for injected values: a selection listener, the fragment,
 * the source, page config, a callback and several event publishers.
 */
package com.velbeno.gifshow.magic.util.constants;

/**
 * 注入参数ID
 */
public final class MagicAccessIds {

    public static final String SELECT_MAGIC_FACE_LISTENER = "SELECT_MAGIC_FACE_LISTENER";

    public static final String FRAGMENT = "FRAGMENT";

    public static final String SOURCE = "SOURCE";

    public static final String MAGIC_EMOJI_PAGE_CONFIG = "MAGIC_EMOJI_PAGE_CONFIG";

    public static final String MAGIC_EMOJI_CALLBACK = "MAGIC_EMOJI_CALLBACK";

    public static final String EFFECT_DESCRIPTION_UPDATEED_EVENT = "EFFECT_DESCRIPTION_UPDATEED_EVENT";

    public static final String SELECTED_MAGIC_PUBLISHER = "SELECTED_MAGIC_PUBLISHER";

    public static final String SELECTED_SUB_MAGIC_PUBLISHER = "SELECTED_SUB_MAGIC_PUBLISHER";

    /**
     * Unlike the other keys, this value differs from its field name, so lookups must go through
     * the constant.
     */
    public static final String MAGIC_EMOJI_UNSELECTED_EVENT = "MAGIC_FACE_UNSELECTED_EVENT";

    public static final String ON_HIDDEN_CAHNGED_EVENT = "ON_HIDDEN_CAHNGED_EVENT";

    public static final String EFFECT_HINT_UPDATEED_EVENT = "EFFECT_HINT_UPDATEED_EVENT";
}
