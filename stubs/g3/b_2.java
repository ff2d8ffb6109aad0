// Stands in for the R8-renamed Hilt InstallIn annotation as the marker interface TvAppMarker
// carries it: with no component argument (hilt-core's InstallIn requires one).
package g3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface b_2 {
}
