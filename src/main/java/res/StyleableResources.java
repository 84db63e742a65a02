package res;

import com.talsazo.core.R;

/** The fontWeight attribute the custom text views read, in the core R. */
public abstract class StyleableResources {
    public static final int[] fontWeightAttrs = R.styleable.FontWeightView;
    public static final int fontWeight = R.styleable.FontWeightView_fontWeight;
}
