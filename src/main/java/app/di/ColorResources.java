/*
 * Gives names to core colour ids; four of the fields hold the same white id, so changing one
 * leaves the others pointing at white.
 */
package app.di;

import com.talsazo.core.R;

/** Colours the core uses, in the core R. */
public abstract class ColorResources {
    public static final int white = R.color.white;
    public static final int gray = R.color.gray;
    public static final int actionBarBackground = R.color.white;
    public static final int defaultStatusBarColor = R.color.white;
    public static final int DEFAULT_STATUS_BAR = R.color.white;
    public static final int dominantColorDefault = R.color.colorPrimary;
}
