/*
 * Loads particle effects from XML and makes copies of them. g_LoadEffect builds a c_CEffect with
 * one c_CEmitter per emitter element; each emitter reads its settings from that element and its
 * images from the effect file's folder. g_CopyEffect clones every emitter through g_CopyEmitter,
 * so each copy gets its own position and zone and starts without particles.
 */
package com.brinomex.aq2free;

class bb_particles{
	/**
	 * An effect file is an <effect> root whose <emitter> children are the emitters in index order;
	 * their images are in the file's folder under images/. Returns null when the file is missing.
	 */
	public static c_CEffect g_LoadEffect(String t_file){
		c_XMLDocument t_doc=bb_monkeyparser.g_ParseXMLFromFile(t_file);
		if(t_doc==null){
			return null;
		}
		// These are the root's children in document order. Elements that are not emitters are
		// skipped in the loop.
		c_Stack7 t_els=t_doc.p_GetRootElement().p_GetChildren();
		String t_dir=bb_filepath.g_ExtractDir(t_file);
		c_CEffect t_fx=new c_CEffect().m_CEffect_new();
		// The array is sized to all children, but m_count, not the array length, counts the
		// emitters. For example, 3 emitters plus 1 other element give length 4, m_count 3 and a
		// null last slot.
		t_fx.m_emitter=new c_CEmitter[t_els.p_Length2()];
		c_Enumerator3 t_=t_els.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_XMLElement t_el=t_.p_NextObject();
			// The name compare is case-insensitive, so Emitter or EMITTER also match.
			if(t_el.p_GetName().toLowerCase().compareTo("emitter")==0){
				c_CEmitter t_e=new c_CEmitter().m_CEmitter_new();
				t_e.p_LoadFromXml(t_el);
				t_e.p_LoadImages(t_dir);
				// m_count doubles as the index of the next free slot.
				t_fx.m_emitter[t_fx.m_count]=t_e;
				t_fx.m_count+=1;
			}
		}
		t_fx.m_eFile=t_file;
		return t_fx;
	}
	public static c_CEffect g_CopyEffect(c_CEffect t_src){
		c_CEffect t_fx=new c_CEffect().m_CEffect_new();
		// The copy's array is exactly m_count long, so any unused null slots of the source are not
		// carried over.
		t_fx.m_emitter=new c_CEmitter[t_src.m_count];
		for(int t_i=0;t_i<t_src.m_count;t_i=t_i+1){
			t_fx.m_emitter[t_i]=g_CopyEmitter(t_src.m_emitter[t_i]);
		}
		t_fx.m_count=t_src.m_count;
		t_fx.m_eFile=t_src.m_eFile;
		return t_fx;
	}
	/**
	 * Copies the settings, with its own position and zone and no particles. Splines, image, mask
	 * and point list are shared; they are replaced, never changed in place.
	 */
	public static c_CEmitter g_CopyEmitter(c_CEmitter t_src){
		c_CEmitter t_e=new c_CEmitter().m_CEmitter_new();
		// Position and zone are written into the new emitter's own vectors with p_Set, not shared
		// with the source.
		t_e.m_emmPos.p_Set(t_src.m_emmPos.m_x,t_src.m_emmPos.m_y);
		t_e.m_parZone.p_Set(t_src.m_parZone.m_x,t_src.m_parZone.m_y);
		t_e.m_emmFlag=t_src.m_emmFlag;
		t_e.m_emmTimer=t_src.m_emmTimer;
		t_e.m_emmTimerMin=t_src.m_emmTimerMin;
		t_e.m_emmTimerMax=t_src.m_emmTimerMax;
		t_e.m_emmMaxParticle=t_src.m_emmMaxParticle;
		t_e.m_emmMask=t_src.m_emmMask;
		t_e.m_emmPosArr=t_src.m_emmPosArr;
		t_e.m_parLifeMin=t_src.m_parLifeMin;
		t_e.m_parLifeMax=t_src.m_parLifeMax;
		t_e.m_parFrameStart=t_src.m_parFrameStart;
		t_e.m_parFrameEnd=t_src.m_parFrameEnd;
		t_e.m_parFrameCount=t_src.m_parFrameCount;
		t_e.m_parDirection=t_src.m_parDirection;
		t_e.m_parSpread=t_src.m_parSpread;
		t_e.m_parSpeedMin=t_src.m_parSpeedMin;
		t_e.m_parSpeedMax=t_src.m_parSpeedMax;
		t_e.m_parAngleMin=t_src.m_parAngleMin;
		t_e.m_parAngleMax=t_src.m_parAngleMax;
		t_e.m_parRotationMin=t_src.m_parRotationMin;
		t_e.m_parRotationMax=t_src.m_parRotationMax;
		t_e.m_parScaleMin=t_src.m_parScaleMin;
		t_e.m_parScaleMax=t_src.m_parScaleMax;
		t_e.m_parScaleDelta=t_src.m_parScaleDelta;
		t_e.m_parGravityX=t_src.m_parGravityX;
		t_e.m_parGravityY=t_src.m_parGravityY;
		t_e.m_emmRandomColor=t_src.m_emmRandomColor;
		t_e.m_spScale=t_src.m_spScale;
		t_e.m_spR=t_src.m_spR;
		t_e.m_spG=t_src.m_spG;
		t_e.m_spB=t_src.m_spB;
		t_e.m_spAlpha=t_src.m_spAlpha;
		t_e.m_spSpeed=t_src.m_spSpeed;
		t_e.m_spAngle=t_src.m_spAngle;
		t_e.m_emmImage=t_src.m_emmImage;
		t_e.m_emmEmitTimeBase=t_src.m_emmEmitTimeBase;
		t_e.m_emmImageFile=t_src.m_emmImageFile;
		t_e.m_emmMaskFile=t_src.m_emmMaskFile;
		t_e.m_emmFrames=t_src.m_emmFrames;
		t_e.m_emmBlend=t_src.m_emmBlend;
		t_e.m_emmName=t_src.m_emmName;
		return t_e;
	}
}
