/*
 * Runtime-retained Dagger qualifier that tells apart context bindings by a string value, which
 * defaults to "Application".
 */
package com.cynolia.chargingpile.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    String value() default "Application";

}
