package com.huawei.hms.baselegacyapi;

/**
 * 资源ID常量存放的类
 */
public final class R {
    private R() {
    }

    /**
     * 字符串常量
     */
    public static final class string {
        private string() {
        }

        /**
         * hms_apk_not_installed_hints
         */
        public static final int hms_apk_not_installed_hints = 2131755188;
        /**
         * hms_bindfaildlg_message
         */
        public static final int hms_bindfaildlg_message = 2131755189;
        /**
         * hms_bindfaildlg_title
         */
        public static final int hms_bindfaildlg_title = 2131755190;
        /**
         * hms_confirm
         */
        public static final int hms_confirm = 2131755191;
        /**
         * hms_is_spoof
         */
        public static final int hms_is_spoof = 2131755192;
        /**
         * hms_spoof_hints
         */
        public static final int hms_spoof_hints = 2131755194;
    }

    /**
     * 颜色常量
     */
    public static final class color {
        private color() {
        }

        /**
         * emui_color_gray_1
         */
        public static final int emui_color_gray_1 = 2131034260;
        /**
         * emui_color_gray_10
         */
        public static final int emui_color_gray_10 = 2131034261;
        /**
         * emui_color_gray_7
         */
        public static final int emui_color_gray_7 = 2131034262;
    }

    /**
     * 界面布局常量
     */
    public static final class layout {
        private layout() {
        }

        /**
         * activity_endisable_service
         */
        public static final int activity_endisable_service = 2131427362;
    }

    /**
     * 控件ID常量
     */
    public static final class id {
        private id() {
        }

        /**
         * enable_service_text
         */
        public static final int enable_service_text = 2131231000;
    }

    /**
     * 样式常量
     */
    public static final class style {
        /**
         * Base_Translucent
         */
        public static final int Base_Translucent = 2131820849;

        private style() {
        }
    }
}
