package org.andengine.opengl.c.c;

import android.content.Context;

/** Stand-in for the engine's tiled texture region. */
public class b extends c {
	public b(Context context, String asset) {
		super(context, asset);
	}
}
