/*
 * Unchecked error raised when one name is registered twice in a container.
 */
package com.github.zaldelia.core.exception;

public class ConfilictServiceException extends RpcException {
    public ConfilictServiceException(String name) {
        super("Service already registered: " + name, null);
    }
}
