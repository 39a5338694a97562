// Stand-in for SVGAPlayer-Android: com.opensource.svgaplayer.SVGAParser.
// Written for this project from its callers and the published SVGA file format.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads and reads an SVGA file off the main thread and reports the movie on the main thread.
 * Reads the movie header (canvas size, fps, frame count) and the embedded bitmaps of both
 * layouts: 2.x (zlib-deflated protobuf MovieEntity) and 1.x (zip with movie.spec JSON or
 * movie.binary, plus PNG files). Sprite animation data is not read.
 */
public class SVGAParser {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The context is accepted for the API's sake; nothing is cached on disk. */
    public SVGAParser(Context context) {
    }

    /**
     * Each call starts its own new thread, unlike SVGAPlayer-Android, which runs its parses on a
     * shared thread pool.
     */
    public void parse(URL url, ParseCompletion callback) {
        new Thread(() -> {
            SVGAVideoEntity entity;
            try (InputStream in = url.openStream()) {
                entity = decode(readAll(in));
            } catch (IOException | RuntimeException e) {
                entity = null;
            }
            SVGAVideoEntity result = entity;
            mainHandler.post(() -> {
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        }, "svga-parse").start();
    }

    private static SVGAVideoEntity decode(byte[] data) throws IOException {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
            return decodeZip(data);
        }
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("truncated SVGA data");
                }
                out.write(buffer, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IOException("not an SVGA file", e);
        } finally {
            inflater.end();
        }
        return decodeMovieEntity(out.toByteArray(), new ArrayList<>());
    }

    private static SVGAVideoEntity decodeZip(byte[] data) throws IOException {
        List<Bitmap> images = new ArrayList<>();
        byte[] spec = null;
        byte[] binary = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String name = entry.getName();
                if (name.endsWith("movie.spec")) {
                    spec = readAll(zip);
                } else if (name.endsWith("movie.binary")) {
                    binary = readAll(zip);
                } else if (name.endsWith(".png")) {
                    addBitmap(images, readAll(zip));
                }
            }
        }
        if (binary != null) {
            return decodeMovieEntity(binary, images);
        }
        if (spec == null) {
            throw new IOException("SVGA zip without movie.spec");
        }
        try {
            JSONObject movie = new JSONObject(new String(spec, "UTF-8")).getJSONObject("movie");
            JSONObject viewBox = movie.getJSONObject("viewBox");
            return entity((float) viewBox.getDouble("width"), (float) viewBox.getDouble("height"),
                    movie.getInt("fps"), movie.getInt("frames"), images);
        } catch (org.json.JSONException e) {
            throw new IOException("bad movie.spec", e);
        }
    }

    /**
     * MovieEntity: 2 = params {1 viewBoxWidth float, 2 viewBoxHeight float, 3 fps, 4 frames},
     * 3 = images map entries {1 key, 2 bytes}. Other fields are skipped.
     */
    private static SVGAVideoEntity decodeMovieEntity(byte[] data, List<Bitmap> images) throws IOException {
        float width = 0;
        float height = 0;
        int fps = 0;
        int frames = 0;
        Proto movie = new Proto(data, 0, data.length);
        while (movie.hasMore()) {
            int tag = (int) movie.varint();
            if (tag == (2 << 3 | 2)) {
                Proto params = movie.message();
                while (params.hasMore()) {
                    int paramTag = (int) params.varint();
                    if (paramTag == (1 << 3 | 5)) {
                        width = Float.intBitsToFloat(params.fixed32());
                    } else if (paramTag == (2 << 3 | 5)) {
                        height = Float.intBitsToFloat(params.fixed32());
                    } else if (paramTag == (3 << 3)) {
                        fps = (int) params.varint();
                    } else if (paramTag == (4 << 3)) {
                        frames = (int) params.varint();
                    } else {
                        params.skip(paramTag & 7);
                    }
                }
            } else if (tag == (3 << 3 | 2)) {
                Proto entry = movie.message();
                while (entry.hasMore()) {
                    int entryTag = (int) entry.varint();
                    // Bitmaps are only appended to a list in file order, and the image key is
                    // skipped, unlike SVGAPlayer-Android, which stores each bitmap under its key
                    // so sprites can look it up.
                    if (entryTag == (2 << 3 | 2)) {
                        Proto value = entry.message();
                        addBitmap(images, java.util.Arrays.copyOfRange(value.data, value.pos, value.end));
                    } else {
                        entry.skip(entryTag & 7);
                    }
                }
            } else {
                movie.skip(tag & 7);
            }
        }
        return entity(width, height, fps, frames, images);
    }

    private static SVGAVideoEntity entity(float width, float height, int fps, int frames, List<Bitmap> images)
            throws IOException {
        if (fps <= 0 || frames <= 0) {
            throw new IOException("SVGA movie without fps/frames");
        }
        return new SVGAVideoEntity(width, height, fps, frames, images);
    }

    private static void addBitmap(List<Bitmap> images, byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            images.add(bitmap);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Minimal protobuf wire-format reader over a byte range. */
    private static final class Proto {
        final byte[] data;
        int pos;
        final int end;

        Proto(byte[] data, int pos, int end) {
            this.data = data;
            this.pos = pos;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        long varint() throws IOException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) {
                    throw new IOException("truncated varint");
                }
                byte b = data[pos++];
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new IOException("bad varint");
        }

        int fixed32() throws IOException {
            need(4);
            int value = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8
                    | (data[pos + 2] & 0xff) << 16 | (data[pos + 3] & 0xff) << 24;
            pos += 4;
            return value;
        }

        /** The length-delimited field at the current position, as its own reader. */
        Proto message() throws IOException {
            int length = (int) varint();
            need(length);
            Proto inner = new Proto(data, pos, pos + length);
            pos += length;
            return inner;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0:
                    varint();
                    break;
                case 1:
                    need(8);
                    pos += 8;
                    break;
                case 2:
                    message();
                    break;
                case 5:
                    need(4);
                    pos += 4;
                    break;
                default:
                    throw new IOException("unsupported wire type " + wireType);
            }
        }

        private void need(int count) throws IOException {
            if (count < 0 || pos + count > end) {
                throw new IOException("truncated field");
            }
        }
    }

    /** Result of {@link #parse}; called on the main thread. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
