// Stands in for an R8-renamed Hilt annotation (X2.a_2) on the generated activity injector interface;
// it only marks it.
package X2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface a_2 {
}
