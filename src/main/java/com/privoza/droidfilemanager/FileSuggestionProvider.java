/*
 * Keeps recent search queries for the app's search suggestions, storing a second text line per
 * entry.
 */
package com.privoza.droidfilemanager;

import android.content.SearchRecentSuggestionsProvider;

public class FileSuggestionProvider extends SearchRecentSuggestionsProvider {
	public final static String AUTHORITY = "com.privoza.droidfilemanager.FileSuggestionProvider";
    public final static int MODE = DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES;

    public FileSuggestionProvider() {
        // setupSuggestions runs in the constructor so the provider is configured before any query
        // reaches it.
        setupSuggestions(AUTHORITY, MODE);
    }	

}
