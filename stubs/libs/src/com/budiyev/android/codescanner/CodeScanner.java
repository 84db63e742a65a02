// Stand-in for com.budiyev.android:code-scanner (not served): runs the camera preview in a CodeScannerView and reads codes from its frames with ZXing.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public class CodeScanner {

    /** The first camera facing away from the user. */
    public static final int CAMERA_BACK = -1;

    private final Context context;
    private final CodeScannerView view;
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();

    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = new ArrayList<>();
    private AutoFocusMode autoFocusMode = AutoFocusMode.CONTINUOUS;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled;
    private DecodeCallback decodeCallback;

    private Camera device;
    private boolean surfaceReady;
    private boolean previewWanted;
    private volatile boolean decoding;
    private volatile boolean busy;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.view = view;
        view.getPreview().getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                if (previewWanted) startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                if (device != null) device.stopPreview();
            }
        });
    }

    public int getCamera() { return camera; }
    /**
     * Flash, focus and camera settings are read only when the camera opens, so changing them
     * during a preview has no effect until the next open; the library applies them to a running
     * camera.
     */
    public void setCamera(int camera) { this.camera = camera; }
    public List<BarcodeFormat> getFormats() { return formats; }
    public void setFormats(List<BarcodeFormat> formats) { this.formats = new ArrayList<>(formats); }
    public AutoFocusMode getAutoFocusMode() { return autoFocusMode; }
    public void setAutoFocusMode(AutoFocusMode mode) { autoFocusMode = mode; }
    public ScanMode getScanMode() { return scanMode; }
    public void setScanMode(ScanMode mode) { scanMode = mode; }
    public boolean isAutoFocusEnabled() { return autoFocusEnabled; }
    public void setAutoFocusEnabled(boolean enabled) { autoFocusEnabled = enabled; }
    public boolean isFlashEnabled() { return flashEnabled; }
    public void setFlashEnabled(boolean enabled) { flashEnabled = enabled; }
    public DecodeCallback getDecodeCallback() { return decodeCallback; }
    public void setDecodeCallback(DecodeCallback callback) { decodeCallback = callback; }

    /**
     * Opens the camera if needed and starts the preview and decoding; with no camera to open
     * (none there, or no permission) nothing starts.
     */
    public void startPreview() {
        previewWanted = true;
        decoding = true;
        // A camera that can't be found or opened, or a preview display that can't be set, ends the
        // call silently; the library reports such failures through an error callback, which this
        // stub lacks.
        if (device == null && !open()) return;
        if (!surfaceReady) return;
        try {
            device.setPreviewDisplay(view.getPreview().getHolder());
        } catch (IOException e) {
            return;
        }
        device.setPreviewCallback(this::onFrame);
        device.startPreview();
    }

    /** Stops the preview and decoding and lets go of the camera. */
    public void releaseResources() {
        previewWanted = false;
        decoding = false;
        if (device != null) {
            device.setPreviewCallback(null);
            device.stopPreview();
            device.release();
            device = null;
        }
    }

    private boolean open() {
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (camera >= 0 ? i == camera : info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                id = i;
                break;
            }
        }
        if (id < 0) return false;
        try {
            device = Camera.open(id);
        } catch (RuntimeException e) {
            return false;
        }
        Camera.getCameraInfo(id, info);
        device.setDisplayOrientation(orientation(info));
        Camera.Parameters p = device.getParameters();
        List<String> focus = p.getSupportedFocusModes();
        if (autoFocusEnabled && autoFocusMode == AutoFocusMode.CONTINUOUS && focus != null
                && focus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        List<String> flash = p.getSupportedFlashModes();
        String wanted = flashEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (flash != null && flash.contains(wanted)) p.setFlashMode(wanted);
        device.setParameters(p);
        return true;
    }

    private int orientation(Camera.CameraInfo info) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        int degrees = rotation == Surface.ROTATION_90 ? 90
                : rotation == Surface.ROTATION_180 ? 180
                : rotation == Surface.ROTATION_270 ? 270 : 0;
        return (info.orientation - degrees + 360) % 360;
    }

    /** A frame that comes while the last one is still being read is skipped. */
    private void onFrame(byte[] data, Camera camera) {
        if (!decoding || busy || data == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        busy = true;
        decoder.execute(() -> {
            try {
                Result result = decode(data, size.width, size.height);
                if (result != null && decoding) {
                    if (scanMode == ScanMode.SINGLE) decoding = false;
                    DecodeCallback callback = decodeCallback;
                    if (callback != null) callback.onDecoded(result);
                }
            } finally {
                busy = false;
            }
        });
    }

    /** Reads the frame's luminance (the Y plane that leads an NV21 frame). */
    Result decode(byte[] nv21, int width, int height) {
        MultiFormatReader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (!formats.isEmpty()) hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
        // The whole frame is read, not only the square the view draws; the library decodes just
        // the area inside its frame.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        }
    }
}
