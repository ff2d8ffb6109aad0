/*
 * Opt-in marker annotation that may be placed only on methods and types; it is kept in class files
 * but not at runtime.
 */
package app.media.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import optin.OptInMarker;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE})
@OptInMarker
public @interface TargetedApi {
}
