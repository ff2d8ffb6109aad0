// Stands in for kotlin.Metadata under its R8 name, as it marks the Kotlin-compiled API interfaces;
// nothing reads it.
package app.ui.icon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface w_2 {
}
