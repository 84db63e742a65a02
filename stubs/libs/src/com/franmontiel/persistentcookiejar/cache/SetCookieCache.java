// Stand-in for com.franmontiel:PersistentCookieJar (not served): the in-memory set of cookies, one per name, domain and path.
package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Cookie;

public class SetCookieCache {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    /** A cookie with the same name, domain, path and secure flag as one already held replaces it. */
    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) cookies.put(key(cookie), cookie);
    }

    public synchronized List<Cookie> snapshot() {
        return new ArrayList<>(cookies.values());
    }

    public synchronized void removeAll(Collection<Cookie> gone) {
        for (Cookie cookie : gone) cookies.remove(key(cookie));
    }

    public synchronized void clear() {
        cookies.clear();
    }

    /** Drops the session cookies (those without an expiry), keeping the persistent ones. */
    public synchronized void removeSessionCookies() {
        Iterator<Cookie> it = cookies.values().iterator();
        while (it.hasNext()) if (!it.next().persistent()) it.remove();
    }

    public static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
