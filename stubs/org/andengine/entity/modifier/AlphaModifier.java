// Stand-in for AndEngine's AlphaModifier: a linear change of the alpha.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends SingleValueSpanEntityModifier {
    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        super(pDuration, pFromAlpha, pToAlpha, (pSecondsElapsed, pModifierDuration) -> pSecondsElapsed / pModifierDuration);
    }

    @Override
    protected void onSetValue(final IEntity pEntity, final float pAlpha) {
        pEntity.setAlpha(pAlpha);
    }
}
