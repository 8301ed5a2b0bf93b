/*
 * Runtime-visible class annotation with service settings: name, interface, version, group and
 * timeout.
 */
package com.github.zaldelia.rpc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Service {
    String value() default "";

    Class<?> serviceInterface();

    String version() default "";

    String group() default "rpc";

    long timeout() default 60 * 1000;
}
