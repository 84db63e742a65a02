package logging2;

public abstract class LayoutIds {
    public static final int layoutPrimary = R.layout.item_log_primary;
    public static final int layoutSecondary = R.layout.item_log_secondary;
    public static final int layoutTertiary = R.layout.item_log_tertiary;
}
