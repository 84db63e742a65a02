// Stand-in for com.eightbitlab:blurview (not served): a container whose background is a blurred copy of what another view shows behind it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    /** The copy is drawn at 1/DOWNSCALE size, then blurred over RADIUS of its pixels. */
    private static final int DOWNSCALE = 8;
    private static final int RADIUS = 3;

    private ViewGroup root;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** root is the view whose content is blurred behind this one. */
    public void setupWith(ViewGroup root) {
        this.root = root;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // While the root is being copied it draws this view too: that pass draws nothing.
        if (capturing) return;
        if (root != null && getWidth() > 0 && getHeight() > 0) drawBlurred(canvas);
        super.draw(canvas);
    }

    private void drawBlurred(Canvas canvas) {
        int w = Math.max(1, getWidth() / DOWNSCALE);
        int h = Math.max(1, getHeight() / DOWNSCALE);
        Bitmap copy = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(copy);
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationOnScreen(mine);
        root.getLocationOnScreen(theirs);
        c.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        c.translate(theirs[0] - mine[0], theirs[1] - mine[1]);
        capturing = true;
        try {
            root.draw(c);
        } finally {
            capturing = false;
        }
        blur(copy);
        canvas.drawBitmap(copy, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        copy.recycle();
    }

    /** A box blur, across then down. */
    private static void blur(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        pass(px, tmp, w, h, 1, w);
        pass(tmp, px, h, w, w, 1);
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /** Averages each pixel with RADIUS neighbours on both sides along lines of length len. */
    private static void pass(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int c = in[start + k * step];
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    n++;
                }
                out[start + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
