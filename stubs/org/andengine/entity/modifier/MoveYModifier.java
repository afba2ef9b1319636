// Stand-in for AndEngine's MoveYModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends SingleValueSpanEntityModifier {
    public MoveYModifier(final float pDuration, final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
        super(pDuration, pFromY, pToY, pEaseFunction);
    }

    @Override
    protected void onSetValue(final IEntity pEntity, final float pY) {
        pEntity.setY(pY);
    }
}
