// AndEngine stand-in.
package org.andengine.opengl.util;

public class GLState {
	/**
	 * Makes no GL call here.
	 */
	public void enableDither() {
	}
}
