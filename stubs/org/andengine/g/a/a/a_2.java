package org.andengine.g.a.a;

/** Stand-in for the engine's horizontal alignment. */
public enum a_2 {
	LEFT, CENTER
}
