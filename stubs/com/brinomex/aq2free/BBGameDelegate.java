// Stand-in for the engine's game callback base; c_GameDelegate overrides every method.
package com.brinomex.aq2free;

class BBGameDelegate {
	public void StartGame() {}
	public void SuspendGame() {}
	public void ResumeGame() {}
	public void UpdateGame() {}
	public void RenderGame() {}
	public void KeyEvent(int ev, int data) {}
	public void MouseEvent(int ev, int data, float x, float y, float z) {}
	public void TouchEvent(int ev, int data, float x, float y) {}
	public void MotionEvent(int ev, int data, float x, float y, float z) {}
	public void DiscardGraphics() {}
	public void FileDropEvent(String path) {}
}
