package com.kwai.middleware.sharekit;

public final class R {

  public static final class raw {

    public static final int in_ca = 2131820544;

    public static final int out_ca = 2131820545;

    public static final int root_ca = 2131820547;
  }

  public static final class layout {

    public static final int act_dialog_azeroth_sdk_upgrade = 2131492892;

    public static final int item_azeroth_sdk_upgarde = 2131493085;

    public static final int notification_action = 2131493131;

    public static final int notification_action_tombstone = 2131493132;

    public static final int notification_template_custom_big = 2131493139;

    public static final int notification_template_icon_group = 2131493140;

    public static final int notification_template_part_chronometer = 2131493144;

    public static final int notification_template_part_time = 2131493145;
  }

  public static final class attr {

    public static final int font = 2130968947;

    public static final int fontProviderAuthority = 2130968949;

    public static final int fontProviderCerts = 2130968950;

    public static final int fontProviderFetchStrategy = 2130968951;

    public static final int fontProviderFetchTimeout = 2130968952;

    public static final int fontProviderPackage = 2130968953;

    public static final int fontProviderQuery = 2130968954;

    public static final int fontStyle = 2130968955;

    public static final int fontWeight = 2130968957;

    public static final int max_height_list_view = 2130969167;
  }

  public static final class integer {

    public static final int status_bar_notification_info_maxnum = 2131361814;
  }

  public static final class styleable {

    public static final int[] AzerothMaxHeightListView = { 2130969167 };

    public static final int AzerothMaxHeightListView_max_height_list_view = 0;

    public static final int[] FontFamily = { 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954 };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968947, 2130968955, 2130968956, 2130968957, 2130969486 };

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;
  }

  public static final class color {

    public static final int azeroth_upgrade_blue = 2131099674;

    public static final int azeroth_upgrade_green = 2131099675;

    public static final int azeroth_upgrade_orange = 2131099676;

    public static final int azeroth_upgrade_red = 2131099677;

    public static final int notification_action_color_filter = 2131099866;

    public static final int notification_icon_bg_color = 2131099867;

    public static final int ripple_material_light = 2131099932;

    public static final int secondary_text_default_material_light = 2131099934;
  }

  public static final class style {

    public static final int TextAppearance_Compat_Notification = 2131951987;

    public static final int TextAppearance_Compat_Notification_Info = 2131951988;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131951990;

    public static final int TextAppearance_Compat_Notification_Time = 2131951993;

    public static final int TextAppearance_Compat_Notification_Title = 2131951995;

    public static final int Widget_Compat_NotificationActionContainer = 2131952221;

    public static final int Widget_Compat_NotificationActionText = 2131952222;
  }

  public static final class string {

    public static final int app_name = 2131886117;

    public static final int azeroth_upgrade_forced = 2131886122;

    public static final int azeroth_upgrade_info = 2131886123;

    public static final int azeroth_upgrade_recommended = 2131886124;

    public static final int status_bar_notification_info_overflow = 2131886714;
  }

  public static final class drawable {

    public static final int notification_action_background = 2131231092;

    public static final int notification_bg = 2131231093;

    public static final int notification_bg_low = 2131231094;

    public static final int notification_bg_low_normal = 2131231095;

    public static final int notification_bg_low_pressed = 2131231096;

    public static final int notification_bg_normal = 2131231097;

    public static final int notification_bg_normal_pressed = 2131231098;

    public static final int notification_icon_background = 2131231099;

    public static final int notification_template_icon_bg = 2131231102;

    public static final int notification_template_icon_low_bg = 2131231103;

    public static final int notification_tile_bg = 2131231104;

    public static final int notify_panel_notification_icon_bg = 2131231105;

    public static final int shape_dialog_azeroth_sdk_upgrade = 2131231217;
  }

  public static final class dimen {

    public static final int compat_button_inset_horizontal_material = 2131165272;

    public static final int compat_button_inset_vertical_material = 2131165273;

    public static final int compat_button_padding_horizontal_material = 2131165274;

    public static final int compat_button_padding_vertical_material = 2131165275;

    public static final int compat_control_corner_material = 2131165276;

    public static final int notification_action_icon_size = 2131165510;

    public static final int notification_action_text_size = 2131165511;

    public static final int notification_big_circle_margin = 2131165512;

    public static final int notification_content_margin_start = 2131165513;

    public static final int notification_large_icon_height = 2131165514;

    public static final int notification_large_icon_width = 2131165515;

    public static final int notification_main_column_padding_top = 2131165516;

    public static final int notification_media_narrow_margin = 2131165517;

    public static final int notification_right_icon_size = 2131165518;

    public static final int notification_right_side_padding_top = 2131165519;

    public static final int notification_small_icon_background_padding = 2131165520;

    public static final int notification_small_icon_size_as_large = 2131165521;

    public static final int notification_subtext_size = 2131165522;

    public static final int notification_top_pad = 2131165523;

    public static final int notification_top_pad_large_text = 2131165524;
  }

  public static final class id {

    public static final int action_container = 2131296324;

    public static final int action_divider = 2131296326;

    public static final int action_image = 2131296327;

    public static final int action_text = 2131296334;

    public static final int actions = 2131296335;

    public static final int async = 2131296353;

    public static final int azeroth_lv_upgrade_info = 2131296373;

    public static final int azeroth_tv_known = 2131296374;

    public static final int blocking = 2131296383;

    public static final int chronometer = 2131296434;

    public static final int forever = 2131296669;

    public static final int icon = 2131296733;

    public static final int icon_group = 2131296734;

    public static final int info = 2131296761;

    public static final int italic = 2131296782;

    public static final int item_azeroth_tv_upgrade_alert = 2131296783;

    public static final int item_azeroth_tv_upgrade_info = 2131296784;

    public static final int line1 = 2131296832;

    public static final int line3 = 2131296833;

    public static final int normal = 2131296929;

    public static final int notification_background = 2131296933;

    public static final int notification_main_column = 2131296934;

    public static final int notification_main_column_container = 2131296935;

    public static final int right_icon = 2131297067;

    public static final int right_side = 2131297068;

    public static final int text = 2131297207;

    public static final int text2 = 2131297208;

    public static final int time = 2131297231;

    public static final int title = 2131297233;
  }

  public static final class bool {

    public static final int abc_action_bar_embed_tabs = 2131034112;
  }
}
