/*
 * Contract for running method calls against a typed service interface, exposing that interface.
 */
package com.github.zaldelia.rpc;

import com.github.zaldelia.core.Node;

public interface Invoker<T> extends Node {
    Class<T> getInterface();
    Object invoke(MethodInvocation invocation) throws Exception;
}
