// Stands in for the renamed meta-annotation app.annotations' Java annotation types carry; it carries nothing.
package meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface MetaAnnotation {
}
