/*
 * Runtime-retained Dagger scope annotation, declared with the same retention as ActivityScope.
 */
package com.cynolia.chargingpile.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
