// Stand-in for the engine's native file stream under c_FileStream: a RandomAccessFile on an app file.
package com.brinomex.aq2free;

import java.io.File;
import java.io.RandomAccessFile;

class BBFileStream {
	RandomAccessFile _file;

	// mode "r" read an existing file, "w" create/truncate, "u" read and write (created if missing);
	// path cerberus://internal/...
	boolean Open(String path, String mode) {
		if (_file != null) return false;
		try {
			String p = BBGame.Game().PathToFilePath(path);
			if (p == null || p.length() == 0) return false;
			File f = new File(p);
			if (mode.equals("r")) {
				if (!f.isFile()) return false;
				_file = new RandomAccessFile(f, "r");
			} else if (mode.equals("w") || mode.equals("u")) {
				if (f.getParentFile() != null) f.getParentFile().mkdirs();
				_file = new RandomAccessFile(f, "rw");
				if (mode.equals("w")) _file.setLength(0);
			} else {
				return false;
			}
			return true;
		} catch (Exception e) {
			_file = null;
			return false;
		}
	}

	// Bytes read into buf at offset; 0 at end of file.
	int Read(BBDataBuffer buf, int offset, int count) {
		try {
			byte[] b = new byte[Math.max(0, count)];
			int n = _file.read(b, 0, b.length);
			if (n <= 0) return 0;
			for (int i = 0; i < n; i++) buf.PokeByte(offset + i, b[i]);
			return n;
		} catch (Exception e) {
			return 0;
		}
	}

	int Write(BBDataBuffer buf, int offset, int count) {
		try {
			byte[] b = new byte[Math.max(0, count)];
			for (int i = 0; i < b.length; i++) b[i] = (byte) buf.PeekByte(offset + i);
			_file.write(b);
			return b.length;
		} catch (Exception e) {
			return 0;
		}
	}

	void Close() {
		try {
			if (_file != null) _file.close();
		} catch (Exception e) {
		}
		_file = null;
	}
}
