/*
 * Lets a JSON or XML structure be shown as formatted, foldable rows; JsonHelper.parseIfJson and
 * XmlHelper.parse return it.
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import java.util.List;

public interface Formatter {
    boolean isFoldable(int idx);

    List<String> getExpandedLines(int row);

    CharSequence getStyledLine(int idx);

    List<String> getFormattedLines();

    List<String> getAllLines();

    List<String> getFoldedLines(int row);

    boolean isExpanded(int row);
}
