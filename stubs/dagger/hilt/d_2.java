// Stands in for an R8-renamed Hilt annotation (dagger.hilt.d_2) on the generated activity injector interface;
// it only marks it.
package dagger.hilt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface d_2 {
}
