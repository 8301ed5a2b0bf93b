/*
 * SPI contract, default netty, that builds an RpcServer from a URL.
 */
package com.github.zaldelia.rpc.protocol.server;

import com.github.zaldelia.core.URL;
import com.github.zaldelia.core.extension.SPI;

@SPI("netty")
public interface ServerFactory {
    RpcServer getServer(URL url);
}
