/*
 * Shows the preference screen defined in R.xml.preferences; the platform's preference framework
 * saves the chosen values to the default shared preferences.
 */
package com.fendetra.gobus.ui;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.fendetra.gobus.R;

/**
 * 设置界面
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
