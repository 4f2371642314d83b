/*
 * Defines a fixed table of named int constants that other code reads by field name. All but three
 * fields get their value in the declaration, which makes them compile-time constants that the Java
 * compiler copies into each class that uses them. The three exceptions, dimen_10dp, dimen_120dp
 * and dimen_140dp, are blank finals set by the static block at the end, so reading one of them
 * goes through this class at run time and first triggers its initialization. Values rise strictly
 * down the list, which follows the ASCII order of the names, but they have gaps. The class holds
 * no mutable state.
 */
package app.resources.strings4;

/**
 * Final, so no subclass can add to or shadow these constants. Every member is a public static
 * final int, so callers write DimenResources.name and never need an instance. Because the declared
 * initializers are constant expressions, a change to one of those values reaches callers only when
 * those callers are recompiled. The three fields set in the static block are read at run time
 * instead, so a change to them takes effect without recompiling callers.
 */
public final class DimenResources {
    /**
     * The abc_ run has no gaps, from 2131165186 here to 2131165263 at
     * abc_text_size_title_material_toolbar: 78 names take 78 consecutive values. The field after
     * that block jumps to 2131165274, so adding an offset to this first value only finds a field
     * inside this run. The values sit near the top of the int range, whose maximum is 2147483647,
     * so adding two of them, for example 2131165186 + 2131165187, overflows to a negative number.
     * The sum has no meaning in any case.
     */
    public static final int abc_action_bar_content_inset_material = 2131165186;
    public static final int abc_action_bar_content_inset_with_nav = 2131165187;
    public static final int abc_action_bar_default_height_material = 2131165188;
    public static final int abc_action_bar_default_padding_end_material = 2131165189;
    public static final int abc_action_bar_default_padding_start_material = 2131165190;
    public static final int abc_action_bar_elevation_material = 2131165191;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165192;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165193;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165194;
    public static final int abc_action_bar_stacked_max_height = 2131165195;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165196;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165197;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165198;
    public static final int abc_action_button_min_height_material = 2131165199;
    public static final int abc_action_button_min_width_material = 2131165200;
    public static final int abc_action_button_min_width_overflow_material = 2131165201;
    public static final int abc_alert_dialog_button_bar_height = 2131165202;
    public static final int abc_alert_dialog_button_dimen = 2131165203;
    public static final int abc_button_inset_horizontal_material = 2131165204;
    public static final int abc_button_inset_vertical_material = 2131165205;
    public static final int abc_button_padding_horizontal_material = 2131165206;
    public static final int abc_button_padding_vertical_material = 2131165207;
    public static final int abc_cascading_menus_min_smallest_width = 2131165208;
    /**
     * The capital letter does not move this name out of order. Comparison stops at 'con' against
     * 'cas' in abc_cascading_menus_min_smallest_width, so this field lands right after it at
     * 2131165209, ahead of abc_control_corner_material.
     */
    public static final int abc_config_prefDialogWidth = 2131165209;
    public static final int abc_control_corner_material = 2131165210;
    public static final int abc_control_inset_material = 2131165211;
    public static final int abc_control_padding_material = 2131165212;
    public static final int abc_dialog_corner_radius_material = 2131165213;
    public static final int abc_dialog_fixed_height_major = 2131165214;
    public static final int abc_dialog_fixed_height_minor = 2131165215;
    public static final int abc_dialog_fixed_width_major = 2131165216;
    public static final int abc_dialog_fixed_width_minor = 2131165217;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165218;
    public static final int abc_dialog_list_padding_top_no_title = 2131165219;
    public static final int abc_dialog_min_width_major = 2131165220;
    public static final int abc_dialog_min_width_minor = 2131165221;
    public static final int abc_dialog_padding_material = 2131165222;
    public static final int abc_dialog_padding_top_material = 2131165223;
    public static final int abc_dialog_title_divider_material = 2131165224;
    /**
     * The name mentions an alpha, but the field holds only the identifier 2131165225. No fraction
     * is stored in this class, so a caller must not use this int as an opacity.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165225;
    public static final int abc_disabled_alpha_material_light = 2131165226;
    public static final int abc_dropdownitem_icon_width = 2131165227;
    public static final int abc_dropdownitem_text_padding_left = 2131165228;
    public static final int abc_dropdownitem_text_padding_right = 2131165229;
    public static final int abc_edit_text_inset_bottom_material = 2131165230;
    public static final int abc_edit_text_inset_horizontal_material = 2131165231;
    public static final int abc_edit_text_inset_top_material = 2131165232;
    public static final int abc_floating_window_z = 2131165233;
    public static final int abc_list_item_height_large_material = 2131165234;
    public static final int abc_list_item_height_material = 2131165235;
    public static final int abc_list_item_height_small_material = 2131165236;
    public static final int abc_list_item_padding_horizontal_material = 2131165237;
    public static final int abc_panel_menu_list_width = 2131165238;
    public static final int abc_progress_bar_height_material = 2131165239;
    public static final int abc_search_view_preferred_height = 2131165240;
    public static final int abc_search_view_preferred_width = 2131165241;
    public static final int abc_seekbar_track_background_height_material = 2131165242;
    public static final int abc_seekbar_track_progress_height_material = 2131165243;
    public static final int abc_select_dialog_padding_start_material = 2131165244;
    public static final int abc_switch_padding = 2131165245;
    /**
     * The abc_text_size_ names are identifiers from 2131165246 to 2131165263. Numbered members
     * such as body_1 and body_2 differ by one in value only because they are adjacent in sort
     * order, not because of the digit in the name.
     */
    public static final int abc_text_size_body_1_material = 2131165246;
    public static final int abc_text_size_body_2_material = 2131165247;
    public static final int abc_text_size_button_material = 2131165248;
    public static final int abc_text_size_caption_material = 2131165249;
    public static final int abc_text_size_display_1_material = 2131165250;
    public static final int abc_text_size_display_2_material = 2131165251;
    public static final int abc_text_size_display_3_material = 2131165252;
    public static final int abc_text_size_display_4_material = 2131165253;
    public static final int abc_text_size_headline_material = 2131165254;
    public static final int abc_text_size_large_material = 2131165255;
    public static final int abc_text_size_medium_material = 2131165256;
    public static final int abc_text_size_menu_header_material = 2131165257;
    public static final int abc_text_size_menu_material = 2131165258;
    public static final int abc_text_size_small_material = 2131165259;
    public static final int abc_text_size_subhead_material = 2131165260;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165261;
    public static final int abc_text_size_title_material = 2131165262;
    public static final int abc_text_size_title_material_toolbar = 2131165263;
    /**
     * App-specific names begin here at 2131165274, eleven above the last abc_ value of 2131165263.
     * From this point on, neighbours are not always one apart: bubble_corner_radius is 2131165279
     * and the next field, bubble_padding, is 2131165286.
     */
    public static final int avatar_border_size = 2131165274;
    public static final int bubble_corner_radius = 2131165279;
    public static final int bubble_padding = 2131165286;
    public static final int bubble_text_padding_left_and_right = 2131165287;
    public static final int bubble_text_padding_top_and_bottom = 2131165288;
    public static final int bubble_text_size = 2131165289;
    /**
     * The trailing digit in button_height1 and button_height2 belongs to the name only. The two
     * fields hold 2131165291 and 2131165292, and button_width3 holds 2131165302. None of these
     * values can be worked out from the suffix.
     */
    public static final int button_height1 = 2131165291;
    public static final int button_height2 = 2131165292;
    public static final int button_height_large = 2131165293;
    public static final int button_height_middle = 2131165294;
    public static final int button_height_small = 2131165295;
    /**
     * button_radius1 is 2131165297, two above button_height_small at 2131165295. Code that steps
     * through these fields by adding one to a value would land on a number that no field here
     * holds.
     */
    public static final int button_radius1 = 2131165297;
    public static final int button_stroke_width = 2131165298;
    public static final int button_text_size_large = 2131165299;
    public static final int button_text_size_middle = 2131165300;
    public static final int button_text_size_small = 2131165301;
    public static final int button_width3 = 2131165302;
    /**
     * The cardview_ values start at 2131165333, 31 above button_width3 at 2131165302. The
     * comment_, common_ and compat_ fields that follow continue without a break up to 2131165351.
     */
    public static final int cardview_compat_inset_shadow = 2131165333;
    public static final int cardview_default_elevation = 2131165334;
    public static final int cardview_default_radius = 2131165335;
    public static final int comment_emoji_page_padding_bottom = 2131165336;
    public static final int comment_emoji_page_padding_top = 2131165337;
    public static final int comment_gif_page_padding_top = 2131165338;
    /**
     * common_divider_margin_left2 is a separate constant, 2131165341, right after
     * common_divider_margin_left at 2131165340. The shorter name sorts first because it is a
     * prefix of the longer one.
     */
    public static final int common_avatar_size = 2131165339;
    public static final int common_divider_margin_left = 2131165340;
    public static final int common_divider_margin_left2 = 2131165341;
    public static final int common_follow_btn_width = 2131165342;
    public static final int common_padding = 2131165343;
    public static final int common_popup_view_min_top_offset = 2131165344;
    public static final int compat_button_inset_horizontal_material = 2131165345;
    public static final int compat_button_inset_vertical_material = 2131165346;
    public static final int compat_button_padding_horizontal_material = 2131165347;
    public static final int compat_button_padding_vertical_material = 2131165348;
    public static final int compat_control_corner_material = 2131165349;
    public static final int compat_notification_large_icon_max_height = 2131165350;
    public static final int compat_notification_large_icon_max_width = 2131165351;
    /**
     * default_divider_size jumps to 2131165364 from compat_notification_large_icon_max_width at
     * 2131165351. default_margin follows at 2131165365.
     */
    public static final int default_divider_size = 2131165364;
    public static final int default_margin = 2131165365;
    /**
     * The design_ names run from 2131165368 up to design_textinput_caption_translate_y at
     * 2131165413. There are two gaps, one at 2131165380 and one at 2131165399, so this run holds
     * 44 fields over 46 values.
     */
    public static final int design_appbar_elevation = 2131165368;
    public static final int design_bottom_navigation_active_item_max_width = 2131165369;
    public static final int design_bottom_navigation_active_item_min_width = 2131165370;
    public static final int design_bottom_navigation_active_text_size = 2131165371;
    public static final int design_bottom_navigation_elevation = 2131165372;
    public static final int design_bottom_navigation_height = 2131165373;
    public static final int design_bottom_navigation_icon_size = 2131165374;
    public static final int design_bottom_navigation_item_max_width = 2131165375;
    public static final int design_bottom_navigation_item_min_width = 2131165376;
    public static final int design_bottom_navigation_margin = 2131165377;
    public static final int design_bottom_navigation_shadow_height = 2131165378;
    public static final int design_bottom_navigation_text_size = 2131165379;
    /**
     * The value skips from 2131165379 on the line above to 2131165381 here. A loop that assumes
     * each design_ value is one above the previous one would break at this point.
     */
    public static final int design_bottom_sheet_modal_elevation = 2131165381;
    public static final int design_bottom_sheet_peek_height_min = 2131165382;
    public static final int design_fab_border_width = 2131165383;
    public static final int design_fab_elevation = 2131165384;
    public static final int design_fab_image_size = 2131165385;
    public static final int design_fab_size_mini = 2131165386;
    public static final int design_fab_size_normal = 2131165387;
    public static final int design_fab_translation_z_hovered_focused = 2131165388;
    public static final int design_fab_translation_z_pressed = 2131165389;
    public static final int design_navigation_elevation = 2131165390;
    public static final int design_navigation_icon_padding = 2131165391;
    public static final int design_navigation_icon_size = 2131165392;
    public static final int design_navigation_item_horizontal_padding = 2131165393;
    public static final int design_navigation_item_icon_padding = 2131165394;
    public static final int design_navigation_max_width = 2131165395;
    public static final int design_navigation_padding_bottom = 2131165396;
    public static final int design_navigation_separator_vertical_padding = 2131165397;
    public static final int design_snackbar_action_inline_max_width = 2131165398;
    /**
     * The value skips from 2131165398 for design_snackbar_action_inline_max_width to 2131165400.
     * It is the second and last break inside the design_ run.
     */
    public static final int design_snackbar_background_corner_radius = 2131165400;
    public static final int design_snackbar_elevation = 2131165401;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165402;
    public static final int design_snackbar_max_width = 2131165403;
    public static final int design_snackbar_min_width = 2131165404;
    public static final int design_snackbar_padding_horizontal = 2131165405;
    public static final int design_snackbar_padding_vertical = 2131165406;
    public static final int design_snackbar_padding_vertical_2lines = 2131165407;
    public static final int design_snackbar_text_size = 2131165408;
    public static final int design_tab_max_width = 2131165409;
    public static final int design_tab_scrollable_min_width = 2131165410;
    public static final int design_tab_text_size = 2131165411;
    public static final int design_tab_text_size_2line = 2131165412;
    public static final int design_textinput_caption_translate_y = 2131165413;
    /**
     * The name stays exactly as spelled. Renaming the field changes the source of each caller but
     * not the value 2131165414, and compiled callers already hold that number inlined.
     */
    public static final int detail_floaw_loading_failed_retry_button_width = 2131165414;
    public static final int dialog_big_icon_height = 2131165415;
    public static final int dialog_big_icon_margin_bottom = 2131165416;
    public static final int dialog_bottom_bar_bottom_left = 2131165417;
    public static final int dialog_bottom_bar_bottom_right = 2131165418;
    public static final int dialog_bottom_bar_top_left = 2131165419;
    public static final int dialog_bottom_bar_top_right = 2131165420;
    public static final int dialog_button_height = 2131165421;
    public static final int dialog_button_height_small = 2131165422;
    public static final int dialog_button_side_padding = 2131165423;
    public static final int dialog_button_size = 2131165424;
    public static final int dialog_button_text_size_small = 2131165425;
    public static final int dialog_cancel_btn_height = 2131165426;
    /**
     * Despite the word multiplier, this is an int identifier, 2131165427, not a scale factor. No
     * fractional value appears anywhere in this class.
     */
    public static final int dialog_content_line_spacing_multiplier = 2131165427;
    public static final int dialog_content_padding_bottom = 2131165428;
    public static final int dialog_content_size = 2131165429;
    public static final int dialog_corner_radius = 2131165430;
    public static final int dialog_corner_radius_inner = 2131165431;
    public static final int dialog_corner_size = 2131165432;
    public static final int dialog_default_divider_size = 2131165433;
    public static final int dialog_default_margin = 2131165434;
    public static final int dialog_desc_size = 2131165435;
    public static final int dialog_detail_side_margin = 2131165436;
    public static final int dialog_detail_top_margin = 2131165437;
    /**
     * The number in each dialog_dimen_ name is not the field's value: dialog_dimen_12dp holds
     * 2131165439. The text sort explains the odd order. dialog_dimen_2dp at 2131165447 comes after
     * dialog_dimen_25dp at 2131165446 because '5' sorts before 'd', and dialog_dimen_12dp sits
     * just before dialog_dimen_12sp because 'd' precedes 's'.
     */
    public static final int dialog_dimen_10sp = 2131165438;
    public static final int dialog_dimen_12dp = 2131165439;
    public static final int dialog_dimen_12sp = 2131165440;
    public static final int dialog_dimen_14sp = 2131165441;
    public static final int dialog_dimen_15sp = 2131165442;
    public static final int dialog_dimen_16sp = 2131165443;
    public static final int dialog_dimen_17sp = 2131165444;
    public static final int dialog_dimen_20dp = 2131165445;
    public static final int dialog_dimen_25dp = 2131165446;
    /**
     * dialog_dimen_2dp falls between dialog_dimen_25dp and dialog_dimen_30dp. That puts it at
     * 2131165447, above several larger-numbered names, so code must not assume that a bigger
     * suffix means a bigger value.
     */
    public static final int dialog_dimen_2dp = 2131165447;
    public static final int dialog_dimen_30dp = 2131165448;
    public static final int dialog_dimen_35dp = 2131165449;
    public static final int dialog_dimen_3dp = 2131165450;
    public static final int dialog_dimen_55dp = 2131165451;
    public static final int dialog_dimen_5dp = 2131165452;
    public static final int dialog_dimen_6dp = 2131165453;
    public static final int dialog_dimen_7dp = 2131165454;
    public static final int dialog_dimen_8dp = 2131165455;
    /**
     * dialog_divider_size is 2131165456 and the next field, dialog_frame_padding, is 2131165459, a
     * gap of three.
     */
    public static final int dialog_divider_size = 2131165456;
    public static final int dialog_frame_padding = 2131165459;
    public static final int dialog_input_padding_left_and_right = 2131165460;
    public static final int dialog_input_padding_top_and_bottom = 2131165461;
    public static final int dialog_item_button_text_size = 2131165462;
    public static final int dialog_item_padding_left = 2131165463;
    public static final int dialog_item_text_size = 2131165464;
    public static final int dialog_list_item_default_height = 2131165465;
    public static final int dialog_list_item_height = 2131165466;
    public static final int dialog_list_item_line_spacing_multiplier = 2131165467;
    public static final int dialog_list_item_min_height = 2131165468;
    public static final int dialog_list_item_text_size = 2131165469;
    public static final int dialog_list_title_height = 2131165470;
    public static final int dialog_list_title_margin_left_right = 2131165471;
    public static final int dialog_list_title_text_size = 2131165472;
    public static final int dialog_max_height = 2131165473;
    public static final int dialog_message_text_size = 2131165474;
    public static final int dialog_normal_width = 2131165475;
    public static final int dialog_radius = 2131165476;
    /**
     * The value skips one, from dialog_radius at 2131165476 to 2131165478 here.
     */
    public static final int dialog_small_icon_margin_bottom = 2131165478;
    public static final int dialog_small_icon_size = 2131165479;
    public static final int dialog_title_line_spacing_multiplier = 2131165480;
    public static final int dialog_title_multi_line_padding_bottom = 2131165481;
    public static final int dialog_title_padding_bottom = 2131165482;
    public static final int dialog_title_size = 2131165483;
    public static final int dialog_title_text_size = 2131165484;
    public static final int dialog_width = 2131165485;
    /**
     * The dimen_ run has no gaps from 2131165486 here to dimen_9dp at 2131165595. That is 110
     * names on 110 values, counting the three fields filled in by the static block. Names sort as
     * text: dimen_100dp comes before dimen_10dp because '0' is lower than 'd'.
     */
    public static final int dimen_100dp = 2131165486;
    public static final int dimen_101dp = 2131165487;
    /**
     * Declared without an initializer, so this is a blank final. The static block sets it to
     * 2131165488, the value between dimen_101dp at 2131165487 and dimen_110dp at 2131165489. It is
     * not a constant expression, so it cannot serve as a switch case label or an annotation
     * element. Each read is resolved through this class and not copied into the caller. Java
     * requires the static block to assign it exactly once, and leaving that assignment out is a
     * compile error.
     */
    public static final int dimen_10dp;
    public static final int dimen_110dp = 2131165489;
    public static final int dimen_115dp = 2131165490;
    public static final int dimen_11dp = 2131165491;
    /**
     * This is a blank final set to 2131165492 in the static block, between dimen_11dp at
     * 2131165491 and dimen_123dp at 2131165493. It has the same limits as dimen_10dp: it is read
     * at run time and is not allowed as a case label.
     */
    public static final int dimen_120dp;
    public static final int dimen_123dp = 2131165493;
    public static final int dimen_125dp = 2131165494;
    public static final int dimen_128dp = 2131165495;
    public static final int dimen_12dp = 2131165496;
    public static final int dimen_130dp = 2131165497;
    public static final int dimen_136dp = 2131165498;
    public static final int dimen_13dp = 2131165499;
    /**
     * This is a blank final set to 2131165500 in the static block, between dimen_13dp at
     * 2131165499 and dimen_14dp at 2131165501. Its value continues the unbroken sequence, so
     * sorted order and values still match.
     */
    public static final int dimen_140dp;
    public static final int dimen_14dp = 2131165501;
    /**
     * An sp name inside the dimen_ run. It follows dimen_14dp because 'd' sorts before 's', which
     * gives it 2131165502. The unit appears in the name only.
     */
    public static final int dimen_14sp = 2131165502;
    public static final int dimen_150dp = 2131165503;
    public static final int dimen_152dp = 2131165504;
    public static final int dimen_156dp = 2131165505;
    public static final int dimen_15dp = 2131165506;
    public static final int dimen_16dp = 2131165507;
    public static final int dimen_16sp = 2131165508;
    public static final int dimen_172dp = 2131165509;
    public static final int dimen_173dp = 2131165510;
    public static final int dimen_17dp = 2131165511;
    public static final int dimen_18dp = 2131165512;
    public static final int dimen_19dp = 2131165513;
    /**
     * dimen_1dp comes after dimen_19dp because '9' sorts before 'd', and before dimen_204dp
     * because '1' precedes '2'. It holds 2131165514.
     */
    public static final int dimen_1dp = 2131165514;
    public static final int dimen_204dp = 2131165515;
    public static final int dimen_20dp = 2131165516;
    public static final int dimen_21dp = 2131165517;
    public static final int dimen_22dp = 2131165518;
    public static final int dimen_23dp = 2131165519;
    public static final int dimen_240dp = 2131165520;
    public static final int dimen_24dp = 2131165521;
    public static final int dimen_250dp = 2131165522;
    public static final int dimen_25dp = 2131165523;
    public static final int dimen_260dp = 2131165524;
    public static final int dimen_268dp = 2131165525;
    public static final int dimen_26dp = 2131165526;
    public static final int dimen_27dp = 2131165527;
    public static final int dimen_28dp = 2131165528;
    public static final int dimen_29dp = 2131165529;
    /**
     * dimen_2dp at 2131165530 sits after dimen_29dp for the same reason. The short names land
     * after their two-digit relatives, not first.
     */
    public static final int dimen_2dp = 2131165530;
    public static final int dimen_300dp = 2131165531;
    public static final int dimen_30dp = 2131165532;
    public static final int dimen_32dp = 2131165533;
    public static final int dimen_33dp = 2131165534;
    public static final int dimen_34dp = 2131165535;
    public static final int dimen_355dp = 2131165536;
    public static final int dimen_359dp = 2131165537;
    public static final int dimen_35dp = 2131165538;
    public static final int dimen_36dp = 2131165539;
    public static final int dimen_37dp = 2131165540;
    public static final int dimen_38dp = 2131165541;
    public static final int dimen_39dp = 2131165542;
    public static final int dimen_3dp = 2131165543;
    public static final int dimen_40dp = 2131165544;
    public static final int dimen_41dp = 2131165545;
    public static final int dimen_42dp = 2131165546;
    public static final int dimen_43dp = 2131165547;
    public static final int dimen_44dp = 2131165548;
    public static final int dimen_45dp = 2131165549;
    public static final int dimen_46dp = 2131165550;
    public static final int dimen_47dp = 2131165551;
    public static final int dimen_48dp = 2131165552;
    public static final int dimen_49dp = 2131165553;
    public static final int dimen_4dp = 2131165554;
    public static final int dimen_50dp = 2131165555;
    public static final int dimen_51dp = 2131165556;
    public static final int dimen_52dp = 2131165557;
    public static final int dimen_53dp = 2131165558;
    public static final int dimen_54dp = 2131165559;
    public static final int dimen_55dp = 2131165560;
    public static final int dimen_56dp = 2131165561;
    public static final int dimen_57dp = 2131165562;
    public static final int dimen_58dp = 2131165563;
    public static final int dimen_59dp = 2131165564;
    public static final int dimen_5dp = 2131165565;
    public static final int dimen_60dp = 2131165566;
    public static final int dimen_62dp = 2131165567;
    public static final int dimen_63dp = 2131165568;
    public static final int dimen_64dp = 2131165569;
    public static final int dimen_65dp = 2131165570;
    public static final int dimen_66dp = 2131165571;
    public static final int dimen_67dp = 2131165572;
    public static final int dimen_69dp = 2131165573;
    public static final int dimen_6dp = 2131165574;
    public static final int dimen_70dp = 2131165575;
    public static final int dimen_72dp = 2131165576;
    public static final int dimen_73dp = 2131165577;
    public static final int dimen_75dp = 2131165578;
    public static final int dimen_76dp = 2131165579;
    public static final int dimen_78dp = 2131165580;
    public static final int dimen_7dp = 2131165581;
    public static final int dimen_80dp = 2131165582;
    public static final int dimen_81dp = 2131165583;
    public static final int dimen_82dp = 2131165584;
    public static final int dimen_84dp = 2131165585;
    public static final int dimen_85dp = 2131165586;
    public static final int dimen_88dp = 2131165587;
    public static final int dimen_8dp = 2131165588;
    public static final int dimen_90dp = 2131165589;
    public static final int dimen_92dp = 2131165590;
    public static final int dimen_95dp = 2131165591;
    public static final int dimen_96dp = 2131165592;
    public static final int dimen_97dp = 2131165593;
    public static final int dimen_99dp = 2131165594;
    /**
     * dimen_9dp is the last of the dimen_ run at 2131165595, because '9' followed by 'd' sorts
     * after every other dimen_9x name here.
     */
    public static final int dimen_9dp = 2131165595;
    /**
     * The values go on from the dimen_ run without a break: 2131165596 and 2131165597 for the two
     * disabled_alpha_ names, then 2131165598 for divider_width. Only then does the list jump to
     * 2131165646.
     */
    public static final int disabled_alpha_material_dark = 2131165596;
    public static final int disabled_alpha_material_light = 2131165597;
    public static final int divider_width = 2131165598;
    /**
     * The emoji_ and emotion_ values run from 2131165646 to 2131165657 without a break, after a
     * jump of 48 from divider_width.
     */
    public static final int emoji_big_image_size = 2131165646;
    public static final int emoji_image_size = 2131165647;
    public static final int emoji_popup_height = 2131165648;
    public static final int emoji_popup_width = 2131165649;
    public static final int emoji_quick_send_height = 2131165650;
    public static final int emotion_gridview_padding = 2131165651;
    public static final int emotion_item_size = 2131165652;
    public static final int emotion_item_size_in_emotion_pkg = 2131165653;
    public static final int emotion_tab_icon_big_size = 2131165654;
    public static final int emotion_tab_icon_small_size = 2131165655;
    /**
     * The capital P in viewPager sorts below lowercase letters. The two emotion_viewPager_ names
     * therefore follow every emotion_tab_ name and hold 2131165656 and 2131165657.
     */
    public static final int emotion_viewPager_padding_bottom = 2131165656;
    public static final int emotion_viewPager_padding_top = 2131165657;
    /**
     * There are three fastscroll_ values, 2131165659 to 2131165661. A jump to 2131165678 follows
     * before global_radius_.
     */
    public static final int fastscroll_default_thickness = 2131165659;
    public static final int fastscroll_margin = 2131165660;
    public static final int fastscroll_minimum_range = 2131165661;
    /**
     * The global_radius_ names order by text, not by size: 12dp, 16dp and 18dp come before 2dp,
     * which holds 2131165681. The suffix says nothing about the value.
     */
    public static final int global_radius_12dp = 2131165678;
    public static final int global_radius_16dp = 2131165679;
    public static final int global_radius_18dp = 2131165680;
    public static final int global_radius_2dp = 2131165681;
    public static final int global_radius_4dp = 2131165682;
    public static final int global_radius_6dp = 2131165683;
    public static final int global_radius_8dp = 2131165684;
    /**
     * This name comes last among global_radius_ because 'f' sorts after all digits. It holds
     * 2131165685 whatever size its name suggests.
     */
    public static final int global_radius_full_round_300dp = 2131165685;
    /**
     * The name stays as spelled. Its value, 2131165686, comes right after
     * global_radius_full_round_300dp at 2131165685.
     */
    public static final int grid_photo_opertion_btn_size = 2131165686;
    public static final int grid_photo_opertion_large_btn_size = 2131165687;
    /**
     * The highlight_ and hint_ names take 2131165689 to 2131165695 in a row. They are int
     * identifiers, not the alpha fractions their names mention.
     */
    public static final int highlight_alpha_material_colored = 2131165689;
    public static final int highlight_alpha_material_dark = 2131165690;
    public static final int highlight_alpha_material_light = 2131165691;
    public static final int hint_alpha_material_dark = 2131165692;
    public static final int hint_alpha_material_light = 2131165693;
    public static final int hint_pressed_alpha_material_dark = 2131165694;
    public static final int hint_pressed_alpha_material_light = 2131165695;
    /**
     * home_groupbar_height is 2131165698, followed by a jump to 2131165704 for
     * image_common_corner_radius.
     */
    public static final int home_groupbar_height = 2131165698;
    public static final int image_common_corner_radius = 2131165704;
    /**
     * Three item_touch_helper_ values, 2131165705 to 2131165707. Velocity and per-frame limits are
     * named here but not stored; only identifiers are.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165705;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165706;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165707;
    /**
     * These eight fields run from 2131165810 to 2131165817 without a break, 103 above the previous
     * field at 2131165707.
     */
    public static final int kwai_button_stroke_width = 2131165810;
    public static final int kwai_grid_page_icon_padding = 2131165811;
    public static final int kwai_grid_page_padding_end = 2131165812;
    public static final int kwai_grid_page_padding_start = 2131165813;
    public static final int kwai_grid_page_pic_padding_end = 2131165814;
    public static final int kwai_grid_page_pic_padding_start = 2131165815;
    public static final int kwai_loading_default_size = 2131165816;
    public static final int kwai_page_margin_11 = 2131165817;
    /**
     * label_drawable_padding is 2131165844. The list_ and live_ names that follow take 2131165853
     * to 2131165856.
     */
    public static final int label_drawable_padding = 2131165844;
    public static final int list_avatar_size = 2131165853;
    public static final int list_avatar_size_new = 2131165854;
    public static final int list_item_gender_size = 2131165855;
    public static final int live_pk_bottom_sheet_height = 2131165856;
    /**
     * The margin_ names take 2131165869 to 2131165874. The 13 in margin_dimen_13 is part of the
     * name, not its value.
     */
    public static final int margin_default = 2131165869;
    public static final int margin_dimen_13 = 2131165870;
    public static final int margin_grid_default = 2131165871;
    public static final int margin_large = 2131165872;
    public static final int margin_narrow = 2131165873;
    public static final int margin_right_default = 2131165874;
    /**
     * more_grid_dialog_item_dot_size is 2131165889. The mtrl_ names start at 2131165901 on the
     * next line.
     */
    public static final int more_grid_dialog_item_dot_size = 2131165889;
    /**
     * The capital O sorts before the underscore, so fabOffsetEndMode comes before
     * fab_cradle_margin. Between them the value skips from 2131165901 to 2131165903.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165901;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165903;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165904;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165905;
    public static final int mtrl_bottomappbar_height = 2131165906;
    /**
     * The mtrl_btn_ run has no gaps: 22 names from 2131165907 here to mtrl_btn_z at 2131165928.
     */
    public static final int mtrl_btn_corner_radius = 2131165907;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165908;
    public static final int mtrl_btn_disabled_elevation = 2131165909;
    public static final int mtrl_btn_disabled_z = 2131165910;
    public static final int mtrl_btn_elevation = 2131165911;
    public static final int mtrl_btn_focused_z = 2131165912;
    public static final int mtrl_btn_hovered_z = 2131165913;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165914;
    public static final int mtrl_btn_icon_padding = 2131165915;
    public static final int mtrl_btn_inset = 2131165916;
    public static final int mtrl_btn_letter_spacing = 2131165917;
    public static final int mtrl_btn_padding_bottom = 2131165918;
    public static final int mtrl_btn_padding_left = 2131165919;
    public static final int mtrl_btn_padding_right = 2131165920;
    public static final int mtrl_btn_padding_top = 2131165921;
    public static final int mtrl_btn_pressed_z = 2131165922;
    public static final int mtrl_btn_stroke_size = 2131165923;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165924;
    public static final int mtrl_btn_text_btn_padding_left = 2131165925;
    public static final int mtrl_btn_text_btn_padding_right = 2131165926;
    public static final int mtrl_btn_text_size = 2131165927;
    public static final int mtrl_btn_z = 2131165928;
    /**
     * mtrl_card_ and mtrl_chip_ take 2131165974 to 2131165977, a jump of 46 from mtrl_btn_z.
     */
    public static final int mtrl_card_elevation = 2131165974;
    public static final int mtrl_card_spacing = 2131165975;
    public static final int mtrl_chip_pressed_translation_z = 2131165976;
    public static final int mtrl_chip_text_size = 2131165977;
    /**
     * mtrl_fab_elevation is 2131165998 and the next field is 2131166000, so the value 2131165999
     * is skipped.
     */
    public static final int mtrl_fab_elevation = 2131165998;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131166000;
    public static final int mtrl_fab_translation_z_pressed = 2131166001;
    /**
     * The mtrl_ names from here to mtrl_toolbar_default_height are not consecutive: 2131166012 to
     * 14, then 22, 24, 26 to 30, 32 and 34. Only an exact field name gives the right value.
     */
    public static final int mtrl_navigation_elevation = 2131166012;
    public static final int mtrl_navigation_item_horizontal_padding = 2131166013;
    public static final int mtrl_navigation_item_icon_padding = 2131166014;
    public static final int mtrl_snackbar_background_corner_radius = 2131166022;
    public static final int mtrl_snackbar_margin = 2131166024;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131166026;
    public static final int mtrl_textinput_box_corner_radius_small = 2131166027;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131166028;
    public static final int mtrl_textinput_box_stroke_width_default = 2131166029;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131166030;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166032;
    public static final int mtrl_toolbar_default_height = 2131166034;
    /**
     * nomore_view_height is 2131166048. The fifteen notification_ names follow without a break
     * from 2131166050 to 2131166064.
     */
    public static final int nomore_view_height = 2131166048;
    public static final int notification_action_icon_size = 2131166050;
    public static final int notification_action_text_size = 2131166051;
    public static final int notification_big_circle_margin = 2131166052;
    public static final int notification_content_margin_start = 2131166053;
    public static final int notification_large_icon_height = 2131166054;
    public static final int notification_large_icon_width = 2131166055;
    public static final int notification_main_column_padding_top = 2131166056;
    public static final int notification_media_narrow_margin = 2131166057;
    public static final int notification_right_icon_size = 2131166058;
    public static final int notification_right_side_padding_top = 2131166059;
    public static final int notification_small_icon_background_padding = 2131166060;
    public static final int notification_small_icon_size_as_large = 2131166061;
    public static final int notification_subtext_size = 2131166062;
    public static final int notification_top_pad = 2131166063;
    public static final int notification_top_pad_large_text = 2131166064;
    /**
     * photo_box is 2131166068, and the next field jumps to 2131166074.
     */
    public static final int photo_box = 2131166068;
    /**
     * photo_operation_bar_height and the photo_opertion_ fields are distinct names. Comparing 'a'
     * with 't' after 'photo_oper' puts this one first at 2131166074, and the photo_opertion_ names
     * follow at 2131166075 to 2131166077.
     */
    public static final int photo_operation_bar_height = 2131166074;
    public static final int photo_opertion_btn_size = 2131166075;
    public static final int photo_opertion_large_back_btn_size = 2131166076;
    public static final int photo_opertion_large_btn_size = 2131166077;
    /**
     * The popup_ run has no gaps: nineteen names from 2131166084 to popup_title_margin_top at
     * 2131166102. The in_emotion_pkg variant sits right after popup_item_margin_top because it
     * extends that name.
     */
    public static final int popup_cancel_btn_height = 2131166084;
    public static final int popup_default_divider_size = 2131166085;
    public static final int popup_default_margin = 2131166086;
    public static final int popup_item_margin_top = 2131166087;
    public static final int popup_item_margin_top_in_emotion_pkg = 2131166088;
    public static final int popup_list_item_default_height = 2131166089;
    public static final int popup_list_title_margin_left_right = 2131166090;
    public static final int popup_margin_bottom = 2131166091;
    public static final int popup_radius = 2131166092;
    public static final int popup_recycle_item_height = 2131166093;
    public static final int popup_recycle_item_width = 2131166094;
    public static final int popup_share_default_margin = 2131166095;
    public static final int popup_share_im_list_height = 2131166096;
    public static final int popup_share_item_image_text_margin = 2131166097;
    public static final int popup_share_title_margin_left = 2131166098;
    public static final int popup_share_title_margin_top = 2131166099;
    public static final int popup_share_title_padding_left = 2131166100;
    public static final int popup_title_margin_bottom = 2131166101;
    public static final int popup_title_margin_top = 2131166102;
    /**
     * The progress_ names take 2131166113 to 2131166119 in a row, a jump of eleven from the popup_
     * run.
     */
    public static final int progress_shadow_width = 2131166113;
    public static final int progress_size_large = 2131166114;
    public static final int progress_size_more = 2131166115;
    public static final int progress_size_normal = 2131166116;
    public static final int progress_size_white = 2131166117;
    public static final int progress_width_normal = 2131166118;
    public static final int progress_width_small = 2131166119;
    /**
     * record_top_bar_icon_padding is 2131166145 and round_btn_height is 2131166146. The next value
     * is 2131166152 for selector_radius_16dp.
     */
    public static final int record_top_bar_icon_padding = 2131166145;
    public static final int round_btn_height = 2131166146;
    public static final int selector_radius_16dp = 2131166152;
    public static final int setting_item_height = 2131166153;
    /**
     * skip_button_height is 2131166159, splash_ takes 2131166163 and 2131166164, and
     * subtitle_corner_radius takes 2131166166. The steps between these neighbours are uneven.
     */
    public static final int skip_button_height = 2131166159;
    public static final int splash_logo_margin_top = 2131166163;
    public static final int splash_slogan_margin_bottom = 2131166164;
    public static final int subtitle_corner_radius = 2131166166;
    /**
     * subtitle_outline_width is 2131166169, three above subtitle_corner_radius at 2131166166. The
     * two subtitle_shadow_ names follow at 2131166170 and 2131166171.
     */
    public static final int subtitle_outline_width = 2131166169;
    public static final int subtitle_shadow_offset = 2131166170;
    public static final int subtitle_shadow_radius = 2131166171;
    /**
     * The two tab_item_ values are 2131166174 and 2131166175.
     */
    public static final int tab_item_height = 2131166174;
    public static final int tab_item_min_width = 2131166175;
    /**
     * The thirty text_size names run without a break from 2131166181 to 2131166210. text_size1 to
     * text_size7 come first because digits sort below the underscore in text_size_10 and the names
     * after it.
     */
    public static final int text_size1 = 2131166181;
    public static final int text_size2 = 2131166182;
    public static final int text_size3 = 2131166183;
    public static final int text_size4 = 2131166184;
    public static final int text_size5 = 2131166185;
    public static final int text_size6 = 2131166186;
    public static final int text_size7 = 2131166187;
    public static final int text_size_10 = 2131166188;
    public static final int text_size_11 = 2131166189;
    public static final int text_size_12 = 2131166190;
    public static final int text_size_13 = 2131166191;
    public static final int text_size_14 = 2131166192;
    public static final int text_size_15 = 2131166193;
    public static final int text_size_16 = 2131166194;
    public static final int text_size_17 = 2131166195;
    public static final int text_size_18 = 2131166196;
    public static final int text_size_19 = 2131166197;
    public static final int text_size_20 = 2131166198;
    public static final int text_size_22 = 2131166199;
    public static final int text_size_23 = 2131166200;
    public static final int text_size_24 = 2131166201;
    public static final int text_size_25 = 2131166202;
    public static final int text_size_28 = 2131166203;
    public static final int text_size_30 = 2131166204;
    public static final int text_size_40 = 2131166205;
    /**
     * text_size_5 at 2131166206 comes after text_size_40 and before text_size_50, because '5'
     * follows '4' and the name is a prefix of text_size_50. The suffix number cannot be used to
     * find a neighbouring field.
     */
    public static final int text_size_5 = 2131166206;
    public static final int text_size_50 = 2131166207;
    public static final int text_size_60 = 2131166208;
    /**
     * text_size_8 and text_size_9 close the run at 2131166209 and 2131166210, after text_size_60,
     * because single-digit suffixes above 6 sort last.
     */
    public static final int text_size_8 = 2131166209;
    public static final int text_size_9 = 2131166210;
    /**
     * The six third_emotion_popup_ names take 2131166215 to 2131166220. The in_emotion_pkg
     * suffixes are part of the names only.
     */
    public static final int third_emotion_popup_height_in_emotion_pkg = 2131166215;
    public static final int third_emotion_popup_image_size = 2131166216;
    public static final int third_emotion_popup_margin_edge = 2131166217;
    public static final int third_emotion_popup_padding = 2131166218;
    public static final int third_emotion_popup_size = 2131166219;
    public static final int third_emotion_popup_width_in_emotion_pkg = 2131166220;
    /**
     * title_ and toast_ names take 2131166225 to 2131166235 without a break. The value 2131166236
     * is skipped before the tooltip_ names.
     */
    public static final int title_bar_height = 2131166225;
    public static final int title_bar_right_button_marginright = 2131166226;
    public static final int title_image_height = 2131166227;
    public static final int title_image_width = 2131166228;
    public static final int toast_corner_radius = 2131166229;
    public static final int toast_icon_margin_bottom = 2131166230;
    public static final int toast_icon_size = 2131166231;
    public static final int toast_line_spacing_extra = 2131166232;
    public static final int toast_padding_left_and_right = 2131166233;
    public static final int toast_padding_top_and_bottom = 2131166234;
    public static final int toast_text_size = 2131166235;
    /**
     * The eight tooltip_ values run from 2131166237 to 2131166244. The anchor threshold and y
     * offsets named here are stored only as identifiers.
     */
    public static final int tooltip_corner_radius = 2131166237;
    public static final int tooltip_horizontal_padding = 2131166238;
    public static final int tooltip_margin = 2131166239;
    public static final int tooltip_precise_anchor_extra_offset = 2131166240;
    public static final int tooltip_precise_anchor_threshold = 2131166241;
    public static final int tooltip_vertical_padding = 2131166242;
    public static final int tooltip_y_offset_non_touch = 2131166243;
    public static final int tooltip_y_offset_touch = 2131166244;
    /**
     * This is the last and highest value in the class, 2131166255, eleven above
     * tooltip_y_offset_touch at 2131166244.
     */
    public static final int user_info_edit_text_height = 2131166255;

    static {
        // This block runs once, when the class is initialized. The declared fields are constant
        // variables whose values are fixed at compile time, so only these three blank finals are
        // set here. A read of any of the three from another class runs this block first, so that
        // read sees the assigned value, here 2131165488 for dimen_10dp.
        dimen_10dp = 2131165488;
        // This assigns dimen_120dp, 2131165492. Java allows only one assignment to each blank
        // final, so a second assignment anywhere would not compile.
        dimen_120dp = 2131165492;
        // This assigns dimen_140dp, 2131165500, which completes the dimen_ run so that its values
        // stay consecutive from 2131165486 to 2131165595.
        dimen_140dp = 2131165500;
    }
}
