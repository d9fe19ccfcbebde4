/*
 * Checks that ZipEntryView gives the drawable passed to setIcon to its icon image, and the text,
 * slashes and all, to its text label.
 */
package com.privoza.droidfilemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZipEntryViewTest {
	@Test
	public void showsTheIconAndTheName() {
		ZipEntryView row = new ZipEntryView(RuntimeEnvironment.getApplication());
		ColorDrawable icon = new ColorDrawable(0xFF1E88E5);
		row.setIcon(icon);
		row.setText("docs/readme.txt");
		// assertSame checks identity, so a copied or wrapped drawable would fail.
		assertSame(icon, ((ImageView) row.findViewById(R.id.icon)).getDrawable());
		assertEquals("docs/readme.txt", ((TextView) row.findViewById(R.id.text)).getText().toString());
	}
}
