/*
 * Wraps Gson's own collection adapter so that a list field arriving as anything but a JSON array
 * reads as an empty collection instead of failing the parse. Writing goes straight to the wrapped
 * adapter.
 */
package com.selnelor.utils.utils.gson;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson's list adapter, except that a list that comes as anything other than a JSON array
 * (null, "" or an object) reads as an empty list.
 */
public class CollectionTypeAdapterFactory implements TypeAdapterFactory {

    private final com.google.gson.internal.bind.CollectionTypeAdapterFactory delegate;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        delegate = new com.google.gson.internal.bind.CollectionTypeAdapterFactory(constructorConstructor);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Null for any type the wrapped factory does not treat as a collection, which lets Gson
        // ask its next factory.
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
                // The whole wrong value is skipped to keep the reader on the next token; an empty
                // JsonArray run through the wrapped adapter builds an empty collection of the
                // declared type, so "tags": "" gives an empty list.
                if (in.peek() != JsonToken.BEGIN_ARRAY) {
                    in.skipValue();
                    return adapter.fromJsonTree(new JsonArray());
                }
                return adapter.read(in);
            }
        };
    }
}
