package res;

import com.talsazo.core.R;

/** The layout of the content dialog, in the core R. */
public abstract class DialogLayouts {
    public static final int contentDialog = R.layout.dialog_content;
}
