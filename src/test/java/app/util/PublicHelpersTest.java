/*
 * Checks pure helper functions by feeding each a normal value and a malformed, null or missing
 * one, and asserting the fallback it returns. One colour is also resolved through the application
 * context to confirm that the constant maps to its real value.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import app.R;
import app.resources.color.ColorResources;

/** The helpers that need nothing but the build, through its real class path and resources. */
@RunWith(RobolectricTestRunner.class)
public class PublicHelpersTest {

    /**
     * The defaults "a" and {c=2} are what toMap sees when this object is serialized.
     */
    static class Box {
        String name = "a";
        Map<String, Integer> inner = Collections.singletonMap("c", 2);
    }

    @Test
    public void coloursArePinnedToColorResources() {
        Context context = RuntimeEnvironment.getApplication();
        // ColorResources must hold the same ids as the generated R class.
        assertEquals(ColorResources.white, R.color.white);
        assertEquals(ColorResources.course_red, R.color.course_red);
        assertEquals(ColorResources.color_value_t50_ffffff, R.color.color_value_t50_ffffff);
        // The t50 colour resolves to white with alpha 0x80, half opacity.
        assertEquals(0x80FFFFFF, context.getColor(ColorResources.color_value_t50_ffffff));
    }

    @Test
    public void gsonAndJsonHelpers() throws Exception {
        Box box = GsonUtils.fromJson("{\"name\":\"b\"}", Box.class);
        assertEquals("b", box.name);
        // Malformed JSON yields null instead of throwing.
        assertNull(GsonUtils.fromJson("{name:", Box.class));
        Map<String, String> map = GsonUtils.toMap(new Box());
        assertEquals("a", map.get("name"));
        // Nested values are not flattened: the inner map becomes its JSON text {"c":2}.
        assertEquals("{\"c\":2}", map.get("inner"));

        JSONObject json = new JSONObject("{\"n\":\"12\",\"s\":null,\"x\":\"abc\"}");
        // A numeric string is converted: "12" gives 12.
        assertEquals(12, JsonUtils.getInt(json, "n"));
        // A value that is not a number falls back to the given default, 7.
        assertEquals(7, JsonUtils.getInt(json, "x", 7));
        // A JSON null counts as missing, so the default "d" is returned.
        assertEquals("d", JsonUtils.getString(json, "s", "d"));
        // A null object gives the empty string.
        assertEquals("", JsonUtils.getString(null, "n"));
        assertNull(JsonUtils.parseJsonObject("{"));
    }

    @Test
    public void textAndNumbers() {
        // Eleven digits are grouped 4-4-3.
        assertEquals("1234 5678 901", PhoneNumberFormat.formatWithSpaces("12345678901"));
        assertEquals("", PhoneNumberFormat.formatWithSpaces(null));
        String read = StreamUtils.readStream(
                new ByteArrayInputStream("a\r\nb".getBytes(StandardCharsets.UTF_8)), "UTF-8");
        // Lines are read one by one and each is ended with \n, so CRLF becomes \n and the last
        // line gains one too.
        assertEquals("a\nb\n", read);
        // intValue truncates toward zero: -2.9 gives -2, not -3.
        assertEquals(-2, new AtomicFloat(-2.9f).intValue());
        assertEquals(2.5f, new AtomicFloat(2.5f).floatValue(), 0f);
    }
}
