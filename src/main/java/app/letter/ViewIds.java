/*
 * Integer constants named after views. SortedListAdapter looks up section_tv and name_tv in each
 * row with them. Five of them, letters_bar, list, name_tv, section_tv and selected_letter_tv, are
 * blank finals set in the static initializer. They are therefore not compile-time constants and
 * are read from the field at run time. All the others are inlined into any class that uses them,
 * so changing one of those values means recompiling its users.
 */
package app.letter;

public final class ViewIds {

    public static final int action_container = 2131296356;
    public static final int action_divider = 2131296358;
    public static final int action_image = 2131296359;
    public static final int action_text = 2131296368;
    public static final int actions = 2131296370;

    public static final int async = 2131296442;
    public static final int blocking = 2131296512;
    public static final int chronometer = 2131296706;
    public static final int flag_iv = 2131297319;
    public static final int forever = 2131297370;
    public static final int icon = 2131297566;
    public static final int icon_group = 2131297568;
    public static final int info = 2131297620;
    public static final int italic = 2131297658;
    /**
     * This is a blank final. Java requires exactly one assignment to it in the static block before
     * class initialization completes.
     */
    public static final int letters_bar;
    public static final int line1 = 2131297856;
    public static final int line3 = 2131297857;
    public static final int list;
    public static final int normal = 2131298222;
    public static final int notification_background = 2131298234;
    public static final int notification_main_column = 2131298235;
    public static final int notification_main_column_container = 2131298236;
    public static final int right_icon = 2131298628;
    public static final int right_side = 2131298631;
    public static final int selected_letter_tv;
    /**
     * SortedListAdapter reads this id to find the name text in each row.
     */
    public static final int name_tv;
    /**
     * SortedListAdapter reads this id to find the section header, which is shown only on a
     * section's first row.
     */
    public static final int section_tv;
    public static final int tag_transition_group = 2131298997;
    public static final int tag_unhandled_key_event_manager = 2131298998;
    public static final int tag_unhandled_key_listeners = 2131298999;
    public static final int tag_view_holder = 2131299000;
    public static final int text = 2131299021;
    public static final int text2 = 2131299022;
    public static final int time = 2131299066;
    public static final int title = 2131299087;

    static {
        // This block runs when the class initializes. Reading one of these five fields triggers
        // that initialization, while reading an inlined constant does not.
        letters_bar = 2131297850;
        list = 2131297860;
        name_tv = 2131298186;
        section_tv = 2131298734;
        selected_letter_tv = 2131298755;
    }

}
