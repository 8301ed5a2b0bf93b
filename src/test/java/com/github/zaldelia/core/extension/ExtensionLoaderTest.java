/*
 * Checks that the default name and the explicit name rpc resolve to one cached container, and that
 * an unlisted name fails with RpcException.
 */
package com.github.zaldelia.core.extension;

import com.github.zaldelia.core.exception.RpcException;
import com.github.zaldelia.rpc.container.ServiceContainer;
import org.junit.Test;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

public class ExtensionLoaderTest {
    @Test
    public void sharesOneInstancePerNameAndRefusesAnUnknownName() {
        ServiceContainer container = ExtensionLoader.getExtension(ServiceContainer.class, null);
        assertSame(container, ExtensionLoader.getExtension(ServiceContainer.class, "rpc"));
        assertThrows(RpcException.class, () -> ExtensionLoader.getExtension(ServiceContainer.class, "unknown"));
    }
}
