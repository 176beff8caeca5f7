/*
 * Shows a title and wires two clickable views. callme gets a listener that opens a browser page.
 * about gets a listener that opens SimpleAboutActivity with the service protocol and privacy
 * policy strings this activity received.
 */
package com.ys7.sass.account.ui.simple;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ys7.saas.account.R;

/**
 * 基础功能页面
 */
public class BasicsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basics2);

        TextView textView = findViewById(R.id.title);
        textView.setText(R.string.app_name);

        // getStringExtra returns null for a missing key, and the null is handed on to the about
        // listener as is.
        String serviceProtocol = getIntent().getStringExtra("service_protocol");
        String privatePolicy = getIntent().getStringExtra("private_policy");

        findViewById(R.id.callme).setOnClickListener(new BasicsActivity$1(this));

        findViewById(R.id.about).setOnClickListener(new BasicsActivity$2(this, serviceProtocol, privatePolicy));
    }
}
