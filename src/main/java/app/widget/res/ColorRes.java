/*
 * Holds named int constants; default_shadow_color is assigned in the static block, so callers read
 * it at run time instead of having it copied into them like the other fields.
 */
package app.widget.res;

public final class ColorRes {

    public static final int default_shadow_color;

    public static final int notification_action_color_filter = 2131101050;
    public static final int notification_icon_bg_color = 2131101051;
    public static final int ripple_material_light = 2131101777;
    public static final int secondary_text_default_material_light = 2131101855;

    static {
        default_shadow_color = 2131100204;
    }
}
