/*
 * An invoker tied to a network address and weight, the input to load balancing.
 */
package com.github.zaldelia.rpc.protocol.client;

import com.github.zaldelia.rpc.Invoker;

import java.net.InetSocketAddress;

public interface Endpoint<T> extends Invoker<T> {
    InetSocketAddress getAddress();

    int getWeight();
}
