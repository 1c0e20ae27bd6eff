// Stand-in for the engine's native data buffer under c_DataBuffer: a little-endian ByteBuffer.
package com.brinomex.aq2free;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Bytes live in one little-endian ByteBuffer set by _New or _Load, each refusing while one is
 * held; Discard clears it.
 */
class BBDataBuffer {
	ByteBuffer _data;
	int _length;

	ByteBuffer GetByteBuffer() {
		return _data;
	}

	boolean _New(int length, boolean direct) {
		if (_data != null || length < 0) return false;
		_data = (direct ? ByteBuffer.allocateDirect(length) : ByteBuffer.allocate(length)).order(ByteOrder.LITTLE_ENDIAN);
		_length = length;
		return true;
	}

	// The whole file (via BBGame.Game().LoadData); false when missing.
	boolean _Load(String path) {
		if (_data != null) return false;
		byte[] b = BBGame.Game().LoadData(path);
		if (b == null) return false;
		_data = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
		_length = b.length;
		return true;
	}

	int Length() {
		return _length;
	}

	void Discard() {
		_data = null;
		_length = 0;
	}

	void PokeByte(int addr, int value) {
		_data.put(addr, (byte) value);
	}

	void PokeShort(int addr, int value) {
		_data.putShort(addr, (short) value);
	}

	void PokeInt(int addr, int value) {
		_data.putInt(addr, value);
	}

	void PokeFloat(int addr, float value) {
		_data.putFloat(addr, value);
	}

	int PeekByte(int addr) {
		return _data.get(addr);
	}

	int PeekShort(int addr) {
		return _data.getShort(addr);
	}

	int PeekInt(int addr) {
		return _data.getInt(addr);
	}

	float PeekFloat(int addr) {
		return _data.getFloat(addr);
	}
}
