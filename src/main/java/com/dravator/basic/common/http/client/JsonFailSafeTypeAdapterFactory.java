/*
 * Makes Gson parsing tolerant of bad JSON. For every non-primitive type it wraps the adapter Gson
 * would otherwise use in one that catches MalformedJsonException or any RuntimeException while
 * reading. When such an error happens, it skips the offending token and yields null. A bad field
 * therefore becomes null instead of failing the whole document. Writing passes straight through to
 * the wrapped adapter.
 */
package com.dravator.basic.common.http.client;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

public final class JsonFailSafeTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * One stateless instance is enough, since create keeps no state between types.
     */
    private static final TypeAdapterFactory INSTANCE = new JsonFailSafeTypeAdapterFactory();

    private JsonFailSafeTypeAdapterFactory() {

    }

    static TypeAdapterFactory instance() {
        return INSTANCE;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Primitive types are left to other adapters
        if (type.getRawType().isPrimitive()) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the wrapper wraps the next matching adapter
        // instead of itself, which would recurse without end.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new FailSafeTypeAdapter<T>(delegate);
    }

    private static final class FailSafeTypeAdapter<T> extends TypeAdapter<T> {

        private final TypeAdapter<T> delegate;

        private FailSafeTypeAdapter(TypeAdapter<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            try {
                // If the delegate fails partway through a value, the reader may already be inside
                // that value, and skipMalformed continues from that point.
                return delegate.read(in);
            } catch (MalformedJsonException | RuntimeException e) {
                return skipMalformed(in);
            }
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            delegate.write(out, value);
        }

        private static <T> T skipMalformed(JsonReader in) throws IOException {
            final JsonToken token = in.peek();
            // Whole values are skipped with skipValue. A pending END_ARRAY or END_OBJECT is
            // consumed to close the container the delegate left open. At END_DOCUMENT there is
            // nothing left to skip.
            switch (token) {
                case BEGIN_ARRAY:
                case BEGIN_OBJECT:
                case NAME:
                case STRING:
                case NUMBER:
                case BOOLEAN:
                case NULL:
                    in.skipValue();
                    break;
                case END_ARRAY:
                    in.endArray();
                    break;
                case END_OBJECT:
                    in.endObject();
                    break;
                case END_DOCUMENT:
                    break;
                default:
                    // Every JsonToken constant is listed above, so this branch is reached only if
                    // the enum gains a constant.
                    throw new AssertionError(token);
            }
            return null;
        }
    }
}
