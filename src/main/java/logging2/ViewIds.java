package logging2;

public abstract class ViewIds {
    public static final int idPrimary = R.id.textPrimary;
    public static final int idSecondary = R.id.textSecondary;
    public static final int idTertiary = R.id.textTertiary;
}
