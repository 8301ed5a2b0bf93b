/*
 * Builds Netty servers and clients that exchange Java-serialized objects over TCP. The server
 * decodes each MethodInvocation, runs the invoker its container holds under the invocation's
 * service name, and writes back a one-element array holding the result or the thrown exception.
 * The client pairs replies with requests purely by order: each send queues a future and the
 * inbound handler completes the oldest one. This relies on the server answering one connection's
 * requests in the order they arrive.
 */
package com.github.zaldelia.rpc.protocol;

import com.github.zaldelia.core.URL;
import com.github.zaldelia.core.exception.RpcException;
import com.github.zaldelia.core.extension.ExtensionLoader;
import com.github.zaldelia.rpc.MethodInvocation;
import com.github.zaldelia.rpc.container.ServiceContainer;
import com.github.zaldelia.rpc.protocol.client.RpcClient;
import com.github.zaldelia.rpc.protocol.client.RpcClientFactory;
import com.github.zaldelia.rpc.protocol.server.RpcServer;
import com.github.zaldelia.rpc.protocol.server.ServerFactory;
import io.netty.bootstrap.Bootstrap;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.serialization.ClassResolvers;
import io.netty.handler.codec.serialization.ObjectDecoder;
import io.netty.handler.codec.serialization.ObjectEncoder;

import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public class NettyTransport implements ServerFactory, RpcClientFactory {

    @Override
    public RpcServer getServer(URL url) {
        NioEventLoopGroup group = new NioEventLoopGroup();
        // Comes from ExtensionLoader's cache, so it is the same container RpcProtocol.export
        // registers into when both URLs give the same container parameter.
        ServiceContainer container = ExtensionLoader.getExtension(ServiceContainer.class, url.getParameter("container"));
        ServerBootstrap bootstrap = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(pipeline(() -> new SimpleChannelInboundHandler<MethodInvocation>() {
                    @Override
                    protected void channelRead0(ChannelHandlerContext ctx, MethodInvocation invocation) {
                        Object reply;
                        // Any exception from the lookup or the invocation becomes the reply
                        // object, for the caller to rethrow.
                        try {
                            reply = container.get(invocation.service()).invoke(invocation);
                        } catch (Exception e) {
                            reply = e;
                        }
                        // Wrapping in an array lets the client's Object[] handler accept every
                        // reply, a null result included.
                        ctx.writeAndFlush(new Object[]{reply});
                    }
                }));
        return new RpcServer() {
            @Override
            public void start() throws Exception {
                // Blocks until the port is bound; a bind failure is thrown from start.
                bootstrap.bind(url.getHost(), url.getPort()).sync();
            }

            @Override
            public void destroy() {
                group.shutdownGracefully();
            }
        };
    }

    @Override
    public RpcClient getClient(URL url) {
        // One event-loop thread serves this single connection.
        NioEventLoopGroup group = new NioEventLoopGroup(1);
        Queue<CompletableFuture<Object>> calls = new ConcurrentLinkedQueue<>();
        Channel channel = new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(pipeline(() -> new SimpleChannelInboundHandler<Object[]>() {
                    @Override
                    protected void channelRead0(ChannelHandlerContext ctx, Object[] reply) {
                        // Completes the oldest pending call; a call that timed out stays queued,
                        // so a late reply still lands on it and later replies keep their pairing.
                        calls.poll().complete(reply[0]);
                    }
                }))
                .connect(url.getHost(), url.getPort()).syncUninterruptibly().channel();
        return new RpcClient() {
            @Override
            public Object send(Object obj) throws RpcException {
                // Reads the timeout in milliseconds from the URL, so timeout=3000 waits up to
                // three seconds; a URL without it makes parseLong throw.
                return send(obj, Long.parseLong(url.getParameter("timeout")));
            }

            @Override
            public Object send(Object obj, long timeout) throws RpcException {
                CompletableFuture<Object> reply = new CompletableFuture<>();
                // Queueing and writing under one lock keeps queue order equal to write order when
                // several threads send at once, which the order-based pairing needs.
                synchronized (calls) {
                    calls.add(reply);
                    channel.writeAndFlush(obj);
                }
                try {
                    // Timeout, interruption and exceptional completion all turn into an
                    // RpcException.
                    return reply.get(timeout, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    throw new RpcException("No reply in " + timeout + " ms", e);
                }
            }

            @Override
            public void destroy() {
                group.shutdownGracefully();
            }
        };
    }

    /**
     * Builds the per-channel pipeline: the encoder serializes outgoing objects, the decoder
     * rebuilds incoming ones, and the supplied handler receives the decoded messages.
     */
    private static ChannelInitializer<SocketChannel> pipeline(Supplier<ChannelHandler> handler) {
        return new ChannelInitializer<>() {
            @Override
            protected void initChannel(SocketChannel channel) {
                channel.pipeline().addLast(new ObjectEncoder(),
                        new ObjectDecoder(ClassResolvers.cacheDisabled(null)), handler.get());
            }
        };
    }
}
