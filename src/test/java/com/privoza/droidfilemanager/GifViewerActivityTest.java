/*
 * Writes a two-frame GIF to a temporary file and opens it in GifViewerActivity through the
 * intent's data URI. Each check draws the gifview into an 8x8 bitmap and samples its centre pixel,
 * before and after waits and taps.
 */
package com.privoza.droidfilemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifViewerActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A 1x1 GIF that loops over a red frame and a blue frame, 100 ms each. */
	private static final int[] TWO_FRAMES = {
			'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0x80, 0, 0,
			0xFF, 0, 0, 0, 0, 0xFF,
			0x21, 0xFF, 11, 'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0', 3, 1, 0, 0, 0,
			0x21, 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0,
			0x21, 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x4C, 1, 0,
			0x3B };

	private View open(File file) {
		Intent intent = new Intent().setData(Uri.fromFile(file));
		GifViewerActivity activity = Robolectric.buildActivity(GifViewerActivity.class, intent).setup().get();
		View view = activity.findViewById(R.id.gifview);
		// The layout gives drawing a non-empty 8x8 area that covers the sampled pixel (4, 4).
		view.layout(0, 0, 8, 8);
		return view;
	}

	private static int drawn(View view) {
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(4, 4);
	}

	private static int afterAWhile(View view) throws InterruptedException {
		// 300 ms is longer than one frame's 100 ms delay, so the next sample has had time to
		// change frame.
		Thread.sleep(300);
		return drawn(view);
	}

	@Test
	public void animatesAndTapsSwitchToTheCoverAndBack() throws IOException, InterruptedException {
		File gif = tmp.newFile("two.gif");
		FileOutputStream out = new FileOutputStream(gif);
		for (int b : TWO_FRAMES) {
			out.write(b);
		}
		out.close();
		View view = open(gif);

		assertEquals(Color.RED, drawn(view));
		assertEquals(Color.BLUE, afterAWhile(view));
		view.performClick();
		// The first tap shows the still first frame, red, which stays red after the wait; the
		// second tap plays again from that frame, and blue follows.
		assertEquals(Color.RED, drawn(view));
		assertEquals(Color.RED, afterAWhile(view));
		view.performClick();
		assertEquals(Color.RED, drawn(view));
		assertEquals(Color.BLUE, afterAWhile(view));

		// The activity must have started the tracker and tracked a page containing
		// "/GifViewerActivity", since TrackerAnalyticsHelper logs only while a session is open.
		assertTrue(ShadowLog.getLogsForTag("TrackerAnalyticsHelper").get(0).msg.contains("/GifViewerActivity"));
	}

	@Test
	public void missingFileOpensEmpty() {
		View view = open(new File(tmp.getRoot(), "missing.gif"));
		assertEquals(Color.TRANSPARENT, drawn(view));
		// performClick returns false, so no click listener was set on the view when the file
		// couldn't be opened.
		assertFalse(view.performClick());
	}
}
