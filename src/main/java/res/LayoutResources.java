package res;

import com.talsazo.core.R;

/** The layout of the action bar view, in the core R. */
public abstract class LayoutResources {
    public static final int actionBarView = R.layout.action_bar;
}
