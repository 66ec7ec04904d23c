package com.fendetra.gobus;

public final class R {
    public static final class anim {
        public static final int walk_back_animation=0x7f040000;
    }
    public static final class array {
        public static final int distance_catories_key=0x7f090001;
        public static final int distance_catories_value=0x7f090002;
        public static final int poi_catories=0x7f090000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int base_action_bar_title_color=0x7f0a0001;
        public static final int base_actionbar_bg=0x7f0a0000;
        public static final int base_bg=0x7f0a0004;
        public static final int base_color_text_black=0x7f0a0002;
        public static final int base_color_text_gray=0x7f0a0003;
        public static final int base_color_text_white=0x7f0a000c;
        public static final int black=0x7f0a000e;
        public static final int black2=0x7f0a000f;
        public static final int black3=0x7f0a0010;
        public static final int black4=0x7f0a0011;
        public static final int black5=0x7f0a0012;
        public static final int black6=0x7f0a0013;
        public static final int black_overlay=0x7f0a0009;
        public static final int btn_n=0x7f0a0018;
        public static final int btn_p=0x7f0a0019;
        public static final int color_theme=0x7f0a0005;
        public static final int divide_color=0x7f0a0007;
        public static final int green1=0x7f0a0015;
        public static final int green2=0x7f0a0016;
        public static final int green3=0x7f0a0017;
        public static final int hint_color=0x7f0a0006;
        public static final int orange1=0x7f0a0014;
        public static final int seekbar_default=0x7f0a001b;
        public static final int seekbar_progress=0x7f0a001a;
        public static final int transparent=0x7f0a0008;
        public static final int transparent1=0x7f0a000a;
        public static final int transparent2=0x7f0a000b;
        public static final int white2=0x7f0a000d;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0b0000;
        public static final int activity_vertical_margin=0x7f0b0001;
        public static final int base_action_bar_height=0x7f0b0005;
        public static final int base_action_bar_title_size=0x7f0b0006;
        public static final int login_edit_height=0x7f0b0002;
        public static final int register_margin=0x7f0b0004;
        public static final int text_size_large=0x7f0b0003;
    }
    public static final class drawable {
        public static final int actionbar_camera_icon=0x7f020000;
        public static final int base_action_bar_back_bg_n=0x7f020001;
        public static final int base_action_bar_back_bg_p=0x7f020002;
        public static final int base_action_bar_back_bg_selector=0x7f020003;
        public static final int base_action_bar_help_bg_selector=0x7f020004;
        public static final int base_edit_input=0x7f020005;
        public static final int base_horization_line=0x7f020006;
        public static final int bdp_update_bg_dialog_btn=0x7f020007;
        public static final int bdp_update_bg_dialog_content=0x7f020008;
        public static final int bdp_update_bg_dialog_title=0x7f020009;
        public static final int bdp_update_logo=0x7f02000a;
        public static final int bdp_update_progress_download=0x7f02000b;
        public static final int bg_edittext=0x7f02000c;
        public static final int bg_edittext_focused=0x7f02000d;
        public static final int bg_edittext_normal=0x7f02000e;
        public static final int bg_segment=0x7f02000f;
        public static final int bg_stop=0x7f020010;
        public static final int bg_stop_normal=0x7f020011;
        public static final int bg_stop_pressed=0x7f020012;
        public static final int btn_login_n=0x7f020013;
        public static final int btn_login_p=0x7f020014;
        public static final int btn_login_selector=0x7f020015;
        public static final int btn_view_selector=0x7f020016;
        public static final int camera_selector=0x7f020017;
        public static final int dialog_chose_back=0x7f020018;
        public static final int globe=0x7f020019;
        public static final int help_n=0x7f02001a;
        public static final int help_p=0x7f02001b;
        public static final int ic_launcher=0x7f02001c;
        public static final int infoicon=0x7f02001d;
        public static final int input_bg=0x7f02001e;
        public static final int login_icon_account=0x7f02001f;
        public static final int login_icon_password=0x7f020020;
        public static final int personactivity_takephoto_icon_normal=0x7f020021;
        public static final int personactivity_takephoto_icon_pressed=0x7f020022;
        public static final int road_bk=0x7f020023;
        public static final int road_bk_1=0x7f020024;
        public static final int top_bar=0x7f020025;
        public static final int walk=0x7f020026;
        public static final int walk_1=0x7f020027;
        public static final int walk_10=0x7f020028;
        public static final int walk_11=0x7f020029;
        public static final int walk_12=0x7f02002a;
        public static final int walk_13=0x7f02002b;
        public static final int walk_14=0x7f02002c;
        public static final int walk_15=0x7f02002d;
        public static final int walk_16=0x7f02002e;
        public static final int walk_17=0x7f02002f;
        public static final int walk_18=0x7f020030;
        public static final int walk_19=0x7f020031;
        public static final int walk_2=0x7f020032;
        public static final int walk_20=0x7f020033;
        public static final int walk_21=0x7f020034;
        public static final int walk_3=0x7f020035;
        public static final int walk_4=0x7f020036;
        public static final int walk_5=0x7f020037;
        public static final int walk_6=0x7f020038;
        public static final int walk_7=0x7f020039;
        public static final int walk_8=0x7f02003a;
        public static final int walk_9=0x7f02003b;
    }
    public static final class id {
        public static final int appx_banner_container=0x7f0d0004;
        public static final int btn_action_1=0x7f0d0035;
        public static final int btn_login=0x7f0d0008;
        public static final int btn_register=0x7f0d0009;
        public static final int btn_report=0x7f0d000b;
        public static final int btn_search=0x7f0d0011;
        public static final int btn_view=0x7f0d000d;
        public static final int common_actionbar=0x7f0d000a;
        public static final int et_age=0x7f0d002b;
        public static final int et_email=0x7f0d002a;
        public static final int et_line_no=0x7f0d0010;
        public static final int et_password=0x7f0d0007;
        public static final int et_password_2=0x7f0d0029;
        public static final int et_username=0x7f0d0006;
        public static final int header_htv_subtitle=0x7f0d003b;
        public static final int header_ib_imagebutton=0x7f0d003e;
        public static final int header_layout_imagebuttonlayout=0x7f0d003d;
        public static final int header_layout_leftview_container=0x7f0d0039;
        public static final int header_layout_middleview_container=0x7f0d003a;
        public static final int header_layout_rightview_container=0x7f0d003c;
        public static final int hscroll=0x7f0d0002;
        public static final int img_walk=0x7f0d0041;
        public static final int iv_icon=0x7f0d0005;
        public static final int lin_other_btns=0x7f0d0036;
        public static final int line_cinema=0x7f0d0023;
        public static final int line_content=0x7f0d0000;
        public static final int line_din=0x7f0d0012;
        public static final int line_hotel=0x7f0d0016;
        public static final int line_input=0x7f0d000e;
        public static final int line_scenic=0x7f0d001b;
        public static final int line_stop_container=0x7f0d0003;
        public static final int list_line=0x7f0d003f;
        public static final int list_poi=0x7f0d0028;
        public static final int list_stations=0x7f0d0031;
        public static final int map_view=0x7f0d000c;
        public static final int menu_alarm=0x7f0d0043;
        public static final int menu_setting=0x7f0d0044;
        public static final int progress_down=0x7f0d0030;
        public static final int rb_female=0x7f0d002d;
        public static final int rb_male=0x7f0d002c;
        public static final int rb_no=0x7f0d002e;
        public static final int tv_caixi=0x7f0d0013;
        public static final int tv_cinema_jianjie=0x7f0d0025;
        public static final int tv_cinema_park=0x7f0d0026;
        public static final int tv_cinema_rating=0x7f0d0024;
        public static final int tv_cinema_time=0x7f0d0027;
        public static final int tv_current_city=0x7f0d000f;
        public static final int tv_jianjie=0x7f0d0019;
        public static final int tv_junjia=0x7f0d0015;
        public static final int tv_lower_price=0x7f0d0017;
        public static final int tv_name=0x7f0d0040;
        public static final int tv_note=0x7f0d0001;
        public static final int tv_rating=0x7f0d0018;
        public static final int tv_scenic_jianjie=0x7f0d001e;
        public static final int tv_scenic_price=0x7f0d001c;
        public static final int tv_scenic_rating=0x7f0d001d;
        public static final int tv_scenic_recommend=0x7f0d001f;
        public static final int tv_scenic_season=0x7f0d0021;
        public static final int tv_scenic_theme=0x7f0d0020;
        public static final int tv_scenic_time=0x7f0d0022;
        public static final int tv_tese=0x7f0d0014;
        public static final int tv_traffic=0x7f0d001a;
        public static final int tv_type=0x7f0d0042;
        public static final int tv_welcome=0x7f0d002f;
        public static final int txt_action_2=0x7f0d0037;
        public static final int txt_action_3=0x7f0d0038;
        public static final int txt_main_tip=0x7f0d0033;
        public static final int txt_minor_tip=0x7f0d0034;
        public static final int txt_title=0x7f0d0032;
    }
    public static final class layout {
        public static final int activity_home=0x7f030000;
        public static final int activity_login=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_overlayer=0x7f030003;
        public static final int activity_poi_detail=0x7f030004;
        public static final int activity_poiresult=0x7f030005;
        public static final int activity_register=0x7f030006;
        public static final int activity_splash=0x7f030007;
        public static final int activity_stations_select=0x7f030008;
        public static final int bdp_update_activity_confirm_dialog=0x7f030009;
        public static final int common_header=0x7f03000a;
        public static final int common_header_button=0x7f03000b;
        public static final int common_header_rightbutton=0x7f03000c;
        public static final int dialog_busline=0x7f03000d;
        public static final int include_action_bar=0x7f03000e;
        public static final int list_busline_item=0x7f03000f;
        public static final int list_stop_item=0x7f030010;
        public static final int tab_item=0x7f030011;
    }
    public static final class menu {
        public static final int main=0x7f0c0000;
    }
    public static final class raw {
        public static final int notify=0x7f060000;
    }
    public static final class string {
        public static final int action_settings=0x7f070014;
        public static final int app_name=0x7f070013;
        public static final int bdp_update_action_download=0x7f070007;
        public static final int bdp_update_action_install=0x7f070008;
        public static final int bdp_update_as_action_cancel=0x7f070012;
        public static final int bdp_update_as_action_install=0x7f070011;
        public static final int bdp_update_as_download_complete=0x7f07000f;
        public static final int bdp_update_as_install_tip=0x7f070010;
        public static final int bdp_update_as_notify_tip=0x7f07000e;
        public static final int bdp_update_as_notify_title=0x7f07000d;
        public static final int bdp_update_download_complete=0x7f07000c;
        public static final int bdp_update_download_main_tip=0x7f070004;
        public static final int bdp_update_ignore=0x7f07000a;
        public static final int bdp_update_install_main_tip=0x7f070005;
        public static final int bdp_update_minor_tip=0x7f070006;
        public static final int bdp_update_new_download=0x7f07000b;
        public static final int bdp_update_not_now=0x7f070009;
        public static final int bdp_update_request_net_error=0x7f070000;
        public static final int bdp_update_title_as=0x7f070003;
        public static final int bdp_update_title_download=0x7f070001;
        public static final int bdp_update_title_install=0x7f070002;
        public static final int bus_no=0x7f070029;
        public static final int busline_result_describe=0x7f07002f;
        public static final int error_key=0x7f07002c;
        public static final int error_network=0x7f07002b;
        public static final int error_other=0x7f07002d;
        public static final int get_version_url=0x7f070028;
        public static final int hello_world=0x7f070015;
        public static final int homt_title=0x7f070030;
        public static final int login=0x7f07001c;
        public static final int login_account=0x7f070020;
        public static final int login_age=0x7f070024;
        public static final int login_age_hint=0x7f07001b;
        public static final int login_email=0x7f070023;
        public static final int login_email_hint=0x7f07001a;
        public static final int login_password_2=0x7f070022;
        public static final int login_password_2_hint=0x7f070019;
        public static final int login_password_hint=0x7f070018;
        public static final int login_pwd=0x7f070021;
        public static final int login_sex=0x7f070025;
        public static final int login_url=0x7f070026;
        public static final int login_username_hint=0x7f070017;
        public static final int menu_alarm_cancel_str=0x7f070032;
        public static final int menu_alarm_str=0x7f070031;
        public static final int menu_setting_str=0x7f070033;
        public static final int no_search_result=0x7f07002a;
        public static final int poi_detail_title_str=0x7f07003d;
        public static final int poi_result_describe=0x7f07002e;
        public static final int pre_alarm_setting_str=0x7f070034;
        public static final int pre_distances_default_value_str=0x7f070039;
        public static final int pre_distances_dialog_title_str=0x7f070038;
        public static final int pre_distances_summary_str=0x7f070036;
        public static final int pre_distances_title_str=0x7f070037;
        public static final int pre_position_setting_str=0x7f07003a;
        public static final int pre_position_summary_str=0x7f07003c;
        public static final int pre_position_title_str=0x7f07003b;
        public static final int pre_vibrate_str=0x7f070035;
        public static final int regist_url=0x7f070027;
        public static final int register=0x7f07001d;
        public static final int register_txt1=0x7f07001e;
        public static final int register_txt2=0x7f07001f;
        public static final int welcome=0x7f070016;
    }
    public static final class style {
        public static final int ActionBar=0x7f080006;
        public static final int ActionBarTitle=0x7f080007;
        public static final int AppBaseTheme=0x7f080003;
        public static final int AppTheme=0x7f080004;
        public static final int NoTitle=0x7f080005;
        public static final int Register_Edit=0x7f080009;
        public static final int Register_Input=0x7f080008;
        public static final int Smile=0x7f08000a;
        public static final int Smile_TextView=0x7f08000c;
        public static final int Smile_TextView__Black=0x7f08000b;
        public static final int Text_Pading=0x7f08000d;
        public static final int bdp_update_dialog_style=0x7f080000;
        public static final int bdp_update_dialog_style_fullscreen=0x7f080001;
        public static final int bdp_update_progress_download=0x7f080002;
        public static final int line_divider=0x7f08000f;
        public static final int list_style=0x7f08000e;
    }
    public static final class xml {
        public static final int preferences=0x7f050000;
    }
}
