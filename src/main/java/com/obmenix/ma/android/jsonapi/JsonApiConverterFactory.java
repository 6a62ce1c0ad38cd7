package com.obmenix.ma.android.jsonapi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads response bodies through the given Moshi: a JSON:API document for a registered resource
 * type (or an array of them) goes through the resource adapters added to that Moshi, any other
 * type through Moshi's own adapters.
 */
public final class JsonApiConverterFactory extends Converter.Factory {

    private final Moshi moshi;

    private JsonApiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    /**
     * This factory never returns null, so it claims every response type. Converter factories added
     * to Retrofit after it are never asked about response bodies.
     */
    public static Converter.Factory create(Moshi moshi) {
        return new JsonApiConverterFactory(moshi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The annotations are not passed on, so Moshi qualifier annotations on a service method
        // have no effect here.
        return new ResponseBodyConverter<>(moshi.adapter(type));
    }

    private static final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private final JsonAdapter<T> adapter;

        ResponseBodyConverter(JsonAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody body) throws IOException {
            // The body is closed even when parsing throws. An empty body makes fromJson throw
            // rather than return null.
            try {
                return adapter.fromJson(JsonReader.of(body.source()));
            } finally {
                body.close();
            }
        }
    }
}
