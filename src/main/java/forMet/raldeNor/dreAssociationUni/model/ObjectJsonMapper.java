/*
 * Builds a flat JSON object from an object's own declared fields by reflection. The field names
 * are listed, each name is turned into an accessor name, that accessor is invoked, and a non-empty
 * String result is stored under the field name. Failures are logged, and the result falls back to
 * an empty object instead of throwing.
 */
package forMet.raldeNor.dreAssociationUni.model;

import android.text.TextUtils;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 通过反射把对象的字符串属性转化为Json的工具类。
 */
public class ObjectJsonMapper {

    private static final String logTag = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xce);

    /**
     * Lists only fields declared on the object's own class, not inherited ones, in whatever order
     * reflection gives. Returns null if reflection is refused, which toJson then hits as an
     * exception.
     */
    private static String[] getFieldNames(Object o) {
        try {
            Field[] fields = o.getClass().getDeclaredFields();
            String[] fieldNames = new String[fields.length];
            for (int i = 0; i < fields.length; i++) {
                fieldNames[i] = fields[i].getName();
            }
            return fieldNames;
        } catch (SecurityException e) {
            LogUtil.logDebug(logTag, e.getMessage());
            System.out.println(e.toString());
            return null;
        }
    }

    public static String toJson(Object o) {
        JSONObject e = new JSONObject();
        String res = "";
        try {
            // Pre-set to the empty object text "{}" so that any later exception still returns
            // valid JSON.
            res = e.toString();
            String[] fieldNames = getFieldNames(o);

            for (int i = 0; i < fieldNames.length; ++i) {
                // A field with no matching accessor yields null and is skipped. An accessor that
                // returns a non-String throws here and ends the whole mapping with "{}", even if
                // earlier keys were already added.
                String value = (String) invokeGetter(fieldNames[i], o);
                if (!TextUtils.isEmpty(value)) {
                    e.put(fieldNames[i], value);
                }
            }

            res = e.toString();
        } catch (Exception e1) {
            LogUtil.logDebug(logTag, e1.getMessage());
        }

        return res;
    }

    private static Object invokeGetter(String fieldName, Object o) {
        Object value = null;
        try {
            // The accessor name is a decoded prefix plus the field name with its first letter
            // upper-cased; for example "model" gives prefix + "Model". Only public methods with no
            // parameters are found.
            String firstLetter = fieldName.substring(0, 1).toUpperCase();
            String getter = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0xce) + firstLetter + fieldName.substring(1);
            Method method = o.getClass().getMethod(getter, new Class[0]);
            value = method.invoke(o);
        } catch (Exception e) {
            LogUtil.logDebug(logTag, e.getMessage());
            System.out.println(StringDecoder.decodeSeeded(new byte[]{}, (byte) 0xce, new byte[]{}));
        }

        return value;
    }
}
