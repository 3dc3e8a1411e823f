package com.melvonex.nightmare.reborn.android;

public final class R {
  private R() {}
  public static final class color {
    private color() {}

    public static int black = 0x7f06003f;
    public static int gray = 0x7f060093;
    public static int green = 0x7f060094;
    public static int purple_200 = 0x7f0602a3;
    public static int purple_500 = 0x7f0602a4;
    public static int purple_700 = 0x7f0602a5;
    public static int teal_200 = 0x7f0602b2;
    public static int teal_700 = 0x7f0602b3;
    public static int transparent = 0x7f0602b6;
    public static int white = 0x7f0602c8;
  }
  public static final class drawable {
    private drawable() {}

    public static int btn_rounded_selector = 0x7f08010a;
    public static int dialog_bg = 0x7f080124;
    public static int dialog_negative_btn_bg = 0x7f080125;
    public static int dialog_positive_btn_bg = 0x7f080126;
    public static int splash = 0x7f080217;
  }
  public static final class id {
    private id() {}

    public static int antInfo_dialog_btn_agree = 0x7f0a0081;
    public static int antInfo_dialog_btn_cancel = 0x7f0a0082;
    public static int antInfo_dialog_tv_message = 0x7f0a0083;
    public static int antInfo_dialog_tv_title = 0x7f0a0084;
    public static int bt_iap = 0x7f0a00bc;
    public static int bt_inter = 0x7f0a00bd;
    public static int bt_login = 0x7f0a00be;
    public static int bt_reward = 0x7f0a00bf;
    public static int btn_cdk = 0x7f0a00c0;
    public static int dialog_sv = 0x7f0a0101;
    public static int et_cdk = 0x7f0a0120;
    public static int main_layout_container = 0x7f0a01d1;
    public static int network_dialog_btn_exit = 0x7f0a0222;
    public static int network_dialog_btn_settings = 0x7f0a0223;
    public static int network_dialog_tv_message = 0x7f0a0224;
    public static int network_dialog_tv_title = 0x7f0a0225;
    public static int userInfo_dialog_btn_agree = 0x7f0a02dd;
    public static int userInfo_dialog_btn_cancel = 0x7f0a02de;
    public static int userInfo_dialog_tv_message = 0x7f0a02df;
    public static int userInfo_dialog_tv_title = 0x7f0a02e0;
  }
  public static final class layout {
    private layout() {}

    public static int activity_main = 0x7f0d001c;
    public static int activity_splash = 0x7f0d001d;
    public static int antiaddiction_dialog = 0x7f0d001f;
    public static int network_dialog = 0x7f0d00b2;
    public static int userinfo_dialog = 0x7f0d00d7;
  }
  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;
    public static int ic_launcher_background = 0x7f100001;
    public static int ic_launcher_foreground = 0x7f100002;
    public static int ic_launcher_round = 0x7f100003;
  }
  public static final class string {
    private string() {}

    public static int app_name = 0x7f130053;
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f130074;
    public static int default_web_client_id = 0x7f13008d;
    public static int game_services_project_id = 0x7f1300cd;
    public static int game_view_content_description = 0x7f1300ce;
    public static int gcm_defaultSenderId = 0x7f1300cf;
    public static int google_api_key = 0x7f1300d0;
    public static int google_app_id = 0x7f1300d1;
    public static int google_crash_reporting_api_key = 0x7f1300d2;
    public static int google_storage_bucket = 0x7f1300d3;
    public static int network_dialog_exit = 0x7f130142;
    public static int network_dialog_message = 0x7f130143;
    public static int network_dialog_settings = 0x7f130144;
    public static int network_dialog_title = 0x7f130145;
    public static int project_id = 0x7f13015c;
    public static int userInfo_agree = 0x7f1301dd;
    public static int userInfo_cancel = 0x7f1301de;
    public static int userInfo_message = 0x7f1301df;
    public static int userInfo_title = 0x7f1301e0;
  }
  public static final class style {
    private style() {}

    public static int UnityThemeSelector = 0x7f140330;
    public static int custom_dialog = 0x7f1404b3;
  }
  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160000;
    public static int data_extraction_rules = 0x7f160002;
    public static int network_security_config = 0x7f160005;
  }
}
