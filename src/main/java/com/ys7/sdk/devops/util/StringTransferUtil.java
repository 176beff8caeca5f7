/*
 * Builds a menu of text tools for one log line. It checks the text for URL encoding, Base64,
 * backslash-u escapes, XML, JSON, excess length, a timestamp and a URI, and adds one menu entry
 * for each hit. The chosen entry is dispatched to a clipboard copy, a decoded view in
 * LogDetailActivity, a nested dialog, a browser intent or the image viewer. All checks run before
 * the dialog opens, and the click handler reuses their results (jsonInfo, xmlInfo, timeInfo, uri)
 * without analysing again. Menu labels also serve as switch keys, so each label constant must stay
 * distinct.
 */
package com.ys7.sdk.devops.util;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import com.ys7.sass.main.privacy.PrivacyMethod;
import com.ys7.sdk.devops.PicViewerActivity;
import com.ys7.sdk.devops.log.display.detail.DateTimeHelper;
import com.ys7.sdk.devops.log.display.detail.HttpUriHelper;
import com.ys7.sdk.devops.log.display.detail.JsonHelper;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;
import com.ys7.sdk.devops.log.display.detail.XmlHelper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringTransferUtil {
    /**
     * Lines longer than 10,000 characters get the split entry.
     */
    public static final int MAX_LINE_LENGTH = 10 * 1000;
    public static final String MENU_COPY_LINE = "复制本行内容";
    public static final String MENU_VIEW_XML = "新页面查看XML";
    public static final String MENU_VIEW_JSON = "新页面查看JSON";
    public static final String MENU_URL_DECODE = "url decode";
    public static final String MENU_BASE64_DECODE = "Base64 decode";
    public static final String MENU_UNICODE_DECODE = "unicode->String";
    public static final String MENU_SPLIT_LONG_LINE = "拆分超长行内容";
    public static final String MENU_FORMAT_TIMESTAMP = "格式化时间戳";
    public static final String MENU_OPEN_LINK = "打开链接";
    public static final String MENU_VIEW_IMAGE = "查看图片";

    /**
     * Called after the chosen action has run, with the label that was tapped.
     */
    public interface SelectToolsListener {
        void onSelected(String menu);
    }

    public static void showToolsDialog(final Context context, final String text, String title, final SelectToolsListener callback) {
        // text must not be null, because isBase64Text and text.length() dereference it outside any
        // try.
        final JsonHelper.JsonInfo jsonInfo = JsonHelper.analyze(text);
        final XmlHelper.XmlInfo xmlInfo = XmlHelper.locateXml(text);
        List<String> menu = new ArrayList<>();

        // Copy is always the first entry; every other entry depends on a check.
        menu.add(MENU_COPY_LINE);
        // 判断是否urlcode过
        try {
            // Text without % escapes or '+' decodes to itself, so only encoded text gets the
            // decode entry. A stray % that makes decoding throw simply leaves the entry out.
            String decoded = URLDecoder.decode(text, "UTF-8");
            if (!text.equals(decoded)) {
                menu.add(MENU_URL_DECODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 判断是否base64
        if (isBase64Text(text)) {
            menu.add(MENU_BASE64_DECODE);
        }
        // 判断是否unicode
        if (containsUnicodeEscape(text)) {
            menu.add(MENU_UNICODE_DECODE);
        }
        if (xmlInfo.valid) {
            menu.add(MENU_VIEW_XML);
        }
        if (jsonInfo.hasJson || jsonInfo.hasConflict) {
            menu.add(MENU_VIEW_JSON);
        }
        if (text.length() > MAX_LINE_LENGTH) {
            menu.add(MENU_SPLIT_LONG_LINE);
        }
        final DateTimeHelper.DateTimeInfo timeInfo = DateTimeHelper.parse(text);
        if (timeInfo.found) {
            menu.add(MENU_FORMAT_TIMESTAMP);
        }
        final String uri = HttpUriHelper.findUri(text);
        if (uri != null) {
            // Only the URI ending is checked, compared in lower case. "x.PNG" gets the image
            // viewer, while "x.png?v=1" gets the open-link entry.
            String lowerCaseUri = uri.toLowerCase();
            // 如果是图片
            if (lowerCaseUri.endsWith(".png") || lowerCaseUri.endsWith(".jpg") || lowerCaseUri.endsWith(".jpeg") || lowerCaseUri.endsWith(".gif") || lowerCaseUri.endsWith(".webp")) {
                menu.add(MENU_VIEW_IMAGE);
            } else {
                menu.add(MENU_OPEN_LINK);
            }
        }

        // setItems needs an array, and the index passed to onClick refers back to this same array.
        CharSequence[] items = new CharSequence[menu.size()];
        for (int i = 0; i < menu.size(); i++) {
            items[i] = menu.get(i);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dispatch uses the label text and not the position, because entries are
                        // added conditionally and positions shift.
                        String selected = String.valueOf(items[which]);
                        switch (selected) {
                            case MENU_COPY_LINE: {
                                copyToClipboard();
                            }
                            break;
                            case MENU_URL_DECODE: {
                                try {
                                    LogDetailActivity.openStringContent(URLDecoder.decode(text, "UTF-8"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                            case MENU_BASE64_DECODE: {
                                // The decoded bytes become a String in the platform default
                                // charset.
                                LogDetailActivity.openStringContent(
                                        new String(Base64.decode(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT))
                                );
                            }
                            break;
                            case MENU_UNICODE_DECODE: {
                                LogDetailActivity.openStringContent(
                                        decodeUnicodeEscapes(text)
                                );
                            }
                            break;
                            case MENU_SPLIT_LONG_LINE: {
                                Toast.makeText(context, "TODO", Toast.LENGTH_LONG).show();
                            }
                            break;
                            case MENU_VIEW_JSON: {
                                LogDetailActivity.openStringContent(jsonInfo.json);
                            }
                            break;
                            case MENU_VIEW_XML: {
                                // start and end come from locateXml on this same text and are used
                                // as a substring range that excludes end.
                                int xmlStart = xmlInfo.start;
                                int xmlEnd = xmlInfo.end;
                                String xml = text.substring(xmlStart, xmlEnd);
                                LogDetailActivity.openStringContent(xml);
                            }
                            break;
                            case MENU_FORMAT_TIMESTAMP:
                                new AlertDialog.Builder(context)
                                        .setMessage(timeInfo.formatted)
                                        .show();
                                break;
                            case MENU_OPEN_LINK:
                                // Opens the URI with the plain ACTION_VIEW action string, leaving
                                // the choice of app to the system.
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                                break;
                            case MENU_VIEW_IMAGE:
                                PicViewerActivity.launch(context, uri);
                                break;
                        }
                        // The callback runs for every selection, after the action above.
                        if (callback != null) {
                            callback.onSelected(String.valueOf(items[which]));
                        }
                    }

                    private void copyToClipboard() {
                        // The toast also shows the full copied text.
                        String content = text;
                        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        PrivacyMethod.setPrimaryClip(manager, ClipData.newPlainText(null, content));
                        Toast.makeText(context, "已复制到剪切板\n" + content, Toast.LENGTH_LONG).show();
                    }
                })
                .show();
    }

    public static boolean containsUnicodeEscape(final String text) {
        if (text == null) return false;
        // Matches a literal backslash, the letter u and exactly four hex digits. The doubled
        // backslashes in the Java literal become one escaped backslash in the regex.
        return Pattern.compile("(\\\\u(\\p{XDigit}{4}))")
                .matcher(text).find();
    }


    public static String decodeUnicodeEscapes(String input) {
        try {
            Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
            Matcher matcher = pattern.matcher(input);
            while (matcher.find()) {
                // A match such as backslash, u, 0041 parses to 0x41. String.replace then swaps
                // every copy of that six-character escape in input for 'A'.
                int unicode = Integer.parseInt(matcher.group(2), 16);
                char chr = (char) unicode;
                input = input.replace(matcher.group(1), chr + "");
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return input;
    }


    /**
     * The text must first match the Base64 shape: a length that is a multiple of four, standard
     * alphabet characters only, at most two trailing '=' pads, and no whitespace. "QUJD" passes
     * the shape test, but "QUJ" and empty text do not.
     */
    public static boolean isBase64Text(String text) {
        // 先粗略判断一下格式是否满足base64
        Boolean matches = text.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$");
        if (matches) {
            // 再看解码出来是否是乱码
            try {
                String decodeStr = new String(Base64.decode(text.getBytes(), Base64.DEFAULT),
                        StandardCharsets.UTF_8);
                char[] chars = decodeStr.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    // Every decoded character must be printable ASCII (0x20 to 0x7e). A plain word
                    // such as "test" fits the pattern but decodes to bytes 0xB5 0xEB 0x2D. The
                    // first byte turns into a replacement character whose low byte is negative, so
                    // the word is rejected.
                    if (toByte(chars[i]) < 0x20 || toByte(chars[i]) > 0x7e) {
                        return false;
                    }
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    private static byte toByte(char c) {
        // Keeps only the low 8 bits of the char as a signed value, so a low byte of 0x80 or above
        // becomes negative.
        return (byte) c;
    }
}
