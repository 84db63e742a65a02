/*
 * Java calls become JavaScript snippets, with their values quoted as JSON strings, and exec runs
 * them. Until onPageFinished marks the page ready, exec queues them in pending and then runs them
 * in order. Formatting goes through the page's RE.exec, which refocuses the editor and restores
 * the last saved selection before execCommand. A tap elsewhere that moved focus therefore still
 * styles the user's selection. The page pushes HTML and style state back through Bridge, which
 * reposts them to the main looper, where contents and the listeners are updated.
 */
package com.talsazo.hrd.util.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rich text editor used by the article and discussion screens: a WebView that holds one
 * contenteditable body, styled through document.execCommand. The page reports its HTML on each
 * change and the active styles at the caret back through a JavaScript bridge.
 */
public class RichEditor extends WebView {

    /** The styles reported to {@link OnDecorationStateListener} when they are active at the caret. */
    public enum Type {
        /**
         * Constant names must equal the strings RE.state pushes, because onDecoration maps them
         * back with valueOf.
         */
        BOLD,
        ITALIC,
        UNDERLINE,
        ORDEREDLIST,
        UNORDEREDLIST
    }

    /**
     * Receives the editor's full innerHTML after each input event, each RE.exec command and each
     * setHtml.
     */
    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /**
     * text is the editor's innerText, not its HTML. types is empty when no listed style is active.
     */
    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    /**
     * The placeholder shows only while the div has no child at all, through :empty:before.
     * saveRange keeps a selection only if it lies inside the editor, so selecting elsewhere leaves
     * RE.range as it was. RE.esc escapes through textContent and also turns double quotes into
     * &quot;, so values can sit inside quoted attributes.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\">"
            + "<style>html,body{margin:0;padding:0;}"
            + "#editor{min-height:100%;outline:0;word-wrap:break-word;}"
            + "#editor:empty:before{content:attr(placeholder);color:#9e9e9e;}"
            + "img{max-width:100%;}</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\"></div>"
            + "<script>"
            + "var RE={};RE.editor=document.getElementById('editor');RE.range=null;"
            + "RE.changed=function(){Bridge.onTextChange(RE.editor.innerHTML);};"
            + "RE.saveRange=function(){var s=window.getSelection();"
            + "if(s.rangeCount>0&&RE.editor.contains(s.getRangeAt(0).commonAncestorContainer)){RE.range=s.getRangeAt(0).cloneRange();}};"
            + "RE.restoreRange=function(){if(RE.range){var s=window.getSelection();s.removeAllRanges();s.addRange(RE.range);}};"
            + "RE.state=function(){RE.saveRange();var t=[];"
            + "if(document.queryCommandState('bold'))t.push('BOLD');"
            + "if(document.queryCommandState('italic'))t.push('ITALIC');"
            + "if(document.queryCommandState('underline'))t.push('UNDERLINE');"
            + "if(document.queryCommandState('insertOrderedList'))t.push('ORDEREDLIST');"
            + "if(document.queryCommandState('insertUnorderedList'))t.push('UNORDEREDLIST');"
            + "Bridge.onDecoration(RE.editor.innerText,t.join(','));};"
            + "RE.exec=function(c,v){RE.editor.focus();RE.restoreRange();document.execCommand(c,false,v);RE.state();RE.changed();};"
            + "RE.setHtml=function(h){RE.editor.innerHTML=h;RE.changed();};"
            + "RE.esc=function(s){var d=document.createElement('div');d.textContent=s;return d.innerHTML.replace(/\"/g,'&quot;');};"
            + "RE.insertLink=function(href,title,text){var a='<a href=\"'+RE.esc(href)+'\"'+(title?' title=\"'+RE.esc(title)+'\"':'')+'>'+RE.esc(text)+'</a>';RE.exec('insertHTML',a);};"
            + "RE.insertImage=function(url,alt,w,h,style){var i='<img src=\"'+RE.esc(url)+'\" alt=\"'+RE.esc(alt)+'\"'"
            + "+(w>0?' width=\"'+w+'\"':'')+(h>0?' height=\"'+h+'\"':'')+(style?' style=\"'+RE.esc(style)+'\"':'')+'>';RE.exec('insertHTML',i);};"
            + "RE.focus=function(){RE.editor.focus();var r=document.createRange();r.selectNodeContents(RE.editor);r.collapse(false);"
            + "var s=window.getSelection();s.removeAllRanges();s.addRange(r);};"
            + "RE.editor.addEventListener('input',function(){RE.changed();RE.state();});"
            + "RE.editor.addEventListener('keyup',RE.state);RE.editor.addEventListener('click',RE.state);"
            + "document.addEventListener('selectionchange',RE.saveRange);"
            + "</script></body></html>";

    /**
     * Both bridge methods post through this one handler, so text and decoration updates reach the
     * listeners in the order they were posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> pending = new ArrayList<>();
    /**
     * Never set back to false in this class, so scripts run at once after the first page load.
     */
    private boolean isReady = false;
    /**
     * The last known HTML. setHtml sets it directly and each onTextChange report replaces it, so
     * getHtml answers without a round trip into the page.
     */
    private String contents = "";
    private OnTextChangeListener textChangeListener;
    private OnDecorationStateListener decorationStateListener;
    private AfterInitialLoadListener initialLoadListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        // Registered under the name Bridge, which PAGE's script calls as a global. Both names must
        // match or no callback arrives.
        addJavascriptInterface(new Bridge(), "Bridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                isReady = true;
                for (String js : pending) {
                    evaluateJavascript(js, null);
                }
                pending.clear();
                if (initialLoadListener != null) {
                    initialLoadListener.onAfterInitialLoad(true);
                }
            }
        });
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    /** Calls from the page arrive on the bridge thread and are handed to the main thread. */
    public final class Bridge {
        @JavascriptInterface
        public void onTextChange(final String html) {
            mainHandler.post(() -> {
                // Stored before the listener runs, so a listener that calls getHtml sees the new
                // HTML.
                contents = html;
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(html);
                }
            });
        }

        @JavascriptInterface
        public void onDecoration(final String text, final String names) {
            // Parsed on the bridge thread before posting. names is RE.state's comma-joined list.
            // With no active style, splitting the empty string gives one empty name, which is
            // skipped, so types is empty. Type.valueOf throws on any name that is not a constant.
            final List<Type> types = new ArrayList<>();
            for (String name : names.split(",")) {
                if (!name.isEmpty()) {
                    types.add(Type.valueOf(name));
                }
            }
            mainHandler.post(() -> {
                if (decorationStateListener != null) {
                    decorationStateListener.onStateChangeListener(text, types);
                }
            });
        }
    }

    /** Runs the script now if the page has loaded, else once it has. */
    private void exec(String js) {
        if (pending == null) {
            return; // called by the WebView constructor before this class's fields are set
        }
        if (isReady) {
            evaluateJavascript(js, null);
        } else {
            pending.add(js);
        }
    }

    private static String quote(String value) {
        // JSONObject.quote gives a double-quoted literal with quotes, backslashes and control
        // characters escaped, which JavaScript reads as the same string. A null value becomes the
        // empty literal.
        return JSONObject.quote(value == null ? "" : value);
    }

    private void command(String name, String value) {
        // A null value is sent as JavaScript null rather than an empty string, for commands such
        // as bold that take no value.
        exec("RE.exec(" + quote(name) + "," + (value == null ? "null" : quote(value)) + ");");
    }

    /**
     * Example: 0x80FF0000 gives rgba(255,0,0,0.5019608). Locale.ROOT keeps the digits ASCII, and
     * Float.toString always uses a dot, whatever the device locale.
     */
    private static String cssColor(int color) {
        return String.format(Locale.ROOT, "rgba(%d,%d,%d,%s)", Color.red(color), Color.green(color), Color.blue(color),
                Float.toString(Color.alpha(color) / 255f));
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationStateListener = listener;
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        initialLoadListener = listener;
    }

    public String getHtml() {
        return contents;
    }

    public void setHtml(String html) {
        contents = html == null ? "" : html;
        exec("RE.setHtml(" + quote(contents) + ");");
    }

    public void setPlaceholder(String placeholder) {
        exec("RE.editor.setAttribute('placeholder'," + quote(placeholder) + ");");
    }

    public void setInputEnabled(boolean enabled) {
        // While false, typing is blocked, but setHtml still replaces the content through
        // innerHTML.
        exec("RE.editor.contentEditable=" + enabled + ";");
    }

    public void setEditorFontSize(int px) {
        exec("RE.editor.style.fontSize='" + px + "px';");
    }

    public void setEditorFontColor(int color) {
        exec("RE.editor.style.color='" + cssColor(color) + "';");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // The same numbers also become the editor's CSS padding, in the order top right bottom
        // left, each in px.
        exec("RE.editor.style.padding='" + top + "px " + right + "px " + bottom + "px " + left + "px';");
    }

    public void focusEditor() {
        // requestFocus gives the WebView input focus, then RE.focus collapses the caret after the
        // last content.
        requestFocus();
        exec("RE.focus();");
    }

    public void clearFocusEditor() {
        exec("RE.editor.blur();");
    }

    public void undo() {
        command("undo", null);
    }

    public void redo() {
        command("redo", null);
    }

    public void setBold() {
        command("bold", null);
    }

    public void setItalic() {
        command("italic", null);
    }

    public void setUnderline() {
        command("underline", null);
    }

    public void setStrikeThrough() {
        command("strikeThrough", null);
    }

    public void setBullets() {
        command("insertUnorderedList", null);
    }

    public void setNumbers() {
        command("insertOrderedList", null);
    }

    public void setIndent() {
        command("indent", null);
    }

    public void setOutdent() {
        command("outdent", null);
    }

    public void setAlignLeft() {
        command("justifyLeft", null);
    }

    public void setAlignCenter() {
        command("justifyCenter", null);
    }

    public void setAlignRight() {
        command("justifyRight", null);
    }

    public void setHeading(int level) {
        // level is placed in the tag as given: setHeading(2) sends <h2> to formatBlock.
        command("formatBlock", "<h" + level + ">");
    }

    public void setTextColor(int color) {
        command("foreColor", cssColor(color));
    }

    public void setTextBackgroundColor(int color) {
        command("hiliteColor", cssColor(color));
    }

    public void insertHTML(String html) {
        // Goes through RE.exec, so the HTML lands at the last saved selection and triggers both a
        // style report and a text report.
        command("insertHTML", html);
    }

    /** Inserts a link showing its title as the text. */
    public void insertLink(String href, String title) {
        insertLink(href, title, title);
    }

    /** Inserts a link showing text, with title as its tooltip. */
    public void insertLink(String href, String title, String text) {
        // A null or empty text shows the href itself. A null title becomes the empty string, for
        // which RE.insertLink leaves out the title attribute.
        exec("RE.insertLink(" + quote(href) + "," + quote(title) + "," + quote(text == null || text.isEmpty() ? href : text) + ");");
    }

    public void insertImage(String url, String alt, int width, int height, String style) {
        // A width or height of 0 or less leaves out that attribute. The image then keeps its
        // natural size, capped at the page width by the img max-width rule.
        exec("RE.insertImage(" + quote(url) + "," + quote(alt) + "," + width + "," + height + "," + quote(style) + ");");
    }
}
