package com.budiyev.android.codescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.santalu.emptyview.EmptyView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.cachapa.expandablelayout.ExpandableLayout;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The library stand-ins that screens and the network layer rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class StandInsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scannerReadsTheQrCodeInACameraFrame() throws Exception {
        BitMatrix qr = new QRCodeWriter().encode("CHECKIN-42", BarcodeFormat.QR_CODE, 240, 240);
        int w = qr.getWidth(), h = qr.getHeight();
        byte[] nv21 = new byte[w * h * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) nv21[y * w + x] = (byte) (qr.get(x, y) ? 0 : 255);

        CodeScanner scanner = new CodeScanner(context, new CodeScannerView(context));
        scanner.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));
        assertEquals("CHECKIN-42", scanner.decode(nv21, w, h).getText());

        Arrays.fill(nv21, 0, w * h, (byte) 200);
        assertNull(scanner.decode(nv21, w, h));
    }

    @Test
    public void emptyViewHidesItsContentWhileLoading() {
        EmptyView view = new EmptyView(context);
        TextView shown = new TextView(context);
        TextView hidden = new TextView(context);
        hidden.setVisibility(View.GONE);
        view.addView(shown);
        view.addView(hidden);

        view.showLoading();
        assertEquals(View.GONE, shown.getVisibility());
        ProgressBar progress = (ProgressBar) view.getChildAt(view.getChildCount() - 1);
        assertEquals(View.VISIBLE, progress.getVisibility());

        view.showContent();
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, hidden.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void expandableLayoutOpensToItsContentAndCloses() {
        ExpandableLayout layout = new ExpandableLayout(context);
        TextView child = new TextView(context);
        child.setHeight(120);
        layout.addView(child);
        List<Float> fractions = new ArrayList<>();
        layout.setOnExpansionUpdateListener((fraction, state) -> fractions.add(fraction));
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        layout.measure(spec, spec);
        assertFalse(layout.isExpanded());
        assertEquals(0, layout.getMeasuredHeight());

        layout.toggle(false);
        layout.measure(spec, spec);
        assertTrue(layout.isExpanded());
        assertEquals(120, layout.getMeasuredHeight());

        layout.collapse(false);
        layout.measure(spec, spec);
        assertFalse(layout.isExpanded());
        assertEquals(0, layout.getMeasuredHeight());
        assertEquals(Arrays.asList(1f, 0f), fractions);
    }

    @Test
    public void persistentCookiesOutliveTheJarUntilCleared() {
        HttpUrl url = HttpUrl.parse("http://127.0.0.1:8080/api/auth/login/");
        Cookie session = Cookie.parse(url, "csrftoken=abc; Path=/");
        Cookie kept = Cookie.parse(url, "sessionid=s1; Path=/; Max-Age=3600; HttpOnly");
        Cookie gone = Cookie.parse(url, "old=x; Path=/; Max-Age=0");
        PersistentCookieJar jar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        jar.saveFromResponse(url, Arrays.asList(session, kept, gone));
        assertEquals(2, jar.loadForRequest(url).size());

        PersistentCookieJar next = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        List<Cookie> loaded = next.loadForRequest(url);
        assertEquals(1, loaded.size());
        assertEquals("s1", loaded.get(0).value());
        assertTrue(loaded.get(0).httpOnly());

        jar.clearSession();
        assertEquals(Collections.singletonList(kept), jar.loadForRequest(url));
        next.clear();
        assertTrue(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context))
                .loadForRequest(url).isEmpty());
    }
}
