/*
 * Robolectric tests of UIOperationRunner with an operation whose run blocks on the finish latch
 * and records whether it ran on the main looper. When the latch is released and how long the
 * progress delay is decide whether the dialog shows, when onOperationDone runs, and what
 * cancelling does.
 */
package com.privoza.droidfilemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class UIOperationRunnerTest {
	/**
	 * Synchronized because the worker thread and the main thread both add to it.
	 */
	private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	private final CountDownLatch finish = new CountDownLatch(1);
	private UIOperationRunner runner;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		runner = new UIOperationRunner(activity, new UIOperation() {
			@Override
			public void run() {
				try {
					finish.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				// This line is reached after countDown, or, without a countDown, only once the
				// thread is interrupted. The cancel test relies on that and expects cancelling to
				// interrupt the worker.
				calls.add("run on " + (Looper.myLooper() == Looper.getMainLooper() ? "main" : "background"));
			}

			@Override
			public void onOperationDone() {
				calls.add("done on " + (Looper.myLooper() == Looper.getMainLooper() ? "main" : "background"));
			}

			@Override
			public void onOperationCancel() {
				calls.add("cancel");
			}
		});
		runner.setProgressTitle("Copying");
		runner.setProgressMessage("3 files");
	}

	/** Runs the main looper's messages until what is awaited happens or five seconds pass. */
	private boolean until(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// Posted main-thread steps such as showing the dialog, done and dismissing run only when
		// the looper is idled, so each 10 ms pause is followed by an idle; 500 rounds make about
		// five seconds.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return condition.getAsBoolean();
	}

	@Test
	public void longRunShowsTheDialogUntilItIsDone() throws InterruptedException {
		runner.setProgressStartDelay(50);
		runner.start();
		assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Copying", shadowOf(dialog).getTitle().toString());
		assertEquals("3 files", shadowOf(dialog).getMessage().toString());

		finish.countDown();
		// Both callbacks arrive in order on the expected threads, and finishing dismisses the
		// dialog that was shown.
		assertTrue(until(() -> calls.size() == 2));
		assertEquals("[run on background, done on main]", calls.toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void quickRunShowsNoDialog() throws InterruptedException {
		runner.setProgressStartDelay(2000);
		finish.countDown();
		runner.start();
		assertTrue(until(() -> calls.size() == 2));
		assertEquals("[run on background, done on main]", calls.toString());
		// Waiting past the 2000 ms delay and idling again shows that a run which finishes before
		// the delay leaves the dialog unshown.
		Thread.sleep(2100);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog == null || !dialog.isShowing());
	}

	@Test
	public void cancellingTheDialogCallsOnOperationCancelAlone() throws InterruptedException {
		runner.setProgressStartDelay(0);
		runner.start();
		assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.cancel();
		assertTrue(until(() -> calls.contains("cancel") && calls.contains("run on background")));
		// The extra wait lets any late onOperationDone arrive, so exactly two calls means the
		// cancel callback took its place.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, calls.size());
		assertFalse(dialog.isShowing());
	}
}
