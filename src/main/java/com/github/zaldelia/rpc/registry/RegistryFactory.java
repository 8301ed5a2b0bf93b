/*
 * SPI contract, whose default is named default, that resolves a Registry for a URL.
 */
package com.github.zaldelia.rpc.registry;

import com.github.zaldelia.core.URL;
import com.github.zaldelia.core.extension.SPI;

@SPI("default")
public interface RegistryFactory {
    Registry getRegistry(URL url);
}
