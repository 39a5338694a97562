/*
 * Supplies two lenient Gson adapters, one for strings and one for numbers, that accept whatever
 * token comes and do not throw on its type. Writing passes values straight to the JsonWriter; only
 * reading is loosened.
 */
package com.selnelor.utils.utils.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient adapters for the server's loose JSON: null text reads as "", and numbers may come as
 * text, empty or null (read as 0).
 */
public class GsonTools {

    public static TypeAdapter<String> stringTypeAdapter() {
        return new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                out.value(value);
            }

            @Override
            public String read(JsonReader in) throws IOException {
                // A JSON number comes through nextString as its text, so 12 reads as "12"; objects
                // and arrays are skipped whole and read as "".
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return "";
                }
                if (token == JsonToken.BOOLEAN) {
                    return Boolean.toString(in.nextBoolean());
                }
                if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                    in.skipValue();
                    return "";
                }
                return in.nextString();
            }
        };
    }

    /**
     * kind: 0 int, 1 short, 2 long, 3 double, 4 float.
     */
    public static TypeAdapter<Number> numberAdapter(final int kind) {
        return new TypeAdapter<Number>() {
            @Override
            public void write(JsonWriter out, Number value) throws IOException {
                out.value(value);
            }

            @Override
            public Number read(JsonReader in) throws IOException {
                // Every token is first turned into text: null and unknown tokens become "", and
                // true and false become "1" and "0".
                JsonToken token = in.peek();
                String text;
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    text = "";
                } else if (token == JsonToken.BOOLEAN) {
                    text = in.nextBoolean() ? "1" : "0";
                } else if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
                    text = in.nextString().trim();
                } else {
                    in.skipValue();
                    text = "";
                }
                double value;
                try {
                    // Empty or unparsable text gives 0, so "abc" reads as 0, while "1e3" parses to
                    // 1000.
                    value = text.isEmpty() ? 0 : Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    value = 0;
                }
                switch (kind) {
                    case 0:
                        // The casts truncate toward zero, so "3.7" gives 3, and a value beyond the
                        // int range clamps to its limit.
                        return (int) value;
                    case 1:
                        return (short) value;
                    case 2:
                        // Plain digit strings are parsed straight to long so that values past 2^53
                        // keep every digit; going through double would round 9007199254740993 to
                        // 9007199254740992.
                        return text.matches("-?\\d+") ? Long.parseLong(text) : (long) value;
                    case 3:
                        return value;
                    default:
                        return (float) value;
                }
            }
        };
    }
}
