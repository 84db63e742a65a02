/*
 * Declares writing data to a file under Options, returning a boolean.
 */
package app.image;

import java.io.File;

public interface Encoder {

    boolean encode(Object data, File file, Options options);
}
