/*
 * Declares a decoder that checks with handles whether it takes a source under Options. It then
 * decodes that source into a Recyclable at the requested width and height.
 */
package app.image;

import java.io.IOException;

import pool.Recyclable;

@SuppressWarnings("unused")
public interface ResourceDecoder {

    boolean handles(Object source, Options options) throws IOException;
    Recyclable decode(Object source, int width, int height, Options options) throws IOException;
}
