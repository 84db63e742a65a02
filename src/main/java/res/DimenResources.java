package res;

import com.talsazo.core.R;

/** Dimensions of the action bar, in the core R. */
public abstract class DimenResources {
    public static final int actionBarElevation = R.dimen.action_bar_elevation;
    public static final int titleSizeSubMenu = R.dimen.action_bar_title_size_sub_menu;
    public static final int titleSizeHomeMenu = R.dimen.action_bar_title_size_home_menu;
}
