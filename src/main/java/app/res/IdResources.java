/*
 * Exposes one resource id from the com.talsazo.core R class.
 */
package app.res;

import com.talsazo.core.R;

public abstract class IdResources {

    public static final int resId = R.id.bottom_sheet_lang_get_language;
}
