/*
 * Turns filter strings for log type, tag and content into one parameterized SQL where clause with
 * its argument array. buildCondition calls appendClause once per field. appendClause uses
 * collectKeyValues to sort each string by its prefix into an inclusive or an exclusive list. Field
 * groups are joined with AND, and each filter string adds one placeholder and one argument.
 */
package com.ys7.sdk.devops.log.data;

import java.util.LinkedList;
import java.util.List;

public class SqlEngine {
    public static final String TAG = "tag";
    public static final String CONTENT = "content";
    public static final String TYPE = "type";

    /**
     * Column names are the field names with a leading underscore, such as _tag.
     */
    public static final String TAG_COLUMN = "_" + TAG;
    public static final String CONTENT_COLUMN = "_" + CONTENT;
    public static final String TYPE_COLUMN = "_" + TYPE;

    public static final String LIKE_SEPARATOR = ":";
    public static final String NOT_LIKE_SEPARATOR = "!" + LIKE_SEPARATOR;
    public static final String EQUALS_SEPARATOR = "=";
    public static final String NOT_EQUALS_SEPARATOR = "!" + EQUALS_SEPARATOR;

    public static SqlCondition buildCondition(String[] types, String[] tags, String[] contents) {

        // Sized to the total filter count, which fits exactly because each string yields one
        // placeholder and one argument.
        final String[] args = new String[types.length + tags.length + contents.length];
        // One-element array used as a mutable index shared by the three appendClause calls, so
        // arguments fill in clause order.
        final int[] j = {0};

        final List<KeyValue> orList = new LinkedList<>();
        final List<KeyValue> andList = new LinkedList<>();

        StringBuilder builder = new StringBuilder();
        appendClause(types, args, j, orList, andList, builder, TYPE, TYPE_COLUMN);
        appendClause(tags, args, j, orList, andList, builder, TAG, TAG_COLUMN);
        // Example: types {net} and tags {tag=http, tag!:debug} give _type LIKE ? AND _tag = ? AND
        // _tag NOT LIKE ?, with extra spaces, and args %net%, http, %debug%.
        appendClause(contents, args, j, orList, andList, builder, CONTENT, CONTENT_COLUMN);
        return new SqlCondition(builder.toString(), args);
    }

    // Inclusive filters are joined with OR, exclusive ones with AND
    private static void appendClause(String[] s, String[] args, int[] j, List<KeyValue> orList, List<KeyValue> andList, StringBuilder builder, String type, String column) {
        if (s == null || s.length == 0) {
            return;
        }
        orList.clear();
        andList.clear();
        // Joins this field's group to the groups already written for earlier fields.
        if (builder.length() > 0) {
            builder.append(" AND ");
        }

        collectKeyValues(s, orList, andList, type, column);

        // With two or more entries on both sides, the whole group is wrapped, giving ((a OR b) AND
        // (c AND d)).
        if (orList.size() > 1 && andList.size() > 1) {
            builder.append("(");
        }
        if (orList.size() > 0) {
            if (orList.size() > 1) {
                builder.append("(");
            }
            for (KeyValue keyValue : orList) {
                builder.append(keyValue.clause);
                builder.append(" OR ");
                args[j[0]++] = keyValue.value;
            }
            // Removes the trailing OR word; one space stays, which SQL ignores.
            builder.setLength(builder.length() - 3);
            if (orList.size() > 1) {
                builder.append(")");
            }
        }

        if (andList.size() > 0) {
            if (orList.size() > 0) {
                builder.append(" AND ");
            }
            if (andList.size() > 1) {
                builder.append("(");
            }
            for (KeyValue keyValue : andList) {
                builder.append(keyValue.clause);
                builder.append(" AND ");
                args[j[0]++] = keyValue.value;
            }
            // Same trim for the trailing AND word.
            builder.setLength(builder.length() - 4);
            if (andList.size() > 1) {
                builder.append(")");
            }
        }

        if (orList.size() > 1 && andList.size() > 1) {
            builder.append(")");
        }
    }

    // Prefixes: "key:" LIKE, "key!:" NOT LIKE, "key=" equals, "key!=" not equals; plain text is LIKE
    private static void collectKeyValues(String[] s, List<KeyValue> orList, List<KeyValue> andList, String type, String column) {
        orList.clear();
        andList.clear();
        if (s != null) {
            for (String text : s) {
                // The characters after the field name pick the operator, and substring skips the
                // field name plus one or two separator characters; for example, tag!=debug becomes
                // _tag <> ? with the argument debug.
                if (text.startsWith(type + LIKE_SEPARATOR)) {
                    orList.add(new KeyValue(column + " LIKE ?", "%" + text.substring(type.length() + 1) + "%"));
                } else if (text.startsWith(type + NOT_LIKE_SEPARATOR)) {
                    andList.add(new KeyValue(column + " NOT LIKE ?", "%" + text.substring(type.length() + 2) + "%"));
                } else if (text.startsWith(type + EQUALS_SEPARATOR)) {
                    orList.add(new KeyValue(column + " = ?", text.substring(type.length() + 1)));
                } else if (text.startsWith(type + NOT_EQUALS_SEPARATOR)) {
                    andList.add(new KeyValue(column + " <> ?", text.substring(type.length() + 2)));
                } else {
                    // Text without a recognized prefix, including a prefix for another field,
                    // matches anywhere in this field; % and _ in the text act as LIKE wildcards.
                    orList.add(new KeyValue(column + " LIKE ?", "%" + text + "%"));
                }
            }
        }
    }

    static class KeyValue {
        String clause;
        String value;

        KeyValue(String clause, String value) {
            this.clause = clause;
            this.value = value;
        }
    }
}
