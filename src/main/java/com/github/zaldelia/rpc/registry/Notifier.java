/*
 * Callback receiving a list of URLs, passed to Registry.subscribe with a URL.
 */
package com.github.zaldelia.rpc.registry;

import com.github.zaldelia.core.URL;

import java.util.List;

public interface Notifier {
    void notify(List<URL> urls);
}
