/*
 * Runtime-visible class annotation that bundles application defaults: protocol, server,
 * serializer, host, port, load balancer, direct flag and container.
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
public @interface Application {
    /**
     * These defaults line up with the SPI defaults: rpc for Protocol and ServiceContainer, netty
     * for ServerFactory, random for LoadBalancer.
     */
    String protocol() default "rpc";

    String server() default "netty";

    String serilizer() default "hessian";

    String host() default "127.0.0.1";

    int port() default 8080;

    String loadbalancer() default "random";

    boolean direct() default false;

    String container() default "rpc";
}
