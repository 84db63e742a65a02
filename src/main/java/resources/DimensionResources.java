package resources;

import com.talsazo.core.R;

/** The toolbar title size, in the core R. */
public abstract class DimensionResources {
    public static final int TITLE_TEXT_SIZE = R.dimen.default_text_size_title;
}
