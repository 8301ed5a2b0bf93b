/*
 * Creates and caches one instance per extension type and name. It reads the implementing class
 * name from a properties resource named after the type under META-INF/zaldelia. The lock on
 * getExtension keeps concurrent first lookups from creating two instances.
 */
package com.github.zaldelia.core.extension;

import com.github.zaldelia.core.exception.RpcException;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ExtensionLoader {
    private static final Map<String, Object> INSTANCES = new HashMap<>();

    public static synchronized <T> T getExtension(Class<T> type, String name) {
        // A null name falls back to the type's SPI default, so null and that name share one cached
        // instance.
        if (name == null) {
            name = type.getAnnotation(SPI.class).value();
        }
        String key = type.getName() + "=" + name;
        Object instance = INSTANCES.get(key);
        if (instance == null) {
            // A missing resource, an unlisted name or a failing no-argument constructor all end in
            // the catch and become an RpcException.
            try (InputStream in = type.getClassLoader().getResourceAsStream("META-INF/zaldelia/" + type.getName())) {
                Properties classes = new Properties();
                classes.load(in);
                instance = Class.forName(classes.getProperty(name)).getConstructor().newInstance();
            } catch (Exception e) {
                throw new RpcException("No extension " + key, e);
            }
            INSTANCES.put(key, instance);
        }
        return type.cast(instance);
    }
}
