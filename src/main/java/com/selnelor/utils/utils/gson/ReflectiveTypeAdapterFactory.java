/*
 * Wraps Gson's reflective adapter, which maps JSON object members onto fields, so that a model
 * object arriving as anything but a JSON object or null is skipped and read as null. Types that
 * Gson handles with its own adapters are declined here, so this factory affects only the app's
 * model classes and other non-platform types.
 */
package com.selnelor.utils.utils.gson;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson's field-by-field object adapter, except that an object that comes as anything other than
 * a JSON object (an empty string or array, say) reads as null instead of failing the response.
 */
public class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {

    private final com.google.gson.internal.bind.ReflectiveTypeAdapterFactory delegate;

    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                        FieldNamingStrategy fieldNamingPolicy, Excluder excluder) {
        // The JsonAdapterAnnotationTypeAdapterFactory lets @JsonAdapter on fields keep working
        // inside the wrapped adapter.
        delegate = new com.google.gson.internal.bind.ReflectiveTypeAdapterFactory(constructorConstructor,
                fieldNamingPolicy, excluder, new JsonAdapterAnnotationTypeAdapterFactory(constructorConstructor));
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        String name = raw.getName();
        // the platform's own types (lists, maps, dates, numbers...) keep Gson's adapters
        if (raw.isEnum() || raw.isArray() || raw.isInterface() || name.startsWith("java")
                || name.startsWith("android")) {
            // Returning null hands the type on to Gson's later factories; the prefix test covers
            // java., javax. and android. packages.
            return null;
        }
        final TypeAdapter<T> adapter = delegate.create(gson, type);
        if (adapter == null) {
            return null;
        }
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                adapter.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                // JSON null still goes to the wrapped adapter, which reads it as null; any other
                // token, such as "user": "" or [], is skipped whole so that the next member reads
                // correctly.
                if (token != JsonToken.BEGIN_OBJECT && token != JsonToken.NULL) {
                    in.skipValue();
                    return null;
                }
                return adapter.read(in);
            }
        };
    }
}
