package resources;

import com.talsazo.core.R;

/** Chip drawables made from xml, in the core R. */
public abstract class ChipResources {
    public static final int ROUNDED_ACTION = R.xml.chip_rounded_action;
}
