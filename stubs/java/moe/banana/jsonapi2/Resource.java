/*
 * Stand-in for the jsonapi2 library's Resource, written for this project, not the real library:
 * base class of a JSON:API resource. The id comes from the resource object; the type is the one
 * named by the class's @JsonApi. The fields are transient so that Moshi's reflective adapter
 * maps only the subclass's attribute fields.
 */
package moe.banana.jsonapi2;

public abstract class Resource {

    private transient String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        JsonApi jsonApi = getClass().getAnnotation(JsonApi.class);
        return jsonApi != null ? jsonApi.type() : null;
    }
}
