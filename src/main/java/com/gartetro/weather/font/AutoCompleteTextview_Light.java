/*
 * An AutoCompleteTextView that sets its typeface from the bundled asset font/Roboto_Light.ttf on
 * every constructor path.
 */
package com.gartetro.weather.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class AutoCompleteTextview_Light extends AutoCompleteTextView{

	
	public AutoCompleteTextview_Light(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public AutoCompleteTextview_Light(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public AutoCompleteTextview_Light(Context context) {
		super(context);
		// Only this constructor guards init, printing any exception so the view is still built
		// with its default typeface.
		try{
	        init(context);
	    }catch (java.lang.NullPointerException e) {
	        e.printStackTrace();
	    }catch (Exception ex){
	        ex.printStackTrace();
	    }
	}
	
	private void init(Context context) {
	    // Inside the layout editor's preview isInEditMode is true, so the asset is not loaded
	    // there and the default font is drawn.
	    if (!isInEditMode()) {
	        Typeface myFonts =Typeface.createFromAsset(getContext()
	                        .getAssets(), "font/Roboto_Light.ttf");
	        setTypeface(myFonts);

	    }
	}

}
