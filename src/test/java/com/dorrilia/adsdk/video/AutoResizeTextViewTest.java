/*
 * Robolectric tests that lay out an AutoResizeTextView at fixed pixel sizes and then read back its
 * text size and text. They also read the (old, new) size pairs that its resize listener records in
 * resizes, a list that each test gets fresh because JUnit builds a new instance per test.
 */
package com.dorrilia.adsdk.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics give real text measurements, and the fitting results depend on them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoResizeTextViewTest {
	private final List<float[]> resizes = new ArrayList<float[]>();

	private AutoResizeTextView laidOut(String text, int width, int height) {
		AutoResizeTextView view = new AutoResizeTextView(RuntimeEnvironment.getApplication());
		// An explicit 40 px start size, so that every later size can be checked against 40.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
		return laidOut(view, text, width, height);
	}

	private AutoResizeTextView laidOut(AutoResizeTextView view, String text, int width, int height) {
		view.setText(text);
		view.setOnResizeListener(new AutoResizeTextView.OnResizeListener() {
			@Override
			public void onTextResize(TextView textView, float oldSize, float newSize) {
				resizes.add(new float[] { oldSize, newSize });
			}
		});
		view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		// Exact specs plus a layout at the same size give the view fixed bounds, and the listener
		// entries are read only after that.
		view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		return view;
	}

	@Test
	public void textThatFitsKeepsItsSize() {
		AutoResizeTextView view = laidOut("fits", 400, 200);
		assertEquals(40f, view.getTextSize(), 0f);
		// One callback arrives even when nothing shrinks, with the old and new sizes both 40.
		assertEquals(1, resizes.size());
		assertEquals(40f, resizes.get(0)[0], 0f);
		assertEquals(40f, resizes.get(0)[1], 0f);
	}

	@Test
	public void shrinksInTwoPixelStepsUntilTheTextFits() {
		AutoResizeTextView view = laidOut("one two three four five six seven", 200, 120);
		float size = view.getTextSize();
		assertTrue(size < 40f && size > AutoResizeTextView.MIN_TEXT_SIZE);
		// Sizes shrink in 2 px steps from 40, so 40 - size divides evenly by 2; for example, 36
		// gives 4 % 2 = 0.
		assertEquals(0f, (40f - size) % 2f, 0f);
		assertEquals(40f, resizes.get(0)[0], 0f);
		assertEquals(size, resizes.get(0)[1], 0f);
		// A size above the minimum fitted the whole text, so none of it was cut.
		assertEquals("one two three four five six seven", view.getText().toString());
	}

	@Test
	public void stopsAtTheMinimumAndEllipsizes() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 50; i++) {
			text.append("word ");
		}
		// Fifty copies of "word ", 250 characters in all, can't fit 200x60 even at the minimum
		// size.
		AutoResizeTextView view = laidOut(text.toString(), 200, 60);
		assertEquals(AutoResizeTextView.MIN_TEXT_SIZE, resizes.get(0)[1], 0f);
		String shown = view.getText().toString();
		// At the minimum size the text is cut and ends in "...", and the assertion message shows
		// what was kept.
		assertTrue(shown, shown.endsWith("...") && shown.length() < text.length());
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void aViewGivenNoTextSizeFitsFromItsDefaultSize() {
		AutoResizeTextView view = new AutoResizeTextView(RuntimeEnvironment.getApplication());
		// With no size set, the default applies under the xxhdpi qualifier, and it is still above
		// the minimum.
		float defaultSize = view.getTextSize();
		assertTrue(defaultSize > AutoResizeTextView.MIN_TEXT_SIZE);
		laidOut(view, "one two three four five six seven", 150, 60);
		assertEquals(defaultSize, resizes.get(0)[0], 0f);
		assertTrue(view.getTextSize() < defaultSize && view.getTextSize() >= AutoResizeTextView.MIN_TEXT_SIZE);
	}

	@Test
	public void aViewInflatedFromALayoutFitsFromItsTextSizeAttribute() throws Exception {
		// A px value is taken as is, whatever the density, so the first resize starts from exactly
		// 30.
		AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.textSize, "30px").build();
		AutoResizeTextView view = (AutoResizeTextView) LayoutInflater.from(RuntimeEnvironment.getApplication())
				.createView(AutoResizeTextView.class.getName(), null, attrs);
		laidOut(view, "one two three four five six seven", 150, 60);
		assertEquals(30f, resizes.get(0)[0], 0f);
		assertTrue(view.getTextSize() < 30f);
	}
}
