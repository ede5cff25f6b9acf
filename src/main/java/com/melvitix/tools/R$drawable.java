/*
 * Holds a flat table of named int constants, one per name, with no methods and no mutable state,
 * so there is no call order to respect and nothing to set up at run time. Every value is a
 * positive literal between 2131230727 and 2131231397, no two fields share a value, and the values
 * rise in the order the fields are declared, though not always by steps of one. Each field is
 * static, final and set from a literal, so the Java compiler treats it as a constant variable and
 * copies the number into any class that refers to it. Editing a value here therefore reaches other
 * classes only after they are recompiled too.
 */
package com.melvitix.tools;

/**
 * Marked final, so it cannot be subclassed. It declares no instance fields, so an instance would
 * carry no data, and every use goes through the static fields directly.
 */
public final class R$drawable {
    /**
     * Lowest value in the table. The abc_ run that starts here climbs by exactly one per field,
     * from 2131230727 up to 2131230812 on abc_vector_test, which gives 86 values for 86 fields.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * Here the sequence jumps from 2131230812 to 2131230849, skipping the 36 numbers 2131230813 to
     * 2131230848. The values are not a dense index, so one constant cannot be reached from another
     * by adding an offset across such a break.
     */
    public static final int app_start = 2131230849;
    public static final int app_start_bg = 2131230850;
    public static final int avd_hide_password = 2131230851;
    public static final int avd_show_password = 2131230852;
    public static final int back_off_black = 2131230853;
    public static final int back_off_white = 2131230854;
    /**
     * Another break: 2131230854 on back_off_white is followed by 2131230881 here. The bg_ entries
     * that follow then step by 11, 7, 15, 10 and 9, ending at 2131230933, so neighbouring names in
     * this list do not imply neighbouring values.
     */
    public static final int bg_f6f6f6_8 = 2131230881;
    public static final int bg_ff5b3e_25 = 2131230892;
    public static final int bg_item_tag = 2131230899;
    public static final int bg_tag_gray_dedede = 2131230914;
    public static final int bg_view_catalog = 2131230924;
    public static final int bg_white_tl_tr = 2131230933;
    /**
     * The eight btn_ entries are contiguous, running from 2131230938 to 2131230945 with one number
     * per field, and each keeps a distinct value from every other entry in the table.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230938;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230939;
    public static final int btn_checkbox_unchecked_mtrl = 2131230940;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230941;
    public static final int btn_radio_off_mtrl = 2131230942;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230943;
    public static final int btn_radio_on_mtrl = 2131230944;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230945;
    /**
     * After 2131230945 the values resume at 2131230949. The six design_ entries then run
     * contiguously to 2131230954, followed by dialog_select_image_bg_white at 2131230960 and
     * gradient_blue at 2131230961.
     */
    public static final int design_bottom_navigation_item_background = 2131230949;
    public static final int design_fab_background = 2131230950;
    public static final int design_ic_visibility = 2131230951;
    public static final int design_ic_visibility_off = 2131230952;
    public static final int design_password_eye = 2131230953;
    public static final int design_snackbar_background = 2131230954;
    public static final int dialog_select_image_bg_white = 2131230960;
    public static final int gradient_blue = 2131230961;
    public static final int ic_launcher_background = 2131230966;
    public static final int ic_launcher_foreground = 2131230967;
    public static final int ic_mtrl_checked_circle = 2131230968;
    public static final int ic_mtrl_chip_checked_black = 2131230969;
    public static final int ic_mtrl_chip_checked_circle = 2131230970;
    public static final int ic_mtrl_chip_close_circle = 2131230971;
    /**
     * This is the largest gap in the table: ic_mtrl_chip_close_circle ends at 2131230971 and
     * mtrl_dialog_background starts 349 higher, at 2131231320. From there the values again rise by
     * one per field through notify_panel_notification_icon_bg at 2131231341, which gives 22 values
     * for 22 fields.
     */
    public static final int mtrl_dialog_background = 2131231320;
    public static final int mtrl_dropdown_arrow = 2131231321;
    public static final int mtrl_ic_arrow_drop_down = 2131231322;
    public static final int mtrl_ic_arrow_drop_up = 2131231323;
    public static final int mtrl_ic_cancel = 2131231324;
    public static final int mtrl_ic_error = 2131231325;
    public static final int mtrl_popupmenu_background = 2131231326;
    public static final int mtrl_popupmenu_background_dark = 2131231327;
    public static final int mtrl_tabs_default_indicator = 2131231328;
    public static final int navigation_empty_icon = 2131231329;
    public static final int notification_action_background = 2131231330;
    public static final int notification_bg = 2131231331;
    public static final int notification_bg_low = 2131231332;
    public static final int notification_bg_low_normal = 2131231333;
    public static final int notification_bg_low_pressed = 2131231334;
    public static final int notification_bg_normal = 2131231335;
    public static final int notification_bg_normal_pressed = 2131231336;
    public static final int notification_icon_background = 2131231337;
    public static final int notification_template_icon_bg = 2131231338;
    public static final int notification_template_icon_low_bg = 2131231339;
    public static final int notification_tile_bg = 2131231340;
    public static final int notify_panel_notification_icon_bg = 2131231341;
    /**
     * Nothing in Java enforces the ascending order or the distinct values kept here. If two fields
     * shared a number, the compiler would still accept both declarations, but a switch that used
     * both as case labels would fail to compile with a duplicate label.
     */
    public static final int shape_bottom_navigation_dot = 2131231363;
    public static final int shape_stroke_ffd409_8 = 2131231386;
    /**
     * test_custom_background sits at 2131231395, after a jump from 2131231386 on the previous
     * field. The two tooltip_frame_ fields follow it at 2131231396 and 2131231397.
     */
    public static final int test_custom_background = 2131231395;
    public static final int tooltip_frame_dark = 2131231396;
    /**
     * Highest value in the table, 2131231397. It still fits in a signed int, 16252250 below
     * Integer.MAX_VALUE (2147483647), so every literal here is a plain int and none needed a long
     * suffix.
     */
    public static final int tooltip_frame_light = 2131231397;
}
