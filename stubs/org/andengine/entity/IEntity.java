/*
 * Stand-in for AndEngine's IEntity, which no registry serves: what the game reads of an entity through
 * this type.
 */
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);
}
