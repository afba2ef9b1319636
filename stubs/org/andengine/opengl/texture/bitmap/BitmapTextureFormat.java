// Stand-in for AndEngine's BitmapTextureFormat, kept as a value.
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
    RGBA_8888, RGBA_4444, RGB_565
}
