package resources;

import com.talsazo.core.R;

/** The theme of the bottom sheet dialogs, in the core R. */
public abstract class Styles {
    public static final int bottomSheetTheme = R.style.BottomSheetTheme_Standard;
}
