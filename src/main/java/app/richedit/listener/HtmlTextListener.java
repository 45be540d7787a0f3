/*
 * Logs each HTML content change from the rich editor at debug level under the "mEditor" tag, and
 * does nothing else.
 */
package app.richedit.listener;

import android.util.Log;

import com.project.base.widgets.richedit.EditRichTextActivity;
import com.project.base.widgets.richedit.RichEditor;

public class HtmlTextListener implements RichEditor.OnHtmlChangeListener {
    private final EditRichTextActivity activity;

    public HtmlTextListener(EditRichTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void logHtml(String html) {
        Log.d("mEditor", "html文本：" + html);
    }
}
