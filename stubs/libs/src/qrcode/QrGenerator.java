// Stand-in for the QR code generator library the app imports as qrcode.QrGenerator (not served): draws the code with ZXing.
package qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.util.Collections;

public final class QrGenerator {
  private final String data;
  private final int dimension;

  /** The type names the kind of data; only text is asked for, and it is encoded as it is. */
  public QrGenerator(String data, String type, int dimension) {
    this.data = data;
    this.dimension = dimension;
  }

  /** The code, black on white, as a square bitmap of the given dimension with a quiet zone of {@code margin} modules. */
  public Bitmap getBitmap(int margin) {
    BitMatrix matrix;
    try {
      matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, dimension, dimension,
          Collections.singletonMap(EncodeHintType.MARGIN, margin));
    } catch (WriterException e) {
      return null;
    }
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int[] pixels = new int[width * height];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
      }
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
  }
}
