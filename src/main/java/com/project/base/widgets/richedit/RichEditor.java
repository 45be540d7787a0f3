/*
 * Hosts an editable HTML page in a WebView and drives it with scripts. Each formatting call
 * becomes an RE.exec script run through execute, which holds scripts in pending until
 * onPageFinished marks the page loaded and posts them in order. The page calls RE.changed after
 * every edit or setHtml, which reaches HtmlBridge.onChange through the "Android" interface. That
 * call moves to the UI thread, stores the markup in html and tells the listener.
 */
package com.project.base.widgets.richedit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import app.richedit.listener.SetHtmlTask;

/**
 * 富文本编辑框: 一个可编辑的网页, 加粗/斜体/下划线/字号/颜色用 execCommand 改选中的文字,
 * 内容每次改动都经 Android.onChange 传回 html.
 */
public class RichEditor extends WebView {

    public interface OnHtmlChangeListener {
        void logHtml(String html);
    }

    /**
     * In the RE helpers, setHtml expects URI-encoded text and decodes it, and both setHtml and
     * exec end by calling changed, so every scripted edit reports the editor's innerHTML back.
     */
    public static final String EDITOR_PAGE = "<html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            + "<script>var RE={"
            + "editor:function(){return document.getElementById('editor');},"
            + "setHtml:function(h){RE.editor().innerHTML=decodeURIComponent(h);RE.changed();},"
            + "exec:function(c,v){document.execCommand(c,false,v);RE.changed();},"
            + "changed:function(){Android.onChange(RE.editor().innerHTML);}};"
            + "</script></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\" oninput=\"RE.changed()\"></div>"
            + "</body></html>";

    public boolean loaded;
    public final List<String> pending = new ArrayList<>();
    /**
     * Last known markup: setHtml sets it at once, and onChange overwrites it whenever the page
     * reports.
     */
    public String html = "";
    public OnHtmlChangeListener htmlChangeListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Registered before the page is loaded, so the Android object exists when the page's
        // scripts run.
        addJavascriptInterface(new HtmlBridge(), "Android");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loaded = true;
                // 页面加载前要执行的脚本按顺序补上
                for (String js : pending) {
                    post(new SetHtmlTask(RichEditor.this, js));
                }
                pending.clear();
            }
        });
        loadDataWithBaseURL(null, EDITOR_PAGE, "text/html", "utf-8", null);
    }

    public void setOnHtmlChangeListener(OnHtmlChangeListener listener) {
        this.htmlChangeListener = listener;
    }

    /** 执行一段编辑脚本; 页面还没加载完时先记下. */
    public void execute(String js) {
        if (loaded) {
            evaluateJavascript(js, null);
        } else {
            pending.add(js);
        }
    }

    public void setHtml(String contents) {
        html = contents == null ? "" : contents;
        // Uri.encode leaves apostrophes as they are, so they become %27 to keep the single-quoted
        // JS string closed; decodeURIComponent restores them, e.g. a'b goes in as a%27b.
        post(new SetHtmlTask(this, "RE.setHtml('" + android.net.Uri.encode(html).replace("'", "%27") + "');"));
    }

    public String getHtml() {
        return html;
    }

    public void setBold() {
        execute("RE.exec('bold');");
    }

    public void setItalic() {
        execute("RE.exec('italic');");
    }

    public void setUnderline() {
        execute("RE.exec('underline');");
    }

    /** 字号 1 到 7 */
    public void setFontSize(int size) {
        execute("RE.exec('fontSize','" + size + "');");
    }

    public void setTextColor(int color) {
        // Alpha is masked off and the rest is printed as six hex digits, e.g. 0xFF336699 becomes
        // #336699.
        execute("RE.exec('foreColor','" + String.format("#%06X", 0xFFFFFF & color) + "');");
    }

    public class HtmlBridge {
        @JavascriptInterface
        public void onChange(String text) {
            // JavascriptInterface methods run on a WebView background thread, so the field update
            // and listener call are posted to the UI thread.
            post(() -> {
                html = text;
                if (htmlChangeListener != null) {
                    htmlChangeListener.logHtml(text);
                }
            });
        }
    }
}
