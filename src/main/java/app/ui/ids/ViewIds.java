/*
 * Holds integer view identifiers as named static constants and has no behaviour of its own. Code
 * refers to a view by name, e.g. ViewIds.title, instead of repeating the number. The names are
 * listed in ASCII order, uppercase first, and the values rise with them, all distinct, from
 * 2131296256 to 2131297213. Most are compile-time constants, but four are blank finals set in the
 * static initializer.
 */
package app.ui.ids;

/**
 * final blocks subclassing, but the implicit public constructor still allows instances, which
 * carry no state because every member is static.
 */
public final class ViewIds {
    /**
     * Compile-time constants like this one are copied into each class that reads them, so a
     * changed value takes effect elsewhere only after those classes are recompiled.
     */
    public static final int ALT = 2131296256;
    public static final int CTRL = 2131296260;
    public static final int FUNCTION = 2131296267;
    public static final int META = 2131296270;
    public static final int SHIFT = 2131296279;
    public static final int SYM = 2131296283;
    /**
     * A digit sorts before an underscore in ASCII, so action0 comes before action_bar in this
     * list, and its value is lower.
     */
    public static final int action0 = 2131296326;
    public static final int action_bar = 2131296327;
    public static final int action_bar_activity_content = 2131296328;
    public static final int action_bar_container = 2131296329;
    public static final int action_bar_root = 2131296330;
    public static final int action_bar_spinner = 2131296331;
    public static final int action_bar_subtitle = 2131296332;
    public static final int action_bar_title = 2131296333;
    public static final int action_container = 2131296334;
    public static final int action_context_bar = 2131296335;
    public static final int action_divider = 2131296336;
    public static final int action_image = 2131296337;
    public static final int action_menu_divider = 2131296338;
    public static final int action_menu_presenter = 2131296339;
    public static final int action_mode_bar = 2131296340;
    public static final int action_mode_bar_stub = 2131296341;
    public static final int action_mode_close_button = 2131296342;
    /**
     * This skips 2131296343, which no constant in this class uses, so the values are rising but
     * not consecutive.
     */
    public static final int action_text = 2131296344;
    public static final int actions = 2131296345;
    public static final int activity_chooser_view_content = 2131296346;
    public static final int add = 2131296352;
    public static final int alertTitle = 2131296356;
    public static final int always = 2131296359;
    public static final int async = 2131296366;
    public static final int beginning = 2131296384;
    public static final int blocking = 2131296388;
    public static final int bottom = 2131296391;
    public static final int buttonPanel = 2131296411;
    public static final int cancel_action = 2131296422;
    public static final int center = 2131296445;
    public static final int checkbox = 2131296454;
    public static final int chronometer = 2131296461;
    public static final int circular = 2131296463;
    public static final int collapseActionView = 2131296470;
    public static final int contentPanel = 2131296478;
    public static final int custom = 2131296484;
    public static final int customPanel = 2131296485;
    public static final int decor_content_parent = 2131296495;
    public static final int default_activity_button = 2131296498;
    public static final int disableHome = 2131296512;
    public static final int dynamic = 2131296530;
    public static final int edit_query = 2131296534;
    public static final int end = 2131296539;
    public static final int end_padder = 2131296541;
    public static final int expand_activities_button = 2131296593;
    public static final int expanded_menu = 2131296594;
    public static final int forever = 2131296610;
    public static final int home = 2131296633;
    public static final int homeAsUp = 2131296634;
    public static final int horizontal = 2131296636;
    public static final int icon = 2131296637;
    public static final int icon_group = 2131296639;
    public static final int ifRoom = 2131296642;
    public static final int image = 2131296645;
    public static final int info = 2131296665;
    public static final int italic = 2131296675;
    public static final int item_touch_helper_previous_elevation = 2131296676;
    public static final int line1 = 2131296700;
    public static final int line3 = 2131296701;
    public static final int listMode = 2131296707;
    public static final int list_item = 2131296709;
    /**
     * Declared without a value, this field and the next two are blank finals that the static
     * initializer must assign exactly once; javac rejects the class if any is left unassigned or
     * set twice. Because they are not constant expressions, they cannot label a switch case, and
     * they are read at run time instead of being inlined.
     */
    public static final int md_buttonDefaultNegative;
    public static final int md_buttonDefaultNeutral;
    public static final int md_buttonDefaultPositive;
    /**
     * This value is one above md_buttonDefaultPositive, so the three blank finals take 2131296736
     * to 2131296738, just below it.
     */
    public static final int md_content = 2131296739;
    public static final int md_contentListViewFrame = 2131296740;
    public static final int md_contentRecyclerView = 2131296741;
    public static final int md_contentScrollView = 2131296742;
    public static final int md_control = 2131296743;
    public static final int md_customViewFrame = 2131296744;
    public static final int md_icon = 2131296745;
    public static final int md_label = 2131296746;
    public static final int md_minMax = 2131296747;
    public static final int md_promptCheckbox = 2131296748;
    public static final int md_root = 2131296749;
    public static final int md_title = 2131296750;
    /**
     * Also a blank final set in the static initializer. Its value, 2131296751, still falls between
     * md_title and media_actions, so the rising order holds.
     */
    public static final int md_titleFrame;
    public static final int media_actions = 2131296752;
    public static final int message = 2131296762;
    public static final int middle = 2131296763;
    public static final int multiply = 2131296805;
    public static final int never = 2131296821;
    public static final int none = 2131296823;
    public static final int normal = 2131296824;
    public static final int notification_background = 2131296825;
    public static final int notification_main_column = 2131296826;
    public static final int notification_main_column_container = 2131296827;
    public static final int parentPanel = 2131296846;
    /**
     * Differs from circular despite the shared word (2131296874 against 2131296463), so the two
     * are not interchangeable. progress_horizontal likewise differs from horizontal.
     */
    public static final int progress_circular = 2131296874;
    public static final int progress_horizontal = 2131296875;
    public static final int radio = 2131296878;
    public static final int right_icon = 2131296906;
    public static final int right_side = 2131296907;
    public static final int screen = 2131296965;
    public static final int scrollIndicatorDown = 2131296967;
    public static final int scrollIndicatorUp = 2131296968;
    public static final int scrollView = 2131296969;
    /**
     * The ten search_ entries take 2131296972 to 2131296981 with no gaps between them.
     */
    public static final int search_badge = 2131296972;
    public static final int search_bar = 2131296973;
    public static final int search_button = 2131296974;
    public static final int search_close_btn = 2131296975;
    public static final int search_edit_frame = 2131296976;
    public static final int search_go_btn = 2131296977;
    public static final int search_mag_icon = 2131296978;
    public static final int search_plate = 2131296979;
    public static final int search_src_text = 2131296980;
    public static final int search_voice_btn = 2131296981;
    public static final int select_dialog_listview = 2131296986;
    public static final int shortcut = 2131296998;
    public static final int showCustom = 2131296999;
    public static final int showHome = 2131297000;
    public static final int showTitle = 2131297001;
    public static final int spacer = 2131297013;
    public static final int split_action_bar = 2131297019;
    public static final int src_atop = 2131297023;
    public static final int src_in = 2131297024;
    public static final int src_over = 2131297025;
    public static final int start = 2131297028;
    public static final int status_bar_latest_event_content = 2131297034;
    public static final int submenuarrow = 2131297038;
    public static final int submit_area = 2131297039;
    public static final int tabMode = 2131297051;
    public static final int tag_transition_group = 2131297062;
    /**
     * text and text2 hold the consecutive values 2131297072 and 2131297073. textSpacerNoButtons
     * sorts after text2 because '2' comes before 'S' in ASCII, and its value is 2131297077.
     */
    public static final int text = 2131297072;
    public static final int text2 = 2131297073;
    public static final int textSpacerNoButtons = 2131297077;
    public static final int textSpacerNoTitle = 2131297078;
    public static final int time = 2131297101;
    public static final int title = 2131297103;
    public static final int titleDividerNoCustom = 2131297104;
    public static final int title_template = 2131297105;
    public static final int top = 2131297117;
    public static final int topPanel = 2131297118;
    public static final int uniform = 2131297168;
    public static final int up = 2131297170;
    public static final int useLogo = 2131297174;
    public static final int withText = 2131297209;
    /**
     * This is the largest value in the class, 2131297213, which is 957 above ALT at the start.
     */
    public static final int wrap_content = 2131297213;

    static {
        // The static initializer runs once, when ViewIds is first initialized, so these four
        // fields are set before any code can read them. Reading one of the compile-time constants
        // does not trigger this initialization, since those values are inlined.
        md_buttonDefaultNegative = 2131296736;
        md_buttonDefaultNeutral = 2131296737;
        md_buttonDefaultPositive = 2131296738;
        md_titleFrame = 2131296751;
    }
}
