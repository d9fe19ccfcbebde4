/*
 * Robolectric tests that measure AspectRatioImageView at an exact width with an unspecified
 * height. They check how its drawable's aspect and its height and width limits set the size. They
 * also check that AspectRatioImageViewWidth reports the spec sizes it is offered.
 */
package com.dorrilia.adsdk.video;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AspectRatioImageViewTest {

	private static ShapeDrawable drawable(int width, int height) {
		ShapeDrawable drawable = new ShapeDrawable();
		drawable.setIntrinsicWidth(width);
		drawable.setIntrinsicHeight(height);
		return drawable;
	}

	private static AspectRatioImageView view(int width, int height) {
		AspectRatioImageView view = new AspectRatioImageView(RuntimeEnvironment.getApplication(), null, 0);
		view.setImageDrawable(drawable(width, height));
		view.setAdjustViewBounds(true);
		return view;
	}

	private static String measured(View view, int width) {
		// Only the width constrains, because an UNSPECIFIED height leaves the height to the view.
		view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
	}

	@Test
	public void measuresToTheDrawableAspectThenAppliesTheLimits() {
		AspectRatioImageView landscape = view(200, 100);
		// At width 300, 200x100 gives height 300 * 100 / 200 = 150. A max height of 100 then gives
		// width 200. A minimum width of 250 gives 250x125, which is above that max.
		assertEquals("300x150", measured(landscape, 300));
		landscape.setMaxHeight(100);
		assertEquals("200x100", measured(landscape, 300));
		landscape.setMinimumWidth(250);
		assertEquals("250x125", measured(landscape, 300));

		AspectRatioImageView portrait = view(100, 200);
		// The portrait drawable is expected at 150x300, not 300x600, so the height stays within
		// the offered width.
		assertEquals("150x300", measured(portrait, 300));
		portrait.setMinimumWidth(200);
		assertEquals("200x400", measured(portrait, 300));
		portrait.setMaxHeight(300);
		assertEquals("150x300", measured(portrait, 300));

		portrait.setAdjustViewBounds(false);
		// With adjustViewBounds off, the expected size is the offered width and the drawable's own
		// 200-pixel height, even though both limits are still set.
		assertEquals("300x200", measured(portrait, 300));
	}

	@Test
	public void widthViewTakesExactlyTheOfferedSize() {
		AspectRatioImageViewWidth view = new AspectRatioImageViewWidth(RuntimeEnvironment.getApplication());
		view.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(80, MeasureSpec.UNSPECIFIED));
		// AT_MOST still yields the full 120, and UNSPECIFIED still yields its 80, where View's
		// default sizing would give the minimum height.
		assertEquals(120, view.getMeasuredWidth());
		assertEquals(80, view.getMeasuredHeight());
	}

	@Test
	public void viewsInflateFromALayoutAndKeepTheAdjustViewBoundsAttribute() throws Exception {
		AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.adjustViewBounds, "true").build();
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		AspectRatioImageView view = (AspectRatioImageView) inflater.createView(AspectRatioImageView.class.getName(), null, attrs);
		view.setImageDrawable(drawable(100, 200));
		assertEquals("150x300", measured(view, 300));
		// With no drawable and a zero UNSPECIFIED height, the width view reports a height of 0.
		assertEquals("120x0", measured(inflater.createView(AspectRatioImageViewWidth.class.getName(), null, attrs), 120));
	}
}
