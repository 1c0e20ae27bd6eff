/*
 * A resizable price badge whose width follows its price label, and which fades in after an
 * optional delay. It stays hidden from creation until p_Show2 runs.
 */
package com.brinomex.aq2free;

class c_CPrice extends c_CBox9Sprite{
	c_CLabel m_price;
	int m_state;
	float m_delay;
	c_CPrice(){
		m_price = null;
		m_state = 0;
		m_delay = 0.0f;
	}
	/**
	 * Labels under 115 px wide use the image's own size with the label centred at x 110. Wider
	 * labels grow the badge to imageWidth - 112 + labelWidth; with a 200 px image and a 150 px
	 * label that gives 238, with the label centred at x 135.
	 */
	public final int p_RefreshSize(){
		if(this.m_price.p_GetWidth()<115.0f){
			this.p_SetSize((float)(this.m_image.p_Width()),(float)(this.m_image.p_Height()));
			this.m_price.p_SetPosition(110.0f,23.0f);
		}else{
			this.p_SetSize((float)(this.m_image.p_Width()-112)+this.m_price.p_GetWidth(),(float)(this.m_image.p_Height()));
			this.m_price.p_SetPosition(60.0f+this.m_price.p_GetWidth()/2.0f,23.0f);
		}
		return 0;
	}
	public final c_CPrice m_CPrice_new(c_Image t_image,c_CBitmapFont t_font,String t_price,int t_x,int t_y){
		super.m_CBox9Sprite_new();
		this.m_price = c_CLabel.m_Create(t_font,t_price,110,24,0.5f,0.5f,0,(c_CWidget)(this));
		this.m_price.p_SetFontSize(27.0f);
		this.p_SetImage(t_image);
		this.p_SetGuides(88,150,24,25);
		this.p_RefreshSize();
		this.p_SetPosition((float)(t_x),(float)(t_y));
		this.p_SetVisible(false);
		return this;
	}
	public final c_CPrice m_CPrice_new2(){
		super.m_CBox9Sprite_new();
		return this;
	}
	public final int p_Show2(float t_delay){
		this.m_opacity = 0.0f;
		this.m_state = 1;
		this.m_delay = t_delay;
		this.p_SetVisible(true);
		return 0;
	}
	public final int p_SetPrice(String t_price){
		// The size is recalculated because the new text can change the label width.
		this.m_price.p_SetText3(t_price,0);
		this.p_RefreshSize();
		return 0;
	}
	public final int p_Update(float t_delta){
		// No fading happens while the text is empty or the badge is hidden, and the delay must run
		// out before the opacity changes.
		if(this.m_price.p_GetText().compareTo("")==0 || !this.m_visible){
			return 0;
		}
		if(this.m_delay>0.0f){
			this.m_delay -= t_delta;
			return 0;
		}
		if(this.m_state==1){
			// State 1 fades in at 7 per second, full in about 0.14 s. State 2 fades out at 0.1 per
			// second, taking 10 s, and then hides the badge.
			this.m_opacity += 7.0f*t_delta;
			if(this.m_opacity>=1.0f){
				this.m_opacity = 1.0f;
				this.m_state = 0;
			}
		}else{
			if(this.m_state==2){
				this.m_opacity -= 0.1f*t_delta;
				if(this.m_opacity<=0.0f){
					this.m_opacity = 0.0f;
					this.m_state = 0;
					this.p_SetVisible(false);
				}
			}
		}
		return 0;
	}
}
