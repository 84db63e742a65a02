package logging2;

import com.talsazo.core.R;

public abstract class ViewIds {
    public static final int idPrimary = R.id.textPrimary;
    public static final int idSecondary = R.id.textSecondary;
    public static final int idTertiary = R.id.textTertiary;
}
