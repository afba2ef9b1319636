// Stand-in for AndEngine's Text: keeps its string, font and layout values; draws nothing.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Entity {
    private final Font mFont;
    private CharSequence mText;
    private HorizontalAlign mHorizontalAlign = HorizontalAlign.LEFT;
    private AutoWrap mAutoWrap = AutoWrap.NONE;
    private float mAutoWrapWidth;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        mText = pText;
    }

    public CharSequence getText() {
        return mText;
    }

    /**
     * Any length is kept, unlike AndEngine, whose Text throws when a string exceeds the character
     * count fixed at construction.
     */
    public void setText(final CharSequence pText) {
        mText = pText;
    }

    public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) {
        mHorizontalAlign = pHorizontalAlign;
    }

    public void setAutoWrap(final AutoWrap pAutoWrap) {
        mAutoWrap = pAutoWrap;
    }

    public void setAutoWrapWidth(final float pAutoWrapWidth) {
        mAutoWrapWidth = pAutoWrapWidth;
    }
}
