package org.telbenor.weariam2;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int black = 2131034145;
        public static int grey = 2131034173;
        public static int light_green = 2131034176;
        public static int light_red = 2131034177;
        public static int purple_200 = 2131034201;
        public static int purple_500 = 2131034202;
        public static int purple_700 = 2131034203;
        public static int teal_200 = 2131034216;
        public static int teal_700 = 2131034217;
        public static int white = 2131034220;
    }
    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 2131165293;
        public static int ic_launcher_foreground = 2131165294;
        public static int weariam2_background = 2131165310;
        public static int weariam_48x48 = 2131165311;
    }
    public static final class id {
        private id() {}
        public static int about = 2131230726;
        public static int autoStartOnDisconnectCheckBox = 2131230788;
        public static int buttonsLinearLayout = 2131230793;
        public static int checkboxStartScreen = 2131230799;
        public static int doneButton = 2131230814;
        public static int finishButton = 2131230823;
        public static int help = 2131230827;
        public static int helpScreenTextView = 2131230828;
        public static int intervalInMinutesSpinner = 2131230837;
        public static int intervalInMinutesTextView = 2131230838;
        public static int phoneNumberEditText = 2131230859;
        public static int phoneNumberTextView = 2131230860;
        public static int randomKeyEditText = 2131230864;
        public static int randomKeyTextView = 2131230865;
        public static int saveKeyButton = 2131230869;
        public static int updateWatchButton = 2131230927;
        public static int video_auto_start = 2131230929;
        public static int video_install = 2131230930;
        public static int video_use = 2131230931;
    }
    public static final class layout {
        private layout() {}
        public static int activity_main = 2131427356;
        public static int help_screen_layout = 2131427358;
        public static int simple_dropdown_item_1line_18sp = 2131427377;
    }
    public static final class menu {
        private menu() {}
        public static int menu = 2131492864;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
        public static int weariam2 = 2131558402;
        public static int weariam2_foreground = 2131558403;
        public static int weariam2_round = 2131558404;
    }
    public static final class string {
        private string() {}
        public static int app_name = 2131689500;
        public static int gcm_defaultSenderId = 2131689519;
        public static int google_api_key = 2131689520;
        public static int google_app_id = 2131689521;
        public static int google_crash_reporting_api_key = 2131689522;
        public static int google_storage_bucket = 2131689523;
        public static int project_id = 2131689524;
    }
    public static final class xml {
        private xml() {}
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
    }
}
