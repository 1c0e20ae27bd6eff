// Stand-in for the engine's image surface: a decoded Bitmap.
package com.brinomex.aq2free;

import android.graphics.Bitmap;

class gxtkSurface {
	Bitmap _bitmap;
	int _width, _height;

	gxtkSurface(Bitmap bitmap) {
		_bitmap = bitmap;
		_width = bitmap.getWidth();
		_height = bitmap.getHeight();
	}

	int Width() {
		return _width;
	}

	int Height() {
		return _height;
	}

	// Frees the pixels; drawing a discarded surface draws nothing.
	void Discard() {
		if (_bitmap != null) _bitmap.recycle();
		_bitmap = null;
	}
}
