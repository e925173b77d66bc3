/*
 * Runtime-retained Dagger scope annotation; ActivityComponent is marked with it.
 */
package com.cynolia.chargingpile.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
