/*
 * Base view that decodes four loading bitmaps into a static array shared by every instance of
 * every subclass. Construction calls loadFrames, so later instances reuse the decoded bitmaps.
 */
package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;

import com.ys7.sdk.devops.R;

public class LoadingViewBase extends View {
    protected static Bitmap[] frames = null;

    public LoadingViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadFrames(context);
    }

    protected void loadFrames(Context context) {
        // Decodes again when the array is missing or its first slot is null, as decodeResource
        // returns when it cannot decode; only slot 0 is checked.
        if ((frames == null) || (frames[0] == null)) {
            frames = new Bitmap[4];
            frames[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.mdp_logo_loading_1);
            frames[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.mdp_logo_loading_2);
            frames[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.mdp_logo_loading_3);
            frames[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.mdp_logo_loading_4);
        }
    }
}
