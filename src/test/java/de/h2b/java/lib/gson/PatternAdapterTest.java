/*
 * Checks that Gson, with PatternAdapter registered, writes a Pattern as an object holding its
 * regex and flags and reads it back, and that reading an object without flags fails with a
 * JsonParseException.
 */
package de.h2b.java.lib.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

public class PatternAdapterTest {

	private final Gson gson = new GsonBuilder().registerTypeAdapter(Pattern.class, new PatternAdapter()).create();

	@Test
	public void roundTrip() {
		final String json = gson.toJson(Pattern.compile("a+b", Pattern.CASE_INSENSITIVE));
		// Pattern.CASE_INSENSITIVE has the int value 2, so the flags property is written as 2.
		assertEquals("{\"regex\":\"a+b\",\"flags\":2}", json);
		final Pattern p = gson.fromJson(json, Pattern.class);
		assertEquals("a+b", p.pattern());
		assertEquals(Pattern.CASE_INSENSITIVE, p.flags());
	}

	@Test
	public void missingPropertyIsRefused() {
		final JsonParseException e = assertThrows(JsonParseException.class,
				() -> gson.fromJson("{\"regex\":\"a+b\"}", Pattern.class));
		// The message must name the missing property.
		assertTrue(e.getMessage().contains("flags"));
	}

}
