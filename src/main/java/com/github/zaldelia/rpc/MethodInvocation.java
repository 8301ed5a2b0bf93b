/*
 * Serializable call description that crosses the wire from client to server.
 */
package com.github.zaldelia.rpc;

import java.io.Serializable;

public record MethodInvocation(String service, String methodName, Class<?>[] parameterTypes, Object[] arguments)
        implements Serializable {
}
