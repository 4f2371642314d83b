package app.resources.ids;

/**
 * Resource id constants for views.
 */
public final class ViewIds
{
    /**
     * Each value given here is a compile-time constant, so javac copies the number into every
     * class that reads it. Changing a value without recompiling those classes leaves them holding
     * the old number. The initialized values are all distinct and rise by one for each declared
     * name, in declaration order. For example, result_count is 2131298596 and time_end, 474 names
     * further down, is 2131299070.
     */
    public static final int result_count = 2131298596;
    public static final int result_layout = 2131298597;
    public static final int result_left = 2131298598;
    /**
     * result_left_count is result_left plus one (2131298598 + 1 = 2131298599), and
     * result_right_count is result_right plus one (2131298600 + 1 = 2131298601). That adjacency
     * comes only from where the names sit in this class, so nothing here guarantees it survives
     * reordering or adding a name between them.
     */
    public static final int result_left_count = 2131298599;
    public static final int result_right = 2131298600;
    public static final int result_right_count = 2131298601;
    public static final int retry_btn = 2131298602;
    public static final int reverse = 2131298603;
    public static final int reverseSawtooth = 2131298604;
    public static final int reverse_left = 2131298605;
    public static final int reverse_right = 2131298606;
    public static final int reviewSwitch;
    public static final int rickon_gateway_ip = 2131298608;
    public static final int rickon_gateway_port = 2131298609;
    public static final int rickon_protocol_entry_arrow = 2131298610;
    public static final int rickon_protocol_layout = 2131298611;
    public static final int rickon_protocol_text = 2131298612;
    public static final int rickon_protocol_text_view = 2131298613;
    public static final int right = 2131298614;
    public static final int right1 = 2131298615;
    public static final int right2 = 2131298616;
    public static final int right2_place_holder = 2131298617;
    public static final int rightGravityButton;
    public static final int right_arrow = 2131298619;
    public static final int right_audio_button = 2131298620;
    public static final int right_btn = 2131298621;
    public static final int right_btn_wrap = 2131298622;
    public static final int right_container = 2131298623;
    public static final int right_cover = 2131298624;
    public static final int right_dim_cover = 2131298625;
    public static final int right_down_triangle;
    public static final int right_gallery = 2131298627;
    public static final int right_icon = 2131298628;
    public static final int right_image_btn = 2131298629;
    public static final int right_layout = 2131298630;
    public static final int right_side = 2131298631;
    public static final int right_slider = 2131298632;
    public static final int right_tv = 2131298633;
    public static final int right_up_triangle;
    public static final int ring = 2131298635;
    public static final int rl_inside_panel = 2131298636;
    public static final int root = 2131298637;
    public static final int rootItemView = 2131298638;
    public static final int root_layout = 2131298639;
    public static final int root_presenter_holder = 2131298640;
    public static final int root_view = 2131298641;
    public static final int rotate = 2131298642;
    public static final int rotateButton;
    public static final int rotate_layout = 2131298644;
    public static final int round = 2131298645;
    public static final int rounded = 2131298646;
    public static final int rv_topbar = 2131298647;
    public static final int safe_area_textview = 2131298648;
    public static final int same_frame_layout = 2131298649;
    public static final int same_frame_layout_btn = 2131298650;
    public static final int same_frame_layout_btn_container = 2131298651;
    public static final int same_frame_layout_btn_container_stub = 2131298652;
    /**
     * The three mode ids run 2131298653, 2131298654, 2131298655 only because they are declared
     * back to back. The three txt ids below follow the same pattern at 2131298659 to 2131298661.
     * Use the named constant rather than adding an offset to mode_1.
     */
    public static final int same_frame_layout_mode_1 = 2131298653;
    public static final int same_frame_layout_mode_2 = 2131298654;
    public static final int same_frame_layout_mode_3 = 2131298655;
    public static final int same_frame_layout_text = 2131298656;
    public static final int same_frame_layout_tip = 2131298657;
    public static final int same_frame_layout_tip_stub = 2131298658;
    public static final int same_frame_layout_txt_1 = 2131298659;
    public static final int same_frame_layout_txt_2 = 2131298660;
    public static final int same_frame_layout_txt_3 = 2131298661;
    public static final int same_frame_switch = 2131298662;
    public static final int sameframe_container = 2131298663;
    public static final int sameframe_container_stub = 2131298664;
    public static final int sameframe_use_record_sound_btn_combinant = 2131298665;
    public static final int sameframe_use_record_sound_btn_layout_stub = 2131298666;
    public static final int saveButton;
    public static final int saveLocal;
    public static final int saveLocalCheckbox;
    public static final int saveLocalText;
    public static final int save_camera_performance_data = 2131298671;
    public static final int save_non_transition_alpha = 2131298672;
    public static final int save_overlay_view = 2131298673;
    public static final int save_to_gallery;
    public static final int sawtooth = 2131298675;
    public static final int scale = 2131298676;
    public static final int scale_layout = 2131298677;
    public static final int scale_view_frame_adjusted = 2131298678;
    public static final int schoolBirth;
    public static final int scissor_btn = 2131298680;
    public static final int screen = 2131298681;
    public static final int scroll = 2131298682;
    public static final int scrollContainer;
    public static final int scrollIndicatorDown = 2131298684;
    public static final int scrollIndicatorUp = 2131298685;
    /**
     * scrollView (2131298686) and scroll_view (2131298689) are different ids despite the similar
     * names. Looking a view up by one will never match a view declared with the other.
     */
    public static final int scrollView = 2131298686;
    public static final int scrollView_consumption = 2131298687;
    public static final int scroll_container = 2131298688;
    /**
     * scroll_view is a separate constant from scrollView above, so the two are not interchangeable
     * in lookups.
     */
    public static final int scroll_view = 2131298689;
    public static final int scrollable = 2131298690;
    public static final int scrollable_layout = 2131298691;
    public static final int searchBar;
    public static final int searchCancel;
    public static final int searchConfigInput;
    public static final int searchContainer;
    public static final int searchDeleteHistory;
    public static final int searchEditText;
    public static final int searchHistory;
    public static final int searchLayout = 2131298699;
    public static final int searchList;
    public static final int searchResultLayout;
    public static final int searchResultTabLayout;
    public static final int searchRoot = 2131298703;
    public static final int searchSwitch;
    public static final int search_badge = 2131298705;
    public static final int search_bar = 2131298706;
    public static final int search_button = 2131298707;
    public static final int search_close_btn = 2131298708;
    public static final int search_edit_frame = 2131298709;
    public static final int search_editor = 2131298710;
    public static final int search_editor_layout = 2131298711;
    public static final int search_go_btn = 2131298712;
    public static final int search_history_container = 2131298713;
    public static final int search_icon = 2131298714;
    public static final int search_layout = 2131298715;
    public static final int search_mag_icon = 2131298716;
    public static final int search_plate = 2131298717;
    public static final int search_result_divider = 2131298718;
    public static final int search_src_text = 2131298719;
    public static final int search_suggest_container = 2131298720;
    public static final int search_suggest_panel = 2131298721;
    public static final int search_suggestion_container = 2131298722;
    public static final int search_tips_container = 2131298723;
    public static final int search_tips_divider = 2131298724;
    public static final int search_tips_icon = 2131298725;
    public static final int search_tips_text = 2131298726;
    public static final int search_tips_wrapper = 2131298727;
    public static final int search_voice_btn = 2131298728;
    public static final int season_album_show = 2131298729;
    public static final int second = 2131298730;
    public static final int secondAvatar;
    public static final int secondDesc;
    public static final int sectionLayout = 2131298733;
    public static final int section_tv = 2131298734;
    public static final int sector_progress = 2131298735;
    public static final int see_tips = 2131298736;
    /**
     * seekBar (2131298737) and seek_bar (2131298738) differ by one but name separate views. Mixing
     * them up finds the wrong view or none at all.
     */
    public static final int seekBar = 2131298737;
    public static final int seek_bar = 2131298738;
    public static final int seek_bar_container = 2131298739;
    public static final int seek_bar_edit_preview_play_control = 2131298740;
    public static final int seek_bar_makeup_value_tv = 2131298741;
    public static final int seek_bar_view_stub = 2131298742;
    public static final int seekbar_fill = 2131298743;
    public static final int segment_recyclerview = 2131298744;
    public static final int select = 2131298745;
    public static final int selectTag = 2131298746;
    public static final int select_btn = 2131298747;
    public static final int select_btn_touch_area = 2131298748;
    public static final int select_dialog_listview = 2131298749;
    public static final int select_indicator_new_ui = 2131298750;
    public static final int select_view = 2131298751;
    public static final int selected = 2131298752;
    public static final int selected_des = 2131298753;
    public static final int selected_duration = 2131298754;
    public static final int selected_letter_tv = 2131298755;
    public static final int selected_mask = 2131298756;
    public static final int selected_view = 2131298757;
    public static final int selection_mask = 2131298758;
    public static final int semi_circle = 2131298759;
    public static final int sendButton;
    public static final int sendFeedback;
    public static final int sendSmsCode;
    public static final int send_image_iv = 2131298763;
    public static final int serverExtra;
    public static final int setCover = 2131298765;
    public static final int setTopHolder = 2131298766;
    public static final int settingBack;
    public static final int setting_group_title = 2131298768;
    public static final int setting_options_container = 2131298769;
    public static final int shader = 2131298770;
    public static final int shadow = 2131298771;
    public static final int shareContainer = 2131298772;
    public static final int shareContainerMore = 2131298773;
    public static final int shareIcon = 2131298774;
    public static final int shareIconDes = 2131298775;
    public static final int shareImage;
    public static final int shareLayout;
    public static final int shareRecyclerView;
    public static final int share_button = 2131298779;
    public static final int share_encode_end = 2131298780;
    public static final int share_media_sign_config_switch = 2131298781;
    public static final int share_page_imgroup_layout = 2131298782;
    public static final int share_to_layout = 2131298783;
    public static final int shoot_cover_tips_tv = 2131298784;
    public static final int shoot_refresh_view = 2131298785;
    public static final int shortcut = 2131298786;
    public static final int showCustom = 2131298787;
    public static final int showHome = 2131298788;
    public static final int showTitle = 2131298789;
    public static final int show_common_filter_count = 2131298790;
    public static final int show_editor_benchmark_result = 2131298791;
    public static final int show_editor_benchmark_result_textview = 2131298792;
    public static final int sin = 2131298793;
    public static final int skip;
    public static final int skipCollapsed = 2131298795;
    public static final int skipFragment;
    public static final int slide = 2131298797;
    public static final int slide_button_container = 2131298798;
    public static final int slide_indicator = 2131298799;
    public static final int slide_prefetch_debug_info = 2131298800;
    public static final int slide_prefetch_debug_info_switch = 2131298801;
    public static final int slider_indicator = 2131298802;
    public static final int smallLabel = 2131298803;
    public static final int small_2dp = 2131298804;
    public static final int small_4dp = 2131298805;
    public static final int smart_album_entrance_enable = 2131298806;
    public static final int smart_album_entrance_enable_expand = 2131298807;
    public static final int smsPhone;
    public static final int snackbar_action = 2131298809;
    public static final int snackbar_text = 2131298810;
    public static final int snap = 2131298811;
    public static final int snapMargins = 2131298812;
    public static final int software = 2131298813;
    public static final int software_encode_test = 2131298814;
    public static final int song_operation_layout = 2131298815;
    public static final int source = 2131298816;
    public static final int source_image = 2131298817;
    public static final int space;
    public static final int spaceLayout = 2131298819;
    public static final int spacer = 2131298820;
    public static final int spectrum = 2131298821;
    public static final int spectrum_static = 2131298822;
    public static final int speed_btn = 2131298823;
    public static final int speed_btn_stub = 2131298824;
    public static final int speed_fast = 2131298825;
    public static final int speed_faster = 2131298826;
    public static final int speed_layout_shown = 2131298827;
    public static final int speed_normal = 2131298828;
    /**
     * speed_point_1 through speed_point_5 are currently 2131298829 to 2131298833. Computing
     * speed_point_1 + i for i from 0 to 4 matches these values only while the five names stay
     * adjacent and in this order.
     */
    public static final int speed_point_1 = 2131298829;
    public static final int speed_point_2 = 2131298830;
    public static final int speed_point_3 = 2131298831;
    public static final int speed_point_4 = 2131298832;
    public static final int speed_point_5 = 2131298833;
    public static final int speed_slow = 2131298834;
    public static final int speed_slower = 2131298835;
    /**
     * speed_text_1 through speed_text_5 are 2131298836 to 2131298840. They sit three below the
     * matching point ids' range, with speed_slow and speed_slower in between, so a text id cannot
     * be reached from a point id by a fixed offset of five.
     */
    public static final int speed_text_1 = 2131298836;
    public static final int speed_text_2 = 2131298837;
    public static final int speed_text_3 = 2131298838;
    public static final int speed_text_4 = 2131298839;
    public static final int speed_text_5 = 2131298840;
    public static final int splashImage;
    public static final int splashPlayer;
    public static final int spline = 2131298843;
    public static final int split_action_bar = 2131298844;
    public static final int split_line = 2131298845;
    public static final int spread = 2131298846;
    public static final int spread_inside = 2131298847;
    public static final int spring_animator = 2131298848;
    public static final int square = 2131298849;
    public static final int src_atop = 2131298850;
    public static final int src_in = 2131298851;
    public static final int src_over = 2131298852;
    public static final int stability_layout_stub = 2131298853;
    public static final int standard = 2131298854;
    public static final int star_iv = 2131298855;
    public static final int start = 2131298856;
    public static final int start1_bg;
    public static final int start2_bg;
    public static final int start3_bg;
    public static final int start4_bg;
    public static final int start5_bg;
    public static final int startHorizontal = 2131298862;
    public static final int startVertical = 2131298863;
    public static final int start_here = 2131298864;
    public static final int start_time = 2131298865;
    public static final int state_progress_bar_bg_view = 2131298866;
    public static final int state_progress_loading_view = 2131298867;
    public static final int state_progress_loading_view_icon_bg = 2131298868;
    public static final int state_progress_success_view_icon = 2131298869;
    public static final int staticLayout = 2131298870;
    public static final int staticPostLayout = 2131298871;
    public static final int status = 2131298872;
    public static final int statusBarSpace;
    public static final int statusSpace;
    public static final int status_bar_bg = 2131298875;
    public static final int status_bar_latest_event_content = 2131298876;
    public static final int status_empty = 2131298877;
    public static final int status_failed = 2131298878;
    public static final int status_failed_without_retry = 2131298879;
    public static final int status_space = 2131298880;
    public static final int status_tv = 2131298881;
    public static final int statusbar_holder = 2131298882;
    /**
     * These four are declared in alphabetical order, not in step order, so their values do not
     * rise with the step. one = 2131298884, two = 2131298886, three = 2131298885 and four =
     * 2131298883. Code that loops from one to four by adding 1 would visit the wrong ids.
     */
    public static final int step_number_four = 2131298883;
    public static final int step_number_one = 2131298884;
    public static final int step_number_three = 2131298885;
    public static final int step_number_two = 2131298886;
    public static final int stickerPanel;
    public static final int sticker_cover = 2131298888;
    public static final int sticker_item_container = 2131298889;
    public static final int sticker_library = 2131298890;
    public static final int sticker_library_container = 2131298891;
    public static final int sticker_safe_area_layout = 2131298892;
    public static final int sticker_safe_area_switch = 2131298893;
    public static final int stop = 2131298894;
    public static final int stretch = 2131298895;
    public static final int stroke_icon = 2131298896;
    public static final int stroke_label = 2131298897;
    public static final int stroke_seekbar = 2131298898;
    /**
     * stub_view_0 through stub_view_3 are 2131298899 to 2131298902. Here the numeric suffix and
     * the value order agree, because the suffixes also sort alphabetically. That stops holding
     * once a suffix reaches 10, since stub_view_10 would sort before stub_view_2.
     */
    public static final int stub_view_0 = 2131298899;
    public static final int stub_view_1 = 2131298900;
    public static final int stub_view_2 = 2131298901;
    public static final int stub_view_3 = 2131298902;
    public static final int style_enter_btn = 2131298903;
    public static final int style_iv = 2131298904;
    public static final int style_layout = 2131298905;
    public static final int style_name = 2131298906;
    public static final int style_sub_text = 2131298907;
    public static final int style_tv = 2131298908;
    public static final int subGroup;
    public static final int subRecommendTitle;
    public static final int subTitleView;
    public static final int sub_name = 2131298912;
    public static final int sub_title = 2131298913;
    public static final int submenuarrow = 2131298914;
    public static final int submit_area = 2131298915;
    public static final int subtitle = 2131298916;
    public static final int subtitle_image_view = 2131298917;
    public static final int subtitle_recycler_view = 2131298918;
    public static final int super_stability_entry = 2131298919;
    public static final int super_stability_iv = 2131298920;
    public static final int super_stability_tv = 2131298921;
    public static final int supportText;
    public static final int swap_button = 2131298923;
    public static final int sweep = 2131298924;
    public static final int swipe = 2131298925;
    public static final int switchArrow = 2131298926;
    public static final int switchContent;
    public static final int switchHint = 2131298928;
    public static final int switchHintContainer = 2131298929;
    public static final int switchLayout = 2131298930;
    public static final int switchLottie;
    public static final int switch_btn = 2131298932;
    public static final int switch_btn_label = 2131298933;
    public static final int switch_dokit;
    public static final int switch_expain_tv = 2131298935;
    public static final int switch_fps;
    public static final int switch_frame_mode_btn = 2131298937;
    public static final int switch_frame_mode_layout = 2131298938;
    public static final int switch_icon = 2131298939;
    public static final int switch_name_tv = 2131298940;
    public static final int switch_strict;
    public static final int switching_cover = 2131298942;
    public static final int syncSwitch;
    public static final int system_ui_visibility_tag = 2131298944;
    public static final int tabContainer;
    public static final int tabMode = 2131298946;
    public static final int tabPager;
    public static final int tab_btn_aesthetics = 2131298948;
    public static final int tab_btn_basic = 2131298949;
    public static final int tab_btn_basic_info = 2131298950;
    public static final int tab_btn_basic_live = 2131298951;
    public static final int tab_btn_config_detail = 2131298952;
    public static final int tab_btn_config_panel = 2131298953;
    public static final int tab_btn_debugger = 2131298954;
    public static final int tab_btn_debugger_live = 2131298955;
    public static final int tab_btn_net = 2131298956;
    public static final int tab_btn_network_monitor = 2131298957;
    public static final int tab_btn_queue_monitor = 2131298958;
    public static final int tab_btn_vod_adaptive = 2131298959;
    public static final int tab_btn_vod_client = 2131298960;
    public static final int tab_container = 2131298961;
    public static final int tab_layout = 2131298962;
    public static final int tab_text = 2131298963;
    public static final int tab_title = 2131298964;
    public static final int tabs = 2131298965;
    public static final int tabs_container = 2131298966;
    public static final int tabs_container_layout = 2131298967;
    public static final int tag = 2131298968;
    public static final int tagButton;
    public static final int tagFlow;
    public static final int tagIcon;
    public static final int tagIconList;
    public static final int tagScrollList;
    public static final int tagTitle;
    /**
     * The tag_ ids come from the same numbering as every other constant in this class. A key taken
     * from here therefore never equals any other initialized value in the class.
     */
    public static final int tag_accessibility_actions = 2131298975;
    public static final int tag_accessibility_clickable_spans = 2131298976;
    public static final int tag_accessibility_heading = 2131298977;
    public static final int tag_accessibility_pane_title = 2131298978;
    public static final int tag_btn = 2131298979;
    public static final int tag_divider_line = 2131298980;
    public static final int tag_key_data = 2131298981;
    public static final int tag_key_position = 2131298982;
    public static final int tag_log_card_show_action = 2131298983;
    public static final int tag_log_content_package = 2131298984;
    public static final int tag_log_element = 2131298985;
    public static final int tag_log_forbidden_page_show = 2131298986;
    public static final int tag_log_index = 2131298987;
    public static final int tag_log_login_source = 2131298988;
    public static final int tag_log_module = 2131298989;
    public static final int tag_log_page_uri = 2131298990;
    public static final int tag_log_page_uri_params = 2131298991;
    public static final int tag_log_view_enable_card_show = 2131298992;
    public static final int tag_log_view_enable_sub_card_show = 2131298993;
    public static final int tag_log_view_module = 2131298994;
    public static final int tag_lottie_task_listener = 2131298995;
    public static final int tag_screen_reader_focusable = 2131298996;
    public static final int tag_transition_group = 2131298997;
    public static final int tag_unhandled_key_event_manager = 2131298998;
    public static final int tag_unhandled_key_listeners = 2131298999;
    /**
     * tag_view_holder, tag_view_name and tag_view_refere are 2131299000, 2131299001 and
     * 2131299002. They follow the names exactly as spelled here, so renaming one changes its sort
     * position and may shift its value.
     */
    public static final int tag_view_holder = 2131299000;
    public static final int tag_view_name = 2131299001;
    public static final int tag_view_refere = 2131299002;
    public static final int tags = 2131299003;
    public static final int take_photo_layout = 2131299004;
    public static final int take_pic_outer_ring = 2131299005;
    public static final int take_pic_ring = 2131299006;
    public static final int take_picture_btn = 2131299007;
    public static final int take_picture_btn_stub = 2131299008;
    public static final int take_picture_btn_v2 = 2131299009;
    public static final int take_picture_icon = 2131299010;
    public static final int take_picture_inner_iv = 2131299011;
    public static final int take_picture_inner_iv_bg = 2131299012;
    public static final int take_picture_layout_stub = 2131299013;
    public static final int take_picture_sidebar_view_stub = 2131299014;
    public static final int take_picture_tv = 2131299015;
    public static final int targetViewInfo = 2131299016;
    public static final int temporaryNoSelect;
    public static final int testEnvSwitch;
    public static final int test_checkbox_android_button_tint = 2131299019;
    public static final int test_checkbox_app_button_tint = 2131299020;
    /**
     * text (2131299021) and text2 (2131299022) are separate ids. text_view, further down at
     * 2131299046, is a third one that is unrelated to either.
     */
    public static final int text = 2131299021;
    public static final int text2 = 2131299022;
    public static final int textButton;
    public static final int textEditBar;
    public static final int textEnd = 2131299025;
    public static final int textInfoHolder = 2131299026;
    public static final int textLabel = 2131299027;
    public static final int textNum;
    public static final int textPassword = 2131299029;
    public static final int textSpacerNoButtons = 2131299030;
    public static final int textSpacerNoTitle = 2131299031;
    public static final int textStart = 2131299032;
    public static final int textTitle = 2131299033;
    public static final int text_bg = 2131299034;
    public static final int text_box = 2131299035;
    public static final int text_gallery = 2131299036;
    public static final int text_input_end_icon = 2131299037;
    public static final int text_input_start_icon = 2131299038;
    public static final int text_left = 2131299039;
    public static final int text_region = 2131299040;
    public static final int text_right = 2131299041;
    public static final int text_safe_area_layout = 2131299042;
    public static final int text_safe_area_switch = 2131299043;
    public static final int text_tabs_container = 2131299044;
    public static final int text_tips = 2131299045;
    public static final int text_view = 2131299046;
    public static final int text_wrapper = 2131299047;
    public static final int textinput_counter = 2131299048;
    public static final int textinput_error = 2131299049;
    public static final int textinput_helper_text = 2131299050;
    public static final int texture_view = 2131299051;
    public static final int texture_view_frame = 2131299052;
    public static final int theme_origin_use_dordarex = 2131299053;
    public static final int third_part_author_info_stub = 2131299054;
    public static final int third_part_image = 2131299055;
    public static final int third_part_magic_info = 2131299056;
    public static final int third_part_name = 2131299057;
    public static final int third_part_title = 2131299058;
    /**
     * thumbContainer (2131299059) and thumb_layout (2131299060) are different ids, as are
     * thumb_list (2131299061) and thumb_recyclerview (2131299062). Each name resolves only to its
     * own view.
     */
    public static final int thumbContainer = 2131299059;
    public static final int thumb_layout = 2131299060;
    public static final int thumb_list = 2131299061;
    public static final int thumb_recyclerview = 2131299062;
    public static final int thumbnail = 2131299063;
    public static final int thumbnailList;
    public static final int thumbnail_using_media_retriever_switch = 2131299065;
    public static final int time = 2131299066;
    public static final int time_effect_btn = 2131299067;
    public static final int time_effect_container = 2131299068;
    public static final int time_effect_recyclerview = 2131299069;
    /**
     * time_end is the last and highest value in this class at 2131299070. A name that sorts after
     * it would take the next number, 2131299071, only if it is declared after this line.
     */
    public static final int time_end = 2131299070;
}
