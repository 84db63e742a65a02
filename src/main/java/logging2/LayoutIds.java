package logging2;

import com.talsazo.core.R;

public abstract class LayoutIds {
    public static final int layoutPrimary = R.layout.item_log_primary;
    public static final int layoutSecondary = R.layout.item_log_secondary;
    public static final int layoutTertiary = R.layout.item_log_tertiary;
}
