// Stand-in for the engine's display mode record (plain data).
package com.brinomex.aq2free;

class BBDisplayMode {
	int width;
	int height;

	BBDisplayMode(int w, int h) {
		width = w;
		height = h;
	}
}
