// Stands in for the renamed meta-annotation app.velleren's source markers carry; it carries nothing.
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface MetaMarker {
}
