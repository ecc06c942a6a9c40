package org.andengine.opengl.a;

/** Stand-in for the engine's font: no text is drawn here, so it holds nothing. */
public class c {
}
