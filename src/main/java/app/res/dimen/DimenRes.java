/*
 * Declares a flat table of named int constants and nothing else. There are no methods: other code
 * reads a field by name and passes its int on wherever an identifier is expected. The names group
 * the fields into numbered dimen_ sizes, text_size families, margins, radii, and sets for popups,
 * dialogs, toasts and notifications, plus the abc_, design_ and mtrl_ prefixes. Every field except
 * dimen_8dp and dimen_19dp has a constant initializer, so the compiler copies its value into each
 * class that uses it. Those two are assigned in the static block at the end and are read at run
 * time.
 */
package app.res.dimen;

/**
 * Final, with no declared constructor and only static fields, so it cannot be subclassed and an
 * instance made through the implicit constructor holds no state. Callers go through the class
 * name, as in DimenRes.dimen_16dp.
 */
public final class DimenRes {
    /**
     * Each value is an identifier, not a measurement: dimen_1dp holds 0x7f07014a rather than 1.
     * Arithmetic on it does not reach a neighbouring size, because 0x7f07014a + 1 is 0x7f07014b,
     * which is dimen_204dp, while dimen_2dp is 0x7f07015a.
     */
    public static final int dimen_1dp = 0x7f07014a;
    /**
     * This field and the other initialized ones are constant variables, so their values are copied
     * into callers at compile time. After a value here changes, every class that reads it must be
     * recompiled, or that class keeps using the old number.
     */
    public static final int dimen_2dp = 0x7f07015a;
    public static final int dimen_3dp = 0x7f070167;
    public static final int dimen_4dp = 0x7f070172;
    public static final int dimen_5dp = 0x7f07017d;
    public static final int dimen_6dp = 0x7f070186;
    public static final int dimen_7dp = 0x7f07018d;
    /**
     * Declared without an initializer and assigned exactly once in the static block at the end of
     * the class. Unlike its neighbours it is not a constant variable, so it cannot be used as a
     * switch case label or as an annotation element value, and callers read its current value at
     * run time.
     */
    public static final int dimen_8dp;
    public static final int dimen_9dp = 0x7f07019b;
    /**
     * Values do not rise with the number in the name. dimen_10dp is 0x7f070130, which is below
     * dimen_1dp's 0x7f07014a, so sorting or range-checking these ints says nothing about which
     * size is larger.
     */
    public static final int dimen_10dp = 0x7f070130;
    public static final int dimen_11dp = 0x7f070133;
    public static final int dimen_12dp = 0x7f070138;
    public static final int dimen_13dp = 0x7f07013b;
    /**
     * dimen_14sp (0x7f07013e) and dimen_14dp (0x7f07013d) are separate fields, and the same holds
     * for dimen_16sp and dimen_16dp below. Swapping the suffix still compiles but passes a
     * different identifier.
     */
    public static final int dimen_14sp = 0x7f07013e;
    public static final int dimen_14dp = 0x7f07013d;
    public static final int dimen_15dp = 0x7f070142;
    public static final int dimen_16sp = 0x7f070144;
    public static final int dimen_16dp = 0x7f070143;
    public static final int dimen_17dp = 0x7f070147;
    public static final int dimen_18dp = 0x7f070148;
    /**
     * Assigned in the static block together with dimen_8dp. The first read of either field from
     * another class forces DimenRes to be initialized, and that is when the block runs. Reads of
     * the constant fields alone do not trigger that initialization.
     */
    public static final int dimen_19dp;
    public static final int dimen_20dp = 0x7f07014c;
    public static final int dimen_21dp = 0x7f07014d;
    public static final int dimen_22dp = 0x7f07014e;
    public static final int dimen_23dp = 0x7f07014f;
    public static final int dimen_24dp = 0x7f070151;
    public static final int dimen_25dp = 0x7f070153;
    public static final int dimen_26dp = 0x7f070156;
    public static final int dimen_27dp = 0x7f070157;
    public static final int dimen_28dp = 0x7f070158;
    public static final int dimen_29dp = 0x7f070159;
    public static final int dimen_30dp = 0x7f07015c;
    /**
     * The numbered family has gaps; there is no dimen_31dp, and 61, 68, 71, 74, 77, 79 and 83 are
     * missing as well. A reference to a missing name fails to compile; it does not fall back to a
     * nearby size.
     */
    public static final int dimen_32dp = 0x7f07015d;
    public static final int dimen_33dp = 0x7f07015e;
    public static final int dimen_34dp = 0x7f07015f;
    public static final int dimen_35dp = 0x7f070162;
    public static final int dimen_36dp = 0x7f070163;
    public static final int dimen_37dp = 0x7f070164;
    public static final int dimen_38dp = 0x7f070165;
    /**
     * dimen_40dp is declared before dimen_39dp. For static finals with constant initializers,
     * declaration order affects neither their values nor each other, so moving a declaration
     * changes nothing.
     */
    public static final int dimen_40dp = 0x7f070168;
    public static final int dimen_39dp = 0x7f070166;
    public static final int dimen_41dp = 0x7f070169;
    public static final int dimen_42dp = 0x7f07016a;
    public static final int dimen_43dp = 0x7f07016b;
    public static final int dimen_44dp = 0x7f07016c;
    public static final int dimen_45dp = 0x7f07016d;
    public static final int dimen_46dp = 0x7f07016e;
    public static final int dimen_47dp = 0x7f07016f;
    public static final int dimen_48dp = 0x7f070170;
    public static final int dimen_49dp = 0x7f070171;
    public static final int dimen_50dp = 0x7f070173;
    public static final int dimen_51dp = 0x7f070174;
    public static final int dimen_52dp = 0x7f070175;
    public static final int dimen_53dp = 0x7f070176;
    public static final int dimen_54dp = 0x7f070177;
    public static final int dimen_55dp = 0x7f070178;
    public static final int dimen_56dp = 0x7f070179;
    public static final int dimen_57dp = 0x7f07017a;
    public static final int dimen_58dp = 0x7f07017b;
    public static final int dimen_59dp = 0x7f07017c;
    public static final int dimen_60dp = 0x7f07017e;
    public static final int dimen_62dp = 0x7f07017f;
    public static final int dimen_63dp = 0x7f070180;
    public static final int dimen_64dp = 0x7f070181;
    public static final int dimen_65dp = 0x7f070182;
    public static final int dimen_66dp = 0x7f070183;
    public static final int dimen_67dp = 0x7f070184;
    /**
     * The numbered run jumps from 67 to 75 here. dimen_69dp, dimen_70dp, dimen_72dp and dimen_73dp
     * are declared further down, after dimen_359dp. Look there before adding one of those sizes,
     * because declaring the same name twice will not compile.
     */
    public static final int dimen_75dp = 0x7f07018a;
    public static final int dimen_76dp = 0x7f07018b;
    public static final int dimen_78dp = 0x7f07018c;
    public static final int dimen_80dp = 0x7f07018e;
    public static final int dimen_82dp = 0x7f070190;
    public static final int dimen_84dp = 0x7f070191;
    public static final int dimen_85dp = 0x7f070192;
    public static final int dimen_88dp = 0x7f070193;
    public static final int dimen_90dp = 0x7f070195;
    public static final int dimen_92dp = 0x7f070196;
    public static final int dimen_95dp = 0x7f070197;
    public static final int dimen_96dp = 0x7f070198;
    public static final int dimen_97dp = 0x7f070199;
    public static final int dimen_99dp = 0x7f07019a;
    /**
     * From here the values drop back. 0x7f07012e is the smallest value among the dimen_ fields,
     * and dimen_100dp, dimen_101dp, dimen_10dp and dimen_110dp take 0x7f07012e, 0x7f07012f,
     * 0x7f070130 and 0x7f070131, one apart.
     */
    public static final int dimen_100dp = 0x7f07012e;
    public static final int dimen_101dp = 0x7f07012f;
    public static final int dimen_110dp = 0x7f070131;
    public static final int dimen_115dp = 0x7f070132;
    public static final int dimen_120dp = 0x7f070134;
    public static final int dimen_123dp = 0x7f070135;
    public static final int dimen_125dp = 0x7f070136;
    public static final int dimen_128dp = 0x7f070137;
    public static final int dimen_130dp = 0x7f070139;
    public static final int dimen_136dp = 0x7f07013a;
    public static final int dimen_140dp = 0x7f07013c;
    public static final int dimen_150dp = 0x7f07013f;
    public static final int dimen_152dp = 0x7f070140;
    public static final int dimen_156dp = 0x7f070141;
    public static final int dimen_172dp = 0x7f070145;
    public static final int dimen_173dp = 0x7f070146;
    public static final int dimen_204dp = 0x7f07014b;
    public static final int dimen_240dp = 0x7f070150;
    public static final int dimen_250dp = 0x7f070152;
    public static final int dimen_260dp = 0x7f070154;
    public static final int dimen_268dp = 0x7f070155;
    public static final int dimen_300dp = 0x7f07015b;
    public static final int dimen_355dp = 0x7f070160;
    public static final int dimen_359dp = 0x7f070161;
    /**
     * These five continue the numbered dimen_ family out of name order. Their values fall among
     * their numeric neighbours: 0x7f070185, 0x7f070187, 0x7f070188 and 0x7f070189 lie between
     * dimen_67dp (0x7f070184) and dimen_75dp (0x7f07018a), and dimen_81dp's 0x7f07018f lies
     * between dimen_80dp and dimen_82dp.
     */
    public static final int dimen_69dp = 0x7f070185;
    public static final int dimen_70dp = 0x7f070187;
    public static final int dimen_72dp = 0x7f070188;
    public static final int dimen_73dp = 0x7f070189;
    public static final int dimen_81dp = 0x7f07018f;
    /**
     * The text_size_N fields form one family and the text_sizeN fields further down form another.
     * text_size_5 (0x7f0703fe) and text_size5 (0x7f0703e9) differ, so the underscore selects a
     * different identifier.
     */
    public static final int text_size_5 = 0x7f0703fe;
    public static final int text_size_8 = 0x7f070401;
    public static final int text_size_9 = 0x7f070402;
    /**
     * Here too value order differs from name order. text_size_10 is 0x7f0703ec, lower than
     * text_size_5's 0x7f0703fe, and text_size_5 itself sits between text_size_40 (0x7f0703fd) and
     * text_size_50 (0x7f0703ff).
     */
    public static final int text_size_10 = 0x7f0703ec;
    public static final int text_size_11 = 0x7f0703ed;
    public static final int text_size_12 = 0x7f0703ee;
    public static final int text_size_13 = 0x7f0703ef;
    public static final int text_size_14 = 0x7f0703f0;
    public static final int text_size_15 = 0x7f0703f1;
    public static final int text_size_16 = 0x7f0703f2;
    public static final int text_size_17 = 0x7f0703f3;
    public static final int text_size_18 = 0x7f0703f4;
    public static final int text_size_19 = 0x7f0703f5;
    public static final int text_size_20 = 0x7f0703f6;
    public static final int text_size_22 = 0x7f0703f7;
    public static final int text_size_23 = 0x7f0703f8;
    public static final int text_size_24 = 0x7f0703f9;
    public static final int text_size_25 = 0x7f0703fa;
    public static final int text_size_28 = 0x7f0703fb;
    public static final int text_size_30 = 0x7f0703fc;
    public static final int text_size_40 = 0x7f0703fd;
    public static final int text_size_50 = 0x7f0703ff;
    public static final int text_size_60 = 0x7f070400;
    /**
     * margin_ fields are identifiers of their own. margin_dimen_13 (0x7f0702ae) is unrelated to
     * dimen_13dp (0x7f07013b) or text_size_13 (0x7f0703ef), so editing one of these values leaves
     * the others as they are.
     */
    public static final int margin_default = 0x7f0702ad;
    public static final int margin_large = 0x7f0702b0;
    public static final int margin_narrow = 0x7f0702b1;
    public static final int margin_right_default = 0x7f0702b2;
    public static final int margin_grid_default = 0x7f0702af;
    public static final int margin_dimen_13 = 0x7f0702ae;
    public static final int nomore_view_height = 0x7f070360;
    public static final int fastscroll_default_thickness = 0x7f0701db;
    public static final int fastscroll_margin = 0x7f0701dc;
    public static final int fastscroll_minimum_range = 0x7f0701dd;
    public static final int user_info_edit_text_height = 0x7f07042f;
    public static final int avatar_border_size = 0x7f07005a;
    /**
     * common_divider_margin_left (0x7f07009c) and common_divider_margin_left2 (0x7f07009d) are two
     * distinct fields. The trailing 2 is part of the name, not an index into anything in this
     * class.
     */
    public static final int common_follow_btn_width = 0x7f07009e;
    public static final int common_avatar_size = 0x7f07009b;
    public static final int common_divider_margin_left = 0x7f07009c;
    public static final int common_divider_margin_left2 = 0x7f07009d;
    public static final int common_padding = 0x7f07009f;
    public static final int common_popup_view_min_top_offset = 0x7f0700a0;
    /**
     * The progress_size_ fields take 0x7f0703a2 (large), 0x7f0703a3 (more), 0x7f0703a4 (normal)
     * and 0x7f0703a5 (white). A name that sounds larger does not carry a larger value.
     */
    public static final int progress_width_small = 0x7f0703a7;
    public static final int progress_width_normal = 0x7f0703a6;
    public static final int progress_size_more = 0x7f0703a3;
    public static final int progress_size_normal = 0x7f0703a4;
    public static final int progress_size_large = 0x7f0703a2;
    public static final int progress_size_white = 0x7f0703a5;
    public static final int progress_shadow_width = 0x7f0703a1;
    /**
     * text_size1 through text_size7 take the seven consecutive values 0x7f0703e5 to 0x7f0703eb.
     * That run sits directly below text_size_10 at 0x7f0703ec.
     */
    public static final int text_size1 = 0x7f0703e5;
    public static final int text_size2 = 0x7f0703e6;
    public static final int text_size3 = 0x7f0703e7;
    public static final int text_size4 = 0x7f0703e8;
    public static final int text_size5 = 0x7f0703e9;
    public static final int text_size6 = 0x7f0703ea;
    public static final int text_size7 = 0x7f0703eb;
    /**
     * button_height1, button_height2 and button_width3 are separate identifiers, and their digits
     * are part of the names. No button_height3 or button_width1 is declared here, so a reference
     * to either does not compile.
     */
    public static final int button_height1 = 0x7f07006b;
    public static final int button_height2 = 0x7f07006c;
    public static final int button_height_large = 0x7f07006d;
    public static final int button_height_middle = 0x7f07006e;
    public static final int button_height_small = 0x7f07006f;
    public static final int button_width3 = 0x7f070076;
    /**
     * Two radius families sit side by side: button_radius1 (0x7f070071) and the btn_ radii
     * (0x7f07005c to 0x7f07005e). Choosing between them picks a different identifier; neither is
     * an alias of the other.
     */
    public static final int button_radius1 = 0x7f070071;
    public static final int button_stroke_width = 0x7f070072;
    public static final int button_text_size_large = 0x7f070073;
    public static final int button_text_size_middle = 0x7f070074;
    public static final int button_text_size_small = 0x7f070075;
    public static final int btn_large_radius = 0x7f07005c;
    public static final int btn_middle_radius = 0x7f07005d;
    public static final int btn_small_radius = 0x7f07005e;
    public static final int round_btn_height = 0x7f0703c2;
    public static final int skip_button_height = 0x7f0703cf;
    public static final int record_top_bar_icon_padding = 0x7f0703c1;
    /**
     * Fields ending in _in_emotion_pkg are separate from their plain counterparts:
     * popup_item_margin_top is 0x7f070387 and popup_item_margin_top_in_emotion_pkg is 0x7f070388.
     * Changing one value here leaves the other untouched.
     */
    public static final int popup_item_margin_top = 0x7f070387;
    public static final int popup_item_margin_top_in_emotion_pkg = 0x7f070388;
    public static final int popup_list_item_default_height = 0x7f070389;
    public static final int popup_cancel_btn_height = 0x7f070384;
    public static final int popup_title_margin_top = 0x7f070396;
    public static final int popup_title_margin_bottom = 0x7f070395;
    public static final int popup_default_divider_size = 0x7f070385;
    public static final int popup_default_margin = 0x7f070386;
    public static final int popup_margin_bottom = 0x7f07038b;
    public static final int popup_list_title_margin_left_right = 0x7f07038a;
    public static final int popup_radius = 0x7f07038c;
    public static final int popup_share_default_margin = 0x7f07038f;
    public static final int popup_share_im_list_height = 0x7f070390;
    public static final int popup_share_item_image_text_margin = 0x7f070391;
    public static final int popup_share_title_margin_left = 0x7f070392;
    public static final int popup_share_title_margin_top = 0x7f070393;
    public static final int popup_share_title_padding_left = 0x7f070394;
    public static final int bubble_padding = 0x7f070066;
    public static final int bubble_corner_radius = 0x7f07005f;
    public static final int bubble_text_size = 0x7f070069;
    public static final int bubble_text_padding_left_and_right = 0x7f070067;
    public static final int bubble_text_padding_top_and_bottom = 0x7f070068;
    public static final int dialog_frame_padding = 0x7f070113;
    public static final int dialog_divider_size = 0x7f070110;
    public static final int dialog_radius = 0x7f070124;
    public static final int dialog_detail_top_margin = 0x7f0700fd;
    public static final int dialog_title_padding_bottom = 0x7f07012a;
    public static final int dialog_title_multi_line_padding_bottom = 0x7f070129;
    /**
     * dialog_dimen_ fields form a set of their own. dialog_dimen_6dp is 0x7f07010d while dimen_6dp
     * is 0x7f070186, and dialog_dimen_20dp is 0x7f070105 while dimen_20dp is 0x7f07014c, so the
     * same-looking size reaches callers through different identifiers.
     */
    public static final int dialog_dimen_6dp = 0x7f07010d;
    public static final int dialog_dimen_20dp = 0x7f070105;
    public static final int dialog_dimen_55dp = 0x7f07010b;
    public static final int dialog_dimen_2dp = 0x7f070107;
    public static final int dialog_default_margin = 0x7f0700fa;
    public static final int comment_gif_page_padding_top = 0x7f07009a;
    public static final int comment_emoji_page_padding_top = 0x7f070099;
    public static final int comment_emoji_page_padding_bottom = 0x7f070098;
    public static final int design_tab_text_size = 0x7f0700e3;
    public static final int design_tab_text_size_2line = 0x7f0700e4;
    public static final int design_tab_max_width = 0x7f0700e1;
    public static final int design_tab_scrollable_min_width = 0x7f0700e2;
    public static final int emoji_big_image_size = 0x7f0701ce;
    public static final int emoji_image_size = 0x7f0701cf;
    public static final int emoji_quick_send_height = 0x7f0701d2;
    public static final int emoji_popup_height = 0x7f0701d0;
    public static final int emoji_popup_width = 0x7f0701d1;
    public static final int emotion_item_size = 0x7f0701d4;
    public static final int emotion_item_size_in_emotion_pkg = 0x7f0701d5;
    public static final int emotion_gridview_padding = 0x7f0701d3;
    /**
     * Java names are case-sensitive, so emotion_viewPager_padding_top and
     * emotion_viewPager_padding_bottom must be written with the capital P. An all-lowercase
     * spelling does not compile.
     */
    public static final int emotion_viewPager_padding_top = 0x7f0701d9;
    public static final int emotion_viewPager_padding_bottom = 0x7f0701d8;
    public static final int emotion_tab_icon_big_size = 0x7f0701d6;
    public static final int emotion_tab_icon_small_size = 0x7f0701d7;
    public static final int detail_floaw_loading_failed_retry_button_width = 0x7f0700e6;
    public static final int dialog_content_size = 0x7f0700f5;
    public static final int widget_button_text_size = 0x7f070434;
    public static final int popup_recycle_item_width = 0x7f07038e;
    public static final int popup_recycle_item_height = 0x7f07038d;
    public static final int third_emotion_popup_padding = 0x7f07040a;
    public static final int third_emotion_popup_size = 0x7f07040b;
    public static final int third_emotion_popup_margin_edge = 0x7f070409;
    public static final int third_emotion_popup_width_in_emotion_pkg = 0x7f07040c;
    public static final int third_emotion_popup_height_in_emotion_pkg = 0x7f070407;
    public static final int third_emotion_popup_image_size = 0x7f070408;
    public static final int title_bar_height = 0x7f070411;
    public static final int title_bar_right_button_marginright = 0x7f070412;
    public static final int title_image_height = 0x7f070413;
    public static final int title_image_width = 0x7f070414;
    public static final int setting_item_height = 0x7f0703c9;
    public static final int live_pk_bottom_sheet_height = 0x7f0702a0;
    public static final int design_bottom_sheet_modal_elevation = 0x7f0700c5;
    public static final int design_bottom_sheet_peek_height_min = 0x7f0700c6;
    public static final int more_grid_dialog_item_dot_size = 0x7f0702c1;
    public static final int label_drawable_padding = 0x7f070294;
    public static final int grid_photo_opertion_btn_size = 0x7f0701f6;
    public static final int grid_photo_opertion_large_btn_size = 0x7f0701f7;
    public static final int photo_opertion_btn_size = 0x7f07037b;
    public static final int photo_opertion_large_btn_size = 0x7f07037d;
    public static final int photo_opertion_large_back_btn_size = 0x7f07037c;
    public static final int photo_operation_bar_height = 0x7f07037a;
    public static final int subtitle_shadow_offset = 0x7f0703da;
    public static final int subtitle_shadow_radius = 0x7f0703db;
    public static final int subtitle_corner_radius = 0x7f0703d6;
    public static final int subtitle_outline_width = 0x7f0703d9;
    public static final int splash_slogan_margin_bottom = 0x7f0703d4;
    public static final int splash_logo_margin_top = 0x7f0703d3;
    public static final int list_avatar_size = 0x7f07029d;
    public static final int list_avatar_size_new = 0x7f07029e;
    public static final int list_item_gender_size = 0x7f07029f;
    public static final int dialog_max_height = 0x7f070121;
    public static final int dialog_small_icon_margin_bottom = 0x7f070126;
    public static final int home_groupbar_height = 0x7f070202;
    /**
     * The global_radius_ values rise by one in the text order of the names: 12dp, 16dp, 18dp, 2dp,
     * 4dp, 6dp, 8dp and full_round_300dp take 0x7f0701ee through 0x7f0701f5. That is why
     * global_radius_2dp is larger than global_radius_18dp.
     */
    public static final int global_radius_12dp = 0x7f0701ee;
    public static final int global_radius_16dp = 0x7f0701ef;
    public static final int global_radius_18dp = 0x7f0701f0;
    public static final int global_radius_2dp = 0x7f0701f1;
    public static final int global_radius_4dp = 0x7f0701f2;
    public static final int global_radius_6dp = 0x7f0701f3;
    public static final int global_radius_8dp = 0x7f0701f4;
    public static final int global_radius_full_round_300dp = 0x7f0701f5;
    /**
     * selector_radius_16dp (0x7f0703c8) is a different field from global_radius_16dp (0x7f0701ef),
     * even though both names end in the same size.
     */
    public static final int selector_radius_16dp = 0x7f0703c8;
    public static final int kwai_button_stroke_width = 0x7f070272;
    public static final int kwai_grid_page_icon_padding = 0x7f070273;
    public static final int kwai_loading_default_size = 0x7f070278;
    public static final int kwai_grid_page_padding_start = 0x7f070275;
    public static final int kwai_grid_page_padding_end = 0x7f070274;
    public static final int kwai_grid_page_pic_padding_start = 0x7f070277;
    public static final int kwai_grid_page_pic_padding_end = 0x7f070276;
    public static final int kwai_page_margin_11 = 0x7f070279;
    public static final int photo_box = 0x7f070374;
    public static final int toast_corner_radius = 0x7f070415;
    public static final int toast_padding_top_and_bottom = 0x7f07041a;
    public static final int toast_padding_left_and_right = 0x7f070419;
    public static final int toast_text_size = 0x7f07041b;
    public static final int toast_icon_margin_bottom = 0x7f070416;
    public static final int toast_line_spacing_extra = 0x7f070418;
    public static final int toast_icon_size = 0x7f070417;
    public static final int tooltip_corner_radius = 0x7f07041d;
    public static final int tooltip_horizontal_padding = 0x7f07041e;
    public static final int tooltip_margin = 0x7f07041f;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070420;
    public static final int tooltip_precise_anchor_threshold = 0x7f070421;
    public static final int tooltip_vertical_padding = 0x7f070422;
    public static final int tooltip_y_offset_non_touch = 0x7f070423;
    public static final int tooltip_y_offset_touch = 0x7f070424;
    /**
     * Despite alpha in these names, and multiplier in the line_spacing_multiplier names further
     * down, each of these fields holds the same kind of large int as every other field here, e.g.
     * 0x7f07019c or 0x7f0700f3. None is a fraction or factor a caller could use directly.
     */
    public static final int disabled_alpha_material_dark = 0x7f07019c;
    public static final int disabled_alpha_material_light = 0x7f07019d;
    public static final int highlight_alpha_material_colored = 0x7f0701f9;
    public static final int highlight_alpha_material_dark = 0x7f0701fa;
    public static final int highlight_alpha_material_light = 0x7f0701fb;
    public static final int hint_alpha_material_dark = 0x7f0701fc;
    public static final int hint_alpha_material_light = 0x7f0701fd;
    public static final int hint_pressed_alpha_material_dark = 0x7f0701fe;
    public static final int hint_pressed_alpha_material_light = 0x7f0701ff;
    /**
     * dialog_corner_radius_inner (0x7f0700f7), dialog_corner_radius (0x7f0700f6) and
     * dialog_corner_size (0x7f0700f8) are three distinct fields with adjacent values. Picking the
     * wrong one compiles without complaint.
     */
    public static final int dialog_corner_radius_inner = 0x7f0700f7;
    public static final int dialog_button_height = 0x7f0700ed;
    public static final int dialog_item_text_size = 0x7f070118;
    public static final int dialog_title_text_size = 0x7f07012c;
    public static final int dialog_button_size = 0x7f0700f0;
    public static final int dialog_small_icon_size = 0x7f070127;
    public static final int dialog_cancel_btn_height = 0x7f0700f2;
    /**
     * More dialog_dimen_ fields continue the set declared earlier, mixing dp and sp names such as
     * dialog_dimen_12dp (0x7f0700ff) and dialog_dimen_14sp (0x7f070101). Check both batches before
     * adding one, since a duplicate name will not compile.
     */
    public static final int dialog_dimen_5dp = 0x7f07010c;
    public static final int dialog_dimen_8dp = 0x7f07010f;
    public static final int dialog_dimen_12dp = 0x7f0700ff;
    public static final int dialog_dimen_35dp = 0x7f070109;
    public static final int dialog_dimen_7dp = 0x7f07010e;
    public static final int dialog_dimen_3dp = 0x7f07010a;
    public static final int dialog_dimen_30dp = 0x7f070108;
    public static final int dialog_dimen_17sp = 0x7f070104;
    public static final int dialog_dimen_14sp = 0x7f070101;
    public static final int dialog_dimen_25dp = 0x7f070106;
    public static final int dialog_dimen_10sp = 0x7f0700fe;
    public static final int dialog_dimen_12sp = 0x7f070100;
    public static final int dialog_dimen_16sp = 0x7f070103;
    public static final int dialog_dimen_15sp = 0x7f070102;
    public static final int dialog_big_icon_height = 0x7f0700e7;
    public static final int dialog_desc_size = 0x7f0700fb;
    public static final int dialog_title_size = 0x7f07012b;
    public static final int dialog_normal_width = 0x7f070123;
    public static final int dialog_content_padding_bottom = 0x7f0700f4;
    public static final int dialog_bottom_bar_bottom_right = 0x7f0700ea;
    public static final int dialog_big_icon_margin_bottom = 0x7f0700e8;
    public static final int dialog_default_divider_size = 0x7f0700f9;
    public static final int dialog_detail_side_margin = 0x7f0700fc;
    public static final int dialog_corner_radius = 0x7f0700f6;
    public static final int dialog_bottom_bar_top_left = 0x7f0700eb;
    public static final int dialog_bottom_bar_top_right = 0x7f0700ec;
    public static final int dialog_bottom_bar_bottom_left = 0x7f0700e9;
    public static final int dialog_button_height_small = 0x7f0700ee;
    public static final int dialog_button_side_padding = 0x7f0700ef;
    public static final int dialog_button_text_size_small = 0x7f0700f1;
    public static final int dialog_content_line_spacing_multiplier = 0x7f0700f3;
    public static final int dialog_corner_size = 0x7f0700f8;
    public static final int dialog_input_padding_left_and_right = 0x7f070114;
    public static final int dialog_input_padding_top_and_bottom = 0x7f070115;
    public static final int dialog_item_button_text_size = 0x7f070116;
    public static final int dialog_item_padding_left = 0x7f070117;
    public static final int dialog_list_item_default_height = 0x7f070119;
    public static final int dialog_list_item_height = 0x7f07011a;
    public static final int dialog_list_item_line_spacing_multiplier = 0x7f07011b;
    public static final int dialog_list_item_min_height = 0x7f07011c;
    public static final int dialog_list_item_text_size = 0x7f07011d;
    public static final int dialog_list_title_height = 0x7f07011e;
    public static final int dialog_list_title_margin_left_right = 0x7f07011f;
    public static final int dialog_list_title_text_size = 0x7f070120;
    public static final int dialog_message_text_size = 0x7f070122;
    public static final int dialog_title_line_spacing_multiplier = 0x7f070128;
    public static final int dialog_width = 0x7f07012d;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f07034e;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070350;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07034a;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f07034b;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f07034c;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f07034d;
    public static final int mtrl_bottomappbar_height = 0x7f0702d2;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0702cf;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0702d0;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0702d1;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0702cd;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f07033d;
    public static final int mtrl_navigation_item_icon_padding = 0x7f07033e;
    public static final int mtrl_card_spacing = 0x7f070317;
    public static final int mtrl_card_elevation = 0x7f070316;
    public static final int mtrl_btn_hovered_z = 0x7f0702d9;
    public static final int mtrl_btn_corner_radius = 0x7f0702d3;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0702d4;
    public static final int mtrl_btn_disabled_elevation = 0x7f0702d5;
    public static final int mtrl_btn_disabled_z = 0x7f0702d6;
    public static final int mtrl_btn_elevation = 0x7f0702d7;
    public static final int mtrl_btn_focused_z = 0x7f0702d8;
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
     * mtrl_snackbar_background_corner_radius (0x7f070346) and
     * design_snackbar_background_corner_radius (0x7f0700d8) share everything after the prefix yet
     * are unrelated identifiers. The prefix decides which one a caller gets.
     */
    public static final int mtrl_snackbar_margin = 0x7f070348;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f070346;
    public static final int mtrl_chip_pressed_translation_z = 0x7f070318;
    public static final int mtrl_chip_text_size = 0x7f070319;
    public static final int mtrl_fab_elevation = 0x7f07032e;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070330;
    public static final int mtrl_fab_translation_z_pressed = 0x7f070331;
    public static final int mtrl_toolbar_default_height = 0x7f070352;
    public static final int design_bottom_navigation_height = 0x7f0700bd;
    public static final int design_bottom_navigation_shadow_height = 0x7f0700c2;
    public static final int design_bottom_navigation_text_size = 0x7f0700c3;
    public static final int design_bottom_navigation_active_text_size = 0x7f0700bb;
    public static final int design_bottom_navigation_margin = 0x7f0700c1;
    public static final int design_bottom_navigation_icon_size = 0x7f0700be;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f0700b9;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f0700ba;
    public static final int design_bottom_navigation_elevation = 0x7f0700bc;
    public static final int design_bottom_navigation_item_max_width = 0x7f0700bf;
    public static final int design_bottom_navigation_item_min_width = 0x7f0700c0;
    public static final int design_appbar_elevation = 0x7f0700b8;
    public static final int design_fab_border_width = 0x7f0700c7;
    public static final int design_fab_elevation = 0x7f0700c8;
    public static final int design_fab_image_size = 0x7f0700c9;
    public static final int design_fab_size_mini = 0x7f0700ca;
    public static final int design_fab_size_normal = 0x7f0700cb;
    public static final int design_fab_translation_z_hovered_focused = 0x7f0700cc;
    public static final int design_fab_translation_z_pressed = 0x7f0700cd;
    public static final int design_navigation_elevation = 0x7f0700ce;
    public static final int design_navigation_icon_padding = 0x7f0700cf;
    public static final int design_navigation_icon_size = 0x7f0700d0;
    public static final int design_navigation_item_horizontal_padding = 0x7f0700d1;
    public static final int design_navigation_item_icon_padding = 0x7f0700d2;
    public static final int design_navigation_max_width = 0x7f0700d3;
    public static final int design_navigation_padding_bottom = 0x7f0700d4;
    public static final int design_navigation_separator_vertical_padding = 0x7f0700d5;
    public static final int design_snackbar_action_inline_max_width = 0x7f0700d6;
    public static final int design_snackbar_background_corner_radius = 0x7f0700d8;
    public static final int design_snackbar_elevation = 0x7f0700d9;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700da;
    public static final int design_snackbar_max_width = 0x7f0700db;
    public static final int design_snackbar_min_width = 0x7f0700dc;
    public static final int design_snackbar_padding_horizontal = 0x7f0700dd;
    public static final int design_snackbar_padding_vertical = 0x7f0700de;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0700df;
    public static final int design_snackbar_text_size = 0x7f0700e0;
    public static final int design_textinput_caption_translate_y = 0x7f0700e5;
    public static final int mtrl_navigation_elevation = 0x7f07033c;
    public static final int notification_large_icon_width = 0x7f070367;
    public static final int notification_large_icon_height = 0x7f070366;
    public static final int notification_subtext_size = 0x7f07036e;
    public static final int notification_main_column_padding_top = 0x7f070368;
    public static final int notification_right_icon_size = 0x7f07036a;
    public static final int notification_action_icon_size = 0x7f070362;
    public static final int notification_action_text_size = 0x7f070363;
    public static final int notification_big_circle_margin = 0x7f070364;
    public static final int notification_content_margin_start = 0x7f070365;
    public static final int notification_media_narrow_margin = 0x7f070369;
    public static final int notification_right_side_padding_top = 0x7f07036b;
    public static final int notification_small_icon_background_padding = 0x7f07036c;
    public static final int notification_small_icon_size_as_large = 0x7f07036d;
    public static final int notification_top_pad = 0x7f07036f;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070209;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07020a;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f07020b;
    /**
     * The abc_ fields hold the lowest values in the class, from 0x7f070002 upward.
     * abc_disabled_alpha_material_dark (0x7f070029) is a different field from
     * disabled_alpha_material_dark (0x7f07019c), declared earlier.
     */
    public static final int abc_action_bar_default_height_material = 0x7f070004;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070005;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070006;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070008;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070009;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000a;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000b;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000c;
    public static final int abc_action_button_min_width_material = 0x7f070010;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070011;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070012;
    public static final int abc_action_bar_content_inset_material = 0x7f070002;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070003;
    public static final int abc_action_bar_elevation_material = 0x7f070007;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000d;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000e;
    public static final int abc_action_button_min_height_material = 0x7f07000f;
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
     * By name this field belongs with the notification_ group above, and its value 0x7f070370
     * follows notification_top_pad's 0x7f07036f. Its position after the abc_ block has no effect,
     * since callers find fields by name.
     */
    public static final int notification_top_pad_large_text = 0x7f070370;
    public static final int cardview_compat_inset_shadow = 0x7f070095;
    public static final int cardview_default_elevation = 0x7f070096;
    public static final int cardview_default_radius = 0x7f070097;
    /**
     * compat_button_inset_horizontal_material (0x7f0700a1) and
     * abc_button_inset_horizontal_material (0x7f070014) are distinct fields with matching
     * suffixes. The same holds for the other compat_ button and control corner fields and their
     * abc_ counterparts.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0700a1;
    public static final int compat_button_inset_vertical_material = 0x7f0700a2;
    public static final int compat_button_padding_horizontal_material = 0x7f0700a3;
    public static final int compat_button_padding_vertical_material = 0x7f0700a4;
    public static final int compat_control_corner_material = 0x7f0700a5;
    public static final int compat_notification_large_icon_max_height = 0x7f0700a6;
    public static final int compat_notification_large_icon_max_width = 0x7f0700a7;
    /**
     * default_divider_size (0x7f0700b4), dialog_default_divider_size (0x7f0700f9) and
     * popup_default_divider_size (0x7f070385) are three separate fields. In the same way,
     * default_margin (0x7f0700b5) differs from margin_default (0x7f0702ad) even though the words
     * match.
     */
    public static final int default_divider_size = 0x7f0700b4;
    public static final int default_margin = 0x7f0700b5;
    public static final int divider_width = 0x7f07019e;
    public static final int image_common_corner_radius = 0x7f070208;
    /**
     * tab_item_height and tab_item_min_width are separate from design_tab_max_width and
     * design_tab_scrollable_min_width above. The design_ prefix makes each of those a different
     * identifier.
     */
    public static final int tab_item_height = 0x7f0703de;
    public static final int tab_item_min_width = 0x7f0703df;

    static {
        // Runs once, when DimenRes is initialized, and assigns the two blank finals. Each must be
        // assigned exactly once: deleting a line here leaves its field unassigned and the class
        // fails to compile, and giving the field an initializer at its declaration as well also
        // fails.
        dimen_8dp = 0x7f070194;
        // The order of the two assignments does not matter, because neither reads the other field.
        dimen_19dp = 0x7f070149;
    }
}
