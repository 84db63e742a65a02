/*
 * Stand-in for the PDF renderer (pdfium-android's PdfiumCore, whose work is done by native pdfium
 * libraries built for Android, which this host cannot load). On the test class path it comes before
 * the library's own class; the rest of the library (PdfDocument, Size) is the real one. It opens a
 * document that is a PDF (its header, and at least one page object; anything else is refused as
 * pdfium refuses it), counts its pages, takes each page's size from its MediaBox (or the last one
 * given, US Letter by default) at the screen's density, and renders a page as a blank white sheet.
 * A document has no outline or links here. Only the members the PDF viewer calls.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])|/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)");
    private static final AtomicLong POINTERS = new AtomicLong(1);
    /** The page sizes in points of each open document, by its pointer. */
    private static final Map<Long, List<float[]>> DOCUMENTS = new ConcurrentHashMap<>();

    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument document = open(read(new FileInputStream(fd.getFileDescriptor())));
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return open(data);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static PdfDocument open(byte[] data) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        List<float[]> pages = new ArrayList<>();
        float[] box = {612, 792};
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            if (m.group(1) == null) {
                pages.add(box);
            } else {
                box = new float[] {Float.parseFloat(m.group(3)) - Float.parseFloat(m.group(1)), Float.parseFloat(m.group(4)) - Float.parseFloat(m.group(2))};
                if (!pages.isEmpty()) pages.set(pages.size() - 1, box);
            }
        }
        if (!text.startsWith("%PDF-") || pages.isEmpty()) throw new IOException("file not in PDF format or corrupted");
        PdfDocument document = new PdfDocument();
        document.mNativeDocPtr = POINTERS.getAndIncrement();
        DOCUMENTS.put(document.mNativeDocPtr, pages);
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        return DOCUMENTS.get(doc.mNativeDocPtr).size();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        Long page = doc.mNativePagesPtr.get(pageIndex);
        if (page == null) {
            page = POINTERS.getAndIncrement();
            doc.mNativePagesPtr.put(pageIndex, page);
        }
        return page;
    }

    public Size getPageSize(PdfDocument doc, int index) {
        float[] points = DOCUMENTS.get(doc.mNativeDocPtr).get(index);
        return new Size(Math.round(points[0] * dpi / 72), Math.round(points[1] * dpi / 72));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public void closeDocument(PdfDocument doc) {
        DOCUMENTS.remove(doc.mNativeDocPtr);
        doc.mNativePagesPtr.clear();
        if (doc.parcelFileDescriptor != null) {
            try {
                doc.parcelFileDescriptor.close();
            } catch (IOException ignored) {
                // closed already
            }
            doc.parcelFileDescriptor = null;
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    /** A rectangle in page points (origin bottom left) on the page drawn at (startX, startY) in sizeX by sizeY pixels. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, int rotate, RectF coords) {
        float[] points = DOCUMENTS.get(doc.mNativeDocPtr).get(pageIndex);
        float sx = sizeX / points[0];
        float sy = sizeY / points[1];
        return new RectF(startX + coords.left * sx, startY + (points[1] - coords.top) * sy, startX + coords.right * sx, startY + (points[1] - coords.bottom) * sy);
    }
}
