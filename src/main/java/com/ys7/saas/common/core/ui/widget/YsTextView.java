package com.ys7.saas.common.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows an icon glyph (the ys_icon_* strings), e.g. a check box or an arrow,
 * and remembers whether the glyph shown is the selected one.
 */
public class YsTextView extends AppCompatTextView {
    private boolean fontSelected;

    public YsTextView(Context context) {
        super(context);
    }

    public YsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows glyph and records whether it is the selected state. */
    public void setFontRes(String glyph, boolean selected) {
        this.fontSelected = selected;
        setText(glyph);
        setSelected(selected);
    }

    public boolean isFontSelected() {
        return fontSelected;
    }
}
