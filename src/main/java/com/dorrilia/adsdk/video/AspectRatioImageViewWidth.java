/*
 * Measures to exactly the sizes carried by the two specs, ignoring their modes and the drawable,
 * so a wrap_content side takes the full size the parent offers.
 */
package com.dorrilia.adsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectRatioImageViewWidth extends ImageView {

	public AspectRatioImageViewWidth(Context context) {
		super(context);
	}

	public AspectRatioImageViewWidth(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AspectRatioImageViewWidth(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		
		setMeasuredDimension(width, height);
	}
}
