// Stands in for an R8-renamed Hilt annotation (Z2.e_2) on the generated activity injector interface;
// it only marks it.
package Z2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface e_2 {
}
