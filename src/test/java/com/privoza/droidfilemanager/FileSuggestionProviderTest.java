/*
 * Saves a recent search that has a second line through SearchRecentSuggestions. It then polls the
 * provider's suggestion URI with a partial term until the saved row comes back with both lines.
 */
package com.privoza.droidfilemanager;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileSuggestionProviderTest {
	@Test
	public void savedQueriesComeBackWithTheirSecondLine() throws InterruptedException {
		Context context = RuntimeEnvironment.getApplication();
		// The authority and mode must match the provider's, and a second line is accepted only
		// when the mode includes DATABASE_MODE_2LINES.
		new SearchRecentSuggestions(context, FileSuggestionProvider.AUTHORITY, FileSuggestionProvider.MODE)
				.saveRecentQuery("holiday.gif", "/sdcard/pictures");
		Uri uri = Uri.parse("content://" + FileSuggestionProvider.AUTHORITY + "/"
				+ SearchManager.SUGGEST_URI_PATH_QUERY);
		Cursor cursor = null;
		// The query is saved on a thread of its own.
		for (int i = 0; i < 100 && (cursor == null || cursor.getCount() == 0); i++) {
			Thread.sleep(50);
			cursor = context.getContentResolver().query(uri, null, null, new String[] { "holi" }, null);
		}
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		assertEquals("holiday.gif", cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
		assertEquals("/sdcard/pictures", cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2)));
	}
}
