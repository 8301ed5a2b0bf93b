/*
 * Wraps java.net.URI to read host, port, path and plain query parameters from an address string;
 * URI.create throws IllegalArgumentException on malformed input.
 */
package com.github.zaldelia.core;

import java.net.URI;

public class URL {
    private final URI uri;

    public URL(String url) {
        this.uri = URI.create(url);
    }

    public String getHost() {
        return uri.getHost();
    }

    public int getPort() {
        return uri.getPort();
    }

    public String getPath() {
        return uri.getPath();
    }

    /**
     * Returns the text after the first pair starting with key and '=', or null when there is no
     * query or no match; for timeout=3000 and key timeout it yields 3000.
     */
    public String getParameter(String key) {
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                if (pair.startsWith(key + "=")) {
                    return pair.substring(key.length() + 1);
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
