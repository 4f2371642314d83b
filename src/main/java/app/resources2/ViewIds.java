/*
 * Exposes the app's generated R.id view ids again under the same names, with one public static
 * final int per id and no methods. Every value is copied from the R.id field of the same name, so
 * ViewIds.title and R.id.title hold the same number, and an id value changes in the resources, not
 * here. Fields are kept in ASCII order of name, where digits and uppercase letters sort before the
 * underscore.
 */
package app.resources2;

/**
 * If an id is removed or renamed in the resources, this class stops compiling at the matching
 * field. Renaming a field here changes only the name callers use, never the value.
 */
public final class ViewIds {
    public static final int accessibility_action_clickable_span = com.kuaishou.nebula.R.id.accessibility_action_clickable_span;
    /**
     * The 32 accessibility_custom_action fields cover indexes 0 through 31 with none skipped. They
     * run in string order rather than numeric order, so 10 to 19 sit between 1 and 2, and 30 and
     * 31 sit between 3 and 4.
     */
    public static final int accessibility_custom_action_0 = com.kuaishou.nebula.R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = com.kuaishou.nebula.R.id.accessibility_custom_action_1;
    public static final int accessibility_custom_action_10 = com.kuaishou.nebula.R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = com.kuaishou.nebula.R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = com.kuaishou.nebula.R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = com.kuaishou.nebula.R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = com.kuaishou.nebula.R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = com.kuaishou.nebula.R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = com.kuaishou.nebula.R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = com.kuaishou.nebula.R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = com.kuaishou.nebula.R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = com.kuaishou.nebula.R.id.accessibility_custom_action_19;
    /**
     * Index 2 follows 19 because names are compared character by character: at the first differing
     * character, '1' in action_19 is less than '2', whatever digits come after it.
     */
    public static final int accessibility_custom_action_2 = com.kuaishou.nebula.R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = com.kuaishou.nebula.R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = com.kuaishou.nebula.R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = com.kuaishou.nebula.R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = com.kuaishou.nebula.R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = com.kuaishou.nebula.R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = com.kuaishou.nebula.R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = com.kuaishou.nebula.R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = com.kuaishou.nebula.R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = com.kuaishou.nebula.R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = com.kuaishou.nebula.R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = com.kuaishou.nebula.R.id.accessibility_custom_action_3;
    /**
     * 30 and 31 come after 3 because a name that is a prefix of another sorts first. Then 4
     * follows 31 because '4' is greater than '3'.
     */
    public static final int accessibility_custom_action_30 = com.kuaishou.nebula.R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = com.kuaishou.nebula.R.id.accessibility_custom_action_31;
    public static final int accessibility_custom_action_4 = com.kuaishou.nebula.R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = com.kuaishou.nebula.R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = com.kuaishou.nebula.R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = com.kuaishou.nebula.R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = com.kuaishou.nebula.R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = com.kuaishou.nebula.R.id.accessibility_custom_action_9;
    /**
     * action0 comes before action_bar because '0' (48) sorts before '_' (95) in ASCII.
     */
    public static final int action0 = com.kuaishou.nebula.R.id.action0;
    /**
     * A bare name sorts before every longer name that starts with it, so action_bar comes before
     * action_bar_activity_content and the other action_bar_ fields.
     */
    public static final int action_bar = com.kuaishou.nebula.R.id.action_bar;
    public static final int action_bar_activity_content = com.kuaishou.nebula.R.id.action_bar_activity_content;
    public static final int action_bar_container = com.kuaishou.nebula.R.id.action_bar_container;
    public static final int action_bar_root = com.kuaishou.nebula.R.id.action_bar_root;
    public static final int action_bar_spinner = com.kuaishou.nebula.R.id.action_bar_spinner;
    public static final int action_bar_subtitle = com.kuaishou.nebula.R.id.action_bar_subtitle;
    public static final int action_bar_title = com.kuaishou.nebula.R.id.action_bar_title;
    public static final int action_container = com.kuaishou.nebula.R.id.action_container;
    public static final int action_context_bar = com.kuaishou.nebula.R.id.action_context_bar;
    public static final int action_divider = com.kuaishou.nebula.R.id.action_divider;
    public static final int action_image = com.kuaishou.nebula.R.id.action_image;
    public static final int action_menu_divider = com.kuaishou.nebula.R.id.action_menu_divider;
    public static final int action_menu_presenter = com.kuaishou.nebula.R.id.action_menu_presenter;
    public static final int action_mode_bar = com.kuaishou.nebula.R.id.action_mode_bar;
    public static final int action_mode_bar_stub = com.kuaishou.nebula.R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = com.kuaishou.nebula.R.id.action_mode_close_button;
    public static final int action_text = com.kuaishou.nebula.R.id.action_text;
    /**
     * actions comes after action_text rather than before action_bar, because '_' (95) is less than
     * 's' (115) at the seventh character.
     */
    public static final int actions = com.kuaishou.nebula.R.id.actions;
    public static final int activity_chooser_view_content = com.kuaishou.nebula.R.id.activity_chooser_view_content;
    public static final int add = com.kuaishou.nebula.R.id.add;
    public static final int alertTitle = com.kuaishou.nebula.R.id.alertTitle;
    public static final int async = com.kuaishou.nebula.R.id.async;
    public static final int auto = com.kuaishou.nebula.R.id.auto;
    public static final int blocking = com.kuaishou.nebula.R.id.blocking;
    public static final int bottom = com.kuaishou.nebula.R.id.bottom;
    public static final int buttonPanel = com.kuaishou.nebula.R.id.buttonPanel;
    public static final int cancel_action = com.kuaishou.nebula.R.id.cancel_action;
    public static final int cancel_button = com.kuaishou.nebula.R.id.cancel_button;
    /**
     * The bare name center sorts first, then centerCrop comes before centerInside because 'C'
     * comes before 'I'.
     */
    public static final int center = com.kuaishou.nebula.R.id.center;
    public static final int centerCrop = com.kuaishou.nebula.R.id.centerCrop;
    public static final int centerInside = com.kuaishou.nebula.R.id.centerInside;
    /**
     * checkbox comes before checked because 'b' is less than 'e' at the sixth character.
     */
    public static final int checkbox = com.kuaishou.nebula.R.id.checkbox;
    public static final int checked = com.kuaishou.nebula.R.id.checked;
    public static final int chronometer = com.kuaishou.nebula.R.id.chronometer;
    public static final int content = com.kuaishou.nebula.R.id.content;
    public static final int contentPanel = com.kuaishou.nebula.R.id.contentPanel;
    public static final int custom = com.kuaishou.nebula.R.id.custom;
    public static final int customPanel = com.kuaishou.nebula.R.id.customPanel;
    public static final int decor_content_parent = com.kuaishou.nebula.R.id.decor_content_parent;
    public static final int default_activity_button = com.kuaishou.nebula.R.id.default_activity_button;
    public static final int dialog_button = com.kuaishou.nebula.R.id.dialog_button;
    public static final int edit_query = com.kuaishou.nebula.R.id.edit_query;
    public static final int end = com.kuaishou.nebula.R.id.end;
    public static final int end_padder = com.kuaishou.nebula.R.id.end_padder;
    public static final int expand_activities_button = com.kuaishou.nebula.R.id.expand_activities_button;
    public static final int expanded_menu = com.kuaishou.nebula.R.id.expanded_menu;
    /**
     * The fit ids are ordered by the uppercase letter after "fit": B, C, E, S, X.
     */
    public static final int fitBottomStart = com.kuaishou.nebula.R.id.fitBottomStart;
    public static final int fitCenter = com.kuaishou.nebula.R.id.fitCenter;
    public static final int fitEnd = com.kuaishou.nebula.R.id.fitEnd;
    public static final int fitStart = com.kuaishou.nebula.R.id.fitStart;
    public static final int fitXY = com.kuaishou.nebula.R.id.fitXY;
    public static final int focusCrop = com.kuaishou.nebula.R.id.focusCrop;
    public static final int forever = com.kuaishou.nebula.R.id.forever;
    public static final int forward_banner = com.kuaishou.nebula.R.id.forward_banner;
    public static final int forward_banner_flex = com.kuaishou.nebula.R.id.forward_banner_flex;
    public static final int forward_banner_lithoView = com.kuaishou.nebula.R.id.forward_banner_lithoView;
    public static final int gone = com.kuaishou.nebula.R.id.gone;
    public static final int group_divider = com.kuaishou.nebula.R.id.group_divider;
    public static final int home = com.kuaishou.nebula.R.id.home;
    public static final int icon = com.kuaishou.nebula.R.id.icon;
    public static final int icon_group = com.kuaishou.nebula.R.id.icon_group;
    public static final int image = com.kuaishou.nebula.R.id.image;
    public static final int info = com.kuaishou.nebula.R.id.info;
    public static final int invisible = com.kuaishou.nebula.R.id.invisible;
    public static final int italic = com.kuaishou.nebula.R.id.italic;
    public static final int item_touch_helper_previous_elevation = com.kuaishou.nebula.R.id.item_touch_helper_previous_elevation;
    public static final int left = com.kuaishou.nebula.R.id.left;
    /**
     * line1 and line3 keep numeric order, which here matches string order because each suffix is a
     * single digit.
     */
    public static final int line1 = com.kuaishou.nebula.R.id.line1;
    public static final int line3 = com.kuaishou.nebula.R.id.line3;
    /**
     * listMode comes before list_item because uppercase 'M' (77) sorts before '_' (95), so a new
     * id with an underscore after "list" belongs below listMode.
     */
    public static final int listMode = com.kuaishou.nebula.R.id.listMode;
    public static final int list_item = com.kuaishou.nebula.R.id.list_item;
    public static final int media_actions = com.kuaishou.nebula.R.id.media_actions;
    public static final int message = com.kuaishou.nebula.R.id.message;
    public static final int multiply = com.kuaishou.nebula.R.id.multiply;
    public static final int none = com.kuaishou.nebula.R.id.none;
    public static final int normal = com.kuaishou.nebula.R.id.normal;
    public static final int notification_background = com.kuaishou.nebula.R.id.notification_background;
    public static final int notification_main_column = com.kuaishou.nebula.R.id.notification_main_column;
    public static final int notification_main_column_container = com.kuaishou.nebula.R.id.notification_main_column_container;
    public static final int off = com.kuaishou.nebula.R.id.off;
    public static final int on = com.kuaishou.nebula.R.id.on;
    public static final int packed = com.kuaishou.nebula.R.id.packed;
    public static final int panel = com.kuaishou.nebula.R.id.panel;
    public static final int parent = com.kuaishou.nebula.R.id.parent;
    public static final int parentPanel = com.kuaishou.nebula.R.id.parentPanel;
    public static final int percent = com.kuaishou.nebula.R.id.percent;
    public static final int progress_circular = com.kuaishou.nebula.R.id.progress_circular;
    public static final int progress_horizontal = com.kuaishou.nebula.R.id.progress_horizontal;
    public static final int radio = com.kuaishou.nebula.R.id.radio;
    public static final int recyclerView = com.kuaishou.nebula.R.id.recyclerView;
    public static final int right = com.kuaishou.nebula.R.id.right;
    public static final int right_icon = com.kuaishou.nebula.R.id.right_icon;
    public static final int right_side = com.kuaishou.nebula.R.id.right_side;
    public static final int screen = com.kuaishou.nebula.R.id.screen;
    /**
     * scrollIndicatorDown and scrollIndicatorUp sort ahead of scrollView because 'I' (73) is less
     * than 'V' (86).
     */
    public static final int scrollIndicatorDown = com.kuaishou.nebula.R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = com.kuaishou.nebula.R.id.scrollIndicatorUp;
    public static final int scrollView = com.kuaishou.nebula.R.id.scrollView;
    /**
     * The ten search_ ids stay together because no name between them breaks their shared prefix.
     */
    public static final int search_badge = com.kuaishou.nebula.R.id.search_badge;
    public static final int search_bar = com.kuaishou.nebula.R.id.search_bar;
    public static final int search_button = com.kuaishou.nebula.R.id.search_button;
    public static final int search_close_btn = com.kuaishou.nebula.R.id.search_close_btn;
    public static final int search_edit_frame = com.kuaishou.nebula.R.id.search_edit_frame;
    public static final int search_go_btn = com.kuaishou.nebula.R.id.search_go_btn;
    public static final int search_mag_icon = com.kuaishou.nebula.R.id.search_mag_icon;
    public static final int search_plate = com.kuaishou.nebula.R.id.search_plate;
    public static final int search_src_text = com.kuaishou.nebula.R.id.search_src_text;
    public static final int search_voice_btn = com.kuaishou.nebula.R.id.search_voice_btn;
    public static final int select_dialog_listview = com.kuaishou.nebula.R.id.select_dialog_listview;
    public static final int share_to_layout = com.kuaishou.nebula.R.id.share_to_layout;
    public static final int shortcut = com.kuaishou.nebula.R.id.shortcut;
    public static final int spacer = com.kuaishou.nebula.R.id.spacer;
    public static final int split_action_bar = com.kuaishou.nebula.R.id.split_action_bar;
    public static final int spread = com.kuaishou.nebula.R.id.spread;
    public static final int spread_inside = com.kuaishou.nebula.R.id.spread_inside;
    public static final int src_atop = com.kuaishou.nebula.R.id.src_atop;
    public static final int src_in = com.kuaishou.nebula.R.id.src_in;
    public static final int src_over = com.kuaishou.nebula.R.id.src_over;
    public static final int start = com.kuaishou.nebula.R.id.start;
    public static final int status_bar_latest_event_content = com.kuaishou.nebula.R.id.status_bar_latest_event_content;
    public static final int stretch = com.kuaishou.nebula.R.id.stretch;
    public static final int submenuarrow = com.kuaishou.nebula.R.id.submenuarrow;
    public static final int submit_area = com.kuaishou.nebula.R.id.submit_area;
    public static final int tabMode = com.kuaishou.nebula.R.id.tabMode;
    /**
     * The eight tag_ ids follow tabMode because '_' (95) sorts after 'M' (77) at the fourth
     * character.
     */
    public static final int tag_accessibility_actions = com.kuaishou.nebula.R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = com.kuaishou.nebula.R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = com.kuaishou.nebula.R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = com.kuaishou.nebula.R.id.tag_accessibility_pane_title;
    public static final int tag_screen_reader_focusable = com.kuaishou.nebula.R.id.tag_screen_reader_focusable;
    public static final int tag_transition_group = com.kuaishou.nebula.R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = com.kuaishou.nebula.R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = com.kuaishou.nebula.R.id.tag_unhandled_key_listeners;
    /**
     * text2 and the textSpacer ids follow text because the bare name sorts first. text2 comes
     * before textSpacerNoButtons because '2' (50) is less than 'S' (83).
     */
    public static final int text = com.kuaishou.nebula.R.id.text;
    public static final int text2 = com.kuaishou.nebula.R.id.text2;
    public static final int textSpacerNoButtons = com.kuaishou.nebula.R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = com.kuaishou.nebula.R.id.textSpacerNoTitle;
    public static final int textTitle = com.kuaishou.nebula.R.id.textTitle;
    public static final int time = com.kuaishou.nebula.R.id.time;
    public static final int title = com.kuaishou.nebula.R.id.title;
    /**
     * titleDividerNoCustom comes before title_template because uppercase letters sort before the
     * underscore, the same rule as listMode.
     */
    public static final int titleDividerNoCustom = com.kuaishou.nebula.R.id.titleDividerNoCustom;
    public static final int title_template = com.kuaishou.nebula.R.id.title_template;
    public static final int top = com.kuaishou.nebula.R.id.top;
    public static final int topPanel = com.kuaishou.nebula.R.id.topPanel;
    public static final int unchecked = com.kuaishou.nebula.R.id.unchecked;
    public static final int uniform = com.kuaishou.nebula.R.id.uniform;
    public static final int up = com.kuaishou.nebula.R.id.up;
    public static final int wrap = com.kuaishou.nebula.R.id.wrap;
    /**
     * wrap_content ends the list, so any new id that sorts after it is added below this line.
     */
    public static final int wrap_content = com.kuaishou.nebula.R.id.wrap_content;
}
