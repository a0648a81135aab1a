/*
 * Wraps an org.json JSONObject so callers never see a null object or a checked JSONException. Null
 * input to the JSONObject constructor and setJson, and unparsable text to the String constructor,
 * become an empty object. Reads use the opt methods, which return defaults for missing or mistyped
 * keys. Writes ignore JSONException and return this for chaining.
 */
package forMet.eaAccuracyPleasant.util.logging;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SafeJson {
    private JSONObject json;

    public SafeJson() {
        this.json = new JSONObject();
    }

    public SafeJson(JSONObject json) {
        if (json != null) {
            this.json = json;
        } else {
            this.json = new JSONObject();
        }
    }

    public SafeJson(String json) {
        try {
            this.json = new JSONObject(json);
        } catch (JSONException e) {
            this.json = new JSONObject();
        }
    }

    /**
     * Returns the wrapped object itself, so changes made through it show up in this wrapper.
     */
    public JSONObject getJson() {
        return this.json;
    }

    public void setJson(JSONObject json) {
        if (json != null) {
            this.json = json;
        } else {
            this.json = new JSONObject();
        }
    }

    /**
     * A missing key reads as an empty string; the other one-argument getters give NaN, false or 0
     * in the same case.
     */
    public String getString(String name) {
        return this.json.optString(name);
    }

    public String getString(String name, String defaultValue) {
        return this.json.optString(name, defaultValue);
    }

    public double getDouble(String name) {
        return this.json.optDouble(name);
    }

    public double getDouble(String name, double defaultValue) {
        return this.json.optDouble(name, defaultValue);
    }

    public boolean getBoolean(String name) {
        return this.json.optBoolean(name);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        return this.json.optBoolean(name, defaultValue);
    }

    public long getLong(String name) {
        return this.json.optLong(name);
    }

    /**
     * The int default is widened to long.
     */
    public long getLong(String name, int id) {
        return this.json.optLong(name, id);
    }

    public int getInt(String name) {
        return this.json.optInt(name);
    }

    public int getInt(String name, int defaultValue) {
        return this.json.optInt(name, defaultValue);
    }

    /**
     * Unlike getChild, this and getJsonArray return null when the key is missing or holds another
     * type.
     */
    public JSONObject getJsonObject(String name) {
        return this.json.optJSONObject(name);
    }

    public JSONArray getJsonArray(String name) {
        return this.json.optJSONArray(name);
    }

    /**
     * Never returns null: a missing or non-object value gives a wrapper around a new empty object.
     */
    public SafeJson getChild(String name) {
        return new SafeJson(this.json.optJSONObject(name));
    }

    public Object opt(String key) {
        return this.json.opt(key);
    }

    /**
     * putOpt does nothing when name or value is null, so this cannot clear a key; remove does
     * that.
     */
    public SafeJson put(String name, Object value) {
        try {
            this.json.putOpt(name, value);
        } catch (JSONException localJSONException) {
        }
        return this;
    }

    /**
     * org.json throws for NaN or infinite values, so such a value is not stored and the key keeps
     * its old value.
     */
    public SafeJson put(String name, double value) {
        try {
            this.json.put(name, value);
        } catch (JSONException localJSONException) {
        }
        return this;
    }

    public SafeJson put(String name, int value) {
        try {
            this.json.put(name, value);
        } catch (JSONException localJSONException) {
        }
        return this;
    }

    public SafeJson put(String name, long value) {
        try {
            this.json.put(name, value);
        } catch (JSONException localJSONException) {
        }
        return this;
    }

    public SafeJson put(String name, boolean value) {
        try {
            this.json.put(name, value);
        } catch (JSONException localJSONException) {
        }
        return this;
    }

    public boolean has(String key) {
        return this.json.has(key);
    }

    public int length() {
        return this.json.length();
    }

    public Iterator<String> keys() {
        return this.json.keys();
    }

    public boolean isEmpty() {
        return this.json.length() == 0;
    }

    public Object remove(String name) {
        return this.json.remove(name);
    }

    @Override
    public String toString() {
        return this.json.toString();
    }
}
