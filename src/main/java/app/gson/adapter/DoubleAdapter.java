/*
 * Gson adapter for Double that accepts numeric tokens, numeric strings and null, and writes values
 * through JsonWriter.value.
 */
package app.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleAdapter extends TypeAdapter {

    public void writeValue(JsonWriter writer, Double value) throws IOException {
        writer.value(value);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        writeValue(jsonWriter, (Double) object);
    }

    @Override
    public Double read(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader.peek();

        switch (peek) {
            case NUMBER:
                return jsonReader.nextDouble();

            case STRING:
                String text = jsonReader.nextString();
                // An empty string reads as 0.0; any other text must parse with Double.parseDouble,
                // otherwise its NumberFormatException propagates, so "abc" fails.
                return text == null || "".equals(text) ? 0.0 : Double.parseDouble(text);

            case NULL:
                jsonReader.nextNull();
                return null;

            // Arrays, objects and booleans are skipped, then rejected with
            // IllegalArgumentException.
            default:
                jsonReader.skipValue();
                throw new IllegalArgumentException("The current parser is of type Double, but the data is of type " + peek);
        }
    }

}
