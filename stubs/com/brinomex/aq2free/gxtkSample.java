// Stand-in for the engine's sound sample handle (no sound is made; it only remembers its file).
package com.brinomex.aq2free;

class gxtkSample {
	String _path;

	gxtkSample(String path) {
		_path = path;
	}
}
