/*
 * Forwards touch and key queries to the input device stored by g_SetInputDevice, which must run
 * before any query.
 */
package com.brinomex.aq2free;

class bb_input{
	public static int g_SetInputDevice(c_InputDevice m_dev){
		bb_input.g_device=m_dev;
		return 0;
	}
	static c_InputDevice g_device;
	public static float g_TouchX(int m_index){
		return bb_input.g_device.p_TouchX(m_index);
	}
	public static float g_TouchY(int m_index){
		return bb_input.g_device.p_TouchY(m_index);
	}
	public static int g_TouchHit(int m_index){
		// Touch index n is read as key code 384 plus n, so touch 2 reads key 386.
		return bb_input.g_device.p_KeyHit(384+m_index);
	}
	public static int g_TouchDown(int m_index){
		return (bb_input.g_device.p_KeyDown(384+m_index)?1:0);
	}
	public static int g_KeyDown(int m_key){
		return (bb_input.g_device.p_KeyDown(m_key)?1:0);
	}
}
