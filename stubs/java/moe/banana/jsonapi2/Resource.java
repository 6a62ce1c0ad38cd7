/*
 * Stand-in for the jsonapi2 library's Resource, written for this project, not the real library:
 * base class of a JSON:API resource. The id comes from the resource object. The field is
 * transient so that Moshi's reflective adapter maps only the subclass's attribute fields.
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
}
