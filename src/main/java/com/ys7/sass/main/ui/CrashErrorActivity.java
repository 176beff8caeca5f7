/*
 * Crash screen driven by the CustomActivityOnCrash config carried in the launching intent.
 * onCreate makes sure an AppCompat theme is in place, inflates the layout and finishes at once
 * when the intent has no config. Otherwise it sets the main button to restart or close, shows or
 * hides the error details dialog, and sets the optional error image. copyErrorDetails reads the
 * details from the intent again and puts them on the clipboard through PrivacyMethod.
 */
package com.ys7.sass.main.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.ys7.sass.main.R;
import com.ys7.sass.main.privacy.PrivacyMethod;

public class CrashErrorActivity extends Activity {

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Only used to test whether the current theme defines an AppCompat attribute. The androidx
    // AlertDialog used below needs an AppCompat theme.
    TypedArray themeAttributes = obtainStyledAttributes(R.styleable.AppCompatTheme);

    // Fall back to an AppCompat theme when the current theme lacks this AppCompat attribute
    if (!themeAttributes.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
      // Must run before setContentView so that the layout is inflated with the fallback theme.
      setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
    }

    themeAttributes.recycle();

    setContentView(R.layout.crash_error_layout);

    Button restartButton =
        findViewById(R.id.customactivityoncrash_error_activity_restart_button);

    // Returns null when the intent was not built by the crash library, which the next check
    // handles.
    final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

    if (config == null) {
      // Without a crash config there is nothing to show, so just finish the activity.
      finish();
      return;
    }

    // Restart needs both the flag and a target class. In every other case the same button closes
    // the app and keeps its layout text.
    if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
      restartButton.setText("重启");
      restartButton.setOnClickListener(v -> CustomActivityOnCrash.restartApplication(CrashErrorActivity.this, config));
    }
    else {
      restartButton.setOnClickListener(v -> CustomActivityOnCrash.closeApplication(CrashErrorActivity.this, config));
    }

    Button moreInfoButton =
        findViewById(R.id.customactivityoncrash_error_activity_more_info_button);

    if (config.isShowErrorDetails()) {
      // The details string is built from the intent each time the button is pressed.
      moreInfoButton.setOnClickListener(v -> {
        //We retrieve all the error data and show it

        AlertDialog dialog = new AlertDialog.Builder(CrashErrorActivity.this)
            .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
            .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(CrashErrorActivity.this, getIntent()))
            .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
            .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy,
                (dialog1, which) -> {
                  copyErrorDetails();
                })
            .show();

        // Looked up only after show(), because the dialog's views do not exist until then.
        TextView textView = dialog.findViewById(android.R.id.message);

        if (textView != null) {
          // getDimension already returns pixels, so the size is applied in PX units to avoid
          // scaling it twice.
          textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
        }
      });
    } else {
      moreInfoButton.setVisibility(View.GONE);
    }

    // Nullable. When it is null the image keeps whatever the layout sets.
    Integer defaultErrorActivityDrawableId = config.getErrorDrawable();
    ImageView errorImageView = findViewById(R.id.customactivityoncrash_error_activity_image);

    if (defaultErrorActivityDrawableId != null) {
      errorImageView.setImageDrawable(ResourcesCompat
          .getDrawable(getResources(), defaultErrorActivityDrawableId, getTheme()));
    }
  }

  /**
   * Called from the dialog's copy button.
   */
  private void copyErrorDetails() {
    String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(CrashErrorActivity.this, getIntent());
    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

    // With no clipboard service, nothing is copied and no toast is shown.
    if (clipboard != null) {
      ClipData clip = ClipData.newPlainText(
          getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label),
          errorInformation);
      PrivacyMethod.setPrimaryClip(clipboard,clip);
      Toast.makeText(CrashErrorActivity.this,
          R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT)
          .show();
    }
  }
}
