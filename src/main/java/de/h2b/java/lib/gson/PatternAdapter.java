/*
 * Converts a regex Pattern to and from a JSON object holding its source string and integer flag
 * bits. Deserializing reads both properties through a helper that rejects a missing one, then
 * recompiles the Pattern.
 */
package de.h2b.java.lib.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.regex.Pattern;

/** Gson adapter for {@link Pattern}. */
public class PatternAdapter implements JsonSerializer<Pattern>, JsonDeserializer<Pattern>{
	
	/**
	 * Shared by serialize and deserialize, so both directions use the same keys.
	 */
	private static final String PROPNAME_REGEX = "regex";
	private static final String PROPNAME_FLAGS = "flags";

	@Override
	public JsonElement serialize(Pattern src, Type typeOfSrc, JsonSerializationContext context) {
		final JsonObject wrapper = new JsonObject();
		wrapper.addProperty(PROPNAME_REGEX, src.pattern());
		// Flags are stored as one int bitmask, e.g. CASE_INSENSITIVE (2) plus MULTILINE (8) gives
		// 10.
		wrapper.addProperty(PROPNAME_FLAGS, src.flags());
		return wrapper;
	}

	@Override
	public Pattern deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		final String regex = get(json,PROPNAME_REGEX).getAsString();
		final int flags = get(json,PROPNAME_FLAGS).getAsInt();
		return Pattern.compile(regex, flags);
	}

	private JsonElement get(JsonElement element, String propname) {
		// A JSON value that is not an object fails here in Gson before the null check.
		final JsonElement result = element.getAsJsonObject().get(propname);
		if (result==null) {
			throw new JsonParseException(getClass()+" missing property: "+propname);
		}else{
			return result;
		}
	}

}
