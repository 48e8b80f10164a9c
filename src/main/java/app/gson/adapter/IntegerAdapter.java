/*
 * Gson adapter for Integer that truncates fractional input instead of failing. Numbers and numeric
 * strings are converted, an empty string reads as 0, null stays null, and arrays, objects and
 * booleans are skipped and rejected.
 */
package app.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public class IntegerAdapter extends TypeAdapter {

    @Override
    public Integer read(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader.peek();

        switch (peek) {
            case NUMBER:
                try {
                    return jsonReader.nextInt();
                } catch (NumberFormatException e) {
                    // A literal that nextInt cannot represent as an int stays buffered in the
                    // reader, so nextDouble reads the same value: 3.7 gives 3, and 1e20 clamps to
                    // Integer.MAX_VALUE.
                    return (int) jsonReader.nextDouble();
                }

            case STRING:
                String text = jsonReader.nextString();

                if (text == null || "".equals(text)) {
                    return 0;
                }

                try {
                    return Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    // Non-integer text goes through a float before the int cast, so "3.7" gives 3;
                    // text that is not numeric still throws from the BigDecimal constructor.
                    return (int) new BigDecimal(text).floatValue();
                }

            case NULL:
                jsonReader.nextNull();
                return null;

            default:
                jsonReader.skipValue();
                throw new IllegalArgumentException("The current parser is of type Integer, but the data is of type " + peek);
        }
    }

    public void writeValue(JsonWriter writer, Integer value) throws IOException {
        writer.value(value);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        writeValue(jsonWriter, (Integer) object);
    }

}
