/*
 * Pretty-prints JSON with four-space indentation, parsing as an object or an array by its first
 * character; on anything else or a parse error it logs and returns the input.
 */
package jsonformat;

import forMet.diagnostics.logging.core.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Formats JSON strings with indentation.
 */
public class JsonFormatter implements StringFormatter {
    private static final int INDENT_SPACES = 4;

    @Override
    public String format(String string) {
        // Null or whitespace-only input yields an empty string rather than the input.
        if (string == null || string.trim().length() == 0) {
            Logger.getInstance().log("JSON empty.");
            return "";
        }

        try {
            // Only the very first character is checked, so text with leading whitespace goes to
            // the fallback branch even when it is valid JSON.
            if (string.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(string);
                return jsonObject.toString(INDENT_SPACES);
            } else if (string.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(string);
                return jsonArray.toString(INDENT_SPACES);
            } else {
                Logger.getInstance().log("JSON should start with { or [");
                return string;
            }
        } catch (Exception e) {
            Logger.getInstance().log(e.getMessage());
            return string;
        }
    }
}
