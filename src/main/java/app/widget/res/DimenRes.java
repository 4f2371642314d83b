/*
 * Holds named int constants grouped by prefix, with the literal values rising in declaration
 * order. The two default_ fields are blank finals set in the static block, so callers read them
 * from this class at run time instead of compiling in a copy of the number, which the
 * literal-initialized fields get.
 */
package app.widget.res;

public final class DimenRes {

    /**
     * These are declared first but get their values only in the static block below.
     */
    public static final int default_corner_radius;
    public static final int default_shadow_radius;

    /**
     * The compat_ values run from 2131165345 to 2131165351, one step per field.
     */
    public static final int compat_button_inset_horizontal_material = 2131165345;
    public static final int compat_button_inset_vertical_material = 2131165346;
    public static final int compat_button_padding_horizontal_material = 2131165347;
    public static final int compat_button_padding_vertical_material = 2131165348;
    public static final int compat_control_corner_material = 2131165349;
    public static final int compat_notification_large_icon_max_height = 2131165350;
    public static final int compat_notification_large_icon_max_width = 2131165351;
    /**
     * The fastscroll_ and item_touch_helper_ fields form separate runs of three: 2131165659 to
     * 2131165661 and 2131165705 to 2131165707.
     */
    public static final int fastscroll_default_thickness = 2131165659;
    public static final int fastscroll_margin = 2131165660;
    public static final int fastscroll_minimum_range = 2131165661;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165705;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165706;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165707;
    /**
     * The notification_ fields are consecutive from 2131166050 to 2131166064, fifteen in all.
     */
    public static final int notification_action_icon_size = 2131166050;
    public static final int notification_action_text_size = 2131166051;
    public static final int notification_big_circle_margin = 2131166052;
    public static final int notification_content_margin_start = 2131166053;
    public static final int notification_large_icon_height = 2131166054;
    public static final int notification_large_icon_width = 2131166055;
    public static final int notification_main_column_padding_top = 2131166056;
    public static final int notification_media_narrow_margin = 2131166057;
    public static final int notification_right_icon_size = 2131166058;
    public static final int notification_right_side_padding_top = 2131166059;
    public static final int notification_small_icon_background_padding = 2131166060;
    public static final int notification_small_icon_size_as_large = 2131166061;
    public static final int notification_subtext_size = 2131166062;
    public static final int notification_top_pad = 2131166063;
    public static final int notification_top_pad_large_text = 2131166064;

    static {
        // Assigned once when the class initializes; leaving either blank final unassigned here, or
        // assigning it twice, fails to compile.
        default_corner_radius = 2131165362;
        default_shadow_radius = 2131165366;
    }
}
