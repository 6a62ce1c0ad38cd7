/*
 * Stand-in for the jsonapi2 library's @JsonApi annotation, written for this project, not the real
 * library: names the JSON:API "type" of a Resource class registered with ResourceAdapterFactory.
 */
package moe.banana.jsonapi2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonApi {

    String type();
}
