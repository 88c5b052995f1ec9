/*
 * Holds integer identifiers for drawable resources as public static final int fields, one per
 * name, with no methods or behavior. Most fields get their value from an initializer on the
 * declaration. Seven are declared blank and are assigned in the static block at the end. Counting
 * those seven, every value shares the 0x7f07 high half, no two are equal, and they rise in the
 * order the names are declared.
 */
package app.res.drawable;

/**
 * The class is final and every member is static, so callers read the fields through the class name
 * and never need an instance.
 */
public final class DrawableIds {
    /**
     * A final field initialized with a constant expression, like this one, is a compile-time
     * constant. The compiler copies its value into every class that reads it, so a changed number
     * here reaches callers only after they are recompiled. Such fields can also serve as switch
     * case labels.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070011;
    public static final int abc_action_bar_item_background_material = 0x7f070012;
    public static final int abc_btn_borderless_material = 0x7f070013;
    public static final int abc_btn_check_material = 0x7f070014;
    public static final int abc_btn_check_material_anim = 0x7f070015;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070016;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070017;
    public static final int abc_btn_colored_material = 0x7f070018;
    public static final int abc_btn_default_mtrl_shape = 0x7f070019;
    public static final int abc_btn_radio_material = 0x7f07001a;
    public static final int abc_btn_radio_material_anim = 0x7f07001b;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07001c;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07001d;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07001e;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07001f;
    public static final int abc_cab_background_internal_bg = 0x7f070020;
    public static final int abc_cab_background_top_material = 0x7f070021;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070022;
    public static final int abc_control_background_material = 0x7f070023;
    public static final int abc_dialog_material_background = 0x7f070024;
    public static final int abc_edit_text_material = 0x7f070025;
    public static final int abc_ic_ab_back_material = 0x7f070026;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070027;
    public static final int abc_ic_clear_material = 0x7f070028;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070029;
    public static final int abc_ic_go_search_api_material = 0x7f07002a;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07002b;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07002c;
    public static final int abc_ic_menu_overflow_material = 0x7f07002d;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07002e;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07002f;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070030;
    public static final int abc_ic_search_api_material = 0x7f070031;
    public static final int abc_ic_voice_search_api_material = 0x7f070032;
    public static final int abc_item_background_holo_dark = 0x7f070033;
    public static final int abc_item_background_holo_light = 0x7f070034;
    public static final int abc_list_divider_material = 0x7f070035;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070036;
    public static final int abc_list_focused_holo = 0x7f070037;
    public static final int abc_list_longpressed_holo = 0x7f070038;
    public static final int abc_list_pressed_holo_dark = 0x7f070039;
    public static final int abc_list_pressed_holo_light = 0x7f07003a;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f07003b;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07003c;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07003d;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07003e;
    public static final int abc_list_selector_holo_dark = 0x7f07003f;
    public static final int abc_list_selector_holo_light = 0x7f070040;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070041;
    public static final int abc_popup_background_mtrl_mult = 0x7f070042;
    public static final int abc_ratingbar_indicator_material = 0x7f070043;
    public static final int abc_ratingbar_material = 0x7f070044;
    public static final int abc_ratingbar_small_material = 0x7f070045;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070046;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070047;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070048;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070049;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07004a;
    public static final int abc_seekbar_thumb_material = 0x7f07004b;
    public static final int abc_seekbar_tick_mark_material = 0x7f07004c;
    public static final int abc_seekbar_track_material = 0x7f07004d;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f07004e;
    public static final int abc_spinner_textfield_background_material = 0x7f07004f;
    /**
     * The values jump here from 0x7f07004f to 0x7f070052, and more gaps follow, such as 0x7f070056
     * to 0x7f07005a. A field's value therefore cannot be worked out from its position in the list.
     */
    public static final int abc_switch_thumb_material = 0x7f070052;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070053;
    public static final int abc_tab_indicator_material = 0x7f070054;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070055;
    public static final int abc_text_cursor_material = 0x7f070056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07005a;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f07005b;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005c;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005d;
    public static final int abc_textfield_search_material = 0x7f07005e;
    public static final int abc_vector_test = 0x7f07005f;
    public static final int avd_hide_password = 0x7f070086;
    public static final int avd_show_password = 0x7f070087;
    public static final int btn_checkbox_checked_mtrl = 0x7f070094;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070095;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070096;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070097;
    public static final int btn_radio_off_mtrl = 0x7f070098;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070099;
    public static final int btn_radio_on_mtrl = 0x7f07009a;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07009b;
    public static final int design_bottom_navigation_item_background = 0x7f0700bc;
    public static final int design_fab_background = 0x7f0700bd;
    public static final int design_ic_visibility = 0x7f0700be;
    public static final int design_ic_visibility_off = 0x7f0700bf;
    /**
     * This is a blank final: the static block assigns it 0x7f0700c0, which fits between 0x7f0700bf
     * and 0x7f0700c1. It is not a constant variable, so callers read it at run time after the
     * class initializes, and it cannot be a switch case label.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7f0700c1;
    public static final int ic_clock_black_24dp = 0x7f070104;
    public static final int ic_keyboard_black_24dp = 0x7f070107;
    public static final int ic_mtrl_checked_circle = 0x7f070109;
    public static final int ic_mtrl_chip_checked_black = 0x7f07010a;
    public static final int ic_mtrl_chip_checked_circle = 0x7f07010b;
    public static final int ic_mtrl_chip_close_circle = 0x7f07010c;
    public static final int material_cursor_drawable = 0x7f070119;
    /**
     * This blank final gets 0x7f07011a from the static block, which places it between
     * material_cursor_drawable at 0x7f070119 and the clear icon at 0x7f07011b.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 0x7f07011b;
    /**
     * The static block assigns 0x7f07011c, which fills the slot between 0x7f07011b and the
     * left-arrow icon at 0x7f07011d.
     */
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07011d;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07011e;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07011f;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070120;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070121;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070122;
    public static final int mtrl_dialog_background = 0x7f070133;
    /**
     * This field and the next are both blank finals, assigned 0x7f070134 and 0x7f070135. With
     * mtrl_ic_arrow_drop_up at 0x7f070136, the run stays consecutive.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070136;
    /**
     * The static block sets this to 0x7f070137, between 0x7f070136 above and mtrl_ic_error at
     * 0x7f070138 below.
     */
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 0x7f070138;
    public static final int mtrl_popupmenu_background = 0x7f070139;
    public static final int mtrl_popupmenu_background_dark = 0x7f07013a;
    public static final int mtrl_tabs_default_indicator = 0x7f07013b;
    /**
     * The static block sets this to 0x7f07013d. No field here holds 0x7f07013c or 0x7f07013e, so
     * its nearest neighbors are 0x7f07013b and 0x7f07013f.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0x7f07013f;
    public static final int notification_bg = 0x7f070140;
    public static final int notification_bg_low = 0x7f070141;
    public static final int notification_bg_low_normal = 0x7f070142;
    public static final int notification_bg_low_pressed = 0x7f070143;
    public static final int notification_bg_normal = 0x7f070144;
    public static final int notification_bg_normal_pressed = 0x7f070145;
    public static final int notification_icon_background = 0x7f070146;
    public static final int notification_template_icon_bg = 0x7f070147;
    public static final int notification_template_icon_low_bg = 0x7f070148;
    public static final int notification_tile_bg = 0x7f070149;
    public static final int notify_panel_notification_icon_bg = 0x7f07014a;
    /**
     * The values jump here from 0x7f07014a to 0x7f070165, then skip 0x7f070166. The list ends at
     * 0x7f070168, the largest value in the class.
     */
    public static final int test_custom_background = 0x7f070165;
    public static final int tooltip_frame_dark = 0x7f070167;
    public static final int tooltip_frame_light = 0x7f070168;

    static {
        // Java requires each blank final static field to be assigned exactly once by the end of
        // static initialization. Removing any of these seven assignments, or repeating one, fails
        // to compile. The block runs once, when the class is first initialized, so a read from
        // another class triggers it and sees these values.
        design_password_eye = 0x7f0700c0;
        material_ic_calendar_black_24dp = 0x7f07011a;
        material_ic_edit_black_24dp = 0x7f07011c;
        mtrl_dropdown_arrow = 0x7f070134;
        mtrl_ic_arrow_drop_down = 0x7f070135;
        mtrl_ic_cancel = 0x7f070137;
        // Moving any of these values onto its declaration would make that field a compile-time
        // constant, so callers would inline it like the other fields.
        navigation_empty_icon = 0x7f07013d;
    }
}
