/*
 * An autocomplete text field that remembers strings passed to addHistory and offers them as
 * dropdown suggestions, stored per key in SharedPreferences. The history list is shared with the
 * adapter. loadHistory splits the key's stored string on SEPARATOR into that list. addHistory
 * moves an entry to the front, caps the list and writes the joined string back. The key starts as
 * "COMMON" until setKey switches it.
 */
package com.ys7.sdk.devops.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MemoryEditText extends AppCompatAutoCompleteTextView {

    private static final String SEPARATOR = "-XOX-";

    public MemoryEditText(@NonNull Context context) {
        this(context, null);
    }

    private String key = "COMMON";


    private SharedPreferences preferences;
    private List<String> history = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    private void loadHistory() {
        // With nothing stored under the key, "" splits into one empty string, so history holds a
        // single "" entry until addHistory removes it.
        String historyStr = preferences.getString(key, "");
        String[] historyStrArray = historyStr.split(SEPARATOR);
        // Replaces the contents of the list already held, so entries loaded earlier are dropped.
        history.clear();
        history.addAll(Arrays.asList(historyStrArray));
    }

    public void setKey(String key) {
        // The new key's entries are put in place of those already loaded.
        this.key = key;
        loadHistory();
        setAdapter(adapter);
    }

    public MemoryEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // One preferences file, named after the class, is shared by every instance; only the key
        // keeps their histories apart.
        preferences = context.getSharedPreferences(MemoryEditText.class.getSimpleName(), Context.MODE_PRIVATE);
        loadHistory();
        // The adapter is built on the history list itself, so calling setAdapter again shows later
        // changes to that list.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, history);
        setAdapter(adapter);
    }

    public void addHistory(String entry) {
        // Entries shorter than 4 characters are ignored and not saved.
        if (entry.length() >= 4) {
            history.remove("");
            history.remove(entry);
            // A full list of 100 loses its last and oldest entry before the new one goes in at
            // index 0, so the size never passes 100.
            if (history.size() == 100) {
                history.remove(99);
            }
            history.add(0, entry);
            // Joins front to back with no trailing separator, e.g. ["b", "a"] becomes "b-XOX-a".
            String historyStr = "";
            for (int i = 0; i < history.size(); i++) {
                historyStr = historyStr + history.get(i)
                        + (i == history.size() - 1 ? "" : SEPARATOR);
            }
            preferences.edit().putString(key, historyStr).apply();
            setAdapter(adapter);
        }
    }
}
