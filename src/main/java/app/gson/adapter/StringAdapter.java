/*
 * Gson adapter that turns any JSON scalar token into a String and writes strings back through
 * JsonWriter.value.
 */
package app.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 数字和布尔值均按字符串读取
 */
public class StringAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();

        switch (peek) {
            case STRING:
            case NUMBER:
                // nextString returns a number's literal text, so 1.50 stays "1.50" rather than
                // becoming "1.5".
                return in.nextString();

            case BOOLEAN:
                return Boolean.toString(in.nextBoolean());

            case NULL:
                in.nextNull();
                return null;

            // Arrays and objects are skipped and then rejected with IllegalArgumentException,
            // while null is returned as null above.
            default:
                in.skipValue();
                throw new IllegalArgumentException("The current parser is of type String, but the data is of type " + peek);
        }

    }

}
