/*
 * Declares Android string resource identifiers as int constants, one per named string. Each is an
 * ID to pass to a string lookup, not the text itself. There are no methods and no state beyond
 * these constants. Each value is one more than the field before it, from 2132018076 to 2132018447,
 * so the 372 fields have 372 distinct values. Every field is a compile-time constant, so Java
 * copies the number into any code that uses it. A changed value here only reaches user code that
 * is rebuilt.
 */
package com.zalnotix.module.user;

import androidx.annotation.StringRes;

/**
 * The class is final, so no subclass can declare a same-named field that hides one of these. It
 * declares only static members, so every use goes through the class name, as in R$string.logout,
 * and no instance is involved.
 */
public final class R$string {

    @StringRes
    public static final int instrument_sort_chg = 2132018076;

    /**
     * Values rise by exactly one per declaration. The nth field is 2132018075 + n: this second
     * field is 2132018077, and manage_groups, the 372nd, is 2132018447.
     */
    @StringRes
    public static final int interface_request = 2132018077;

    /**
     * No two fields share a value, since the sequence strictly increases. Any set of these can
     * serve as distinct case labels in one switch, which the compile-time constants allow, or as
     * distinct map keys with no collision.
     */
    @StringRes
    public static final int invite_code_invalid = 2132018078;

    @StringRes
    public static final int invite_code_title = 2132018079;

    /**
     * All values are positive. The largest, 2132018447, sits 15465200 below Integer.MAX_VALUE
     * (2147483647), so none of these can be taken for zero or a negative sentinel by code that
     * uses one.
     */
    @StringRes
    public static final int ip_address = 2132018080;

    /**
     * The jallelor__ fields, named with a double underscore, run from here at 2132018081 to
     * jallelor__prompt_too_far at 2132018117. That is a contiguous run of 37 values, in
     * declaration order.
     */
    @StringRes
    public static final int jallelor__accessibility_prompt_align_face = 2132018081;

    @StringRes
    public static final int jallelor__accessibility_prompt_scanning = 2132018082;

    /**
     * jallelor__error_camera (2132018083) and jallelor__error_camera_permission_denied
     * (2132018084) are separate resources. Code that reports a camera problem must pick the field
     * it wants; the shorter name does not stand in for the longer one.
     */
    @StringRes
    public static final int jallelor__error_camera = 2132018083;

    @StringRes
    public static final int jallelor__error_camera_permission_denied = 2132018084;

    @StringRes
    public static final int jallelor__error_capture_already_active = 2132018085;

    @StringRes
    public static final int jallelor__error_device_not_supported = 2132018086;

    @StringRes
    public static final int jallelor__error_face_detector = 2132018087;

    @StringRes
    public static final int jallelor__error_multi_window_mode_unsupported = 2132018088;

    @StringRes
    public static final int jallelor__error_network = 2132018089;

    @StringRes
    public static final int jallelor__error_server = 2132018090;

    @StringRes
    public static final int jallelor__error_unexpected_error = 2132018091;

    /**
     * The twelve jallelor__failure_ fields, from eyes_closed at 2132018092 to user_timeout at
     * 2132018103, are consecutive and in name order. Mapping a failure kind to its text still
     * means naming each field, because nothing here ties a kind to an offset from the first.
     */
    @StringRes
    public static final int jallelor__failure_eyes_closed = 2132018092;

    @StringRes
    public static final int jallelor__failure_face_too_close = 2132018093;

    @StringRes
    public static final int jallelor__failure_face_too_far = 2132018094;

    @StringRes
    public static final int jallelor__failure_misaligned_face = 2132018095;

    @StringRes
    public static final int jallelor__failure_not_supported = 2132018096;

    @StringRes
    public static final int jallelor__failure_obscured_face = 2132018097;

    @StringRes
    public static final int jallelor__failure_sunglasses = 2132018098;

    @StringRes
    public static final int jallelor__failure_too_bright = 2132018099;

    @StringRes
    public static final int jallelor__failure_too_dark = 2132018100;

    @StringRes
    public static final int jallelor__failure_too_much_movement = 2132018101;

    @StringRes
    public static final int jallelor__failure_unknown = 2132018102;

    @StringRes
    public static final int jallelor__failure_user_timeout = 2132018103;

    /**
     * The eight jallelor__progress_ fields take 2132018104 through 2132018111. The six
     * jallelor__prompt_ fields after them take 2132018112 through 2132018117.
     */
    @StringRes
    public static final int jallelor__progress_assessing_genuine_presence = 2132018104;

    @StringRes
    public static final int jallelor__progress_assessing_liveness = 2132018105;

    @StringRes
    public static final int jallelor__progress_confirming_identity = 2132018106;

    @StringRes
    public static final int jallelor__progress_creating_identity = 2132018107;

    @StringRes
    public static final int jallelor__progress_finding_face = 2132018108;

    @StringRes
    public static final int jallelor__progress_identifying_face = 2132018109;

    @StringRes
    public static final int jallelor__progress_loading = 2132018110;

    @StringRes
    public static final int jallelor__progress_streaming = 2132018111;

    @StringRes
    public static final int jallelor__prompt_align_face = 2132018112;

    @StringRes
    public static final int jallelor__prompt_get_ready = 2132018113;

    @StringRes
    public static final int jallelor__prompt_liveness_scan_completed = 2132018114;

    @StringRes
    public static final int jallelor__prompt_too_bright = 2132018115;

    @StringRes
    public static final int jallelor__prompt_too_close = 2132018116;

    @StringRes
    public static final int jallelor__prompt_too_far = 2132018117;

    /**
     * Declaration order, not name order, sets the numbers. item_view_role_description gets
     * 2132018118, one above jallelor__prompt_too_far, even though "item" sorts before "jallelor".
     */
    @StringRes
    public static final int item_view_role_description = 2132018118;

    @StringRes
    public static final int joint_stock_after_event_info = 2132018119;

    @StringRes
    public static final int joint_stock_brief_event_info = 2132018120;

    @StringRes
    public static final int joint_stock_no_oddlots_after_event_info = 2132018121;

    /**
     * jp_country_name, at 2132018122, is followed directly by the ixrerex_ block at 2132018123,
     * even though "jp" sorts after "ix". Sorting these fields by name would not keep the values
     * ascending.
     */
    @StringRes
    public static final int jp_country_name = 2132018122;

    /**
     * The ixrerex_ fields run from here at 2132018123 to ixrerex_uploading_title at 2132018335.
     * That is 213 consecutive values, the largest prefixed block in the table.
     */
    @StringRes
    public static final int ixrerex_accessibility_camera_switch_to_back = 2132018123;

    @StringRes
    public static final int ixrerex_accessibility_camera_switch_to_front = 2132018124;

    @StringRes
    public static final int ixrerex_accessibility_nfc_description_start = 2132018125;

    @StringRes
    public static final int ixrerex_accessibility_quit_scan = 2132018126;

    @StringRes
    public static final int ixrerex_accessibility_scan_back = 2132018127;

    @StringRes
    public static final int ixrerex_accessibility_scan_help = 2132018128;

    @StringRes
    public static final int ixrerex_accessibility_scan_shutter_button = 2132018129;

    @StringRes
    public static final int ixrerex_accessibility_scan_switch_camera = 2132018130;

    @StringRes
    public static final int ixrerex_analyzing_biometric = 2132018131;

    @StringRes
    public static final int ixrerex_automation_confirmation = 2132018132;

    @StringRes
    public static final int ixrerex_automation_country_list = 2132018133;

    @StringRes
    public static final int ixrerex_automation_document_selection = 2132018134;

    @StringRes
    public static final int ixrerex_automation_error = 2132018135;

    @StringRes
    public static final int ixrerex_automation_help = 2132018136;

    @StringRes
    public static final int ixrerex_automation_scan = 2132018137;

    @StringRes
    public static final int ixrerex_automation_scan_nfc = 2132018138;

    @StringRes
    public static final int ixrerex_automation_submission = 2132018139;

    @StringRes
    public static final int ixrerex_automation_success = 2132018140;

    @StringRes
    public static final int ixrerex_brazil_cnh_subtitle = 2132018141;

    @StringRes
    public static final int ixrerex_brazil_cnh_upload_button = 2132018142;

    /**
     * ixrerex_button, at 2132018143, is its own resource, apart from ixrerex_button_cancel,
     * _continue and _retry at 2132018144 to 2132018146. A name that is a prefix of another does
     * not group them under one ID.
     */
    @StringRes
    public static final int ixrerex_button = 2132018143;

    @StringRes
    public static final int ixrerex_button_cancel = 2132018144;

    @StringRes
    public static final int ixrerex_button_continue = 2132018145;

    /**
     * Several retry fields have close names but different values: ixrerex_button_retry is
     * 2132018146, ixrerex_error_button_retry is 2132018177, ixrerex_id_confirm_button_retry is
     * 2132018239 and ixrerex_id_scan_tips_button_retry is 2132018265. Swapping one for another
     * still compiles, so the exact field name matters.
     */
    @StringRes
    public static final int ixrerex_button_retry = 2132018146;

    @StringRes
    public static final int ixrerex_change_issuing_country = 2132018147;

    @StringRes
    public static final int ixrerex_clear_search = 2132018148;

    @StringRes
    public static final int ixrerex_current_issuing_country = 2132018149;

    @StringRes
    public static final int ixrerex_di_back_to_document_selection = 2132018150;

    @StringRes
    public static final int ixrerex_di_retry_expire = 2132018151;

    @StringRes
    public static final int ixrerex_di_retry_service_error = 2132018152;

    @StringRes
    public static final int ixrerex_di_retry_third_party_verification_error = 2132018153;

    @StringRes
    public static final int ixrerex_di_retry_unknown = 2132018154;

    @StringRes
    public static final int ixrerex_di_vendor_selection_title = 2132018155;

    @StringRes
    public static final int ixrerex_di_verification_prompt_processing = 2132018156;

    @StringRes
    public static final int ixrerex_dv_confirm_button_reselect = 2132018157;

    @StringRes
    public static final int ixrerex_dv_confirm_file_info = 2132018158;

    @StringRes
    public static final int ixrerex_dv_confirm_file_title = 2132018159;

    @StringRes
    public static final int ixrerex_dv_method_description = 2132018160;

    @StringRes
    public static final int ixrerex_dv_method_photo_button = 2132018161;

    @StringRes
    public static final int ixrerex_dv_method_title = 2132018162;

    @StringRes
    public static final int ixrerex_dv_method_upload_pdf_button = 2132018163;

    @StringRes
    public static final int ixrerex_dv_retry_encrypted = 2132018164;

    @StringRes
    public static final int ixrerex_dv_retry_not_readable = 2132018165;

    @StringRes
    public static final int ixrerex_dv_retry_page_limit = 2132018166;

    @StringRes
    public static final int ixrerex_dv_retry_size_limit = 2132018167;

    @StringRes
    public static final int ixrerex_dv_upload_choose_button = 2132018168;

    @StringRes
    public static final int ixrerex_dv_upload_header = 2132018169;

    @StringRes
    public static final int ixrerex_dv_upload_tips_file_size = 2132018170;

    @StringRes
    public static final int ixrerex_dv_upload_tips_page_size = 2132018171;

    @StringRes
    public static final int ixrerex_dv_upload_tips_protected = 2132018172;

    @StringRes
    public static final int ixrerex_eidas_description = 2132018173;

    @StringRes
    public static final int ixrerex_eidas_login_header = 2132018174;

    /**
     * ixrerex_error_button_retake_both (2132018175) and ixrerex_error_button_retake_one
     * (2132018176) are adjacent. The choice between them has to be made by the caller, since
     * neither constant carries a count.
     */
    @StringRes
    public static final int ixrerex_error_button_retake_both = 2132018175;

    @StringRes
    public static final int ixrerex_error_button_retake_one = 2132018176;

    @StringRes
    public static final int ixrerex_error_button_retry = 2132018177;

    @StringRes
    public static final int ixrerex_error_case_auth_failed = 2132018178;

    @StringRes
    public static final int ixrerex_error_case_cancelled = 2132018179;

    @StringRes
    public static final int ixrerex_error_case_cancelled_by_user = 2132018180;

    @StringRes
    public static final int ixrerex_error_case_certificate_not_valid_anymore = 2132018181;

    @StringRes
    public static final int ixrerex_error_case_device_is_offline = 2132018182;

    @StringRes
    public static final int ixrerex_error_case_network_problems = 2132018183;

    @StringRes
    public static final int ixrerex_error_case_no_camera_connection = 2132018184;

    @StringRes
    public static final int ixrerex_error_case_scanning_not_possible = 2132018185;

    @StringRes
    public static final int ixrerex_error_case_session_expired = 2132018186;

    @StringRes
    public static final int ixrerex_error_connection_title = 2132018187;

    /**
     * The ixrerex_error_instant_feedback_ fields cover 31 consecutive values, from 2132018188 to
     * 2132018218. Title and tip fields sit in name order, so a title is not always next to its
     * tips.
     */
    @StringRes
    public static final int ixrerex_error_instant_feedback_blurry_tip_focus = 2132018188;

    @StringRes
    public static final int ixrerex_error_instant_feedback_blurry_tip_hold_steady = 2132018189;

    @StringRes
    public static final int ixrerex_error_instant_feedback_blurry_tip_readable = 2132018190;

    @StringRes
    public static final int ixrerex_error_instant_feedback_blurry_title = 2132018191;

    /**
     * ixrerex_error_instant_feedback_both_images_retaken (2132018192) and
     * ixrerex_error_instant_feedback_one_image_retaken (2132018216) are 24 apart, even though
     * ixrerex_error_button_retake_both and _one are adjacent. Pairing by name gives no fixed
     * spacing.
     */
    @StringRes
    public static final int ixrerex_error_instant_feedback_both_images_retaken = 2132018192;

    @StringRes
    public static final int ixrerex_error_instant_feedback_brazil_cnh = 2132018193;

    @StringRes
    public static final int ixrerex_error_instant_feedback_bw_copy_tip_color_image = 2132018194;

    @StringRes
    public static final int ixrerex_error_instant_feedback_bw_copy_title = 2132018195;

    @StringRes
    public static final int ixrerex_error_instant_feedback_color_photocopy_title = 2132018196;

    @StringRes
    public static final int ixrerex_error_instant_feedback_damaged_doc_tip_different_doc = 2132018197;

    @StringRes
    public static final int ixrerex_error_instant_feedback_damaged_doc_title = 2132018198;

    @StringRes
    public static final int ixrerex_error_instant_feedback_digital_copy_tip = 2132018199;

    @StringRes
    public static final int ixrerex_error_instant_feedback_digital_copy_title = 2132018200;

    @StringRes
    public static final int ixrerex_error_instant_feedback_generic_tip_genuine_doc = 2132018201;

    @StringRes
    public static final int ixrerex_error_instant_feedback_generic_title = 2132018202;

    @StringRes
    public static final int ixrerex_error_instant_feedback_glare_tip_glare = 2132018203;

    @StringRes
    public static final int ixrerex_error_instant_feedback_glare_tip_lighting = 2132018204;

    @StringRes
    public static final int ixrerex_error_instant_feedback_glare_title = 2132018205;

    @StringRes
    public static final int ixrerex_error_instant_feedback_missing_back_tip_back_side_doc = 2132018206;

    @StringRes
    public static final int ixrerex_error_instant_feedback_missing_back_title = 2132018207;

    @StringRes
    public static final int ixrerex_error_instant_feedback_missing_front_tip_front_side_doc = 2132018208;

    @StringRes
    public static final int ixrerex_error_instant_feedback_missing_front_title = 2132018209;

    @StringRes
    public static final int ixrerex_error_instant_feedback_missing_part_doc_title = 2132018210;

    @StringRes
    public static final int ixrerex_error_instant_feedback_no_doc_tip_gov_id = 2132018211;

    @StringRes
    public static final int ixrerex_error_instant_feedback_no_doc_tip_hand = 2132018212;

    @StringRes
    public static final int ixrerex_error_instant_feedback_no_doc_tip_whole_document = 2132018213;

    @StringRes
    public static final int ixrerex_error_instant_feedback_no_doc_title = 2132018214;

    @StringRes
    public static final int ixrerex_error_instant_feedback_not_readable_title = 2132018215;

    @StringRes
    public static final int ixrerex_error_instant_feedback_one_image_retaken = 2132018216;

    @StringRes
    public static final int ixrerex_error_instant_feedback_supported_document_button = 2132018217;

    @StringRes
    public static final int ixrerex_error_instant_feedback_unsupported_document_title = 2132018218;

    @StringRes
    public static final int ixrerex_european_did_login_header = 2132018219;

    /**
     * The ten ixrerex_face_help_ fields (2132018220 to 2132018229) and the eight
     * ixrerex_face_reject_title_ fields (2132018230 to 2132018237) have no fixed offset between
     * them. For eyes_closed, help is 2132018220 and title is 2132018230, 10 apart; for sunglasses
     * they are 2132018226 and 2132018234, 8 apart. So one can't be computed from the other.
     */
    @StringRes
    public static final int ixrerex_face_help_eyes_closed = 2132018220;

    @StringRes
    public static final int ixrerex_face_help_generic_angle = 2132018221;

    @StringRes
    public static final int ixrerex_face_help_generic_center = 2132018222;

    @StringRes
    public static final int ixrerex_face_help_lighting = 2132018223;

    @StringRes
    public static final int ixrerex_face_help_multiple_people = 2132018224;

    @StringRes
    public static final int ixrerex_face_help_obscured_face = 2132018225;

    @StringRes
    public static final int ixrerex_face_help_sunglasses = 2132018226;

    @StringRes
    public static final int ixrerex_face_help_too_bright = 2132018227;

    @StringRes
    public static final int ixrerex_face_help_too_dark = 2132018228;

    @StringRes
    public static final int ixrerex_face_help_too_much_movement = 2132018229;

    @StringRes
    public static final int ixrerex_face_reject_title_eyes_closed = 2132018230;

    @StringRes
    public static final int ixrerex_face_reject_title_generic = 2132018231;

    @StringRes
    public static final int ixrerex_face_reject_title_multiple_people = 2132018232;

    @StringRes
    public static final int ixrerex_face_reject_title_obscured_face = 2132018233;

    @StringRes
    public static final int ixrerex_face_reject_title_sunglasses = 2132018234;

    @StringRes
    public static final int ixrerex_face_reject_title_too_bright = 2132018235;

    @StringRes
    public static final int ixrerex_face_reject_title_too_dark = 2132018236;

    @StringRes
    public static final int ixrerex_face_reject_title_too_much_movement = 2132018237;

    @StringRes
    public static final int ixrerex_id_confirm_button_confirm = 2132018238;

    @StringRes
    public static final int ixrerex_id_confirm_button_retry = 2132018239;

    @StringRes
    public static final int ixrerex_id_confirm_paragraph = 2132018240;

    @StringRes
    public static final int ixrerex_id_confirm_title = 2132018241;

    /**
     * The four ixrerex_id_scan_guide_ fields, 2132018242 to 2132018245, pair each side with a
     * _manually form. ixrerex_id_scan_guide_photo_side_tilt adds a fifth at 2132018246.
     */
    @StringRes
    public static final int ixrerex_id_scan_guide_back_side = 2132018242;

    @StringRes
    public static final int ixrerex_id_scan_guide_back_side_manually = 2132018243;

    @StringRes
    public static final int ixrerex_id_scan_guide_photo_side = 2132018244;

    @StringRes
    public static final int ixrerex_id_scan_guide_photo_side_manually = 2132018245;

    @StringRes
    public static final int ixrerex_id_scan_guide_photo_side_tilt = 2132018246;

    @StringRes
    public static final int ixrerex_id_scan_hint_error_fallback = 2132018247;

    @StringRes
    public static final int ixrerex_id_scan_hint_performance_fallback = 2132018248;

    @StringRes
    public static final int ixrerex_id_scan_manual = 2132018249;

    @StringRes
    public static final int ixrerex_id_scan_manual_tips = 2132018250;

    /**
     * The thirteen ixrerex_id_scan_prompt_ fields span 2132018251 to 2132018263. They are in name
     * order, so tilt_less (2132018260) and tilt_more (2132018261) are neighbours, but move_closer
     * and too_close are four apart.
     */
    @StringRes
    public static final int ixrerex_id_scan_prompt_analyzing = 2132018251;

    @StringRes
    public static final int ixrerex_id_scan_prompt_capture_success = 2132018252;

    @StringRes
    public static final int ixrerex_id_scan_prompt_captured = 2132018253;

    @StringRes
    public static final int ixrerex_id_scan_prompt_center_id = 2132018254;

    @StringRes
    public static final int ixrerex_id_scan_prompt_flip_to_back = 2132018255;

    @StringRes
    public static final int ixrerex_id_scan_prompt_hold_still = 2132018256;

    @StringRes
    public static final int ixrerex_id_scan_prompt_hold_straight = 2132018257;

    @StringRes
    public static final int ixrerex_id_scan_prompt_move_closer = 2132018258;

    @StringRes
    public static final int ixrerex_id_scan_prompt_processing = 2132018259;

    @StringRes
    public static final int ixrerex_id_scan_prompt_tilt_less = 2132018260;

    @StringRes
    public static final int ixrerex_id_scan_prompt_tilt_more = 2132018261;

    @StringRes
    public static final int ixrerex_id_scan_prompt_too_close = 2132018262;

    @StringRes
    public static final int ixrerex_id_scan_prompt_zoom_barcode = 2132018263;

    @StringRes
    public static final int ixrerex_id_scan_tips_button_fallback = 2132018264;

    @StringRes
    public static final int ixrerex_id_scan_tips_button_retry = 2132018265;

    @StringRes
    public static final int ixrerex_id_scan_tips_focusing = 2132018266;

    @StringRes
    public static final int ixrerex_id_scan_tips_glare = 2132018267;

    @StringRes
    public static final int ixrerex_id_scan_tips_lighting = 2132018268;

    @StringRes
    public static final int ixrerex_id_scan_tips_placing = 2132018269;

    @StringRes
    public static final int ixrerex_id_scan_tips_title = 2132018270;

    @StringRes
    public static final int ixrerex_id_scan_tooltip = 2132018271;

    @StringRes
    public static final int ixrerex_id_title = 2132018272;

    @StringRes
    public static final int ixrerex_identity_scan_prompt_initial = 2132018273;

    @StringRes
    public static final int ixrerex_identity_scan_tips_placing = 2132018274;

    @StringRes
    public static final int ixrerex_identity_title = 2132018275;

    @StringRes
    public static final int ixrerex_idtype_brazil_cnh = 2132018276;

    @StringRes
    public static final int ixrerex_idtype_countrysearch_search = 2132018277;

    @StringRes
    public static final int ixrerex_idtype_countrysearch_title = 2132018278;

    @StringRes
    public static final int ixrerex_idtype_di = 2132018279;

    @StringRes
    public static final int ixrerex_idtype_dl = 2132018280;

    @StringRes
    public static final int ixrerex_idtype_format_option_other = 2132018281;

    @StringRes
    public static final int ixrerex_idtype_format_option_plastic = 2132018282;

    @StringRes
    public static final int ixrerex_idtype_format_title = 2132018283;

    @StringRes
    public static final int ixrerex_idtype_front_back = 2132018284;

    @StringRes
    public static final int ixrerex_idtype_id = 2132018285;

    @StringRes
    public static final int ixrerex_idtype_photo_page = 2132018286;

    @StringRes
    public static final int ixrerex_idtype_pp = 2132018287;

    @StringRes
    public static final int ixrerex_idtype_subtitle_country = 2132018288;

    @StringRes
    public static final int ixrerex_idtype_subtitle_id = 2132018289;

    @StringRes
    public static final int ixrerex_idtype_visa = 2132018290;

    @StringRes
    public static final int ixrerex_list_supported_document_title = 2132018291;

    /**
     * The ixrerex_liveness_prompt_ tilt fields are in name order: down 2132018298, left
     * 2132018299, right 2132018300, up 2132018301. Code that walks directions in another order
     * must map each one by name.
     */
    @StringRes
    public static final int ixrerex_liveness_prompt_keep_centered = 2132018292;

    @StringRes
    public static final int ixrerex_liveness_prompt_keep_still = 2132018293;

    @StringRes
    public static final int ixrerex_liveness_prompt_keep_upright = 2132018294;

    @StringRes
    public static final int ixrerex_liveness_prompt_move_away = 2132018295;

    @StringRes
    public static final int ixrerex_liveness_prompt_no_target = 2132018296;

    @StringRes
    public static final int ixrerex_liveness_prompt_success_another_scan = 2132018297;

    @StringRes
    public static final int ixrerex_liveness_prompt_tilt_down = 2132018298;

    @StringRes
    public static final int ixrerex_liveness_prompt_tilt_left = 2132018299;

    @StringRes
    public static final int ixrerex_liveness_prompt_tilt_right = 2132018300;

    @StringRes
    public static final int ixrerex_liveness_prompt_tilt_up = 2132018301;

    @StringRes
    public static final int ixrerex_liveness_prompt_too_far = 2132018302;

    @StringRes
    public static final int ixrerex_liveness_scanning_completed = 2132018303;

    @StringRes
    public static final int ixrerex_liveness_upfront_intro = 2132018304;

    @StringRes
    public static final int ixrerex_loading_title = 2132018305;

    /**
     * The ixrerex_nfc_ fields span 2132018306 to 2132018317. ixrerex_nfc_id_retry_tag_lost
     * (2132018315) and ixrerex_nfc_retry_tag_lost (2132018317) are distinct.
     * ixrerex_accessibility_nfc_description_start, at 2132018125, lies far outside this run.
     */
    @StringRes
    public static final int ixrerex_nfc_button_skip = 2132018306;

    @StringRes
    public static final int ixrerex_nfc_description_extracting = 2132018307;

    @StringRes
    public static final int ixrerex_nfc_description_start_other = 2132018308;

    @StringRes
    public static final int ixrerex_nfc_description_start_us = 2132018309;

    @StringRes
    public static final int ixrerex_nfc_general_error_dialog_title = 2132018310;

    @StringRes
    public static final int ixrerex_nfc_header_extracting = 2132018311;

    @StringRes
    public static final int ixrerex_nfc_header_start = 2132018312;

    @StringRes
    public static final int ixrerex_nfc_id_description = 2132018313;

    @StringRes
    public static final int ixrerex_nfc_id_header_start = 2132018314;

    @StringRes
    public static final int ixrerex_nfc_id_retry_tag_lost = 2132018315;

    @StringRes
    public static final int ixrerex_nfc_retry_enable_capability = 2132018316;

    @StringRes
    public static final int ixrerex_nfc_retry_tag_lost = 2132018317;

    @StringRes
    public static final int ixrerex_no_results_found = 2132018318;

    @StringRes
    public static final int ixrerex_processing_title = 2132018319;

    @StringRes
    public static final int ixrerex_search_bar = 2132018320;

    @StringRes
    public static final int ixrerex_search_completed_for_country = 2132018321;

    @StringRes
    public static final int ixrerex_select = 2132018322;

    @StringRes
    public static final int ixrerex_start_button = 2132018323;

    /**
     * The numeric suffixes are part of the names, not the values. ixrerex_start_instructions_04 is
     * 2132018327 and ixrerex_start_instructions_07 is 2132018328, with no _05 or _06 between them.
     * A suffix gives no way to compute an ID.
     */
    @StringRes
    public static final int ixrerex_start_instructions_01 = 2132018324;

    @StringRes
    public static final int ixrerex_start_instructions_02 = 2132018325;

    @StringRes
    public static final int ixrerex_start_instructions_03 = 2132018326;

    @StringRes
    public static final int ixrerex_start_instructions_04 = 2132018327;

    @StringRes
    public static final int ixrerex_start_instructions_07 = 2132018328;

    @StringRes
    public static final int ixrerex_start_verification = 2132018329;

    @StringRes
    public static final int ixrerex_start_verification_subtitle = 2132018330;

    /**
     * ixrerex_switched_to_back_camera (2132018331) and ixrerex_switched_to_front_camera
     * (2132018332) are distinct from the ixrerex_accessibility_camera_switch_to_ fields at
     * 2132018123 and 2132018124. A camera change can have both kinds of text, each with its own
     * ID.
     */
    @StringRes
    public static final int ixrerex_switched_to_back_camera = 2132018331;

    @StringRes
    public static final int ixrerex_switched_to_front_camera = 2132018332;

    @StringRes
    public static final int ixrerex_try_again = 2132018333;

    @StringRes
    public static final int ixrerex_uploading_success = 2132018334;

    @StringRes
    public static final int ixrerex_uploading_title = 2132018335;

    /**
     * Unprefixed names pick up again here at 2132018336, straight after ixrerex_uploading_title at
     * 2132018335. The sequence has no gap between blocks.
     */
    @StringRes
    public static final int kdj_index_desc = 2132018336;

    @StringRes
    public static final int kyc_failed_continue_task = 2132018337;

    @StringRes
    public static final int kyc_reward_retention_alert_dayhour = 2132018338;

    @StringRes
    public static final int kyc_reward_retention_alert_part1 = 2132018339;

    @StringRes
    public static final int kyc_success_reward = 2132018340;

    /**
     * labe_fail (2132018341) and label_failed (2132018342) are separate fields with separate
     * values. Whatever text each one resolves to, one ID does not stand for the other.
     */
    @StringRes
    public static final int labe_fail = 2132018341;

    @StringRes
    public static final int label_failed = 2132018342;

    @StringRes
    public static final int label_processing = 2132018343;

    @StringRes
    public static final int label_reject = 2132018344;

    @StringRes
    public static final int label_unverify = 2132018345;

    /**
     * The six language_main_tab_ fields take 2132018346 to 2132018351 in name order: discover,
     * home, mine, notifications, positions, trade. Any tab order the screen uses has to be set by
     * listing fields, not by counting from the first.
     */
    @StringRes
    public static final int language_main_tab_discover = 2132018346;

    @StringRes
    public static final int language_main_tab_home = 2132018347;

    @StringRes
    public static final int language_main_tab_mine = 2132018348;

    @StringRes
    public static final int language_main_tab_notifications = 2132018349;

    @StringRes
    public static final int language_main_tab_positions = 2132018350;

    @StringRes
    public static final int language_main_tab_trade = 2132018351;

    @StringRes
    public static final int last_close = 2132018352;

    @StringRes
    public static final int last_login = 2132018353;

    /**
     * The last_ period fields do not follow duration order. last_one_month is 2132018354,
     * last_one_week 2132018355, last_six_month 2132018356 and last_three_month 2132018360, with
     * last_step_ fields between them, so sorting by ID does not sort by length of period.
     */
    @StringRes
    public static final int last_one_month = 2132018354;

    @StringRes
    public static final int last_one_week = 2132018355;

    @StringRes
    public static final int last_six_month = 2132018356;

    @StringRes
    public static final int last_step_deposited_desc = 2132018357;

    @StringRes
    public static final int last_step_deposited_desc_address = 2132018358;

    @StringRes
    public static final int last_step_desc = 2132018359;

    @StringRes
    public static final int last_three_month = 2132018360;

    /**
     * Field names are case-sensitive. lb_chart_Mountain, with a capital M, is the identifier to
     * use, at 2132018361, and lb_chart_mountain would not compile against this class.
     */
    @StringRes
    public static final int lb_chart_Mountain = 2132018361;

    @StringRes
    public static final int lb_chart_candlesticks = 2132018362;

    @StringRes
    public static final int lb_chart_lines = 2132018363;

    @StringRes
    public static final int lb_chart_time = 2132018364;

    @StringRes
    public static final int learn_margin = 2132018365;

    @StringRes
    public static final int learn_margin_highlight = 2132018366;

    @StringRes
    public static final int learn_margin_level = 2132018367;

    @StringRes
    public static final int left_amount = 2132018368;

    @StringRes
    public static final int left_dividend_name = 2132018369;

    @StringRes
    public static final int left_joint_stock_name = 2132018370;

    @StringRes
    public static final int left_stock_split_name = 2132018371;

    @StringRes
    public static final int left_time = 2132018372;

    /**
     * license_number (2132018373) and license_number_a (2132018374) are separate resources. The _a
     * suffix marks a different field, not a variant the other falls back to.
     */
    @StringRes
    public static final int license_number = 2132018373;

    @StringRes
    public static final int license_number_a = 2132018374;

    @StringRes
    public static final int limit_address_fail_desc = 2132018375;

    @StringRes
    public static final int limit_continue_address_verify = 2132018376;

    @StringRes
    public static final int limit_order_filled_content = 2132018377;

    @StringRes
    public static final int limit_order_filled_title = 2132018378;

    @StringRes
    public static final int line_uninstall = 2132018379;

    @StringRes
    public static final int live_country_region = 2132018380;

    @StringRes
    public static final int load_failed_contact_cs = 2132018381;

    @StringRes
    public static final int load_failed_retry = 2132018382;

    /**
     * The loading_ fields (2132018383 to 2132018387) and load_failed_contact_cs and
     * load_failed_retry (2132018381 and 2132018382) are separate runs with similar names. Picking
     * by prefix alone can give the wrong string.
     */
    @StringRes
    public static final int loading_empty_no_data = 2132018383;

    @StringRes
    public static final int loading_msg_no_network = 2132018384;

    @StringRes
    public static final int loading_msg_no_open_positions = 2132018385;

    @StringRes
    public static final int loading_msg_no_select = 2132018386;

    @StringRes
    public static final int loading_text = 2132018387;

    @StringRes
    public static final int location_title = 2132018388;

    /**
     * The 21 login_ fields occupy 2132018389 through 2132018409. login_failed_tip (2132018396) and
     * login_failed_tip1 (2132018397) are distinct, as are login_failed and login_failed_forget, so
     * each message needs its exact field.
     */
    @StringRes
    public static final int login_AppleID_no_email = 2132018389;

    @StringRes
    public static final int login_account = 2132018390;

    @StringRes
    public static final int login_account_locked = 2132018391;

    @StringRes
    public static final int login_area = 2132018392;

    @StringRes
    public static final int login_confirm = 2132018393;

    @StringRes
    public static final int login_failed = 2132018394;

    @StringRes
    public static final int login_failed_forget = 2132018395;

    @StringRes
    public static final int login_failed_tip = 2132018396;

    @StringRes
    public static final int login_failed_tip1 = 2132018397;

    @StringRes
    public static final int login_first = 2132018398;

    @StringRes
    public static final int login_forgotten_password = 2132018399;

    @StringRes
    public static final int login_hint_code = 2132018400;

    @StringRes
    public static final int login_hint_email = 2132018401;

    @StringRes
    public static final int login_hint_get_code = 2132018402;

    @StringRes
    public static final int login_hint_password = 2132018403;

    @StringRes
    public static final int login_history = 2132018404;

    @StringRes
    public static final int login_history_desc = 2132018405;

    @StringRes
    public static final int login_msg_phone_empty = 2132018406;

    @StringRes
    public static final int login_msg_tip = 2132018407;

    @StringRes
    public static final int login_to_claim = 2132018408;

    @StringRes
    public static final int login_with_uae_pass = 2132018409;

    @StringRes
    public static final int logo_description = 2132018410;

    /**
     * logout, logout_description and logout_title take 2132018411 to 2132018413. The bare name is
     * a resource of its own, not the parent of the other two.
     */
    @StringRes
    public static final int logout = 2132018411;

    @StringRes
    public static final int logout_description = 2132018412;

    @StringRes
    public static final int logout_title = 2132018413;

    @StringRes
    public static final int looking_stocks = 2132018414;

    /**
     * The loss_level_ fields have two-digit suffixes (11, 12, 21, 22, 31, 32) but consecutive
     * values, 2132018415 to 2132018420. The digits can't be turned into an offset; for example,
     * loss_level_21 is the third field, not the twenty-first.
     */
    @StringRes
    public static final int loss_level_11 = 2132018415;

    @StringRes
    public static final int loss_level_12 = 2132018416;

    @StringRes
    public static final int loss_level_21 = 2132018417;

    @StringRes
    public static final int loss_level_22 = 2132018418;

    @StringRes
    public static final int loss_level_31 = 2132018419;

    @StringRes
    public static final int loss_level_32 = 2132018420;

    @StringRes
    public static final int lots = 2132018421;

    @StringRes
    public static final int low_risk = 2132018422;

    @StringRes
    public static final int low_volatility = 2132018423;

    @StringRes
    public static final int lower_than_current = 2132018424;

    /**
     * The sixteen m3_ fields span 2132018425 to 2132018440. They are declared like every other
     * field here, so code that uses one reads it as a string resource ID like the rest.
     */
    @StringRes
    public static final int m3_exceed_max_badge_text_suffix = 2132018425;

    @StringRes
    public static final int m3_ref_typeface_brand_medium = 2132018426;

    @StringRes
    public static final int m3_ref_typeface_brand_regular = 2132018427;

    @StringRes
    public static final int m3_ref_typeface_plain_medium = 2132018428;

    @StringRes
    public static final int m3_ref_typeface_plain_regular = 2132018429;

    @StringRes
    public static final int m3_sys_motion_easing_emphasized = 2132018430;

    @StringRes
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018431;

    @StringRes
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018432;

    @StringRes
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132018433;

    @StringRes
    public static final int m3_sys_motion_easing_legacy = 2132018434;

    @StringRes
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132018435;

    @StringRes
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132018436;

    @StringRes
    public static final int m3_sys_motion_easing_linear = 2132018437;

    @StringRes
    public static final int m3_sys_motion_easing_standard = 2132018438;

    @StringRes
    public static final int m3_sys_motion_easing_standard_accelerate = 2132018439;

    @StringRes
    public static final int m3_sys_motion_easing_standard_decelerate = 2132018440;

    /**
     * ma_index_desc (2132018441) and macd_index_desc (2132018442) sit far from kdj_index_desc
     * (2132018336). Fields with the same _index_desc ending are not grouped, so they must be
     * gathered by name.
     */
    @StringRes
    public static final int ma_index_desc = 2132018441;

    @StringRes
    public static final int macd_index_desc = 2132018442;

    @StringRes
    public static final int main_my_favourite = 2132018443;

    @StringRes
    public static final int main_populars = 2132018444;

    @StringRes
    public static final int maintenance_tip = 2132018445;

    @StringRes
    public static final int major_economic = 2132018446;

    /**
     * manage_groups is the last and largest value, 2132018447. A field declared after it would
     * take 2132018448 only if the one-step pattern held.
     */
    @StringRes
    public static final int manage_groups = 2132018447;
}
