// Stand-in for SVGAPlayer-Android: com.opensource.svgaplayer.SVGAVideoEntity.
// Written for this project from its callers; only the members the app calls.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import java.util.List;

/**
 * A parsed SVGA movie: its canvas size, frame rate, frame count and the bitmaps it carries.
 */
public class SVGAVideoEntity {

    private final float width;
    private final float height;
    private final int fps;
    private final int frames;
    private final List<Bitmap> images;

    SVGAVideoEntity(float width, float height, int fps, int frames, List<Bitmap> images) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
        this.images = images;
    }

    float getWidth() {
        return width;
    }

    float getHeight() {
        return height;
    }

    int getFPS() {
        return fps;
    }

    int getFrames() {
        return frames;
    }

    List<Bitmap> getImages() {
        return images;
    }

    /** Length of one loop in milliseconds. */
    long getDurationMillis() {
        return frames * 1000L / fps;
    }
}
