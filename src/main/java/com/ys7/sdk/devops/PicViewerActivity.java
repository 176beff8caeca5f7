/*
 * Shows a single image full screen, loading it with Glide either from a URL or from a local file
 * path passed in the Intent's action string.
 */
package com.ys7.sdk.devops;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class PicViewerActivity extends AppCompatActivity {

    public static void launch(Context context, String path) {
        Intent intent = new Intent(context, PicViewerActivity.class);
        // The path travels as the Intent action rather than as an extra, and onCreate reads it
        // back with getAction.
        intent.setAction(path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImageView imageView = new ImageView(this);
        String path = getIntent().getAction();
        try {
            // Any path starting with http, which includes https, is loaded as a URL with a
            // listener that shows a toast and closes the screen on failure; anything else is
            // treated as a file path.
            if (path.startsWith("http")) {
                Glide.with(this).load(path).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Toast.makeText(PicViewerActivity.this, "图片加载失败", Toast.LENGTH_LONG).show();
                        finish();
                        // Returning false lets Glide go on with its own failure handling for the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
            } else {
                Glide.with(this).load(new File(path)).into(imageView);
            }
        } catch (NoClassDefFoundError e) {
            Toast.makeText(this, "当前工程未依赖Glide图片加载库，无法预览图片", Toast.LENGTH_LONG).show();
        }
        setContentView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

}
