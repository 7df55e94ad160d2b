/*
 * A TextView that sets its typeface from the bundled asset font/humidity.ttf on every constructor
 * path, except in the layout editor's preview, where isInEditMode is true and the default font
 * stays.
 */
package com.gartetro.weather.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class Textview_Humidity extends TextView {

	public Textview_Humidity(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public Textview_Humidity(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public Textview_Humidity(Context context) {
		super(context);
		init();
	}

	private void init() {
		if (!isInEditMode()) {
			Typeface typeface = Typeface.createFromAsset(getContext()
					.getAssets(), "font/humidity.ttf");
			setTypeface(typeface);
		}
	}
}
