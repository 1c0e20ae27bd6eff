/*
 * Runs a text script against the game for manual play-throughs. If a state file is given, it is
 * copied into the app's files directory as state.xml before GameDriver launches. Each line's first
 * word picks a command (wait, tap, drag, back, pause, resume or shot), and the words after it are
 * parsed as numbers or as a shot name.
 */
package com.brinomex.aq2free;

import android.content.Context;
import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

// The start command: mvn -B -q test -Dtest=Play -Dplay.script=FILE [-Dplay.state=STATE.xml]
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class Play {
	@Test
	public void play() throws Exception {
		// Sends the Android log to standard output so it shows in the build output.
		ShadowLog.stream = System.out;
		String state = System.getProperty("play.state");
		if (state != null) {
			Context context = RuntimeEnvironment.getApplication();
			// Files.copy without REPLACE_EXISTING throws FileAlreadyExistsException if state.xml
			// is already there.
			Files.copy(Paths.get(state), new File(context.getFilesDir(), "state.xml").toPath());
		}
		List<String> script = Files.readAllLines(Paths.get(System.getProperty("play.script")));
		GameDriver game = new GameDriver();
		for (String line : script) {
			// A blank line trims to "" and splits to [""], so it reaches the empty case. Missing
			// arguments throw ArrayIndexOutOfBoundsException.
			String[] a = line.trim().split("\\s+");
			switch (a[0]) {
			case "wait": game.frames(Integer.parseInt(a[1])); break;
			case "tap": game.tap(Float.parseFloat(a[1]), Float.parseFloat(a[2])); break;
			case "drag": game.drag(Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]), Float.parseFloat(a[4]), Integer.parseInt(a[5])); break;
			case "back": game.back(); break;
			case "pause": game.controller.pause(); game.check(); break;
			case "resume": game.controller.resume(); game.check(); break;
			case "shot": {
				File dir = new File("target/play");
				dir.mkdirs();
				try (FileOutputStream out = new FileOutputStream(new File(dir, a[1] + ".png"))) {
					// PNG is lossless, so Bitmap.compress ignores the quality value of 100.
					game.shot().compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				System.out.println("shot " + a[1]);
				break;
			}
			case "": break;
			// Any other first word stops the script with the offending line.
			default: throw new IllegalArgumentException("unknown command: " + line);
			}
		}
	}
}
