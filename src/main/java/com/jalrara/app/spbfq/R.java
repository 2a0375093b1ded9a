package com.jalrara.app.spbfq;

public final class R {

    public static final class anim {
        public static final int dialog_enter = 2130772009;
        public static final int dialog_exit = 2130772010;

        private anim() {
        }
    }

    public static final class attr {
        public static final int cornerRadius = 2130903398;
        public static final int progressbar_ProgressToFrameWidth = 2130904072;
        public static final int progressbar_height = 2130904073;
        public static final int progressbar_width = 2130904074;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int color_red = 2131034158;
        public static final int purple_200 = 2131034877;
        public static final int purple_500 = 2131034878;
        public static final int purple_700 = 2131034879;
        public static final int tab_text_color_selector = 2131034893;
        public static final int teal_200 = 2131034894;
        public static final int teal_700 = 2131034895;
        public static final int trans = 2131034900;
        public static final int white = 2131034981;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_main_photo_page = 2131165397;
        public static final int bg_main_video_page = 2131165398;
        public static final int bg_mine_vip = 2131165399;
        public static final int bg_password_use = 2131165400;
        public static final int bg_pay_rule = 2131165401;
        public static final int bg_pay_rule_finger = 2131165402;
        public static final int bg_revip_detain_dialog = 2131165403;
        public static final int bg_video_photo_page = 2131165406;
        public static final int bg_video_video_page = 2131165407;
        public static final int bg_vip_detain_dialog = 2131165408;
        public static final int btn_backgroud = 2131165409;
        public static final int btn_two_backgroud = 2131165418;
        public static final int custom_dialog_setpwd = 2131165424;
        public static final int dialog_loading = 2131165430;
        public static final int dialog_shape = 2131165431;
        public static final int ic_arrow_right = 2131165436;
        public static final int ic_back_white = 2131165437;
        public static final int ic_between_change_icon = 2131165438;
        public static final int ic_caculator_eighth = 2131165439;
        public static final int ic_caculator_fifth = 2131165440;
        public static final int ic_caculator_first = 2131165441;
        public static final int ic_caculator_fourth = 2131165442;
        public static final int ic_caculator_nineth = 2131165443;
        public static final int ic_caculator_second = 2131165444;
        public static final int ic_caculator_seventh = 2131165445;
        public static final int ic_caculator_sixth = 2131165446;
        public static final int ic_caculator_third = 2131165447;
        public static final int ic_detail_close = 2131165450;
        public static final int ic_image_placeholder = 2131165451;
        public static final int ic_media_empty = 2131165456;
        public static final int ic_password_set = 2131165461;
        public static final int ic_password_update = 2131165462;
        public static final int ic_pay_channel_bao = 2131165463;
        public static final int ic_pay_channel_wechat = 2131165464;
        public static final int ic_privacy_instead = 2131165465;
        public static final int ic_privacy_setting = 2131165466;
        public static final int ic_send_red_packet = 2131165468;
        public static final int ic_video_page_play = 2131165470;
        public static final int ic_vip_detain_submit = 2131165471;
        public static final int ic_vip_detain_top = 2131165472;
        public static final int loading_bg = 2131165714;
        public static final int shape_round_1b141f = 2131165792;
        public static final int shape_round_1d171d_ff00a9 = 2131165793;
        public static final int shape_round_24242f = 2131165794;
        public static final int shape_round_464c62 = 2131165795;
        public static final int shape_round_50ffffff = 2131165796;
        public static final int shape_round_ac02d6 = 2131165797;
        public static final int shape_round_ac02d6_black = 2131165798;
        public static final int shape_round_ac02d6_pay = 2131165799;
        public static final int shape_round_ac02d6_radius20 = 2131165800;
        public static final int shape_round_black_white = 2131165801;
        public static final int shape_round_fd550c = 2131165802;
        public static final int shape_round_fd550c_all = 2131165803;
        public static final int shape_round_ff00a9 = 2131165804;
        public static final int shape_round_ff9724 = 2131165805;
        public static final int shape_round_ffffff = 2131165806;
        public static final int shape_round_privacy_instead = 2131165807;
        public static final int shape_round_privacy_setting = 2131165808;
        public static final int shape_round_red = 2131165809;
        public static final int shape_round_white = 2131165810;
        public static final int tab_contact_selector = 2131165811;
        public static final int tab_record_selector = 2131165812;
        public static final int tab_setting_selector = 2131165813;
        public static final int tab_sign_selector = 2131165814;
        public static final int text_colour = 2131165816;
        public static final int udpate_bg = 2131165992;

        private drawable() {
        }
    }

    public static final class id {
        public static final int banner_play_page = 2131230837;
        public static final int btnCancel = 2131230857;
        public static final int btnConfirm = 2131230858;
        public static final int btn_add = 2131230860;
        public static final int btn_clear = 2131230861;
        public static final int btn_del = 2131230862;
        public static final int btn_div = 2131230863;
        public static final int btn_eight = 2131230864;
        public static final int btn_five = 2131230865;
        public static final int btn_four = 2131230866;
        public static final int btn_mul = 2131230870;
        public static final int btn_nine = 2131230871;
        public static final int btn_one = 2131230872;
        public static final int btn_percent = 2131230873;
        public static final int btn_point = 2131230874;
        public static final int btn_result = 2131230875;
        public static final int btn_seven = 2131230876;
        public static final int btn_six = 2131230877;
        public static final int btn_sub = 2131230878;
        public static final int btn_three = 2131230879;
        public static final int btn_two = 2131230880;
        public static final int btn_zero = 2131230882;
        public static final int cb_local_photo = 2131230897;
        public static final int cb_pay_channel_first = 2131230898;
        public static final int cb_pay_channel_second = 2131230899;
        public static final int dialog_loading_view = 2131230962;
        public static final int etInput = 2131230992;
        public static final int et_pin_1 = 2131230994;
        public static final int et_pin_2 = 2131230995;
        public static final int et_pin_3 = 2131230996;
        public static final int et_pin_4 = 2131230997;
        public static final int fragment_container = 2131231017;
        public static final int gl_calculator_main = 2131231023;
        public static final int invite_tab = 2131231056;
        public static final int iv_change_icon = 2131231066;
        public static final int iv_current_icon = 2131231067;
        public static final int iv_main_photo_view = 2131231078;
        public static final int iv_media_empty = 2131231079;
        public static final int iv_mine_update = 2131231080;
        public static final int iv_mine_vip = 2131231081;
        public static final int iv_password_enter = 2131231082;
        public static final int iv_pay_channel_first = 2131231083;
        public static final int iv_pay_channel_second = 2131231084;
        public static final int iv_pay_rule_finger = 2131231085;
        public static final int iv_photo_cover = 2131231086;
        public static final int iv_picture_link = 2131231087;
        public static final int iv_picture_link_close = 2131231088;
        public static final int iv_privacy_instead = 2131231090;
        public static final int iv_privacy_setting = 2131231091;
        public static final int iv_revip_detain_close = 2131231092;
        public static final int iv_revip_detain_price = 2131231093;
        public static final int iv_top_bar_back = 2131231094;
        public static final int iv_update_bg = 2131231095;
        public static final int iv_vip_detain_close = 2131231096;
        public static final int iv_vip_detain_submit = 2131231097;
        public static final int ll_main_container = 2131231763;
        public static final int ll_pay_channel_first = 2131231764;
        public static final int ll_pay_channel_second = 2131231765;
        public static final int ll_pay_num_first = 2131231766;
        public static final int ll_pay_num_second = 2131231767;
        public static final int ll_pay_num_third = 2131231768;
        public static final int ll_picture_link = 2131231769;
        public static final int ll_update_password = 2131231770;
        public static final int magic_indicator_photo = 2131231772;
        public static final int main = 2131231773;
        public static final int message = 2131231802;
        public static final int mine_tab = 2131231805;
        public static final int no = 2131231853;
        public static final int progressBar1 = 2131231915;
        public static final int result = 2131231940;
        public static final int rl_main_container = 2131231970;
        public static final int rl_main_photo_entrance = 2131231971;
        public static final int rl_main_video_entrance = 2131231972;
        public static final int rl_mine_about = 2131231973;
        public static final int rl_mine_info_top = 2131231974;
        public static final int rl_mine_policy = 2131231975;
        public static final int rl_mine_protocol = 2131231976;
        public static final int rl_mine_update = 2131231977;
        public static final int rl_pay_rule_bottom = 2131231978;
        public static final int rl_top_bar = 2131231979;
        public static final int rl_video_page_photo = 2131231980;
        public static final int rl_video_page_video = 2131231981;
        public static final int rv_change_icon = 2131231985;
        public static final int rv_local_photo = 2131231986;
        public static final int state_progress = 2131232059;
        public static final int sv_media_view = 2131232067;
        public static final int sv_pay_view = 2131232068;
        public static final int sv_video_view = 2131232069;
        public static final int tabs_rg = 2131232071;
        public static final int tipTextView = 2131232103;
        public static final int title = 2131232104;
        public static final int top_bar_title = 2131232115;
        public static final int tv = 2131232148;
        public static final int tvTitle = 2131232149;
        public static final int tv_delete_password = 2131232156;
        public static final int tv_local_photo_checked = 2131232163;
        public static final int tv_local_photo_delete = 2131232164;
        public static final int tv_local_photo_recover = 2131232165;
        public static final int tv_local_photo_submit = 2131232166;
        public static final int tv_main_photo_entrance = 2131232167;
        public static final int tv_main_photo_title = 2131232168;
        public static final int tv_main_video_entrance = 2131232169;
        public static final int tv_main_video_title = 2131232170;
        public static final int tv_mine_nickname = 2131232171;
        public static final int tv_mine_update_version = 2131232172;
        public static final int tv_password_text = 2131232173;
        public static final int tv_pay_channel_first = 2131232174;
        public static final int tv_pay_channel_second = 2131232175;
        public static final int tv_pay_day_first = 2131232176;
        public static final int tv_pay_day_second = 2131232177;
        public static final int tv_pay_day_third = 2131232178;
        public static final int tv_pay_name_first = 2131232179;
        public static final int tv_pay_name_second = 2131232180;
        public static final int tv_pay_name_third = 2131232181;
        public static final int tv_pay_num_first = 2131232182;
        public static final int tv_pay_num_first_tip = 2131232183;
        public static final int tv_pay_num_second = 2131232184;
        public static final int tv_pay_num_second_tip = 2131232185;
        public static final int tv_pay_num_third = 2131232186;
        public static final int tv_pay_num_third_tip = 2131232187;
        public static final int tv_pay_rule_bottom = 2131232188;
        public static final int tv_photo_name = 2131232191;
        public static final int tv_privacy_instead = 2131232192;
        public static final int tv_privacy_setting = 2131232193;
        public static final int tv_revip_detain_price = 2131232194;
        public static final int tv_set_password = 2131232195;
        public static final int tv_splash_logo = 2131232198;
        public static final int tv_submit_change_icon = 2131232199;
        public static final int tv_submit_password = 2131232200;
        public static final int tv_update_no = 2131232202;
        public static final int tv_update_password = 2131232203;
        public static final int tv_update_yes = 2131232204;
        public static final int tv_vip_detain_price = 2131232205;
        public static final int video_tab = 2131232220;
        public static final int view_pager_photo = 2131232226;
        public static final int webview_container = 2131232238;
        public static final int webview_toolbar = 2131232239;
        public static final int webview_toolbar_title = 2131232240;
        public static final int withdraw_tab = 2131232244;
        public static final int yes = 2131232251;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_calculator_info = 2131427356;
        public static final int activity_change_icon = 2131427357;
        public static final int activity_change_icon_enter = 2131427358;
        public static final int activity_main = 2131427360;
        public static final int activity_password_enter = 2131427361;
        public static final int activity_password_set = 2131427362;
        public static final int activity_pay_view = 2131427363;
        public static final int activity_photo_view = 2131427364;
        public static final int activity_revip_detain_dialog = 2131427365;
        public static final int activity_secret_photo = 2131427367;
        public static final int activity_secret_video = 2131427368;
        public static final int activity_update_dialog = 2131427372;
        public static final int activity_video_view = 2131427373;
        public static final int activity_vip_detain_dialog = 2131427374;
        public static final int activity_web_view = 2131427375;
        public static final int common_copy_submit_dialog = 2131427379;
        public static final int common_dialog = 2131427380;
        public static final int common_pwd_submit_dialog = 2131427381;
        public static final int common_pwd_use_dialog = 2131427382;
        public static final int common_setpwd_dialog = 2131427383;
        public static final int common_vip_detain_dialog = 2131427384;
        public static final int dialog_loading = 2131427404;
        public static final int dialog_open_picture_link = 2131427405;
        public static final int dialog_send_red_packet = 2131427406;
        public static final int fragmennt_me_info = 2131427407;
        public static final int fragment_local_photo = 2131427409;
        public static final int fragment_play_page = 2131427410;
        public static final int fragment_privacy_page = 2131427411;
        public static final int fragment_secret_photo = 2131427412;
        public static final int fragment_video_page = 2131427414;
        public static final int item_change_icon = 2131427415;
        public static final int item_local_photo = 2131427416;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int dialog_loading_img = 2131558400;
        public static final int ic_banner_first = 2131558401;
        public static final int ic_banner_second = 2131558402;
        public static final int ic_banner_third = 2131558403;
        public static final int ic_launcher = 2131558404;
        public static final int tabbar_contact_default = 2131558407;
        public static final int tabbar_contact_pressed = 2131558408;
        public static final int tabbar_record_default = 2131558409;
        public static final int tabbar_record_pressed = 2131558410;
        public static final int tabbar_settings_default = 2131558411;
        public static final int tabbar_settings_pressed = 2131558412;
        public static final int tabbar_sign_default = 2131558413;
        public static final int tabbar_sign_pressed = 2131558414;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755063;
        public static final int main_send_red_packet_ad = 2131755159;
        public static final int main_send_red_packet_tip = 2131755160;
        public static final int update_new_no = 2131755436;
        public static final int update_new_tip_one = 2131755437;
        public static final int update_new_tip_three = 2131755438;
        public static final int update_new_tip_two = 2131755439;
        public static final int update_new_version = 2131755440;
        public static final int update_new_yes = 2131755441;

        private string() {
        }
    }

    public static final class style {
        public static final int Custom = 2131820841;
        public static final int CustomDialogTheme = 2131820843;
        public static final int Custom_TabRadioButton = 2131820842;
        public static final int DialogTheme = 2131820848;
        public static final int MyDialogStyle = 2131820879;
        public static final int PopWindowAnimStyle = 2131820895;
        public static final int Theme_Doudouguo = 2131821133;
        public static final int titlestyle = 2131821719;
        public static final int toolBar = 2131821720;

        private style() {
        }
    }

    public static final class styleable {
        public static final int RoundedImageView_cornerRadius = 0;
        public static final int StateProgressbar_progressbar_ProgressToFrameWidth = 0;
        public static final int StateProgressbar_progressbar_height = 1;
        public static final int StateProgressbar_progressbar_width = 2;
        public static final int[] RoundedImageView = {2130903398};
        public static final int[] StateProgressbar = {2130904072, 2130904073, 2130904074};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951617;
        public static final int data_extraction_rules = 2131951619;

        private xml() {
        }
    }

    private R() {
    }
}
