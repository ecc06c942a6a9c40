package com.badlogic.gdx.physics.box2d;

/** Stand-in for Box2D's fixture definition: bodies here do not collide, so it holds nothing. */
public class FixtureDef {
}
