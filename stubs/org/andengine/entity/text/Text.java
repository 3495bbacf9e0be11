// AndEngine stand-in.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private Font mFont;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		mText = pText;
	}

	public CharSequence getText() { return mText; }
	/**
	 * AndEngine throws past the fixed character count; this doesn't.
	 */
	public void setText(CharSequence pText) { mText = pText; }
	public float getWidth() { return mFont.measureText(mText); }
}
