/*
 * Opt-in marker annotation, kept in bytecode but dropped at runtime.
 */
package app.media.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import optin.OptInMarker;

@Retention(RetentionPolicy.CLASS)
@OptInMarker
public @interface PreviewApi {
}
