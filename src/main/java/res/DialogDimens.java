package res;

import com.talsazo.core.R;

/** Dimensions of the confirm dialog, in the core R. */
public abstract class DialogDimens {
    public static final int buttonPadding = R.dimen.dialog_button_padding;
    public static final int strokeWidth = R.dimen.stroke_width;
}
