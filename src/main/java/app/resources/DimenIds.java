/*
 * Maps each listed resource name to a fixed int id, one public static final field per name, so
 * other code can refer to an id by name instead of by number. Most fields get their id where they
 * are declared; the rest are blank finals that the static block at the end fills in. The class has
 * no methods and no mutable state, so once it is initialized every field keeps the same value and
 * there is no call order to respect.
 */
package app.resources;

/**
 * Taken in declaration order, with the static-block values put in their fields' places, the ids
 * strictly ascend from 2131165951 to 2131166467 and no two fields share one.
 */
final public class DimenIds {
    /**
     * Fields given a constant initializer like this one are compile-time constants: the compiler
     * copies 2131165951 into each class that reads the field, so changing a value here has no
     * effect on those classes until they are recompiled too.
     */
    public static final int abc_action_bar_content_inset_material = 2131165951;
    public static final int abc_action_bar_content_inset_with_nav = 2131165952;
    public static final int abc_action_bar_default_height_material = 2131165953;
    public static final int abc_action_bar_default_padding_end_material = 2131165954;
    public static final int abc_action_bar_default_padding_start_material = 2131165955;
    public static final int abc_action_bar_elevation_material = 2131165956;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165957;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165958;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165959;
    /**
     * Declared without an initializer, this is a blank final, not a constant variable. Readers
     * fetch it from this class at run time, it cannot serve as a switch case label, and it holds
     * 2131165960, one above the 2131165959 of the field before it, only after the static block
     * runs.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165962;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165963;
    public static final int abc_action_button_min_height_material = 2131165964;
    public static final int abc_action_button_min_width_material = 2131165965;
    public static final int abc_action_button_min_width_overflow_material = 2131165966;
    public static final int abc_alert_dialog_button_bar_height = 2131165967;
    public static final int abc_alert_dialog_button_dimen = 2131165968;
    public static final int abc_button_inset_horizontal_material = 2131165969;
    public static final int abc_button_inset_vertical_material = 2131165970;
    public static final int abc_button_padding_horizontal_material = 2131165971;
    public static final int abc_button_padding_vertical_material = 2131165972;
    /**
     * Another blank-final pair, whose ids 2131165973 and 2131165974 fill the gap between
     * 2131165972 above and 2131165975 below, so the step of one per name stays unbroken.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131165975;
    public static final int abc_control_inset_material = 2131165976;
    public static final int abc_control_padding_material = 2131165977;
    public static final int abc_dialog_corner_radius_material = 2131165978;
    public static final int abc_dialog_fixed_height_major = 2131165979;
    public static final int abc_dialog_fixed_height_minor = 2131165980;
    public static final int abc_dialog_fixed_width_major = 2131165981;
    public static final int abc_dialog_fixed_width_minor = 2131165982;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165983;
    public static final int abc_dialog_list_padding_top_no_title = 2131165984;
    public static final int abc_dialog_min_width_major = 2131165985;
    public static final int abc_dialog_min_width_minor = 2131165986;
    public static final int abc_dialog_padding_material = 2131165987;
    public static final int abc_dialog_padding_top_material = 2131165988;
    public static final int abc_dialog_title_divider_material = 2131165989;
    public static final int abc_disabled_alpha_material_dark = 2131165990;
    public static final int abc_disabled_alpha_material_light = 2131165991;
    /**
     * Blank finals again, given 2131165992 and 2131165993, after 2131165991 above and before the
     * 2131165994 of the field below.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131165994;
    public static final int abc_edit_text_inset_bottom_material = 2131165995;
    public static final int abc_edit_text_inset_horizontal_material = 2131165996;
    public static final int abc_edit_text_inset_top_material = 2131165997;
    public static final int abc_floating_window_z = 2131165998;
    public static final int abc_list_item_height_large_material = 2131165999;
    public static final int abc_list_item_height_material = 2131166000;
    public static final int abc_list_item_height_small_material = 2131166001;
    public static final int abc_list_item_padding_horizontal_material = 2131166002;
    public static final int abc_panel_menu_list_width = 2131166003;
    public static final int abc_progress_bar_height_material = 2131166004;
    /**
     * These two take 2131166005 and 2131166006 from the static block, between the inline
     * 2131166004 above and 2131166007 below.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131166007;
    public static final int abc_seekbar_track_progress_height_material = 2131166008;
    public static final int abc_select_dialog_padding_start_material = 2131166009;
    /**
     * The three star fields take 2131166010 to 2131166012, sitting between 2131166009 above and
     * 2131166013 below.
     */
    public static final int abc_star_big;
    public static final int abc_star_medium;
    public static final int abc_star_small;
    public static final int abc_switch_padding = 2131166013;
    public static final int abc_text_size_body_1_material = 2131166014;
    public static final int abc_text_size_body_2_material = 2131166015;
    public static final int abc_text_size_button_material = 2131166016;
    public static final int abc_text_size_caption_material = 2131166017;
    public static final int abc_text_size_display_1_material = 2131166018;
    public static final int abc_text_size_display_2_material = 2131166019;
    public static final int abc_text_size_display_3_material = 2131166020;
    public static final int abc_text_size_display_4_material = 2131166021;
    public static final int abc_text_size_headline_material = 2131166022;
    public static final int abc_text_size_large_material = 2131166023;
    public static final int abc_text_size_medium_material = 2131166024;
    public static final int abc_text_size_menu_header_material = 2131166025;
    public static final int abc_text_size_menu_material = 2131166026;
    public static final int abc_text_size_small_material = 2131166027;
    public static final int abc_text_size_subhead_material = 2131166028;
    public static final int abc_text_size_subtitle_material_toolbar = 2131166029;
    public static final int abc_text_size_title_material = 2131166030;
    public static final int abc_text_size_title_material_toolbar = 2131166031;
    /**
     * Ids jump here from 2131166031 to 2131166052, so the values are not contiguous across the
     * class; code must not derive one id by adding an offset to another.
     */
    public static final int compat_button_inset_horizontal_material = 2131166052;
    public static final int compat_button_inset_vertical_material = 2131166053;
    public static final int compat_button_padding_horizontal_material = 2131166054;
    public static final int compat_button_padding_vertical_material = 2131166055;
    public static final int compat_control_corner_material = 2131166056;
    public static final int compat_notification_large_icon_max_height = 2131166057;
    public static final int compat_notification_large_icon_max_width = 2131166058;
    /**
     * A further jump, from 2131166058 to 2131166114; the next group then resumes at 2131166130.
     */
    public static final int disabled_alpha_material_dark = 2131166114;
    public static final int disabled_alpha_material_light = 2131166115;
    public static final int highlight_alpha_material_colored = 2131166130;
    public static final int highlight_alpha_material_dark = 2131166131;
    public static final int highlight_alpha_material_light = 2131166132;
    public static final int hint_alpha_material_dark = 2131166133;
    public static final int hint_alpha_material_light = 2131166134;
    public static final int hint_pressed_alpha_material_dark = 2131166135;
    public static final int hint_pressed_alpha_material_light = 2131166136;
    /**
     * Another jump, from 2131166136 to 2131166406, after which the ids again rise by one up to
     * 2131166420.
     */
    public static final int notification_action_icon_size = 2131166406;
    public static final int notification_action_text_size = 2131166407;
    public static final int notification_big_circle_margin = 2131166408;
    public static final int notification_content_margin_start = 2131166409;
    public static final int notification_large_icon_height = 2131166410;
    public static final int notification_large_icon_width = 2131166411;
    public static final int notification_main_column_padding_top = 2131166412;
    public static final int notification_media_narrow_margin = 2131166413;
    public static final int notification_right_icon_size = 2131166414;
    public static final int notification_right_side_padding_top = 2131166415;
    public static final int notification_small_icon_background_padding = 2131166416;
    public static final int notification_small_icon_size_as_large = 2131166417;
    public static final int notification_subtext_size = 2131166418;
    public static final int notification_top_pad = 2131166419;
    public static final int notification_top_pad_large_text = 2131166420;
    /**
     * Ids jump from 2131166420 to 2131166460 for the tooltip fields.
     */
    public static final int tooltip_corner_radius = 2131166460;
    public static final int tooltip_horizontal_padding = 2131166461;
    public static final int tooltip_margin = 2131166462;
    /**
     * The tooltip group mixes both kinds of field: 2131166460 to 2131166462 and 2131166465 are
     * inline, while 2131166463, 2131166464, 2131166466 and 2131166467 come from the static block.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131166465;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Java requires each blank final above to be assigned exactly once in this block; dropping
        // a line or assigning a field twice fails compilation.
        abc_action_bar_stacked_max_height = 2131165960;
        abc_action_bar_stacked_tab_max_width = 2131165961;
        abc_cascading_menus_min_smallest_width = 2131165973;
        abc_config_prefDialogWidth = 2131165974;
        abc_dropdownitem_icon_width = 2131165992;
        abc_dropdownitem_text_padding_left = 2131165993;
        abc_search_view_preferred_height = 2131166005;
        abc_search_view_preferred_width = 2131166006;
        abc_star_big = 2131166010;
        abc_star_medium = 2131166011;
        abc_star_small = 2131166012;
        tooltip_precise_anchor_extra_offset = 2131166463;
        tooltip_precise_anchor_threshold = 2131166464;
        tooltip_y_offset_non_touch = 2131166466;
        // Last assignment of the block; once it has run, all fields hold their ids and none can be
        // changed again.
        tooltip_y_offset_touch = 2131166467;
    }
}
