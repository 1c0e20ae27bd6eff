/*
 * Shows a price as a coin icon followed by text, anchored at its centre. p_Init23 must run before
 * any other call, because it creates the text, colour and splines. p_PlayAnim starts a pulse of
 * about a third of a second that scales the widget, tints the text and flashes the coin.
 */
package com.brinomex.aq2free;

class c_CCost extends c_CWidget {
	c_Image m_coin = null;
	c_CText m_text = null;
	c_CColor m_color = null;
	c_CSplineVar m_tr_scale = null;
	c_CSplineVar m_tr_alpha = null;
	int m_anim = 0;
	float m_t = .0f;
	public final c_CCost m_CCost_new() {
		super.m_CWidget_new();
		return this;
	}
	public final int p_Init23(c_CBitmapFont font) {
		m_coin = bb_resmgr.g_ResMgr.p_GetImage("SHOP_COINS");
		m_text = new c_CText().m_CText_new(font,"",45,0,0,0);
		m_color = new c_CColor().m_CColor_new();
		// Over t from 0 to 1, the scale goes 1 → 1.07 → 1 and the alpha goes 0 → 1 → 0.
		m_tr_scale = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.5f,1.0f}, new float[]{1.0f,1.07f,1.0f}, bb_std_lang.emptyFloatArray,1.0f);
		m_tr_alpha = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.5f,1.0f}, new float[]{0.0f,1.0f,0.0f}, bb_std_lang.emptyFloatArray,1.0f);
		p_SetAnchor(0.5f,0.5f);
		return 0;
	}
	public final int p_SetText(String str) {
		m_text.p_SetText4(str,0,0);
		// Width is 45 plus the text width, which leaves room for the coin that the text is offset
		// past.
		p_SetSize((45.0f + m_text.p_GetRealWidth()),m_text.p_GetRealHeight());
		return 0;
	}
	public final int p_StopAnim() {
		if (m_anim != 0) {
			m_color.p_SetfRGB(1.0f, 1.0f, 1.0f);
			p_SetScale(1.0f, 1.0f);
			m_anim = 0;
		}
		return 0;
	}
	public final int p_SetRed(int b) {
		if (b != 0) {
			m_color.p_SetiRGB(240, 70, 70);
		} else {
			m_color.p_SetiRGB(255, 255, 255);
		}
		return 0;
	}
	public final int p_PlayAnim() {
		m_anim = 1;
		m_t = .0f;
		return 0;
	}
	public final int p_OnUpdate2(float dt) {
		if (m_anim != 0) {
			final float scale = m_tr_scale.p_GetPoint(m_t);
			p_SetScale(scale,scale);
			// Tint example: at t 0.5 the alpha is 1, so c = 70 and the colour becomes (254, 140,
			// 140). At the ends, c = 0 gives the red (240, 70, 70) that p_SetRed uses.
			final int c = (int)(m_tr_alpha.p_GetPoint(m_t) * 70.0f);
			m_color.p_SetiRGB(240 + c / 5, 70 + c, 70 + c);
			// t grows by 3 per second, so the pulse lasts about 0.33 s. When it ends naturally,
			// the scale and colour keep their last spline values.
			m_t += dt * 3.0f;
			if (m_t >= 1.0f) {
				m_anim = 0;
			}
		}
		return 0;
	}
	public final int p_OnDraw() {
		bb_graphics.g_DrawImage(m_coin, 0.0f, 0.0f, 0);
		m_color.p_Apply();
		m_text.p_Draw();
		m_color.p_Reset();
		// While animating, a second copy of the coin is drawn with blend mode 1, at the spline
		// alpha, on top of the normal one.
		if (m_anim != 0) {
			bb_graphics.g_SetBlend(1);
			bb_graphics.g_SetAlpha(m_tr_alpha.p_GetPoint(m_t));
			bb_graphics.g_DrawImage(m_coin, 0.0f, 0.0f, 0);
			bb_graphics.g_SetAlpha(1.0f);
			bb_graphics.g_SetBlend(0);
		}
		return 0;
	}
}
