package com.kwai.middleware.flutter.azeroth;

import app.resources.ids.shared.Companion;
import app.resources.ids.shared.VideoDetailViewModel;
import app.resources.ids.shared.BreatheItem;
import app.resources.ids.shared.DownloadExtras;
import app.resources.ids.shared.DownloadNotifierArg;
import app.resources.ids.shared.CameraUnitSession;
import app.resources.ids.shared.DefaultPerfConfig;
import app.resources.ids.shared.BirthdaySelectCallback;

/**
 * Class containing resource identifiers
 */
public final class R {

  public static final class style {
    public static final int TextAppearance_Compat_Notification = DefaultPerfConfig.TextAppearance_Compat_Notification;
    public static final int TextAppearance_Compat_Notification_Info = DefaultPerfConfig.TextAppearance_Compat_Notification_Info;
    public static final int TextAppearance_Compat_Notification_Line2 = DefaultPerfConfig.TextAppearance_Compat_Notification_Line2;
    public static final int TextAppearance_Compat_Notification_Time = DefaultPerfConfig.TextAppearance_Compat_Notification_Time;
    public static final int TextAppearance_Compat_Notification_Title = DefaultPerfConfig.TextAppearance_Compat_Notification_Title;
    public static final int Widget_Compat_NotificationActionContainer = DefaultPerfConfig.Widget_Compat_NotificationActionContainer;
    public static final int Widget_Compat_NotificationActionText = DefaultPerfConfig.Widget_Compat_NotificationActionText;
    public static final int Widget_Support_CoordinatorLayout = DefaultPerfConfig.Widget_Support_CoordinatorLayout;
  }

  public static final class string {
    public static final int app_name = com.zensarel.hlg.R.string.app_name;
    public static final int azeroth_upgrade_forced = com.zensarel.hlg.R.string.azeroth_upgrade_forced;
    public static final int azeroth_upgrade_info = com.zensarel.hlg.R.string.azeroth_upgrade_info;
    public static final int azeroth_upgrade_recommended = com.zensarel.hlg.R.string.azeroth_upgrade_recommended;
    public static final int status_bar_notification_info_overflow = com.zensarel.hlg.R.string.status_bar_notification_info_overflow;
  }

  public static final class raw {
    public static final int in_ca = CameraUnitSession.in_ca;
    public static final int out_ca = CameraUnitSession.out_ca;
    public static final int root_ca = CameraUnitSession.root_ca;
  }

  public static final class layout {
    public static final int act_dialog_azeroth_sdk_upgrade = com.zensarel.hlg.R.layout.act_dialog_azeroth_sdk_upgrade;
    public static final int custom_dialog = com.zensarel.hlg.R.layout.custom_dialog;
    public static final int item_azeroth_sdk_upgarde = com.zensarel.hlg.R.layout.item_azeroth_sdk_upgarde;
    public static final int notification_action = com.zensarel.hlg.R.layout.notification_action;
    public static final int notification_action_tombstone = com.zensarel.hlg.R.layout.notification_action_tombstone;
    public static final int notification_template_custom_big = com.zensarel.hlg.R.layout.notification_template_custom_big;
    public static final int notification_template_icon_group = com.zensarel.hlg.R.layout.notification_template_icon_group;
    public static final int notification_template_part_chronometer = com.zensarel.hlg.R.layout.notification_template_part_chronometer;
    public static final int notification_template_part_time = com.zensarel.hlg.R.layout.notification_template_part_time;
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = com.zensarel.hlg.R.integer.status_bar_notification_info_maxnum;
  }

  public static final class id {
    public static final int accessibility_action_clickable_span = DownloadNotifierArg.accessibility_action_clickable_span;
    public static final int accessibility_custom_action_0 = DownloadNotifierArg.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = DownloadNotifierArg.accessibility_custom_action_1;
    public static final int accessibility_custom_action_10 = DownloadNotifierArg.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = DownloadNotifierArg.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = DownloadNotifierArg.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = DownloadNotifierArg.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = DownloadNotifierArg.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = DownloadNotifierArg.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = DownloadNotifierArg.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = DownloadNotifierArg.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = DownloadNotifierArg.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = DownloadNotifierArg.accessibility_custom_action_19;
    public static final int accessibility_custom_action_2 = DownloadNotifierArg.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = DownloadNotifierArg.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = DownloadNotifierArg.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = DownloadNotifierArg.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = DownloadNotifierArg.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = DownloadNotifierArg.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = DownloadNotifierArg.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = DownloadNotifierArg.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = DownloadNotifierArg.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = DownloadNotifierArg.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = DownloadNotifierArg.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = DownloadNotifierArg.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30 = DownloadNotifierArg.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = DownloadNotifierArg.accessibility_custom_action_31;
    public static final int accessibility_custom_action_4 = DownloadNotifierArg.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = DownloadNotifierArg.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = DownloadNotifierArg.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = DownloadNotifierArg.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = DownloadNotifierArg.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = DownloadNotifierArg.accessibility_custom_action_9;
    public static final int action_container = DownloadNotifierArg.action_container;
    public static final int action_divider = DownloadNotifierArg.action_divider;
    public static final int action_image = DownloadNotifierArg.action_image;
    public static final int action_text = DownloadNotifierArg.action_text;
    public static final int actions = DownloadNotifierArg.actions;
    public static final int async = DownloadNotifierArg.async;
    public static final int azeroth_lv_upgrade_info = DownloadNotifierArg.azeroth_lv_upgrade_info;
    public static final int azeroth_tv_known = DownloadNotifierArg.azeroth_tv_known;
    public static final int blocking = DownloadNotifierArg.blocking;
    public static final int bottom = DownloadNotifierArg.bottom;
    public static final int chronometer = DownloadNotifierArg.chronometer;
    public static final int dialog_button = DownloadNotifierArg.dialog_button;
    public static final int end = DownloadNotifierArg.end;
    public static final int forever = DownloadNotifierArg.forever;
    public static final int icon = DownloadNotifierArg.icon;
    public static final int icon_group = DownloadNotifierArg.icon_group;
    public static final int info = DownloadNotifierArg.info;
    public static final int italic = DownloadNotifierArg.italic;
    public static final int item_azeroth_tv_upgrade_alert = DownloadNotifierArg.item_azeroth_tv_upgrade_alert;
    public static final int item_azeroth_tv_upgrade_info = DownloadNotifierArg.item_azeroth_tv_upgrade_info;
    public static final int left = DownloadNotifierArg.left;
    public static final int line1 = DownloadNotifierArg.line1;
    public static final int line3 = DownloadNotifierArg.line3;
    public static final int none = DownloadNotifierArg.none;
    public static final int normal = DownloadNotifierArg.normal;
    public static final int notification_background = DownloadNotifierArg.notification_background;
    public static final int notification_main_column = DownloadNotifierArg.notification_main_column;
    public static final int notification_main_column_container = DownloadNotifierArg.notification_main_column_container;
    public static final int right = DownloadNotifierArg.right;
    public static final int right_icon = DownloadNotifierArg.right_icon;
    public static final int right_side = DownloadNotifierArg.right_side;
    public static final int start = DownloadNotifierArg.start;
    public static final int tag_accessibility_actions = DownloadNotifierArg.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = DownloadNotifierArg.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = DownloadNotifierArg.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = DownloadNotifierArg.tag_accessibility_pane_title;
    public static final int tag_screen_reader_focusable = DownloadNotifierArg.tag_screen_reader_focusable;
    public static final int tag_transition_group = DownloadNotifierArg.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = DownloadNotifierArg.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = DownloadNotifierArg.tag_unhandled_key_listeners;
    public static final int text = DownloadNotifierArg.text;
    public static final int text2 = DownloadNotifierArg.text2;
    public static final int time = DownloadNotifierArg.time;
    public static final int title = DownloadNotifierArg.title;
    public static final int top = DownloadNotifierArg.top;
  }

  public static final class drawable {
    public static final int notification_action_background = DownloadExtras.notification_action_background;
    public static final int notification_bg = DownloadExtras.notification_bg;
    public static final int notification_bg_low = DownloadExtras.notification_bg_low;
    public static final int notification_bg_low_normal = DownloadExtras.notification_bg_low_normal;
    public static final int notification_bg_low_pressed = DownloadExtras.notification_bg_low_pressed;
    public static final int notification_bg_normal = DownloadExtras.notification_bg_normal;
    public static final int notification_bg_normal_pressed = DownloadExtras.notification_bg_normal_pressed;
    public static final int notification_icon_background = DownloadExtras.notification_icon_background;
    public static final int notification_template_icon_bg = DownloadExtras.notification_template_icon_bg;
    public static final int notification_template_icon_low_bg = DownloadExtras.notification_template_icon_low_bg;
    public static final int notification_tile_bg = DownloadExtras.notification_tile_bg;
    public static final int notify_panel_notification_icon_bg = DownloadExtras.notify_panel_notification_icon_bg;
    public static final int shape_dialog_azeroth_sdk_upgrade = DownloadExtras.shape_dialog_azeroth_sdk_upgrade;
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = BreatheItem.compat_button_inset_horizontal_material;
    public static final int compat_button_inset_vertical_material = BreatheItem.compat_button_inset_vertical_material;
    public static final int compat_button_padding_horizontal_material = BreatheItem.compat_button_padding_horizontal_material;
    public static final int compat_button_padding_vertical_material = BreatheItem.compat_button_padding_vertical_material;
    public static final int compat_control_corner_material = BreatheItem.compat_control_corner_material;
    public static final int compat_notification_large_icon_max_height = BreatheItem.compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width = BreatheItem.compat_notification_large_icon_max_width;
    public static final int notification_action_icon_size = BreatheItem.notification_action_icon_size;
    public static final int notification_action_text_size = BreatheItem.notification_action_text_size;
    public static final int notification_big_circle_margin = BreatheItem.notification_big_circle_margin;
    public static final int notification_content_margin_start = BreatheItem.notification_content_margin_start;
    public static final int notification_large_icon_height = BreatheItem.notification_large_icon_height;
    public static final int notification_large_icon_width = BreatheItem.notification_large_icon_width;
    public static final int notification_main_column_padding_top = BreatheItem.notification_main_column_padding_top;
    public static final int notification_media_narrow_margin = BreatheItem.notification_media_narrow_margin;
    public static final int notification_right_icon_size = BreatheItem.notification_right_icon_size;
    public static final int notification_right_side_padding_top = BreatheItem.notification_right_side_padding_top;
    public static final int notification_small_icon_background_padding = BreatheItem.notification_small_icon_background_padding;
    public static final int notification_small_icon_size_as_large = BreatheItem.notification_small_icon_size_as_large;
    public static final int notification_subtext_size = BreatheItem.notification_subtext_size;
    public static final int notification_top_pad = BreatheItem.notification_top_pad;
    public static final int notification_top_pad_large_text = BreatheItem.notification_top_pad_large_text;
  }

  public static final class color {
    public static final int azeroth_upgrade_blue = VideoDetailViewModel.azeroth_upgrade_blue;
    public static final int azeroth_upgrade_green = VideoDetailViewModel.azeroth_upgrade_green;
    public static final int azeroth_upgrade_orange = VideoDetailViewModel.azeroth_upgrade_orange;
    public static final int azeroth_upgrade_red = VideoDetailViewModel.azeroth_upgrade_red;
    public static final int notification_action_color_filter = VideoDetailViewModel.notification_action_color_filter;
    public static final int notification_icon_bg_color = VideoDetailViewModel.notification_icon_bg_color;
    public static final int ripple_material_light = VideoDetailViewModel.ripple_material_light;
    public static final int secondary_text_default_material_light = VideoDetailViewModel.secondary_text_default_material_light;
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = com.zensarel.hlg.R.bool.abc_action_bar_embed_tabs;
  }

  public static final class attr {
    public static final int alpha = Companion.alpha;
    public static final int coordinatorLayoutStyle = Companion.coordinatorLayoutStyle;
    public static final int font = Companion.font;
    public static final int fontProviderAuthority = Companion.fontProviderAuthority;
    public static final int fontProviderCerts = Companion.fontProviderCerts;
    public static final int fontProviderFetchStrategy = Companion.fontProviderFetchStrategy;
    public static final int fontProviderFetchTimeout = Companion.fontProviderFetchTimeout;
    public static final int fontProviderPackage = Companion.fontProviderPackage;
    public static final int fontProviderQuery = Companion.fontProviderQuery;
    public static final int fontStyle = Companion.fontStyle;
    public static final int fontVariationSettings = Companion.fontVariationSettings;
    public static final int fontWeight = Companion.fontWeight;
    public static final int keylines = Companion.keylines;
    public static final int layout_anchor = Companion.layout_anchor;
    public static final int layout_anchorGravity = Companion.layout_anchorGravity;
    public static final int layout_behavior = Companion.layout_behavior;
    public static final int layout_dodgeInsetEdges = Companion.layout_dodgeInsetEdges;
    public static final int layout_insetEdge = Companion.layout_insetEdge;
    public static final int layout_keyline = Companion.layout_keyline;
    public static final int max_height_list_view = Companion.max_height_list_view;
    public static final int statusBarBackground = Companion.statusBarBackground;
    public static final int ttcIndex = Companion.ttcIndex;
  }

  public static final class styleable {
    public static final int[] AzerothMaxHeightListView = BirthdaySelectCallback.AzerothMaxHeightListView;
    public static final int AzerothMaxHeightListView_max_height_list_view = BirthdaySelectCallback.AzerothMaxHeightListView_max_height_list_view;
    public static final int[] ColorStateListItem = BirthdaySelectCallback.ColorStateListItem;
    public static final int ColorStateListItem_alpha = BirthdaySelectCallback.ColorStateListItem_alpha;
    public static final int ColorStateListItem_android_alpha = BirthdaySelectCallback.ColorStateListItem_android_alpha;
    public static final int ColorStateListItem_android_color = BirthdaySelectCallback.ColorStateListItem_android_color;
    public static final int[] CoordinatorLayout = BirthdaySelectCallback.CoordinatorLayout;
    public static final int CoordinatorLayout_keylines = BirthdaySelectCallback.CoordinatorLayout_keylines;
    public static final int CoordinatorLayout_statusBarBackground = BirthdaySelectCallback.CoordinatorLayout_statusBarBackground;
    public static final int[] CoordinatorLayout_Layout = BirthdaySelectCallback.CoordinatorLayout_Layout;
    public static final int CoordinatorLayout_Layout_android_layout_gravity = BirthdaySelectCallback.CoordinatorLayout_Layout_android_layout_gravity;
    public static final int CoordinatorLayout_Layout_layout_anchor = BirthdaySelectCallback.CoordinatorLayout_Layout_layout_anchor;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = BirthdaySelectCallback.CoordinatorLayout_Layout_layout_anchorGravity;
    public static final int CoordinatorLayout_Layout_layout_behavior = BirthdaySelectCallback.CoordinatorLayout_Layout_layout_behavior;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = BirthdaySelectCallback.CoordinatorLayout_Layout_layout_dodgeInsetEdges;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = BirthdaySelectCallback.CoordinatorLayout_Layout_layout_insetEdge;
    public static final int CoordinatorLayout_Layout_layout_keyline = BirthdaySelectCallback.CoordinatorLayout_Layout_layout_keyline;
    public static final int[] FontFamily = BirthdaySelectCallback.FontFamily;
    public static final int FontFamily_fontProviderAuthority = BirthdaySelectCallback.FontFamily_fontProviderAuthority;
    public static final int FontFamily_fontProviderCerts = BirthdaySelectCallback.FontFamily_fontProviderCerts;
    public static final int FontFamily_fontProviderFetchStrategy = BirthdaySelectCallback.FontFamily_fontProviderFetchStrategy;
    public static final int FontFamily_fontProviderFetchTimeout = BirthdaySelectCallback.FontFamily_fontProviderFetchTimeout;
    public static final int FontFamily_fontProviderPackage = BirthdaySelectCallback.FontFamily_fontProviderPackage;
    public static final int FontFamily_fontProviderQuery = BirthdaySelectCallback.FontFamily_fontProviderQuery;
    public static final int[] FontFamilyFont = BirthdaySelectCallback.FontFamilyFont;
    public static final int FontFamilyFont_android_font = BirthdaySelectCallback.FontFamilyFont_android_font;
    public static final int FontFamilyFont_android_fontStyle = BirthdaySelectCallback.FontFamilyFont_android_fontStyle;
    public static final int FontFamilyFont_android_fontVariationSettings = BirthdaySelectCallback.FontFamilyFont_android_fontVariationSettings;
    public static final int FontFamilyFont_android_fontWeight = BirthdaySelectCallback.FontFamilyFont_android_fontWeight;
    public static final int FontFamilyFont_android_ttcIndex = BirthdaySelectCallback.FontFamilyFont_android_ttcIndex;
    public static final int FontFamilyFont_font = BirthdaySelectCallback.FontFamilyFont_font;
    public static final int FontFamilyFont_fontStyle = BirthdaySelectCallback.FontFamilyFont_fontStyle;
    public static final int FontFamilyFont_fontVariationSettings = BirthdaySelectCallback.FontFamilyFont_fontVariationSettings;
    public static final int FontFamilyFont_fontWeight = BirthdaySelectCallback.FontFamilyFont_fontWeight;
    public static final int FontFamilyFont_ttcIndex = BirthdaySelectCallback.FontFamilyFont_ttcIndex;
    public static final int[] GradientColor = BirthdaySelectCallback.GradientColor;
    public static final int GradientColor_android_centerColor = BirthdaySelectCallback.GradientColor_android_centerColor;
    public static final int GradientColor_android_centerX = BirthdaySelectCallback.GradientColor_android_centerX;
    public static final int GradientColor_android_centerY = BirthdaySelectCallback.GradientColor_android_centerY;
    public static final int GradientColor_android_endColor = BirthdaySelectCallback.GradientColor_android_endColor;
    public static final int GradientColor_android_endX = BirthdaySelectCallback.GradientColor_android_endX;
    public static final int GradientColor_android_endY = BirthdaySelectCallback.GradientColor_android_endY;
    public static final int GradientColor_android_gradientRadius = BirthdaySelectCallback.GradientColor_android_gradientRadius;
    public static final int GradientColor_android_startColor = BirthdaySelectCallback.GradientColor_android_startColor;
    public static final int GradientColor_android_startX = BirthdaySelectCallback.GradientColor_android_startX;
    public static final int GradientColor_android_startY = BirthdaySelectCallback.GradientColor_android_startY;
    public static final int GradientColor_android_tileMode = BirthdaySelectCallback.GradientColor_android_tileMode;
    public static final int GradientColor_android_type = BirthdaySelectCallback.GradientColor_android_type;
    public static final int[] GradientColorItem = BirthdaySelectCallback.GradientColorItem;
    public static final int GradientColorItem_android_color = BirthdaySelectCallback.GradientColorItem_android_color;
    public static final int GradientColorItem_android_offset = BirthdaySelectCallback.GradientColorItem_android_offset;
  }
}
