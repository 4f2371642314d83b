/*
 * Holds 81 int constants that name animation resources. Values rise in the same order as the
 * names, from 2130771968 to 2130772082, but with gaps, so they do not form a dense range.
 */
package app.res.strings3;

public final class AnimRes {
    /**
     * Every value in this class is distinct from every other, so each constant can be told apart
     * by its value alone.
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
    public static final int accelerate_cubic = 2130771980;
    public static final int accelerate_decelerate = 2130771981;
    public static final int accelerate_quad = 2130771982;
    public static final int accelerate_quart = 2130771983;
    public static final int accelerate_quint = 2130771984;
    /**
     * Values jump here from 2130771984 to 2130771991, so adding 1 to one constant does not always
     * give the next one.
     */
    public static final int anticipate = 2130771991;
    public static final int anticipate_overshoot = 2130771992;
    public static final int bounce = 2130771993;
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
    /**
     * camera_slide_in_from_bottom has its own value, distinct from slide_in_from_bottom,
     * dialog_slide_in_from_bottom and ksa_slide_in_from_bottom. Swapping one of these names for
     * another selects a different resource.
     */
    public static final int camera_slide_in_from_bottom = 2130772007;
    public static final int cycle = 2130772013;
    public static final int decelerate_cubic = 2130772014;
    public static final int decelerate_quad = 2130772015;
    public static final int decelerate_quart = 2130772016;
    public static final int decelerate_quint = 2130772017;
    public static final int design_bottom_sheet_slide_in = 2130772018;
    public static final int design_bottom_sheet_slide_out = 2130772019;
    public static final int design_snackbar_in = 2130772020;
    public static final int design_snackbar_out = 2130772021;
    public static final int dialog_slide_in_from_bottom = 2130772022;
    public static final int dialog_slide_in_from_right = 2130772023;
    public static final int dialog_slide_out_to_bottom = 2130772024;
    public static final int dialog_slide_out_to_right = 2130772025;
    /**
     * empty and no_anim carry two different values.
     */
    public static final int empty = 2130772027;
    /**
     * fade_in and fade_out are separate from abc_fade_in and abc_fade_out, which have other
     * values.
     */
    public static final int fade_in = 2130772028;
    public static final int fade_out = 2130772029;
    public static final int ksa_scale_down = 2130772037;
    public static final int ksa_slide_in_from_bottom = 2130772038;
    public static final int ksa_slide_in_from_right = 2130772039;
    public static final int ksa_slide_out_to_bottom = 2130772040;
    public static final int ksa_slide_out_to_right = 2130772041;
    public static final int linear = 2130772042;
    public static final int no_anim = 2130772048;
    public static final int overshoot = 2130772049;
    public static final int pickerview_dialog_scale_in = 2130772050;
    public static final int pickerview_dialog_scale_out = 2130772051;
    public static final int pickerview_slide_in_bottom = 2130772052;
    public static final int pickerview_slide_out_bottom = 2130772053;
    public static final int placehold_anim = 2130772054;
    public static final int red_packet_dialog_enter_anim = 2130772056;
    public static final int red_packet_dialog_exit_anim = 2130772057;
    public static final int scale_down = 2130772058;
    public static final int scale_down_start_camera = 2130772059;
    public static final int scale_up = 2130772060;
    public static final int scale_with_alpha = 2130772061;
    public static final int scale_with_alpha_b2m = 2130772062;
    public static final int scale_with_alpha_s2m = 2130772063;
    /**
     * The slide constants skip values: slide_in_from_left is 2130772065 and slide_in_from_right is
     * 2130772068, with nothing in this class between them.
     */
    public static final int slide_in_from_bottom = 2130772064;
    public static final int slide_in_from_left = 2130772065;
    public static final int slide_in_from_right = 2130772068;
    public static final int slide_out_to_bottom = 2130772071;
    public static final int slide_out_to_left = 2130772072;
    public static final int slide_out_to_right = 2130772075;
    public static final int slide_out_to_top = 2130772078;
    /**
     * The four swipeback constants end the range; swipeback_activity_open_exit has the largest
     * value in the class.
     */
    public static final int swipeback_activity_close_enter = 2130772079;
    public static final int swipeback_activity_close_exit = 2130772080;
    public static final int swipeback_activity_open_enter = 2130772081;
    public static final int swipeback_activity_open_exit = 2130772082;
}
