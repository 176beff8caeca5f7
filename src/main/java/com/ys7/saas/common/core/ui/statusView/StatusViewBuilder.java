package com.ys7.saas.common.core.ui.statusView;

import android.view.View;

/**
 * How a StatusView behaves: whether the empty view offers a retry and what a tap on the error
 * view does.
 */
public class StatusViewBuilder {
    boolean showEmptyRetry = true;
    View.OnClickListener onErrorRetryClickListener;

    public static class Builder {
        private final StatusViewBuilder builder = new StatusViewBuilder();

        public Builder showEmptyRetry(boolean show) {
            builder.showEmptyRetry = show;
            return this;
        }

        public Builder setOnErrorRetryClickListener(View.OnClickListener listener) {
            builder.onErrorRetryClickListener = listener;
            return this;
        }

        public StatusViewBuilder build() {
            return builder;
        }
    }
}
