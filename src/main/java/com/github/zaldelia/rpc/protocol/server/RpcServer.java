/*
 * Server contract whose only added operation, start, may throw any Exception.
 */
package com.github.zaldelia.rpc.protocol.server;

import com.github.zaldelia.core.Node;

public interface RpcServer extends Node {
    void start() throws Exception;
}
