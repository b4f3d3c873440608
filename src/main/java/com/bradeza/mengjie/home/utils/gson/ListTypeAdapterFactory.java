package com.bradeza.mengjie.home.utils.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A list that the server may also send as a single object or as an empty string: an object becomes
 * a list of one, anything else that is not an array an empty list.
 */
public class ListTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final TypeAdapter<T> listAdapter = gson.getDelegateAdapter(this, type);
        final TypeAdapter<?> elementAdapter = gson.getAdapter(TypeToken.get(
                com.google.gson.internal.$Gson$Types.getCollectionElementType(type.getType(), type.getRawType())));
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                listAdapter.write(out, value);
            }

            @Override
            @SuppressWarnings("unchecked")
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.BEGIN_ARRAY) {
                    return listAdapter.read(in);
                }
                List<Object> list = new ArrayList<>();
                if (token == JsonToken.BEGIN_OBJECT) {
                    list.add(elementAdapter.read(in));
                } else {
                    in.skipValue();
                }
                return (T) list;
            }
        };
    }
}
