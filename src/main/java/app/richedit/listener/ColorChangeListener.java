/*
 * Shows the colour picker's current colour on the rich editor while the user picks. The colour is
 * set as the preview's background and as the label's text colour. The pick start and end callbacks
 * do nothing.
 */
package app.richedit.listener;

import com.project.base.widgets.richedit.ColorPickerView;
import com.project.base.widgets.richedit.EditRichTextActivity;

public class ColorChangeListener implements ColorPickerView.OnColorPickerChangeListener {
    private final EditRichTextActivity activity;

    public ColorChangeListener(EditRichTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(ColorPickerView colorPickerView, int color) {
        // color is the int colour value that the picker passes in, and it is applied to both views
        // unchanged.
        EditRichTextActivity.getColorPreview(activity).setBackgroundColor(color);
        EditRichTextActivity.getColorLabel(activity).setTextColor(color);
    }

    @Override
    public void onColorPickStart(ColorPickerView colorPickerView) {
    }

    @Override
    public void onColorPickEnd(ColorPickerView colorPickerView) {
    }
}
