/*
 * Holds int identifiers for named dimension entries, as public static fields that other code reads
 * directly and never changes. Most fields get their value in their own declaration, so javac
 * treats them as compile-time constants. The rest are declared blank and get their value in the
 * static block at the end, which runs once when the class is initialized. Every value shares the
 * upper half 0x7f07. In declaration order the names are sorted by character code and the values
 * climb with them, so an initialized field's value sits between those of its neighbours.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed. It has no methods and no instance fields, so every
 * use goes through the static fields. Each field is public static final int: callers can read any
 * value but cannot reassign it, and after class initialization none of them changes.
 */
public final class DimenIds {

  /**
   * A field with an initializer here is a constant variable. javac copies its value into the
   * bytecode of each class that reads it, so editing a number here does not reach callers that are
   * already compiled until they are rebuilt. For example, a caller built when this line held
   * 0x7f070002 keeps 0x7f070002 after any later edit. Reading such a field from another class also
   * does not start this class's initialization.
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
   * These two abc_ alpha entries are separate fields from disabled_alpha_material_dark and
   * disabled_alpha_material_light further down. Their values, 0x7f070029 and 0x7f07002a, differ
   * from the later pair's 0x7f07019c and 0x7f07019d, so code must pick the exact name it needs.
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
   * The eighteen abc_text_size fields run without a gap from 0x7f07003e to 0x7f07004f, one step
   * per name in sorted order. Sorting by character code puts abc_text_size_title_material at
   * 0x7f07004e just before abc_text_size_title_material_toolbar at 0x7f07004f.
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
   * The low half jumps here from 0x004f to 0x0054, so 0x7f070050 through 0x7f070053 belong to no
   * field in this class. The values are therefore not one unbroken count, and a neighbour's value
   * plus one is not always free or unused.
   */
  public static final int action_bar_size = 0x7f070054;
  public static final int appcompat_dialog_background_inset = 0x7f070059;
  /**
   * The three cardview fields take 0x7f070095 to 0x7f070097, and the compat fields below take
   * 0x7f0700a1 to 0x7f0700a7. Both runs are consecutive within themselves but leave gaps before
   * and after.
   */
  public static final int cardview_compat_inset_shadow = 0x7f070095;
  public static final int cardview_default_elevation = 0x7f070096;
  public static final int cardview_default_radius = 0x7f070097;
  public static final int compat_button_inset_horizontal_material = 0x7f0700a1;
  public static final int compat_button_inset_vertical_material = 0x7f0700a2;
  public static final int compat_button_padding_horizontal_material = 0x7f0700a3;
  public static final int compat_button_padding_vertical_material = 0x7f0700a4;
  public static final int compat_control_corner_material = 0x7f0700a5;
  public static final int compat_notification_large_icon_max_height = 0x7f0700a6;
  public static final int compat_notification_large_icon_max_width = 0x7f0700a7;
  /**
   * default_dimension is 0x7f0700b3. The next value in the class is 0x7f0700b8, which goes to
   * design_appbar_elevation through the static block, so 0x7f0700b4 to 0x7f0700b7 are absent here.
   */
  public static final int default_dimension = 0x7f0700b3;
  /**
   * Fields declared without an initializer are blank finals. Java requires each to be definitely
   * assigned exactly once in the static block, so a missing or repeated assignment there is a
   * compile error. They are not constant variables: their values are not copied into callers, they
   * cannot be used as switch case labels or annotation element values, and reading one from
   * another class triggers initialization of this class.
   */
  public static final int design_appbar_elevation;
  public static final int design_bottom_navigation_active_item_max_width;
  public static final int design_bottom_navigation_active_item_min_width;
  /**
   * This initialized field sits among blank ones and stays a compile-time constant. For example,
   * case DimenIds.design_bottom_navigation_active_text_size compiles as a switch label, while case
   * DimenIds.design_bottom_navigation_height does not, because the latter only gets its value in
   * the static block.
   */
  public static final int design_bottom_navigation_active_text_size = 0x7f0700bb;
  public static final int design_bottom_navigation_elevation = 0x7f0700bc;
  public static final int design_bottom_navigation_height;
  public static final int design_bottom_navigation_icon_size;
  public static final int design_bottom_navigation_item_max_width;
  public static final int design_bottom_navigation_item_min_width;
  public static final int design_bottom_navigation_margin;
  public static final int design_bottom_navigation_shadow_height;
  public static final int design_bottom_navigation_text_size = 0x7f0700c3;
  public static final int design_bottom_sheet_elevation = 0x7f0700c4;
  public static final int design_bottom_sheet_modal_elevation = 0x7f0700c5;
  /**
   * Taking inline and static-block values together, the design_ fields fill 0x7f0700b8 through
   * 0x7f0700e5 with no hole. For example, 0x7f0700c3 to 0x7f0700c5 are set inline, 0x7f0700c6 is
   * set in the block here, and 0x7f0700c7 is set inline again.
   */
  public static final int design_bottom_sheet_peek_height_min;
  public static final int design_fab_border_width = 0x7f0700c7;
  public static final int design_fab_elevation = 0x7f0700c8;
  public static final int design_fab_image_size = 0x7f0700c9;
  public static final int design_fab_size_mini;
  public static final int design_fab_size_normal;
  public static final int design_fab_translation_z_hovered_focused = 0x7f0700cc;
  public static final int design_fab_translation_z_pressed = 0x7f0700cd;
  public static final int design_navigation_elevation = 0x7f0700ce;
  public static final int design_navigation_icon_padding = 0x7f0700cf;
  public static final int design_navigation_icon_size;
  public static final int design_navigation_item_horizontal_padding = 0x7f0700d1;
  public static final int design_navigation_item_icon_padding = 0x7f0700d2;
  public static final int design_navigation_max_width = 0x7f0700d3;
  public static final int design_navigation_padding_bottom = 0x7f0700d4;
  public static final int design_navigation_separator_vertical_padding;
  public static final int design_snackbar_action_inline_max_width = 0x7f0700d6;
  public static final int design_snackbar_action_text_color_alpha = 0x7f0700d7;
  public static final int design_snackbar_background_corner_radius = 0x7f0700d8;
  public static final int design_snackbar_elevation = 0x7f0700d9;
  public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700da;
  public static final int design_snackbar_max_width = 0x7f0700db;
  public static final int design_snackbar_min_width = 0x7f0700dc;
  public static final int design_snackbar_padding_horizontal = 0x7f0700dd;
  public static final int design_snackbar_padding_vertical;
  public static final int design_snackbar_padding_vertical_2lines;
  public static final int design_snackbar_text_size = 0x7f0700e0;
  public static final int design_tab_max_width = 0x7f0700e1;
  public static final int design_tab_scrollable_min_width;
  public static final int design_tab_text_size = 0x7f0700e3;
  public static final int design_tab_text_size_2line;
  public static final int design_textinput_caption_translate_y;
  /**
   * These two fields at 0x7f07019c and 0x7f07019d follow a long gap after 0x7f0700e5. The
   * fastscroll fields then continue at 0x7f0701db.
   */
  public static final int disabled_alpha_material_dark = 0x7f07019c;
  public static final int disabled_alpha_material_light = 0x7f07019d;
  public static final int fastscroll_default_thickness = 0x7f0701db;
  public static final int fastscroll_margin = 0x7f0701dc;
  public static final int fastscroll_minimum_range = 0x7f0701dd;
  /**
   * The highlight and hint alpha fields run 0x7f0701f9 to 0x7f0701ff in sorted name order. Three
   * highlight entries come first, then four hint entries, with no gap between them.
   */
  public static final int highlight_alpha_material_colored = 0x7f0701f9;
  public static final int highlight_alpha_material_dark = 0x7f0701fa;
  public static final int highlight_alpha_material_light = 0x7f0701fb;
  public static final int hint_alpha_material_dark = 0x7f0701fc;
  public static final int hint_alpha_material_light = 0x7f0701fd;
  public static final int hint_pressed_alpha_material_dark = 0x7f0701fe;
  public static final int hint_pressed_alpha_material_light = 0x7f0701ff;
  /**
   * The three item_touch_helper fields are consecutive, 0x7f070209 to 0x7f07020b. They are all
   * initialized inline and so usable as constant expressions.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070209;
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07020a;
  public static final int item_touch_helper_swipe_escape_velocity = 0x7f07020b;
  /**
   * The five material_ fields take 0x7f0702b3 to 0x7f0702b7. Two of them carry a test_ style
   * prefix in their names and are still ordinary public constants like the rest.
   */
  public static final int material_emphasis_disabled = 0x7f0702b3;
  public static final int material_emphasis_high_type = 0x7f0702b4;
  public static final int material_emphasis_medium = 0x7f0702b5;
  public static final int material_text_view_test_line_height = 0x7f0702b6;
  public static final int material_text_view_test_line_height_override = 0x7f0702b7;
  /**
   * The mtrl_ fields start here at 0x7f0702c2. With the static-block assignments included, they
   * cover every value up to 0x7f070352 without a hole. For example, 0x7f0702c7 to 0x7f0702ca come
   * from the block, 0x7f0702cb from mtrl_badge_text_size inline, and 0x7f0702cc from the block
   * again.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0702c2;
  public static final int mtrl_alert_dialog_background_inset_end = 0x7f0702c3;
  public static final int mtrl_alert_dialog_background_inset_start = 0x7f0702c4;
  public static final int mtrl_alert_dialog_background_inset_top = 0x7f0702c5;
  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0702c6;
  /**
   * These badge fields are blank finals, so their values, 0x7f0702c7 onward, exist only after the
   * static block has run. Code that needs a compile-time constant must use an inline field such as
   * mtrl_badge_text_size instead.
   */
  public static final int mtrl_badge_horizontal_edge_offset;
  public static final int mtrl_badge_long_text_horizontal_padding;
  public static final int mtrl_badge_radius;
  public static final int mtrl_badge_text_horizontal_edge_offset;
  public static final int mtrl_badge_text_size = 0x7f0702cb;
  public static final int mtrl_badge_with_text_radius;
  /**
   * Sorting by character code places fabOffsetEndMode, at 0x7f0702cd, before fab_bottom_margin, at
   * 0x7f0702ce, because capital O sorts before the underscore. The inline fab_cradle fields then
   * continue from 0x7f0702cf.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode;
  public static final int mtrl_bottomappbar_fab_bottom_margin;
  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0702cf;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0702d0;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0702d1;
  public static final int mtrl_bottomappbar_height = 0x7f0702d2;
  public static final int mtrl_btn_corner_radius = 0x7f0702d3;
  public static final int mtrl_btn_dialog_btn_min_width = 0x7f0702d4;
  public static final int mtrl_btn_disabled_elevation = 0x7f0702d5;
  public static final int mtrl_btn_disabled_z = 0x7f0702d6;
  public static final int mtrl_btn_elevation = 0x7f0702d7;
  public static final int mtrl_btn_focused_z = 0x7f0702d8;
  public static final int mtrl_btn_hovered_z = 0x7f0702d9;
  public static final int mtrl_btn_icon_btn_padding_left = 0x7f0702da;
  public static final int mtrl_btn_icon_padding = 0x7f0702db;
  public static final int mtrl_btn_inset = 0x7f0702dc;
  public static final int mtrl_btn_letter_spacing = 0x7f0702dd;
  public static final int mtrl_btn_padding_bottom = 0x7f0702de;
  public static final int mtrl_btn_padding_left = 0x7f0702df;
  public static final int mtrl_btn_padding_right = 0x7f0702e0;
  public static final int mtrl_btn_padding_top = 0x7f0702e1;
  public static final int mtrl_btn_pressed_z = 0x7f0702e2;
  public static final int mtrl_btn_stroke_size = 0x7f0702e3;
  public static final int mtrl_btn_text_btn_icon_padding = 0x7f0702e4;
  public static final int mtrl_btn_text_btn_padding_left = 0x7f0702e5;
  public static final int mtrl_btn_text_btn_padding_right = 0x7f0702e6;
  public static final int mtrl_btn_text_size = 0x7f0702e7;
  public static final int mtrl_btn_z = 0x7f0702e8;
  /**
   * The calendar block mixes inline and blank fields. mtrl_calendar_day_corner through
   * mtrl_calendar_days_of_week_height take 0x7f0702ed to 0x7f0702f3 in order, and only corner plus
   * the three padding or stroke fields are compile-time constants.
   */
  public static final int mtrl_calendar_action_height = 0x7f0702e9;
  public static final int mtrl_calendar_action_padding = 0x7f0702ea;
  public static final int mtrl_calendar_bottom_padding;
  public static final int mtrl_calendar_content_padding;
  public static final int mtrl_calendar_day_corner = 0x7f0702ed;
  public static final int mtrl_calendar_day_height;
  public static final int mtrl_calendar_day_horizontal_padding = 0x7f0702ef;
  public static final int mtrl_calendar_day_today_stroke = 0x7f0702f0;
  public static final int mtrl_calendar_day_vertical_padding = 0x7f0702f1;
  public static final int mtrl_calendar_day_width;
  public static final int mtrl_calendar_days_of_week_height;
  public static final int mtrl_calendar_dialog_background_inset;
  public static final int mtrl_calendar_header_content_padding = 0x7f0702f5;
  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0702f6;
  public static final int mtrl_calendar_header_divider_thickness = 0x7f0702f7;
  public static final int mtrl_calendar_header_height = 0x7f0702f8;
  public static final int mtrl_calendar_header_height_fullscreen = 0x7f0702f9;
  public static final int mtrl_calendar_header_selection_line_height = 0x7f0702fa;
  public static final int mtrl_calendar_header_text_padding = 0x7f0702fb;
  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0702fc;
  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0702fd;
  public static final int mtrl_calendar_landscape_header_width = 0x7f0702fe;
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis;
  public static final int mtrl_calendar_month_horizontal_padding;
  public static final int mtrl_calendar_month_vertical_padding;
  public static final int mtrl_calendar_navigation_bottom_padding;
  public static final int mtrl_calendar_navigation_height;
  public static final int mtrl_calendar_navigation_top_padding;
  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f070305;
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070306;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070307;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070308;
  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070309;
  public static final int mtrl_calendar_text_input_padding_top = 0x7f07030a;
  public static final int mtrl_calendar_title_baseline_to_top = 0x7f07030b;
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f07030c;
  public static final int mtrl_calendar_year_corner = 0x7f07030d;
  public static final int mtrl_calendar_year_height = 0x7f07030e;
  public static final int mtrl_calendar_year_horizontal_padding = 0x7f07030f;
  public static final int mtrl_calendar_year_vertical_padding = 0x7f070310;
  public static final int mtrl_calendar_year_width = 0x7f070311;
  /**
   * The two checked_icon fields, at 0x7f070312 and 0x7f070313, are assigned in the static block.
   * The inline mtrl_card fields that follow resume at 0x7f070314.
   */
  public static final int mtrl_card_checked_icon_margin;
  public static final int mtrl_card_checked_icon_size;
  public static final int mtrl_card_corner_radius = 0x7f070314;
  public static final int mtrl_card_dragged_z = 0x7f070315;
  public static final int mtrl_card_elevation = 0x7f070316;
  public static final int mtrl_card_spacing = 0x7f070317;
  public static final int mtrl_chip_pressed_translation_z = 0x7f070318;
  public static final int mtrl_chip_text_size = 0x7f070319;
  public static final int mtrl_exposed_dropdown_menu_popup_elevation;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f07031b;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
  /**
   * The fifteen mtrl_extended_fab fields run 0x7f07031d to 0x7f07032d, all inline and consecutive,
   * so any of them can serve as a switch label.
   */
  public static final int mtrl_extended_fab_bottom_padding = 0x7f07031d;
  public static final int mtrl_extended_fab_corner_radius = 0x7f07031e;
  public static final int mtrl_extended_fab_disabled_elevation = 0x7f07031f;
  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070320;
  public static final int mtrl_extended_fab_elevation = 0x7f070321;
  public static final int mtrl_extended_fab_end_padding = 0x7f070322;
  public static final int mtrl_extended_fab_end_padding_icon = 0x7f070323;
  public static final int mtrl_extended_fab_icon_size = 0x7f070324;
  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f070325;
  public static final int mtrl_extended_fab_min_height = 0x7f070326;
  public static final int mtrl_extended_fab_min_width = 0x7f070327;
  public static final int mtrl_extended_fab_start_padding = 0x7f070328;
  public static final int mtrl_extended_fab_start_padding_icon = 0x7f070329;
  public static final int mtrl_extended_fab_top_padding = 0x7f07032a;
  public static final int mtrl_extended_fab_translation_z_base = 0x7f07032b;
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f07032c;
  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f07032d;
  public static final int mtrl_fab_elevation = 0x7f07032e;
  public static final int mtrl_fab_min_touch_target;
  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070330;
  public static final int mtrl_fab_translation_z_pressed = 0x7f070331;
  /**
   * Sorted order puts the four high ripple alphas at 0x7f070332 to 0x7f070335, then
   * mtrl_large_touch_target at 0x7f070336, then the four low ripple alphas at 0x7f070337 to
   * 0x7f07033a.
   */
  public static final int mtrl_high_ripple_default_alpha = 0x7f070332;
  public static final int mtrl_high_ripple_focused_alpha = 0x7f070333;
  public static final int mtrl_high_ripple_hovered_alpha = 0x7f070334;
  public static final int mtrl_high_ripple_pressed_alpha = 0x7f070335;
  public static final int mtrl_large_touch_target = 0x7f070336;
  public static final int mtrl_low_ripple_default_alpha = 0x7f070337;
  public static final int mtrl_low_ripple_focused_alpha = 0x7f070338;
  public static final int mtrl_low_ripple_hovered_alpha = 0x7f070339;
  public static final int mtrl_low_ripple_pressed_alpha = 0x7f07033a;
  public static final int mtrl_min_touch_target_size = 0x7f07033b;
  public static final int mtrl_navigation_elevation = 0x7f07033c;
  public static final int mtrl_navigation_item_horizontal_padding = 0x7f07033d;
  public static final int mtrl_navigation_item_icon_padding = 0x7f07033e;
  public static final int mtrl_navigation_item_icon_size = 0x7f07033f;
  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070340;
  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f070341;
  public static final int mtrl_shape_corner_size_large_component = 0x7f070342;
  public static final int mtrl_shape_corner_size_medium_component = 0x7f070343;
  public static final int mtrl_shape_corner_size_small_component;
  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070345;
  public static final int mtrl_snackbar_background_corner_radius = 0x7f070346;
  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070347;
  public static final int mtrl_snackbar_margin = 0x7f070348;
  /**
   * This is the only blank final between mtrl_snackbar_margin at 0x7f070348 and
   * mtrl_textinput_box_corner_radius_medium at 0x7f07034a. The static block gives it 0x7f070349.
   */
  public static final int mtrl_switch_thumb_elevation;
  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07034a;
  public static final int mtrl_textinput_box_corner_radius_small = 0x7f07034b;
  public static final int mtrl_textinput_box_label_cutout_padding;
  public static final int mtrl_textinput_box_stroke_width_default;
  public static final int mtrl_textinput_box_stroke_width_focused;
  public static final int mtrl_textinput_end_icon_margin_start = 0x7f07034f;
  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070350;
  public static final int mtrl_textinput_start_icon_margin_end = 0x7f070351;
  /**
   * mtrl_toolbar_default_height at 0x7f070352 closes the unbroken mtrl_ run. The notification
   * fields resume at 0x7f070362, leaving 0x7f070353 to 0x7f070361 absent.
   */
  public static final int mtrl_toolbar_default_height = 0x7f070352;
  /**
   * The fifteen notification fields are consecutive, 0x7f070362 to 0x7f070370, one per name in
   * sorted order.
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
   * Though its name starts with test_, this is an ordinary inline public constant with value
   * 0x7f0703e2. It sits between the notification run and the tooltip run.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 0x7f0703e2;
  /**
   * The eight tooltip fields run 0x7f07041d to 0x7f070424 without a gap. Their last value,
   * 0x7f070424, is the largest in the class.
   */
  public static final int tooltip_corner_radius = 0x7f07041d;
  public static final int tooltip_horizontal_padding = 0x7f07041e;
  public static final int tooltip_margin = 0x7f07041f;
  public static final int tooltip_precise_anchor_extra_offset = 0x7f070420;
  public static final int tooltip_precise_anchor_threshold = 0x7f070421;
  public static final int tooltip_vertical_padding = 0x7f070422;
  public static final int tooltip_y_offset_non_touch = 0x7f070423;
  public static final int tooltip_y_offset_touch = 0x7f070424;

  static {
    // The static block runs once during class initialization, triggered for example by the first
    // read of any blank final from another class. These assignments are the only writes to the
    // blank fields. A read of one of them during this class's own initialization, before its line
    // here has run, would see 0.
    design_appbar_elevation = 0x7f0700b8;
    design_bottom_navigation_active_item_max_width = 0x7f0700b9;
    design_bottom_navigation_active_item_min_width = 0x7f0700ba;
    design_bottom_navigation_height = 0x7f0700bd;
    design_bottom_navigation_icon_size = 0x7f0700be;
    design_bottom_navigation_item_max_width = 0x7f0700bf;
    design_bottom_navigation_item_min_width = 0x7f0700c0;
    design_bottom_navigation_margin = 0x7f0700c1;
    design_bottom_navigation_shadow_height = 0x7f0700c2;
    design_bottom_sheet_peek_height_min = 0x7f0700c6;
    design_fab_size_mini = 0x7f0700ca;
    design_fab_size_normal = 0x7f0700cb;
    design_navigation_icon_size = 0x7f0700d0;
    design_navigation_separator_vertical_padding = 0x7f0700d5;
    design_snackbar_padding_vertical = 0x7f0700de;
    design_snackbar_padding_vertical_2lines = 0x7f0700df;
    design_tab_scrollable_min_width = 0x7f0700e2;
    design_tab_text_size_2line = 0x7f0700e4;
    design_textinput_caption_translate_y = 0x7f0700e5;
    // These assignments fill the holes left in the mtrl_ run by the blank declarations. Each value
    // lies strictly between the inline values of its name neighbours. For example,
    // mtrl_badge_with_text_radius gets 0x7f0702cc, just after mtrl_badge_text_size at 0x7f0702cb.
    mtrl_badge_horizontal_edge_offset = 0x7f0702c7;
    mtrl_badge_long_text_horizontal_padding = 0x7f0702c8;
    mtrl_badge_radius = 0x7f0702c9;
    mtrl_badge_text_horizontal_edge_offset = 0x7f0702ca;
    mtrl_badge_with_text_radius = 0x7f0702cc;
    mtrl_bottomappbar_fabOffsetEndMode = 0x7f0702cd;
    mtrl_bottomappbar_fab_bottom_margin = 0x7f0702ce;
    // The calendar assignments supply the twelve blank mtrl_calendar values. Six of them, from
    // 0x7f0702ff to 0x7f070304, form one consecutive run that fills the space between the inline
    // header fields and mtrl_calendar_pre_l_text_clip_padding.
    mtrl_calendar_bottom_padding = 0x7f0702eb;
    mtrl_calendar_content_padding = 0x7f0702ec;
    mtrl_calendar_day_height = 0x7f0702ee;
    mtrl_calendar_day_width = 0x7f0702f2;
    mtrl_calendar_days_of_week_height = 0x7f0702f3;
    mtrl_calendar_dialog_background_inset = 0x7f0702f4;
    mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0702ff;
    mtrl_calendar_month_horizontal_padding = 0x7f070300;
    mtrl_calendar_month_vertical_padding = 0x7f070301;
    mtrl_calendar_navigation_bottom_padding = 0x7f070302;
    mtrl_calendar_navigation_height = 0x7f070303;
    mtrl_calendar_navigation_top_padding = 0x7f070304;
    mtrl_card_checked_icon_margin = 0x7f070312;
    mtrl_card_checked_icon_size = 0x7f070313;
    mtrl_exposed_dropdown_menu_popup_elevation = 0x7f07031a;
    mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f07031c;
    // mtrl_fab_min_touch_target gets 0x7f07032f. That value sits right after mtrl_fab_elevation at
    // 0x7f07032e and right before the inline translation_z fields at 0x7f070330.
    mtrl_fab_min_touch_target = 0x7f07032f;
    mtrl_shape_corner_size_small_component = 0x7f070344;
    mtrl_switch_thumb_elevation = 0x7f070349;
    mtrl_textinput_box_label_cutout_padding = 0x7f07034c;
    mtrl_textinput_box_stroke_width_default = 0x7f07034d;
    // This is the last assignment. Any new blank final declared above needs exactly one matching
    // line in this block, or the class fails to compile.
    mtrl_textinput_box_stroke_width_focused = 0x7f07034e;
  }

};
