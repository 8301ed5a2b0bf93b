/*
 * Runtime-visible field annotation carrying reference settings: name, interface, group, timeout,
 * connection count and version.
 */
package com.github.zaldelia.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Reference {
    String value() default "";

    /**
     * Defaults to Object.class, so an unset interface looks the same as an explicit Object.
     */
    Class<?> serviceInterface() default Object.class;

    String group() default "rpc";

    /**
     * Evaluates to the constant 60000.
     */
    long timeout() default 60 * 1000;

    /**
     * Defaults to a single connection.
     */
    int connections() default 1;

    String version() default "";
}
