/*
 * Gathers 172 int fields, each holding the value of the R.id field with exactly the same name, so
 * callers can read them through WidgetIds. The class has no methods, and every field is final, so
 * no value is reassigned after initialization. Fields are ordered by the raw character codes of
 * their names: digits sort before uppercase letters, uppercase before the underscore, and the
 * underscore before lowercase letters. Numbered names therefore sort as text, not by number. A new
 * entry keeps that order only if it pairs with the same-named R.id field and is placed by the same
 * comparison.
 */
package app.popup.ids;

/**
 * Declared final with no explicit constructor, so the compiler supplies a public no-argument one;
 * an instance carries nothing, since every member is static.
 */
public final class WidgetIds {

    /**
     * Each initializer reads the R.id field of the same name. The copy is a compile-time constant
     * only when that R.id field is one itself, and only then can these fields serve as switch case
     * labels or annotation values.
     */
    public final static int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * The indexed entries run from 0 to 31, making 32 in all, and they sit in text order: 0, 1, 10
     * through 19, 2, 20 through 29, 3, 30, 31, then 4 through 9.
     */
    public final static int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public final static int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    /**
     * 10 follows 1 because a name that is a prefix of another sorts first, and it precedes 2
     * because the first differing character, 1, is lower than 2.
     */
    public final static int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public final static int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public final static int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public final static int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public final static int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public final static int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public final static int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public final static int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public final static int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public final static int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    /**
     * Entry 2 lands only after 10 through 19, because at the first differing character 2 is
     * greater than 1.
     */
    public final static int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public final static int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public final static int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public final static int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public final static int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public final static int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public final static int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public final static int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public final static int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public final static int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public final static int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public final static int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    /**
     * 30 and 31 follow 3 as longer names sharing its prefix, and they precede 4 because 3 is lower
     * than 4.
     */
    public final static int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public final static int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    /**
     * The single-digit indices 4 to 9 close the series, because no two-digit index in the range 0
     * to 31 starts with a digit above 3.
     */
    public final static int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public final static int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public final static int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public final static int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public final static int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public final static int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * Names sharing the action_bar prefix lead the action entries, with the bare name ahead of its
     * longer variants, since a prefix sorts before any name it begins.
     */
    public final static int action_bar = R.id.action_bar;
    public final static int action_bar_activity_content = R.id.action_bar_activity_content;
    public final static int action_bar_container = R.id.action_bar_container;
    public final static int action_bar_root = R.id.action_bar_root;
    public final static int action_bar_spinner = R.id.action_bar_spinner;
    public final static int action_bar_subtitle = R.id.action_bar_subtitle;
    public final static int action_bar_title = R.id.action_bar_title;
    public final static int action_container = R.id.action_container;
    public final static int action_context_bar = R.id.action_context_bar;
    public final static int action_divider = R.id.action_divider;
    public final static int action_image = R.id.action_image;
    public final static int action_menu_divider = R.id.action_menu_divider;
    public final static int action_menu_presenter = R.id.action_menu_presenter;
    public final static int action_mode_bar = R.id.action_mode_bar;
    public final static int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public final static int action_mode_close_button = R.id.action_mode_close_button;
    public final static int action_text = R.id.action_text;
    /**
     * actions follows every action_ entry because the underscore, code 95, is lower than s, code
     * 115.
     */
    public final static int actions = R.id.actions;
    /**
     * activity_chooser_view_content follows actions because at the fifth character o is lower than
     * v.
     */
    public final static int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public final static int add = R.id.add;
    public final static int alertTitle = R.id.alertTitle;
    public final static int arrow = R.id.arrow;
    public final static int async = R.id.async;
    public final static int blocking = R.id.blocking;
    public final static int body = R.id.body;
    public final static int bottom = R.id.bottom;
    public final static int button = R.id.button;
    public final static int buttonPanel = R.id.buttonPanel;
    public final static int checkbox = R.id.checkbox;
    public final static int checked = R.id.checked;
    public final static int chronometer = R.id.chronometer;
    public final static int close = R.id.close;
    public final static int content = R.id.content;
    public final static int contentPanel = R.id.contentPanel;
    public final static int custom = R.id.custom;
    public final static int customPanel = R.id.customPanel;
    public final static int decor_content_parent = R.id.decor_content_parent;
    public final static int default_activity_button = R.id.default_activity_button;
    public final static int detail = R.id.detail;
    public final static int dialog_button = R.id.dialog_button;
    public final static int edit_query = R.id.edit_query;
    public final static int end = R.id.end;
    /**
     * expand_activities_button precedes expanded_menu because the underscore, code 95, is lower
     * than e, code 101.
     */
    public final static int expand_activities_button = R.id.expand_activities_button;
    public final static int expanded_menu = R.id.expanded_menu;
    public final static int forever = R.id.forever;
    public final static int group_divider = R.id.group_divider;
    public final static int guide_line = R.id.guide_line;
    public final static int home = R.id.home;
    public final static int horizontal_divider = R.id.horizontal_divider;
    public final static int icon = R.id.icon;
    public final static int icon_group = R.id.icon_group;
    public final static int image = R.id.image;
    public final static int index = R.id.index;
    public final static int info = R.id.info;
    public final static int input = R.id.input;
    public final static int italic = R.id.italic;
    public final static int item = R.id.item;
    public final static int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public final static int large_16dp = R.id.large_16dp;
    public final static int left = R.id.left;
    public final static int line1 = R.id.line1;
    public final static int line3 = R.id.line3;
    /**
     * listMode precedes list_item because M, code 77, is lower than the underscore, code 95. A
     * case-insensitive sort would reverse the pair.
     */
    public final static int listMode = R.id.listMode;
    public final static int list_item = R.id.list_item;
    public final static int message = R.id.message;
    /**
     * mid_12dp precedes mid_8dp because the names compare as text: 1 is lower than 8, even though
     * 12 is the larger number.
     */
    public final static int mid_12dp = R.id.mid_12dp;
    public final static int mid_8dp = R.id.mid_8dp;
    public final static int multiply = R.id.multiply;
    public final static int negative = R.id.negative;
    public final static int none = R.id.none;
    public final static int normal = R.id.normal;
    public final static int notification_background = R.id.notification_background;
    public final static int notification_main_column = R.id.notification_main_column;
    public final static int notification_main_column_container = R.id.notification_main_column_container;
    public final static int off = R.id.off;
    public final static int on = R.id.on;
    public final static int parentPanel = R.id.parentPanel;
    public final static int positive = R.id.positive;
    public final static int progress_circular = R.id.progress_circular;
    public final static int progress_horizontal = R.id.progress_horizontal;
    public final static int radio = R.id.radio;
    public final static int recycler_view = R.id.recycler_view;
    public final static int right = R.id.right;
    public final static int right_icon = R.id.right_icon;
    public final static int right_side = R.id.right_side;
    public final static int screen = R.id.screen;
    public final static int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public final static int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public final static int scrollView = R.id.scrollView;
    /**
     * The search_ entries form one block after scrollView, since at the second character e follows
     * c.
     */
    public final static int search_badge = R.id.search_badge;
    public final static int search_bar = R.id.search_bar;
    public final static int search_button = R.id.search_button;
    public final static int search_close_btn = R.id.search_close_btn;
    public final static int search_edit_frame = R.id.search_edit_frame;
    public final static int search_go_btn = R.id.search_go_btn;
    public final static int search_mag_icon = R.id.search_mag_icon;
    public final static int search_plate = R.id.search_plate;
    public final static int search_src_text = R.id.search_src_text;
    public final static int search_voice_btn = R.id.search_voice_btn;
    public final static int select_dialog_listview = R.id.select_dialog_listview;
    public final static int semi_circle = R.id.semi_circle;
    public final static int shortcut = R.id.shortcut;
    public final static int small_2dp = R.id.small_2dp;
    public final static int small_4dp = R.id.small_4dp;
    public final static int spacer = R.id.spacer;
    public final static int split_action_bar = R.id.split_action_bar;
    public final static int src_atop = R.id.src_atop;
    public final static int src_in = R.id.src_in;
    public final static int src_over = R.id.src_over;
    public final static int start = R.id.start;
    public final static int submenuarrow = R.id.submenuarrow;
    public final static int submit_area = R.id.submit_area;
    /**
     * tabMode precedes the tag_ block because at the third character b is lower than g.
     */
    public final static int tabMode = R.id.tabMode;
    /**
     * The tag_ entries form one contiguous block, ordered by the text after the tag_ prefix.
     */
    public final static int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public final static int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public final static int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public final static int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public final static int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public final static int tag_transition_group = R.id.tag_transition_group;
    public final static int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public final static int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public final static int text = R.id.text;
    /**
     * text2 sits between text and textSpacerNoButtons, because the digit 2, code 50, sorts below
     * any uppercase letter such as S, code 83.
     */
    public final static int text2 = R.id.text2;
    public final static int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public final static int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public final static int time = R.id.time;
    public final static int title = R.id.title;
    /**
     * titleDividerNoCustom precedes title_template because D, code 68, is lower than the
     * underscore.
     */
    public final static int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public final static int title_template = R.id.title_template;
    public final static int toast_icon = R.id.toast_icon;
    public final static int toast_text = R.id.toast_text;
    /**
     * top precedes topPanel because it is a prefix of it, and both follow the toast_ entries
     * because a is lower than p.
     */
    public final static int top = R.id.top;
    public final static int topPanel = R.id.topPanel;
    public final static int unchecked = R.id.unchecked;
    public final static int uniform = R.id.uniform;
    public final static int up = R.id.up;
    public final static int vertical_divider = R.id.vertical_divider;
    public final static int widget_popup_bottom_shadow_white = R.id.widget_popup_bottom_shadow_white;
    /**
     * wrap_content ends the list, so an entry appended below it keeps the order only if its name
     * sorts after wrap_content.
     */
    public final static int wrap_content = R.id.wrap_content;

}
