// Stand-in for the engine's renderer: draws with android.graphics.Canvas into a device-sized Bitmap.
package com.brinomex.aq2free;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.InputStream;

/**
 * Every draw goes onto one device-sized ARGB bitmap through a Canvas, so a frame is shown only
 * when EndRender invalidates the view. Each DrawSurface2 or DrawRect call saves the canvas, clips
 * it to the scissor, applies the current matrix, draws and restores. The tint is applied as a
 * lighting colour filter on images, and DiscardGraphics frees nothing.
 */
class gxtkGraphics {
	final BBAndroidGame _game;
	Bitmap _bitmap;
	Canvas _canvas;
	final Matrix _matrix = new Matrix();
	final float[] _mv = new float[9];
	final Paint _imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	final Paint _rectPaint = new Paint();
	final Rect _src = new Rect();
	final RectF _dst = new RectF();
	int _r = 255, _g = 255, _b = 255, _alpha = 255;
	int _tint = Color.WHITE;
	int _sx, _sy, _sw, _sh;

	gxtkGraphics() {
		_game = BBAndroidGame.AndroidGame();
		_game._graphics = this;
		_mv[8] = 1;
		SetMatrix(1, 0, 0, 1, 0, 0);
		CheckBitmap();
		_sw = _bitmap.getWidth();
		_sh = _bitmap.getHeight();
	}

	Bitmap GetBitmap() {
		return _bitmap;
	}

	// (Re)creates the frame bitmap when the device size changed.
	void CheckBitmap() {
		int w = Math.max(1, _game.GetDeviceWidth()), h = Math.max(1, _game.GetDeviceHeight());
		if (_bitmap != null && _bitmap.getWidth() == w && _bitmap.getHeight() == h) return;
		_bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		_canvas = new Canvas(_bitmap);
	}

	int BeginRender() {
		CheckBitmap();
		_bitmap.eraseColor(Color.BLACK);
		return 1;
	}

	void EndRender() {
		_game._view.invalidate();
	}

	void DiscardGraphics() {
	}

	gxtkSurface LoadSurface(String path) {
		try (InputStream in = _game.OpenInput(path)) {
			if (in == null) return null;
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inScaled = false;
			o.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap b = BitmapFactory.decodeStream(in, null, o);
			return b == null ? null : new gxtkSurface(b);
		} catch (Exception e) {
			return null;
		}
	}

	// A point maps as (x*ix + y*jx + tx, x*iy + y*jy + ty).
	void SetMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
		_mv[0] = ix; _mv[1] = jx; _mv[2] = tx;
		_mv[3] = iy; _mv[4] = jy; _mv[5] = ty;
		_matrix.setValues(_mv);
	}

	// Tint in 0..255, multiplied into images; also the colour of DrawRect.
	void SetColor(float r, float g, float b) {
		_r = Clamp(r);
		_g = Clamp(g);
		_b = Clamp(b);
		int rgb = Color.rgb(_r, _g, _b);
		if (rgb == _tint) return;
		_tint = rgb;
		_imagePaint.setColorFilter(_r == 255 && _g == 255 && _b == 255 ? null : new LightingColorFilter(rgb, 0));
	}

	void SetAlpha(float a) {
		_alpha = Clamp(a * 255);
	}

	// 0 alpha blending, 1 additive.
	void SetBlend(int blend) {
		PorterDuffXfermode x = blend == 1 ? new PorterDuffXfermode(PorterDuff.Mode.ADD) : null;
		_imagePaint.setXfermode(x);
		_rectPaint.setXfermode(x);
	}

	void SetScissor(int x, int y, int w, int h) {
		_sx = x;
		_sy = y;
		_sw = w;
		_sh = h;
	}

	void DrawSurface(gxtkSurface s, float x, float y) {
		if (s._bitmap != null) DrawSurface2(s, x, y, 0, 0, s._width, s._height);
	}

	// Source rectangle (srcX,srcY,srcW,srcH) of the surface, top-left at (x,y).
	void DrawSurface2(gxtkSurface s, float x, float y, int srcX, int srcY, int srcW, int srcH) {
		if (s._bitmap == null || !Begin()) return;
		_src.set(srcX, srcY, srcX + srcW, srcY + srcH);
		_dst.set(x, y, x + srcW, y + srcH);
		_imagePaint.setAlpha(_alpha);
		_canvas.drawBitmap(s._bitmap, _src, _dst, _imagePaint);
		_canvas.restore();
	}

	void DrawRect(float x, float y, float w, float h) {
		if (!Begin()) return;
		_rectPaint.setColor(Color.argb(_alpha, _r, _g, _b));
		_canvas.drawRect(x, y, x + w, y + h, _rectPaint);
		_canvas.restore();
	}

	// Clips to the scissor and applies the matrix; false (nothing saved) when the scissor is empty.
	boolean Begin() {
		if (_sw <= 0 || _sh <= 0) return false;
		_canvas.save();
		_canvas.clipRect(_sx, _sy, _sx + _sw, _sy + _sh);
		_canvas.concat(_matrix);
		return true;
	}

	static int Clamp(float v) {
		return v <= 0 ? 0 : v >= 255 ? 255 : (int) (v + 0.5f);
	}
}
