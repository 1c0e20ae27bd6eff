/*
 * Image asset with type code 0. The constructor reads size, frame count and handle from XML, picks
 * a file variant by device, and takes the centring flag from "mh" or from the manager default.
 * Load2 loads the image and sets its handle, and Unload can discard the image data as well.
 */
package com.brinomex.aq2free;

class c_CResourceImage extends c_CResource{
	int m_width=0;
	int m_height=0;
	int m_frames=0;
	int m_hx=0;
	int m_hy=0;
	int m_flag=0;
	public final c_CResourceImage m_CResourceImage_new(c_XMLElement item){
		super.m_CResource_new();
		// Only the "id" attribute is read here, with no fallback, so an image without one keeps an
		// empty id.
		m_id=item.p_GetAttribute("id","");
		m_width=item.p_GetAttributeInt("width","0");
		m_height=item.p_GetAttributeInt("height","0");
		m_frames=item.p_GetAttributeInt("frames","1");
		m_hx=item.p_GetAttributeInt("hx","0");
		m_hy=item.p_GetAttributeInt("hy","0");
		String file="";
		// Device 2 tries "file3", then "file2", then "file". Device 1 tries "file2", then "file".
		// Device 0 uses "file". Any other value leaves the name empty.
		int t_=bb_app2.g_Game.m_device;
		if(t_==2){
			file=item.p_GetAttribute("file3","");
			if(file.compareTo("")==0){
				file=item.p_GetAttribute("file2","");
				if(file.compareTo("")==0){
					file=item.p_GetAttribute("file","");
				}
			}
		}else{
			if(t_==1){
				file=item.p_GetAttribute("file2","");
				if(file.compareTo("")==0){
					file=item.p_GetAttribute("file","");
				}
			}else{
				if(t_==0){
					file=item.p_GetAttribute("file","");
				}
			}
		}
		p_SetFile(file);
		if(item.p_HasAttribute("mh")==true){
			m_flag=item.p_GetAttributeInt("mh","0");
		}else{
			m_flag=c_CResManager.m_GetInstance().m_defMh;
		}
		return this;
	}
	public final c_CResourceImage m_CResourceImage_new2(){
		super.m_CResource_new();
		return this;
	}
	public final c_Image p_Get3(){
		return (c_Image)bb_std_lang.as(c_Image.class,m_value);
	}
	public final int p_Load2(){
		if(p_IsLoaded()==true){
			return 0;
		}
		// The sized loader is used only when both width and height are positive; otherwise the
		// plain loader splits the image into m_frames.
		if(m_width>0 && m_height>0){
			m_value=bb_graphics.g_LoadImage2(m_file,m_width,m_height,m_frames,c_Image.m_DefaultFlags);
		}else{
			m_value=bb_graphics.g_LoadImage(m_file,m_frames,c_Image.m_DefaultFlags);
		}
		if(m_value!=null){
			c_Image img=p_Get3();
			// An explicit hx/hy handle takes priority. Without one, a nonzero flag centres the
			// handle, so a 64x48 image gets (32,24).
			if(m_hx>0 || m_hy>0){
				img.p_SetHandle((float)m_hx,(float)m_hy);
			}else{
				if(m_flag!=0){
					img.p_SetHandle((float)(img.p_Width()/2),(float)(img.p_Height()/2));
				}
			}
		}else{
			bb_std_lang.error("Cannot load image resource from \""+m_file+"\"");
		}
		return 0;
	}
	public final int p_Unload(boolean discard){
		// With discard false, only the reference is dropped.
		if(discard==true){
			c_Image img=p_Get3();
			if(img!=null){
				img.p_Discard();
			}
		}
		m_value=null;
		return 0;
	}
	public final int p_GetType(){
		return 0;
	}
}
