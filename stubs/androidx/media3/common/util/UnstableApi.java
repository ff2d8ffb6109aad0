// Stands in for media3's androidx.media3.common.util.UnstableApi marker annotation.
package androidx.media3.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UnstableApi {
}
