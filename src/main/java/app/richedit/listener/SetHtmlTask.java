/*
 * A Runnable that, when run, passes the stored string to the rich editor's execute. This lets a
 * caller queue the call to run later.
 */
package app.richedit.listener;

import com.project.base.widgets.richedit.RichEditor;

public class SetHtmlTask implements Runnable {
    private final RichEditor editor;
    private final String html;

    public SetHtmlTask(RichEditor editor, String html) {
        this.editor = editor;
        this.html = html;
    }

    @Override
    public void run() {
        editor.execute(html);
    }
}
