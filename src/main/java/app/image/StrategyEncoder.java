/*
 * An Encoder that also returns an EncodeStrategy chosen from Options.
 */
package app.image;

import java.io.File;

public interface StrategyEncoder extends Encoder {

    EncodeStrategy getEncodeStrategy(Options options);

    @Override
    boolean encode(Object data, File file, Options options);
}
