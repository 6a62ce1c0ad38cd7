/*
 * Stand-in for the jsonapi2 library's ResourceAdapterFactory, written for this project, not the
 * real library. A Moshi JsonAdapter.Factory that reads an array R[] of a registered @JsonApi
 * Resource class R from a document {"data": [resource objects], ...}. A resource object
 * {"type", "id", "attributes": {...}} becomes an instance of the class registered for its type
 * (which must be R or a subclass of it): its attributes are mapped onto the class's fields by
 * Moshi's reflective adapter for that class (so @Json(name=...) applies and unknown attributes
 * are skipped), and the id is set. Relationships, links, meta and included are not read; nothing
 * is written.
 */
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResourceAdapterFactory implements JsonAdapter.Factory {

    private final Map<String, Class<? extends Resource>> classesByType;

    private ResourceAdapterFactory(Map<String, Class<? extends Resource>> classesByType) {
        this.classesByType = classesByType;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        Class<?> rawType = Types.getRawType(type);
        if (annotations.isEmpty() && rawType.isArray()
                && classesByType.containsValue(rawType.getComponentType())) {
            return new ArrayDocumentAdapter(rawType.getComponentType(), moshi);
        }
        return null;
    }

    public static final class Builder {

        private final Map<String, Class<? extends Resource>> classesByType = new LinkedHashMap<>();

        public Builder add(Class<? extends Resource> resourceClass) {
            classesByType.put(resourceClass.getAnnotation(JsonApi.class).type(), resourceClass);
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(classesByType);
        }
    }

    private final class ArrayDocumentAdapter extends JsonAdapter<Object> {

        private final Class<?> expectedClass;
        private final Moshi moshi;

        ArrayDocumentAdapter(Class<?> expectedClass, Moshi moshi) {
            this.expectedClass = expectedClass;
            this.moshi = moshi;
        }

        @Override
        public Object fromJson(JsonReader reader) throws IOException {
            Object document = reader.readJsonValue();
            Object data = document instanceof Map ? ((Map<?, ?>) document).get("data") : null;
            if (!(data instanceof List)) {
                throw new JsonDataException("Expected a JSON:API document with an array of resource objects at "
                        + reader.getPath());
            }
            List<?> items = (List<?>) data;
            Object array = Array.newInstance(expectedClass, items.size());
            for (int i = 0; i < items.size(); i++) {
                Array.set(array, i, fromValue(items.get(i)));
            }
            return array;
        }

        private Object fromValue(Object value) {
            Map<?, ?> object = (Map<?, ?>) value;
            Object type = object.get("type");
            Class<? extends Resource> resourceClass = classesByType.get(type);
            if (resourceClass == null || !expectedClass.isAssignableFrom(resourceClass)) {
                throw new JsonDataException("Resource type " + type + " is not a registered "
                        + expectedClass.getName());
            }
            Object attributes = object.get("attributes");
            // The next factory after this one: Moshi's own reflective adapter for the class.
            JsonAdapter<Resource> attributesAdapter = moshi.nextAdapter(ResourceAdapterFactory.this,
                    resourceClass, Collections.<Annotation>emptySet());
            Resource resource = attributesAdapter.fromJsonValue(
                    attributes != null ? attributes : Collections.emptyMap());
            resource.setId((String) object.get("id"));
            return resource;
        }

        @Override
        public void toJson(JsonWriter writer, Object value) {
            throw new UnsupportedOperationException("resources are only read");
        }
    }
}
