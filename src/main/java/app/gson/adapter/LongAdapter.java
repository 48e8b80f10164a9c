/*
 * Gson adapter for Long that accepts numbers, numeric strings and null, reads an empty string as
 * 0, and truncates fractional values through BigDecimal.
 */
package app.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public class LongAdapter extends TypeAdapter {

    @Override
    public Long read(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader.peek();

        switch (peek) {
            case NUMBER:
                try {
                    return jsonReader.nextLong();
                } catch (NumberFormatException numberFormatException) {
                    // A literal that nextLong cannot represent stays buffered, so nextString
                    // re-reads its text; BigDecimal.longValue drops the fraction, so 12.9 gives
                    // 12.
                    return new BigDecimal(jsonReader.nextString()).longValue();
                }

            case STRING:
                String text = jsonReader.nextString();

                if (text == null || "".equals(text)) {
                    return 0L;
                }

                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException e) {
                    // Same fallback for string input; beyond the long range, longValue keeps only
                    // the low 64 bits, so the result wraps rather than clamps.
                    return new BigDecimal(text).longValue();
                }

            case NULL:
                jsonReader.nextNull();
                return null;

            default:
                jsonReader.skipValue();
                throw new IllegalArgumentException("The current parser is of type Long, but the data is of type " + peek);
        }
    }

    public void writeValue(JsonWriter writer, Long value) throws IOException {
        writer.value(value);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        writeValue(jsonWriter, (Long) object);
    }

}
