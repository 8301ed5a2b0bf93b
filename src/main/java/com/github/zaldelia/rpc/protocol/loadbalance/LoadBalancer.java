package com.github.zaldelia.rpc.protocol.loadbalance;

import com.github.zaldelia.core.extension.SPI;
import com.github.zaldelia.rpc.protocol.client.Endpoint;

import java.util.List;

/**
 * 负载均衡
 */
@SPI("random")
public interface LoadBalancer {
    <T> Endpoint<T> loadBalance(List<Endpoint<T>> endpoints);
}
