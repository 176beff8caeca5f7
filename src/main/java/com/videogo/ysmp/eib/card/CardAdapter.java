package com.videogo.ysmp.eib.card;

import com.videogo.ysmp.eib.FeatureItem;

/**
 * What a card's host does around a button request: show and hide progress, apply the new value.
 */
public interface CardAdapter {
    void onStartRequest();

    void onSuccess(FeatureItem feature, Object value);

    void onFail();

    void onEndRequest();
}
