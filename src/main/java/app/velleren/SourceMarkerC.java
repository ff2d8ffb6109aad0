/*
 * Member-less marker annotation, retained only in source, itself annotated with MetaMarker.
 */
package app.velleren;

import annotations.MetaMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@MetaMarker
public @interface SourceMarkerC { }
