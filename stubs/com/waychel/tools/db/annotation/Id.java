/*
 * Stand-in for the com.waychel.tools toolkit's key annotation (an outside library that can't be had):
 * marks the field DbUtils keeps an entity under.
 */
package com.waychel.tools.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
}
