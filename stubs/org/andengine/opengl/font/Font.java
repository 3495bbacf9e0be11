// AndEngine stand-in: a Paint measures the text; no glyph texture.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private Paint mPaint = new Paint();

	Font(Typeface pTypeface, float pSize, int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setColor(pColor);
	}

	public void load() {
	}

	public float measureText(CharSequence pText) {
		return mPaint.measureText(pText.toString());
	}
}
