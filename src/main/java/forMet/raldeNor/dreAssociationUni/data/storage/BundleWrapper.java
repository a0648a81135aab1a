/*
 * Wraps an Android Bundle as a tagged value holder: an int type tag under KEY_TYPE, one payload
 * under KEY_DATA, a separate string under KEY_VALUE and an int code under KEY_CODE. Each typed
 * setter writes the tag and the payload together and returns this for chaining, while the static
 * factories fill only the value and the code. Getters read straight from the Bundle and fall back
 * to the given default, so callers should check getType before choosing a getter.
 */
package forMet.raldeNor.dreAssociationUni.data.storage;

import android.os.Bundle;

import androidx.annotation.NonNull;

import codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

class BundleWrapper {

    static final String KEY_VALUE = StringDecoder.decodeLeading((byte) 32,
            new byte[]{}, new byte[]{});
    static final String KEY_TYPE = StringDecoder.decodeLeading((byte) 32,
            new byte[]{}, new byte[]{});
    static final String KEY_CODE = StringDecoder.decodeLeading((byte) 32,
            new byte[]{}, new byte[]{});
    static final String KEY_DATA = StringDecoder.decodeSeeded(new byte[]{}, (byte) 32, new byte[]{});

    /**
     * Type tags written by the setters; each _ALT constant has the same number as its plain twin,
     * for example TYPE_FLOAT_ALT and TYPE_FLOAT are both 4.
     */
    static final int TYPE_INT = 2;
    static final int TYPE_STRING = 1;
    static final int TYPE_FLOAT_ALT = 4;
    static final int TYPE_LONG = 3;
    static final int TYPE_FLOAT = 4;
    static final int TYPE_BOOLEAN = 5;
    static final int TYPE_INT_ALT = 2;
    static final int TYPE_STRING_SET = 6;
    static final int TYPE_STRING_ALT = 1;
    static final int TYPE_SET_ALT = 6;
    static final int TYPE_LONG_ALT = 3;
    static final int TYPE_BOOLEAN_ALT = 5;

    /**
     * Backing store that every getter and setter reads and writes directly.
     */
    @NonNull
    private Bundle bundle;
    
    private BundleWrapper() {
        bundle = new Bundle();
    }

    /**
     * Keeps a reference to the given Bundle rather than a copy, so the setters change the caller's
     * Bundle too.
     */
    public BundleWrapper(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The factories start from an empty Bundle and set codes 1 to 4; ofTypeThree leaves KEY_VALUE
     * unset, so getKeyValue returns null for it.
     */
    static BundleWrapper ofTypeTwo(String value) {
        return (new BundleWrapper()).setValue(value).setCode(2);
    }

    static BundleWrapper ofTypeThree() {
        return (new BundleWrapper()).setCode(3);
    }

    static BundleWrapper ofTypeFour(String value) {
        return (new BundleWrapper()).setValue(value).setCode(4);
    }

    static BundleWrapper ofTypeOne(String value) {
        return (new BundleWrapper()).setValue(value).setCode(1);
    }

    public String getKeyValue() {
        return bundle.getString(KEY_VALUE, null);
    }

    /**
     * Sets are stored as an ArrayList because Bundle has no set type; returns null when no list is
     * stored under KEY_DATA, and element order is not kept.
     */
    public Set<String> getStringSet() {
        ArrayList<String> list = bundle.getStringArrayList(KEY_DATA);
        if (list == null) return null;
        return new HashSet<>(list);
    }

    /**
     * Returns 0 when no tag was written, since the typed setters write tags 1 to 6.
     */
    public int getType() {
        return bundle.getInt(KEY_TYPE, 0);
    }

    public BundleWrapper setIntValue(int value) {
        bundle.putInt(KEY_TYPE, TYPE_INT);
        // KEY_DATA is shared by all typed setters, so each call replaces the previous payload,
        // whatever its type.
        bundle.putInt(KEY_DATA, value);

        return this;
    }

    /**
     * Bundle returns the default when the key is missing or holds another type, so a getter that
     * does not match the stored type returns the default instead of throwing.
     */
    public float getFloatValue(float defaultValue) {
        return bundle.getFloat(KEY_DATA, defaultValue);
    }

    public String getStringValue(String defaultValue) {
        return bundle.getString(KEY_DATA, defaultValue);
    }

    public BundleWrapper setCode(int code) {
        bundle.putInt(KEY_CODE, code);

        return this;
    }

    public boolean getBooleanValue(boolean defaultValue) {
        return bundle.getBoolean(KEY_DATA, defaultValue);
    }

    public BundleWrapper setLongValue(long value) {
        bundle.putInt(KEY_TYPE, TYPE_LONG);
        bundle.putLong(KEY_DATA, value);

        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getIntValue(int defaultValue) {
        return bundle.getInt(KEY_DATA, defaultValue);
    }

    public int getCode() {
        return bundle.getInt(KEY_CODE, 0);
    }

    public BundleWrapper setBooleanValue(boolean value) {
        bundle.putInt(KEY_TYPE, TYPE_BOOLEAN_ALT);
        bundle.putBoolean(KEY_DATA, value);

        return this;
    }

    public BundleWrapper setType(int type) {
        bundle.putInt(KEY_TYPE, type);

        return this;
    }

    public BundleWrapper setValue(String value) {
        bundle.putString(KEY_VALUE, value);

        return this;
    }

    public BundleWrapper setStringSet(Set<String> stringSet) {
        // 6 is the TYPE_STRING_SET tag; a null set stores a null list, which getStringSet turns
        // back into null.
        bundle.putInt(KEY_TYPE, 6);
        bundle.putStringArrayList(KEY_DATA, stringSet == null ? null : new ArrayList<>(stringSet));

        return this;
    }

    public BundleWrapper setFloatValue(float value) {
        bundle.putInt(KEY_TYPE, TYPE_FLOAT);
        bundle.putFloat(KEY_DATA, value);

        return this;
    }

    public long getLongValue(long defaultValue) {
        return bundle.getLong(KEY_DATA, defaultValue);
    }

    public BundleWrapper setStringValue(String value) {
        bundle.putInt(KEY_TYPE, TYPE_STRING);
        bundle.putString(KEY_DATA, value);

        return this;
    }
}
