/*
 * Integer constants named after layouts. select_country_list_item is the layout SortedListAdapter
 * inflates for each row.
 */
package app.letter;

public final class LayoutIds {

    public static final int notification_action = 2131493674;
    public static final int notification_action_tombstone = 2131493675;
    public static final int notification_template_custom_big = 2131493684;
    public static final int notification_template_icon_group = 2131493685;
    public static final int notification_template_part_chronometer = 2131493689;
    public static final int notification_template_part_time = 2131493690;
    public static final int letter_sorted_list;
    public static final int select_country_list_item;

    static {
        letter_sorted_list = 2131493522;
        select_country_list_item = 2131493767;
    }

}
