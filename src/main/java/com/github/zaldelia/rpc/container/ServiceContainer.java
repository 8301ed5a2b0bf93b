/*
 * SPI contract, default rpc, for a name-keyed store of invokers through which services are
 * exposed.
 */
package com.github.zaldelia.rpc.container;

import com.github.zaldelia.core.exception.ConfilictServiceException;
import com.github.zaldelia.core.extension.SPI;
import com.github.zaldelia.rpc.Invoker;

import java.util.Map;

/**
 * 服务容器，用来暴露服务
 */
@SPI("rpc")
public interface ServiceContainer {

    /**
     * Declares ConfilictServiceException, the only checked failure here; remove, get, getAll and
     * size declare none.
     */
    void regsiter(String name, Invoker<?> invoker) throws ConfilictServiceException;

    void remove(String name);

    Invoker<?> get(String name);

    Map<String, Invoker<?>> getAll();

    int size();

}
