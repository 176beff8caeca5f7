/*
 * Exercises CarMineFragment inside MainTabActivity for a logged-in test account against the local
 * server. One test renames through the name dialog (accepted, then blank), feeds a cropped picture
 * in as a UCrop result, checks the uploaded URL in UserData and in Glide's request, renames again
 * and opens account security. editText, rename and shownHead are helpers for the dialog input and
 * for reading Glide's model off the avatar view. Native graphics mode lets the PNG written here be
 * decoded for real, so the pixel check means something.
 */
package com.ys7.sass.main.ui.fragment;

import static com.ys7.sass.main.MainTestSupport.click;
import static com.ys7.sass.main.MainTestSupport.dialogView;
import static com.ys7.sass.main.MainTestSupport.settle;
import static com.ys7.sass.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;
import com.ys7.saas.mine.ui.AccountSecurityActivity;
import com.ys7.sass.account.util.UserData;
import com.ys7.sass.main.MainTestSupport;
import com.ys7.sass.main.R;
import com.ys7.sass.main.ui.MainTabActivity;
import com.ys7.sass.main.util.SdkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import standin.server.StandInServer;

/**
 * The owner's profile tab: the nickname is changed on the server and shown; a nickname the server
 * rejects is not kept; a cropped avatar is uploaded, kept and shown; the rows open their pages.
 * Real pictures, so that the avatar is decoded as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarMineFragmentTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = MainTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        MainTestSupport.logIn(server, "13800000014", "Pass1234!");
        SdkUtil.setup(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Depth-first search in child order; returns the first EditText found, or null when the tree
     * holds none, in which case rename fails with a NullPointerException.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens the name dialog by clicking the name, types the nickname, confirms, then waits for the
     * server round trip before the caller asserts.
     */
    private void rename(TextView name, String nickname) throws Exception {
        click(name);
        editText(dialogView()).setText(nickname);
        tap(dialogView(), "确定");
        settle(800);
    }

    /** What the avatar view was last asked to show (Glide keeps its request on the view). */
    private static Object shownHead(Activity tabs) throws Exception {
        // Glide stores its current request under glide_custom_view_target_tag. The tag is null if
        // nothing was ever loaded into the view.
        Object request = tabs.findViewById(R.id.ivUserHead).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // getDeclaredField looks only at the request's own class, not at its superclasses. If that
        // class has no "model" field, this throws NoSuchFieldException.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    @Test
    public void nicknameIsChangedOnlyWhenTheServerAccepts() throws Exception {
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(app, MainTabActivity.class).putExtra("EXTRA_IS_LOGIN", true)).setup().get();
        // the tabs' user-info query, 5 s after start, answers before the profile changes
        settle(5300);
        tap(tabs.getWindow().getDecorView(), "我的");
        settle(800);
        TextView name = tabs.findViewById(R.id.tvUserName);

        rename(name, "小明");
        // An accepted name shows in the view and is saved in the stored user bean.
        assertEquals("小明", name.getText().toString());
        assertEquals("小明", UserData.getUserBean().nickName);

        rename(name, "   ");
        // A name of only spaces is turned down. Both the view and the stored bean keep the
        // previous name.
        assertEquals("小明", name.getText().toString());
        assertEquals("小明", UserData.getUserBean().nickName);

        // a cropped avatar is uploaded and becomes the profile's head image
        File picture = new File(app.getCacheDir(), "head.png");
        // A 32 by 32 image filled with pure red; PNG is lossless, so the decoded center pixel can
        // be compared exactly with Color.RED.
        Bitmap red = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CarMineFragment mine = null;
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarMineFragment) mine = (CarMineFragment) f;
        }
        // Calls the fragment's result handler directly, with UCrop's request code and its
        // output-URI extra key, just as a finished crop would return.
        mine.handleActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(picture)));
        settle(800);
        String head = UserData.getUserBean().headerImage;
        // The stored head is the server's /files URL on its own port, not the local file URI
        // passed in.
        assertTrue(head.startsWith("http://127.0.0.1:" + server.getPort() + "/files/"));
        assertEquals("小明", UserData.getUserBean().nickName);
        // Glide was last asked for that same URL.
        assertEquals(head, shownHead(tabs));
        // the picture comes back from the server and shows in the avatar view
        Drawable shown = ((ImageView) tabs.findViewById(R.id.ivUserHead)).getDrawable();
        assertTrue(String.valueOf(shown), shown instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        // The center pixel is read from the bitmap Glide produced after fetching the URL, so red
        // here means the upload and the download both carried the picture.
        assertEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        // a later name change keeps the new avatar
        rename(name, "小红");
        // A later rename leaves Glide's model on the uploaded URL.
        assertEquals(head, shownHead(tabs));

        tap(tabs.getWindow().getDecorView(), "账号与安全");
        assertEquals(AccountSecurityActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
