package app.beltario;

public final class R {
    private R() {
    }

    public static final class color {
        public static int brand_orange = 2130903042;
        public static int window_background = 2130903056;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131034200;
        public static int ic_launcher_foreground = 2131034201;
        public static int widget_background = 2131034215;
        public static int widget_next = 2131034216;
        public static int widget_next_background = 2131034217;
        public static int widget_veil_hide = 2131034218;
        public static int widget_veil_show = 2131034219;

        private drawable() {
        }
    }

    public static final class id {
        public static int widget_empty = 2131165362;
        public static int widget_next = 2131165363;
        public static int widget_photo = 2131165364;
        public static int widget_veil = 2131165365;

        private id() {
        }
    }

    public static final class layout {
        public static int widget_random_photo = 2131296275;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131361792;
        public static int ic_launcher_round = 2131361793;

        private mipmap() {
        }
    }

    public static final class string {
        public static int add_favorite = 2131492864;
        public static int all_files_off = 2131492865;
        public static int all_files_on = 2131492866;
        public static int all_files_open = 2131492867;
        public static int all_files_setting = 2131492868;
        public static int all_files_text = 2131492869;
        public static int all_files_title = 2131492870;
        public static int all_folders = 2131492871;
        public static int all_seen = 2131492872;
        public static int allow = 2131492873;
        public static int app_name = 2131492877;
        public static int cancel = 2131492885;
        public static int change_folders_hint = 2131492886;
        public static int choose_folders_hint = 2131492887;
        public static int close = 2131492888;
        public static int create = 2131492891;
        public static int crop = 2131492892;
        public static int crop_failed = 2131492893;
        public static int crop_free = 2131492894;
        public static int crop_saved = 2131492895;
        public static int crop_saved_in = 2131492896;
        public static int error_name_empty = 2131492900;
        public static int error_name_exists = 2131492901;
        public static int error_name_slash = 2131492902;
        public static int favorite_failed = 2131492955;
        public static int filter_all = 2131492956;
        public static int filter_photos = 2131492957;
        public static int filter_videos = 2131492958;
        public static int folder_name = 2131492959;
        public static int folders_count = 2131492960;
        public static int folders_title = 2131492961;
        public static int grid = 2131493153;
        public static int info = 2131492964;
        public static int info_date = 2131492965;
        public static int info_dimensions = 2131492966;
        public static int info_folder = 2131492967;
        public static int info_name = 2131492968;
        public static int info_size = 2131492969;
        public static int info_size_value = 2131492970;
        public static int language_system = 2131492971;
        public static int later = 2131492972;
        public static int manage_media_banner = 2131493039;
        public static int move_failed = 2131493040;
        public static int moved_to = 2131493041;
        public static int nav_edge_tap = 2131493042;
        public static int nav_swipe = 2131493043;
        public static int new_folder = 2131493045;
        public static int next = 2131493046;
        public static int no_favorites = 2131493047;
        public static int ok = 2131493049;
        public static int open_settings = 2131493050;
        public static int pause = 2131493051;
        public static int permission_denied = 2131493052;
        public static int permission_manage_text = 2131493053;
        public static int permission_manage_title = 2131493054;
        public static int permission_photos_text = 2131493055;
        public static int permission_photos_title = 2131493056;
        public static int permission_private = 2131493057;
        public static int permission_title = 2131493058;
        public static int pin_hint = 2131493059;
        public static int pinned = 2131493060;
        public static int pinned_folders = 2131493061;
        public static int play = 2131493062;
        public static int previous = 2131493063;
        public static int quit = 2131493064;
        public static int remove_favorite = 2131493067;
        public static int reshuffle = 2131493068;
        public static int reshuffle_text = 2131493069;
        public static int reshuffle_title = 2131493070;
        public static int restore_failed = 2131493071;
        public static int resume = 2131493072;
        public static int save_copy = 2131493073;
        public static int seconds = 2131493074;
        public static int select_all = 2131493075;
        public static int select_none = 2131493076;
        public static int selected = 2131493077;
        public static int sensitivity_high = 2131493078;
        public static int sensitivity_low = 2131493079;
        public static int sensitivity_normal = 2131493080;
        public static int setting_folder_ribbon = 2131493081;
        public static int setting_immersive = 2131493082;
        public static int setting_invert = 2131493083;
        public static int setting_language = 2131493084;
        public static int setting_navigation = 2131493085;
        public static int setting_reshuffle = 2131493086;
        public static int setting_sensitivity = 2131493087;
        public static int setting_sound = 2131493088;
        public static int setting_swipe_animation = 2131493089;
        public static int setting_theme = 2131493090;
        public static int setting_undo = 2131493091;
        public static int settings = 2131493092;
        public static int settings_title = 2131493093;
        public static int share = 2131493094;
        public static int show_grid = 2131493095;
        public static int show_single = 2131493096;
        public static int single = 2131493154;
        public static int slide_count = 2131493097;
        public static int slide_empty = 2131493098;
        public static int slide_fade = 2131493099;
        public static int slide_length = 2131493100;
        public static int slide_loop = 2131493101;
        public static int slide_minutes = 2131493102;
        public static int slide_none = 2131493103;
        public static int slide_order = 2131493104;
        public static int slide_order_chrono = 2131493105;
        public static int slide_order_random = 2131493106;
        public static int slide_photo_duration = 2131493107;
        public static int slide_source = 2131493108;
        public static int slide_source_favorites = 2131493109;
        public static int slide_source_folders = 2131493110;
        public static int slide_start = 2131493111;
        public static int slide_transition = 2131493112;
        public static int slide_type = 2131493113;
        public static int slide_type_both = 2131493114;
        public static int slide_type_photos = 2131493115;
        public static int slide_type_videos = 2131493116;
        public static int slide_videos = 2131493117;
        public static int slide_videos_cut = 2131493118;
        public static int slide_videos_full = 2131493119;
        public static int sound_off = 2131493121;
        public static int sound_on = 2131493122;
        public static int swipe_simple = 2131493127;
        public static int swipe_tilted = 2131493128;
        public static int tab_favorites = 2131493131;
        public static int tab_random = 2131493132;
        public static int tab_slideshow = 2131493133;
        public static int theme_dark = 2131493135;
        public static int theme_light = 2131493136;
        public static int theme_system = 2131493137;
        public static int trash_failed = 2131493140;
        public static int trashed = 2131493141;
        public static int undo = 2131493142;
        public static int video = 2131493143;
        public static int video_unreadable = 2131493144;
        public static int widget_description = 2131493145;
        public static int widget_empty = 2131493146;
        public static int widget_favorites_description = 2131493147;
        public static int widget_favorites_label = 2131493148;
        public static int widget_hide = 2131493149;
        public static int widget_label = 2131493150;
        public static int widget_next = 2131493151;
        public static int widget_show = 2131493152;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_BeltaRio = 2131558441;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131689472;
        public static int data_extraction_rules = 2131689473;
        public static int locales_config = 2131689474;
        public static int widget_favorite_photo = 2131689475;
        public static int widget_random_photo = 2131689476;

        private xml() {
        }
    }
}
