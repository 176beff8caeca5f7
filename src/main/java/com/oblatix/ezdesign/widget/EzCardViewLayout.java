/*
 * Wraps a CardView in a FrameLayout and routes every child added later into that card instead of
 * the frame. This includes the children inflated from XML. The card is built and attached in the
 * three-argument constructor with an 8dp corner radius and 4dp elevation. Compat padding reserves
 * room so that the shadow is drawn inside the bounds.
 */
package com.oblatix.ezdesign.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

/**
 * A rounded card with a shadow; the children given in XML are placed inside the card.
 */
public class EzCardViewLayout extends FrameLayout {

    private final CardView cardView;

    public EzCardViewLayout(Context context) {
        this(context, null);
    }

    public EzCardViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EzCardViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cardView = new CardView(context);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        cardView.setRadius(8 * dp);
        cardView.setCardElevation(4 * dp);
        cardView.setUseCompatPadding(true);
        // Calls the frame's own addView so the card becomes the frame's direct child; index -1
        // appends it.
        super.addView(cardView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public CardView getCardView() {
        return cardView;
    }

    /** Drops the card's shadow (and the room kept for it). */
    public void hideShadow() {
        cardView.setCardElevation(0);
        cardView.setUseCompatPadding(false);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The card is the only view kept in the frame itself. Every other child, e.g. each XML
        // child the inflater adds after construction, lands inside the card.
        if (child == cardView) {
            super.addView(child, index, params);
        } else {
            cardView.addView(child, index, params);
        }
    }
}
