/*
 * Holds a fixed table of 473 named int constants, all inside the nested layout class, with no
 * methods and no mutable state. The values rise in steps of exactly one, from 2131623937 on the
 * first field to 2131624409 on the last, in the same order as the field names sorted by character
 * code. So each value equals the first value plus the field's zero-based position, and no two
 * fields share a value. Every field is static final and set from a literal, which makes each one a
 * compile-time constant: the compiler copies the number into any class that reads it, and the
 * constants can serve as switch case labels.
 */
package com.velbeno.gifshow.edit;

/**
 * Final, so the table cannot be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry nothing because its only member is a static nested
 * class.
 */
public final class ResourceIds {
  /**
   * Static nested class, so its constants are read through the outer class name with no instance
   * of either class; the one-step numbering below is the rule to keep, since a repeated value
   * would make two case labels equal and stop a switch over them from compiling.
   */
  public static final class layout {
    /**
     * First and lowest value, the base of the run: a field's position from zero is its value minus
     * 2131623937, so abc_action_bar_up_container at 2131623938 is position 1.
     */
    public static final int abc_action_bar_title_item = 2131623937;

    public static final int abc_action_bar_up_container = 2131623938;

    public static final int abc_action_bar_view_list_nav_layout = 2131623939;

    public static final int abc_action_menu_item_layout = 2131623940;

    /**
     * Position 4 (2131623941 minus 2131623937); the abc_ prefix group fills the first 29
     * positions, 2131623937 through 2131623965.
     */
    public static final int abc_action_menu_layout = 2131623941;

    public static final int abc_action_mode_bar = 2131623942;

    public static final int abc_action_mode_close_item_material = 2131623943;

    public static final int abc_activity_chooser_view = 2131623944;

    public static final int abc_activity_chooser_view_list_item = 2131623945;

    public static final int abc_alert_dialog_button_bar_material = 2131623946;

    public static final int abc_alert_dialog_material = 2131623947;

    public static final int abc_alert_dialog_title_material = 2131623948;

    /**
     * "cascading" sorts after "action" and "alert" by its first differing letter, which puts this
     * entry at 2131623949, position 12.
     */
    public static final int abc_cascading_menu_item_layout = 2131623949;

    public static final int abc_dialog_title_material = 2131623950;

    public static final int abc_expanded_menu_layout = 2131623951;

    public static final int abc_list_menu_item_checkbox = 2131623952;

    public static final int abc_list_menu_item_icon = 2131623953;

    public static final int abc_list_menu_item_layout = 2131623954;

    public static final int abc_list_menu_item_radio = 2131623955;

    public static final int abc_popup_menu_header_item_layout = 2131623956;

    public static final int abc_popup_menu_item_layout = 2131623957;

    public static final int abc_screen_content_include = 2131623958;

    public static final int abc_screen_simple = 2131623959;

    public static final int abc_screen_simple_overlay_action_mode = 2131623960;

    public static final int abc_screen_toolbar = 2131623961;

    public static final int abc_search_dropdown_item_icons_2line = 2131623962;

    public static final int abc_search_view = 2131623963;

    public static final int abc_select_dialog_material = 2131623964;

    /**
     * Last of the abc_ group at 2131623965; the next name, act_dialog_azeroth_sdk_upgrade, takes
     * 2131623966 because "abc" sorts before "act".
     */
    public static final int abc_tooltip = 2131623965;

    /**
     * Sorts before activity_ because, after the shared "act", the underscore (code 95) is lower
     * than "i" (code 105); that gives 2131623966 here and 2131623967 for activity_ai_cut_loading.
     */
    public static final int act_dialog_azeroth_sdk_upgrade = 2131623966;

    public static final int activity_ai_cut_loading = 2131623967;

    public static final int activity_container = 2131623968;

    public static final int activity_editor = 2131623969;

    public static final int activity_search_test_config = 2131623970;

    public static final int activity_test_config = 2131623971;

    public static final int activity_yoda = 2131623972;

    public static final int ai_cut_guide_dialog_contnet = 2131623973;

    /**
     * A base name sorts ahead of its suffixed forms, so ai_cut_style_editor, _v2 and _v3 take
     * 2131623974, 2131623975 and 2131623976 in that order.
     */
    public static final int ai_cut_style_editor = 2131623974;

    public static final int ai_cut_style_editor_v2 = 2131623975;

    public static final int ai_cut_style_editor_v3 = 2131623976;

    public static final int ai_cut_style_list_item = 2131623977;

    public static final int alert_dialog_list_item_layout = 2131623978;

    public static final int alert_dialog_list_layout = 2131623979;

    public static final int alert_dialog_normal_layout = 2131623980;

    /**
     * Position 44, value 2131623981; all the "a" names end here, and base_qrange_view starts the
     * "b" names at 2131623982.
     */
    public static final int audio_recorder = 2131623981;

    public static final int base_qrange_view = 2131623982;

    public static final int base_refresh_recycler_list_layout = 2131623983;

    public static final int bind_phone_dialog_v2 = 2131623984;

    public static final int body_slimming_layout_new_ui = 2131623985;

    public static final int body_slimming_seek_bar_new_ui = 2131623986;

    public static final int bubble_above_hint = 2131623987;

    public static final int bubble_hint = 2131623988;

    public static final int bubble_hint_new_style = 2131623989;

    /**
     * Starts a block of twelve bubble_layout_ entries, three name variants by four sides, at
     * 2131623990 through 2131624001; within each variant the sides come in alphabetical order
     * bottom, left, right, top.
     */
    public static final int bubble_layout_black_bottom = 2131623990;

    public static final int bubble_layout_black_left = 2131623991;

    public static final int bubble_layout_black_right = 2131623992;

    public static final int bubble_layout_black_top = 2131623993;

    public static final int bubble_layout_light_dark_bottom = 2131623994;

    public static final int bubble_layout_light_dark_left = 2131623995;

    public static final int bubble_layout_light_dark_right = 2131623996;

    public static final int bubble_layout_light_dark_top = 2131623997;

    public static final int bubble_layout_white_bottom = 2131623998;

    public static final int bubble_layout_white_left = 2131623999;

    /**
     * The value passes from 2131623999 to 2131624000 here with no gap; a change in leading digits
     * has no meaning in the numbering, which only counts positions.
     */
    public static final int bubble_layout_white_right = 2131624000;

    /**
     * Last bubble_layout_ entry at 2131624001, position 64, which checks out: 2131623990 plus
     * eleven steps for the twelfth member of the block.
     */
    public static final int bubble_layout_white_top = 2131624001;

    /**
     * Position 65, value 2131624002; carousel_item comes before carousel_layout because "i" sorts
     * before "l".
     */
    public static final int carousel_item = 2131624002;

    public static final int carousel_layout = 2131624003;

    public static final int clear_history_item = 2131624004;

    public static final int clear_history_item_v2 = 2131624005;

    public static final int clip_transition_item = 2131624006;

    public static final int clip_transition_layout = 2131624007;

    public static final int collection_edit_music_empty = 2131624008;

    public static final int common_play_video_player = 2131624009;

    public static final int common_popup_view = 2131624010;

    public static final int common_search_history_item_v2 = 2131624011;

    public static final int cover_editor_thumbnail_item_v3 = 2131624012;

    public static final int cover_editor_v3 = 2131624013;

    public static final int crop_ratio_item = 2131624014;

    public static final int crop_v3_timeline_container_layout = 2131624015;

    public static final int custom_dialog = 2131624016;

    public static final int custom_video_player = 2131624017;

    public static final int day_night_setting_layout = 2131624018;

    public static final int default_layout = 2131624019;

    /**
     * Opens the design_ group of 14 entries, 2131624020 through 2131624033; position 83, so
     * 2131623937 plus 83.
     */
    public static final int design_bottom_navigation_item = 2131624020;

    public static final int design_bottom_sheet_dialog = 2131624021;

    public static final int design_layout_snackbar = 2131624022;

    public static final int design_layout_snackbar_include = 2131624023;

    public static final int design_layout_tab_icon = 2131624024;

    public static final int design_layout_tab_text = 2131624025;

    public static final int design_menu_item_action_area = 2131624026;

    /**
     * The plain name design_navigation_item (2131624027) sorts ahead of its _header, _separator
     * and _subheader forms, which take the next three values.
     */
    public static final int design_navigation_item = 2131624027;

    public static final int design_navigation_item_header = 2131624028;

    public static final int design_navigation_item_separator = 2131624029;

    public static final int design_navigation_item_subheader = 2131624030;

    public static final int design_navigation_menu = 2131624031;

    public static final int design_navigation_menu_item = 2131624032;

    /**
     * Last of the design_ group at 2131624033, position 96.
     */
    public static final int design_text_input_password_icon = 2131624033;

    public static final int detail_flow_loading_failed = 2131624034;

    public static final int detail_flow_loading_failed_see_tips = 2131624035;

    public static final int dialog_button_view = 2131624036;

    public static final int dialog_grid_function = 2131624037;

    public static final int dialog_layout_big_icon = 2131624038;

    public static final int dialog_layout_input = 2131624039;

    public static final int dialog_layout_list = 2131624040;

    public static final int dialog_layout_list_button = 2131624041;

    public static final int dialog_layout_list_single = 2131624042;

    /**
     * In the dialog_layout_ names, "list" sorts before "simple" and "simple" before "small" (the
     * "i" in "simple" is lower than the "m" in "small"), giving 2131624040 for dialog_layout_list,
     * 2131624043 here and 2131624044 for dialog_layout_small_icon.
     */
    public static final int dialog_layout_simple = 2131624043;

    public static final int dialog_layout_small_icon = 2131624044;

    public static final int dialog_list_button_item_view = 2131624045;

    public static final int dialog_list_item_view = 2131624046;

    public static final int dialog_list_multi_item_view = 2131624047;

    public static final int dialog_list_single_button_item_view = 2131624048;

    public static final int dialog_list_single_item_view = 2131624049;

    /**
     * Position 113, value 2131624050; "completed" sorts before "progress", so the next entry is
     * 2131624051.
     */
    public static final int download_notification_completed = 2131624050;

    public static final int download_notification_progress = 2131624051;

    public static final int drawer_vote_options_layout = 2131624052;

    /**
     * Opens the edit_ group of 28 entries, 2131624053 through 2131624080.
     */
    public static final int edit_beautify_config_view = 2131624053;

    public static final int edit_body_fragment_layout = 2131624054;

    public static final int edit_bottom_action_item = 2131624055;

    /**
     * The longer name sorts after edit_bottom_action_item because that name is its prefix, and
     * before _vertical because "n" is lower than "v": 2131624055, 2131624056, 2131624057.
     */
    public static final int edit_bottom_action_item_new_layout_full_screen = 2131624056;

    public static final int edit_bottom_action_item_vertical = 2131624057;

    public static final int edit_bubble_layout_white_top_img = 2131624058;

    public static final int edit_clip_speed_panel_layout = 2131624059;

    public static final int edit_config_view_layout = 2131624060;

    public static final int edit_effect_load_failed = 2131624061;

    public static final int edit_expand_fold_help_view = 2131624062;

    public static final int edit_filter_fragment_layout = 2131624063;

    public static final int edit_frame_adjust_fragment = 2131624064;

    public static final int edit_makeup_config_view_layout = 2131624065;

    public static final int edit_makeup_fragment_layout = 2131624066;

    /**
     * Shares its tail with makeup_parts_list_layout further down, but each full name sorts on its
     * own, so this one is 2131624067 and the other is 2131624262.
     */
    public static final int edit_makeup_parts_list_layout = 2131624067;

    public static final int edit_makeup_parts_tab = 2131624068;

    public static final int edit_makeup_parts_tab_layout = 2131624069;

    /**
     * Position 133, value 2131624070; the edit_music_ run covers six entries up to
     * edit_music_loading at 2131624075.
     */
    public static final int edit_music_button_item = 2131624070;

    public static final int edit_music_fragment = 2131624071;

    public static final int edit_music_item_load_failed = 2131624072;

    public static final int edit_music_item_loading = 2131624073;

    public static final int edit_music_load_failed = 2131624074;

    public static final int edit_music_loading = 2131624075;

    public static final int edit_operation_music_bubble_layout = 2131624076;

    public static final int edit_prettify_fragment_layout = 2131624077;

    public static final int edit_preview_play_control = 2131624078;

    public static final int edit_subtitle_action_layout = 2131624079;

    /**
     * Last of the edit_ group at 2131624080, position 143.
     */
    public static final int edit_tab_container_layout = 2131624080;

    /**
     * Follows every edit_ name because "d" sorts before "m"; value 2131624081.
     */
    public static final int empty_view = 2131624081;

    public static final int entry_list_fragment_layout = 2131624082;

    public static final int filter_double_seek_bar_layout = 2131624083;

    public static final int filter_fling_indicator = 2131624084;

    public static final int float_editor = 2131624085;

    public static final int float_editor_opt = 2131624086;

    public static final int font_popup_layout = 2131624087;

    public static final int force_nested_scroll_refresh_recycler_list_layout = 2131624088;

    public static final int forward_banner_flex = 2131624089;

    public static final int forward_banner_info = 2131624090;

    /**
     * Opens the fragment_ group of 29 entries, 2131624091 through 2131624119.
     */
    public static final int fragment_beautify_edit = 2131624091;

    public static final int fragment_container = 2131624092;

    public static final int fragment_decor_float_editor = 2131624093;

    /**
     * fragment_edit_ names come before fragment_editor_ names because, after "edit", the
     * underscore sorts lower than "o"; this entry is 2131624094.
     */
    public static final int fragment_edit_scenes = 2131624094;

    public static final int fragment_edit_sticker_library = 2131624095;

    public static final int fragment_edit_sticker_library_small = 2131624096;

    public static final int fragment_editor_crop = 2131624097;

    public static final int fragment_editor_crop_v2 = 2131624098;

    /**
     * The crop variants run in order without suffix, _v2 and _v3 at 2131624097, 2131624098 and
     * 2131624099.
     */
    public static final int fragment_editor_crop_v3 = 2131624099;

    public static final int fragment_editor_effects_v3 = 2131624100;

    public static final int fragment_editor_fine_tuning = 2131624101;

    public static final int fragment_editor_photo_crop = 2131624102;

    public static final int fragment_editor_reoder = 2131624103;

    public static final int fragment_editor_segment = 2131624104;

    public static final int fragment_editor_sticker_layout = 2131624105;

    public static final int fragment_editor_text = 2131624106;

    /**
     * Position 170, value 2131624107; the four fragment_ktv_ entries sit together at 2131624107
     * through 2131624110.
     */
    public static final int fragment_ktv_crop = 2131624107;

    public static final int fragment_ktv_editor_container = 2131624108;

    public static final int fragment_ktv_editor_effect = 2131624109;

    public static final int fragment_ktv_editor_volume = 2131624110;

    public static final int fragment_locate_code_info = 2131624111;

    public static final int fragment_magic_finger = 2131624112;

    public static final int fragment_photos_edit_preview_v3 = 2131624113;

    public static final int fragment_photos_edit_preview_v3_full_screen = 2131624114;

    public static final int fragment_prettify_container_new_ui = 2131624115;

    public static final int fragment_prettify_edit_container = 2131624116;

    public static final int fragment_prettify_padding_view_for_shoot_icon = 2131624117;

    public static final int fragment_segment_timeline = 2131624118;

    /**
     * Last of the fragment_ group at 2131624119, position 182.
     */
    public static final int fragment_sticker_category_mul_row = 2131624119;

    /**
     * Comes after every fragment_ name because, after "fra", "g" sorts before "m"; value
     * 2131624120.
     */
    public static final int frame_adjust_item = 2131624120;

    public static final int grid_function_item_v2 = 2131624121;

    public static final int holder_code_info = 2131624122;

    public static final int home_tab_view = 2131624123;

    public static final int iconify_radio_btn = 2131624124;

    public static final int include_pickerview_topbar = 2131624125;

    public static final int include_segment_edit_bar = 2131624126;

    public static final int input_method_extract_view = 2131624127;

    public static final int item_azeroth_sdk_upgarde = 2131624128;

    public static final int item_download_state = 2131624129;

    public static final int item_font_type_local = 2131624130;

    public static final int item_font_type_remote = 2131624131;

    public static final int item_test_bundle_data = 2131624132;

    /**
     * ks_ names sort before ksa_ names since the underscore is lower than "a"; position 196, value
     * 2131624133.
     */
    public static final int ks_theme_editor = 2131624133;

    public static final int ks_theme_list_item = 2131624134;

    public static final int ks_theme_list_load_fail = 2131624135;

    /**
     * Opens the ksa_ group of 34 entries, 2131624136 through 2131624169, the largest prefix block
     * in the table.
     */
    public static final int ksa_activity_container = 2131624136;

    public static final int ksa_album_default_fragment = 2131624137;

    public static final int ksa_album_main_fragment_tab = 2131624138;

    public static final int ksa_album_select_container = 2131624139;

    public static final int ksa_container_activity = 2131624140;

    public static final int ksa_fragment_album_list_layout = 2131624141;

    public static final int ksa_fragment_wrap_preview = 2131624142;

    public static final int ksa_image_crop = 2131624143;

    public static final int ksa_kscomponents_qgrid_alert_dialog = 2131624144;

    public static final int ksa_ksdialog_qgrid_alert_dialog_item = 2131624145;

    public static final int ksa_ksdialog_qlist_alert_dialog = 2131624146;

    public static final int ksa_ksdialog_qlist_alert_dialog_dark = 2131624147;

    public static final int ksa_ksdialog_qlist_alert_dialog_item = 2131624148;

    public static final int ksa_kswidget_dialog_button_view = 2131624149;

    public static final int ksa_kswidget_dialog_layout_input = 2131624150;

    public static final int ksa_kswidget_dialog_layout_simple = 2131624151;

    public static final int ksa_kswidget_toast_layout = 2131624152;

    public static final int ksa_line_divider_grey = 2131624153;

    public static final int ksa_list_item_album_camera = 2131624154;

    public static final int ksa_list_item_album_flat = 2131624155;

    public static final int ksa_list_item_album_img_video = 2131624156;

    public static final int ksa_list_item_selected_img_video = 2131624157;

    public static final int ksa_loading_view_opt = 2131624158;

    public static final int ksa_mask_view_layout = 2131624159;

    public static final int ksa_media_preview_fragment = 2131624160;

    public static final int ksa_media_preview_ijk_player = 2131624161;

    public static final int ksa_media_preview_image = 2131624162;

    public static final int ksa_media_preview_unknown = 2131624163;

    public static final int ksa_nav_finish_button_black = 2131624164;

    public static final int ksa_photo_pick_img_fragment = 2131624165;

    public static final int ksa_photo_picker_v4 = 2131624166;

    public static final int ksa_progress_origin_style_dialog = 2131624167;

    public static final int ksa_sdk_video_player = 2131624168;

    /**
     * Last of the ksa_ group at 2131624169, position 232; ksad_activity_video follows at
     * 2131624170 because "ksa_" sorts before "ksad".
     */
    public static final int ksa_title_white = 2131624169;

    public static final int ksad_activity_video = 2131624170;

    public static final int ksad_view_playendbar = 2131624171;

    /**
     * Opens the ktv_ block of eight entries, 2131624172 through 2131624179.
     */
    public static final int ktv_edit_effect_item = 2131624172;

    public static final int ktv_edit_exit_dialog_layout = 2131624173;

    public static final int ktv_edit_exit_save_layout = 2131624174;

    public static final int ktv_edit_panel = 2131624175;

    public static final int ktv_edit_preview_progress = 2131624176;

    public static final int ktv_lyrics_view = 2131624177;

    public static final int ktv_score_dialog_layout = 2131624178;

    public static final int ktv_tuning_line_view = 2131624179;

    /**
     * "kwad" sorts before "kwai" since "d" is lower than "i"; this single entry is 2131624180.
     */
    public static final int kwad_activity_webview = 2131624180;

    /**
     * Opens the kwai_ group of 30 entries, 2131624181 through 2131624210.
     */
    public static final int kwai_big_head_dialog = 2131624181;

    public static final int kwai_big_picture_dialog = 2131624182;

    public static final int kwai_default_empty_view = 2131624183;

    public static final int kwai_default_empty_view_failed = 2131624184;

    public static final int kwai_default_empty_view_failed_without_retry = 2131624185;

    public static final int kwai_default_loading_view = 2131624186;

    public static final int kwai_default_loading_view_gray = 2131624187;

    public static final int kwai_default_refresh_view = 2131624188;

    public static final int kwai_default_refresh_view_gradient = 2131624189;

    public static final int kwai_default_refresh_view_gray_dark = 2131624190;

    public static final int kwai_default_refresh_view_live = 2131624191;

    public static final int kwai_default_refresh_view_white = 2131624192;

    public static final int kwai_empty_status_view = 2131624193;

    public static final int kwai_flex_template_dialog = 2131624194;

    public static final int kwai_multi_pics_dialog = 2131624195;

    /**
     * The six numbered layouts take 2131624196 through 2131624201; character order matches number
     * order only while each suffix is a single digit, since a _10 would sort between _1 and _2.
     */
    public static final int kwai_multi_pics_layout_1 = 2131624196;

    public static final int kwai_multi_pics_layout_2 = 2131624197;

    public static final int kwai_multi_pics_layout_3 = 2131624198;

    public static final int kwai_multi_pics_layout_4 = 2131624199;

    public static final int kwai_multi_pics_layout_5 = 2131624200;

    /**
     * The sixth numbered layout, 2131624201, is five steps above layout_1 at 2131624196.
     */
    public static final int kwai_multi_pics_layout_6 = 2131624201;

    public static final int kwai_one_picture_dialog = 2131624202;

    public static final int kwai_refresh_image_view = 2131624203;

    public static final int kwai_simple_dialog = 2131624204;

    public static final int kwai_title_clip = 2131624205;

    public static final int kwai_title_default = 2131624206;

    public static final int kwai_title_default_grid = 2131624207;

    public static final int kwai_title_edit = 2131624208;

    public static final int kwai_title_image_text_text = 2131624209;

    /**
     * Last of the kwai_ group at 2131624210, position 273.
     */
    public static final int kwai_xf_content_frame = 2131624210;

    /**
     * Position 274, value 2131624211; pickerview-related names do not cluster, because the prefix,
     * not the shared word, decides the place.
     */
    public static final int layout_basepickerview = 2131624211;

    public static final int layout_config_click_done_item = 2131624212;

    public static final int layout_config_editor_item = 2131624213;

    public static final int layout_config_item_switcher = 2131624214;

    public static final int layout_config_option_item = 2131624215;

    public static final int layout_constraint_layout_match_parent = 2131624216;

    public static final int layout_dark_mode_guide_tips = 2131624217;

    public static final int layout_dark_mode_guide_tips_float = 2131624218;

    public static final int layout_debug_music_core = 2131624219;

    public static final int layout_default_webview = 2131624220;

    public static final int layout_drawer_vote = 2131624221;

    public static final int layout_hodor_debug_info = 2131624222;

    public static final int layout_logcat_float_window = 2131624223;

    public static final int layout_logcat_item = 2131624224;

    public static final int layout_page_indicator = 2131624225;

    public static final int layout_vote = 2131624226;

    /**
     * Position 290, value 2131624227; "letter" falls between "layout" and "line" by its second
     * letter.
     */
    public static final int letter_sorted_list = 2131624227;

    public static final int line_divider_grey = 2131624228;

    public static final int list_follow_btn = 2131624229;

    public static final int list_item_adv_editor = 2131624230;

    public static final int list_item_beautify_category = 2131624231;

    public static final int list_item_beautify_config = 2131624232;

    public static final int list_item_beautify_config_v2 = 2131624233;

    public static final int list_item_checkable_square_image = 2131624234;

    public static final int list_item_checkable_square_image_v2 = 2131624235;

    public static final int list_item_editable_photo = 2131624236;

    public static final int list_item_emoji = 2131624237;

    public static final int list_item_fine_tuning = 2131624238;

    public static final int list_item_follower_layout = 2131624239;

    public static final int list_item_follower_layout_new = 2131624240;

    public static final int list_item_hot_word = 2131624241;

    public static final int list_item_long_photo = 2131624242;

    public static final int list_item_magic_finger = 2131624243;

    public static final int list_item_music_v3 = 2131624244;

    public static final int list_item_photo_footer = 2131624245;

    public static final int list_item_recommend_photo_item = 2131624246;

    public static final int list_item_search_music_suggest = 2131624247;

    public static final int list_item_single_photo = 2131624248;

    public static final int list_item_sticker_mul_row = 2131624249;

    public static final int list_item_sticker_mul_row_small = 2131624250;

    public static final int list_item_template = 2131624251;

    public static final int list_item_user = 2131624252;

    public static final int list_item_user_follow = 2131624253;

    public static final int list_item_user_v2 = 2131624254;

    public static final int list_item_video_frame = 2131624255;

    /**
     * Position 319, value 2131624256; the three live_beauty_filter_ entries run 2131624256 through
     * 2131624258.
     */
    public static final int live_beauty_filter_category_list_item_new_ui = 2131624256;

    public static final int live_beauty_filter_list_item_new_ui = 2131624257;

    public static final int live_beauty_filter_new_ui = 2131624258;

    public static final int loading_view = 2131624259;

    public static final int loading_view_old = 2131624260;

    public static final int loading_view_opt = 2131624261;

    public static final int makeup_parts_list_layout = 2131624262;

    public static final int makeup_parts_tab_layout = 2131624263;

    public static final int memory_content_common_part = 2131624264;

    public static final int memory_content_with_close = 2131624265;

    public static final int memory_entrance_layout = 2131624266;

    /**
     * Holds 2131624267, while edit_frame_adjust_fragment has 2131624064; the same tail under a
     * different prefix lands in a different spot.
     */
    public static final int mix_frame_adjust_fragment = 2131624267;

    public static final int mix_import_activity_layout_full = 2131624268;

    public static final int mix_import_activity_layout_new = 2131624269;

    public static final int mix_import_bottom_tool_layout = 2131624270;

    public static final int mix_import_change_speed_panel_layout = 2131624271;

    public static final int mix_import_player_container_layout = 2131624272;

    public static final int mix_import_timeline = 2131624273;

    public static final int mix_transition_layout = 2131624274;

    public static final int mix_video_track_view = 2131624275;

    public static final int more_editors_item = 2131624276;

    /**
     * Holds 2131624277 and sits far from design_layout_snackbar at 2131624022 for the same reason.
     */
    public static final int mtrl_layout_snackbar = 2131624277;

    public static final int mtrl_layout_snackbar_include = 2131624278;

    public static final int music_button_layout = 2131624279;

    public static final int music_element_billboard_index_tv = 2131624280;

    public static final int music_element_delete_btn = 2131624281;

    public static final int music_element_favorite_btn = 2131624282;

    public static final int music_element_offline_tv = 2131624283;

    public static final int music_element_retry_btn = 2131624284;

    public static final int music_element_scissors_btn = 2131624285;

    public static final int music_element_tag_btn = 2131624286;

    public static final int music_item_category_v2 = 2131624287;

    public static final int music_tag_photo_atlas_item = 2131624288;

    public static final int new_fragment_video_edit_preview = 2131624289;

    public static final int new_fragment_video_edit_preview_full_screen = 2131624290;

    public static final int no_more_tips = 2131624291;

    /**
     * Opens the notification_ group of 15 entries, 2131624292 through 2131624306.
     */
    public static final int notification_action = 2131624292;

    public static final int notification_action_tombstone = 2131624293;

    public static final int notification_media_action = 2131624294;

    public static final int notification_media_cancel_action = 2131624295;

    /**
     * The big_media name sorts ahead of its _custom, _narrow and _narrow_custom forms, giving
     * 2131624296 through 2131624299.
     */
    public static final int notification_template_big_media = 2131624296;

    public static final int notification_template_big_media_custom = 2131624297;

    public static final int notification_template_big_media_narrow = 2131624298;

    public static final int notification_template_big_media_narrow_custom = 2131624299;

    public static final int notification_template_custom_big = 2131624300;

    public static final int notification_template_icon_group = 2131624301;

    public static final int notification_template_lines_media = 2131624302;

    public static final int notification_template_media = 2131624303;

    public static final int notification_template_media_custom = 2131624304;

    public static final int notification_template_part_chronometer = 2131624305;

    public static final int notification_template_part_time = 2131624306;

    public static final int operation_item = 2131624307;

    public static final int photo_cover_editor_thumbnail_v3 = 2131624308;

    public static final int photos_cover_editor_v3 = 2131624309;

    /**
     * Opens five pickerview_ entries, 2131624310 through 2131624314; "custom" sorts before
     * "options" and "time".
     */
    public static final int pickerview_custom_options = 2131624310;

    public static final int pickerview_custom_time = 2131624311;

    public static final int pickerview_custom_title = 2131624312;

    public static final int pickerview_options = 2131624313;

    public static final int pickerview_time = 2131624314;

    public static final int pictures_layout = 2131624315;

    public static final int prettify_animate_image = 2131624316;

    public static final int prettify_common_back_area_new_ui = 2131624317;

    public static final int prettify_common_icon_item_new_ui = 2131624318;

    public static final int prettify_common_panel_new_ui = 2131624319;

    public static final int prettify_common_pic_item_new_ui = 2131624320;

    public static final int prettify_filter_group_divider = 2131624321;

    public static final int prettify_filter_group_name = 2131624322;

    public static final int prettify_filter_grouped = 2131624323;

    public static final int progress_new_style_dialog = 2131624324;

    public static final int progress_origin_style_dialog = 2131624325;

    public static final int publish_slip_switch_layout = 2131624326;

    /**
     * Position 390, value 2131624327; the five qlist_ entries follow directly from 2131624329.
     */
    public static final int qgrid_alert_dialog = 2131624327;

    public static final int qgrid_alert_dialog_item = 2131624328;

    public static final int qlist_alert_dialog = 2131624329;

    public static final int qlist_alert_dialog_dark = 2131624330;

    public static final int qlist_alert_dialog_item = 2131624331;

    public static final int qlist_alert_dialog_two_row_item = 2131624332;

    /**
     * Holds 2131624333, while base_qrange_view, with a different prefix, holds 2131623982.
     */
    public static final int qrange_container_view = 2131624333;

    public static final int range_seeker = 2131624334;

    public static final int record_filter = 2131624335;

    public static final int record_makeup_layout_new_ui = 2131624336;

    public static final int record_makeup_parts_tab = 2131624337;

    public static final int record_speed_layout = 2131624338;

    public static final int reorder_image_list_item = 2131624339;

    public static final int resource_download_v2 = 2131624340;

    public static final int safe_area_layout = 2131624341;

    public static final int sdk_video_player = 2131624342;

    /**
     * Opens the search_ group of nine entries, 2131624343 through 2131624351.
     */
    public static final int search_container_layout = 2131624343;

    public static final int search_editor_layout = 2131624344;

    public static final int search_history_group = 2131624345;

    public static final int search_history_item_v1 = 2131624346;

    public static final int search_history_position_item = 2131624347;

    public static final int search_layout = 2131624348;

    public static final int search_layout_grid = 2131624349;

    public static final int search_suggest_layout_live = 2131624350;

    public static final int search_tips_layout = 2131624351;

    /**
     * Position 415, value 2131624352; "seg" sorts before "sel" since "g" is lower than "l".
     */
    public static final int segment_list_item = 2131624352;

    public static final int select_country_list_item = 2131624353;

    public static final int select_dialog_item_material = 2131624354;

    public static final int select_dialog_multichoice_material = 2131624355;

    public static final int select_dialog_singlechoice_material = 2131624356;

    /**
     * setting_ comes before settings_ because the underscore sorts lower than "s", giving
     * 2131624357 here and 2131624358 next.
     */
    public static final int setting_slip_switch_layout = 2131624357;

    public static final int settings_entry_holder_v2 = 2131624358;

    public static final int settings_item_image_desc = 2131624359;

    public static final int settings_module_group = 2131624360;

    public static final int settings_module_option_desc = 2131624361;

    public static final int settings_module_splitter = 2131624362;

    public static final int share_panel_item = 2131624363;

    public static final int side_bar = 2131624364;

    public static final int slip_switch_button_layout = 2131624365;

    public static final int stroke_color_pick_item = 2131624366;

    public static final int subtitle_item_layout = 2131624367;

    /**
     * Position 431, value 2131624368; "support" sorts between "subtitle" and "swipe" by its third
     * and second letters.
     */
    public static final int support_simple_spinner_dropdown_item = 2131624368;

    public static final int swipe_layout = 2131624369;

    public static final int switch_camera_view = 2131624370;

    public static final int tag_music_cv_operate_window = 2131624371;

    public static final int target_view_info = 2131624372;

    public static final int test_config_item_edittext = 2131624373;

    public static final int test_config_item_option = 2131624374;

    public static final int test_config_player = 2131624375;

    public static final int test_config_production = 2131624376;

    public static final int text_tab_group = 2131624377;

    /**
     * The three timeline_ names run core, segment, then plain view at 2131624378, 2131624379 and
     * 2131624380.
     */
    public static final int timeline_core_view = 2131624378;

    public static final int timeline_segment_view = 2131624379;

    public static final int timeline_view = 2131624380;

    /**
     * Opens the tips_ group of 11 entries, 2131624381 through 2131624391.
     */
    public static final int tips_dark_compat_gray_loading = 2131624381;

    public static final int tips_empty = 2131624382;

    public static final int tips_import_collection_from_like_empty = 2131624383;

    public static final int tips_loading = 2131624384;

    /**
     * The tips_loading_ variants sort after the plain tips_loading (2131624384) as always_gray,
     * failed, failed_without_retry, then lyrics, at 2131624385 through 2131624388.
     */
    public static final int tips_loading_always_gray = 2131624385;

    public static final int tips_loading_failed = 2131624386;

    public static final int tips_loading_failed_without_retry = 2131624387;

    public static final int tips_loading_lyrics = 2131624388;

    public static final int tips_magic_emoji_retry = 2131624389;

    public static final int tips_makeup_loading = 2131624390;

    public static final int tips_nomore = 2131624391;

    /**
     * After all tips_ names, since "p" is lower than "t"; value 2131624392.
     */
    public static final int title_white = 2131624392;

    public static final int toast_layout = 2131624393;

    public static final int tooltip = 2131624394;

    public static final int transition_item = 2131624395;

    public static final int tube_hote_channel_list_layout = 2131624396;

    public static final int tube_pull_off_view = 2131624397;

    public static final int vertical_linear_layout = 2131624398;

    public static final int video_cover_ratio_item = 2131624399;

    public static final int video_trimmer = 2131624400;

    public static final int view_empty = 2131624401;

    public static final int view_follow_relation = 2131624402;

    /**
     * Position 466, value 2131624403, one step below vote_author_layout.
     */
    public static final int voice_edit_effect_item_layout = 2131624403;

    public static final int vote_author_layout = 2131624404;

    public static final int vote_options_layout = 2131624405;

    public static final int vote_result_detail = 2131624406;

    /**
     * Position 470, value 2131624407; the three vote_result_ entries run 2131624406 through
     * 2131624408.
     */
    public static final int vote_result_layout = 2131624407;

    public static final int vote_result_tab_view = 2131624408;

    /**
     * Last and highest value, position 472, so the table holds 473 entries; 2131624409 sits well
     * under the int maximum of 2147483647.
     */
    public static final int webview_retry = 2131624409;
  }
}
