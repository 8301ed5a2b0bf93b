/*
 * Client connection contract: connect, then send messages and get results asynchronously as
 * Futures.
 */
package com.github.zaldelia.rpc.protocol.client;

import com.github.zaldelia.core.Node;
import com.github.zaldelia.core.exception.RpcException;

import java.util.concurrent.Future;

public interface Channel extends Node {
    void connect() throws Exception;

    Future<Object> send(Object msg) throws RpcException;

    /**
     * Overload with a timeout; this contract does not fix its unit.
     */
    Future<Object> send(Object msg, long timeout) throws RpcException;
}
