/*
 * Holds named int constants and nothing else. Most are set where they are declared, which makes
 * them constant variables: code in other classes that uses them embeds the value when it is
 * compiled. Four are blank finals assigned in the static block, so they are read from this class
 * at run time, and the first such read initializes the class. Values rise with the names in
 * alphabetical order, in runs of consecutive numbers with gaps between the runs.
 */
package app.refresh.res;

public final class DimenResources {
    /**
     * The abc_ run is unbroken, one value per name, from 2131165186 here up to 2131165263 for
     * abc_text_size_title_material_toolbar, which makes 78 constants.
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
     * The compat_ run starts after a gap and holds seven consecutive values, 2131165345 through
     * 2131165351.
     */
    public static final int compat_button_inset_horizontal_material = 2131165345;
    public static final int compat_button_inset_vertical_material = 2131165346;
    public static final int compat_button_padding_horizontal_material = 2131165347;
    public static final int compat_button_padding_vertical_material = 2131165348;
    public static final int compat_control_corner_material = 2131165349;
    public static final int compat_notification_large_icon_max_height = 2131165350;
    public static final int compat_notification_large_icon_max_width = 2131165351;
    /**
     * Declared without an initializer, this field and the next are blank finals. Java requires
     * each to be assigned exactly once in the static block below, or the class does not compile.
     * Their values there, 2131165355 and 2131165356, fall between the compat_ run and
     * disabled_alpha_material_dark, where their names sort.
     */
    public static final int cover_seek_bar_thumbnail_height;
    public static final int cover_seek_bar_thumbnail_width;
    /**
     * After another gap, the disabled_ pair takes 2131165596 and 2131165597, and the fastscroll_
     * values that follow take 2131165659 to 2131165661.
     */
    public static final int disabled_alpha_material_dark = 2131165596;
    public static final int disabled_alpha_material_light = 2131165597;
    public static final int fastscroll_default_thickness = 2131165659;
    public static final int fastscroll_margin = 2131165660;
    public static final int fastscroll_minimum_range = 2131165661;
    /**
     * The highlight_ and hint_ names form one unbroken run, 2131165689 through 2131165695.
     */
    public static final int highlight_alpha_material_colored = 2131165689;
    public static final int highlight_alpha_material_dark = 2131165690;
    public static final int highlight_alpha_material_light = 2131165691;
    public static final int hint_alpha_material_dark = 2131165692;
    public static final int hint_alpha_material_light = 2131165693;
    public static final int hint_pressed_alpha_material_dark = 2131165694;
    public static final int hint_pressed_alpha_material_light = 2131165695;
    /**
     * The three item_touch_helper_ values run from 2131165705 to 2131165707.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165705;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165706;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165707;
    /**
     * The notification_ run holds fifteen consecutive values, 2131166050 through 2131166064.
     */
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
     * Like the cover_seek_bar_ pair, this field and text_size_14 are blank finals assigned in the
     * static block. They are not constant expressions, so a switch cannot use them as case labels,
     * and reading them loads this class.
     */
    public static final int seek_bar_progress_text_margin;
    public static final int text_size_14;
    /**
     * The tooltip_ run closes the class with eight consecutive values, 2131166237 through
     * 2131166244.
     */
    public static final int tooltip_corner_radius = 2131166237;
    public static final int tooltip_horizontal_padding = 2131166238;
    public static final int tooltip_margin = 2131166239;
    public static final int tooltip_precise_anchor_extra_offset = 2131166240;
    public static final int tooltip_precise_anchor_threshold = 2131166241;
    public static final int tooltip_vertical_padding = 2131166242;
    public static final int tooltip_y_offset_non_touch = 2131166243;
    public static final int tooltip_y_offset_touch = 2131166244;

    static {
        // The static block runs once, when the class is initialized, and it finishes before code
        // outside the class can read any of the four blank finals. The assignments can come in any
        // order because none depends on another.
        cover_seek_bar_thumbnail_height = 2131165355;
        cover_seek_bar_thumbnail_width = 2131165356;
        // The values 2131166151 and 2131166192 fall between the notification_ and tooltip_ runs,
        // matching where the names seek_bar_progress_text_margin and text_size_14 sort.
        seek_bar_progress_text_margin = 2131166151;
        text_size_14 = 2131166192;
    }
}
