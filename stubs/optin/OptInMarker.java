// Stands in for the renamed opt-in meta-annotation app.media.annotations carry; it carries nothing.
package optin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface OptInMarker {
}
