package com.selnelor.launcher;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (./start): starts the stand-in server and the manifest's launcher activity
 * (or the one named by -Dactivity=) under Robolectric, then plays the user's steps given in
 * -Dsteps=, separated by ';' (see {@link AppDriver}), then those read one a line from the file named by
 * -Dinput= (the start command's standard input) until it ends, printing what the screen shows after each.
 * The device holds three pictures and a video ({@link DeviceMedia}).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    private AppDriver driver;

    @Test
    public void run() throws Exception {
        DeviceMedia.setUp();
        DeviceMedia.addPicture("beach", android.graphics.Color.CYAN);
        DeviceMedia.addPicture("forest", android.graphics.Color.GREEN);
        DeviceMedia.addPicture("sunset", android.graphics.Color.RED);
        DeviceMedia.addVideo("lake", android.graphics.Color.BLUE);
        driver = AppDriver.start(System.getProperty("activity", ""));
        driver.show("start");
        // Copied into an ArrayList because the loop removes from it and Arrays.asList is
        // fixed-size. With no -Dsteps= the split gives one empty step, which the blank check
        // skips.
        List<String> steps = new ArrayList<>(Arrays.asList(System.getProperty("steps", "").split(";")));
        String input = System.getProperty("input", "");
        // Without -Dinput= only the given steps run.
        BufferedReader more = input.isEmpty() ? null
                : new BufferedReader(new InputStreamReader(new FileInputStream(input), StandardCharsets.UTF_8));
        String step;
        // The given steps, then one a line from the input (a code the server sent, read off the screen) until it ends.
        while ((step = !steps.isEmpty() ? steps.remove(0) : more != null ? more.readLine() : null) != null) {
            if (!step.trim().isEmpty()) {
                driver.play(step.trim());
                driver.show(step.trim());
            }
        }
    }

    @After
    public void stop() {
        // Null when the run failed before the driver started.
        if (driver != null) {
            driver.stop();
        }
    }
}
