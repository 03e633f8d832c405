package org.jsoup;

import org.jsoup.parser.StreamParser;

/**
 * Default stream parser support for a response: not supported.
 */
public abstract class StreamParsing {
    /**
     * Always throws UnsupportedOperationException, whatever response is passed.
     */
    public static StreamParser streamParser(Connection.Response response) {
        throw new UnsupportedOperationException();
    }
}
