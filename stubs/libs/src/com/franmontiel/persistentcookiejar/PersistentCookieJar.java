// Stand-in for com.franmontiel:PersistentCookieJar (not served): an OkHttp cookie jar whose persistent cookies outlive the process.
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {

    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) if (cookie.persistent()) persistent.add(cookie);
        persistor.saveAll(persistent);
    }

    /** The cookies that match the url; expired ones are dropped from memory and from storage. */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : cache.snapshot()) {
            if (cookie.expiresAt() < now) expired.add(cookie);
            else if (cookie.matches(url)) matching.add(cookie);
        }
        if (!expired.isEmpty()) {
            cache.removeAll(expired);
            persistor.removeAll(expired);
        }
        return matching;
    }

    public synchronized void clearSession() {
        cache.removeSessionCookies();
    }

    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }
}
