/*
 * Gives the level's sprites a common abstract base whose constructor passes position, texture
 * region and buffer manager straight to its superclass.
 */
package com.dalnera.platform;

/**
 * Base of the level's sprites: an engine sprite placed by its centre, sized by its texture region.
 */
public abstract class BaseSprite extends org.andengine.c.e.f{
	public BaseSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObject) {
		super(pX, pY, pTextureRegion, pVertexBufferObject);
	}
}
