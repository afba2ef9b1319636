// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
    private final IEntityModifier[] mEntityModifiers;
    private int mCurrentIndex;

    public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
        // No modifiers is accepted and finishes on the first update, unlike AndEngine, which
        // throws an IllegalArgumentException.
        mEntityModifiers = pEntityModifiers;
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
        float secondsLeft = pSecondsElapsed;
        while (secondsLeft > 0 && mCurrentIndex < mEntityModifiers.length) {
            final IEntityModifier current = mEntityModifiers[mCurrentIndex];
            secondsLeft -= current.onUpdate(secondsLeft, pEntity);
            if (current.isFinished()) {
                mCurrentIndex++;
            }
        }
        mFinished = mCurrentIndex == mEntityModifiers.length;
        return pSecondsElapsed - secondsLeft;
    }

    @Override
    public void reset() {
        super.reset();
        mCurrentIndex = 0;
        for (IEntityModifier entityModifier : mEntityModifiers) {
            entityModifier.reset();
        }
    }
}
