package com.github.zaldelia.core.extension;

import com.github.zaldelia.core.exception.ConfilictServiceException;
import com.github.zaldelia.core.exception.RpcException;
import com.github.zaldelia.rpc.Invoker;
import com.github.zaldelia.rpc.MethodInvocation;
import com.github.zaldelia.rpc.container.ServiceContainer;
import org.junit.Test;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ExtensionLoaderTest {
    @Test
    public void sharesTheDefaultContainerWhichRefusesATakenName() {
        ServiceContainer container = ExtensionLoader.getExtension(ServiceContainer.class, null);
        assertSame(container, ExtensionLoader.getExtension(ServiceContainer.class, "rpc"));
        Invoker<Object> invoker = new Invoker<>() {
            public Class<Object> getInterface() {
                return Object.class;
            }

            public Object invoke(MethodInvocation invocation) {
                return null;
            }
        };
        container.regsiter("taken", invoker);
        assertThrows(ConfilictServiceException.class, () -> container.regsiter("taken", invoker));
    }

    @Test
    public void refusesAnUnknownName() {
        RpcException e = assertThrows(RpcException.class,
                () -> ExtensionLoader.getExtension(ServiceContainer.class, "unknown"));
        assertTrue(e.getMessage().contains("unknown"));
    }
}
