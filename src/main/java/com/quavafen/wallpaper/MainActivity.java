/*
 * Launcher activity that sets the main layout and puts the home fragment in its container.
 */
package com.quavafen.wallpaper;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.quavafen.wallpaper.home.FakeHomeFragment;

/** The launcher: shows the home. */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a first start: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.home_container, new FakeHomeFragment()).commit();
        }
    }
}
