/*
 * A constant table in which each public static final int field binds one name to one distinct
 * integer, and nothing else is stored or computed. Callers write the field name where a literal
 * would otherwise go, so the names, not the numbers, are the working interface. The fields are
 * declared in strictly ascending order of value. Under plain character ordering, where the
 * underscore sorts before any letter, the names come in that same order. Every field is a
 * compile-time constant, so Java copies its value into each class that reads it, and a value
 * edited here only reaches callers that are recompiled. The values fall into contiguous runs
 * separated by jumps, so any arithmetic across fields has to stay inside one run.
 */
package com.ixrevan.sns;

/**
 * Being final, the class cannot be subclassed, and the private constructor at the end stops it
 * from being instantiated, so it only ever serves as a namespace for static constants. Since no
 * field is ever reassigned and no method exists, reading from any thread needs no synchronisation.
 * The $ in the class name is legal in a Java identifier, so source code refers to the class as
 * R$drawable exactly as written.
 */
public final class R$drawable {
    /**
     * First of a contiguous run of 79 fields ending at abc_vector_test. The run starts at
     * 2131230791 and ends at 2131230869, and 2131230869 minus 2131230791 plus one gives 79, so no
     * integer inside the run is skipped. Inside this run, a field's offset from the first is its
     * value minus 2131230791. For example, abc_btn_check_material is 2131230794, which is offset
     * 3.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230791;
    public static final int abc_action_bar_item_background_material = 2131230792;
    public static final int abc_btn_borderless_material = 2131230793;
    /**
     * abc_btn_check_material, at 2131230794, and abc_btn_check_material_anim, at 2131230795,
     * differ only by a suffix, yet they are separate constants with adjacent values. Because a
     * shorter name that is a prefix of a longer one sorts first, the plain name always takes the
     * lower value here. Code that passes one where the other is expected still compiles, since
     * both are plain int.
     */
    public static final int abc_btn_check_material = 2131230794;
    public static final int abc_btn_check_material_anim = 2131230795;
    /**
     * The _000 and _015 suffixes are part of the names as they stand, and the two fields are just
     * consecutive integers, 2131230796 and 2131230797. No field encodes the number in its suffix
     * as a value, so a suffix cannot be turned into a field by arithmetic. Each field has to be
     * named directly.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230796;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230797;
    public static final int abc_btn_colored_material = 2131230798;
    public static final int abc_btn_default_mtrl_shape = 2131230799;
    public static final int abc_btn_radio_material = 2131230800;
    public static final int abc_btn_radio_material_anim = 2131230801;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230802;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230803;
    /**
     * The two switch entries, with suffixes _00001 and _00012, are consecutive at 2131230804 and
     * 2131230805. Here too the digits in the names have no arithmetic link to the values.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230804;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230805;
    public static final int abc_cab_background_internal_bg = 2131230806;
    public static final int abc_cab_background_top_material = 2131230807;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230808;
    public static final int abc_control_background_material = 2131230809;
    public static final int abc_dialog_material_background = 2131230810;
    public static final int abc_edit_text_material = 2131230811;
    public static final int abc_ic_ab_back_material = 2131230812;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230813;
    public static final int abc_ic_clear_material = 2131230814;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230815;
    public static final int abc_ic_go_search_api_material = 2131230816;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230817;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230818;
    public static final int abc_ic_menu_overflow_material = 2131230819;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230820;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230821;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230822;
    public static final int abc_ic_search_api_material = 2131230823;
    public static final int abc_ic_voice_search_api_material = 2131230824;
    /**
     * The holo_dark and holo_light names come in pairs with adjacent values, and dark is one below
     * light because d sorts before l. Code that picks a variant by adding one to the dark value
     * would depend on that sort order holding after any rename, so selecting the field by name
     * stays correct even if entries are added.
     */
    public static final int abc_item_background_holo_dark = 2131230825;
    public static final int abc_item_background_holo_light = 2131230826;
    public static final int abc_list_divider_material = 2131230827;
    public static final int abc_list_divider_mtrl_alpha = 2131230828;
    public static final int abc_list_focused_holo = 2131230829;
    public static final int abc_list_longpressed_holo = 2131230830;
    public static final int abc_list_pressed_holo_dark = 2131230831;
    public static final int abc_list_pressed_holo_light = 2131230832;
    /**
     * Among the list_selector names, background_transition, disabled and holo each come in a dark
     * and light pair, spanning 2131230833 to 2131230838. The six values are consecutive because
     * the names sort together.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230833;
    public static final int abc_list_selector_background_transition_holo_light = 2131230834;
    public static final int abc_list_selector_disabled_holo_dark = 2131230835;
    public static final int abc_list_selector_disabled_holo_light = 2131230836;
    public static final int abc_list_selector_holo_dark = 2131230837;
    public static final int abc_list_selector_holo_light = 2131230838;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230839;
    public static final int abc_popup_background_mtrl_mult = 2131230840;
    public static final int abc_ratingbar_indicator_material = 2131230841;
    public static final int abc_ratingbar_material = 2131230842;
    public static final int abc_ratingbar_small_material = 2131230843;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230844;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230845;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230846;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230847;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230848;
    public static final int abc_seekbar_thumb_material = 2131230849;
    public static final int abc_seekbar_tick_mark_material = 2131230850;
    public static final int abc_seekbar_track_material = 2131230851;
    public static final int abc_spinner_mtrl_am_alpha = 2131230852;
    public static final int abc_spinner_textfield_background_material = 2131230853;
    public static final int abc_star_black_48dp = 2131230854;
    public static final int abc_star_half_black_48dp = 2131230855;
    public static final int abc_switch_thumb_material = 2131230856;
    public static final int abc_switch_track_mtrl_alpha = 2131230857;
    public static final int abc_tab_indicator_material = 2131230858;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230859;
    public static final int abc_text_cursor_material = 2131230860;
    public static final int abc_text_select_handle_left_mtrl = 2131230861;
    public static final int abc_text_select_handle_middle_mtrl = 2131230862;
    public static final int abc_text_select_handle_right_mtrl = 2131230863;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230864;
    public static final int abc_textfield_default_mtrl_alpha = 2131230865;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230866;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230867;
    public static final int abc_textfield_search_material = 2131230868;
    /**
     * abc_vector_test at 2131230869 closes the first run. The next field, avd_hide_password, is
     * 2131230875, a jump of 6. Any loop that steps by one from the first abc value would stop
     * being valid after this line.
     */
    public static final int abc_vector_test = 2131230869;
    /**
     * The two avd_ fields form a run of 2, 2131230875 and 2131230876, with hide below show because
     * h sorts before s. They are separate from the m3_avd_ pair further down, which has its own
     * values 2131231671 and 2131231672.
     */
    public static final int avd_hide_password = 2131230875;
    public static final int avd_show_password = 2131230876;
    /**
     * A contiguous run of 8 btn_ fields, from 2131230944 to 2131230951, reached after a jump of 68
     * from the avd_ pair. Each checked, unchecked, on and off name, together with its _to_
     * transition name, gets its own constant. A state and its transition are therefore distinct
     * integers, never the same one.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230944;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230945;
    public static final int btn_checkbox_unchecked_mtrl = 2131230946;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230947;
    public static final int btn_radio_off_mtrl = 2131230948;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230949;
    public static final int btn_radio_on_mtrl = 2131230950;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230951;
    /**
     * common_full_open_on_phone starts a contiguous run of 19 common_ fields, 2131230996 through
     * 2131231014. That is 2131231014 minus 2131230996 plus one. The run is followed by a gap of
     * one integer before design_fab_background.
     */
    public static final int common_full_open_on_phone = 2131230996;
    /**
     * Within the signin group, each dark or light base name is followed by its _focused, _normal
     * and _normal_background forms. Because of the prefix sort rule, the four form a block of four
     * consecutive values, for example 2131230997 to 2131231000 for the icon dark set.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230997;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230998;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230999;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231000;
    /**
     * The _disabled entry sorts after both dark entries and before light, so it sits between the
     * two four-value blocks. This is why the icon light block starts at 2131231002 rather than
     * directly after 2131231000.
     */
    public static final int common_google_signin_btn_icon_disabled = 2131231001;
    public static final int common_google_signin_btn_icon_light = 2131231002;
    public static final int common_google_signin_btn_icon_light_focused = 2131231003;
    public static final int common_google_signin_btn_icon_light_normal = 2131231004;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231005;
    public static final int common_google_signin_btn_text_dark = 2131231006;
    public static final int common_google_signin_btn_text_dark_focused = 2131231007;
    public static final int common_google_signin_btn_text_dark_normal = 2131231008;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231009;
    public static final int common_google_signin_btn_text_disabled = 2131231010;
    public static final int common_google_signin_btn_text_light = 2131231011;
    public static final int common_google_signin_btn_text_light_focused = 2131231012;
    public static final int common_google_signin_btn_text_light_normal = 2131231013;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231014;
    /**
     * A run of 5 design_ fields, 2131231016 to 2131231020. design_ic_visibility and
     * design_ic_visibility_off are adjacent, and the plain name takes the lower value.
     */
    public static final int design_fab_background = 2131231016;
    public static final int design_ic_visibility = 2131231017;
    public static final int design_ic_visibility_off = 2131231018;
    public static final int design_password_eye = 2131231019;
    public static final int design_snackbar_background = 2131231020;
    /**
     * The two googleg_ fields are a run of 2, at 2131231025 and 2131231026, standing apart from
     * the runs on either side.
     */
    public static final int googleg_disabled_color_18 = 2131231025;
    public static final int googleg_standard_color_18 = 2131231026;
    /**
     * From here to ic_search_black_24, the ic_ fields are scattered. The values 2131231056,
     * 2131231089 to 2131231094, 2131231145, 2131231147, 2131231216, 2131231233 to 2131231235,
     * 2131231273 to 2131231276 and 2131231361 are broken by uneven jumps, so none of them can be
     * derived from a neighbour.
     */
    public static final int ic_arrow_back_black_24 = 2131231056;
    /**
     * The six ic_call_ fields run from 2131231089 to 2131231094. Each of answer, answer_video and
     * decline is followed by its _low form, so the plain and _low values of a name differ by one
     * inside this block.
     */
    public static final int ic_call_answer = 2131231089;
    public static final int ic_call_answer_low = 2131231090;
    public static final int ic_call_answer_video = 2131231091;
    public static final int ic_call_answer_video_low = 2131231092;
    public static final int ic_call_decline = 2131231093;
    public static final int ic_call_decline_low = 2131231094;
    /**
     * ic_clear_black_24 at 2131231145 and ic_clock_black_24dp at 2131231147 are two apart, not
     * one. Adjacent fields in this document therefore do not always have adjacent values, even
     * when nothing lies between them here.
     */
    public static final int ic_clear_black_24 = 2131231145;
    public static final int ic_clock_black_24dp = 2131231147;
    public static final int ic_keyboard_black_24dp = 2131231216;
    /**
     * The ic_m3_chip_ trio covers 2131231233 to 2131231235. The ic_mtrl_ group below it is a
     * separate run of four, 2131231273 to 2131231276.
     */
    public static final int ic_m3_chip_check = 2131231233;
    public static final int ic_m3_chip_checked_circle = 2131231234;
    public static final int ic_m3_chip_close = 2131231235;
    public static final int ic_mtrl_checked_circle = 2131231273;
    public static final int ic_mtrl_chip_checked_black = 2131231274;
    public static final int ic_mtrl_chip_checked_circle = 2131231275;
    public static final int ic_mtrl_chip_close_circle = 2131231276;
    public static final int ic_search_black_24 = 2131231361;
    /**
     * indeterminate_static at 2131231569 stands alone. The jump from ic_search_black_24 is 208 and
     * the jump to the next field is 102, which are the second and fourth largest jumps in the
     * file.
     */
    public static final int indeterminate_static = 2131231569;
    /**
     * A contiguous run of 21 fields, m3_avd_hide_password through
     * material_ic_menu_arrow_up_black_24dp, spanning 2131231671 to 2131231691. It crosses from the
     * m3_ names to the material_ names without a break, because the digit 3 sorts before a.
     */
    public static final int m3_avd_hide_password = 2131231671;
    public static final int m3_avd_show_password = 2131231672;
    public static final int m3_bottom_sheet_drag_handle = 2131231673;
    public static final int m3_password_eye = 2131231674;
    public static final int m3_popupmenu_background_overlay = 2131231675;
    public static final int m3_radiobutton_ripple = 2131231676;
    public static final int m3_selection_control_ripple = 2131231677;
    public static final int m3_tabs_background = 2131231678;
    public static final int m3_tabs_line_indicator = 2131231679;
    public static final int m3_tabs_rounded_line_indicator = 2131231680;
    public static final int m3_tabs_transparent_background = 2131231681;
    /**
     * The material_ entries continue the same run without a break, from material_cursor_drawable
     * at 2131231682 to the arrow_up entry at 2131231691. The keyboard_arrow names come in the
     * order left, next, previous, right because of letter sorting, not because of any direction
     * logic.
     */
    public static final int material_cursor_drawable = 2131231682;
    public static final int material_ic_calendar_black_24dp = 2131231683;
    public static final int material_ic_clear_black_24dp = 2131231684;
    public static final int material_ic_edit_black_24dp = 2131231685;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231686;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231687;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231688;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231689;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231690;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231691;
    /**
     * A contiguous run of 37 mtrl_ fields, from 2131231702 to 2131231738. This is 2131231738 minus
     * 2131231702 plus one, reached after a jump of 11 from the material_ run.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231702;
    /**
     * The checkbox_button names combine checked, unchecked and indeterminate states. Each
     * combination is its own constant, for example icon_checked_unchecked at 2131231707 and
     * icon_unchecked_checked at 2131231710. Swapping the order of the two state words in a name
     * therefore selects a different value.
     */
    public static final int mtrl_checkbox_button = 2131231703;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231704;
    public static final int mtrl_checkbox_button_icon = 2131231705;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231706;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231707;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231708;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231709;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231710;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231711;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231712;
    public static final int mtrl_dialog_background = 2131231713;
    public static final int mtrl_dropdown_arrow = 2131231714;
    /**
     * mtrl_ic_arrow_drop_down and mtrl_ic_arrow_drop_up are 2131231715 and 2131231716. They have
     * no link to the abc_ or material_ arrow entries, which have their own values elsewhere.
     */
    public static final int mtrl_ic_arrow_drop_down = 2131231715;
    public static final int mtrl_ic_arrow_drop_up = 2131231716;
    public static final int mtrl_ic_cancel = 2131231717;
    public static final int mtrl_ic_check_mark = 2131231718;
    public static final int mtrl_ic_checkbox_checked = 2131231719;
    public static final int mtrl_ic_checkbox_unchecked = 2131231720;
    public static final int mtrl_ic_error = 2131231721;
    public static final int mtrl_ic_indeterminate = 2131231722;
    public static final int mtrl_navigation_bar_item_background = 2131231723;
    public static final int mtrl_popupmenu_background = 2131231724;
    public static final int mtrl_popupmenu_background_overlay = 2131231725;
    /**
     * The ten mtrl_switch_thumb fields, 2131231726 to 2131231735, cover the plain name and nine
     * suffixed forms built from checked, pressed and unchecked. Forms such as checked_pressed and
     * pressed_checked are distinct values, 2131231728 and 2131231731.
     */
    public static final int mtrl_switch_thumb = 2131231726;
    public static final int mtrl_switch_thumb_checked = 2131231727;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231728;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231729;
    public static final int mtrl_switch_thumb_pressed = 2131231730;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231731;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231732;
    public static final int mtrl_switch_thumb_unchecked = 2131231733;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231734;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231735;
    /**
     * mtrl_switch_track and mtrl_switch_track_decoration follow directly at 2131231736 and
     * 2131231737. mtrl_tabs_default_indicator at 2131231738 then closes the mtrl_ run.
     */
    public static final int mtrl_switch_track = 2131231736;
    public static final int mtrl_switch_track_decoration = 2131231737;
    public static final int mtrl_tabs_default_indicator = 2131231738;
    /**
     * navigation_empty_icon at 2131231740 stands alone, one integer past the end of the mtrl_ run
     * and one below the notification_ run.
     */
    public static final int navigation_empty_icon = 2131231740;
    /**
     * A contiguous run of 13 fields from 2131231742 to 2131231754, ending with
     * notify_panel_notification_icon_bg. The variants of notification_bg, namely low, low_normal,
     * low_pressed, normal and normal_pressed, fill 2131231743 to 2131231748.
     */
    public static final int notification_action_background = 2131231742;
    public static final int notification_bg = 2131231743;
    public static final int notification_bg_low = 2131231744;
    public static final int notification_bg_low_normal = 2131231745;
    public static final int notification_bg_low_pressed = 2131231746;
    public static final int notification_bg_normal = 2131231747;
    public static final int notification_bg_normal_pressed = 2131231748;
    public static final int notification_icon_background = 2131231749;
    public static final int notification_oversize_large_icon_bg = 2131231750;
    public static final int notification_template_icon_bg = 2131231751;
    public static final int notification_template_icon_low_bg = 2131231752;
    public static final int notification_tile_bg = 2131231753;
    public static final int notify_panel_notification_icon_bg = 2131231754;
    /**
     * Start of the longest contiguous run, 368 sns_ fields from 2131232059 to 2131232426. It is
     * reached after the largest jump in the file, 305 from notify_panel_notification_icon_bg.
     * Inside this run, a field's position equals its value minus 2131232059.
     */
    public static final int sns_bg_bottom_sheet_dialog_fragment = 2131232059;
    public static final int sns_bg_circle = 2131232060;
    public static final int sns_bg_file_item = 2131232061;
    public static final int sns_bg_iddoc_warning = 2131232062;
    public static final int sns_bg_image_button = 2131232063;
    public static final int sns_bg_rounded_divider = 2131232064;
    public static final int sns_bg_selfie_rounded_rectangle = 2131232065;
    public static final int sns_bg_selfie_stop_rectangle = 2131232066;
    public static final int sns_bg_sumsubid_banner = 2131232067;
    public static final int sns_bg_white_transparent_gradient = 2131232068;
    /**
     * sns_circle_shape at 2131232069 and sns_bg_circle at 2131232060 are separate constants with
     * similar names. Choosing one in place of the other still compiles, since both are int.
     */
    public static final int sns_circle_shape = 2131232069;
    /**
     * The countdown and recording progress bar fields are adjacent, at 2131232070 and 2131232071,
     * and are independent of sns_ic_recording and sns_recording_bg further down.
     */
    public static final int sns_circular_progress_bar_countdown = 2131232070;
    public static final int sns_circular_progress_bar_recording = 2131232071;
    public static final int sns_divider_small = 2131232072;
    public static final int sns_file_items_separator = 2131232073;
    /**
     * sns_flip at 2131232074 sorts before every sns_ic_ name because fl comes before ic. It is not
     * grouped with the rotate or reverse entries.
     */
    public static final int sns_flip = 2131232074;
    public static final int sns_ic_attachment = 2131232075;
    public static final int sns_ic_back = 2131232076;
    public static final int sns_ic_calendar = 2131232077;
    public static final int sns_ic_camera = 2131232078;
    public static final int sns_ic_capture = 2131232079;
    public static final int sns_ic_close = 2131232080;
    public static final int sns_ic_close_white = 2131232081;
    public static final int sns_ic_delete = 2131232082;
    public static final int sns_ic_done = 2131232083;
    public static final int sns_ic_earth = 2131232084;
    public static final int sns_ic_eid_can = 2131232085;
    public static final int sns_ic_email = 2131232086;
    public static final int sns_ic_error = 2131232087;
    public static final int sns_ic_error_refresh = 2131232088;
    public static final int sns_ic_error_robot = 2131232089;
    /**
     * sns_ic_fatal, sns_ic_fatal_error and sns_ic_fatal_x are three consecutive values, 2131232090
     * to 2131232092. Just before them, error, error_refresh and error_robot fill 2131232087 to
     * 2131232089.
     */
    public static final int sns_ic_fatal = 2131232090;
    public static final int sns_ic_fatal_error = 2131232091;
    public static final int sns_ic_fatal_x = 2131232092;
    /**
     * The sns_ic_flag_ names form an unbroken sub-run of 258 fields inside the sns_ run, from
     * sns_ic_flag_ad at 2131232093 to sns_ic_flag_zw at 2131232350. That is 2131232350 minus
     * 2131232093 plus one. A range test between those two values therefore matches exactly these
     * 258 fields and nothing else.
     */
    public static final int sns_ic_flag_ad = 2131232093;
    public static final int sns_ic_flag_ae = 2131232094;
    public static final int sns_ic_flag_af = 2131232095;
    public static final int sns_ic_flag_ag = 2131232096;
    public static final int sns_ic_flag_ai = 2131232097;
    public static final int sns_ic_flag_al = 2131232098;
    public static final int sns_ic_flag_am = 2131232099;
    public static final int sns_ic_flag_an = 2131232100;
    public static final int sns_ic_flag_ao = 2131232101;
    public static final int sns_ic_flag_aq = 2131232102;
    public static final int sns_ic_flag_ar = 2131232103;
    public static final int sns_ic_flag_as = 2131232104;
    public static final int sns_ic_flag_at = 2131232105;
    public static final int sns_ic_flag_au = 2131232106;
    public static final int sns_ic_flag_aw = 2131232107;
    public static final int sns_ic_flag_ax = 2131232108;
    public static final int sns_ic_flag_az = 2131232109;
    public static final int sns_ic_flag_ba = 2131232110;
    public static final int sns_ic_flag_bb = 2131232111;
    public static final int sns_ic_flag_bd = 2131232112;
    public static final int sns_ic_flag_be = 2131232113;
    public static final int sns_ic_flag_bf = 2131232114;
    public static final int sns_ic_flag_bg = 2131232115;
    public static final int sns_ic_flag_bh = 2131232116;
    public static final int sns_ic_flag_bi = 2131232117;
    public static final int sns_ic_flag_bj = 2131232118;
    public static final int sns_ic_flag_bl = 2131232119;
    public static final int sns_ic_flag_bm = 2131232120;
    public static final int sns_ic_flag_bn = 2131232121;
    public static final int sns_ic_flag_bo = 2131232122;
    public static final int sns_ic_flag_bq = 2131232123;
    /**
     * The three-part names bq_bo, bq_sa and bq_se sort after bq and before br, so they take
     * 2131232124 to 2131232126. Each name pushes every later flag up by one, which the ad-to-zw
     * range above already accounts for.
     */
    public static final int sns_ic_flag_bq_bo = 2131232124;
    public static final int sns_ic_flag_bq_sa = 2131232125;
    public static final int sns_ic_flag_bq_se = 2131232126;
    public static final int sns_ic_flag_br = 2131232127;
    public static final int sns_ic_flag_bs = 2131232128;
    public static final int sns_ic_flag_bt = 2131232129;
    public static final int sns_ic_flag_bv = 2131232130;
    public static final int sns_ic_flag_bw = 2131232131;
    public static final int sns_ic_flag_by = 2131232132;
    public static final int sns_ic_flag_bz = 2131232133;
    public static final int sns_ic_flag_ca = 2131232134;
    public static final int sns_ic_flag_cc = 2131232135;
    public static final int sns_ic_flag_cd = 2131232136;
    public static final int sns_ic_flag_cf = 2131232137;
    public static final int sns_ic_flag_cg = 2131232138;
    public static final int sns_ic_flag_ch = 2131232139;
    public static final int sns_ic_flag_ci = 2131232140;
    public static final int sns_ic_flag_ck = 2131232141;
    public static final int sns_ic_flag_cl = 2131232142;
    public static final int sns_ic_flag_cm = 2131232143;
    public static final int sns_ic_flag_cn = 2131232144;
    public static final int sns_ic_flag_co = 2131232145;
    public static final int sns_ic_flag_cr = 2131232146;
    public static final int sns_ic_flag_cu = 2131232147;
    public static final int sns_ic_flag_cv = 2131232148;
    public static final int sns_ic_flag_cw = 2131232149;
    public static final int sns_ic_flag_cx = 2131232150;
    public static final int sns_ic_flag_cy = 2131232151;
    public static final int sns_ic_flag_cz = 2131232152;
    public static final int sns_ic_flag_de = 2131232153;
    public static final int sns_ic_flag_dj = 2131232154;
    public static final int sns_ic_flag_dk = 2131232155;
    public static final int sns_ic_flag_dm = 2131232156;
    public static final int sns_ic_flag_do = 2131232157;
    public static final int sns_ic_flag_dz = 2131232158;
    public static final int sns_ic_flag_ec = 2131232159;
    public static final int sns_ic_flag_ee = 2131232160;
    public static final int sns_ic_flag_eg = 2131232161;
    public static final int sns_ic_flag_eh = 2131232162;
    public static final int sns_ic_flag_er = 2131232163;
    public static final int sns_ic_flag_es = 2131232164;
    public static final int sns_ic_flag_et = 2131232165;
    public static final int sns_ic_flag_eu = 2131232166;
    public static final int sns_ic_flag_fi = 2131232167;
    public static final int sns_ic_flag_fj = 2131232168;
    public static final int sns_ic_flag_fk = 2131232169;
    public static final int sns_ic_flag_fm = 2131232170;
    public static final int sns_ic_flag_fo = 2131232171;
    public static final int sns_ic_flag_fr = 2131232172;
    public static final int sns_ic_flag_ga = 2131232173;
    public static final int sns_ic_flag_gb = 2131232174;
    public static final int sns_ic_flag_gd = 2131232175;
    public static final int sns_ic_flag_ge = 2131232176;
    public static final int sns_ic_flag_gf = 2131232177;
    public static final int sns_ic_flag_gg = 2131232178;
    public static final int sns_ic_flag_gh = 2131232179;
    public static final int sns_ic_flag_gi = 2131232180;
    public static final int sns_ic_flag_gl = 2131232181;
    public static final int sns_ic_flag_gm = 2131232182;
    public static final int sns_ic_flag_gn = 2131232183;
    public static final int sns_ic_flag_gp = 2131232184;
    public static final int sns_ic_flag_gq = 2131232185;
    public static final int sns_ic_flag_gr = 2131232186;
    public static final int sns_ic_flag_gs = 2131232187;
    public static final int sns_ic_flag_gt = 2131232188;
    public static final int sns_ic_flag_gu = 2131232189;
    public static final int sns_ic_flag_gw = 2131232190;
    public static final int sns_ic_flag_gy = 2131232191;
    public static final int sns_ic_flag_hk = 2131232192;
    public static final int sns_ic_flag_hm = 2131232193;
    public static final int sns_ic_flag_hn = 2131232194;
    public static final int sns_ic_flag_hr = 2131232195;
    public static final int sns_ic_flag_ht = 2131232196;
    public static final int sns_ic_flag_hu = 2131232197;
    public static final int sns_ic_flag_id = 2131232198;
    public static final int sns_ic_flag_ie = 2131232199;
    public static final int sns_ic_flag_il = 2131232200;
    public static final int sns_ic_flag_im = 2131232201;
    public static final int sns_ic_flag_in = 2131232202;
    public static final int sns_ic_flag_io = 2131232203;
    public static final int sns_ic_flag_iq = 2131232204;
    public static final int sns_ic_flag_ir = 2131232205;
    public static final int sns_ic_flag_is = 2131232206;
    public static final int sns_ic_flag_it = 2131232207;
    public static final int sns_ic_flag_je = 2131232208;
    public static final int sns_ic_flag_jm = 2131232209;
    public static final int sns_ic_flag_jo = 2131232210;
    public static final int sns_ic_flag_jp = 2131232211;
    public static final int sns_ic_flag_ke = 2131232212;
    public static final int sns_ic_flag_kg = 2131232213;
    public static final int sns_ic_flag_kh = 2131232214;
    public static final int sns_ic_flag_ki = 2131232215;
    public static final int sns_ic_flag_km = 2131232216;
    public static final int sns_ic_flag_kn = 2131232217;
    public static final int sns_ic_flag_kp = 2131232218;
    public static final int sns_ic_flag_kr = 2131232219;
    public static final int sns_ic_flag_kw = 2131232220;
    public static final int sns_ic_flag_ky = 2131232221;
    public static final int sns_ic_flag_kz = 2131232222;
    public static final int sns_ic_flag_la = 2131232223;
    public static final int sns_ic_flag_lb = 2131232224;
    public static final int sns_ic_flag_lc = 2131232225;
    public static final int sns_ic_flag_li = 2131232226;
    public static final int sns_ic_flag_lk = 2131232227;
    public static final int sns_ic_flag_lr = 2131232228;
    public static final int sns_ic_flag_ls = 2131232229;
    public static final int sns_ic_flag_lt = 2131232230;
    public static final int sns_ic_flag_lu = 2131232231;
    public static final int sns_ic_flag_lv = 2131232232;
    public static final int sns_ic_flag_ly = 2131232233;
    public static final int sns_ic_flag_ma = 2131232234;
    public static final int sns_ic_flag_mc = 2131232235;
    public static final int sns_ic_flag_md = 2131232236;
    public static final int sns_ic_flag_me = 2131232237;
    public static final int sns_ic_flag_mf = 2131232238;
    public static final int sns_ic_flag_mg = 2131232239;
    public static final int sns_ic_flag_mh = 2131232240;
    public static final int sns_ic_flag_mk = 2131232241;
    public static final int sns_ic_flag_ml = 2131232242;
    public static final int sns_ic_flag_mm = 2131232243;
    public static final int sns_ic_flag_mn = 2131232244;
    public static final int sns_ic_flag_mo = 2131232245;
    public static final int sns_ic_flag_mp = 2131232246;
    public static final int sns_ic_flag_mq = 2131232247;
    /**
     * mqa and mqb sort after mq and before mr, so they sit at 2131232248 and 2131232249, inside
     * the flag sub-run.
     */
    public static final int sns_ic_flag_mqa = 2131232248;
    public static final int sns_ic_flag_mqb = 2131232249;
    public static final int sns_ic_flag_mr = 2131232250;
    public static final int sns_ic_flag_ms = 2131232251;
    public static final int sns_ic_flag_mt = 2131232252;
    public static final int sns_ic_flag_mu = 2131232253;
    public static final int sns_ic_flag_mv = 2131232254;
    public static final int sns_ic_flag_mw = 2131232255;
    public static final int sns_ic_flag_mx = 2131232256;
    public static final int sns_ic_flag_my = 2131232257;
    public static final int sns_ic_flag_mz = 2131232258;
    public static final int sns_ic_flag_na = 2131232259;
    public static final int sns_ic_flag_nc = 2131232260;
    public static final int sns_ic_flag_ne = 2131232261;
    public static final int sns_ic_flag_nf = 2131232262;
    public static final int sns_ic_flag_ng = 2131232263;
    public static final int sns_ic_flag_ni = 2131232264;
    public static final int sns_ic_flag_nl = 2131232265;
    public static final int sns_ic_flag_no = 2131232266;
    public static final int sns_ic_flag_np = 2131232267;
    public static final int sns_ic_flag_nr = 2131232268;
    public static final int sns_ic_flag_nu = 2131232269;
    public static final int sns_ic_flag_nz = 2131232270;
    public static final int sns_ic_flag_om = 2131232271;
    public static final int sns_ic_flag_pa = 2131232272;
    public static final int sns_ic_flag_pe = 2131232273;
    public static final int sns_ic_flag_pf = 2131232274;
    public static final int sns_ic_flag_pg = 2131232275;
    public static final int sns_ic_flag_ph = 2131232276;
    public static final int sns_ic_flag_pk = 2131232277;
    public static final int sns_ic_flag_pl = 2131232278;
    /**
     * sns_ic_flag_placeholder sorts between pl and pm, so its value, 2131232279, lies inside the
     * 2131232093 to 2131232350 flag range. A range test over that span includes the placeholder
     * along with the two-letter and longer flag names.
     */
    public static final int sns_ic_flag_placeholder = 2131232279;
    public static final int sns_ic_flag_pm = 2131232280;
    public static final int sns_ic_flag_pn = 2131232281;
    public static final int sns_ic_flag_pr = 2131232282;
    public static final int sns_ic_flag_ps = 2131232283;
    public static final int sns_ic_flag_pt = 2131232284;
    public static final int sns_ic_flag_pw = 2131232285;
    public static final int sns_ic_flag_py = 2131232286;
    public static final int sns_ic_flag_qa = 2131232287;
    public static final int sns_ic_flag_re = 2131232288;
    public static final int sns_ic_flag_ro = 2131232289;
    public static final int sns_ic_flag_rs = 2131232290;
    public static final int sns_ic_flag_ru = 2131232291;
    public static final int sns_ic_flag_rw = 2131232292;
    public static final int sns_ic_flag_sa = 2131232293;
    public static final int sns_ic_flag_sb = 2131232294;
    public static final int sns_ic_flag_sc = 2131232295;
    public static final int sns_ic_flag_sd = 2131232296;
    public static final int sns_ic_flag_se = 2131232297;
    public static final int sns_ic_flag_sg = 2131232298;
    public static final int sns_ic_flag_sh = 2131232299;
    public static final int sns_ic_flag_si = 2131232300;
    public static final int sns_ic_flag_sj = 2131232301;
    public static final int sns_ic_flag_sk = 2131232302;
    public static final int sns_ic_flag_sl = 2131232303;
    public static final int sns_ic_flag_sm = 2131232304;
    public static final int sns_ic_flag_sn = 2131232305;
    public static final int sns_ic_flag_so = 2131232306;
    public static final int sns_ic_flag_sr = 2131232307;
    public static final int sns_ic_flag_ss = 2131232308;
    public static final int sns_ic_flag_st = 2131232309;
    public static final int sns_ic_flag_sv = 2131232310;
    public static final int sns_ic_flag_sx = 2131232311;
    public static final int sns_ic_flag_sy = 2131232312;
    public static final int sns_ic_flag_sz = 2131232313;
    public static final int sns_ic_flag_tc = 2131232314;
    public static final int sns_ic_flag_td = 2131232315;
    public static final int sns_ic_flag_tf = 2131232316;
    public static final int sns_ic_flag_tg = 2131232317;
    public static final int sns_ic_flag_th = 2131232318;
    public static final int sns_ic_flag_tj = 2131232319;
    public static final int sns_ic_flag_tk = 2131232320;
    public static final int sns_ic_flag_tl = 2131232321;
    public static final int sns_ic_flag_tm = 2131232322;
    public static final int sns_ic_flag_tn = 2131232323;
    public static final int sns_ic_flag_to = 2131232324;
    public static final int sns_ic_flag_tr = 2131232325;
    public static final int sns_ic_flag_tt = 2131232326;
    public static final int sns_ic_flag_tv = 2131232327;
    public static final int sns_ic_flag_tw = 2131232328;
    public static final int sns_ic_flag_tz = 2131232329;
    public static final int sns_ic_flag_ua = 2131232330;
    public static final int sns_ic_flag_ug = 2131232331;
    public static final int sns_ic_flag_um = 2131232332;
    public static final int sns_ic_flag_us = 2131232333;
    public static final int sns_ic_flag_uy = 2131232334;
    public static final int sns_ic_flag_uz = 2131232335;
    public static final int sns_ic_flag_va = 2131232336;
    public static final int sns_ic_flag_vc = 2131232337;
    public static final int sns_ic_flag_ve = 2131232338;
    public static final int sns_ic_flag_vg = 2131232339;
    public static final int sns_ic_flag_vi = 2131232340;
    public static final int sns_ic_flag_vn = 2131232341;
    public static final int sns_ic_flag_vu = 2131232342;
    public static final int sns_ic_flag_wf = 2131232343;
    public static final int sns_ic_flag_ws = 2131232344;
    public static final int sns_ic_flag_xk = 2131232345;
    public static final int sns_ic_flag_ye = 2131232346;
    public static final int sns_ic_flag_yt = 2131232347;
    public static final int sns_ic_flag_za = 2131232348;
    public static final int sns_ic_flag_zm = 2131232349;
    /**
     * sns_ic_flag_zw at 2131232350 is the last flag field. sns_ic_flash_off follows at 2131232351
     * with no gap, so the flag range ends only through its upper bound, not through a jump.
     */
    public static final int sns_ic_flag_zw = 2131232350;
    /**
     * The three flash fields run from 2131232351 to 2131232353. flash_on and flash_on_filled are
     * adjacent, and the plain name takes the lower value.
     */
    public static final int sns_ic_flash_off = 2131232351;
    public static final int sns_ic_flash_on = 2131232352;
    public static final int sns_ic_flash_on_filled = 2131232353;
    public static final int sns_ic_gallery = 2131232354;
    public static final int sns_ic_id_hand = 2131232355;
    /**
     * The iddoc_ fields fill 2131232356 to 2131232362 in the order driving_license, error,
     * id_card, passport, proof_of_address, residence_permit, warning. sns_ic_iddoc_warning is a
     * different constant from sns_bg_iddoc_warning, which is 2131232062.
     */
    public static final int sns_ic_iddoc_driving_license = 2131232356;
    public static final int sns_ic_iddoc_error = 2131232357;
    public static final int sns_ic_iddoc_id_card = 2131232358;
    public static final int sns_ic_iddoc_passport = 2131232359;
    public static final int sns_ic_iddoc_proof_of_address = 2131232360;
    public static final int sns_ic_iddoc_residence_permit = 2131232361;
    public static final int sns_ic_iddoc_warning = 2131232362;
    public static final int sns_ic_image = 2131232363;
    public static final int sns_ic_info = 2131232364;
    /**
     * The intro_ fields form do, do_back, do_passport, then dont, dont_back, dont_passport, at
     * 2131232365 to 2131232370. do_ sorts before dont because the underscore comes before n, and
     * intro_liveness follows at 2131232371.
     */
    public static final int sns_ic_intro_do = 2131232365;
    public static final int sns_ic_intro_do_back = 2131232366;
    public static final int sns_ic_intro_do_passport = 2131232367;
    public static final int sns_ic_intro_dont = 2131232368;
    public static final int sns_ic_intro_dont_back = 2131232369;
    public static final int sns_ic_intro_dont_passport = 2131232370;
    public static final int sns_ic_intro_liveness = 2131232371;
    public static final int sns_ic_launch = 2131232372;
    public static final int sns_ic_light = 2131232373;
    public static final int sns_ic_location_off = 2131232374;
    public static final int sns_ic_location_on = 2131232375;
    public static final int sns_ic_lock = 2131232376;
    /**
     * The five mrtd_ fields run from 2131232377 to 2131232381. nfc and nfc_success are adjacent,
     * and id_card and passport are separate from the iddoc_ entries of similar name.
     */
    public static final int sns_ic_mrtd_id_card = 2131232377;
    public static final int sns_ic_mrtd_nfc = 2131232378;
    public static final int sns_ic_mrtd_nfc_success = 2131232379;
    public static final int sns_ic_mrtd_passport = 2131232380;
    public static final int sns_ic_mrtd_phone = 2131232381;
    public static final int sns_ic_notify = 2131232382;
    public static final int sns_ic_person = 2131232383;
    public static final int sns_ic_persons = 2131232384;
    public static final int sns_ic_photo_frame = 2131232385;
    public static final int sns_ic_pin = 2131232386;
    public static final int sns_ic_recording = 2131232387;
    public static final int sns_ic_rejected = 2131232388;
    public static final int sns_ic_restriction_vpn = 2131232389;
    public static final int sns_ic_reverse_v = 2131232390;
    public static final int sns_ic_reverse_with_background = 2131232391;
    /**
     * rotate_ccw at 2131232392 and rotate_cw at 2131232393 are adjacent. ccw takes the lower value
     * because c sorts before w in the second letter.
     */
    public static final int sns_ic_rotate_ccw = 2131232392;
    public static final int sns_ic_rotate_cw = 2131232393;
    public static final int sns_ic_search = 2131232394;
    public static final int sns_ic_sign = 2131232395;
    /**
     * The ten step_ fields run from 2131232396 to 2131232405. In letter order they are
     * applicant_data, ekyc, email, identity, open, phone, poa, questionnaire, selfie and
     * video_ident. sns_ic_step_email is distinct from sns_ic_email, which is 2131232086.
     */
    public static final int sns_ic_step_applicant_data = 2131232396;
    public static final int sns_ic_step_ekyc = 2131232397;
    public static final int sns_ic_step_email = 2131232398;
    public static final int sns_ic_step_identity = 2131232399;
    public static final int sns_ic_step_open = 2131232400;
    public static final int sns_ic_step_phone = 2131232401;
    public static final int sns_ic_step_poa = 2131232402;
    public static final int sns_ic_step_questionnaire = 2131232403;
    public static final int sns_ic_step_selfie = 2131232404;
    public static final int sns_ic_step_video_ident = 2131232405;
    /**
     * The submitted entry is followed by success, success_check, success_dow_arrow and
     * success_small at 2131232407 to 2131232410. The suffixed forms follow the plain name because
     * it is their prefix.
     */
    public static final int sns_ic_submitted = 2131232406;
    public static final int sns_ic_success = 2131232407;
    public static final int sns_ic_success_check = 2131232408;
    public static final int sns_ic_success_dow_arrow = 2131232409;
    public static final int sns_ic_success_small = 2131232410;
    public static final int sns_ic_upload = 2131232411;
    public static final int sns_ic_videoident_intro_face = 2131232412;
    /**
     * warning, warning_outline and warning_triangle are consecutive at 2131232413 to 2131232415,
     * separate from the iddoc warning entries above.
     */
    public static final int sns_ic_warning = 2131232413;
    public static final int sns_ic_warning_outline = 2131232414;
    public static final int sns_ic_warning_triangle = 2131232415;
    public static final int sns_ic_wifi = 2131232416;
    /**
     * sns_items_divider_medium and sns_list_divider, at 2131232417 and 2131232418, are separate
     * from sns_divider_small at 2131232072 and from sns_bg_rounded_divider. Each divider name has
     * its own value.
     */
    public static final int sns_items_divider_medium = 2131232417;
    public static final int sns_list_divider = 2131232418;
    public static final int sns_pincode_cursor = 2131232419;
    public static final int sns_recording_bg = 2131232420;
    public static final int sns_round_rect = 2131232421;
    public static final int sns_round_rect_background = 2131232422;
    /**
     * The selfie fields border, frame and mask take 2131232423 to 2131232425. They are unrelated
     * to the earlier sns_bg_selfie_ pair at 2131232065 and 2131232066.
     */
    public static final int sns_selfie_border = 2131232423;
    public static final int sns_selfie_frame = 2131232424;
    public static final int sns_selfie_mask = 2131232425;
    /**
     * sns_text_handle at 2131232426 closes the 368-field sns_ run. The next value jumps by 104.
     */
    public static final int sns_text_handle = 2131232426;
    /**
     * test_level_drawable at 2131232530 stands alone between two jumps, 104 below it and 5 above
     * it.
     */
    public static final int test_level_drawable = 2131232530;
    /**
     * The two tooltip_frame_ fields, 2131232535 and 2131232536, are the highest values in the
     * table. The dark one is lower because d sorts before l.
     */
    public static final int tooltip_frame_dark = 2131232535;
    public static final int tooltip_frame_light = 2131232536;

    /**
     * Being private, this constructor blocks instantiation from outside. Together with final on
     * the class, this keeps the class a constant holder only.
     */
    private R$drawable() {
    }
}
