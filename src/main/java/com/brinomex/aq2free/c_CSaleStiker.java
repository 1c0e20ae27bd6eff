/*
 * Builds a static discount sticker. The discount text is shown large in yellow, and the original
 * price is shown smaller in grey with a line sprite across it. Both labels and the line are
 * attached to the sticker.
 */
package com.brinomex.aq2free;

class c_CSaleStiker extends c_CSprite{
	c_CLabel m_price=null;
	c_CLabel m_crossOut=null;
	public final c_CSaleStiker m_CSaleStiker_new(String price,String discount){
		super.m_CSprite_new();
		p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("SALE_STIKER_2"));
		c_CBitmapFont priceFont=bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		c_CBitmapFont offFont=priceFont;
		m_price=c_CLabel.m_Create(priceFont,"",70,60,0.5f,0.5f,0,null);
		m_price.p_SetColor(255,245,114);
		m_price.p_SetFontSize(42.0f);
		m_price.p_AttachTo(this);
		m_crossOut=c_CLabel.m_Create(offFont,"",70,92,0.5f,0.5f,0,null);
		m_crossOut.p_SetColor(180,180,160);
		m_crossOut.p_SetFontSize(32.0f);
		m_crossOut.p_AttachTo(this);
		// The line is centred on the grey label's position, moved 1 pixel down. Its size comes
		// from the image, not from the text.
		c_CSprite line=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("SALE_LINE"),(int)m_crossOut.p_GetX(),(int)(m_crossOut.p_GetY()+1.0f),this);
		line.p_SetAnchor(0.5f,0.5f);
		// The "discount" argument fills the large label and "price" fills the crossed-out one.
		m_price.p_SetText3(discount,0);
		m_crossOut.p_SetText3(price,0);
		return this;
	}
	public final c_CSaleStiker m_CSaleStiker_new2(){
		super.m_CSprite_new();
		return this;
	}
}
