/*
 * Detects, formats and colors JSON for the log detail view. Static analyze and scanEmbeddedJson
 * locate a JSON object or array inside a log line. An instance from parseIfJson serves one whole
 * JSON document. getAllLines or getFormattedLines fill the shared lines list, getFoldedLines and
 * getExpandedLines rewrite it in place by index, and getStyledLine colors one entry. One of the
 * two line-producing calls must run first, because folding, expanding, styling and the
 * isFoldable/isExpanded checks all index into that list.
 */
package com.ys7.sdk.devops.log.display.detail;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.ys7.sdk.devops.log.display.detail.datasource.Formatter;
import com.ys7.sdk.devops.util.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper implements Formatter {

    /**
     * json所在的子字符串或者整个字符串为json
     */
    public static class JsonInfo {
        /**
         * start and end mark the JSON span, with end exclusive; hasConflict means an object parsed
         * and then an array that opens earlier also parsed, so json and isArray describe the array
         * while start and end still mark the object.
         */
        public int start, end;
        public boolean isArray, hasJson, hasConflict;
        public String json;
        /**
         * The string being scanned; the unescape retry in scanEmbeddedJson replaces it with an
         * unescaped copy.
         */
        private String text;

        JsonInfo(String text) {
            this.text = text;
        }
    }

    /**
     * getStyledLine shows a longer line as its first 10,000 characters, then ELLIPSIS, then its
     * last TAIL_LENGTH characters.
     */
    public static final int MAX_LINE_LENGTH = 10_000; // 超过此长度的行截断显示
    public static final int TAIL_LENGTH = 10;
    public static final String ELLIPSIS = " ............ ";
    public static final String NEWLINE = "\n";
    public static final String LINE_SEPARATOR = "\n";

    /**
     * toLines swaps nested values for this marker so that toString(4) keeps them on one line; the
     * quoted form is what appears in the printed text and gets replaced back.
     */
    public static final String PLACEHOLDER = "$-$";
    public static final String QUOTED_PLACEHOLDER = "\"$-$\"";

    int keyColor = 0xff008888;
    int valueColor = 0xff008800;

    /**
     * Returns an instance only when the text starts with [ or { and Gson parses all of it; leading
     * whitespace or invalid JSON gives null.
     */
    @Nullable
    public static JsonHelper parseIfJson(String src) {
        if (src.startsWith("[") || src.startsWith("{")) {
            try {
                JsonParser.parseString(src);
                return new JsonHelper(src);
            } catch (JsonSyntaxException e) {
            }
        }
        return null;
    }

    JsonHelper(String src) {
        source = src;
    }

    /**
     * Takes the span from the first '{' to the last '}' inclusive. Example: in resp={"a":1} ok,
     * objPos is 5 and objEndPos is 12, so the 7-character span is tried; spans of 6 characters or
     * fewer are ignored.
     */
    private static void scanEmbeddedJson(JsonInfo info) {
        boolean hasObj = false, hasArray = false;

        // scan for object
        int objPos = info.text.indexOf("{");
        int objEndPos = info.text.lastIndexOf("}") + 1;

        if (objPos >= 0 && objEndPos - objPos > 6) {
            hasObj = true;
        }

        if (hasObj) {
            try {
                String obj = info.text.substring(objPos, objEndPos);
                JsonParser.parseString(obj);

                info.json = obj;
                info.isArray = false;

                // start equal to end means no span has been recorded yet; both are 0 after
                // construction.
                if (info.end == info.start) {
                    info.hasJson = true;
                    info.start = objPos;
                    info.end = objEndPos;
                } else {
                    info.hasConflict = true;
                }

            } catch (Exception jsonException) {
                // 不是合法的json，忽略
            }
        }

        // scan for array
        boolean foundObj = info.hasConflict || info.hasJson;
        int arrayPos = info.text.indexOf("[");
        int arrayEndPos = info.text.lastIndexOf("]") + 1;

        if (arrayPos >= 0 && arrayEndPos - arrayPos > 6) {
            hasArray = true;
        }

        // The array is tried only when no object parsed, or when its '[' comes before the object's
        // '{'.
        if (hasArray && (!foundObj || arrayPos < objPos)) {
            try {
                String array = info.text.substring(arrayPos, arrayEndPos);
                JsonParser.parseString(array);

                info.json = array;

                if (info.end == info.start) {
                    info.hasJson = true;
                    info.start = arrayPos;
                    info.end = arrayEndPos;
                } else {
                    info.hasConflict = true;
                }

                // isArray is set after the conflict branch, so on a conflict it describes the
                // array that was parsed last.
                info.isArray = true;

            } catch (Exception exception) {
                // 不是合法的json，忽略
            }
        }

        // 未找到时，去掉转义后再试一次
        boolean found = info.hasConflict || info.hasJson;
        // The retry turns \\ into \ and \" into ", then rescans only if that changed the length,
        // which stops the recursion. On success, start and end are reset to positions measured in
        // the original text, while json holds the unescaped form.
        if (!found && (hasObj || hasArray)) {
            String text = info.text.replace("\\\\", "\\");
            text = text.replace("\\\"", "\"");
            if (text.length() != info.text.length()) {
                info.text = text;
                scanEmbeddedJson(info);
                if (info.hasConflict || info.hasJson) {
                    if (info.isArray) {
                        info.start = arrayPos;
                        info.end = arrayEndPos;
                    } else {
                        info.start = objPos;
                        info.end = objEndPos;
                    }
                }
            }
        }
    }

    public static JsonInfo analyze(String text) {
        JsonInfo info = new JsonInfo(text);
        scanEmbeddedJson(info);
        return info;
    }

    /**
     * Re-serializes compactly without HTML escaping, so characters such as < > = & stay literal.
     */
    public static String formatJson(String json) {
        Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();

        return gson.toJson(JsonParser.parseString(json));
    }

    /**
     * The view's current lines, shared by every instance method; fold and expand replace entries
     * in place.
     */
    LinkedList<String> lines = new LinkedList<>();
    String source;

    @Override
    public boolean isFoldable(int lineIndex) {
        String line = lines.get(lineIndex).trim();
        if (line.indexOf(":") > 0) {
            line = line.substring(line.indexOf(":"));
        }
        return line.length() > 5 && (line.endsWith("]") || line.endsWith("}") || line.endsWith("],") || line.endsWith("},"));
    }

    @Override
    public boolean isExpanded(int lineIndex) {
        String line = lines.get(lineIndex).trim();
        return line.endsWith("{") || line.endsWith("[");
    }

    @Override
    public List<String> getFormattedLines() {
        lines.clear();
        try {
            Gson gson = new GsonBuilder()
                    .disableHtmlEscaping()
                    .setPrettyPrinting()
                    .create();
            String json = GsonUtil.patchGson(gson).toJson(JsonParser.parseString(source));
            String[] result = json.split("\n");
            lines.addAll(Arrays.asList(result));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Collections.unmodifiableList(lines);
    }

    @Override
    public List<String> getAllLines() {
        lines.clear();
        lines.addAll(toLines(source));
        return Collections.unmodifiableList(lines);
    }

    @Override
    public List<String> getFoldedLines(int lineIndex) {
        int startIndex = lineIndex;
        int endIndex = lineIndex + 1;
        int indent = lines.get(startIndex).indexOf(lines.get(startIndex).trim());
        do {
            endIndex++;
        } while (indent != lines.get(endIndex).indexOf(lines.get(endIndex).trim()));

        StringBuilder sb = new StringBuilder();
        for (int i = startIndex; i <= endIndex; i++) {
            String line = lines.get(i);
            if (i != startIndex) {
                line = line.trim();
            }
            sb.append(line);
        }

        // Removing from the end backwards keeps the lower indices valid.
        for (int i = endIndex; i >= startIndex; i--) {
            lines.remove(i);
        }

        lines.add(startIndex, sb.toString());

        return Collections.unmodifiableList(lines);
    }

    @Override
    public List<String> getExpandedLines(int lineIndex) {
        try {
            String currentLine = lines.get(lineIndex);
            String lineText = currentLine.trim();

            if (lineText.endsWith("}") || lineText.endsWith("},")) {
                boolean isPureJson = lineText.startsWith("{");
                // Expanded lines from toLines have a space after the colon; the parser accepts
                // that leading whitespace.
                int jsonStartIndex = isPureJson ? 0 : lineText.indexOf(":") + 1;

                boolean hasComma = lineText.endsWith(",");
                String json = lineText.substring(jsonStartIndex, hasComma ? lineText.length() - 1 : lineText.length());

                JSONObject tmp = new JSONObject(json);
                if (tmp.keys().hasNext()) {
                    json = tmp.toString(4);
                    List<String> expanded = toLines(json);

                    // The indentation before the bracket or the key's quote is prefixed to every
                    // new line, so the block keeps the original depth.
                    final String preSpaces = currentLine.substring(0, currentLine.indexOf(isPureJson ? "{" : "\""));

                    if (!isPureJson) {
                        // Puts the key back on the first line, e.g. "a": plus a space before {.
                        String newLineStart = lineText.substring(0, jsonStartIndex) + " ";
                        expanded.set(0, newLineStart + expanded.get(0));
                    }

                    // The trailing comma moves to the closing bracket line.
                    if (hasComma) {
                        int lastIdx = expanded.size() - 1;
                        expanded.set(lastIdx, expanded.get(lastIdx) + ",");
                    }

                    for (int i = 0; i < expanded.size(); i++) {
                        lineText = expanded.get(i);
                        lineText = preSpaces + lineText;

                        expanded.set(i, lineText);
                    }

                    lines.remove(lineIndex);
                    lines.addAll(lineIndex, expanded);
                }

            } else if (lineText.endsWith("]") || lineText.endsWith("],")) {
                boolean isPureJson = lineText.startsWith("[");
                int jsonStartIndex = isPureJson ? 0 : lineText.indexOf(":") + 1;

                boolean hasComma = lineText.endsWith(",");
                String json = lineText.substring(jsonStartIndex, hasComma ? lineText.length() - 1 : lineText.length());

                JSONArray tmpArray = new JSONArray(json);

                if (tmpArray.length() > 0) {

                    json = tmpArray.toString(4);
                    List<String> expanded = toLines(json);

                    final String preSpaces = currentLine.substring(0, currentLine.indexOf(isPureJson ? "[" : "\""));

                    if (!isPureJson) {
                        String newLineStart = lineText.substring(0, jsonStartIndex) + " ";
                        expanded.set(0, newLineStart + expanded.get(0));
                    }

                    if (hasComma) {
                        int lastIdx = expanded.size() - 1;
                        expanded.set(lastIdx, expanded.get(lastIdx) + ",");
                    }

                    for (int i = 0; i < expanded.size(); i++) {
                        lineText = expanded.get(i);
                        lineText = preSpaces + lineText;

                        expanded.set(i, lineText);
                    }

                    lines.remove(lineIndex);
                    lines.addAll(lineIndex, expanded);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.unmodifiableList(lines);
    }

    @Override
    public CharSequence getStyledLine(int i) {
        String lineText = lines.get(i);
        boolean isBigLine = lineText.length() > MAX_LINE_LENGTH;
        if (isBigLine) {
            lineText = lineText.substring(0, MAX_LINE_LENGTH) + ELLIPSIS
                    + lineText.substring(lineText.length() - TAIL_LENGTH);
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(lineText);
        // With no quote, start is -1 and end is 0, so the check below returns the text unstyled.
        int start = lineText.indexOf("\""), end = lineText.indexOf("\"", start + 1) + 1;

        boolean hasKey = lineText.indexOf(":", end) > 0;
        String trival = lineText.trim();
        // A plain value is an element without a key that sits neither on the first or last line
        // nor on a bracket-only line.
        boolean isPlainValue = i != 0 && i != (lines.size() - 1)
                && !hasKey
                && !trival.equals("[") && !trival.equals("]") && !trival.equals("{") && !trival.equals("}") // 纯粹json的开始或者结尾
                && !trival.equals("],") && !trival.equals("},"); // 嵌套属性的结尾

        if (isPlainValue) {
            // 没有key的值，整体高亮（不含结尾的逗号）
            int valueStart = lineText.indexOf(trival);
            int valueEnd = trival.length() + valueStart;
            if (trival.endsWith(",")) {
                valueEnd -= 1;
            }
            sb.setSpan(new ForegroundColorSpan(valueColor), valueStart, valueEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isBigLine) {
                highlightTail(sb);
            }
            return sb;
        }

        if ((end - start) <= 1) {
            return lineText;
        }
        //string value highlight
        sb.setSpan(new ForegroundColorSpan(hasKey ? keyColor : valueColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example: "n": 5, gives end 3, which moves past the colon to 4, and endIndex 6, so the
        // value span is " 5". The value is skipped when it opens a nested block or fewer than 3
        // characters follow the key.
        if (hasKey && (lineText.length() - end) >= 3) {
            if(!lineText.endsWith("[") && !lineText.endsWith("{")){
                // not like "aaaa":["model": "iPhone10,3"...
                end += 1;
                int endIndex = lineText.endsWith(",") ? lineText.length() - 1 : lineText.length();
                sb.setSpan(new ForegroundColorSpan(valueColor), end, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (isBigLine) {
                    highlightTail(sb);
                }
            }

        }

        return sb;
    }

    /**
     * For an object, nested object and array values become PLACEHOLDER before printing with indent
     * 4. Each line's key, taken as the text between its first two quotes, is then looked up and
     * the quoted placeholder is replaced by the compact nested value. "\/" sequences are turned
     * back into "/". If parsing fails, or the input starts with neither bracket, a one-line list
     * holding the input is returned.
     */
    private List<String> toLines(String input) {
        try {
            List<String> lines = new ArrayList<>();
            if (input.startsWith("{")) {
                JSONObject root = new JSONObject(input);
                Iterator<String> iterator = root.keys();
                HashMap<String, Object> subObj = new HashMap<>();
                while (iterator.hasNext()) {
                    String name = iterator.next().toString();
                    Object value = root.opt(name);

                    // Only exact JSONObject or JSONArray classes are treated as nested.
                    if (value.getClass() == JSONObject.class || value.getClass() == JSONArray.class) {
                        subObj.put(name, value);
                        root.put(name, PLACEHOLDER);
                    }
                }

                input = unescapeSlashes(root.toString(4));
                String[] pureLines = input.split(LINE_SEPARATOR);
                for (int i = 0; i < pureLines.length; i++) {
                    String lineText = pureLines[i];
                    // Skips lines without a key, such as the lone '{' and '}' lines or an empty '{}'.
                    if (lineText.trim().length() == 1 || lineText.indexOf("\"") < 0) {
                        continue;
                    }

                    int start = lineText.indexOf("\"") + 1;
                    int end = lineText.indexOf("\"", start);
                    String name = lineText.substring(start, end);

                    Object value = subObj.get(name);
                    if (value != null) {
                        String placeholder = QUOTED_PLACEHOLDER;
                        lineText = lineText.replace(placeholder, unescapeSlashes(String.valueOf(value)));
                        pureLines[i] = lineText;
                    }
                }

                lines.addAll(Arrays.asList(pureLines));
                return lines;
            } else if (input.startsWith("[")) {
                JSONArray array = new JSONArray(input);
                SparseArray<Object> subList = new SparseArray<>();

                for (int i = 0; i < array.length(); i++) {
                    Object obj = array.get(i);
                    if (obj.getClass() == JSONObject.class || obj.getClass() == JSONArray.class) {
                        subList.put(i, obj);
                        array.put(i, PLACEHOLDER);
                    }
                }

                input = unescapeSlashes(array.toString(4));
                String[] pureLines = input.split(LINE_SEPARATOR);
                for (int i = 1; i < pureLines.length; i++) { // ignore array start line, skipping "[", "[\n", ...
                    String lineText = pureLines[i];

                    int idx = i - 1; // index of subList ignoring array start line
                    Object value = subList.get(idx);
                    if (value != null) {
                        String placeholder = QUOTED_PLACEHOLDER;
                        lineText = lineText.replace(placeholder, unescapeSlashes(String.valueOf(value)));
                        pureLines[i] = lineText;
                    }
                }

                lines.addAll(Arrays.asList(pureLines));
                return lines;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Collections.unmodifiableList(Arrays.asList(input));
    }

    public static String unescapeSlashes(String src) {
        return src.replace("\\/", "/");
    }

    /**
     * Colors the ELLIPSIS red; 14 is its length, and it sits just before the last TAIL_LENGTH
     * characters.
     */
    private void highlightTail(SpannableStringBuilder sb) {
        int tailStart, tailEnd;
        tailEnd = sb.length() - TAIL_LENGTH;
        tailStart = tailEnd - 14; // " ............ "'s length
        sb.setSpan(new ForegroundColorSpan(Color.RED), tailStart, tailEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
