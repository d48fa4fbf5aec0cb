/*
 * Holds a fixed table of named int IDs, one public static final field per layout name, and has no
 * behaviour of its own. Fields come in two kinds. Those with an initializer are compile-time
 * constants, and Java copies their values into any class that reads them. Those declared bare are
 * blank finals, set once in the static block at the end and read from this class at run time.
 * Reading down the declarations, each value is larger than the one before, whether it is set
 * inline or in the static block. Nothing here changes after class initialization.
 */
package com.ixrevan.sns;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated; it serves
 * only as a namespace for its static fields.
 */
public final class R$layout {
    /**
     * Inline-initialized constant: a class that reads it gets the number 2131623936 built into its
     * own compiled form, so changing the value here does not reach callers until they are
     * recompiled too. Fields like this may appear in switch case labels and other constant
     * expressions.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    /**
     * The value jumps from 2131623963 on the field above to 2131624041 here, so consecutive
     * declarations do not always differ by one; an ID has to be looked up by its field name, not
     * computed from a neighbour.
     */
    public static final int custom_dialog = 2131624041;
    public static final int design_bottom_navigation_item = 2131624046;
    public static final int design_bottom_sheet_dialog = 2131624047;
    public static final int design_layout_snackbar = 2131624048;
    public static final int design_layout_snackbar_include = 2131624049;
    public static final int design_layout_tab_icon = 2131624050;
    public static final int design_layout_tab_text = 2131624051;
    public static final int design_menu_item_action_area = 2131624052;
    public static final int design_navigation_item = 2131624053;
    public static final int design_navigation_item_header = 2131624054;
    public static final int design_navigation_item_separator = 2131624055;
    public static final int design_navigation_item_subheader = 2131624056;
    public static final int design_navigation_menu = 2131624057;
    public static final int design_navigation_menu_item = 2131624058;
    public static final int design_text_input_end_icon = 2131624059;
    public static final int design_text_input_start_icon = 2131624060;
    /**
     * Within a run such as these two entries the step is exactly one (2131624248, then
     * 2131624249); across runs it is larger, as from 2131624060 on the field above.
     */
    public static final int ime_base_split_test_activity = 2131624248;
    public static final int ime_secondary_split_test_activity = 2131624249;
    /**
     * The run starting at 2131624476 goes on without a break through the following entries up to
     * 2131624494.
     */
    public static final int m3_alert_dialog = 2131624476;
    public static final int m3_alert_dialog_actions = 2131624477;
    public static final int m3_alert_dialog_title = 2131624478;
    public static final int m3_auto_complete_simple_item = 2131624479;
    public static final int m3_side_sheet_dialog = 2131624480;
    public static final int material_chip_input_combo = 2131624481;
    public static final int material_clock_display = 2131624482;
    public static final int material_clock_display_divider = 2131624483;
    public static final int material_clock_period_toggle = 2131624484;
    public static final int material_clock_period_toggle_land = 2131624485;
    public static final int material_clockface_textview = 2131624486;
    public static final int material_clockface_view = 2131624487;
    public static final int material_radial_view_group = 2131624488;
    public static final int material_textinput_timepicker = 2131624489;
    public static final int material_time_chip = 2131624490;
    public static final int material_time_input = 2131624491;
    public static final int material_timepicker = 2131624492;
    public static final int material_timepicker_dialog = 2131624493;
    public static final int material_timepicker_textinput_display = 2131624494;
    /**
     * The step from 2131624494 on the field above to 2131624501 here is seven, another break
     * between runs; after it the step returns to one up to 2131624533 on the first notification
     * entry.
     */
    public static final int mtrl_alert_dialog = 2131624501;
    public static final int mtrl_alert_dialog_actions = 2131624502;
    public static final int mtrl_alert_dialog_title = 2131624503;
    public static final int mtrl_alert_select_dialog_item = 2131624504;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624505;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624506;
    public static final int mtrl_auto_complete_simple_item = 2131624507;
    public static final int mtrl_calendar_day = 2131624508;
    public static final int mtrl_calendar_day_of_week = 2131624509;
    public static final int mtrl_calendar_days_of_week = 2131624510;
    public static final int mtrl_calendar_horizontal = 2131624511;
    public static final int mtrl_calendar_month = 2131624512;
    public static final int mtrl_calendar_month_labeled = 2131624513;
    public static final int mtrl_calendar_month_navigation = 2131624514;
    public static final int mtrl_calendar_months = 2131624515;
    public static final int mtrl_calendar_vertical = 2131624516;
    public static final int mtrl_calendar_year = 2131624517;
    public static final int mtrl_layout_snackbar = 2131624518;
    public static final int mtrl_layout_snackbar_include = 2131624519;
    public static final int mtrl_navigation_rail_item = 2131624520;
    public static final int mtrl_picker_actions = 2131624521;
    public static final int mtrl_picker_dialog = 2131624522;
    public static final int mtrl_picker_fullscreen = 2131624523;
    public static final int mtrl_picker_header_dialog = 2131624524;
    public static final int mtrl_picker_header_fullscreen = 2131624525;
    public static final int mtrl_picker_header_selection_text = 2131624526;
    public static final int mtrl_picker_header_title_text = 2131624527;
    public static final int mtrl_picker_header_toggle = 2131624528;
    public static final int mtrl_picker_text_input_date = 2131624529;
    public static final int mtrl_picker_text_input_date_range = 2131624530;
    public static final int mtrl_search_bar = 2131624531;
    public static final int mtrl_search_view = 2131624532;
    /**
     * The notification entries are not contiguous: 2131624534 is followed by 2131624541, and
     * 2131624542 by 2131624546, so a range from the first to the last notification value includes
     * numbers that no field here holds.
     */
    public static final int notification_action = 2131624533;
    public static final int notification_action_tombstone = 2131624534;
    public static final int notification_template_custom_big = 2131624541;
    public static final int notification_template_icon_group = 2131624542;
    public static final int notification_template_part_chronometer = 2131624546;
    public static final int notification_template_part_time = 2131624547;
    /**
     * These three run from 2131624572 to 2131624574; the next field, assigned in the static block,
     * takes 2131624578, so the order stays ascending across both kinds of assignment.
     */
    public static final int select_dialog_item_material = 2131624572;
    public static final int select_dialog_multichoice_material = 2131624573;
    public static final int select_dialog_singlechoice_material = 2131624574;
    /**
     * Blank final: it has no initializer, so its value comes only from the static block, and
     * Java's definite-assignment rule makes compilation fail unless that block assigns it exactly
     * once. It is not a compile-time constant, so callers read it through this class at run time,
     * which triggers class initialization, and it cannot serve as a switch case label.
     */
    public static final int sns_activity_app;
    public static final int sns_bottom_sheet_support;
    public static final int sns_carousel_photo_item;
    public static final int sns_countries_list_multiselect_item;
    /**
     * Set inline to 2131624582, right between sns_countries_list_multiselect_item (2131624581,
     * static block) and sns_eid_info (2131624583, static block), so inline and block-assigned
     * fields share one numbering.
     */
    public static final int sns_country_bottom_selector = 2131624582;
    /**
     * From here each bare declaration takes the next free value in line as assigned below, for
     * example 2131624583 here and then 2131624584 for sns_eid_pin_bottom_sheet.
     */
    public static final int sns_eid_info;
    public static final int sns_eid_pin_bottom_sheet;
    public static final int sns_eid_pin_selector;
    public static final int sns_eid_scanning;
    public static final int sns_eid_status;
    public static final int sns_esign_bottom_sheet;
    public static final int sns_exit_survey_success;
    public static final int sns_finish_result_fragment;
    public static final int sns_form_fragment;
    public static final int sns_fragment_agreement_selector;
    public static final int sns_fragment_applicant_data_document;
    public static final int sns_fragment_applicant_status;
    public static final int sns_fragment_common_error;
    public static final int sns_fragment_document_picker;
    public static final int sns_fragment_document_selector;
    public static final int sns_fragment_eid;
    public static final int sns_fragment_eid_pin;
    public static final int sns_fragment_ekyc;
    public static final int sns_fragment_error;
    public static final int sns_fragment_error_dialog;
    public static final int sns_fragment_esign;
    public static final int sns_fragment_exit_survey;
    public static final int sns_fragment_geo;
    public static final int sns_fragment_init_error;
    public static final int sns_fragment_intro;
    public static final int sns_fragment_liveness_3dface;
    public static final int sns_fragment_mrtd_read;
    public static final int sns_fragment_network_error;
    public static final int sns_fragment_otp_input;
    public static final int sns_fragment_preview_photo_document;
    public static final int sns_fragment_preview_selfie;
    public static final int sns_fragment_questionnarie;
    public static final int sns_fragment_restrictions;
    public static final int sns_fragment_selfie_document_picker;
    public static final int sns_fragment_sumsubid;
    public static final int sns_fragment_terms_and_conditions;
    /**
     * The only inline value in this run of fragment fields, 2131624619. Its neighbours
     * sns_fragment_terms_and_conditions (2131624618) and sns_fragment_verification_step
     * (2131624620) are assigned in the static block. Converting a field from one style to the
     * other must carry its number over, or two fields could end up sharing a value.
     */
    public static final int sns_fragment_verification = 2131624619;
    public static final int sns_fragment_verification_step;
    public static final int sns_fragment_video_ident;
    public static final int sns_fragment_video_ident_language_selection;
    public static final int sns_fragment_video_selfie;
    /**
     * This entry (2131624624) and the next (2131624625) are both inline and one apart, then the
     * static block takes over at 2131624626; a run of consecutive values can mix both styles.
     */
    public static final int sns_icon_text_popup_layout = 2131624624;
    public static final int sns_iddoc_warning_bottom_sheet = 2131624625;
    public static final int sns_layout_applicant_data_bool_field;
    /**
     * Three inline fields (2131624627 to 2131624629) sit inside the applicant data run. They lie
     * between sns_layout_applicant_data_bool_field at 2131624626 and
     * sns_layout_applicant_data_field at 2131624630, both assigned in the static block.
     */
    public static final int sns_layout_applicant_data_country_field = 2131624627;
    public static final int sns_layout_applicant_data_date_field = 2131624628;
    public static final int sns_layout_applicant_data_date_time_field = 2131624629;
    public static final int sns_layout_applicant_data_field;
    public static final int sns_layout_applicant_data_file_field_view;
    public static final int sns_layout_applicant_data_multiselect_view;
    public static final int sns_layout_applicant_data_phone_field;
    public static final int sns_layout_applicant_data_radio_group_view;
    public static final int sns_layout_applicant_data_section;
    public static final int sns_layout_applicant_data_text_area_field;
    public static final int sns_layout_applicant_status_reviewing_content;
    public static final int sns_layout_checkbox;
    public static final int sns_layout_common_bottom_sheet;
    /**
     * This entry and the next (2131624640, 2131624641) are inline; the bare fields on each side
     * get 2131624639 and 2131624642 in the static block.
     */
    public static final int sns_layout_country_selector_view = 2131624640;
    public static final int sns_layout_document_picker_helper = 2131624641;
    public static final int sns_layout_error_bottom_sheet;
    public static final int sns_layout_image_viewer;
    public static final int sns_layout_instruction_item = 2131624644;
    public static final int sns_layout_intro_item = 2131624645;
    public static final int sns_layout_intro_liveness_item = 2131624646;
    public static final int sns_layout_labeled_divider;
    public static final int sns_layout_moderator_comment_item;
    public static final int sns_layout_moderator_comment_view = 2131624649;
    public static final int sns_layout_mrtd_instructions_id_card;
    public static final int sns_layout_mrtd_instructions_passport;
    public static final int sns_layout_powered = 2131624652;
    public static final int sns_layout_progress_bar = 2131624653;
    public static final int sns_layout_questionnaire_file;
    public static final int sns_layout_selector_item = 2131624655;
    public static final int sns_layout_status_document_item;
    public static final int sns_layout_status_documents_moderator_comment_item;
    public static final int sns_layout_status_image_item;
    public static final int sns_layout_status_text_item;
    public static final int sns_layout_status_title_item;
    /**
     * sns_layout_step_view (2131624661) follows five status item entries assigned in the static
     * block with 2131624656 to 2131624660.
     */
    public static final int sns_layout_step_view = 2131624661;
    public static final int sns_layout_support_item = 2131624662;
    public static final int sns_layout_toolbar = 2131624663;
    public static final int sns_layout_videoident_document_view = 2131624664;
    public static final int sns_layout_warning_view = 2131624665;
    public static final int sns_list_item = 2131624666;
    public static final int sns_picker_dialog = 2131624667;
    public static final int sns_picker_dialog_no_search = 2131624668;
    public static final int sns_picker_multiselect_dialog;
    public static final int sns_sumsubid_adapter_item_checkbox;
    public static final int sns_sumsubid_adapter_item_radio_button;
    public static final int sns_sumsubid_adapter_item_section;
    public static final int sns_sumsubid_adapter_item_title;
    public static final int sns_sumsubid_banner;
    public static final int sns_sumsubid_state_agreements;
    public static final int sns_sumsubid_state_documents;
    public static final int sns_sumsubid_state_email;
    public static final int sns_sumsubid_state_nodata;
    public static final int sns_sumsubid_state_webview;
    /**
     * Values 2131624680 to 2131624682 continue straight on from sns_sumsubid_state_webview at
     * 2131624679 in the static block.
     */
    public static final int sns_video_ident_bottom_sheet = 2131624680;
    public static final int sns_video_ident_language_item = 2131624681;
    public static final int sns_video_ident_phone_verification_bottom_sheet = 2131624682;
    /**
     * The largest value in the class, 2131624686, four above the entry before it.
     */
    public static final int support_simple_spinner_dropdown_item = 2131624686;

    /**
     * Private, so no instance is ever created; the static block still runs on the first use of the
     * class that needs initialization, such as reading one of its blank final fields.
     */
    private R$layout() {
    }

    static {
        // Runs once when the class is initialized and gives each blank final its single value. The
        // assignments follow the order of the declarations above, starting at 2131624578 for
        // sns_activity_app.
        sns_activity_app = 2131624578;
        sns_bottom_sheet_support = 2131624579;
        sns_carousel_photo_item = 2131624580;
        sns_countries_list_multiselect_item = 2131624581;
        // sns_eid_info takes 2131624583 and skips 2131624582, which belongs to
        // sns_country_bottom_selector and is set inline in the field list.
        sns_eid_info = 2131624583;
        sns_eid_pin_bottom_sheet = 2131624584;
        sns_eid_pin_selector = 2131624585;
        sns_eid_scanning = 2131624586;
        sns_eid_status = 2131624587;
        sns_esign_bottom_sheet = 2131624588;
        sns_exit_survey_success = 2131624589;
        sns_finish_result_fragment = 2131624590;
        sns_form_fragment = 2131624591;
        sns_fragment_agreement_selector = 2131624592;
        sns_fragment_applicant_data_document = 2131624593;
        sns_fragment_applicant_status = 2131624594;
        sns_fragment_common_error = 2131624595;
        sns_fragment_document_picker = 2131624596;
        sns_fragment_document_selector = 2131624597;
        sns_fragment_eid = 2131624598;
        sns_fragment_eid_pin = 2131624599;
        sns_fragment_ekyc = 2131624600;
        sns_fragment_error = 2131624601;
        sns_fragment_error_dialog = 2131624602;
        sns_fragment_esign = 2131624603;
        sns_fragment_exit_survey = 2131624604;
        sns_fragment_geo = 2131624605;
        sns_fragment_init_error = 2131624606;
        sns_fragment_intro = 2131624607;
        sns_fragment_liveness_3dface = 2131624608;
        sns_fragment_mrtd_read = 2131624609;
        sns_fragment_network_error = 2131624610;
        sns_fragment_otp_input = 2131624611;
        sns_fragment_preview_photo_document = 2131624612;
        sns_fragment_preview_selfie = 2131624613;
        sns_fragment_questionnarie = 2131624614;
        sns_fragment_restrictions = 2131624615;
        sns_fragment_selfie_document_picker = 2131624616;
        sns_fragment_sumsubid = 2131624617;
        sns_fragment_terms_and_conditions = 2131624618;
        // The value jumps from 2131624618 to 2131624620, stepping over sns_fragment_verification,
        // whose 2131624619 is assigned at its declaration.
        sns_fragment_verification_step = 2131624620;
        sns_fragment_video_ident = 2131624621;
        sns_fragment_video_ident_language_selection = 2131624622;
        sns_fragment_video_selfie = 2131624623;
        // Assigned 2131624626. The next assignment, sns_layout_applicant_data_field, gets
        // 2131624630 because the three date and country entries between them hold 2131624627 to
        // 2131624629 inline.
        sns_layout_applicant_data_bool_field = 2131624626;
        sns_layout_applicant_data_field = 2131624630;
        sns_layout_applicant_data_file_field_view = 2131624631;
        sns_layout_applicant_data_multiselect_view = 2131624632;
        sns_layout_applicant_data_phone_field = 2131624633;
        sns_layout_applicant_data_radio_group_view = 2131624634;
        sns_layout_applicant_data_section = 2131624635;
        sns_layout_applicant_data_text_area_field = 2131624636;
        sns_layout_applicant_status_reviewing_content = 2131624637;
        sns_layout_checkbox = 2131624638;
        sns_layout_common_bottom_sheet = 2131624639;
        // 2131624642 follows 2131624639 because sns_layout_country_selector_view and
        // sns_layout_document_picker_helper hold 2131624640 and 2131624641 inline.
        sns_layout_error_bottom_sheet = 2131624642;
        sns_layout_image_viewer = 2131624643;
        sns_layout_labeled_divider = 2131624647;
        sns_layout_moderator_comment_item = 2131624648;
        sns_layout_mrtd_instructions_id_card = 2131624650;
        sns_layout_mrtd_instructions_passport = 2131624651;
        sns_layout_questionnaire_file = 2131624654;
        sns_layout_status_document_item = 2131624656;
        sns_layout_status_documents_moderator_comment_item = 2131624657;
        sns_layout_status_image_item = 2131624658;
        sns_layout_status_text_item = 2131624659;
        sns_layout_status_title_item = 2131624660;
        // 2131624669 follows 2131624668, which sns_picker_dialog_no_search holds inline.
        sns_picker_multiselect_dialog = 2131624669;
        sns_sumsubid_adapter_item_checkbox = 2131624670;
        sns_sumsubid_adapter_item_radio_button = 2131624671;
        sns_sumsubid_adapter_item_section = 2131624672;
        sns_sumsubid_adapter_item_title = 2131624673;
        sns_sumsubid_banner = 2131624674;
        sns_sumsubid_state_agreements = 2131624675;
        sns_sumsubid_state_documents = 2131624676;
        sns_sumsubid_state_email = 2131624677;
        sns_sumsubid_state_nodata = 2131624678;
        // Last assignment, 2131624679. Every bare field declared above has been assigned exactly
        // once by this point, in declaration order, so all values are fixed when the block ends.
        sns_sumsubid_state_webview = 2131624679;
    }
}
