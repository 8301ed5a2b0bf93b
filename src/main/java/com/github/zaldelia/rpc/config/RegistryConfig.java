/*
 * Registry configuration whose toURL always returns null, so callers must handle null.
 */
package com.github.zaldelia.rpc.config;

import com.github.zaldelia.core.URL;

public class RegistryConfig {
    public URL toURL() {
        return null;
    }
}
