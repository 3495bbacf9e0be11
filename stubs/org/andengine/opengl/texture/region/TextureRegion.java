// AndEngine stand-in.
package org.andengine.opengl.texture.region;

/**
 * Empty here; AndEngine's region holds a texture and source rectangle.
 */
public class TextureRegion implements ITextureRegion {
}
