/*
 * Robolectric tests that drive ThumbnailActivity's grid directly. refreshDirectory fills the grid
 * from a temporary folder, and getCurrentFilesName and getCurrentDir report what is listed. Sort
 * and hidden-file preferences, item clicks, toasts and started intents are then checked against
 * the files each test creates.
 */
package com.privoza.droidfilemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.term.TermPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ThumbnailActivity activity;
	private GridView grid;

	@Before
	public void startLauncher() {
		activity = Robolectric.buildActivity(ThumbnailActivity.class).setup().get();
		grid = (GridView) activity.findViewById(R.id.gridview);
	}

	/**
	 * Writes size zero bytes and sets the modification time in milliseconds, the two keys that the
	 * size and date orders use.
	 */
	private File file(File dir, String name, int size, long modified) throws IOException {
		File f = new File(dir, name);
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[size]);
		out.close();
		f.setLastModified(modified);
		return f;
	}

	private List<String> shown() {
		List<String> names = new ArrayList<String>();
		for (String path : activity.getCurrentFilesName()) {
			// Only the last path part is compared, so ".." stays ".." and each entry reads as its
			// bare name.
			names.add(new File(path).getName());
		}
		return names;
	}

	@Test
	public void listsParentFirstThenEntriesInStoredSortOrder() throws IOException {
		File dir = tmp.getRoot();
		file(dir, "A.txt", 30, 1000000);
		file(dir, "b.gif", 20, 3000000);
		file(dir, "c.png", 10, 2000000);
		file(dir, "d.TXT", 40, 4000000);
		// Sizes 30, 20, 10, 40 and times of 1, 3, 2 and 4 million all differ, so each sort type
		// gives its own order. Type 0 sorts by name ignoring case, 1 by time, 2 by size, and 3 by
		// extension, where txt and TXT tie and the name breaks the tie.
		String[][] orders = {
				{ "..", "A.txt", "b.gif", "c.png", "d.TXT" },
				{ "..", "A.txt", "c.png", "b.gif", "d.TXT" },
				{ "..", "c.png", "b.gif", "A.txt", "d.TXT" },
				{ "..", "b.gif", "c.png", "A.txt", "d.TXT" } };
		for (int sort = 0; sort < orders.length; sort++) {
			// commit stores the value before refreshDirectory runs, which shows that the sort type
			// is read again on each refresh.
			activity.getPreferences(Context.MODE_PRIVATE).edit().putInt("sorttype", sort).commit();
			activity.refreshDirectory(dir.getPath());
			assertEquals("sort type " + sort, Arrays.asList(orders[sort]), shown());
		}

		View parentCell = grid.getAdapter().getView(0, null, grid);
		assertEquals("..", ((TextView) parentCell.findViewById(R.id.name)).getText().toString());
		ImageView icon = (ImageView) parentCell.findViewById(R.id.icon);
		// The parent cell is at position 0 in every order and gets folder_open.
		assertEquals(R.drawable.folder_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void hiddenFilesFollowTheSettingsCheckbox() throws IOException {
		File dir = tmp.getRoot();
		file(dir, ".hidden", 1, 1000000);
		file(dir, "shown", 1, 1000000);
		activity.refreshDirectory(dir.getPath());
		assertEquals(Arrays.asList("..", ".hidden", "shown"), shown());

		TermPreferences settings = Robolectric.buildActivity(TermPreferences.class).setup().get();
		CheckBoxPreference checkbox = (CheckBoxPreference) settings.findPreference("settings_showhiddenfiles");
		assertTrue(checkbox.isChecked());
		// Unchecking the box persists the preference, and the next refresh drops dotfiles, so the
		// setting is read at refresh time.
		checkbox.setChecked(false);

		activity.refreshDirectory(dir.getPath());
		assertEquals(Arrays.asList("..", "shown"), shown());
	}

	@Test
	public void tappingAFolderOpensItAndParentGoesBack() throws IOException {
		File dir = tmp.getRoot();
		File sub = tmp.newFolder("sub");
		file(sub, "inner", 1, 1000000);
		activity.refreshDirectory(dir.getPath());

		// Position 0 is always "..", so position 1 is the only folder, sub.
		grid.performItemClick(null, 1, 1);
		assertEquals(sub, activity.getCurrentDir());
		assertEquals(Arrays.asList("..", "inner"), shown());

		grid.performItemClick(null, 0, 0);
		assertEquals(dir.getPath(), activity.getCurrentDir().getPath());
		assertEquals(Arrays.asList("..", "sub"), shown());
		View folderCell = grid.getAdapter().getView(1, null, grid);
		ImageView icon = (ImageView) folderCell.findViewById(R.id.icon);
		// Folders other than the parent get inode_directory.
		assertEquals(R.drawable.inode_directory, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void pathThatIsNotAFolderShowsTheErrorToast() throws IOException {
		File notADir = file(tmp.getRoot(), "plain", 1, 1000000);
		activity.refreshDirectory(notADir.getPath());
		assertEquals(activity.getString(R.string.toasterror_perm), ShadowToast.getTextOfLatestToast());
		// The failed listing leaves only the parent entry, and the file is not listed as if it
		// were in a folder.
		assertEquals(Arrays.asList(".."), shown());
		assertFalse(activity.getCurrentFilesName().contains(notADir.getPath()));
	}

	@Test
	public void tappingAGifOpensTheGifViewerAndOtherFilesNothing() throws IOException {
		File gif = file(tmp.getRoot(), "Alpha.GIF", 1, 1000000);
		file(tmp.getRoot(), "beta.png", 1, 1000000);
		activity.refreshDirectory(tmp.getRoot().getPath());

		// Alpha.GIF sorts before beta.png by name, so position 2 is the PNG, which starts nothing.
		// Position 1 is the GIF, and its uppercase extension still opens the viewer.
		grid.performItemClick(null, 2, 2);
		assertNull(shadowOf(activity).getNextStartedActivity());

		grid.performItemClick(null, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(GifViewerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(Uri.fromFile(gif), started.getData());
	}
}
