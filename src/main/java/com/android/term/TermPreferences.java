/*
 * Preference screen that fills its settings from a compiled XML resource id during onCreate.
 */
package com.android.term;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class TermPreferences extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(2131034113);
    }

}
