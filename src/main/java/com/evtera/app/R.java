package com.evtera.app;

public final class R {
    private R() {}
    public static final class array {
        private array() {}

        public static int reseller_types = 2130903040;
    }

    public static final class color {
        private color() {}

        public static int ColorBlack = 2131099648;

        public static int ColorBlue = 2131099649;

        public static int ColorGray = 2131099650;

        public static int ColorGreen = 2131099651;

        public static int ColorHint = 2131099652;

        public static int ColorOrange = 2131099653;

        public static int ColorRed = 2131099654;

        public static int ColorWhite = 2131099655;

        public static int black = 2131099689;

        public static int colorEven = 2131099704;

        public static int colorOdd = 2131099705;

        public static int color_blue_light = 2131099706;

        public static int color_green_light = 2131099707;

        public static int color_grey_light = 2131099708;

        public static int color_orange_light = 2131099709;

        public static int color_pink_light = 2131099710;

        public static int defaultTextColor = 2131099722;

        public static int green = 2131099769;

        public static int ic_launcher_background = 2131099773;

        public static int red = 2131100439;

        public static int white = 2131100456;

        public static int yellow = 2131100457;
    }

    public static final class drawable {
        private drawable() {}

        public static int about_set_icon = 2131230840;

        public static int back = 2131230843;

        public static int box_background_blue_light = 2131230844;

        public static int box_background_first = 2131230845;

        public static int box_background_green_light = 2131230846;

        public static int box_background_grey_light = 2131230847;

        public static int box_background_orange_light = 2131230848;

        public static int box_background_red_light = 2131230849;

        public static int box_background_second = 2131230850;

        public static int box_background_yellow_light = 2131230851;

        public static int button_background_orange = 2131230860;

        public static int cart_icon = 2131230861;

        public static int close_eye_icon = 2131230862;

        public static int company_logo = 2131230882;

        public static int complain = 2131230883;

        public static int date_profile_icon = 2131230884;

        public static int demo_icon = 2131230891;

        public static int double_tick = 2131230897;

        public static int down = 2131230898;

        public static int download = 2131230899;

        public static int email_profile_icon = 2131230900;

        public static int emmot_logo = 2131230901;

        public static int eye_icon = 2131230902;

        public static int gallery = 2131230903;

        public static int help_icon = 2131230906;

        public static int help_set_icon = 2131230907;

        public static int ic_launcher_background = 2131230918;

        public static int ic_launcher_foreground = 2131230919;

        public static int icon_credit = 2131230928;

        public static int icon_down = 2131230929;

        public static int icon_facebook = 2131230930;

        public static int icon_google = 2131230931;

        public static int icon_media = 2131230932;

        public static int icon_offer = 2131230933;

        public static int icon_sale = 2131230934;

        public static int icon_stock = 2131230935;

        public static int id_profile_icon = 2131230936;

        public static int image001 = 2131230937;

        public static int image002 = 2131230938;

        public static int image003 = 2131230939;

        public static int image01 = 2131230940;

        public static int image02 = 2131230941;

        public static int image03 = 2131230942;

        public static int input_background_first = 2131230944;

        public static int input_background_grey = 2131230945;

        public static int input_background_second = 2131230946;

        public static int location = 2131230947;

        public static int location_profile_icon = 2131230948;

        public static int logo = 2131230949;

        public static int nav_home = 2131231008;

        public static int nav_home_fill = 2131231009;

        public static int nav_profile = 2131231010;

        public static int nav_profile_fill = 2131231011;

        public static int nav_recharge = 2131231012;

        public static int nav_recharge_fill = 2131231013;

        public static int nav_settings = 2131231014;

        public static int nav_settings_fill = 2131231015;

        public static int nav_vehicle = 2131231016;

        public static int nav_vehicle_fill = 2131231017;

        public static int next = 2131231019;

        public static int next_arrow = 2131231020;

        public static int notification = 2131231021;

        public static int notification_set_icon = 2131231031;

        public static int open_eye_icon = 2131231036;

        public static int other = 2131231037;

        public static int outline_blue = 2131231038;

        public static int outline_green = 2131231039;

        public static int outline_red = 2131231040;

        public static int outline_yellow = 2131231041;

        public static int pdf = 2131231042;

        public static int phone_profile_icon = 2131231043;

        public static int privacy_policy = 2131231044;

        public static int profile = 2131231045;

        public static int profile_set_icon = 2131231046;

        public static int recharge_2 = 2131231047;

        public static int recharge_icon = 2131231048;

        public static int recharge_set_icon = 2131231049;

        public static int right_arrow = 2131231050;

        public static int set_vehicle_icon = 2131231051;

        public static int shop = 2131231052;

        public static int shop_set_icon = 2131231053;

        public static int splash_gif = 2131231054;

        public static int support = 2131231055;

        public static int support_2 = 2131231056;

        public static int terms_set_icon = 2131231057;

        public static int tf = 2131231059;

        public static int topup = 2131231062;

        public static int track = 2131231063;

        public static int track_2 = 2131231064;

        public static int user_profile_icon = 2131231065;

        public static int vehicle = 2131231066;

        public static int vehicle_icon = 2131231067;

        public static int weather = 2131231068;
    }

    public static final class id {
        private id() {}

        public static int Welcome_text = 2131296270;

        public static int Welcome_text2 = 2131296271;

        public static int activation_btn_home = 2131296328;

        public static int active_status = 2131296329;

        public static int address = 2131296332;

        public static int amc_text = 2131296340;

        public static int amount_input = 2131296341;

        public static int back_image = 2131296354;

        public static int btn_google = 2131296367;

        public static int buy_btn_home = 2131296369;

        public static int chassis_number = 2131296382;

        public static int complain_btn_home = 2131296393;

        public static int complain_status_btn = 2131296394;

        public static int credit_line = 2131296407;

        public static int credit_line_form_status_btn = 2131296408;

        public static int customer_name = 2131296412;

        public static int dash_nav_home = 2131296415;

        public static int dash_nav_my_vehicle = 2131296416;

        public static int dash_nav_profile = 2131296417;

        public static int dash_nav_setting = 2131296418;

        public static int demo_btn_home = 2131296425;

        public static int demo_req_address = 2131296426;

        public static int demo_req_datetime = 2131296427;

        public static int demo_req_email = 2131296428;

        public static int demo_req_message = 2131296429;

        public static int demo_req_name = 2131296430;

        public static int demo_req_phone = 2131296431;

        public static int demo_req_vehicle = 2131296432;

        public static int demo_submit_btn = 2131296433;

        public static int dialog_title = 2131296441;

        public static int edit_user_profile_btn = 2131296465;

        public static int engine_number = 2131296470;

        public static int eye_icon = 2131296477;

        public static int failed_recharge_status = 2131296479;

        public static int greet = 2131296506;

        public static int help_req_address = 2131296511;

        public static int help_req_datetime = 2131296512;

        public static int help_req_message = 2131296513;

        public static int help_req_name = 2131296514;

        public static int help_req_phone = 2131296515;

        public static int help_submit_btn = 2131296516;

        public static int icon_address = 2131296525;

        public static int icon_cname = 2131296526;

        public static int icon_doj = 2131296527;

        public static int icon_email = 2131296528;

        public static int icon_id = 2131296530;

        public static int icon_mobile = 2131296531;

        public static int icon_name = 2131296532;

        public static int icon_profile = 2131296534;

        public static int icon_type = 2131296535;

        public static int imageView2 = 2131296540;

        public static int image_slider = 2131296541;

        public static int inactive_status = 2131296544;

        public static int label_address = 2131296554;

        public static int label_cname = 2131296555;

        public static int label_doj = 2131296556;

        public static int label_email = 2131296557;

        public static int label_id = 2131296558;

        public static int label_mobile = 2131296559;

        public static int label_name = 2131296560;

        public static int label_type = 2131296561;

        public static int locationTextView = 2131296574;

        public static int login_button = 2131296575;

        public static int login_email_input = 2131296576;

        public static int login_password_input = 2131296577;

        public static int logout_btn = 2131296578;

        public static int main = 2131296580;

        public static int media_btn_home = 2131296606;

        public static int menu_image = 2131296607;

        public static int mobile_number = 2131296611;

        public static int name_input = 2131296643;

        public static int notification_content = 2131296660;

        public static int notification_date = 2131296661;

        public static int notification_heading = 2131296662;

        public static int notification_image = 2131296663;

        public static int notification_list = 2131296664;

        public static int notification_recycler_view = 2131296667;

        public static int number_input = 2131296668;

        public static int offers_btn_home = 2131296670;

        public static int other_recharge_btn = 2131296687;

        public static int pending_complain_status = 2131296702;

        public static int pending_count = 2131296703;

        public static int pending_recharge_status = 2131296704;

        public static int pending_status = 2131296705;

        public static int pincode = 2131296708;

        public static int plan_details = 2131296709;

        public static int plan_input = 2131296710;

        public static int processing_complain_status = 2131296714;

        public static int product_name_input = 2131296715;

        public static int profile_image = 2131296716;

        public static int profile_nav_home = 2131296717;

        public static int profile_nav_profile = 2131296718;

        public static int profile_nav_setting = 2131296719;

        public static int profile_nav_vehicle = 2131296720;

        public static int progressBar = 2131296721;

        public static int reason_input = 2131296726;

        public static int reason_list_view = 2131296727;

        public static int reason_text = 2131296728;

        public static int recharge_btn_home = 2131296729;

        public static int recharge_price_input = 2131296730;

        public static int recharge_requests_recycler_view = 2131296731;

        public static int recharge_status_btn = 2131296732;

        public static int recharge_type_input = 2131296733;

        public static int recycler_view = 2131296735;

        public static int rejected_count = 2131296736;

        public static int remarksInput = 2131296737;

        public static int report_menu = 2131296739;

        public static int resale_btn_home = 2131296740;

        public static int resellerTypeSpinner = 2131296741;

        public static int reset_password_nav_text = 2131296742;

        public static int search_button = 2131296762;

        public static int search_input = 2131296766;

        public static int select_user_input = 2131296772;

        public static int selected_product_text = 2131296774;

        public static int selected_vehicle_icon = 2131296775;

        public static int selected_vehicle_text = 2131296776;

        public static int set_about = 2131296778;

        public static int set_activation = 2131296779;

        public static int set_help = 2131296780;

        public static int set_notification = 2131296781;

        public static int set_privacy_policy = 2131296782;

        public static int set_profile = 2131296783;

        public static int set_refund_policy = 2131296784;

        public static int set_terms = 2131296785;

        public static int setting_nav_home = 2131296786;

        public static int setting_nav_profile = 2131296787;

        public static int setting_nav_setting = 2131296788;

        public static int setting_nav_vehicle = 2131296789;

        public static int solved_complain_status = 2131296804;

        public static int splashGif = 2131296808;

        public static int status_text = 2131296825;

        public static int stock_btn_home = 2131296826;

        public static int submit_button = 2131296831;

        public static int submit_recharge_button = 2131296832;

        public static int subscription_text = 2131296833;

        public static int success_count = 2131296834;

        public static int success_recharge_status = 2131296835;

        public static int support = 2131296836;

        public static int support_btn_home = 2131296838;

        public static int textView6 = 2131296860;

        public static int textView62 = 2131296861;

        public static int text_authorized_person = 2131296862;

        public static int text_company_name = 2131296863;

        public static int text_date_joining = 2131296864;

        public static int text_email = 2131296865;

        public static int text_id = 2131296866;

        public static int text_mobile_number = 2131296870;

        public static int text_present_address = 2131296871;

        public static int text_reseller_uid = 2131296872;

        public static int text_view_pending = 2131296874;

        public static int text_view_processing = 2131296875;

        public static int text_view_solved = 2131296876;

        public static int txt_support = 2131296902;

        public static int userIdEditText = 2131296908;

        public static int user_email = 2131296909;

        public static int user_name = 2131296910;

        public static int user_profile_image = 2131296911;

        public static int user_section = 2131296912;

        public static int vehicle_model = 2131296913;

        public static int vehicle_no_input = 2131296914;

        public static int vehicle_reg_no = 2131296915;

        public static int wallet = 2131296927;

        public static int wallet_amount = 2131296928;

        public static int wallet_heading = 2131296929;

        public static int wallet_history_button = 2131296930;

        public static int wallet_icon = 2131296931;

        public static int warranty_text = 2131296932;

        public static int weatherInfoTextView = 2131296933;

        public static int whatsapp_number = 2131296935;
    }

    public static final class layout {
        private layout() {}

        public static int about = 2131492892;

        public static int activation = 2131492893;

        public static int activity_main = 2131492894;

        public static int buy = 2131492895;

        public static int complain = 2131492896;

        public static int complain_status = 2131492897;

        public static int credit_line_form = 2131492898;

        public static int demo = 2131492900;

        public static int dialog_reason_item = 2131492916;

        public static int dialog_reason_selection = 2131492917;

        public static int help = 2131492919;

        public static int login = 2131492923;

        public static int media = 2131492943;

        public static int notification = 2131492976;

        public static int notification_card = 2131492979;

        public static int offers = 2131492984;

        public static int other_recharge = 2131492985;

        public static int privacy_policy = 2131492987;

        public static int profile = 2131492988;

        public static int recharge = 2131492989;

        public static int recharge_status = 2131492990;

        public static int refund_policy = 2131492991;

        public static int resale = 2131492992;

        public static int settings = 2131492997;

        public static int splash = 2131492998;

        public static int stock = 2131492999;

        public static int terms_and_conditions = 2131493001;

        public static int testing = 2131493002;

        public static int wallet = 2131493003;

        public static int wallet_history = 2131493004;

        public static int wallet_recharge = 2131493005;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;

        public static int ic_launcher_foreground = 2131623937;

        public static int ic_launcher_round = 2131623938;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131755036;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_EvteRa = 2131820633;

        public static int Theme_EvteRa = 2131821096;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131951616;

        public static int data_extraction_rules = 2131951617;
    }
}
