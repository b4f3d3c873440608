package pl.ixtemex.pagerdatepicker;

public final class R {
    public static final class attr {
        public static final int date_end = 2130772160;
        public static final int date_start = 2130772159;
        public static final int default_day_selection = 2130772161;
        public static final int layoutManager = 2130772213;
        public static final int reverseLayout = 2130772215;
        public static final int spanCount = 2130772214;
        public static final int stackFromEnd = 2130772216;
    }

    public static final class color {
        public static final int date_item_background = 2131427384;
        public static final int date_item_day = 2131427385;
        public static final int date_item_day_name = 2131427386;
        public static final int date_item_month_name = 2131427387;
        public static final int date_item_selected_indicator = 2131427388;
        public static final int date_item_unselected_indicator = 2131427389;
    }

    public static final class dimen {
        public static final int date_card_insets_default = 2131230815;
        public static final int date_card_width = 2131230816;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230836;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230837;
        public static final int item_touch_helper_swipe_escape_velocity = 2131230838;
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131492876;
        public static final int rl_date_picker_item = 2131493776;
        public static final int tv_date_picker_day = 2131493777;
        public static final int tv_date_picker_day_name = 2131493778;
        public static final int tv_date_picker_month_name = 2131493779;
        public static final int view_date_indicator = 2131493780;
    }

    public static final class layout {
        public static final int item_view_default_date = 2130968805;
    }

    public static final class string {
        public static final int app_name = 2131165605;
    }

    public static final class styleable {
        public static final int[] DateRecyclerViewWidget = new int[]{R.attr.date_start, R.attr.date_end, R.attr.default_day_selection};
        public static final int[] RecyclerView = new int[]{16842948, 16842993, R.attr.layoutManager, R.attr.spanCount, R.attr.reverseLayout, R.attr.stackFromEnd};
        public static final int DateRecyclerViewWidget_date_end = 1;
        public static final int DateRecyclerViewWidget_date_start = 0;
        public static final int DateRecyclerViewWidget_default_day_selection = 2;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
