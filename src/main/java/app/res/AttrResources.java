/*
 * Holds style constants set to zero and two single-entry state arrays, both android.R.attr.name.
 * It also holds a color array containing R.attr.colorPrimary.
 */
package app.res;

import com.talsazo.core.R;

public abstract class AttrResources {

    public static final int defStyleAttr = 0;
    public static final int defStyleRes = 0;
    public static final int styleRes = 0;
    public static final int[] normalStateAttrs = new int[]{
            android.R.attr.name
    };
    public static final int[] pressedStateAttrs = new int[]{
            android.R.attr.name
    };
    public static final int[] colorAttrs = new int[]{
            R.attr.colorPrimary
    };
}
