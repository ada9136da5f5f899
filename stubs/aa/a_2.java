// Stand-in for kotlin.Deprecated as decompiled Kotlin names it (aa.a_2): marks an overridden member the platform has deprecated.
package aa;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Unlike kotlin.Deprecated, takes no message.
 */
@Retention(RetentionPolicy.CLASS)
public @interface a_2 {
}
