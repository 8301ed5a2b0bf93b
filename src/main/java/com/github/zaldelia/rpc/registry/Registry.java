/*
 * SPI contract, default zookeeper, for registering and unregistering URLs, subscribing a Notifier
 * to a URL, and looking up URLs.
 */
package com.github.zaldelia.rpc.registry;

import com.github.zaldelia.core.Node;
import com.github.zaldelia.core.URL;
import com.github.zaldelia.core.extension.SPI;

import java.util.List;

/**
 * 注册中心
 */
@SPI("zookeeper")
public interface Registry extends Node {

    void register(URL url);

    void undoRegister(URL url);

    void subscribe(URL url, Notifier notifier);

    List<URL> lookup(URL url);
}
