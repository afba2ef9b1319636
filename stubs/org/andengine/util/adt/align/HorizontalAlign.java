// Stand-in for AndEngine's HorizontalAlign, kept as a value of the Text.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
    /**
     * AndEngine also has RIGHT.
     */
    LEFT, CENTER
}
