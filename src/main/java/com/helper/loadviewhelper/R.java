package com.helper.loadviewhelper;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int AppBaseTheme = 2131755029;
        public static final int AppTheme = 2131755030;

        private style() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131689523;
        public static final int app_name = 2131689918;
        public static final int hello_world = 2131690122;
        public static final int load_Is_in_loading = 2131690156;
        public static final int load_fail_to_load = 2131690158;
        public static final int load_no_data = 2131690159;
        public static final int tautology = 2131690298;
        public static final int title_activity_example1 = 2131690314;
        public static final int title_activity_example2 = 2131690315;
        public static final int title_activity_simple = 2131690316;

        private string() {
        }
    }

    public static final class layout {
        public static final int load_empty = 2131493240;
        public static final int load_error = 2131493241;
        public static final int load_ing = 2131493242;

        private layout() {
        }
    }

    public static final class id {
        public static final int load_empty_id_btn = 2131297216;
        public static final int load_empty_id_text = 2131297217;
        public static final int load_error_id_btn = 2131297218;
        public static final int load_error_id_text = 2131297219;
        public static final int load_ing_id_text = 2131297220;

        private id() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 2131231239;

        private drawable() {
        }
    }
}
