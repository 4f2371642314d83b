/*
 * Holds only static final int constants, with no behavior; since they are compile-time constants,
 * Java inlines them into referencing classes, so a class compiled against an old value keeps it
 * until recompiled. Names rise alphabetically and values rise with them throughout the file.
 */
package ui.spring;

public final class AppCompatResIds {
    /**
     * These 78 entries take every value from 0x7f070002 to 0x7f07004f with no gaps, one per line
     * in name order.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070002;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070003;
    public static final int abc_action_bar_default_height_material = 0x7f070004;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070005;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070006;
    public static final int abc_action_bar_elevation_material = 0x7f070007;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070008;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070009;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000a;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000b;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000c;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000d;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000e;
    public static final int abc_action_button_min_height_material = 0x7f07000f;
    public static final int abc_action_button_min_width_material = 0x7f070010;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070011;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070012;
    public static final int abc_alert_dialog_button_dimen = 0x7f070013;
    public static final int abc_button_inset_horizontal_material = 0x7f070014;
    public static final int abc_button_inset_vertical_material = 0x7f070015;
    public static final int abc_button_padding_horizontal_material = 0x7f070016;
    public static final int abc_button_padding_vertical_material = 0x7f070017;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070018;
    public static final int abc_config_prefDialogWidth = 0x7f070019;
    public static final int abc_control_corner_material = 0x7f07001a;
    public static final int abc_control_inset_material = 0x7f07001b;
    public static final int abc_control_padding_material = 0x7f07001c;
    public static final int abc_dialog_corner_radius_material = 0x7f07001d;
    public static final int abc_dialog_fixed_height_major = 0x7f07001e;
    public static final int abc_dialog_fixed_height_minor = 0x7f07001f;
    public static final int abc_dialog_fixed_width_major = 0x7f070020;
    public static final int abc_dialog_fixed_width_minor = 0x7f070021;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070022;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070023;
    public static final int abc_dialog_min_width_major = 0x7f070024;
    public static final int abc_dialog_min_width_minor = 0x7f070025;
    public static final int abc_dialog_padding_material = 0x7f070026;
    public static final int abc_dialog_padding_top_material = 0x7f070027;
    public static final int abc_dialog_title_divider_material = 0x7f070028;
    /**
     * These two names end in dark and light and hold adjacent values, like the other dark and
     * light pairs below.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070029;
    public static final int abc_disabled_alpha_material_light = 0x7f07002a;
    public static final int abc_dropdownitem_icon_width = 0x7f07002b;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002c;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002d;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002e;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002f;
    public static final int abc_edit_text_inset_top_material = 0x7f070030;
    public static final int abc_floating_window_z = 0x7f070031;
    public static final int abc_list_item_height_large_material = 0x7f070032;
    public static final int abc_list_item_height_material = 0x7f070033;
    public static final int abc_list_item_height_small_material = 0x7f070034;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070035;
    public static final int abc_panel_menu_list_width = 0x7f070036;
    public static final int abc_progress_bar_height_material = 0x7f070037;
    public static final int abc_search_view_preferred_height = 0x7f070038;
    public static final int abc_search_view_preferred_width = 0x7f070039;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003a;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003b;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003c;
    public static final int abc_switch_padding = 0x7f07003d;
    /**
     * The text size entries run without gaps from 0x7f07003e to 0x7f07004f, eighteen values that
     * close the first block.
     */
    public static final int abc_text_size_body_1_material = 0x7f07003e;
    public static final int abc_text_size_body_2_material = 0x7f07003f;
    public static final int abc_text_size_button_material = 0x7f070040;
    public static final int abc_text_size_caption_material = 0x7f070041;
    public static final int abc_text_size_display_1_material = 0x7f070042;
    public static final int abc_text_size_display_2_material = 0x7f070043;
    public static final int abc_text_size_display_3_material = 0x7f070044;
    public static final int abc_text_size_display_4_material = 0x7f070045;
    public static final int abc_text_size_headline_material = 0x7f070046;
    public static final int abc_text_size_large_material = 0x7f070047;
    public static final int abc_text_size_medium_material = 0x7f070048;
    public static final int abc_text_size_menu_header_material = 0x7f070049;
    public static final int abc_text_size_menu_material = 0x7f07004a;
    public static final int abc_text_size_small_material = 0x7f07004b;
    public static final int abc_text_size_subhead_material = 0x7f07004c;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004d;
    public static final int abc_text_size_title_material = 0x7f07004e;
    public static final int abc_text_size_title_material_toolbar = 0x7f07004f;
    /**
     * Values jump here from 0x7f07004f to 0x7f07005c, so the twelve values between them appear
     * nowhere in this class; the three btn entries are consecutive.
     */
    public static final int btn_large_radius = 0x7f07005c;
    public static final int btn_middle_radius = 0x7f07005d;
    public static final int btn_small_radius = 0x7f07005e;
    /**
     * Seven consecutive values, 0x7f0700a1 through 0x7f0700a7.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0700a1;
    public static final int compat_button_inset_vertical_material = 0x7f0700a2;
    public static final int compat_button_padding_horizontal_material = 0x7f0700a3;
    public static final int compat_button_padding_vertical_material = 0x7f0700a4;
    public static final int compat_control_corner_material = 0x7f0700a5;
    public static final int compat_notification_large_icon_max_height = 0x7f0700a6;
    public static final int compat_notification_large_icon_max_width = 0x7f0700a7;
    /**
     * Another jump in value, to two adjacent entries at 0x7f07019c and 0x7f07019d.
     */
    public static final int disabled_alpha_material_dark = 0x7f07019c;
    public static final int disabled_alpha_material_light = 0x7f07019d;
    /**
     * Three consecutive values, 0x7f0701db through 0x7f0701dd.
     */
    public static final int fastscroll_default_thickness = 0x7f0701db;
    public static final int fastscroll_margin = 0x7f0701dc;
    public static final int fastscroll_minimum_range = 0x7f0701dd;
    /**
     * The highlight and hint entries form one run of seven values, 0x7f0701f9 through 0x7f0701ff,
     * with no gap between the two name groups.
     */
    public static final int highlight_alpha_material_colored = 0x7f0701f9;
    public static final int highlight_alpha_material_dark = 0x7f0701fa;
    public static final int highlight_alpha_material_light = 0x7f0701fb;
    public static final int hint_alpha_material_dark = 0x7f0701fc;
    public static final int hint_alpha_material_light = 0x7f0701fd;
    public static final int hint_pressed_alpha_material_dark = 0x7f0701fe;
    public static final int hint_pressed_alpha_material_light = 0x7f0701ff;
    /**
     * Three consecutive values, 0x7f070209 through 0x7f07020b.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070209;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07020a;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f07020b;
    /**
     * The fifteen notification entries cover 0x7f070362 through 0x7f070370 with no gaps.
     */
    public static final int notification_action_icon_size = 0x7f070362;
    public static final int notification_action_text_size = 0x7f070363;
    public static final int notification_big_circle_margin = 0x7f070364;
    public static final int notification_content_margin_start = 0x7f070365;
    public static final int notification_large_icon_height = 0x7f070366;
    public static final int notification_large_icon_width = 0x7f070367;
    public static final int notification_main_column_padding_top = 0x7f070368;
    public static final int notification_media_narrow_margin = 0x7f070369;
    public static final int notification_right_icon_size = 0x7f07036a;
    public static final int notification_right_side_padding_top = 0x7f07036b;
    public static final int notification_small_icon_background_padding = 0x7f07036c;
    public static final int notification_small_icon_size_as_large = 0x7f07036d;
    public static final int notification_subtext_size = 0x7f07036e;
    public static final int notification_top_pad = 0x7f07036f;
    public static final int notification_top_pad_large_text = 0x7f070370;
    /**
     * Eight consecutive values, 0x7f07041d through 0x7f070424.
     */
    public static final int tooltip_corner_radius = 0x7f07041d;
    public static final int tooltip_horizontal_padding = 0x7f07041e;
    public static final int tooltip_margin = 0x7f07041f;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070420;
    public static final int tooltip_precise_anchor_threshold = 0x7f070421;
    public static final int tooltip_vertical_padding = 0x7f070422;
    public static final int tooltip_y_offset_non_touch = 0x7f070423;
    public static final int tooltip_y_offset_touch = 0x7f070424;
    /**
     * The single widget entry holds the highest value in the class, after a gap from the tooltip
     * run.
     */
    public static final int widget_button_text_size = 0x7f070434;
}
