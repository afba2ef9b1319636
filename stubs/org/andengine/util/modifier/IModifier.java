// Stand-in for AndEngine's IModifier: changes an item over time and tells listeners when it starts
// and finishes.
package org.andengine.util.modifier;

/**
 * Lacks AndEngine's duration and copy methods.
 */
public interface IModifier<T> {
    /** Returns the seconds of pSecondsElapsed that this modifier used. */
    float onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();

    void reset();

    void addModifierListener(IModifierListener<T> pModifierListener);

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
