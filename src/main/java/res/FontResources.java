package res;

import com.talsazo.core.R;

/** The fonts of the custom text views, in the core R. */
public abstract class FontResources {
    public static final int fontRegular = R.font.roboto_regular;
    public static final int fontBold = R.font.montserrat_bold;
}
