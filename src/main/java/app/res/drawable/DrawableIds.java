/*
 * Holds named int constants that identify drawables, one per field, so code can refer to a
 * drawable by name instead of by number. The class has no methods and no instance state, and every
 * value is fixed once the class is initialized. Most fields are compile-time constants, so the
 * compiler copies their values into any class that reads them. Four fields are blank finals that
 * get their values in the static block at the end and are read from this class at run time. Values
 * rise strictly in declaration order, and no two fields share a value.
 */
package app.res.drawable;

/**
 * Declared final, so it cannot be subclassed; it only groups static constants and has no behaviour
 * of its own.
 */
public final class DrawableIds
{
    /**
     * This is a compile-time constant, so 2131230753 is copied into each reading class when that
     * class is compiled. A changed value here only reaches those callers after they are
     * recompiled. From this field through abc_vector_test the values step by exactly one per
     * field: 86 fields running from 2131230753 to 2131230838.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230753;
    public static final int abc_action_bar_item_background_material = 2131230754;
    public static final int abc_btn_borderless_material = 2131230755;
    public static final int abc_btn_check_material = 2131230756;
    public static final int abc_btn_check_material_anim = 2131230757;
    /**
     * The _000 and _015 suffixes do not carry into the numbers: the pair holds the adjacent values
     * 2131230758 and 2131230759. An identifier therefore cannot be computed from a suffix.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230758;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230759;
    public static final int abc_btn_colored_material = 2131230760;
    public static final int abc_btn_default_mtrl_shape = 2131230761;
    public static final int abc_btn_radio_material = 2131230762;
    public static final int abc_btn_radio_material_anim = 2131230763;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230764;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230765;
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
    public static final int abc_vector_test = 2131230838;
    /**
     * Values jump here from 2131230838 to 2131230845, so the numbers are not contiguous across the
     * class. Counting the fields between two values does not give their difference, and a value
     * inside a gap matches no field here.
     */
    public static final int action_button_orange_large = 2131230845;
    public static final int action_button_orange_large_normal = 2131230846;
    public static final int alert_dialog_default_bg = 2131230869;
    public static final int alert_dialog_list_item_dark_drawable = 2131230870;
    public static final int avd_hide_password = 2131230887;
    public static final int avd_show_password = 2131230888;
    public static final int background_select_country_item = 2131231008;
    public static final int bg_alert_dialog_close_button = 2131231063;
    public static final int bg_alert_dialog_close_button_pressed = 2131231064;
    public static final int bg_alert_dialog_negative_button = 2131231065;
    public static final int bg_alert_dialog_neutral_button = 2131231066;
    public static final int bg_alert_dialog_positive_button = 2131231067;
    public static final int bg_bottom_function_item_dialog = 2131231072;
    public static final int bg_list_item = 2131231125;
    /**
     * Blank final with no initializer, so its value, 2131231183, is not a compile-time constant.
     * The compiler accepts the declaration only because the static block assigns it exactly once.
     * It cannot appear as a case label in a switch, and reading it initializes this class instead
     * of using a copied value.
     */
    public static final int big_picture_placeholder;
    public static final int btn_checkbox_checked_mtrl = 2131231188;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231189;
    public static final int btn_checkbox_unchecked_mtrl = 2131231190;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231191;
    public static final int btn_radio_off_mtrl = 2131231192;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231193;
    public static final int btn_radio_on_mtrl = 2131231194;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231195;
    public static final int bubble_hint_new_style_black = 2131231200;
    public static final int bubble_hint_new_style_triangle_down_black = 2131231201;
    public static final int button19 = 2131231237;
    public static final int button_switchcam_black = 2131231258;
    public static final int button_switchcam_inner = 2131231259;
    public static final int circle_loading = 2131231301;
    public static final int circle_msg_sending = 2131231302;
    public static final int cover_seekbar_thumb_v3 = 2131231386;
    public static final int design_bottom_navigation_item_background = 2131231402;
    public static final int design_fab_background = 2131231403;
    public static final int design_ic_visibility = 2131231404;
    public static final int design_ic_visibility_off = 2131231405;
    public static final int design_password_eye = 2131231407;
    public static final int design_snackbar_background = 2131231408;
    public static final int dialog_background_button_green_large_normal = 2131231451;
    public static final int dialog_background_button_green_small = 2131231452;
    public static final int dialog_background_button_green_small_normal = 2131231453;
    public static final int dialog_background_button_greyborder_large = 2131231454;
    public static final int dialog_background_button_greyborder_large_normal = 2131231455;
    public static final int dialog_background_list_selector = 2131231457;
    public static final int dialog_close_gray_s_normal = 2131231461;
    public static final int dialog_gender_btn_secret = 2131231463;
    public static final int dialog_gender_btn_secret_normal = 2131231464;
    public static final int dialog_icon_close_black = 2131231465;
    public static final int dialog_icon_close_white = 2131231468;
    public static final int dialog_list_selector_item_background = 2131231471;
    public static final int edit_btn_slider = 2131231544;
    public static final int edit_btn_slider_gray = 2131231545;
    /**
     * In each of these three _normal/_pressed pairs, pressed is normal plus one, for example play
     * at 2131231786 and 2131231787. Nothing here enforces that pattern, and 2131231788, between
     * the play and stop pairs, belongs to no field.
     */
    public static final int edit_music_btn_loading_normal = 2131231784;
    public static final int edit_music_btn_loading_pressed = 2131231785;
    public static final int edit_music_btn_play_normal = 2131231786;
    public static final int edit_music_btn_play_pressed = 2131231787;
    public static final int edit_music_btn_stop_normal = 2131231789;
    public static final int edit_music_btn_stop_pressed = 2131231790;
    public static final int function_oval_dot = 2131231894;
    public static final int ic_mtrl_chip_checked_black = 2131232048;
    public static final int ic_mtrl_chip_checked_circle = 2131232049;
    public static final int ic_mtrl_chip_close_circle = 2131232050;
    public static final int icon_text_cursor = 2131232220;
    /**
     * Second blank final, assigned 2131232438 in the static block. Like big_picture_placeholder it
     * is read from this class at run time. Its value sits just below
     * kwai_dialog_icon_close_black_normal at 2131232439, which keeps the ascending order.
     */
    public static final int kwai_dialog_avatar_secret;
    public static final int kwai_dialog_icon_close_black_normal = 2131232439;
    public static final int kwai_dialog_icon_close_white_normal = 2131232440;
    public static final int kwai_dialog_source_icon_arrow_grey_normal = 2131232441;
    public static final int letter_bg = 2131232454;
    public static final int list_dialog_default_bg = 2131232461;
    /**
     * From loading through loading_9, 104 fields take the consecutive values 2131232486 to
     * 2131232589 in declaration order. That order follows the text order of the names, not any
     * frame number.
     */
    public static final int loading = 2131232486;
    /**
     * loading01 to loading12 are zero-padded, so text order equals numeric order here: loadingNN
     * is 2131232486 plus NN. For example, loading07 is 2131232486 + 7 = 2131232493.
     */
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
     * loading_000 to loading_012 are also padded and consecutive: loading_NNN is 2131232499 plus
     * NNN. For example, loading_012 is 2131232499 + 12 = 2131232511.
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
     * Unpadded suffixes sort as text, so loading_1 (2131232512) is followed by loading_10
     * (2131232513) through loading_19, and loading_2 comes only at 2131232523. Code that walks
     * these frames by adding the suffix to a base value would land on the wrong field, so each
     * frame has to be taken by name.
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
     * The same text ordering puts each single-digit frame just before its tens group. For example,
     * loading_3 (2131232534) precedes loading_30 (2131232535), and loading_9 comes last at
     * 2131232589, right after loading_8.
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
    public static final int loading_8 = 2131232588;
    public static final int loading_9 = 2131232589;
    public static final int magicemoji_control_color = 2131232609;
    public static final int mtrl_tabs_default_indicator = 2131232646;
    /**
     * Third blank final, assigned 2131232647 in the static block. That value falls between
     * mtrl_tabs_default_indicator (2131232646) and music_collect_icon_pressed (2131232651), so the
     * declaration order stays ascending.
     */
    public static final int multi_pics_placeholder;
    public static final int music_collect_icon_pressed = 2131232651;
    public static final int music_collect_icon_white_pressed = 2131232652;
    public static final int nav_badge_live = 2131232691;
    public static final int navigation_empty_icon = 2131232722;
    public static final int notification_action_background = 2131232728;
    /**
     * notification_bg through notification_bg_normal_pressed are six consecutive values,
     * 2131232729 to 2131232734. The low and normal variants interleave by name order, not by a
     * fixed offset between a background and its pressed form.
     */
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
    /**
     * Fourth and last blank final, set to 2131232744 in the static block, one above
     * notify_panel_notification_icon_bg.
     */
    public static final int one_picture_placeholder;
    public static final int permission_dialog_close = 2131232757;
    public static final int popup_bottom_bg = 2131232824;
    public static final int popup_center_bg = 2131232826;
    public static final int popup_one_item_bg = 2131232828;
    public static final int popup_top_bg = 2131232830;
    public static final int profile_gender_btn_female_disable_pressed = 2131232860;
    public static final int shape_dialog_azeroth_sdk_upgrade = 2131232965;
    public static final int shot_button_arrow_normal = 2131233073;
    public static final int shot_button_arrow_pressed = 2131233074;
    public static final int shot_button_camera_normal = 2131233075;
    public static final int shot_button_camera_pressed = 2131233076;
    public static final int source_icon_arrow_grey = 2131233103;
    public static final int sp_red_dot = 2131233104;
    public static final int tab_badge_default = 2131233146;
    public static final int tag_btn_shooting_normal = 2131233150;
    public static final int toast_bubbles_triangle_down_orange = 2131233193;
    public static final int token_dialog_background_white = 2131233199;
    public static final int tooltip_frame_dark = 2131233200;
    public static final int tooltip_frame_light = 2131233201;
    public static final int universal_icon_collect_black_normal = 2131233229;
    public static final int universal_icon_collect_black_pressed = 2131233230;
    public static final int universal_icon_collect_orange_normal = 2131233232;
    /**
     * This is the last and largest value in the class, 2131233233. The declaration order stays
     * ascending only if any field added after it has a larger value.
     */
    public static final int universal_icon_collect_orange_pressed = 2131233233;

    /**
     * Runs once, when the class is initialized, and assigns the four blank finals before ordinary
     * code reads them. Each of the four must be definitely assigned exactly once here: deleting an
     * assignment or adding a second one is a compile error.
     */
    static
    {
        // Because these four values are set here instead of at their declarations, they are not
        // compile-time constants. Their values are held only in this class, and callers fetch them
        // at run time rather than keeping compiled-in copies.
        big_picture_placeholder = 2131231183;
        kwai_dialog_avatar_secret = 2131232438;
        multi_pics_placeholder = 2131232647;
        one_picture_placeholder = 2131232744;
    }
}
