/*
 * Opens an editor filled with the given text, pretty-printed first, and hands the edited text back
 * to the calling activity. The caller uses launchForResult with a request code; the text goes in,
 * and comes back from saveClick under the same "text" extra together with RESULT_OK. onCreate
 * pretty-prints JSON with Gson, and sends text that starts with < and ends with > through
 * prettyPrintXml with an indent of 2. formatXmlText is a separate character-by-character XML
 * indenter that this class never calls itself.
 */
package com.ys7.sdk.devops.log.http.mock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.util.GsonUtil;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class TextEditActivity extends Activity {

    public static void launchForResult(Activity context, String text, int requestCode) {
        Intent intent = new Intent(context, TextEditActivity.class);
        intent.putExtra("text", text);
        context.startActivityForResult(intent, requestCode);
    }

    private EditText editText;
    /**
     * Holds the formatted version, not the raw extra, so recoverClick restores the formatted text.
     */
    private String originalText;


    /**
     * Makes one pass over the characters: each opening tag starts a new line indented one space
     * per element still open, and a closing tag right after its opening tag stays on the same
     * line. For example, "<a><b>x</b></a>" becomes "\n<a>\n <b>x</b>\n</a>", with a leading
     * newline.
     */
    public static String formatXmlText(String xmlStr) {
        StringBuilder formatted = new StringBuilder();
        String temp = null;
        try {
            //提取xml头部
            if (xmlStr != null &&xmlStr.trim().startsWith("<?")) {
                // The declaration, up to and including "?>", is set aside so that it is not
                // indented, and is put back at the front afterwards.
                temp = xmlStr.trim().substring(0, xmlStr.trim().indexOf("?>") + 2);
                xmlStr = xmlStr.trim().substring(xmlStr.trim().indexOf("?>") + 2, xmlStr.trim().length());
            }

            // mflag: 0 after an opening tag, 1 after a closing tag; sflag/eflag count opened/closed tags
            int mflag = -1;
            int sflag = 0;
            int eflag = 0;
            char[] stack = xmlStr.toCharArray();
            for (int i = 0; i < stack.length; i++) {
                // Tags starting with "<!" fail this test and the next one, so they are copied
                // without a newline and are not counted.
                if (stack[i] == '<' && i != stack.length - 1 && stack[i + 1] != '/' && stack[i + 1] != '!') {    // < not followed by / or !
                    appendIndent(formatted, (sflag - eflag));
                    formatted.append(stack[i]);
                    sflag++;
                    mflag = 0;
                } else if (stack[i] == '<' && i != stack.length - 1 && stack[i + 1] == '/') {    // < & /
                    // mflag 0 means an opening tag came just before, as in a leaf element, so no
                    // line break is added.
                    if (mflag != 0)
                        appendIndent(formatted, (sflag - eflag - 1));
                    formatted.append(stack[i]);
                    formatted.append(stack[i + 1]);
                    eflag++;
                    mflag = 1;
                    i = i + 1;
                } else if (stack[i] == '>' && i > 0 && stack[i - 1] == '/') {    // / & >
                    formatted.append(stack[i]);
                    eflag++;
                } else {
                    formatted.append(stack[i]);
                }
            }
        } catch (Exception e) {
        }
        //补充xml头部
        if (temp != null) {
            formatted.insert(0, temp);
        }
        return formatted.toString();
    }

    /**
     * Writes a newline and then indent spaces; an indent of zero or less writes only the newline.
     */
    private static void appendIndent(StringBuilder buf, int indent) {
        buf.append("\n");
        for (int i = indent; i > 0; i--) {
            buf.append(" ");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_text_edit);
        editText = findViewById(R.id.edit);
        originalText = getIntent().getStringExtra("text");

        if (GsonUtil.isJson(originalText)) {
            originalText = GsonUtil.patchGson(new GsonBuilder().disableHtmlEscaping()
                    .setPrettyPrinting().create()).toJson(JsonParser.parseString(originalText));
        } else {
            if (originalText.startsWith("<") && originalText.endsWith(">")) {
                originalText = formatXml(originalText);
            }
        }

        editText.setText(originalText);
    }


    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED and any edits are
     * dropped.
     */
    public void recoverClick(View view) {
        editText.setText(originalText);
        finish();
    }


    public void saveClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("text", editText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    public String formatXml(String xml) {
        return prettyPrintXml(xml, "2");
    }

    /**
     * xml格式化
     */
    public static String prettyPrintXml(String xml, String indentAmount) {
        Source input = new StreamSource(new StringReader(xml));
        StringWriter stringWriter = new StringWriter();
        StreamResult output = new StreamResult(stringWriter);
        try {
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // block external DTDs and stylesheets where the implementation supports it
            try {
                transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
                transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");
            } catch (IllegalArgumentException ignored) {
            }
            // A transformer made without a stylesheet copies the input as it is, so only the
            // output properties below change the layout.
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, "yes");
            // The indent width is passed through this namespaced property; formatXml passes "2",
            // which means two spaces per level.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", indentAmount);
            transformer.transform(input, output);
            // Returns the result trimmed of surrounding whitespace; any exception in parsing or
            // transforming falls through to returning the input unchanged.
            return stringWriter.toString().trim();
        } catch (Exception e) {
        }
        return xml;
    }
}
