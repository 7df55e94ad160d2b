package com.gartetro.weather;

public final class R {

    public static final class anim {
        public static final int bottom_in = 2130968576;
        public static final int left_in = 2130968577;
        public static final int linear_interpolator = 2130968578;
        public static final int right_in = 2130968579;
        public static final int rotate = 2130968580;
        public static final int top_in = 2130968581;
        public static final int top_out = 2130968582;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adUnitId = 2130771969;
        public static final int barColor = 2130771985;
        public static final int barLengthRatio = 2130771986;
        public static final int cameraBearing = 2130771971;
        public static final int cameraTargetLat = 2130771972;
        public static final int cameraTargetLng = 2130771973;
        public static final int cameraTilt = 2130771974;
        public static final int cameraZoom = 2130771975;
        public static final int circleColor = 2130771984;
        public static final int mapType = 2130771970;
        public static final int padding = 2130771987;
        public static final int uiCompass = 2130771976;
        public static final int uiRotateGestures = 2130771977;
        public static final int uiScrollGestures = 2130771978;
        public static final int uiTiltGestures = 2130771979;
        public static final int uiZoomControls = 2130771980;
        public static final int uiZoomGestures = 2130771981;
        public static final int useViewLifecycle = 2130771982;
        public static final int zOrderOnTop = 2130771983;
    }

    public static final class color {
        public static final int black = 2131099659;
        public static final int cloudy = 2131099664;
        public static final int common_action_bar_splitter = 2131099657;
        public static final int common_signin_btn_dark_text_default = 2131099648;
        public static final int common_signin_btn_dark_text_disabled = 2131099650;
        public static final int common_signin_btn_dark_text_focused = 2131099651;
        public static final int common_signin_btn_dark_text_pressed = 2131099649;
        public static final int common_signin_btn_default_background = 2131099656;
        public static final int common_signin_btn_light_text_default = 2131099652;
        public static final int common_signin_btn_light_text_disabled = 2131099654;
        public static final int common_signin_btn_light_text_focused = 2131099655;
        public static final int common_signin_btn_light_text_pressed = 2131099653;
        public static final int common_signin_btn_text_dark = 2131099669;
        public static final int common_signin_btn_text_light = 2131099670;
        public static final int holiday = 2131099668;
        public static final int lcd = 2131099667;
        public static final int light_silver = 2131099661;
        public static final int scrotched = 2131099662;
        public static final int scrotched_1 = 2131099663;
        public static final int transprant = 2131099658;
        public static final int twilight = 2131099665;
        public static final int twilight_1 = 2131099666;
        public static final int white = 2131099660;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131361792;
    }

    public static final class drawable {
        public static final int black_circle = 2130837504;
        public static final int brown_circle = 2130837505;
        public static final int checkbox_background = 2130837506;
        public static final int checkboxblack_background = 2130837507;
        public static final int checked = 2130837508;
        public static final int checked_white = 2130837509;
        public static final int common_signin_btn_icon_dark = 2130837510;
        public static final int common_signin_btn_icon_disabled_dark = 2130837511;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837512;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837513;
        public static final int common_signin_btn_icon_disabled_light = 2130837514;
        public static final int common_signin_btn_icon_focus_dark = 2130837515;
        public static final int common_signin_btn_icon_focus_light = 2130837516;
        public static final int common_signin_btn_icon_light = 2130837517;
        public static final int common_signin_btn_icon_normal_dark = 2130837518;
        public static final int common_signin_btn_icon_normal_light = 2130837519;
        public static final int common_signin_btn_icon_pressed_dark = 2130837520;
        public static final int common_signin_btn_icon_pressed_light = 2130837521;
        public static final int common_signin_btn_text_dark = 2130837522;
        public static final int common_signin_btn_text_disabled_dark = 2130837523;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837524;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837525;
        public static final int common_signin_btn_text_disabled_light = 2130837526;
        public static final int common_signin_btn_text_focus_dark = 2130837527;
        public static final int common_signin_btn_text_focus_light = 2130837528;
        public static final int common_signin_btn_text_light = 2130837529;
        public static final int common_signin_btn_text_normal_dark = 2130837530;
        public static final int common_signin_btn_text_normal_light = 2130837531;
        public static final int common_signin_btn_text_pressed_dark = 2130837532;
        public static final int common_signin_btn_text_pressed_light = 2130837533;
        public static final int delete_black = 2130837534;
        public static final int delete_white = 2130837535;
        public static final int ic_plusone_medium_off_client = 2130837536;
        public static final int ic_plusone_small_off_client = 2130837537;
        public static final int ic_plusone_standard_off_client = 2130837538;
        public static final int ic_plusone_tall_off_client = 2130837539;
        public static final int icon = 2130837540;
        public static final int location_black = 2130837541;
        public static final int location_white = 2130837542;
        public static final int refresh_black = 2130837543;
        public static final int refresh_white = 2130837544;
        public static final int scrotched_gradient = 2130837545;
        public static final int spinner_background_black = 2130837546;
        public static final int spinner_background_white = 2130837547;
        public static final int spinner_default_black = 2130837548;
        public static final int spinner_default_white = 2130837549;
        public static final int spinner_disabled_black = 2130837550;
        public static final int spinner_disabled_white = 2130837551;
        public static final int spinner_focused_black = 2130837552;
        public static final int spinner_focused_white = 2130837553;
        public static final int spinner_pressed_black = 2130837554;
        public static final int spinner_pressed_white = 2130837555;
        public static final int swipe = 2130837556;
        public static final int twilight_gradient = 2130837557;
        public static final int unchecked = 2130837558;
        public static final int unchecked_white = 2130837559;
        public static final int white_circle = 2130837560;
        public static final int widget_abg = 2130837561;
        public static final int widget_carrotorange = 2130837562;
        public static final int widget_gallerywhite = 2130837563;
        public static final int widget_miraga = 2130837564;
        public static final int widget_red = 2130837565;
        public static final int widget_tana = 2130837566;
    }

    public static final class id {
        public static final int action_settings = 2131165290;
        public static final int add_location_textview = 2131165212;
        public static final int addlocation_manually_textview = 2131165234;
        public static final int app_image = 2131165201;
        public static final int app_name = 2131165190;
        public static final int application_name_textview = 2131165229;
        public static final int application_textview = 2131165228;
        public static final int appname_widget_textview = 2131165289;
        public static final int autoComplete_relativelayout = 2131165214;
        public static final int autoComplete_textview = 2131165216;
        public static final int city_autocomplete = 2131165209;
        public static final int city_textView = 2131165194;
        public static final int company_details_relativelayout = 2131165227;
        public static final int company_name_textview = 2131165230;
        public static final int country_autocomplete = 2131165211;
        public static final int country_textView = 2131165195;
        public static final int current_condition_linearlayout = 2131165242;
        public static final int currentcondition_image_textview = 2131165240;
        public static final int currentcondition_linearlayout = 2131165237;
        public static final int currentcondition_textview = 2131165239;
        public static final int dailyforcast_linearlayout = 2131165243;
        public static final int degree_textview = 2131165241;
        public static final int delete_imageview = 2131165283;
        public static final int dots_linearlayout = 2131165198;
        public static final int fahrenheit_textview = 2131165222;
        public static final int forwidget_linearlayout = 2131165213;
        public static final int fourdegreeone_textview = 2131165277;
        public static final int fourdegreetwo_textview = 2131165280;
        public static final int fourforecast_icon_textview = 2131165275;
        public static final int fourforecast_textview = 2131165274;
        public static final int fourforecastmax_textview = 2131165276;
        public static final int fourforecastmin_textview = 2131165279;
        public static final int fourslash_textview = 2131165278;
        public static final int humidity_image_textview = 2131165244;
        public static final int humidity_textview = 2131165245;
        public static final int hybrid = 2131165188;
        public static final int left_view = 2131165217;
        public static final int line_view = 2131165215;
        public static final int linearLayout = 2131165285;
        public static final int location_linearlayout = 2131165193;
        public static final int location_progressBar = 2131165220;
        public static final int location_textview = 2131165282;
        public static final int locations_listview = 2131165219;
        public static final int message_linearlayout = 2131165200;
        public static final int message_textView = 2131165202;
        public static final int noloaction_textview = 2131165286;
        public static final int none = 2131165184;
        public static final int normal = 2131165185;
        public static final int one_view = 2131165257;
        public static final int onedegreeone_textview = 2131165253;
        public static final int onedegreetwo_textview = 2131165256;
        public static final int onedot_textview = 2131165204;
        public static final int oneforecast_icon_textview = 2131165251;
        public static final int oneforecast_textview = 2131165250;
        public static final int oneforecastmax_textview = 2131165252;
        public static final int oneforecastmin_textview = 2131165255;
        public static final int oneslash_textview = 2131165254;
        public static final int pager = 2131165197;
        public static final int place_textview = 2131165231;
        public static final int refresh_imagebutton = 2131165196;
        public static final int retry_button = 2131165203;
        public static final int right_view = 2131165218;
        public static final int root_relativelayout = 2131165191;
        public static final int satellite = 2131165186;
        public static final int settings_progressBar = 2131165232;
        public static final int spinner_linearlayout = 2131165224;
        public static final int splash_image = 2131165189;
        public static final int state_autocomplete = 2131165210;
        public static final int swipe_imageview = 2131165208;
        public static final int swipe_relativelayout = 2131165207;
        public static final int temperature_textview = 2131165238;
        public static final int temperaturewidget_textview = 2131165287;
        public static final int tempfahranheit_checkBox = 2131165223;
        public static final int tempfahranheit_relativelayout = 2131165221;
        public static final int tempfahranheit_switch = 2131165233;
        public static final int tempnamewidget_textview = 2131165288;
        public static final int terrain = 2131165187;
        public static final int theme_spinner = 2131165226;
        public static final int theme_textview = 2131165225;
        public static final int three_view = 2131165273;
        public static final int threedegreeone_textview = 2131165269;
        public static final int threedegreetwo_textview = 2131165272;
        public static final int threedot_textview = 2131165206;
        public static final int threeforecast_icon_textview = 2131165267;
        public static final int threeforecast_textview = 2131165266;
        public static final int threeforecastmax_textview = 2131165268;
        public static final int threeforecastmin_textview = 2131165271;
        public static final int threeslash_textview = 2131165270;
        public static final int topbar_relativelayout = 2131165192;
        public static final int two_view = 2131165265;
        public static final int twodegreeone_textview = 2131165261;
        public static final int twodegreetwo_textview = 2131165264;
        public static final int twodot_textview = 2131165205;
        public static final int twoforecast_icon_textview = 2131165259;
        public static final int twoforecast_textview = 2131165258;
        public static final int twoforecastmax_textview = 2131165260;
        public static final int twoforecastmin_textview = 2131165263;
        public static final int twoslash_textview = 2131165262;
        public static final int update_textview = 2131165236;
        public static final int weather_progressBar = 2131165281;
        public static final int weather_relativelayout = 2131165235;
        public static final int weatheractivity_progressbar = 2131165199;
        public static final int widget_linearlayout = 2131165284;
        public static final int winddirection_image_textview = 2131165248;
        public static final int winddirection_textview = 2131165249;
        public static final int windspeed_image_textview = 2131165246;
        public static final int windspeed_textview = 2131165247;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }

    public static final class layout {
        public static final int activity_splashscreen = 2130903040;
        public static final int activity_weather = 2130903041;
        public static final int autocompleteadapater = 2130903042;
        public static final int fragment_locations = 2130903043;
        public static final int fragment_settings = 2130903044;
        public static final int fragment_weather = 2130903045;
        public static final int row_savedlocation = 2130903046;
        public static final int widget_layout = 2130903047;
    }

    public static final class menu {
        public static final int main = 2131492864;
    }

    public static final class string {
        public static final int action_settings = 2131230753;
        public static final int add_location = 2131230764;
        public static final int addlocation_manually = 2131230763;
        public static final int alert_dialog_ok = 2131230754;
        public static final int app_name = 2131230752;
        public static final int app_name_with_version = 2131230781;
        public static final int auth_client_needs_enabling_title = 2131230741;
        public static final int auth_client_needs_installation_title = 2131230742;
        public static final int auth_client_needs_update_title = 2131230743;
        public static final int auth_client_play_services_err_notification_msg = 2131230744;
        public static final int auth_client_requested_by_msg = 2131230745;
        public static final int auth_client_using_bad_version_title = 2131230740;
        public static final int cloudy = 2131230791;
        public static final int comma = 2131230757;
        public static final int common_google_play_services_enable_button = 2131230726;
        public static final int common_google_play_services_enable_text = 2131230725;
        public static final int common_google_play_services_enable_title = 2131230724;
        public static final int common_google_play_services_install_button = 2131230723;
        public static final int common_google_play_services_install_text_phone = 2131230721;
        public static final int common_google_play_services_install_text_tablet = 2131230722;
        public static final int common_google_play_services_install_title = 2131230720;
        public static final int common_google_play_services_invalid_account_text = 2131230732;
        public static final int common_google_play_services_invalid_account_title = 2131230731;
        public static final int common_google_play_services_network_error_text = 2131230730;
        public static final int common_google_play_services_network_error_title = 2131230729;
        public static final int common_google_play_services_unknown_issue = 2131230733;
        public static final int common_google_play_services_unsupported_date_text = 2131230736;
        public static final int common_google_play_services_unsupported_text = 2131230735;
        public static final int common_google_play_services_unsupported_title = 2131230734;
        public static final int common_google_play_services_update_button = 2131230737;
        public static final int common_google_play_services_update_text = 2131230728;
        public static final int common_google_play_services_update_title = 2131230727;
        public static final int common_signin_button_text = 2131230738;
        public static final int common_signin_button_text_long = 2131230739;
        public static final int company_name = 2131230782;
        public static final int dash = 2131230772;
        public static final int degree = 2131230776;
        public static final int delete_button = 2131230768;
        public static final int enterlocation = 2131230755;
        public static final int exception_io = 2131230749;
        public static final int exception_ipaddress = 2131230751;
        public static final int exception_jsonexception = 2131230747;
        public static final int exception_others = 2131230750;
        public static final int exception_timeout = 2131230748;
        public static final int fahrenheit = 2131230765;
        public static final int failed_to_get = 2131230786;
        public static final int holiday = 2131230794;
        public static final int humidity = 2131230797;
        public static final int loading = 2131230766;
        public static final int location = 2131230778;
        public static final int location_failed = 2131230760;
        public static final int location_hint = 2131230784;
        public static final int location_notfound = 2131230787;
        public static final int location_providers = 2131230762;
        public static final int locationdialog_message = 2131230761;
        public static final int locatoin_exists = 2131230767;
        public static final int no_network = 2131230746;
        public static final int no_network_autocomplete = 2131230796;
        public static final int noloactionfound = 2131230756;
        public static final int off = 2131230789;
        public static final int old_lcd = 2131230793;
        public static final int on = 2131230788;
        public static final int percentage = 2131230770;
        public static final int place = 2131230783;
        public static final int refresh = 2131230759;
        public static final int retry = 2131230758;
        public static final int save = 2131230785;
        public static final int scorched = 2131230790;
        public static final int slash = 2131230769;
        public static final int spread_love = 2131230780;
        public static final int swipe = 2131230800;
        public static final int temperature = 2131230773;
        public static final int temperature_high = 2131230774;
        public static final int temperature_low = 2131230775;
        public static final int theme = 2131230779;
        public static final int today = 2131230795;
        public static final int twilight = 2131230792;
        public static final int units = 2131230777;
        public static final int update = 2131230771;
        public static final int windcondition = 2131230798;
        public static final int winddirection = 2131230799;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427328;
        public static final int AppTheme = 2131427329;
        public static final int CustomDialog = 2131427330;
        public static final int CustomProgressDialog = 2131427331;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adUnitId = 1;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int apps_barColor = 1;
        public static final int apps_barLengthRatio = 2;
        public static final int apps_circleColor = 0;
        public static final int apps_padding = 3;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adUnitId};
        public static final int[] MapAttrs = {R.attr.mapType, R.attr.cameraBearing, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.uiCompass, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop};
        public static final int[] apps = {R.attr.circleColor, R.attr.barColor, R.attr.barLengthRatio, R.attr.padding};
    }

    public static final class xml {
        public static final int widget_provider = 2131034112;
    }
}
