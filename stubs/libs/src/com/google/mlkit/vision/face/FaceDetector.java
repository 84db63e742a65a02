// Stand-in for com.google.mlkit:face-detection (not served, nor its model): finds faces with Android's own android.media.FaceDetector.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Android's detector gives each face the point between the eyes and the eyes' distance. The box
 * and the nose base are placed from those by a face's usual proportions; whether eyes are open is
 * not known (null).
 */
public class FaceDetector {

    private static final int MAX_FACES = 5;
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /** The image is read now; the faces come in the task, listed in the upright image's pixels. */
    public Task<List<Face>> process(InputImage image) {
        Bitmap upright;
        try {
            upright = upright(image);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
        return Tasks.call(WORKER, () -> {
            try {
                return detect(upright);
            } catch (LinkageError e) {
                throw new IllegalStateException("no face detector on this host", e);
            }
        });
    }

    /** As ML Kit's detector (a Closeable): Android's detector holds nothing to release. */
    public void close() {
    }

    private List<Face> detect(Bitmap bitmap) {
        // Android's detector wants RGB_565 and an even width.
        int w = bitmap.getWidth() & ~1;
        Bitmap rgb = Bitmap.createBitmap(w, bitmap.getHeight(), Bitmap.Config.RGB_565);
        new android.graphics.Canvas(rgb).drawBitmap(bitmap, 0, 0, null);
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int n = new android.media.FaceDetector(w, rgb.getHeight(), MAX_FACES).findFaces(rgb, found);
        List<Face> faces = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            PointF mid = new PointF();
            found[i].getMidPoint(mid);
            float eyes = found[i].eyesDistance();
            Rect box = new Rect(Math.round(mid.x - 1.1f * eyes), Math.round(mid.y - 1.0f * eyes),
                    Math.round(mid.x + 1.1f * eyes), Math.round(mid.y + 1.6f * eyes));
            List<FaceLandmark> landmarks = options.landmarkMode == FaceDetectorOptions.LANDMARK_MODE_ALL
                    ? Collections.singletonList(new FaceLandmark(FaceLandmark.NOSE_BASE, new PointF(mid.x, mid.y + 0.7f * eyes)))
                    : Collections.emptyList();
            faces.add(new Face(box, landmarks));
        }
        return faces;
    }

    private static Bitmap upright(InputImage image) {
        Bitmap bitmap;
        if (image.getFormat() == InputImage.IMAGE_FORMAT_BITMAP) {
            bitmap = image.getBitmapInternal();
        } else if (image.getMediaImage() != null) {
            bitmap = fromNv21(nv21(image.getMediaImage()), image.getWidth(), image.getHeight());
        } else if (image.getFormat() == InputImage.IMAGE_FORMAT_NV21 && image.getByteBuffer() != null) {
            ByteBuffer buffer = image.getByteBuffer().duplicate();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            bitmap = fromNv21(data, image.getWidth(), image.getHeight());
        } else {
            throw new IllegalArgumentException("unsupported image format " + image.getFormat());
        }
        if (image.getRotationDegrees() == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(image.getRotationDegrees());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private static Bitmap fromNv21(byte[] nv21, int width, int height) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, jpeg);
        byte[] bytes = jpeg.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Packs a YUV_420_888 frame as NV21: the Y rows, then V and U interleaved at half size. */
    private static byte[] nv21(Image image) {
        int w = image.getWidth();
        int h = image.getHeight();
        byte[] out = new byte[w * h * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        copyPlane(planes[0], w, h, out, 0, 1);
        copyPlane(planes[2], w / 2, h / 2, out, w * h, 2);
        copyPlane(planes[1], w / 2, h / 2, out, w * h + 1, 2);
        return out;
    }

    private static void copyPlane(Image.Plane plane, int w, int h, byte[] out, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int o = offset;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[o] = buffer.get(y * rowStride + x * pixelStride);
                o += step;
            }
        }
    }
}
