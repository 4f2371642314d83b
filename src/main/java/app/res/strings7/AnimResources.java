/*
 * Holds a fixed table of named int values and nothing else: there are no methods and no mutable
 * state. Values rise strictly in declaration order, from 2130771968 to 2130772078, so no two
 * fields share a value, though the steps between them are uneven. Four fields are blank finals
 * that get their values in the static block, so unlike the rest they are not compile-time
 * constants.
 */
package app.res.strings7;

public final class AnimResources {
    /**
     * The first twelve fields form an unbroken run from 2130771968 to 2130771979 in steps of 1.
     * The next field jumps to 2130771994, so no field here holds any of the fourteen values in
     * between.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771994;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771995;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771996;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771997;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771998;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771999;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772000;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772001;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772002;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772003;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772004;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772005;
    public static final int dialog_slide_in_from_bottom = 2130772022;
    public static final int dialog_slide_in_from_right = 2130772023;
    public static final int dialog_slide_out_to_bottom = 2130772024;
    public static final int dialog_slide_out_to_right = 2130772025;
    public static final int empty = 2130772027;
    /**
     * This is a blank final, and the static block gives it 2130772028, right after empty at
     * 2130772027. It is not a constant expression, so a switch cannot use it as a case label.
     */
    public static final int fade_in;
    public static final int fade_out;
    public static final int no_anim = 2130772048;
    public static final int red_packet_dialog_enter_anim = 2130772056;
    public static final int red_packet_dialog_exit_anim = 2130772057;
    public static final int scale_down = 2130772058;
    /**
     * scale_down is 2130772058 and scale_up is 2130772060, which skips one value, so a field's
     * value cannot be found by adding one to its neighbour's.
     */
    public static final int scale_up = 2130772060;
    public static final int scale_with_alpha = 2130772061;
    public static final int scale_with_alpha_b2m = 2130772062;
    public static final int scale_with_alpha_s2m = 2130772063;
    public static final int slide_in_from_bottom = 2130772064;
    public static final int slide_in_from_left = 2130772065;
    public static final int slide_in_from_right;
    public static final int slide_out_to_bottom = 2130772071;
    public static final int slide_out_to_left = 2130772072;
    public static final int slide_out_to_right;
    public static final int slide_out_to_top = 2130772078;

    static {
        // Each blank final must be assigned exactly once in this block, or the class will not
        // compile. The block runs when the class is initialized.
        fade_in = 2130772028;
        fade_out = 2130772029;
        slide_in_from_right = 2130772068;
        slide_out_to_right = 2130772075;
    }
}
