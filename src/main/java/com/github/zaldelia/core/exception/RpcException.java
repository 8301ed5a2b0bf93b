/*
 * Unchecked base error for the RPC layer, keeping an optional cause.
 */
package com.github.zaldelia.core.exception;

public class RpcException extends RuntimeException {
    public RpcException(String message, Throwable cause) {
        super(message, cause);
    }
}
