/*
 * Runs a full round trip on one protocol instance: a server on a loopback port, an exported
 * doubling invoker, and a client that calls it remotely.
 */
package com.github.zaldelia.rpc.protocol;

import com.github.zaldelia.core.URL;
import com.github.zaldelia.core.exception.ConfilictServiceException;
import com.github.zaldelia.core.extension.ExtensionLoader;
import com.github.zaldelia.rpc.Invoker;
import com.github.zaldelia.rpc.MethodInvocation;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class RpcProtocolTest {
    @Test
    public void servesAnExportedInvokerToAReferrer() throws Exception {
        Protocol protocol = ExtensionLoader.getExtension(Protocol.class, "rpc");
        // Host and port feed the server bind and the client connect, the path names the service,
        // and timeout is each call's wait in milliseconds.
        URL url = new URL("rpc://127.0.0.1:20880/doubler?timeout=3000");
        Invoker<Integer> doubler = new Invoker<>() {
            @Override
            public Class<Integer> getInterface() {
                return Integer.class;
            }

            @Override
            public Object invoke(MethodInvocation invocation) {
                return Integer.parseInt((String) invocation.arguments()[0]) * 2;
            }
        };
        protocol.open(url);
        protocol.export(url).export(doubler);
        // A second export under the same path hits putIfAbsent in the container and throws.
        assertThrows(ConfilictServiceException.class, () -> protocol.export(url).export(doubler));
        Invoker<Integer> remote = protocol.refer(Integer.class, url);
        // The string 2 travels to the server, is parsed and doubled there, and 4 comes back as an
        // Integer.
        assertEquals(4, remote.invoke(twice("2")));
        assertEquals(42, remote.invoke(twice("21")));
        // The server's NumberFormatException is sent back as the reply and rethrown by the
        // referring invoker.
        assertThrows(NumberFormatException.class, () -> remote.invoke(twice("x")));
        protocol.destroy();
    }

    private static MethodInvocation twice(String argument) {
        // The service name must equal the URL path, leading slash included, for the server lookup
        // to find the invoker.
        return new MethodInvocation("/doubler", "twice", new Class<?>[]{String.class}, new Object[]{argument});
    }
}
