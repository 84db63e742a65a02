// Stand-in for com.budiyev.android:code-scanner (not served): the camera preview with a square frame marking where to hold the code.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    private final SurfaceView preview;
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Frame colour, width and size are fixed here, and XML attributes are ignored; the
        // library's view sets these from attributes.
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.WHITE);
        frame.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    SurfaceView getPreview() {
        return preview;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float side = Math.min(getWidth(), getHeight()) * 0.7f;
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, frame);
    }
}
