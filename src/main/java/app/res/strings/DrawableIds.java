/*
 * Maps each drawable name to a fixed int value through static final fields of one class, so
 * callers write a name such as loading_1 instead of a raw number like 2131232512. Fields given a
 * value where they are declared are compile-time constants: javac copies the number into every
 * class that reads them, so changing a value here only reaches callers that are recompiled. Six
 * fields are declared without a value and are set in the static block at the end. Those six are
 * ordinary static fields, read from this class at run time after it has been initialized. The
 * class has no methods, nothing changes after initialization, and no order of calls is required.
 */
package app.res.strings;

/**
 * The final modifier stops subclassing. No constructor is declared, so the compiler adds a public
 * no-argument one, but every member is static and an instance would hold no state. A new field
 * with an initializer becomes another inlined constant. A new field without one must be assigned
 * exactly once in the static block, or javac rejects the class.
 */
public final class DrawableIds {
    /**
     * drawable
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230753;
    /**
     * From 2131230753 on the field above, the values rise by exactly one per field down to
     * abc_vector_test at 2131230838. That is 86 fields over 86 values, so inside this run a
     * neighbour's id is the current id plus or minus one. The run breaks a few fields later, so
     * elsewhere look each id up by name rather than by adding to another id.
     */
    public static final int abc_action_bar_item_background_material = 2131230754;
    public static final int abc_btn_borderless_material = 2131230755;
    public static final int abc_btn_check_material = 2131230756;
    public static final int abc_btn_check_material_anim = 2131230757;
    /**
     * The suffixes _000 and _015 are not offsets. The two values are 2131230758 and 2131230759,
     * one apart. Adding 15 to the first gives 2131230773, which is abc_edit_text_material, not the
     * _015 frame.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230758;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230759;
    public static final int abc_btn_colored_material = 2131230760;
    public static final int abc_btn_default_mtrl_shape = 2131230761;
    public static final int abc_btn_radio_material = 2131230762;
    public static final int abc_btn_radio_material_anim = 2131230763;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230764;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230765;
    /**
     * Here _00001 is 2131230766 and _00012 is 2131230767. The suffixes differ by 11 while the
     * values differ by one, so a frame number cannot be turned into an id by arithmetic.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230766;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230767;
    public static final int abc_cab_background_internal_bg = 2131230768;
    public static final int abc_cab_background_top_material = 2131230769;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230770;
    public static final int abc_control_background_material = 2131230771;
    public static final int abc_dialog_material_background = 2131230772;
    public static final int abc_edit_text_material = 2131230773;
    public static final int abc_ic_ab_back_material = 2131230774;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230775;
    public static final int abc_ic_clear_material = 2131230776;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230777;
    public static final int abc_ic_go_search_api_material = 2131230778;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230779;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230780;
    public static final int abc_ic_menu_overflow_material = 2131230781;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230782;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230783;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230784;
    public static final int abc_ic_search_api_material = 2131230785;
    /**
     * The size in the name has no link to the value. The 16dp, 36dp and 48dp stars are 2131230786,
     * 2131230787 and 2131230788. The half-star set below repeats that order at 2131230789 to
     * 2131230791. Choose a size by choosing the field.
     */
    public static final int abc_ic_star_black_16dp = 2131230786;
    public static final int abc_ic_star_black_36dp = 2131230787;
    public static final int abc_ic_star_black_48dp = 2131230788;
    public static final int abc_ic_star_half_black_16dp = 2131230789;
    public static final int abc_ic_star_half_black_36dp = 2131230790;
    public static final int abc_ic_star_half_black_48dp = 2131230791;
    public static final int abc_ic_voice_search_api_material = 2131230792;
    public static final int abc_item_background_holo_dark = 2131230793;
    public static final int abc_item_background_holo_light = 2131230794;
    public static final int abc_list_divider_material = 2131230795;
    public static final int abc_list_divider_mtrl_alpha = 2131230796;
    public static final int abc_list_focused_holo = 2131230797;
    public static final int abc_list_longpressed_holo = 2131230798;
    public static final int abc_list_pressed_holo_dark = 2131230799;
    public static final int abc_list_pressed_holo_light = 2131230800;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230801;
    public static final int abc_list_selector_background_transition_holo_light = 2131230802;
    public static final int abc_list_selector_disabled_holo_dark = 2131230803;
    public static final int abc_list_selector_disabled_holo_light = 2131230804;
    public static final int abc_list_selector_holo_dark = 2131230805;
    public static final int abc_list_selector_holo_light = 2131230806;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230807;
    public static final int abc_popup_background_mtrl_mult = 2131230808;
    public static final int abc_ratingbar_indicator_material = 2131230809;
    public static final int abc_ratingbar_material = 2131230810;
    public static final int abc_ratingbar_small_material = 2131230811;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230812;
    /**
     * As with the check and radio frames above, _000 and _005 sit on adjacent values, 2131230813
     * and 2131230814, so the suffix is not a distance between ids.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230813;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230814;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230815;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230816;
    public static final int abc_seekbar_thumb_material = 2131230817;
    public static final int abc_seekbar_tick_mark_material = 2131230818;
    public static final int abc_seekbar_track_material = 2131230819;
    public static final int abc_spinner_mtrl_am_alpha = 2131230820;
    public static final int abc_spinner_textfield_background_material = 2131230821;
    public static final int abc_switch_thumb_material = 2131230822;
    public static final int abc_switch_track_mtrl_alpha = 2131230823;
    public static final int abc_tab_indicator_material = 2131230824;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230825;
    public static final int abc_text_cursor_material = 2131230826;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230827;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230828;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230829;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230830;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230831;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230832;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230833;
    public static final int abc_textfield_default_mtrl_alpha = 2131230834;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230835;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230836;
    public static final int abc_textfield_search_material = 2131230837;
    /**
     * This field closes the opening run. Its value 2131230838 is 85 above 2131230753, matching the
     * 85 steps from the first field.
     */
    public static final int abc_vector_test = 2131230838;
    /**
     * The unbroken run ends here. 2131230845 is 7 above abc_vector_test's 2131230838, and no field
     * in this class holds 2131230839 through 2131230844. A loop that steps from one constant to
     * the next by adding one would land on those unused values, here and at every later gap.
     */
    public static final int action_button_orange_large = 2131230845;
    public static final int action_button_orange_large_normal = 2131230846;
    public static final int action_nav_btn_back_shadow = 2131230847;
    public static final int action_nav_btn_back_white = 2131230848;
    /**
     * The plain, _normal and _pressed back-button fields sit at 2131230848, 2131230849 and
     * 2131230850 because their names sort together. The state words exist only in the names;
     * nothing in this class ties the three values to each other.
     */
    public static final int action_nav_btn_back_white_normal = 2131230849;
    public static final int action_nav_btn_back_white_pressed = 2131230850;
    /**
     * 2131230853 comes after action_nav_btn_back_white_pressed at 2131230850, so 2131230851 and
     * 2131230852 belong to no field here.
     */
    public static final int adv_edit_photo_border = 2131230853;
    public static final int advertising_icon_smallarrow_white = 2131230854;
    /**
     * Ten values, 2131230855 through 2131230864, separate this field from
     * advertising_icon_smallarrow_white at 2131230854.
     */
    public static final int album_icon_close_normal = 2131230865;
    public static final int album_icon_deletepic_m_black_normal = 2131230866;
    public static final int album_icon_listcheck_m_normal = 2131230867;
    public static final int album_icon_piccheck_album_selected = 2131230868;
    public static final int alert_dialog_default_bg = 2131230869;
    public static final int alert_dialog_list_item_dark_drawable = 2131230870;
    public static final int anim_magic_emoji_loading = 2131230871;
    /**
     * Thirteen values are skipped before this one: anim_magic_emoji_loading above is 2131230871,
     * and this field is 2131230885.
     */
    public static final int avatar_circle_bg_light = 2131230885;
    public static final int avatar_img_group = 2131230886;
    public static final int avd_hide_password = 2131230887;
    public static final int avd_show_password = 2131230888;
    public static final int back_button = 2131230889;
    /**
     * One value, 2131230890, lies unused between back_button at 2131230889 and this field at
     * 2131230891. Single gaps of the same kind follow at 2131230894 and 2131230897 a few fields
     * below.
     */
    public static final int background_ad_green_light = 2131230891;
    public static final int background_ad_orange_light = 2131230892;
    public static final int background_ad_white_light = 2131230893;
    public static final int background_btn_ad_jump = 2131230895;
    public static final int background_btn_ad_jump_style3 = 2131230896;
    /**
     * The number inside a name gives no arithmetic relation to the value. background_button12 is
     * 2131230898 and background_button22_normal is 2131230900, so names that differ by 10 give ids
     * that differ by 2.
     */
    public static final int background_button12 = 2131230898;
    public static final int background_button12_normal = 2131230899;
    public static final int background_button22_normal = 2131230900;
    public static final int background_button24 = 2131230901;
    public static final int background_button25_normal = 2131230902;
    public static final int background_button_follow_user = 2131230903;
    /**
     * Many button backgrounds from here on come as a base name followed by a _normal name with the
     * next value, for example 2131230904 and 2131230905. The pairing exists only in the names; no
     * field refers to another.
     */
    public static final int background_button_green_large = 2131230904;
    public static final int background_button_green_large_normal = 2131230905;
    public static final int background_button_green_small = 2131230906;
    public static final int background_button_green_small_normal = 2131230907;
    public static final int background_button_greenborder_large = 2131230908;
    public static final int background_button_greenborder_large_normal = 2131230909;
    public static final int background_button_greenborder_small = 2131230910;
    public static final int background_button_greenborder_small_normal = 2131230911;
    public static final int background_button_greyborder_large = 2131230912;
    public static final int background_button_greyborder_large_normal = 2131230913;
    public static final int background_button_greyborder_small = 2131230914;
    public static final int background_button_greyborder_small_normal = 2131230915;
    public static final int background_button_greyborder_small_oral = 2131230916;
    public static final int background_button_greyborder_small_oral_normal = 2131230917;
    public static final int background_button_greyborder_white_content_large = 2131230918;
    public static final int background_button_greyborder_white_large_normal = 2131230919;
    /**
     * 2131230920 is skipped after the grey-bordered white field at 2131230919, so the orange group
     * starts at 2131230921. Within the group, names sort as large, large_round, max, middle,
     * small, which sets the value order.
     */
    public static final int background_button_orange_large = 2131230921;
    public static final int background_button_orange_large_normal = 2131230922;
    public static final int background_button_orange_large_round = 2131230923;
    public static final int background_button_orange_large_round_normal = 2131230924;
    public static final int background_button_orange_max = 2131230925;
    public static final int background_button_orange_middle_normal_opt = 2131230926;
    public static final int background_button_orange_middle_opt = 2131230927;
    public static final int background_button_orange_small = 2131230928;
    public static final int background_button_orange_small_light = 2131230929;
    public static final int background_button_orange_small_normal = 2131230930;
    public static final int background_button_orange_small_normal_light = 2131230931;
    /**
     * The _opt variants interleave with light and pressed variants by plain string order.
     * small_normal_opt is 2131230932, small_opt is 2131230933, small_opt_light is 2131230934 and
     * small_pressed_opt is 2131230935, so a variant cannot be reached by a fixed offset from its
     * base.
     */
    public static final int background_button_orange_small_normal_opt = 2131230932;
    public static final int background_button_orange_small_opt = 2131230933;
    public static final int background_button_orange_small_opt_light = 2131230934;
    public static final int background_button_orange_small_pressed_opt = 2131230935;
    public static final int background_button_orangeborder_large = 2131230936;
    public static final int background_button_orangeborder_large_normal = 2131230937;
    public static final int background_button_orangeborder_small = 2131230938;
    public static final int background_button_orangeborder_small_normal = 2131230939;
    public static final int background_button_red_large = 2131230940;
    public static final int background_button_red_small = 2131230941;
    public static final int background_button_redborder_large = 2131230942;
    public static final int background_button_redborder_large_normal = 2131230943;
    public static final int background_button_redborder_small = 2131230944;
    public static final int background_button_redborder_small_normal = 2131230945;
    public static final int background_button_white_large = 2131230946;
    public static final int background_button_white_small = 2131230947;
    public static final int background_button_whiteborder_large = 2131230948;
    public static final int background_button_whiteborder_large_normal = 2131230949;
    public static final int background_button_whiteborder_oral = 2131230950;
    public static final int background_button_whiteborder_oral_normal = 2131230951;
    public static final int background_button_whiteborder_small = 2131230952;
    public static final int background_button_whiteborder_small_normal = 2131230953;
    /**
     * This value, 2131230955, follows 2131230953 and leaves 2131230954 unused. Java field
     * references must match the name character for character, so other code uses this name exactly
     * as spelled.
     */
    public static final int background_color_2640a9ff_corner_2do = 2131230955;
    public static final int background_color_33000000_corner_50dp = 2131230956;
    public static final int background_color_ff5000_corner_2dp = 2131230957;
    public static final int background_color_ff5000_corner_300dp = 2131230958;
    public static final int background_dark = 2131230959;
    public static final int background_dark_mode_float_tips = 2131230960;
    public static final int background_detail_tube_episode_tab_light = 2131230961;
    public static final int background_dialog = 2131230962;
    public static final int background_dialog_white = 2131230964;
    public static final int background_download_pic_index = 2131230965;
    public static final int background_download_share_dialog_white = 2131230966;
    public static final int background_editor_bottom_round = 2131230971;
    public static final int background_list_selector = 2131230977;
    public static final int background_magic_emoji_mul_rom = 2131230978;
    public static final int background_magic_face_layout_button = 2131230983;
    public static final int background_option_item_share_v2 = 2131230985;
    public static final int background_page_status_normal = 2131230986;
    /**
     * This ordinary constant holds 2131230987. The next field continues the sequence at
     * 2131230988, but that value is set in the static block, not on its own line.
     */
    public static final int background_progress_new_style_dialog = 2131230987;
    /**
     * This is a blank final with no initializer, so it is not a constant variable. It cannot be a
     * case label in a switch, javac does not copy it into callers, and reading it from another
     * class forces this class to be initialized first. The static block gives it 2131230988, one
     * above the field before it.
     */
    public static final int background_progress_new_style_dialog_button;
    /**
     * 2131230989 through 2131230991 are unused, so this field at 2131230992 is 4 above the
     * static-block value of the field before it.
     */
    public static final int background_rectangle_color_ccf0f0f0_corner_full = 2131230992;
    public static final int background_rectangle_color_ff5000_corner_2dp = 2131230993;
    public static final int background_rectangle_color_orange_corner_2dp = 2131230994;
    public static final int background_rectangle_color_orange_corner_full = 2131230995;
    public static final int background_rectangle_color_white_corner_4dp = 2131230996;
    public static final int background_resource_download_progress_v2 = 2131230997;
    public static final int background_retry = 2131230998;
    public static final int background_round_corner_black_50 = 2131230999;
    public static final int background_round_corner_photos_toast = 2131231000;
    public static final int background_round_dialog_white = 2131231001;
    public static final int background_round_dialog_white_stable = 2131231002;
    public static final int background_rounded_button_orangeborder_small = 2131231003;
    public static final int background_rounded_button_orangeborder_small_normal = 2131231004;
    public static final int background_seekbar = 2131231005;
    /**
     * 2131231006 and 2131231007 are unused between background_seekbar at 2131231005 and this field
     * at 2131231008. Single values are then skipped at 2131231011 and 2131231013.
     */
    public static final int background_select_country_item = 2131231008;
    public static final int background_shade = 2131231009;
    public static final int background_solid_eaeaea = 2131231010;
    public static final int background_transparent = 2131231012;
    public static final int background_white_circle_silvery_stroke = 2131231014;
    /**
     * The numbers 12 and 16 in these four names do not show up in the values. The four fields are
     * simply consecutive, from 2131231015 to 2131231018, with each _light variant directly after
     * its base.
     */
    public static final int background_white_dark_tltr12 = 2131231015;
    public static final int background_white_dark_tltr12_light = 2131231016;
    public static final int background_white_dark_tltr16 = 2131231017;
    public static final int background_white_dark_tltr16_light = 2131231018;
    public static final int banner_or_viewpager_indicator = 2131231019;
    public static final int banner_or_viewpager_indicator_highlight = 2131231020;
    public static final int banner_or_viewpager_indicator_un_hightlight = 2131231021;
    /**
     * A gap of 40 values opens here. The banner indicator field above ends at 2131231021, and this
     * one is 2131231062, so no field in this class holds 2131231022 to 2131231061.
     */
    public static final int bg_alert_dialog = 2131231062;
    public static final int bg_alert_dialog_close_button = 2131231063;
    public static final int bg_alert_dialog_close_button_pressed = 2131231064;
    public static final int bg_alert_dialog_negative_button = 2131231065;
    public static final int bg_alert_dialog_neutral_button = 2131231066;
    public static final int bg_alert_dialog_positive_button = 2131231067;
    public static final int bg_banner_unhightlight = 2131231068;
    public static final int bg_bottom_function_item_dialog = 2131231072;
    /**
     * 27 values, 2131231073 through 2131231099, are unused before this field at 2131231100.
     * Another single value, 2131231101, is skipped before the bg_grid_ fields, which then run
     * without a break from 2131231102 to 2131231108.
     */
    public static final int bg_gift_item = 2131231100;
    public static final int bg_grid_rect_margin = 2131231102;
    public static final int bg_grid_rect_padding = 2131231103;
    public static final int bg_grid_rect_size = 2131231104;
    public static final int bg_grid_rect_view = 2131231105;
    public static final int bg_grid_text_margin = 2131231106;
    public static final int bg_grid_text_padding = 2131231107;
    public static final int bg_grid_text_screen = 2131231108;
    /**
     * 2131231109 through 2131231124, 16 values, belong to no field here. The list-item fields then
     * run from 2131231125 to 2131231130 before a 39-value gap that ends at 2131231170.
     */
    public static final int bg_list_item = 2131231125;
    public static final int bg_list_item_dark = 2131231126;
    public static final int bg_list_item_dark_light = 2131231127;
    public static final int bg_list_item_dark_lighter = 2131231128;
    public static final int bg_list_item_light = 2131231129;
    public static final int bg_list_item_s_dark = 2131231130;
    public static final int bg_subcomment_bottom_list_item_light = 2131231170;
    public static final int bg_subcomment_list_item_light = 2131231171;
    public static final int bg_subcomment_top_list_item_light = 2131231172;
    /**
     * Ten values, 2131231173 to 2131231182, are skipped here. Four more, 2131231184 to 2131231187,
     * are skipped before the checkbox and radio fields, which run from 2131231188 to 2131231195.
     */
    public static final int big_picture_placeholder = 2131231183;
    public static final int btn_checkbox_checked_mtrl = 2131231188;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231189;
    public static final int btn_checkbox_unchecked_mtrl = 2131231190;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231191;
    public static final int btn_radio_off_mtrl = 2131231192;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231193;
    public static final int btn_radio_on_mtrl = 2131231194;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231195;
    public static final int bubble_black_background = 2131231196;
    /**
     * Gaps grow inside the bubble group. 2131231197 to 2131231199 are unused before this field,
     * 2131231202 to 2131231208 before the light-dark background, and 14 values, 2131231210 to
     * 2131231223, before the triangle fields.
     */
    public static final int bubble_hint_new_style_black = 2131231200;
    public static final int bubble_hint_new_style_triangle_down_black = 2131231201;
    public static final int bubble_light_dark_background_color = 2131231209;
    public static final int bubble_triangle_black_bottom = 2131231224;
    public static final int bubble_triangle_black_left = 2131231225;
    public static final int bubble_triangle_black_right = 2131231226;
    public static final int bubble_triangle_black_top = 2131231227;
    public static final int bubble_triangle_golden_bottom = 2131231228;
    public static final int bubble_triangle_white_bottom = 2131231229;
    public static final int bubble_triangle_white_left = 2131231230;
    public static final int bubble_triangle_white_right = 2131231231;
    public static final int bubble_triangle_white_top = 2131231232;
    public static final int bubble_white_background = 2131231233;
    /**
     * Numbered names follow string order, not numeric order. button1, button18, button19, button2
     * and button21 are 2131231235, 2131231236, 2131231237, 2131231238 and 2131231239. Adding one
     * to button1's value gives button18, not button2.
     */
    public static final int button1 = 2131231235;
    public static final int button18 = 2131231236;
    public static final int button19 = 2131231237;
    public static final int button2 = 2131231238;
    public static final int button21 = 2131231239;
    public static final int button23 = 2131231240;
    public static final int button24 = 2131231241;
    public static final int button26 = 2131231242;
    public static final int button27 = 2131231243;
    public static final int button3 = 2131231244;
    public static final int button30 = 2131231245;
    public static final int button31 = 2131231246;
    public static final int button_arrow_right = 2131231247;
    public static final int button_bg_dark_mode_tips = 2131231248;
    public static final int button_check_right = 2131231251;
    public static final int button_close_dialog = 2131231252;
    public static final int button_delete = 2131231253;
    /**
     * 2131231254 to 2131231257 are unused between button_delete at 2131231253 and this field at
     * 2131231258.
     */
    public static final int button_switchcam_black = 2131231258;
    public static final int button_switchcam_inner = 2131231259;
    public static final int camera_close_btn = 2131231260;
    public static final int camera_flash_btn = 2131231263;
    public static final int camera_magic_emoji_undownload = 2131231268;
    public static final int camera_magic_emoji_video_close_normal = 2131231269;
    /**
     * 13 values, 2131231270 to 2131231282, separate the magic-emoji close icon from this field at
     * 2131231283.
     */
    public static final int camera_top_background = 2131231283;
    public static final int chat_bubble_emoji_normal = 2131231290;
    public static final int chat_bubble_emoji_normal_light = 2131231291;
    public static final int chat_icon_add_orange_s_normal = 2131231292;
    public static final int chat_icon_arrow_grey_s_normal = 2131231293;
    public static final int chat_img_group_xxl = 2131231294;
    public static final int check_icon_option_s_select = 2131231295;
    public static final int checkbox_button_mark = 2131231296;
    public static final int child_lock_guide_button_background = 2131231300;
    public static final int circle_loading = 2131231301;
    public static final int circle_msg_sending = 2131231302;
    public static final int circle_orange_background = 2131231303;
    public static final int circle_orange_background_light = 2131231304;
    public static final int circle_yellow_background = 2131231305;
    public static final int comment_at_btn_opt = 2131231310;
    public static final int comment_at_btn_opt_light = 2131231311;
    public static final int comment_author_background_light = 2131231312;
    public static final int comment_emoji_btn_opt = 2131231314;
    public static final int comment_emoji_btn_opt_light = 2131231315;
    public static final int comment_friend_background_light = 2131231316;
    public static final int comment_friend_background_new_light = 2131231317;
    public static final int comment_input_bg = 2131231318;
    public static final int comment_input_bg_light = 2131231319;
    public static final int comment_text_cursor = 2131231322;
    /**
     * The 33 common_emptystate_ fields form an unbroken run from 2131231323 to 2131231355, in the
     * alphabetical order of their suffixes. Any of them is 2131231323 plus its position in this
     * list counted from zero: nocontent, the fifth, is 2131231327.
     */
    public static final int common_emptystate_blacklist = 2131231323;
    public static final int common_emptystate_magicemoji = 2131231324;
    public static final int common_emptystate_noauction = 2131231325;
    public static final int common_emptystate_nocontacts = 2131231326;
    public static final int common_emptystate_nocontent = 2131231327;
    public static final int common_emptystate_noconversation = 2131231328;
    public static final int common_emptystate_nodiscount = 2131231329;
    public static final int common_emptystate_nodownload = 2131231330;
    public static final int common_emptystate_nofavoritemusic = 2131231331;
    public static final int common_emptystate_nofriendtrend = 2131231332;
    public static final int common_emptystate_nogift = 2131231333;
    public static final int common_emptystate_nogoods = 2131231334;
    public static final int common_emptystate_noinvoice = 2131231335;
    public static final int common_emptystate_noinvoicehistory = 2131231336;
    public static final int common_emptystate_nokcoin = 2131231337;
    public static final int common_emptystate_nokuaimi = 2131231338;
    public static final int common_emptystate_nomessage = 2131231339;
    public static final int common_emptystate_nomusic = 2131231340;
    public static final int common_emptystate_nomusiclist = 2131231341;
    public static final int common_emptystate_nonetwork = 2131231342;
    public static final int common_emptystate_nopeople = 2131231343;
    public static final int common_emptystate_nophoto = 2131231344;
    public static final int common_emptystate_noposition = 2131231345;
    public static final int common_emptystate_norealatedinfo = 2131231346;
    public static final int common_emptystate_norecommendation = 2131231347;
    public static final int common_emptystate_nostickers = 2131231348;
    public static final int common_emptystate_notag = 2131231349;
    public static final int common_emptystate_noticket = 2131231350;
    public static final int common_emptystate_novideo = 2131231351;
    public static final int common_emptystate_privacy = 2131231352;
    public static final int common_emptystate_prohibit = 2131231353;
    public static final int common_emptystate_refresh = 2131231354;
    public static final int common_emptystate_teenagermode = 2131231355;
    /**
     * After the run ends at 2131231355, 19 values, 2131231356 to 2131231374, belong to no field
     * here.
     */
    public static final int common_list_bg_item = 2131231375;
    public static final int common_right_arrow_grey_s_normal = 2131231376;
    public static final int container_activity_bg = 2131231380;
    public static final int content_img_forbidden_xxxl_default = 2131231381;
    public static final int content_img_noworks_xxxl_default = 2131231382;
    public static final int control_speed_btn_v2 = 2131231383;
    /**
     * This blank final gets 2131231384 in the static block, which sits between
     * control_speed_btn_v2 at 2131231383 and the next field at 2131231385. Because it is not a
     * constant variable, callers read it at run time, and it cannot serve as a switch case label.
     */
    public static final int control_speed_button_fullscreen_v2;
    public static final int corner_radius_2dp_alpha20 = 2131231385;
    public static final int cover_seekbar_thumb_v3 = 2131231386;
    /**
     * 2131231387 to 2131231393, seven values, are unused before this field.
     */
    public static final int custom_scrollbar_thumb = 2131231394;
    public static final int custom_scrollbar_thumb_light = 2131231395;
    public static final int d_oval_color_fb5858_size_5dpx5dp = 2131231396;
    public static final int default_vertical_divider = 2131231398;
    public static final int default_vertical_divider_dark = 2131231399;
    public static final int default_vertical_divider_darkmode = 2131231400;
    public static final int design_bottom_navigation_item_background = 2131231402;
    public static final int design_fab_background = 2131231403;
    public static final int design_ic_visibility = 2131231404;
    public static final int design_ic_visibility_off = 2131231405;
    public static final int design_icon_back_black_normal = 2131231406;
    public static final int design_password_eye = 2131231407;
    public static final int design_snackbar_background = 2131231408;
    public static final int detail_author_praise_bg_white_light = 2131231409;
    public static final int detail_avatar_male = 2131231410;
    public static final int detail_avatar_secret = 2131231411;
    public static final int detail_bb_btn_like_black_light = 2131231412;
    public static final int detail_btn_controlpoint_normal = 2131231413;
    public static final int detail_btn_controlpoint_pressed = 2131231414;
    public static final int detail_comment_like_new_bak_light = 2131231415;
    public static final int detail_comment_like_normal_new_light = 2131231416;
    public static final int detail_comment_like_red_normal_new = 2131231417;
    public static final int detail_comment_video_close_light = 2131231418;
    public static final int detail_comment_video_open_light = 2131231419;
    /**
     * Each _opt icon is followed by its _opt_light twin on the next value: 2131231420 and
     * 2131231421 here, then 2131231424 and 2131231425 for the emoji icon. The like icons sort
     * between them at 2131231422 and 2131231423.
     */
    public static final int detail_icon_at_grey_l_normal_opt = 2131231420;
    public static final int detail_icon_at_grey_l_normal_opt_light = 2131231421;
    public static final int detail_icon_bb_like_black_l_normal_webp_light = 2131231422;
    public static final int detail_icon_bb_like_red_l_normal_webp = 2131231423;
    public static final int detail_icon_emoji_grey_l_normal_opt = 2131231424;
    public static final int detail_icon_emoji_grey_l_normal_opt_light = 2131231425;
    public static final int detail_icon_follow_orange_s = 2131231426;
    public static final int detail_icon_follow_orange_s_normal = 2131231427;
    public static final int detail_icon_follow_white_s = 2131231428;
    public static final int detail_icon_follow_white_s_normal = 2131231429;
    public static final int detail_icon_goto_grey_s_normal_new_light = 2131231430;
    public static final int detail_icon_pause_normal = 2131231431;
    public static final int detail_icon_play_normal = 2131231432;
    public static final int detail_icon_seek_thumb_normal = 2131231433;
    public static final int detail_nav_btn_comment_black_new_light = 2131231435;
    public static final int detail_nav_btn_comment_gray_normal_new_light = 2131231436;
    public static final int detail_nav_btn_follow_black_normal_light = 2131231437;
    public static final int detail_nav_btn_live_red_normal = 2131231438;
    public static final int detail_nav_btn_live_red_normal_opt = 2131231439;
    public static final int detail_pic_btn_arrow_svg_normal_light = 2131231442;
    public static final int detail_pic_btn_url_normal_light = 2131231443;
    public static final int detail_play_icon = 2131231444;
    public static final int detail_progress_bg_black = 2131231445;
    public static final int detail_relation_avatar_border_light = 2131231446;
    public static final int detail_share_icon_report_black_normal = 2131231447;
    public static final int detail_tag_background_creation = 2131231448;
    public static final int detail_tips_frame = 2131231449;
    public static final int dialog_background = 2131231450;
    public static final int dialog_background_button_green_large_normal = 2131231451;
    public static final int dialog_background_button_green_small = 2131231452;
    public static final int dialog_background_button_green_small_normal = 2131231453;
    public static final int dialog_background_button_greyborder_large = 2131231454;
    public static final int dialog_background_button_greyborder_large_normal = 2131231455;
    public static final int dialog_background_grid = 2131231456;
    public static final int dialog_background_list_selector = 2131231457;
    public static final int dialog_bottom_bar_background = 2131231458;
    public static final int dialog_button_background = 2131231459;
    public static final int dialog_close_gray_s_normal = 2131231461;
    public static final int dialog_cursor_background = 2131231462;
    public static final int dialog_gender_btn_secret = 2131231463;
    public static final int dialog_gender_btn_secret_normal = 2131231464;
    public static final int dialog_icon_close_black = 2131231465;
    public static final int dialog_icon_close_normal = 2131231466;
    public static final int dialog_icon_close_s_normal = 2131231467;
    public static final int dialog_icon_close_white = 2131231468;
    public static final int dialog_input_background = 2131231469;
    public static final int dialog_list_item_background = 2131231470;
    public static final int dialog_list_selector_item_background = 2131231471;
    public static final int dialog_multi_icon_background = 2131231472;
    public static final int dialog_multi_icon_background_normal = 2131231473;
    public static final int dialog_multi_icon_background_selected = 2131231474;
    public static final int dialog_phone_btn_close_normal = 2131231475;
    public static final int dialog_phone_btn_close_pressed = 2131231476;
    public static final int dialog_single_button_icon_background = 2131231478;
    public static final int dialog_single_button_icon_background_selected = 2131231479;
    public static final int dialog_single_icon_background = 2131231480;
    public static final int download_notify_bkg_pause = 2131231482;
    public static final int download_notify_bkg_resume = 2131231483;
    public static final int download_notify_progressbar = 2131231484;
    /**
     * Twelve values, 2131231485 to 2131231496, are skipped before this field at 2131231497.
     */
    public static final int edit_beauty_filter_arrow_background = 2131231497;
    public static final int edit_btn_back = 2131231500;
    public static final int edit_btn_back_new = 2131231501;
    public static final int edit_btn_back_normal = 2131231502;
    public static final int edit_btn_cut_pause_normal = 2131231510;
    /**
     * This blank final is set to 2131231514 in the static block. The fields on either side hold
     * 2131231510 and 2131231515, and 2131231511 to 2131231513 belong to no field here.
     */
    public static final int edit_btn_delete;
    public static final int edit_btn_font_black = 2131231515;
    /**
     * The 12 values 2131231516 to 2131231527 are unused. After the _normal variant at 2131231529,
     * the next two fields get their values in the static block.
     */
    public static final int edit_btn_grayborder = 2131231528;
    public static final int edit_btn_grayborder_normal = 2131231529;
    /**
     * This is a blank final, set to 2131231542 in the static block; the field below gets
     * 2131231543 the same way. Together with edit_btn_slider at 2131231544 they form three
     * consecutive values, though only the third is a compile-time constant.
     */
    public static final int edit_btn_rotate_and_scale;
    public static final int edit_btn_scale;
    /**
     * This is the first field with an inline value after the two static-block ones. 2131231530 to
     * 2131231541 are held by no field in this class.
     */
    public static final int edit_btn_slider = 2131231544;
    public static final int edit_btn_slider_gray = 2131231545;
    public static final int edit_btn_sure = 2131231549;
    public static final int edit_btn_sure_normal = 2131231550;
    /**
     * 20 values, 2131231551 to 2131231570, are unused before this field. The edit_ group has
     * several more large gaps: 20 before 2131231602, 19 before 2131231622 and 74 before
     * 2131231697.
     */
    public static final int edit_cover_bubble2_thumb = 2131231571;
    public static final int edit_cover_quiet_purple = 2131231575;
    public static final int edit_cover_scroll_black = 2131231576;
    public static final int edit_cover_scroll_blue = 2131231577;
    public static final int edit_cover_scroll_orange = 2131231578;
    public static final int edit_cover_scroll_red_new = 2131231579;
    public static final int edit_cover_scroll_yellow_one = 2131231580;
    public static final int edit_cover_slogan_violet = 2131231581;
    public static final int edit_ic_point_normal = 2131231602;
    public static final int edit_icon_close_normal = 2131231622;
    public static final int edit_icon_new_back = 2131231697;
    public static final int edit_icon_play_white = 2131231704;
    public static final int edit_icon_revocation_white_40 = 2131231714;
    public static final int edit_icon_revocation_white_40_normal = 2131231715;
    public static final int edit_icon_revocation_white_40_pressed = 2131231716;
    /**
     * 30 values are unused before 2131231747, and 36 more before edit_music_btn_loading_normal at
     * 2131231784.
     */
    public static final int edit_icon_template_add_normal = 2131231747;
    public static final int edit_music_btn_loading_normal = 2131231784;
    public static final int edit_music_btn_loading_pressed = 2131231785;
    public static final int edit_music_btn_play_normal = 2131231786;
    public static final int edit_music_btn_play_pressed = 2131231787;
    /**
     * The play and stop groups are not adjacent. 2131231788 sits unused between play_pressed at
     * 2131231787 and this field at 2131231789.
     */
    public static final int edit_music_btn_stop_normal = 2131231789;
    public static final int edit_music_btn_stop_pressed = 2131231790;
    public static final int edit_music_icon_default = 2131231793;
    public static final int edit_nav_btn_back_white_normal = 2131231796;
    /**
     * 32 values, 2131231797 to 2131231828, are skipped before this field at 2131231829, and 8 more
     * before explore_friend_close_btn at 2131231838.
     */
    public static final int edit_universal_icon_close_white_l_normal = 2131231829;
    public static final int explore_friend_close_btn = 2131231838;
    public static final int explore_friend_layout_tag_bg = 2131231839;
    public static final int feed_icon_article_m = 2131231840;
    public static final int feed_icon_closepanel_dark_m_normal = 2131231841;
    public static final int feed_icon_favorite_s_normal = 2131231842;
    public static final int feed_icon_like_grey_selected = 2131231844;
    public static final int feed_icon_message_l_normal = 2131231845;
    public static final int feed_icon_more_grey_m_normal = 2131231846;
    public static final int feed_icon_pause_m_normal = 2131231847;
    public static final int feed_icon_play_m_normal = 2131231848;
    public static final int feed_icon_shareqq_l_normal = 2131231849;
    /**
     * The feed_tag_ fields form an unbroken run of 26 values, from 2131231850 here to 2131231875
     * for feed_tag_top_normal. Each _v2 variant sits one above its base, as with 2131231850 and
     * 2131231851.
     */
    public static final int feed_tag_atlas_normal = 2131231850;
    public static final int feed_tag_atlas_normal_v2 = 2131231851;
    public static final int feed_tag_chorus_normal = 2131231852;
    public static final int feed_tag_exceptionimport_normal = 2131231853;
    public static final int feed_tag_karaoke_normal = 2131231854;
    public static final int feed_tag_karaoke_normal_v2 = 2131231855;
    public static final int feed_tag_live_course = 2131231856;
    public static final int feed_tag_live_fans_top = 2131231857;
    public static final int feed_tag_live_guess = 2131231858;
    public static final int feed_tag_live_normal = 2131231859;
    public static final int feed_tag_live_orange_normal = 2131231860;
    public static final int feed_tag_live_paid_show = 2131231861;
    public static final int feed_tag_live_pk = 2131231862;
    public static final int feed_tag_live_redpacket = 2131231863;
    public static final int feed_tag_live_shop = 2131231864;
    public static final int feed_tag_live_voice_party = 2131231865;
    public static final int feed_tag_live_voice_party_ktv = 2131231866;
    public static final int feed_tag_live_voice_party_team_pk = 2131231867;
    public static final int feed_tag_live_voice_party_theater = 2131231868;
    public static final int feed_tag_longpicture_normal = 2131231869;
    public static final int feed_tag_longpicture_normal_v2 = 2131231870;
    public static final int feed_tag_moment1_normal = 2131231871;
    public static final int feed_tag_picture_normal = 2131231872;
    public static final int feed_tag_picture_normal_v2 = 2131231873;
    public static final int feed_tag_privacy_normal = 2131231874;
    public static final int feed_tag_top_normal = 2131231875;
    /**
     * 8 values, 2131231876 to 2131231883, are unused after the feed_tag_ run.
     */
    public static final int float_ad_download_left_light = 2131231884;
    public static final int float_ad_download_right_light = 2131231885;
    public static final int follow_icon_face_smile = 2131231886;
    public static final int follow_relation_bg = 2131231887;
    public static final int follow_wrapper_video_background_light = 2131231891;
    public static final int free_traffic_dialog_not_remind_normal = 2131231893;
    public static final int function_oval_dot = 2131231894;
    public static final int gc_icon_close = 2131231895;
    public static final int glasses_img_tutorial7 = 2131231897;
    public static final int gzone_img_no_network = 2131231900;
    public static final int hot_word_item_background = 2131231910;
    public static final int hot_word_item_background_normal = 2131231911;
    public static final int hot_word_item_background_pressed = 2131231912;
    public static final int hot_word_item_text_color = 2131231913;
    /**
     * 44 values, 2131231914 to 2131231957, belong to no field here.
     */
    public static final int ic_dark_mode_tips_close_icon = 2131231958;
    public static final int ic_dark_mode_tips_icon = 2131231959;
    /**
     * This is one of the widest gaps in the class. 88 values, 2131231960 to 2131232047, lie
     * between the dark-mode tips icon and this field.
     */
    public static final int ic_mtrl_chip_checked_black = 2131232048;
    public static final int ic_mtrl_chip_checked_circle = 2131232049;
    public static final int ic_mtrl_chip_close_circle = 2131232050;
    public static final int ic_nav_btn_share_black = 2131232058;
    /**
     * An even wider gap of 113 values, 2131232059 to 2131232171, comes before this field at
     * 2131232172.
     */
    public static final int ic_tips_follow_empty_people = 2131232172;
    public static final int ic_universal_icon_close_dark_l_normal = 2131232175;
    /**
     * 17 values, 2131232176 to 2131232192, are unused before the icon_ group starts at 2131232193.
     */
    public static final int icon_add_normal = 2131232193;
    public static final int icon_beauty_download = 2131232195;
    public static final int icon_check_normal = 2131232196;
    public static final int icon_check_selected = 2131232197;
    public static final int icon_clear = 2131232198;
    public static final int icon_close = 2131232199;
    public static final int icon_close_btn = 2131232200;
    public static final int icon_dot_notify = 2131232202;
    public static final int icon_dot_notify_new = 2131232203;
    public static final int icon_download_notify_close = 2131232204;
    public static final int icon_download_notify_pause = 2131232205;
    public static final int icon_download_notify_resume = 2131232206;
    public static final int icon_feed_common_agg_close = 2131232213;
    public static final int icon_follow_add_white_s_noramal = 2131232214;
    public static final int icon_local_album_option_button = 2131232216;
    public static final int icon_text_cursor = 2131232220;
    public static final int image_nav_shadow = 2131232226;
    public static final int image_placeholder = 2131232227;
    public static final int image_placeholder_light = 2131232228;
    public static final int inputbox_btn_clear_normal = 2131232232;
    public static final int karaoke_icon_chorus = 2131232244;
    public static final int karaoke_icon_down_normal = 2131232245;
    public static final int karaoke_icon_edit_default_normal = 2131232246;
    public static final int karaoke_icon_light_normal = 2131232247;
    public static final int karaoke_icon_super_star = 2131232248;
    public static final int karaoke_icon_up_normal = 2131232249;
    public static final int ksa_background_album_noimage = 2131232252;
    public static final int ksa_background_button_green_large = 2131232253;
    public static final int ksa_background_button_green_large_normal = 2131232254;
    public static final int ksa_background_button_green_small = 2131232255;
    public static final int ksa_background_button_green_small_normal = 2131232256;
    public static final int ksa_background_button_large_normal = 2131232257;
    public static final int ksa_background_button_orange_small = 2131232258;
    public static final int ksa_background_button_orange_small_normal = 2131232259;
    public static final int ksa_background_no_cornor = 2131232260;
    public static final int ksa_background_progress_new_style_dialog = 2131232261;
    public static final int ksa_background_progress_new_style_dialog_button = 2131232262;
    public static final int ksa_background_top_left_right_20dp_color_white = 2131232263;
    public static final int ksa_content_img_emptypicture_default = 2131232264;
    public static final int ksa_content_img_emptyvideo = 2131232265;
    public static final int ksa_dialog_gender_btn_secret = 2131232266;
    public static final int ksa_dialog_gender_btn_secret_normal = 2131232267;
    public static final int ksa_drawable_next_button = 2131232268;
    public static final int ksa_edit_icon_play_white = 2131232269;
    public static final int ksa_edit_icon_rotate = 2131232270;
    public static final int ksa_edit_nav_btn_back_white_normal = 2131232271;
    public static final int ksa_icon_basecolor_normal = 2131232272;
    public static final int ksa_icon_noimage = 2131232273;
    public static final int ksa_icon_piccheck_album_selected = 2131232274;
    public static final int ksa_icon_time_black_s_normal = 2131232275;
    public static final int ksa_icon_time_orange_s_normal = 2131232276;
    public static final int ksa_img_takephotob_xxxl_default = 2131232277;
    /**
     * The ksa_ group breaks once here: 2131232278 is unused between
     * ksa_img_takephotob_xxxl_default at 2131232277 and this field at 2131232279.
     */
    public static final int ksa_ksdesign_background_list_selector = 2131232279;
    public static final int ksa_ksdesign_picker_view_common_bg = 2131232280;
    public static final int ksa_ksdesign_popup_bg = 2131232281;
    public static final int ksa_ksdesign_popup_list_selector_item_background = 2131232282;
    public static final int ksa_ksdialog_alert_dialog_list_item_dark_drawable = 2131232283;
    public static final int ksa_ksdialog_popup_bottom_bg = 2131232284;
    public static final int ksa_ksdialog_popup_center_bg = 2131232285;
    public static final int ksa_ksdialog_popup_one_item_bg = 2131232286;
    public static final int ksa_ksdialog_popup_top_bg = 2131232287;
    public static final int ksa_ksdialog_sp_red_dot = 2131232288;
    public static final int ksa_kswidget_dialog_background = 2131232289;
    public static final int ksa_kswidget_dialog_button_background = 2131232290;
    public static final int ksa_kswidget_dialog_cursor_background = 2131232291;
    public static final int ksa_kswidget_dialog_input_background = 2131232292;
    public static final int ksa_kswidget_toast_background = 2131232293;
    public static final int ksa_kswidget_toast_error = 2131232294;
    public static final int ksa_kswidget_toast_success = 2131232295;
    public static final int ksa_list_arrow_btn = 2131232296;
    public static final int ksa_list_selector = 2131232297;
    /**
     * This field, at 2131232298, is separate from mix_import_play_icon further down, which the
     * static block sets to 2131232633. The shared ending does not make the two values equal.
     */
    public static final int ksa_mix_import_play_icon = 2131232298;
    /**
     * 2131232299 and 2131232300 are unused before the ksa_nav_ fields, which then run without a
     * break to 2131232326.
     */
    public static final int ksa_nav_btn_back_black = 2131232301;
    public static final int ksa_nav_btn_back_white = 2131232302;
    public static final int ksa_nav_btn_back_white_normal = 2131232303;
    public static final int ksa_nav_btn_close_black = 2131232304;
    public static final int ksa_nav_btn_done_black = 2131232305;
    public static final int ksa_nav_btn_done_white = 2131232306;
    public static final int ksa_nav_btn_done_white_normal = 2131232307;
    public static final int ksa_nav_btn_done_white_pressed = 2131232308;
    public static final int ksa_nav_btn_down_press = 2131232309;
    public static final int ksa_nav_btn_down_triangle = 2131232310;
    public static final int ksa_placeholder = 2131232311;
    public static final int ksa_post_btn_back_white = 2131232312;
    public static final int ksa_profile_gender_btn_female_disable_pressed = 2131232313;
    public static final int ksa_profile_image_btn_album = 2131232314;
    public static final int ksa_profile_image_btn_album_normal = 2131232315;
    public static final int ksa_profile_image_btn_album_pressed = 2131232316;
    public static final int ksa_profile_image_btn_camera = 2131232317;
    public static final int ksa_profile_image_btn_camera_normal = 2131232318;
    public static final int ksa_profile_image_btn_camera_pressed = 2131232319;
    public static final int ksa_recommend_icon_check_m_normal = 2131232320;
    public static final int ksa_select_number_backgroud = 2131232321;
    public static final int ksa_time_clock_album_select = 2131232322;
    public static final int ksa_universal_icon_back_black_l_normal = 2131232323;
    public static final int ksa_universal_icon_close_black_l_normal = 2131232324;
    public static final int ksa_universal_icon_deletepic_black_normal = 2131232325;
    public static final int ksa_universal_icon_done_black_l_normal = 2131232326;
    public static final int ksad_bg_downloadbar = 2131232327;
    /**
     * The ksad_ fields skip one value: 2131232329 lies unused between this field at 2131232328 and
     * ksad_progress_drawable at 2131232330.
     */
    public static final int ksad_bg_timecount = 2131232328;
    public static final int ksad_progress_drawable = 2131232330;
    public static final int ksad_progress_drawable_pink = 2131232331;
    public static final int ksad_sound_close = 2131232332;
    public static final int ksad_sound_open = 2131232333;
    public static final int ksad_sound_selector = 2131232334;
    public static final int ksad_video_close = 2131232335;
    public static final int ktv_edit_offset_backward = 2131232339;
    public static final int ktv_edit_offset_backward_normal = 2131232340;
    public static final int ktv_edit_offset_backward_pressed = 2131232341;
    public static final int ktv_edit_offset_forward = 2131232342;
    public static final int ktv_edit_offset_forward_normal = 2131232343;
    public static final int ktv_edit_offset_forward_pressed = 2131232344;
    public static final int ktv_icon_chorus_recording = 2131232349;
    /**
     * 17 values, 2131232350 to 2131232366, are unused before the lyrics clip fields. Each of those
     * comes in a base, _normal, _pressed triple on consecutive values.
     */
    public static final int ktv_lyrics_clip_end = 2131232367;
    public static final int ktv_lyrics_clip_end_normal = 2131232368;
    public static final int ktv_lyrics_clip_end_pressed = 2131232369;
    public static final int ktv_lyrics_clip_start = 2131232370;
    public static final int ktv_lyrics_clip_start_normal = 2131232371;
    public static final int ktv_lyrics_clip_start_pressed = 2131232372;
    public static final int ktv_player_icon_lyric_normal = 2131232373;
    public static final int ktv_player_icon_lyric_selected_v2 = 2131232374;
    public static final int ktv_player_icon_lyric_v2 = 2131232375;
    /**
     * The unsuffixed field is 2131232378. The zero-padded frames _00 to _17 run from 2131232379 to
     * 2131232396, so padding keeps string order equal to numeric order. Frame n is 2131232379 plus
     * n, for n from 0 to 17: _17 is 2131232379 + 17 = 2131232396.
     */
    public static final int ktv_recording_btn = 2131232378;
    public static final int ktv_recording_btn_00 = 2131232379;
    public static final int ktv_recording_btn_01 = 2131232380;
    public static final int ktv_recording_btn_02 = 2131232381;
    public static final int ktv_recording_btn_03 = 2131232382;
    public static final int ktv_recording_btn_04 = 2131232383;
    public static final int ktv_recording_btn_05 = 2131232384;
    public static final int ktv_recording_btn_06 = 2131232385;
    public static final int ktv_recording_btn_07 = 2131232386;
    public static final int ktv_recording_btn_08 = 2131232387;
    public static final int ktv_recording_btn_09 = 2131232388;
    public static final int ktv_recording_btn_10 = 2131232389;
    public static final int ktv_recording_btn_11 = 2131232390;
    public static final int ktv_recording_btn_12 = 2131232391;
    public static final int ktv_recording_btn_13 = 2131232392;
    public static final int ktv_recording_btn_14 = 2131232393;
    public static final int ktv_recording_btn_15 = 2131232394;
    public static final int ktv_recording_btn_16 = 2131232395;
    public static final int ktv_recording_btn_17 = 2131232396;
    /**
     * Seven consecutive values, 2131232403 to 2131232409, follow the name order a, b, c, d, s, ss,
     * sss. 2131232397 to 2131232402 are unused after the last recording frame.
     */
    public static final int ktv_score_lv_a = 2131232403;
    public static final int ktv_score_lv_b = 2131232404;
    public static final int ktv_score_lv_c = 2131232405;
    public static final int ktv_score_lv_d = 2131232406;
    public static final int ktv_score_lv_s = 2131232407;
    public static final int ktv_score_lv_ss = 2131232408;
    public static final int ktv_score_lv_sss = 2131232409;
    /**
     * 14 values, 2131232410 to 2131232423, are skipped before this field, and 8 more before the
     * kwad_ fields at 2131232433.
     */
    public static final int ktv_share_authorized = 2131232424;
    public static final int kwad_bg_roundrect_black = 2131232433;
    public static final int kwad_ic_appdownload_white_s_normal = 2131232434;
    public static final int kwad_ic_back_black_l_normal = 2131232435;
    public static final int kwad_ic_checkdetail_white_s_normal = 2131232436;
    public static final int kwad_nav_back_black = 2131232437;
    public static final int kwai_dialog_avatar_secret = 2131232438;
    public static final int kwai_dialog_icon_close_black_normal = 2131232439;
    public static final int kwai_dialog_icon_close_white_normal = 2131232440;
    public static final int kwai_dialog_source_icon_arrow_grey_normal = 2131232441;
    public static final int kwai_empty_status_button_bg = 2131232442;
    /**
     * 2131232443 is unused between the empty-status button background and this field at
     * 2131232444.
     */
    public static final int kwai_group_avatar_bg = 2131232444;
    public static final int kwai_icon = 2131232445;
    public static final int kwai_icon_round = 2131232446;
    public static final int kwai_icon_round_corner = 2131232447;
    public static final int layout_logcat_top_round_border = 2131232452;
    public static final int left_shadow = 2131232453;
    public static final int letter_bg = 2131232454;
    public static final int line_horizontal_divider = 2131232456;
    public static final int line_vertical_divider_50 = 2131232457;
    public static final int line_vertical_divider_center = 2131232458;
    public static final int line_vertical_divider_settings = 2131232459;
    public static final int line_vertical_divider_short = 2131232460;
    public static final int list_dialog_default_bg = 2131232461;
    public static final int list_icon_close_black_m = 2131232462;
    public static final int list_icon_close_black_m_normal = 2131232463;
    public static final int list_icon_close_black_m_pressed = 2131232464;
    public static final int list_item_hot_photo_more_divider = 2131232465;
    public static final int live_bg_redpacket_circle_open_normal = 2131232466;
    public static final int live_bgm_anchor_pendant_play_icon = 2131232467;
    public static final int live_btn_red_close_pressed = 2131232468;
    public static final int live_edit_icon_close_white_l_normal = 2131232470;
    public static final int live_ico_data_female_normal = 2131232471;
    public static final int live_ico_data_male_normal = 2131232472;
    public static final int live_ico_data_notfilled_normal = 2131232473;
    public static final int live_icon_play_l_white_disable = 2131232474;
    public static final int live_icon_play_l_white_normal = 2131232475;
    public static final int live_icon_voice_party_ktv_music_history = 2131232476;
    public static final int live_img_gift_selected_bg = 2131232477;
    public static final int live_lottery_red_packet_send_dialog_close_button_normal = 2131232478;
    public static final int live_nearby_audience_count_normal = 2131232481;
    public static final int live_redpacket_btn_close_l_normal = 2131232482;
    public static final int live_redpacket_btn_close_l_normal_press = 2131232483;
    public static final int live_spring_festival_retry_icon = 2131232484;
    public static final int live_wish_list_item_icon_add_normal = 2131232485;
    /**
     * The unsuffixed loading field is 2131232486. loading01 to loading12 are zero-padded, so they
     * run in numeric order from 2131232487 to 2131232498, and loadingNN is 2131232486 plus NN.
     */
    public static final int loading = 2131232486;
    public static final int loading01 = 2131232487;
    public static final int loading02 = 2131232488;
    public static final int loading03 = 2131232489;
    public static final int loading04 = 2131232490;
    public static final int loading05 = 2131232491;
    public static final int loading06 = 2131232492;
    public static final int loading07 = 2131232493;
    public static final int loading08 = 2131232494;
    public static final int loading09 = 2131232495;
    public static final int loading10 = 2131232496;
    public static final int loading11 = 2131232497;
    public static final int loading12 = 2131232498;
    /**
     * The three-digit series loading_000 to loading_012 comes right after loading12. It runs from
     * 2131232499 to 2131232511, so loading_NNN is 2131232499 plus NNN.
     */
    public static final int loading_000 = 2131232499;
    public static final int loading_001 = 2131232500;
    public static final int loading_002 = 2131232501;
    public static final int loading_003 = 2131232502;
    public static final int loading_004 = 2131232503;
    public static final int loading_005 = 2131232504;
    public static final int loading_006 = 2131232505;
    public static final int loading_007 = 2131232506;
    public static final int loading_008 = 2131232507;
    public static final int loading_009 = 2131232508;
    public static final int loading_010 = 2131232509;
    public static final int loading_011 = 2131232510;
    public static final int loading_012 = 2131232511;
    /**
     * The unpadded loading_ series follows string order. loading_1 is 2131232512 and loading_10 is
     * 2131232513, so adding one to loading_1 reaches loading_10, not loading_2.
     */
    public static final int loading_1 = 2131232512;
    public static final int loading_10 = 2131232513;
    public static final int loading_11 = 2131232514;
    public static final int loading_12 = 2131232515;
    public static final int loading_13 = 2131232516;
    public static final int loading_14 = 2131232517;
    public static final int loading_15 = 2131232518;
    public static final int loading_16 = 2131232519;
    public static final int loading_17 = 2131232520;
    public static final int loading_18 = 2131232521;
    public static final int loading_19 = 2131232522;
    /**
     * loading_2 is 2131232523, eleven above loading_1, because loading_10 to loading_19 sort
     * between them. The 78 unpadded fields fill 2131232512 to 2131232589 with no gap.
     */
    public static final int loading_2 = 2131232523;
    public static final int loading_20 = 2131232524;
    public static final int loading_21 = 2131232525;
    public static final int loading_22 = 2131232526;
    public static final int loading_23 = 2131232527;
    public static final int loading_24 = 2131232528;
    public static final int loading_25 = 2131232529;
    public static final int loading_26 = 2131232530;
    public static final int loading_27 = 2131232531;
    public static final int loading_28 = 2131232532;
    public static final int loading_29 = 2131232533;
    public static final int loading_3 = 2131232534;
    public static final int loading_30 = 2131232535;
    public static final int loading_31 = 2131232536;
    public static final int loading_32 = 2131232537;
    public static final int loading_33 = 2131232538;
    public static final int loading_34 = 2131232539;
    public static final int loading_35 = 2131232540;
    public static final int loading_36 = 2131232541;
    public static final int loading_37 = 2131232542;
    public static final int loading_38 = 2131232543;
    public static final int loading_39 = 2131232544;
    public static final int loading_4 = 2131232545;
    public static final int loading_40 = 2131232546;
    public static final int loading_41 = 2131232547;
    public static final int loading_42 = 2131232548;
    public static final int loading_43 = 2131232549;
    public static final int loading_44 = 2131232550;
    public static final int loading_45 = 2131232551;
    public static final int loading_46 = 2131232552;
    public static final int loading_47 = 2131232553;
    public static final int loading_48 = 2131232554;
    public static final int loading_49 = 2131232555;
    public static final int loading_5 = 2131232556;
    public static final int loading_50 = 2131232557;
    public static final int loading_51 = 2131232558;
    public static final int loading_52 = 2131232559;
    public static final int loading_53 = 2131232560;
    public static final int loading_54 = 2131232561;
    public static final int loading_55 = 2131232562;
    public static final int loading_56 = 2131232563;
    public static final int loading_57 = 2131232564;
    public static final int loading_58 = 2131232565;
    public static final int loading_59 = 2131232566;
    public static final int loading_6 = 2131232567;
    public static final int loading_60 = 2131232568;
    public static final int loading_61 = 2131232569;
    public static final int loading_62 = 2131232570;
    public static final int loading_63 = 2131232571;
    public static final int loading_64 = 2131232572;
    public static final int loading_65 = 2131232573;
    public static final int loading_66 = 2131232574;
    public static final int loading_67 = 2131232575;
    public static final int loading_68 = 2131232576;
    public static final int loading_69 = 2131232577;
    public static final int loading_7 = 2131232578;
    public static final int loading_70 = 2131232579;
    public static final int loading_71 = 2131232580;
    public static final int loading_72 = 2131232581;
    public static final int loading_73 = 2131232582;
    public static final int loading_74 = 2131232583;
    public static final int loading_75 = 2131232584;
    public static final int loading_76 = 2131232585;
    public static final int loading_77 = 2131232586;
    public static final int loading_78 = 2131232587;
    /**
     * loading_8 and loading_9 sort last because "8" and "9" come after "78" in string order,
     * giving 2131232588 and 2131232589.
     */
    public static final int loading_8 = 2131232588;
    public static final int loading_9 = 2131232589;
    public static final int local_album_item_bottom_mask = 2131232590;
    public static final int local_album_item_top_mask = 2131232591;
    public static final int logcat_divider = 2131232595;
    /**
     * 13 values, 2131232596 to 2131232608, are unused before this field. 2131232611 is skipped
     * between the loading and refresh icons below.
     */
    public static final int magicemoji_control_color = 2131232609;
    public static final int magicemoji_icon_loading_white_xxl_normal = 2131232610;
    public static final int magicemoji_icon_refresh_white_xxl_normal = 2131232612;
    public static final int magicemoji_icon_refresh_white_xxl_pressed = 2131232613;
    public static final int memory_entrance_bg = 2131232623;
    public static final int memory_entrance_go_background = 2131232624;
    public static final int memory_entrance_top_divider_line = 2131232625;
    public static final int message_album_img_unselected = 2131232626;
    public static final int message_img_download_fail = 2131232627;
    public static final int message_pick_photo_icon_selected = 2131232628;
    /**
     * This blank final is set to 2131232633 in the static block. That value lies inside the
     * 17-value span between 2131232628 above and 2131232646 below, which otherwise holds no field
     * in this class.
     */
    public static final int mix_import_play_icon;
    public static final int mtrl_tabs_default_indicator = 2131232646;
    public static final int multi_pics_placeholder = 2131232647;
    public static final int music_collect_icon_pressed = 2131232651;
    public static final int music_collect_icon_white_pressed = 2131232652;
    public static final int music_crop_icon_normal = 2131232654;
    public static final int music_newbtn_delete = 2131232659;
    public static final int music_presenter_tag_original = 2131232663;
    /**
     * 16 values, 2131232664 to 2131232679, are unused before the music_station_ fields.
     */
    public static final int music_station_detail_bottom_icon_add_0 = 2131232680;
    public static final int music_station_template_live_like = 2131232681;
    public static final int music_station_template_location = 2131232682;
    public static final int music_station_video_progressbar = 2131232683;
    public static final int my_shop_icon_picture_place_holder = 2131232689;
    public static final int nav_badge_live = 2131232691;
    public static final int nav_btn_back_black = 2131232693;
    public static final int nav_btn_back_black_svg = 2131232694;
    public static final int nav_btn_back_button = 2131232695;
    public static final int nav_btn_back_shadow_bg = 2131232696;
    public static final int nav_btn_back_white = 2131232697;
    public static final int nav_btn_back_white_normal = 2131232698;
    public static final int nav_btn_close_black = 2131232699;
    public static final int nav_btn_close_svg = 2131232700;
    public static final int nav_btn_close_white = 2131232701;
    public static final int nav_btn_done_black = 2131232702;
    public static final int nav_btn_edit_black = 2131232703;
    public static final int nav_btn_refresh_black = 2131232708;
    public static final int nav_btn_refresh_normal = 2131232709;
    public static final int nav_btn_refresh_pressed = 2131232710;
    public static final int nav_btn_share_black = 2131232711;
    public static final int nav_btn_share_button = 2131232712;
    public static final int nav_edit_btn_back_white = 2131232715;
    public static final int nav_icon_more_black = 2131232717;
    public static final int navigation_empty_icon = 2131232722;
    /**
     * The notification fields run from 2131232728 to 2131232734. Then 2131232735 and 2131232736
     * are skipped before the icon background at 2131232737, and 2131232738 and 2131232739 before
     * the template icons at 2131232740.
     */
    public static final int notification_action_background = 2131232728;
    public static final int notification_bg = 2131232729;
    public static final int notification_bg_low = 2131232730;
    public static final int notification_bg_low_normal = 2131232731;
    public static final int notification_bg_low_pressed = 2131232732;
    public static final int notification_bg_normal = 2131232733;
    public static final int notification_bg_normal_pressed = 2131232734;
    public static final int notification_icon_background = 2131232737;
    public static final int notification_template_icon_bg = 2131232740;
    public static final int notification_template_icon_low_bg = 2131232741;
    public static final int notification_tile_bg = 2131232742;
    public static final int notify_panel_notification_icon_bg = 2131232743;
    public static final int one_picture_placeholder = 2131232744;
    public static final int orange_circle = 2131232746;
    public static final int pager_indicator_normal_res = 2131232754;
    public static final int pager_indicator_select_res = 2131232755;
    public static final int payment_provider_check_selected = 2131232756;
    public static final int permission_dialog_close = 2131232757;
    public static final int photo_label_divider_background_video_light = 2131232767;
    public static final int photo_music_btn_local_music = 2131232770;
    public static final int photo_music_btn_local_music_normal = 2131232771;
    public static final int photo_music_btn_local_music_pressed = 2131232772;
    public static final int photo_tip_border = 2131232782;
    public static final int photo_video_progress_thumb = 2131232783;
    public static final int photo_video_progressbar = 2131232784;
    public static final int pic_contact_big_color = 2131232790;
    public static final int pic_download_xxl_normal = 2131232791;
    public static final int picker_view_common_bg = 2131232800;
    public static final int placeholder = 2131232801;
    public static final int pop_icon_arrow_m_normal = 2131232822;
    public static final int popup_bg = 2131232823;
    /**
     * Each popup background is followed by its _dark variant on the next value. The bottom,
     * center, one-item and top pairs run from 2131232824 to 2131232831.
     */
    public static final int popup_bottom_bg = 2131232824;
    public static final int popup_bottom_bg_dark = 2131232825;
    public static final int popup_center_bg = 2131232826;
    public static final int popup_center_bg_dark = 2131232827;
    public static final int popup_one_item_bg = 2131232828;
    public static final int popup_one_item_bg_dark = 2131232829;
    public static final int popup_top_bg = 2131232830;
    public static final int popup_top_bg_dark = 2131232831;
    public static final int pressed_overlay = 2131232832;
    /**
     * 17 values, 2131232833 to 2131232849, are unused before this field.
     */
    public static final int produce_icon_default_white_xxl_normal = 2131232850;
    public static final int profile_gender_btn_female_disable_pressed = 2131232860;
    public static final int profile_icon_back_black_xl_normal = 2131232861;
    public static final int profile_icon_deletephoto = 2131232862;
    public static final int profile_new_icon_music = 2131232866;
    public static final int profile_publish_shadow = 2131232867;
    public static final int profile_talk_icon_moredt_m_normal = 2131232868;
    public static final int progress_horizontal = 2131232870;
    public static final int progressbar_notification = 2131232871;
    public static final int progressbar_thin = 2131232872;
    public static final int progressbar_webview = 2131232873;
    public static final int provider_select_bg = 2131232874;
    public static final int qlist_alert_dialog_dark_bg = 2131232875;
    public static final int recommend_icon_check_m_normal = 2131232878;
    public static final int recommend_icon_checked_m_normal = 2131232879;
    public static final int recommend_icon_close_grey_m_normal = 2131232880;
    public static final int recommend_icon_close_grey_m_normal_svg = 2131232881;
    /**
     * 14 values, 2131232882 to 2131232895, are skipped here, and 19 more before the search_ fields
     * at 2131232926.
     */
    public static final int record_seek_bar_selected_dot = 2131232896;
    public static final int record_speed_background_for_scale = 2131232897;
    public static final int recycler_view_bottom_fading_edge = 2131232898;
    public static final int release_icon_location_black_s_normal = 2131232903;
    public static final int release_icon_location_l_normal = 2131232904;
    public static final int release_icon_notalloweddownload_l_normal = 2131232905;
    public static final int release_icon_preview_l_normal = 2131232906;
    public static final int search_close_icon_normal = 2131232926;
    public static final int search_icon_history_normal = 2131232927;
    public static final int search_icon_search = 2131232928;
    public static final int search_inputbox_bg = 2131232929;
    public static final int searchl_icon_close_grey_m_normal_svg = 2131232931;
    public static final int send_image_btn_back_normal = 2131232943;
    public static final int send_image_btn_back_pressed = 2131232944;
    public static final int send_image_btn_confirm_normal = 2131232945;
    public static final int send_image_btn_confirm_selected = 2131232946;
    public static final int setting_handle_normal = 2131232948;
    public static final int setting_icon_arrow_grey_s_normal_svg = 2131232949;
    public static final int setting_icon_arrow_normal = 2131232950;
    public static final int setting_multiselect_select_confirm = 2131232951;
    public static final int setting_multiselect_select_normal = 2131232952;
    public static final int setting_protect_icon_close = 2131232953;
    public static final int setting_protect_icon_open = 2131232954;
    public static final int setting_switch_bg_off = 2131232955;
    public static final int setting_switch_bg_off_new = 2131232956;
    public static final int setting_switch_bg_on = 2131232957;
    public static final int shape_dialog_azeroth_sdk_upgrade = 2131232965;
    public static final int share_btn_at_normal_light = 2131232970;
    public static final int share_btn_public_works_normal = 2131232971;
    public static final int share_btn_report_account = 2131232972;
    public static final int share_button = 2131232973;
    public static final int share_icon_topic_normal = 2131232974;
    /**
     * 34 values, 2131232975 to 2131233008, lie unused before the shoot_ fields. A further 57,
     * 2131233016 to 2131233072, are skipped before the shot_ fields.
     */
    public static final int shoot_icon_filter_white_l_normal = 2131233009;
    public static final int shoot_icon_flash_l_normal_pressed_v2 = 2131233011;
    public static final int shoot_icon_flash_l_normal_v2 = 2131233012;
    public static final int shoot_icon_flash_l_selected_pressed_v2 = 2131233013;
    public static final int shoot_icon_flash_l_selected_v2 = 2131233014;
    public static final int shoot_icon_focus_normal = 2131233015;
    public static final int shot_button_arrow_normal = 2131233073;
    public static final int shot_button_arrow_pressed = 2131233074;
    public static final int shot_button_camera_normal = 2131233075;
    public static final int shot_button_camera_pressed = 2131233076;
    public static final int shot_icon_mark_normal = 2131233083;
    public static final int shot_icon_mark_normal_pressed = 2131233084;
    public static final int shot_icon_mark_selected = 2131233085;
    public static final int shot_icon_mark_selected_pressed = 2131233086;
    public static final int simple_user_divider = 2131233093;
    public static final int slide_play_photo_video_progressbar = 2131233094;
    public static final int slide_play_progressbar = 2131233095;
    public static final int source_icon_arrow_grey = 2131233103;
    public static final int sp_red_dot = 2131233104;
    /**
     * spinner_ follows string order like loading_. The unsuffixed spinner is 2131233105, spinner_0
     * and spinner_1 are 2131233106 and 2131233107, spinner_10 and spinner_11 follow at 2131233108
     * and 2131233109, and spinner_2 is 2131233110. Only spinner_2 to spinner_9 step by one in
     * numeric order.
     */
    public static final int spinner = 2131233105;
    public static final int spinner_0 = 2131233106;
    public static final int spinner_1 = 2131233107;
    public static final int spinner_10 = 2131233108;
    public static final int spinner_11 = 2131233109;
    public static final int spinner_2 = 2131233110;
    public static final int spinner_3 = 2131233111;
    public static final int spinner_4 = 2131233112;
    public static final int spinner_5 = 2131233113;
    public static final int spinner_6 = 2131233114;
    public static final int spinner_7 = 2131233115;
    public static final int spinner_8 = 2131233116;
    public static final int spinner_9 = 2131233117;
    public static final int splash = 2131233118;
    public static final int sticker_vote_0 = 2131233121;
    /**
     * 14 values, 2131233122 to 2131233135, are unused between sticker_vote_0 and this field.
     */
    public static final int swipeback_shadow_left = 2131233136;
    public static final int tab_action_button = 2131233144;
    public static final int tab_action_button_light = 2131233145;
    public static final int tab_badge_default = 2131233146;
    public static final int tab_image_bg = 2131233148;
    public static final int tabbar_home_bubble_live_red_m_normal_android = 2131233149;
    public static final int tag_btn_shooting_normal = 2131233150;
    public static final int tag_icon_share_white = 2131233151;
    public static final int tag_music_header_default_avatar = 2131233152;
    public static final int tag_nav_btn_forward_white = 2131233153;
    public static final int tag_universal_icon_collect_black = 2131233154;
    public static final int tag_universal_icon_collect_black_normal = 2131233155;
    public static final int tag_universal_icon_collect_dark = 2131233156;
    public static final int tag_universal_icon_collect_orange = 2131233157;
    public static final int tag_universal_icon_collect_orange_normal = 2131233158;
    public static final int tag_universal_icon_collect_white = 2131233159;
    public static final int tag_universal_icon_collect_white_normal = 2131233160;
    public static final int tagpage_shoot_icon_white = 2131233161;
    public static final int thanos_photo_video_progressbar = 2131233166;
    /**
     * 14 values, 2131233167 to 2131233180, are skipped before the tips_ fields.
     */
    public static final int tips_empty_nothing = 2131233181;
    public static final int tips_empty_people = 2131233182;
    public static final int tips_empty_work_black = 2131233183;
    public static final int tips_empty_works = 2131233184;
    public static final int tips_instrumental_music = 2131233185;
    public static final int tips_network = 2131233186;
    public static final int tips_network_v2 = 2131233187;
    public static final int tips_network_v2_dark = 2131233188;
    public static final int toast_background = 2131233190;
    public static final int toast_bubbles_triangle_down_black = 2131233192;
    public static final int toast_bubbles_triangle_down_orange = 2131233193;
    public static final int toast_bubbles_triangle_up_black = 2131233194;
    public static final int toast_bubbles_triangle_up_orange_light = 2131233195;
    public static final int toast_error = 2131233196;
    public static final int toast_success = 2131233197;
    public static final int token_dialog_background_white = 2131233199;
    public static final int tooltip_frame_dark = 2131233200;
    public static final int tooltip_frame_light = 2131233201;
    /**
     * String order interleaves these arrows. Down normal and pressed are 2131233205 and
     * 2131233206, the grey arrow takes 2131233207, and up normal and pressed follow at 2131233208
     * and 2131233209. Up is therefore not down plus a fixed offset of 2.
     */
    public static final int universal_icon_arrow_down_lightblue_s_normal_light = 2131233205;
    public static final int universal_icon_arrow_down_lightblue_s_pressed_light = 2131233206;
    public static final int universal_icon_arrow_grey_s_normal = 2131233207;
    public static final int universal_icon_arrow_up_lightblue_s_normal_light = 2131233208;
    public static final int universal_icon_arrow_up_lightblue_s_pressed_light = 2131233209;
    public static final int universal_icon_authenticatede_yellow_s_normal = 2131233210;
    public static final int universal_icon_back_black = 2131233211;
    public static final int universal_icon_back_black_xl_normal = 2131233212;
    public static final int universal_icon_back_normal = 2131233213;
    public static final int universal_icon_back_white_l_normal = 2131233214;
    public static final int universal_icon_camera_normal_orange = 2131233216;
    public static final int universal_icon_camera_normal_white = 2131233217;
    public static final int universal_icon_camera_orange_normal = 2131233218;
    public static final int universal_icon_check_gray_m_selected = 2131233219;
    public static final int universal_icon_check_m_normal = 2131233220;
    public static final int universal_icon_close_grey_s_normal = 2131233221;
    public static final int universal_icon_close_white_l_normal_pressed = 2131233223;
    public static final int universal_icon_closepanel_grey_s_normal = 2131233224;
    public static final int universal_icon_closewithoutbg_dark_m_normal = 2131233227;
    public static final int universal_icon_collect_black_light = 2131233228;
    public static final int universal_icon_collect_black_normal = 2131233229;
    public static final int universal_icon_collect_black_pressed = 2131233230;
    public static final int universal_icon_collect_orange_light = 2131233231;
    public static final int universal_icon_collect_orange_normal = 2131233232;
    public static final int universal_icon_collect_orange_pressed = 2131233233;
    public static final int universal_icon_collect_white_normal = 2131233234;
    public static final int universal_icon_collection_black_l_normal_light_dark = 2131233235;
    public static final int universal_icon_collection_white_l_normal = 2131233236;
    public static final int universal_icon_done_available_black_l_normal = 2131233237;
    public static final int universal_icon_done_black_l_normal = 2131233238;
    public static final int universal_icon_done_white_normal = 2131233239;
    public static final int universal_icon_edit_black = 2131233240;
    public static final int universal_icon_edit_black_l_normal = 2131233241;
    public static final int universal_icon_follow_orange_s_normal = 2131233243;
    public static final int universal_icon_listarrow_grey_s_normal = 2131233244;
    public static final int universal_icon_listarrow_lightgrey_s = 2131233245;
    public static final int universal_icon_listarrow_lightgrey_s_normal = 2131233246;
    public static final int universal_icon_release_white = 2131233247;
    public static final int universal_icon_search_grey_m_normal = 2131233248;
    public static final int universal_icon_select_grey_s_normal = 2131233249;
    /**
     * 26 values, 2131233250 to 2131233275, are unused before this field.
     */
    public static final int vote_close = 2131233276;
    public static final int wallet_icon_alipay_normal = 2131233279;
    public static final int wallet_icon_wechat_normal = 2131233280;
    public static final int welcome_img_logo = 2131233281;
    public static final int welcome_img_words = 2131233282;
    public static final int welcome_img_words_2 = 2131233283;
    public static final int white_darker_oval = 2131233284;
    /**
     * The list ends at 2131233285, below Integer.MAX_VALUE (2147483647) by 16250362, so every
     * value here is a positive int.
     */
    public static final int white_oval = 2131233285;

    static {
        // The six assignments here run once, when the class is initialized. Reading one of the
        // inline constants from another class does not trigger this, because the number was copied
        // in at compile time. Reading any of these six fields does trigger it, and once this block
        // finishes they keep these values.
        background_progress_new_style_dialog_button = 2131230988;
        // Each blank final must be assigned exactly once here. Removing a line or adding a second
        // assignment to the same field is a compile error. The value 2131231384 fills the slot
        // between 2131231383 and 2131231385.
        control_speed_button_fullscreen_v2 = 2131231384;
        // 2131231514 sits after edit_btn_cut_pause_normal at 2131231510, with 2131231511 to
        // 2131231513 left unused.
        edit_btn_delete = 2131231514;
        // These two values, 2131231542 and 2131231543, run straight into edit_btn_slider at
        // 2131231544.
        edit_btn_rotate_and_scale = 2131231542;
        edit_btn_scale = 2131231543;
        // 2131232633 is five above message_pick_photo_icon_selected at 2131232628, not adjacent to
        // it, and it differs from ksa_mix_import_play_icon's 2131232298.
        mix_import_play_icon = 2131232633;
    }
}
