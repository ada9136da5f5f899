package scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of a component built per screen (the auth activity, the store menu).
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AuthScope {
}
