// Stand-in for AndEngine's LoopEntityModifier: repeats its modifier forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
    private final IEntityModifier mEntityModifier;

    public LoopEntityModifier(final IEntityModifier pEntityModifier) {
        mEntityModifier = pEntityModifier;
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
        float secondsLeft = pSecondsElapsed;
        while (secondsLeft > 0) {
            final float secondsUsed = mEntityModifier.onUpdate(secondsLeft, pEntity);
            secondsLeft -= secondsUsed;
            if (mEntityModifier.isFinished()) {
                mEntityModifier.reset();
            } else if (secondsUsed == 0) {
                break;
            }
        }
        return pSecondsElapsed;
    }
}
