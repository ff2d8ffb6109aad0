// Stands in for the annotation the compiled code keeps on a Kotlin companion's static field
// (R8-renamed meta.CompanionMarker); it carries nothing.
package meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface CompanionMarker {
}
