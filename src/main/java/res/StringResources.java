package res;

import com.talsazo.core.R;

/** The strings that hold the asset paths of the custom views' fonts, in the core R. */
public abstract class StringResources {
    public static final int fontRegular = R.string.app_font_regular;
    public static final int fontMedium = R.string.app_font_medium;
    public static final int fontBold = R.string.app_font_bold;
}
