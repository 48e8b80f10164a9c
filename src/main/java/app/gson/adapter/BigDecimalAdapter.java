/*
 * Gson adapter that reads a JSON number or string into a BigDecimal; null stays null and an empty
 * string reads as zero.
 */
package app.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalAdapter extends TypeAdapter<BigDecimal> {

    @Override
    public void write(JsonWriter out, BigDecimal value) throws IOException {
        out.value(value);
    }

    @Override
    public BigDecimal read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        switch (peek) {
            case NULL -> {
                in.nextNull();
                return null;
            }

            // Numbers are taken as their literal text, so 0.1 becomes exactly 0.1 rather than a
            // double approximation.
            case STRING, NUMBER -> {
                String text = in.nextString();
                return text == null || "".equals(text) ? new BigDecimal(0) : new BigDecimal(text);
            }

            // skipValue consumes the array, object or boolean before the throw, so the reader is
            // already past it.
            default -> {
                in.skipValue();
                throw new IllegalArgumentException("The current parser is of type BigDecimal, but the data is of type " + peek);
            }
        }
    }

}
