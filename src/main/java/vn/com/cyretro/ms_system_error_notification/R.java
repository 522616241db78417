package vn.com.cyretro.ms_system_error_notification;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_sn_white_border = 0x7f0800ec;
        public static final int ic_sn_notification = 0x7f08023c;
        public static final int sn_selector_button_primary_border_8dp = 0x7f0802c1;
    }

    public static final class id {
        private id() {
        }

        public static final int tvClose = 0x7f0a03be;
        public static final int tvMessage = 0x7f0a03f9;
        public static final int tvTitle = 0x7f0a043c;
    }

    public static final class layout {
        private layout() {
        }

        public static final int sn_dialog_message = 0x7f0d012a;
    }
}
