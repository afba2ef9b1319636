// Stand-in for AndEngine's IEntity: what entity modifiers change on the entity they run on.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {
    void setY(float pY);

    void setAlpha(float pAlpha);
}
