/*
 * Node that exports an invoker; Protocol.export returns it.
 */
package com.github.zaldelia.rpc.registry.exporter;

import com.github.zaldelia.core.Node;
import com.github.zaldelia.rpc.Invoker;

/**
 * 服务暴露
 */
public interface Exporter extends Node {
    void export(Invoker<?> invoker);
}
