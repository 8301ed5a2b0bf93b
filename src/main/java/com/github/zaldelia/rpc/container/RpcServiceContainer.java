/*
 * Thread-safe map from service name to invoker; the server looks invokers up here by the name each
 * invocation carries.
 */
package com.github.zaldelia.rpc.container;

import com.github.zaldelia.core.exception.ConfilictServiceException;
import com.github.zaldelia.rpc.Invoker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RpcServiceContainer implements ServiceContainer {
    private final Map<String, Invoker<?>> invokers = new ConcurrentHashMap<>();

    @Override
    public void regsiter(String name, Invoker<?> invoker) throws ConfilictServiceException {
        // putIfAbsent makes check and insert one atomic step, so of two registrations under one
        // name exactly one wins and the other throws.
        if (invokers.putIfAbsent(name, invoker) != null) {
            throw new ConfilictServiceException(name);
        }
    }

    @Override
    public void remove(String name) {
        invokers.remove(name);
    }

    @Override
    public Invoker<?> get(String name) {
        return invokers.get(name);
    }

    @Override
    public Map<String, Invoker<?>> getAll() {
        // Returns an unmodifiable snapshot that later registrations do not change.
        return Map.copyOf(invokers);
    }

    @Override
    public int size() {
        return invokers.size();
    }
}
