/*
 * Stand-in for com.ant.liao.GifView, an outside GIF view that no package registry serves. It
 * holds just what GifViewerActivity calls, and decodes with Android's own ImageDecoder.
 */
package com.ant.liao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Shows a GIF: its frames played by their delays, or its first frame as a still cover.
 */
public class GifView extends View {
	private static final String LOG_TAG = "GifView";

	private Drawable animation;
	private Bitmap cover;
	private boolean showCover = false;

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Reads and decodes the whole stream, then plays it. A stream that can't be read or decoded
	 * leaves the view empty.
	 */
	public void setGifImage(InputStream is) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = is.read(buf)) != -1) {
				bytes.write(buf, 0, n);
			}
			is.close();
			ByteBuffer data = ByteBuffer.wrap(bytes.toByteArray());
			cover = ImageDecoder.decodeBitmap(ImageDecoder.createSource(data));
			animation = ImageDecoder.decodeDrawable(ImageDecoder.createSource(data));
			animation.setCallback(this);
			showAnimation();
		} catch (IOException e) {
			Log.e(LOG_TAG, "can't decode the GIF", e);
		}
	}

	/**
	 * Stops on the first frame.
	 */
	public void showCover() {
		showCover = true;
		if (animation instanceof Animatable) {
			((Animatable) animation).stop();
		}
		invalidate();
	}

	/**
	 * Plays the frames from the first one.
	 */
	public void showAnimation() {
		showCover = false;
		if (animation instanceof Animatable) {
			((Animatable) animation).start();
		}
		invalidate();
	}

	@Override
	protected boolean verifyDrawable(Drawable who) {
		return who == animation || super.verifyDrawable(who);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (animation == null) {
			return;
		}
		if (showCover) {
			canvas.drawBitmap(cover, null, new Rect(0, 0, getWidth(), getHeight()), null);
		} else {
			animation.setBounds(0, 0, getWidth(), getHeight());
			animation.draw(canvas);
		}
	}
}
