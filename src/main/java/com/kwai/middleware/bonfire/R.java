package com.kwai.middleware.bonfire;

public final class R {

  private R() {}

  public static final class attr{
    public static final int font = 2130969265;

    public static final int fontProviderAuthority = 2130969267;

    // fonts' certificate
    public static final int fontProviderCerts = 2130969268;

    // query strategy: blocking or async
    public static final int fontProviderFetchStrategy = 2130969269;

    // query timeout
    public static final int fontProviderFetchTimeout = 2130969270;

    // the target query's provider package
    public static final int fontProviderPackage = 2130969271;

    // the query string
    public static final int fontProviderQuery = 2130969272;

    public static final int fontStyle = 2130969273;

    public static final int fontWeight = 2130969275;

    private attr(){}
  }

  public static final class bool{
    public static final int abc_action_bar_embed_tabs = 2131034112;
    private bool(){}
  }

  public static final class color{
    public static final int notification_action_color_filter = 2131101050;

    public static final int notification_icon_bg_color = 2131101051;

    public static final int ripple_material_light = 2131101777;

    public static final int secondary_text_default_material_light = 2131101855;

    private color(){}
  }

  public static final class raw{
    public static final int in_ca = 2131755018;

    public static final int out_ca = 2131755511;

    public static final int root_ca = 2131755513;
    private raw(){}
  }

  public static final class dimen{
    public static final int compat_button_inset_horizontal_material =
        2131165345;

    public static final int compat_button_inset_vertical_material =
        2131165346;

    public static final int compat_button_padding_horizontal_material =
        2131165347;

    public static final int compat_button_padding_vertical_material =
        2131165348;

    public static final int compat_control_corner_material =
        2131165349;

    public static final int notification_action_icon_size =
        2131166050;

    public static final int notification_action_text_size =
        2131166051;

    public static final int notification_big_circle_margin =
        2131166052;

    public static final int notification_content_margin_start =
        2131166053;

    public static final int notification_large_icon_height =
        2131166054;

    public static final int notification_large_icon_width =
        2131166055;

    public static final int notification_main_column_padding_top =
        2131166056;

    public static final int notification_media_narrow_margin =
        2131166057;

    public static final int notification_right_icon_size = 2131166058;

    public static final int notification_right_side_padding_top =
        2131166059;

    public static final int notification_small_icon_background_padding =
        2131166060;

    public static final int notification_small_icon_size_as_large =
        2131166061;

    public static final int notification_subtext_size =
        2131166062;

    public static final int notification_top_pad = 2131166063;

    public static final int notification_top_pad_large_text = 2131166064;
    private dimen(){}
  }

  public static final class drawable{
    public static final int notification_action_background = 2131232728;

    public static final int notification_bg = 2131232729;

    public static final int notification_bg_low = 2131232730;

    public static final int notification_bg_low_normal = 2131232731;

    public static final int notification_bg_low_pressed = 2131232732;

    public static final int notification_bg_normal = 2131232733;

    public static final int notification_bg_normal_pressed =
        2131232734;

    public static final int notification_icon_background =
        2131232737;

    public static final int notification_template_icon_bg =
        2131232740;

    public static final int notification_template_icon_low_bg =
            2131232741;
    public static final int notification_tile_bg = 2131232742;

    public static final int notify_panel_notification_icon_bg = 2131232743;

    public static final int shape_dialog_azeroth_sdk_upgrade = 2131232965;
    private drawable(){}
  }

  public static final class id{
    public static final int action_container = 2131296356;

    public static final int action_divider = 2131296358;

    public static final int action_image = 2131296359;

    public static final int action_text = 2131296368;

    public static final int actions = 2131296370;

    public static final int async = 2131296442;

    public static final int blocking = 2131296512;

    public static final int chronometer = 2131296706;

    public static final int forever = 2131297370;

    public static final int icon = 2131297566;

    public static final int icon_group = 2131297568;

    public static final int info = 2131297620;

    public static final int italic = 2131297658;

    public static final int line1 = 2131297856;

    public static final int line3 = 2131297857;

    public static final int normal = 2131298222;

    public static final int notification_background = 2131298234;

    public static final int notification_main_column = 2131298235;

    public static final int notification_main_column_container =
        2131298236;

    public static final int right_icon = 2131298628;

    public static final int right_side = 2131298631;

    public static final int text = 2131299021;

    public static final int text2 = 2131299022;

    public static final int time = 2131299066;

    public static final int title = 2131299087;
    private id(){}
  }

  public static final class string{
    public static final int app_name = 2131820815;

    public static final int status_bar_notification_info_overflow =
        2131828508;
    private string(){}
  }

  public static final class style{
    /**
     * Platform-default notification text styles for compatibility support.
     */
    public static final int
        TextAppearance_Compat_Notification = 2131886619;

    public static final int
        TextAppearance_Compat_Notification_Info = 2131886620;

    public static final int
        TextAppearance_Compat_Notification_Line2 = 2131886622;

    public static final int
        TextAppearance_Compat_Notification_Time = 2131886625;

    public static final int
        TextAppearance_Compat_Notification_Title = 2131886627;

    public static final int
        Widget_Compat_NotificationActionContainer = 2131886995;

    public static final int
        Widget_Compat_NotificationActionText = 2131886996;
    private style(){}
  }

  public static final class integer{
    public static final int status_bar_notification_info_maxnum =
        2131361842;
    private integer(){}
  }

  public static final class layout{
    public static final int notification_action = 2131493674;

    public static final int notification_action_tombstone = 2131493675;

    public static final int notification_template_custom_big =
        2131493684;

    public static final int notification_template_icon_group =
        2131493685;

    public static final int notification_template_part_chronometer =
        2131493689;

    public static final int notification_template_part_time =
        2131493690;
    private layout(){}
  }

  /**
   * Attributes for FontFamily used by both Font XML and <font-family>.
   */
  public static final class styleable {
    public static final int[] FontFamily = {
        R.attr.fontProviderAuthority,
        R.attr.fontProviderCerts,
        R.attr.fontProviderFetchStrategy,
        R.attr.fontProviderFetchTimeout,
        R.attr.fontProviderPackage,
        R.attr.fontProviderQuery,
    };

    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;

    // use font resource
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int[] FontFamilyFont = {
        android.R.attr.font,
        android.R.attr.fontWeight,
        android.R.attr.fontStyle,
        android.R.attr.ttcIndex,
        android.R.attr.fontVariationSettings,
        R.attr.font,
        R.attr.fontStyle,
        2130969274,
        R.attr.fontWeight,
        2130970211
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_fontVariationSettings = 7;

  }

}
