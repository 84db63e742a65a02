package app.di;

import com.talsazo.core.R;

/** The dialog and bottom sheet themes, in the core R. */
public abstract class BottomSheetTheme {
    public static final int dialogTheme = R.style.ErrorDialogTheme;
    public static final int fullScreen = R.style.BottomSheetTheme_FullScreen;
    public static final int standard = R.style.BottomSheetTheme_Standard;
    public static final int CHIP_TEXT_APPEARANCE = R.style.TextAppearance_ChipRoundedAction;
}
