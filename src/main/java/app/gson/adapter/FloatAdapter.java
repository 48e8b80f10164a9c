/*
 * Gson adapter for Float with the same token rules as DoubleAdapter: numbers and numeric strings
 * are converted, and null stays null.
 */
package app.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FloatAdapter extends TypeAdapter {

    public void writeValue(JsonWriter writer, Float value) throws IOException {
        writer.value(value);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        writeValue(jsonWriter, (Float) object);
    }

    @Override
    public Float read(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader.peek();

        switch (peek) {
            case NUMBER:
                // The number is read as a double and then narrowed, so 0.1 becomes the nearest
                // float and values beyond the float range become infinity.
                return (float) jsonReader.nextDouble();

            case STRING:
                String text = jsonReader.nextString();
                // An empty string gives 0; other text goes through Float.parseFloat and throws if
                // it is not a number.
                return text == null || "".equals(text) ? 0f : Float.parseFloat(text);

            case NULL:
                jsonReader.nextNull();
                return null;

            default:
                jsonReader.skipValue();
                throw new IllegalArgumentException("The current parser is of type Float, but the data is of type " + peek);
        }
    }

}
