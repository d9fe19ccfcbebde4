/*
 * One list row for the zip browser: it inflates the fileitemview layout into itself and keeps the
 * icon and text views for the adapter to update.
 */
package com.privoza.droidfilemanager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ZipEntryView extends LinearLayout {
	private ImageView _icon;
	private TextView _text;
	public ZipEntryView(Context context){
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true attaches the inflated children directly to this LinearLayout.
		inflater.inflate(R.layout.fileitemview, this,true);
		_icon = (ImageView)findViewById(R.id.icon);
		_text = (TextView)findViewById(R.id.text);
	}
	void setIcon(Drawable d){
		_icon.setImageDrawable(d);
	}
	void setText(String text){
		_text.setText(text);
	}
}
