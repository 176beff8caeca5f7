/*
 * Hosts any Fragment in its own activity. openFragment puts the fragment's class and its arguments
 * into the intent, and onCreate rebuilds the fragment by reflection and adds it over the content
 * view.
 */
package com.videogo.ysmp.core.dev;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class DevFragmentHostActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment that was already added, so
        // building another would add a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        final Class<? extends Fragment> clazz = (Class<? extends Fragment>) getIntent().getSerializableExtra("Fragment");
        try {
            // Needs a public no-argument constructor; otherwise the error is printed and the
            // screen stays empty. All intent extras, including the Fragment class entry, become
            // the fragment's arguments.
            Fragment fragment = clazz.getConstructor().newInstance();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openFragment(Context context, Fragment fragment) {
        Intent intent = new Intent(context, DevFragmentHostActivity.class);
        // Only the class and the arguments travel with the intent; any other state of the passed
        // instance is lost because a new instance is created.
        intent.putExtra("Fragment", fragment.getClass());
        final Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            intent.putExtras(arguments);
        }
        context.startActivity(intent);
    }

    public static void openFragment(Context context, Class<? extends Fragment> fragment) {
        Intent intent = new Intent(context, DevFragmentHostActivity.class);
        intent.putExtra("Fragment", fragment);
        context.startActivity(intent);
    }
}
