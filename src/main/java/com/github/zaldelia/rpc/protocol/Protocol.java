/*
 * SPI contract, default rpc, that opens on a URL, exports services and builds typed invokers for
 * referenced ones.
 */
package com.github.zaldelia.rpc.protocol;

import com.github.zaldelia.core.URL;
import com.github.zaldelia.core.extension.SPI;
import com.github.zaldelia.rpc.Invoker;
import com.github.zaldelia.rpc.registry.exporter.Exporter;

/**
 * 注册协议
 */
@SPI("rpc")
public interface Protocol {

    /**
     * Only open declares a checked Exception; export, refer and destroy declare none.
     */
    void open(URL url) throws Exception;

    Exporter export(URL url);

    <T> Invoker<T> refer(Class<T> serviceType, URL url);

    void destroy();

}
