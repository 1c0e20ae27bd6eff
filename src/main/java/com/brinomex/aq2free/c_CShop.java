/*
 * Scrolling gold-shop strip: sixteen item sprites sit 97 pixels apart inside a body widget, and
 * sliding that body left by m_bodyPos shows a four-slot window that starts at m_currIndex. p_Init
 * must run first; it builds the body, the items, the arrow buttons and the static dialog, effect
 * and shiver curve that every item shares. Each frame p_OnUpdate2 turns arrow presses into a
 * target index and eases m_bodyPos toward it. p_UpdateBodyPos then moves the body and re-fades the
 * edge items through p_RefreshMask.
 */
package com.brinomex.aq2free;

// ---------------------------------------------------------------------
// Gold shop
// It's the body of items that can move (as one) to left or right if
// we press left or right button.
// ---------------------------------------------------------------------

class c_CShop extends c_CWidget{
	c_CWidget m_body=null;//container of the items
                      
	c_CShopItem[] m_items=new c_CShopItem[0];
	
	c_CShopButton m_btnLeft=null;
	c_CShopButton m_btnRight=null;
	
	/**
	 * Index of the leftmost of the four visible items; p_Show and p_Hide animate items m_currIndex
	 * to m_currIndex+3, so it is kept in 0..12.
	 */
	int m_currIndex=0;
	
	/**
	 * Scroll offset in pixels, equal to m_currIndex*97 at rest; the body is placed at its
	 * negative.
	 */
	float m_bodyPos=.0f;
	
	/**
	 * m_moving is 1 while sliding toward m_target, an item index; m_speed is the current pixels
	 * per second.
	 */
	int m_moving=0;
	int m_target=0;
	float m_speed=.0f;
	
	public final c_CShop m_CShop_new(){
		super.m_CWidget_new();
		return this;
	}
	
	public final int p_InitItems(){
		// Item i takes building i and image ITEM_i and is laid out at x = i*97, so item 3 sits at
		// 291; m_body must already exist to receive them.
		m_items=(c_CShopItem[])bb_std_lang.resize(m_items,16,c_CShopItem.class);
		 
		 for(int i=0;i<16;i+=1){
		 	m_items[i]=new c_CShopItem().m_CShopItem_new();
		 	m_items[i].m_building=bb_buildings.g_BuildArr[i];
		 	m_items[i].p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("ITEM_"+String.valueOf(i)));
		 	m_items[i].p_SetPosition((float)(i*97),.0f);
		 	m_body.p_AddChild(m_items[i]);
		 }
		return 0;
	}
	
	//recalculate opacity
	public final int p_RefreshMask(){
		// An item is fully opaque only while its whole 97-pixel cell lies inside the shop width;
		// width2 is the last x at which that holds.
		float width2=p_GetWidth()-97.0f;
		for(int i=0;i<16;i+=1){
			float x=m_body.p_GetX()+m_items[i].p_GetX();
			float alpha=1.0f;
			if(x<.0f){
				// Leaving on the left: x = -48.5 gives alpha 0.5, and x <= -97 gives 0 or less.
				alpha=(x+97.0f)/97.0f;
			}else if(x>width2){
				// Mirror case on the right: with width 388, width2 is 291, so x = 339.5 gives
				// alpha 0.5.
				alpha=(97.0f-(x-width2))/97.0f;
			}
			m_items[i].p_SetOpacity(alpha);
			// Items with no opacity are hidden so they skip updates; one coming back into view is
			// reset to its rest pose.
			if(alpha<=.0f && m_items[i].p_IsVisible()){m_items[i].p_SetVisible(false);}
			if(alpha>.0f && !m_items[i].p_IsVisible()){m_items[i].p_SetVisible(true);m_items[i].p_Reset();}
		}
		return 0;
	}
	
	public final int p_Init(){
		p_SetSize(500.0f,70.0f);
		p_SetAnchor(0.5f,.0f);
		
		p_SetSize(388.0f,90.0f);
					
		m_body=new c_CWidget().m_CWidget_new();
		m_body.p_AttachTo(this);
					
		p_InitItems();
		
		// With the body at 0 and width 388, items 0 to 3 are fully shown; item 4 at x 388 gets
		// alpha 0, and it and every later item start hidden.
		p_RefreshMask();
		
		m_btnLeft=new c_CShopButton().m_CShopButton_new(bb_resmgr.g_ResMgr.p_GetImage("BTN_LEFT"),-57,7);
		// The right arrow sits 3 pixels past the shop's right edge, the left one 57 pixels before
		// its left edge.
		m_btnRight=new c_CShopButton().m_CShopButton_new(bb_resmgr.g_ResMgr.p_GetImage("BTN_RIGHT"),(int)(p_GetWidth()+3.0f),7);
		m_btnLeft.p_SetSize(46.0f,78.0f);
		m_btnRight.p_SetSize(46.0f,78.0f);
		m_btnLeft.p_AttachTo(this);
		m_btnRight.p_AttachTo(this);
		
		//init item static variables
		c_CShopItem.m_ClosedImage=bb_resmgr.g_ResMgr.p_GetImage("ITEM_CLOSED");
		// These statics are shared by every item and must be set before any item updates or draws.
		c_CShopItem.m_shiver.p_CalculateControls();//calculate shiver controls array
		c_CShopItem.m_Dialog=new c_CShopDialog().m_CShopDialog_new();//create and init buy/nobuy dialog
		c_CShopItem.m_Dialog.p_AttachTo(this);
		c_CShopItem.m_Dialog.m_shop=this;
		c_CShopItem.m_Fx=bb_resmgr.g_ResMgr.p_GetEffect("FX_ITEM_BUILD");//fx for the items, attached to m_body
		c_CShopItem.m_Fx.p_AttachTo(m_body);
		return 0;
	}
	
	public final int p_UpdateBodyPos(){
		// The body moves opposite to the offset, so a larger m_bodyPos brings higher items into
		// view.
		m_body.p_SetX(-m_bodyPos);
		p_RefreshMask();
		return 0;
	}
	
	public final int p_RefreshVisibleItems(){
		int n=0;
		// Stops at the first inactive building among the first 13; if all are active n ends at 13.
		for(n=0;n<=12;n+=1){
			if(bb_buildings.g_BuildArr[n].m_active==0){
	        	break;
	        }
		}
		// The newest active building becomes leftmost: if building 5 is the first inactive one,
		// the index is 4 and the offset 388.
		m_currIndex=bb_math.g_Max(n-1,0);
		m_bodyPos=(float)(m_currIndex*97);
		p_UpdateBodyPos();
		p_RefreshMask();
		for(int i=0;i<16;i+=1){
			// Items up to the end of the visible window are open; every later one draws the closed
			// image.
			if(i<m_currIndex+4){
				m_items[i].m_closed=0;
				m_items[i].p_Reset();
			}else{
				m_items[i].m_closed=1;
			}
		}
		return 0;
	}
	//call me to show dialog with all items
	public final int p_Show(){
		p_RefreshVisibleItems();
		m_btnLeft.p_Show();
		m_btnRight.p_Show();
		// The four visible items rise in one after another, each 0.1 seconds later than the one
		// before.
		for(int i=0;i<4;i+=1){
			c_CShopItem item=m_items[m_currIndex+i];
			item.m_delTimer=(float)(i)*0.1f;
			item.p_Show();
		}
		return 0;
	}
	
	public final int p_StopMoving(){
		m_bodyPos=(float)(m_currIndex*97);
		m_moving=0;
		return 0;
	}
	
	public final int p_Hide(){
		// Snaps any slide in progress to the rounded index, so the four items hidden are the ones
		// on screen.
		p_StopMoving();
		p_UpdateBodyPos();
		m_btnLeft.p_Hide();
		m_btnRight.p_Hide();
		c_CShopItem.m_Dialog.p_Hide();
		for(int i=0;i<4;i+=1){
			c_CShopItem item=m_items[m_currIndex+i];
			item.m_delTimer=(float)(i)*0.1f;
			item.p_Hide();
		}
		return 0;
	}
	
	public final int p_CorrectTarget(){
		// Keeps the four-item window within the 16 items.
		if(m_target<0){m_target=0;}
		if(m_target>12){m_target=12;}
		return 0;
	}
	
	@Override
	public final int p_OnUpdate2(float dt){
		if(m_btnLeft.p_GetPressed()){
			m_target=m_currIndex-1;
			p_CorrectTarget();
			m_moving=1;
		}
		// If both arrows register in one frame, the right one wins because it is checked last.
		if(m_btnRight.p_GetPressed()){
			m_target=m_currIndex+1;
			p_CorrectTarget();
			m_moving=1;
		}
		if(m_moving==1){
			float newTarget=(float)(m_target*97);
			float dist=bb_math.g_Abs2(newTarget-m_bodyPos);
			// Within 48 pixels of the target, speed scales with distance: 24 pixels gives 175. The
			// floor of 30 makes sure the slide reaches the target.
			if(dist<48.0f){
				float c=dist/48.0f;
				m_speed=350.0f*c;
				if(m_speed<30.0f){m_speed=30.0f;}
			}else{
				m_speed=350.0f;
			}
			
			if(newTarget<m_bodyPos){
				m_bodyPos-=m_speed*dt;
				// Rounding gives the nearest index, so the index changes once the body passes the
				// middle of a cell.
				m_currIndex=(int)(m_bodyPos/97.0f+0.5f);
				if(m_bodyPos<=newTarget){
					p_StopMoving();
				}
			}else{
				m_bodyPos+=m_speed*dt;
				m_currIndex=(int)(m_bodyPos/97.0f+0.5f);
				if(m_bodyPos>=newTarget){
					p_StopMoving();
				}
			}
			p_UpdateBodyPos();
		}
		return 0;
	}
	@Override
	public final int p_OnDraw(){
		return 0;
	}
}
