/*
 * Releasable part whose destroy does nothing unless an implementation overrides it.
 */
package com.github.zaldelia.core;

public interface Node {
    default void destroy() {
    }
}
