/*
 * Blocking client contract: send returns the result Object directly, not a Future as Channel does.
 */
package com.github.zaldelia.rpc.protocol.client;

import com.github.zaldelia.core.Node;
import com.github.zaldelia.core.exception.RpcException;

public interface RpcClient extends Node {
    Object send(Object obj) throws RpcException;

    Object send(Object obj, long timeout) throws RpcException;
}
