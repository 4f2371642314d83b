/*
 * Mixes two double values with four String keys whose values spell out their own constant names.
 */
package com.velbeno.gifshow.constant;

public class PostConst {
    public static final double MIN_ALLOW_TRANSLATION_DURATION = 1.0d;
    public static final String SWAP_MAGIC_MAGIC_DESCRIPTION = "SWAP_MAGIC_MAGIC_DESCRIPTION";
    public static final String SWAP_MAGIC_MAGIC_EMOGI_PAGE_TASK_ID = "SWAP_MAGIC_MAGIC_EMOGI_PAGE_TASK_ID";
    public static final String SWAP_MAGIC_RECORD_DURATION = "SWAP_MAGIC_RECORD_DURATION";
    public static final String SWAP_MAGIC_SELECT_MAGIC_ID = "SWAP_MAGIC_SELECT_MAGIC_ID";
    /**
     * At 0.49 this is under half of MIN_ALLOW_TRANSLATION_DURATION (1.0); neither value carries a
     * unit in the code.
     */
    public static final double TRANSITION_DURATION = 0.49d;
}
