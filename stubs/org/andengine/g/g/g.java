package org.andengine.g.g;

/** Stand-in for the engine's modifier type, as its listeners receive it. */
public interface g {
}
