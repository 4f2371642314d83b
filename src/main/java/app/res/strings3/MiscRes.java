/*
 * Holds 15 int constants naming miscellaneous resources, with values that rise in name order from
 * 2131755011 to 2131755513.
 */
package app.res.strings3;

public final class MiscRes {
    public static final int city_code = 2131755011;
    public static final int city_code_zh = 2131755012;
    public static final int city_code_zh_hant = 2131755013;
    public static final int idc = 2131755016;
    public static final int idc_host_ip_map = 2131755017;
    public static final int in_ca = 2131755018;
    /**
     * Values jump here from 2131755018 to 2131755505, so the constants do not form a continuous
     * range.
     */
    public static final int keyconfig = 2131755505;
    public static final int kwaiplayer_fragment_shader = 2131755506;
    public static final int kwaiplayer_vertex_shader = 2131755507;
    public static final int loading_item_more = 2131755508;
    public static final int loading_more = 2131755509;
    public static final int loading_white = 2131755510;
    public static final int out_ca = 2131755511;
    public static final int region_info = 2131755512;
    public static final int root_ca = 2131755513;
}
