package com.kuaishou.flutter.method_channel_manager;

import app.resources.ids.core.Attrs;
import app.widget.res.ColorRes;
import app.res.strings3.DimenIds;
import app.res.strings.DrawableIds;
import app.resources.ids.ViewIds;
import app.resources.ids.core.Integers;
import app.res.strings3.StringIds;
import app.editor.res.StyleResources;
import app.resources.ids.core.Styleables;

public final class R {

  public static final class attr {

    public static final int alpha = Attrs.alpha;

    public static final int font = Attrs.font;

    public static final int fontProviderAuthority = Attrs.fontProviderAuthority;

    public static final int fontProviderCerts = Attrs.fontProviderCerts;

    public static final int fontProviderFetchStrategy = Attrs.fontProviderFetchStrategy;

    public static final int fontProviderFetchTimeout = Attrs.fontProviderFetchTimeout;

    public static final int fontProviderPackage = Attrs.fontProviderPackage;

    public static final int fontProviderQuery = Attrs.fontProviderQuery;

    public static final int fontStyle = Attrs.fontStyle;

    public static final int fontVariationSettings = Attrs.fontVariationSettings;

    public static final int fontWeight = Attrs.fontWeight;

    public static final int ttcIndex = Attrs.ttcIndex;

  }

  public static final class color {

    public static final int notification_action_color_filter = ColorRes.notification_action_color_filter;

    public static final int notification_icon_bg_color = ColorRes.notification_icon_bg_color;

    public static final int ripple_material_light = ColorRes.ripple_material_light;

    public static final int secondary_text_default_material_light = ColorRes.secondary_text_default_material_light;

  }

  public static final class dimen {

    public static final int compat_button_inset_horizontal_material = DimenIds.compat_button_inset_horizontal_material;

    public static final int compat_button_inset_vertical_material = DimenIds.compat_button_inset_vertical_material;

    public static final int compat_button_padding_horizontal_material = DimenIds.compat_button_padding_horizontal_material;

    public static final int compat_button_padding_vertical_material = DimenIds.compat_button_padding_vertical_material;

    public static final int compat_control_corner_material = DimenIds.compat_control_corner_material;

    public static final int compat_notification_large_icon_max_height = DimenIds.compat_notification_large_icon_max_height;

    public static final int compat_notification_large_icon_max_width = DimenIds.compat_notification_large_icon_max_width;

    public static final int notification_action_icon_size = DimenIds.notification_action_icon_size;

    public static final int notification_action_text_size = DimenIds.notification_action_text_size;

    public static final int notification_big_circle_margin = DimenIds.notification_big_circle_margin;

    public static final int notification_content_margin_start = DimenIds.notification_content_margin_start;

    public static final int notification_large_icon_height = DimenIds.notification_large_icon_height;

    public static final int notification_large_icon_width = DimenIds.notification_large_icon_width;

    public static final int notification_main_column_padding_top = DimenIds.notification_main_column_padding_top;

    public static final int notification_media_narrow_margin = DimenIds.notification_media_narrow_margin;

    public static final int notification_right_icon_size = DimenIds.notification_right_icon_size;

    public static final int notification_right_side_padding_top = DimenIds.notification_right_side_padding_top;

    public static final int notification_small_icon_background_padding = DimenIds.notification_small_icon_background_padding;

    public static final int notification_small_icon_size_as_large = DimenIds.notification_small_icon_size_as_large;

    public static final int notification_subtext_size = DimenIds.notification_subtext_size;

    public static final int notification_top_pad = DimenIds.notification_top_pad;

    public static final int notification_top_pad_large_text = DimenIds.notification_top_pad_large_text;

  }

  public static final class drawable {

    public static final int notification_action_background = DrawableIds.notification_action_background;

    public static final int notification_bg = DrawableIds.notification_bg;

    public static final int notification_bg_low = DrawableIds.notification_bg_low;

    public static final int notification_bg_low_normal = DrawableIds.notification_bg_low_normal;

    public static final int notification_bg_low_pressed = DrawableIds.notification_bg_low_pressed;

    public static final int notification_bg_normal = DrawableIds.notification_bg_normal;

    public static final int notification_bg_normal_pressed = DrawableIds.notification_bg_normal_pressed;

    public static final int notification_icon_background = DrawableIds.notification_icon_background;

    public static final int notification_template_icon_bg = DrawableIds.notification_template_icon_bg;

    public static final int notification_template_icon_low_bg = DrawableIds.notification_template_icon_low_bg;

    public static final int notification_tile_bg = DrawableIds.notification_tile_bg;

    public static final int notify_panel_notification_icon_bg = DrawableIds.notify_panel_notification_icon_bg;

  }

  public static final class id {

    public static final int accessibility_action_clickable_span = ViewIds.accessibility_action_clickable_span;

    public static final int accessibility_custom_action_0 = ViewIds.accessibility_custom_action_0;

    public static final int accessibility_custom_action_1 = ViewIds.accessibility_custom_action_1;

    public static final int accessibility_custom_action_10 = ViewIds.accessibility_custom_action_10;

    public static final int accessibility_custom_action_11 = ViewIds.accessibility_custom_action_11;

    public static final int accessibility_custom_action_12 = ViewIds.accessibility_custom_action_12;

    public static final int accessibility_custom_action_13 = ViewIds.accessibility_custom_action_13;

    public static final int accessibility_custom_action_14 = ViewIds.accessibility_custom_action_14;

    public static final int accessibility_custom_action_15 = ViewIds.accessibility_custom_action_15;

    public static final int accessibility_custom_action_16 = ViewIds.accessibility_custom_action_16;

    public static final int accessibility_custom_action_17 = ViewIds.accessibility_custom_action_17;

    public static final int accessibility_custom_action_18 = ViewIds.accessibility_custom_action_18;

    public static final int accessibility_custom_action_19 = ViewIds.accessibility_custom_action_19;

    public static final int accessibility_custom_action_2 = ViewIds.accessibility_custom_action_2;

    public static final int accessibility_custom_action_20 = ViewIds.accessibility_custom_action_20;

    public static final int accessibility_custom_action_21 = ViewIds.accessibility_custom_action_21;

    public static final int accessibility_custom_action_22 = ViewIds.accessibility_custom_action_22;

    public static final int accessibility_custom_action_23 = ViewIds.accessibility_custom_action_23;

    public static final int accessibility_custom_action_24 = ViewIds.accessibility_custom_action_24;

    public static final int accessibility_custom_action_25 = ViewIds.accessibility_custom_action_25;

    public static final int accessibility_custom_action_26 = ViewIds.accessibility_custom_action_26;

    public static final int accessibility_custom_action_27 = ViewIds.accessibility_custom_action_27;

    public static final int accessibility_custom_action_28 = ViewIds.accessibility_custom_action_28;

    public static final int accessibility_custom_action_29 = ViewIds.accessibility_custom_action_29;

    public static final int accessibility_custom_action_3 = ViewIds.accessibility_custom_action_3;

    public static final int accessibility_custom_action_30 = ViewIds.accessibility_custom_action_30;

    public static final int accessibility_custom_action_31 = ViewIds.accessibility_custom_action_31;

    public static final int accessibility_custom_action_4 = ViewIds.accessibility_custom_action_4;

    public static final int accessibility_custom_action_5 = ViewIds.accessibility_custom_action_5;

    public static final int accessibility_custom_action_6 = ViewIds.accessibility_custom_action_6;

    public static final int accessibility_custom_action_7 = ViewIds.accessibility_custom_action_7;

    public static final int accessibility_custom_action_8 = ViewIds.accessibility_custom_action_8;

    public static final int accessibility_custom_action_9 = ViewIds.accessibility_custom_action_9;

    public static final int action_container = ViewIds.action_container;

    public static final int action_divider = ViewIds.action_divider;

    public static final int action_image = ViewIds.action_image;

    public static final int action_text = ViewIds.action_text;

    public static final int actions = ViewIds.actions;

    public static final int async = ViewIds.async;

    public static final int blocking = ViewIds.blocking;

    public static final int chronometer = ViewIds.chronometer;

    public static final int dialog_button = ViewIds.dialog_button;

    public static final int forever = ViewIds.forever;

    public static final int icon = ViewIds.icon;

    public static final int icon_group = ViewIds.icon_group;

    public static final int info = ViewIds.info;

    public static final int italic = ViewIds.italic;

    public static final int line1 = ViewIds.line1;

    public static final int line3 = ViewIds.line3;

    public static final int normal = ViewIds.normal;

    public static final int notification_background = ViewIds.notification_background;

    public static final int notification_main_column = ViewIds.notification_main_column;

    public static final int notification_main_column_container = ViewIds.notification_main_column_container;

    public static final int right_icon = ViewIds.right_icon;

    public static final int right_side = ViewIds.right_side;

    public static final int tag_accessibility_actions = ViewIds.tag_accessibility_actions;

    public static final int tag_accessibility_clickable_spans = ViewIds.tag_accessibility_clickable_spans;

    public static final int tag_accessibility_heading = ViewIds.tag_accessibility_heading;

    public static final int tag_accessibility_pane_title = ViewIds.tag_accessibility_pane_title;

    public static final int tag_screen_reader_focusable = ViewIds.tag_screen_reader_focusable;

    public static final int tag_transition_group = ViewIds.tag_transition_group;

    public static final int tag_unhandled_key_event_manager = ViewIds.tag_unhandled_key_event_manager;

    public static final int tag_unhandled_key_listeners = ViewIds.tag_unhandled_key_listeners;

    public static final int text = ViewIds.text;

    public static final int text2 = ViewIds.text2;

    public static final int time = ViewIds.time;

    public static final int title = ViewIds.title;

  }

  public static final class integer {

    public static final int status_bar_notification_info_maxnum = Integers.status_bar_notification_info_maxnum;

  }

  public static final class layout {

    public static final int custom_dialog = com.zensarel.hlg.R.layout.custom_dialog;

    public static final int notification_action = com.zensarel.hlg.R.layout.notification_action;

    public static final int notification_action_tombstone = com.zensarel.hlg.R.layout.notification_action_tombstone;

    public static final int notification_template_custom_big = com.zensarel.hlg.R.layout.notification_template_custom_big;

    public static final int notification_template_icon_group = com.zensarel.hlg.R.layout.notification_template_icon_group;

    public static final int notification_template_part_chronometer = com.zensarel.hlg.R.layout.notification_template_part_chronometer;

    public static final int notification_template_part_time = com.zensarel.hlg.R.layout.notification_template_part_time;

  }

  public static final class string {

    public static final int status_bar_notification_info_overflow = StringIds.status_bar_notification_info_overflow;

  }

  public static final class style {

    public static final int TextAppearance_Compat_Notification = StyleResources.TextAppearance_Compat_Notification;

    public static final int TextAppearance_Compat_Notification_Info = StyleResources.TextAppearance_Compat_Notification_Info;

    public static final int TextAppearance_Compat_Notification_Line2 = StyleResources.TextAppearance_Compat_Notification_Line2;

    public static final int TextAppearance_Compat_Notification_Time = StyleResources.TextAppearance_Compat_Notification_Time;

    public static final int TextAppearance_Compat_Notification_Title = StyleResources.TextAppearance_Compat_Notification_Title;

    public static final int Widget_Compat_NotificationActionContainer = StyleResources.Widget_Compat_NotificationActionContainer;

    public static final int Widget_Compat_NotificationActionText = StyleResources.Widget_Compat_NotificationActionText;

  }

  public static final class styleable {

    public static final int[] ColorStateListItem = Styleables.ColorStateListItem;

    public static final int ColorStateListItem_alpha = Styleables.ColorStateListItem_alpha;

    public static final int ColorStateListItem_android_alpha = Styleables.ColorStateListItem_android_alpha;

    public static final int ColorStateListItem_android_color = Styleables.ColorStateListItem_android_color;

    public static final int[] FontFamily = Styleables.FontFamily;

    public static final int FontFamily_fontProviderAuthority = Styleables.FontFamily_fontProviderAuthority;

    public static final int FontFamily_fontProviderCerts = Styleables.FontFamily_fontProviderCerts;

    public static final int FontFamily_fontProviderFetchStrategy = Styleables.FontFamily_fontProviderFetchStrategy;

    public static final int FontFamily_fontProviderFetchTimeout = Styleables.FontFamily_fontProviderFetchTimeout;

    public static final int FontFamily_fontProviderPackage = Styleables.FontFamily_fontProviderPackage;

    public static final int FontFamily_fontProviderQuery = Styleables.FontFamily_fontProviderQuery;

    public static final int[] FontFamilyFont = Styleables.FontFamilyFont;

    public static final int FontFamilyFont_android_font = Styleables.FontFamilyFont_android_font;

    public static final int FontFamilyFont_android_fontStyle = Styleables.FontFamilyFont_android_fontStyle;

    public static final int FontFamilyFont_android_fontVariationSettings = Styleables.FontFamilyFont_android_fontVariationSettings;

    public static final int FontFamilyFont_android_fontWeight = Styleables.FontFamilyFont_android_fontWeight;

    public static final int FontFamilyFont_android_ttcIndex = Styleables.FontFamilyFont_android_ttcIndex;

    public static final int FontFamilyFont_font = Styleables.FontFamilyFont_font;

    public static final int FontFamilyFont_fontStyle = Styleables.FontFamilyFont_fontStyle;

    public static final int FontFamilyFont_fontVariationSettings = Styleables.FontFamilyFont_fontVariationSettings;

    public static final int FontFamilyFont_fontWeight = Styleables.FontFamilyFont_fontWeight;

    public static final int FontFamilyFont_ttcIndex = Styleables.FontFamilyFont_ttcIndex;

    public static final int[] GradientColor = Styleables.GradientColor;

    public static final int GradientColor_android_centerColor = Styleables.GradientColor_android_centerColor;

    public static final int GradientColor_android_centerX = Styleables.GradientColor_android_centerX;

    public static final int GradientColor_android_centerY = Styleables.GradientColor_android_centerY;

    public static final int GradientColor_android_endColor = Styleables.GradientColor_android_endColor;

    public static final int GradientColor_android_endX = Styleables.GradientColor_android_endX;

    public static final int GradientColor_android_endY = Styleables.GradientColor_android_endY;

    public static final int GradientColor_android_gradientRadius = Styleables.GradientColor_android_gradientRadius;

    public static final int GradientColor_android_startColor = Styleables.GradientColor_android_startColor;

    public static final int GradientColor_android_startX = Styleables.GradientColor_android_startX;

    public static final int GradientColor_android_startY = Styleables.GradientColor_android_startY;

    public static final int GradientColor_android_tileMode = Styleables.GradientColor_android_tileMode;

    public static final int GradientColor_android_type = Styleables.GradientColor_android_type;

    public static final int[] GradientColorItem = Styleables.GradientColorItem;

    public static final int GradientColorItem_android_color = Styleables.GradientColorItem_android_color;

    public static final int GradientColorItem_android_offset = Styleables.GradientColorItem_android_offset;

  }
}
