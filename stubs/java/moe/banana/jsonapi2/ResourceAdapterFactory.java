/*
 * Stand-in for the jsonapi2 library's ResourceAdapterFactory, written for this project, not the
 * real library. A Moshi JsonAdapter.Factory for the registered @JsonApi Resource classes:
 * - a registered class R is read from a document {"data": {resource object} or null, ...};
 * - an array R[] is read from a document {"data": [resource objects], ...}.
 * A resource object {"type", "id", "attributes": {...}} becomes an instance of the class
 * registered for its type (which must be R or a subclass of it): its attributes are mapped onto
 * the class's fields by Moshi's reflective adapter for that class (so @Json(name=...) applies and
 * unknown attributes are skipped), and the id is set. Relationships, links, meta and included
 * are not read. Writing gives the same document shape.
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
import java.util.ArrayList;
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
        if (!annotations.isEmpty()) {
            return null;
        }
        Class<?> rawType = Types.getRawType(type);
        if (classesByType.containsValue(rawType)) {
            return new SingleDocumentAdapter(new ResourceReader(rawType, moshi));
        }
        if (rawType.isArray() && classesByType.containsValue(rawType.getComponentType())) {
            return new ArrayDocumentAdapter(new ResourceReader(rawType.getComponentType(), moshi));
        }
        return null;
    }

    public static final class Builder {

        private final Map<String, Class<? extends Resource>> classesByType = new LinkedHashMap<>();

        public Builder add(Class<? extends Resource> resourceClass) {
            JsonApi jsonApi = resourceClass.getAnnotation(JsonApi.class);
            if (jsonApi == null) {
                throw new IllegalArgumentException(resourceClass + " has no @JsonApi annotation");
            }
            classesByType.put(jsonApi.type(), resourceClass);
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(new LinkedHashMap<>(classesByType));
        }
    }

    /** Converts between resource objects (as JSON values) and instances of the expected class. */
    private final class ResourceReader {

        private final Class<?> expectedClass;
        private final Moshi moshi;

        ResourceReader(Class<?> expectedClass, Moshi moshi) {
            this.expectedClass = expectedClass;
            this.moshi = moshi;
        }

        Object fromValue(Object value) {
            if (!(value instanceof Map)) {
                throw new JsonDataException("Expected a resource object but was " + value);
            }
            Map<?, ?> object = (Map<?, ?>) value;
            Object type = object.get("type");
            Class<? extends Resource> resourceClass = classesByType.get(type);
            if (resourceClass == null || !expectedClass.isAssignableFrom(resourceClass)) {
                throw new JsonDataException("Resource type " + type + " is not a registered "
                        + expectedClass.getName());
            }
            Object attributes = object.get("attributes");
            Resource resource = attributesAdapter(resourceClass)
                    .fromJsonValue(attributes != null ? attributes : Collections.emptyMap());
            resource.setId((String) object.get("id"));
            return resource;
        }

        Object toValue(Resource resource) {
            Map<String, Object> object = new LinkedHashMap<>();
            object.put("type", resource.getType());
            object.put("id", resource.getId());
            object.put("attributes", attributesAdapter(resource.getClass()).toJsonValue(resource));
            return object;
        }

        @SuppressWarnings("unchecked")
        private JsonAdapter<Resource> attributesAdapter(Class<? extends Resource> resourceClass) {
            // The next factory after this one: Moshi's own reflective adapter for the class.
            return moshi.nextAdapter(ResourceAdapterFactory.this, resourceClass,
                    Collections.<Annotation>emptySet());
        }

        Object readData(JsonReader reader) throws IOException {
            Object document = reader.readJsonValue();
            if (!(document instanceof Map) || !((Map<?, ?>) document).containsKey("data")) {
                throw new JsonDataException("Expected a JSON:API document with data at " + reader.getPath());
            }
            return ((Map<?, ?>) document).get("data");
        }

        void writeDocument(JsonWriter writer, Object data) throws IOException {
            Map<String, Object> document = new LinkedHashMap<>();
            document.put("data", data);
            moshi.adapter(Object.class).toJson(writer, document);
        }
    }

    private static final class SingleDocumentAdapter extends JsonAdapter<Object> {

        private final ResourceReader resources;

        SingleDocumentAdapter(ResourceReader resources) {
            this.resources = resources;
        }

        @Override
        public Object fromJson(JsonReader reader) throws IOException {
            Object data = resources.readData(reader);
            return data != null ? resources.fromValue(data) : null;
        }

        @Override
        public void toJson(JsonWriter writer, Object value) throws IOException {
            resources.writeDocument(writer, value != null ? resources.toValue((Resource) value) : null);
        }
    }

    private static final class ArrayDocumentAdapter extends JsonAdapter<Object> {

        private final ResourceReader resources;

        ArrayDocumentAdapter(ResourceReader resources) {
            this.resources = resources;
        }

        @Override
        public Object fromJson(JsonReader reader) throws IOException {
            Object data = resources.readData(reader);
            if (!(data instanceof List)) {
                throw new JsonDataException("Expected an array of resource objects but was " + data);
            }
            List<?> items = (List<?>) data;
            Object array = Array.newInstance(resources.expectedClass, items.size());
            for (int i = 0; i < items.size(); i++) {
                Array.set(array, i, resources.fromValue(items.get(i)));
            }
            return array;
        }

        @Override
        public void toJson(JsonWriter writer, Object value) throws IOException {
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                items.add(resources.toValue((Resource) Array.get(value, i)));
            }
            resources.writeDocument(writer, items);
        }
    }
}
