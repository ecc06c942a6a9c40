package org.andengine.opengl.c.c;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the engine's texture region: an asset image, of which only the size is kept. */
public class c {
	public final float width, height;

	public c(Context context, String asset) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(asset)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalStateException(asset, e);
		}
		width = options.outWidth;
		height = options.outHeight;
	}
}
