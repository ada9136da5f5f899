/*
 * Wraps Gson's normal mapping for one exact class with hooks that run around it. On write, the
 * object goes to a JsonElement tree through the delegate, onWriteJson may edit that tree, and the
 * tree is written. On read, the tree is parsed, onReadJson sees it, the delegate maps it to the
 * object, and onReadObject adjusts the result, always in that order.
 */
package com.mirotra.customer.core.common.network.misc;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class CustomizedTypeAdapterFactory<C> implements TypeAdapterFactory {
    private final Class<C> rawClass;

    public CustomizedTypeAdapterFactory(Class<C> rawClass) {
        this.rawClass = rawClass;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Matching is by exact raw class, so subclasses of C and every other type get null, which
        // tells Gson to try its next factory.
        return type.getRawType() == rawClass ? (TypeAdapter<T>) createAdapter(gson, (TypeToken<C>) type) : null;
    }

    /**
     * Hook that sees the raw parsed tree before it is mapped to C, so edits made here change the
     * mapped object.
     */
    protected void onReadJson(JsonElement json) {
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<C> createAdapter(Gson gson, TypeToken<C> type) {
        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would use
        // without it and cannot call back into create and recurse.
        final TypeAdapter<C> delegate = (TypeAdapter<C>) gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<C>() {
            @Override
            public void write(JsonWriter out, C value) throws IOException {
                JsonElement tree = delegate.toJsonTree(value);
                onWriteJson(value, tree);
                elementAdapter.write(out, tree);
            }

            @Override
            public C read(JsonReader in) throws IOException {
                JsonElement tree = elementAdapter.read(in);
                onReadJson(tree);
                C obj = delegate.fromJsonTree(tree);
                onReadObject(obj);
                return obj;
            }
        };
    }

    //Override if you need to add custom logic to modify json after it is created from object
    protected void onWriteJson(C value, JsonElement json) {
    }

    //Override if you need to add custom logic to modify object after it is mapped from json
    protected void onReadObject(C value) {
    }
}
