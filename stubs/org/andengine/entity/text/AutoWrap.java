// Stand-in for AndEngine's AutoWrap, kept as a value of the Text.
package org.andengine.entity.text;

public enum AutoWrap {
    NONE, WORDS
}
