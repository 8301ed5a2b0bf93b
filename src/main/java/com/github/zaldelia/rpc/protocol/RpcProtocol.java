/*
 * Ties the transport to services. open starts a server, export registers invokers in the shared
 * container under the URL path, and refer returns an invoker that forwards calls through a client.
 * Every server, exporter and client it creates is kept, so one destroy call releases them all.
 * Server, container and client implementations are picked through ExtensionLoader from URL
 * parameters or their defaults.
 */
package com.github.zaldelia.rpc.protocol;

import com.github.zaldelia.core.Node;
import com.github.zaldelia.core.URL;
import com.github.zaldelia.core.extension.ExtensionLoader;
import com.github.zaldelia.rpc.Invoker;
import com.github.zaldelia.rpc.MethodInvocation;
import com.github.zaldelia.rpc.container.ServiceContainer;
import com.github.zaldelia.rpc.protocol.client.RpcClient;
import com.github.zaldelia.rpc.protocol.client.RpcClientFactory;
import com.github.zaldelia.rpc.protocol.server.RpcServer;
import com.github.zaldelia.rpc.protocol.server.ServerFactory;
import com.github.zaldelia.rpc.registry.exporter.Exporter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RpcProtocol implements Protocol {
    private final List<Node> nodes = new CopyOnWriteArrayList<>();

    @Override
    public void open(URL url) throws Exception {
        RpcServer server = ExtensionLoader.getExtension(ServerFactory.class, url.getParameter("server")).getServer(url);
        // Added before start, so a server whose start throws is still shut down by destroy.
        nodes.add(server);
        server.start();
    }

    @Override
    public Exporter export(URL url) {
        ServiceContainer container = ExtensionLoader.getExtension(ServiceContainer.class, url.getParameter("container"));
        Exporter exporter = new Exporter() {
            @Override
            public void export(Invoker<?> invoker) {
                // The URL path, such as /doubler, is the name an invocation's service field must
                // carry to reach this invoker.
                container.regsiter(url.getPath(), invoker);
            }

            @Override
            public void destroy() {
                // Removes whatever is registered under the path, whichever exporter put it there.
                container.remove(url.getPath());
            }
        };
        nodes.add(exporter);
        return exporter;
    }

    @Override
    public <T> Invoker<T> refer(Class<T> serviceType, URL url) {
        // A null name always picks the default client factory, whatever the URL says.
        RpcClient client = ExtensionLoader.getExtension(RpcClientFactory.class, null).getClient(url);
        nodes.add(client);
        return new Invoker<>() {
            @Override
            public Class<T> getInterface() {
                return serviceType;
            }

            @Override
            public Object invoke(MethodInvocation invocation) throws Exception {
                Object reply = client.send(invocation);
                // An exception sent back by the server is rethrown here with its own type, so
                // callers see the remote failure as if it were local.
                if (reply instanceof Exception e) {
                    throw e;
                }
                return reply;
            }
        };
    }

    @Override
    public void destroy() {
        nodes.forEach(Node::destroy);
        // Clearing after destroying means a second destroy call finds nothing to release.
        nodes.clear();
    }
}
