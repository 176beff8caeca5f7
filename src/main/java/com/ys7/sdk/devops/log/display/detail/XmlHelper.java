/*
 * Parses an XML string into a tree of XmlObj nodes and renders each node as plain lines plus
 * matching colour-spanned lines for a foldable log detail view. parse() runs the pull parser
 * through parseNode() and then rebuilds the root, which rebuilds every child first. A node's lines
 * include all of its descendants' lines, so a display position is mapped to a node by walking down
 * the tree. At each level the walk subtracts the node's header lines and then each earlier child's
 * line count. Fold and unfold calls change one node's collapsed flag, then rebuild that node and
 * each ancestor on the way back up, so parents always copy fresh child lines.
 */
package com.ys7.sdk.devops.log.display.detail;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Xml;

import androidx.annotation.Nullable;

import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.display.detail.datasource.Formatter;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Implements Formatter on top of one root XmlObj; every query and fold request is passed down to
 * that root.
 */
public class XmlHelper implements Formatter {

    /**
     * Opaque ARGB foreground colours shared by every styled line. They mark namespace prefixes,
     * attribute names, attribute values, opening and closing tag names, and text.
     */
    final static ForegroundColorSpan prefixSpan = new ForegroundColorSpan(0xff666666);
    final static ForegroundColorSpan nameSpan = new ForegroundColorSpan(0xffAA0000);
    final static ForegroundColorSpan valueSpan = new ForegroundColorSpan(0xff00AA00);
    final static ForegroundColorSpan tagSpan = new ForegroundColorSpan(0xff00AAAA);
    final static ForegroundColorSpan closeTagSpan = new ForegroundColorSpan(0xff00AAAA);
    final static ForegroundColorSpan textSpan = new ForegroundColorSpan(0xffAAAAAA);

    /**
     * Root of the parsed tree; its lines and spannedLines are the whole document as currently
     * shown.
     */
    XmlObj root;

    XmlHelper(XmlObj root) {
        this.root = root;
    }

    /**
     * Returns null when the parser throws or does not start at START_DOCUMENT, so callers must
     * handle a missing formatter. The rebuild on the root must happen before any line is read,
     * because a new tree has empty line lists.
     */
    @Nullable
    public static Formatter parse(String str) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(str));
            if (parser.getEventType() == XmlPullParser.START_DOCUMENT) {
                XmlObj obj = parseNode(null, parser);
                XmlHelper helper = new XmlHelper(obj);
                helper.root.rebuild();
                return helper;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Produces four spaces per nesting level below the root. For example, depth 1 gives "" and
     * depth 3 gives eight spaces.
     */
    static String indent(int depth) {
        String what = "";
        for (int i = 0; i < depth - 1; i++) {
            what += "    ";
        }
        return what;
    }

    /**
     * True when the node whose header is at this position has its collapsed flag cleared, meaning
     * it is currently shown as one folded line.
     */
    @Override
    public boolean isFoldable(int position) {
        return canCollapseAt(position, root);
    }

    /**
     * Clears the fold at this position through collapse(), then returns the whole root's refreshed
     * lines as a read-only view.
     */
    @Override
    public List<String> getExpandedLines(int position) {
        root.collapse(position);
        return Collections.unmodifiableList(root.lines);
    }

    @Override
    public CharSequence getStyledLine(int position) {
        return root.getSpannedLine(position);
    }

    /**
     * Folds the node at this position through expand(), which turns it into a single joined line.
     */
    @Override
    public List<String> getFoldedLines(int position) {
        root.expand(position);
        return Collections.unmodifiableList(root.lines);
    }

    @Override
    public List<String> getFormattedLines() {
        // Returns the current lines without changing any fold state.
        return Collections.unmodifiableList(root.lines);
    }

    /**
     * Builds one node from the parser's current position and returns when that node's END_TAG
     * arrives. The first START_TAG names the node. Every later START_TAG at this level starts a
     * recursive call that consumes the whole child element. Returns null if the parser throws.
     */
    public static XmlObj parseNode(XmlObj parent, XmlPullParser parser) {
        try {
            XmlObj obj = parent;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG: {
                        if (obj == null)
                            obj = new XmlObj();
                        // A null tag name means this START_TAG belongs to the node itself;
                        // otherwise the tag opens a child element.
                        if (obj.tagName == null) {
                            obj.tagName = parser.getName();
                            obj.indent = indent(parser.getDepth());
                            // Namespace declarations are turned into leading attributes only on
                            // the root node, where they print as xmlns:prefix="uri".
                            if (parent == null) {
                                int namespaceCount = parser.getNamespaceCount(parser.getDepth());
                                if (namespaceCount != 0) {
                                    obj.attributes = new ArrayList<>(namespaceCount);
                                    for (int i = 0; i < namespaceCount; i++) {
                                        Item item = new Item();
                                        item.name = parser.getNamespacePrefix(i);
                                        item.prefix = "xmlns";
                                        // A default namespace has no prefix, so it is stored with
                                        // the name "xmlns" and no prefix, and prints as
                                        // xmlns="uri".
                                        if (item.name == null) {
                                            item.name = item.prefix;
                                            item.prefix = null;
                                        }
                                        item.value = parser.getNamespaceUri(i);
                                        obj.attributes.add(item);
                                    }
                                }
                            }
                            int count = parser.getAttributeCount();
                            if (count != 0) {
                                if (obj.attributes == null)
                                    obj.attributes = new ArrayList<>(count);
                                for (int i = 0; i < count; i++) {
                                    Item item = new Item();
                                    item.name = parser.getAttributeName(i);
                                    item.prefix = parser.getAttributePrefix(i);
                                    item.value = parser.getAttributeValue(i);
                                    obj.attributes.add(item);
                                }
                            }
                        }
                        else {
                            // The recursive call receives a fresh node while the parser is still
                            // on the child's START_TAG. It returns once the child's END_TAG is
                            // reached, and the next() below then moves past it.
                            if (obj.children == null)
                                obj.children = new LinkedList<>();
                            obj.children.add(parseNode(new XmlObj(), parser));
                        }
                        break;
                    }
                    // Returning here hands control back to the parent's loop, or back to parse()
                    // for the root.
                    case XmlPullParser.END_TAG: {
                        return obj;
                    }
                    case XmlPullParser.TEXT: {
                        // Each TEXT event replaces the node's earlier text after trimming. Only
                        // the last text run of an element is kept, and whitespace between child
                        // tags becomes an empty string.
                        obj.text = parser.getText() != null ? parser.getText().trim() : null;
                        break;
                    }
                    // next() only reports start and end tags, text and end of document, so other
                    // event types are only logged here.
                    default: {
                        YLog.error("XmlHelper", "parseXml", event + " - " + parser.getName()
                                + " - " + parser.getText()
                                + " - " + parser.getAttributeCount());
                        continue;
                    }
                }
                event = parser.next();
            }
            return obj;
        } catch (Exception e) {
            // Any parser error makes this node, and the subtree built so far, come back as null.
            return null;
        }
    }

    @Override
    public boolean isExpanded(int position) {
        return canExpandAt(position, root);
    }

    /**
     * Calls expand(0) on the root. When the root is unfolded and spans several lines, this folds
     * the root and its multi-line descendants, and the returned list then holds that state.
     */
    @Override
    public List<String> getAllLines() {
        root.expand(0);
        return Collections.unmodifiableList(root.lines);
    }

    /**
     * Maps the position through the tree. Position 0 refers to this node's opening line. Anything
     * past the header lines is handed to the child whose line range contains it. Positions that
     * land inside this node's own header, or past all of its children, answer false.
     */
    boolean canCollapseAt(int position, XmlObj obj) {
        if (position == 0)
            return !obj.collapsed;

        if (obj.children != null) {
            // Example: an unfolded node with three attributes has three header lines. Position 5
            // becomes 2, which falls inside the first child if that child has more than two lines.
            int rest = position - obj.visibleCount();
            for (XmlObj child : obj.children) {
                if (rest < child.lines.size()) {
                    return canCollapseAt(rest, child);
                }
                rest -= child.lines.size();
            }
        }
        return false;
    }

    /**
     * Same walk as canCollapseAt. At the target node it answers true only when the node is
     * unfolded and spans more than one line, since a one-line node has nothing to fold.
     */
    boolean canExpandAt(int position, XmlObj obj) {
        if (position == 0)
            return obj.collapsed && obj.lines.size() > 1;

        if (obj.children != null) {
            int rest = position - obj.visibleCount();
            for (XmlObj child : obj.children) {
                if (rest < child.lines.size()) {
                    return canExpandAt(rest, child);
                }
                rest -= child.lines.size();
            }
        }
        return false;
    }

    /**
     * One attribute or namespace declaration; prefix is null when the name has no namespace
     * prefix.
     */
    public static class Item {
        String prefix;
        String name;
        String value;
        SpannableStringBuilder spanned;

        /**
         * Builds and caches a coloured "prefix:name="value"" fragment between the given lead and
         * tail strings. After the first call, the cached result is returned no matter which lead
         * and tail are passed.
         */
        CharSequence format(String prefix, String suffix) {
            if (spanned == null) {
                if (this.prefix != null) {
                    spanned = new SpannableStringBuilder(prefix + this.prefix + ':' + name + '=' + '"' + value + '"' + suffix);

                    int offset = prefix.length();
                    // Example with lead "  ", prefix "android", name "id" and value "x": the text
                    // is `  android:id="x"`. Prefix covers 2–9, the colon is skipped, name covers
                    // 10–12, and the `="` pair is skipped so the value covers 14–15.
                    spanned.setSpan(prefixSpan, offset, offset += this.prefix.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanned.setSpan(nameSpan, offset += 1, offset += name.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanned.setSpan(valueSpan, offset += 2, offset + value.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else {
                    spanned = new SpannableStringBuilder(prefix + name + '=' + '"' + value + '"' + suffix);

                    int offset = prefix.length();
                    spanned.setSpan(nameSpan, offset, offset += name.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanned.setSpan(valueSpan, offset += 2, offset + value.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return spanned;
        }
    }

    /**
     * A parsed element together with its rendered form. The rendering is regenerated by rebuild()
     * after every change to collapsed or to a child.
     */
    public static class XmlObj {
        /**
         * lines holds the text without indentation, while spannedLines holds indented, coloured
         * text. Each list has one entry per visible row, and the position arithmetic relies on
         * them having the same size.
         */
        List<String> lines = new ArrayList<>();
        List<CharSequence> spannedLines = new ArrayList<>();
        String indent;
        String tagName;
        String text;
        /**
         * When true, rebuild keeps every line of the node. When false, the node is reduced to a
         * single folded line.
         */
        boolean collapsed = true;
        ArrayList<Item> attributes;
        List<XmlObj> children;
        /**
         * Scratch builder reused across rebuild steps; each step resets its length before use.
         */
        StringBuilder buffer = new StringBuilder();

        /**
         * Clears the fold flag when the position points at this node's own opening line and the
         * node is currently folded. Otherwise it passes the offset to the child that owns it and
         * then rebuilds so the new child lines are copied in. A negative position only rebuilds.
         */
        void collapse(int position) {
            if (position >= 0) {
                // When position is 0 and the node is already unfolded, rest becomes negative. The
                // first child then receives a negative position and only rebuilds.
                if (collapsed || position != 0) {
                    int rest = position - visibleCount();
                    if (children != null) {
                        for (XmlObj child : children) {
                            if (rest < child.lines.size()) {
                                child.collapse(rest);
                                rebuild();
                                break;
                            }
                            rest -= child.lines.size();
                        }
                    }
                }
                else
                    collapsed = true;
            }

            // Runs on every path, so this node's lines always reflect its children's current
            // state.
            rebuild();
        }

        CharSequence getSpannedLine(int position) {
            return spannedLines.get(position);
        }

        /**
         * Folds the node at the given position, or passes the position to the owning child. Nodes
         * that render as a single line are never folded.
         */
        void expand(int position) {
            // A single-line node, or one that is already folded, only rebuilds here.
            if (position >= 0 && lines.size() != 1) {
                if (!collapsed || position != 0) {
                    int rest = position - visibleCount();
                    if (children != null) {
                        for (XmlObj child : children) {
                            if (rest < child.lines.size()) {
                                child.expand(rest);
                                break;
                            }
                            rest -= child.lines.size();
                        }
                    }
                }
                else {
                    // Folding a node also folds each multi-line child, so a later unfold shows the
                    // children folded.
                    collapsed = false;
                    if (children != null) {
                        for (XmlObj child : children) {
                            child.expand(0);
                        }
                    }
                }
            }

            rebuild();
        }

        /**
         * Regenerates lines and spannedLines from the node's tag, attributes, text and children.
         * It picks one of three layouts and then, if the node is folded, squeezes the result into
         * one line.
         */
        private void rebuild() {
            lines.clear();
            spannedLines.clear();
            buffer.setLength(0);

            boolean isComplete = false;

            // Layout 1, a text-only leaf, becomes one line such as <name>value</name>.
            if (!TextUtils.isEmpty(text) && attributes == null && children == null) {
                buffer.append('<').append(tagName).append('>')
                    .append(text)
                    .append('<').append('/').append(tagName).append('>');
                String current = buffer.toString();
                lines.add(current);

                // Example with indent "    ", tag "a" and text "hi": in "    <a>hi</a>", the tag
                // covers 5–6, the text covers 7–9 after skipping '>', and the closing name covers
                // 11–12 after skipping "</".
                int offset = indent.length() + 1;
                SpannableStringBuilder spannable = new SpannableStringBuilder(indent + current);
                spannable.setSpan(tagSpan, offset, offset += tagName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(textSpan, offset += 1, offset += text.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(closeTagSpan, offset += 2, offset + tagName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                spannedLines.add(spannable);
                isComplete = true;
            }

            // Layout 2, exactly one attribute and no children, becomes one line. It self-closes
            // when there is no text and otherwise wraps the text.
            if (!isComplete && attributes != null && attributes.size() == 1 && children == null) {
                buffer.append('<').append(tagName).append(' ');
                Item attribute = attributes.get(0);
                if (attribute.prefix != null)
                    buffer.append(attribute.prefix).append(':');
                buffer.append(attribute.name).append('=').append('"').append(attribute.value).append('"');

                if (TextUtils.isEmpty(text)) {
                    buffer.append('/').append('>');
                } else {
                    buffer.append('>').append(text).append('<').append('/').append(tagName).append('>');
                }

                String current = buffer.toString();
                lines.add(current);

                SpannableStringBuilder spannable = new SpannableStringBuilder(indent + current);
                int offset = indent.length() + 1;
                spannable.setSpan(tagSpan, offset, offset += tagName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);

                if (attribute.prefix != null)
                    spannable.setSpan(prefixSpan, offset += 1, offset += attribute.prefix.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(nameSpan, offset += 1, offset += attribute.name.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(valueSpan, offset += 2, offset += attribute.value.length(), SPAN_EXCLUSIVE_EXCLUSIVE);

                if (!TextUtils.isEmpty(text)) {
                    spannable.setSpan(textSpan, offset += 2, offset += text.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(closeTagSpan, offset += 2, offset + tagName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannedLines.add(spannable);
                isComplete = true;
            }

            // Layout 3, for everything else: an opening line carrying the first attribute, one
            // line per further attribute, then the children, the text, and a closing-tag line.
            if (!isComplete) {
                Item attribute = null;
                if (attributes != null)
                    attribute = attributes.get(0);

                buffer.append('<').append(tagName);
                if (attribute == null) {
                    buffer.append('>');

                    String current = buffer.toString();
                    lines.add(current);
                    SpannableStringBuilder spannable = new SpannableStringBuilder(indent + current);
                    int offset = indent.length() + 1;
                    spannable.setSpan(tagSpan, offset, offset + tagName.length(),SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannedLines.add(spannable);
                    buffer.setLength(0);
                }
                else {
                    buffer.append(' ');
                    if (attribute.prefix != null) {
                        buffer.append(attribute.prefix).append(':');
                    }
                    if (attribute.name != null) {
                        buffer.append(attribute.name).append('=').append('"').append(attribute.value).append('"');
                    }
                    // The opening line ends the tag only when it holds the sole attribute;
                    // otherwise the tag continues on the following attribute lines.
                    if (1 == attributes.size()) {
                        if (children == null && TextUtils.isEmpty(text)) {
                            buffer.append('/').append('>');
                            isComplete = true;
                        }
                        else {
                            buffer.append('>');
                        }
                    }

                    String current = buffer.toString();
                    lines.add(current);
                    buffer.setLength(0);

                    SpannableStringBuilder spannable = new SpannableStringBuilder(indent + current);
                    int offset = indent.length() + 1;
                    spannable.setSpan(tagSpan, offset, offset += tagName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);

                    offset += 1;
                    if (attribute.prefix != null) {
                        spannable.setSpan(prefixSpan, offset, offset += attribute.prefix.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        offset += 1;
                    }
                    if (attribute.name != null)
                        spannable.setSpan(nameSpan, offset, offset += attribute.name.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (attribute.name != null)
                        spannable.setSpan(valueSpan, offset += 2, offset += attribute.value.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannedLines.add(spannable);
                }

                // Attributes after the first each get their own line. The last of them closes the
                // opening tag with "/>" or ">", depending on whether children or text follow.
                if (attributes != null) {
                    buffer.setLength(0);
                    for (int i = 1; i < attributes.size(); i++) {
                        attribute = attributes.get(i);

                        buffer.setLength(0);
                        if (attribute.prefix != null) {
                            buffer.append(attribute.prefix).append(':');
                        }
                        if (attribute.name != null) {
                            buffer.append(attribute.name).append('=').append('"').append(attribute.value).append('"');
                        }
                        if (i == attributes.size() - 1) {
                            if (children == null && TextUtils.isEmpty(text)) {
                                buffer.append('/').append('>');
                                isComplete = true;
                            }
                            else {
                                buffer.append('>');
                            }
                        }

                        String current = buffer.toString();
                        lines.add(current);
                        buffer.setLength(0);

                        // Continuation attribute lines are pushed eight spaces further than the
                        // element's own indent; the span offsets start after both.
                        String indents = "        ";
                        SpannableStringBuilder spannable = new SpannableStringBuilder(indents + indent + current);
                        int offset = indents.length() + indent.length();
                        if (attribute.prefix != null) {
                            spannable.setSpan(prefixSpan, offset, offset += attribute.prefix.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                            offset += 1;
                        }
                        if (attribute.name != null)
                            spannable.setSpan(nameSpan, offset, offset += attribute.name.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (attribute.name != null)
                            spannable.setSpan(valueSpan, offset += 2, offset += attribute.value.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannedLines.add(spannable);
                    }
                }

                // Child lines are copied in order, so this node's line count includes every
                // descendant row. This is why the position walks subtract child.lines.size().
                if (!isComplete) {
                    if (children != null) {
                        for (XmlObj child : children) {
                            // A child with no lines has never been built, as on the first rebuild
                            // after parsing, so the child is built before its lines are copied.
                            if(child.lines.isEmpty())
                                child.rebuild();
                            lines.addAll(child.lines);
                            spannedLines.addAll(child.spannedLines);
                        }
                    }
                    // The text line's spanned form starts with the indent twice, once from the
                    // buffer and once from the builder. The text span covers the last
                    // text.length() characters.
                    if (!TextUtils.isEmpty(text)) {
                        lines.add(text);
                        buffer.append(indent).append(text);
                        String current = buffer.toString();
                        SpannableStringBuilder spannable = new SpannableStringBuilder(indent + current);
                        spannable.setSpan(textSpan, spannable.length() - text.length(), spannable.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannedLines.add(spannable);
                    }
                }

                // The closing tag's name span starts two characters after the indent, past "</".
                buffer.setLength(0);
                buffer.append('<').append('/').append(tagName).append('>');
                String current = buffer.toString();
                lines.add(current);

                int offset = indent.length() + 2;
                SpannableStringBuilder spannable = new SpannableStringBuilder(indent + current);
                spannable.setSpan(closeTagSpan, offset, offset += tagName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                spannedLines.add(spannable);
            }

            // Unfolded nodes keep the full layout built above.
            if (collapsed)
                return;

            // Folded: join all lines into one and show a placeholder tag
            buffer.setLength(0);
            // Folded: the plain lines are joined without separators into one entry, while the
            // styled row shows "<tag ... />" with only the tag name coloured.
            for (String line : lines) {
                buffer.append(line);
            }
            lines.clear();
            lines.add(buffer.toString());

            buffer.setLength(0);
            buffer.append(indent).append('<').append(tagName).append(' ').append('.').append('.').append('.').append(' ').append('/').append('>');
            SpannableStringBuilder spannable = new SpannableStringBuilder(buffer.toString());
            spannable.setSpan(tagSpan, indent.length() + 1, indent.length() + 1 + tagName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedLines.clear();
            spannedLines.add(spannable);
        }

        /**
         * Counts the rows shown before the first child line, which is the offset the position
         * walks subtract. A folded node counts one row. An unfolded node counts its opening line
         * plus one row per attribute after the first.
         */
        int visibleCount() {
            if (collapsed) {
                int result = 1;
                if (attributes != null) {
                    result += attributes.size() - 1;
                }
                if (!TextUtils.isEmpty(text)) {
                    // One extra row is counted for text only when there are several attributes and
                    // no children.
                    if (attributes != null && attributes.size() != 1 && children == null) {
                        result += 1;
                    }
                }
                return result;
            }
            else
                return 1;
        }
    }

    /**
     * Finds the span from the first '<' to just after the last '>' and marks it valid if the pull
     * parser reads it to the end without throwing. Spans of 10 characters or fewer are never
     * checked. For "log: <a>b</a> done", start is 5 and end is 13, which gives a span of 8, so
     * valid stays false.
     */
    public static XmlInfo locateXml(String str) {
        XmlInfo info = new XmlInfo();
        info.start = str.indexOf("<");
        info.end = str.lastIndexOf(">") + 1;
        // With no '<' the start is -1, and with no '>' the end is 0; such inputs give a span too
        // short to parse.
        if (info.end - info.start > 10) {
            try {
                String xml = str.substring(info.start, info.end);
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(xml));
                int event = parser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    event = parser.next();
                }
                info.valid = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * Result of locateXml: start and end are substring bounds in the source string, and valid is
     * true only after a full parse succeeded.
     */
    public static class XmlInfo {
        public int start;
        public int end;
        public boolean valid;
    }
}
