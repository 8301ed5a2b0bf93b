/*
 * SPI contract, default rpc, that produces an RpcClient from a URL.
 */
package com.github.zaldelia.rpc.protocol.client;

import com.github.zaldelia.core.URL;
import com.github.zaldelia.core.extension.SPI;

@SPI("rpc")
public interface RpcClientFactory {
    RpcClient getClient(URL url);
}
