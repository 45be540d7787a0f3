/*
 * Edits html in a RichEditor and returns it to the caller as the EXTRA_HTML result. All buttons
 * share one onClick. The style buttons act on the editor at once, while the font and color buttons
 * move panelState between CLOSE, LEFTOPEN (font panel) and RIGHTOPEN (color panel). togglePanel
 * maps the state to a panel and expands or collapses it with a height animation; it ignores taps
 * while isAnimating is set.
 */
package com.project.base.widgets.richedit;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.base.R;
import com.project.base.base.BaseActivity;

import app.richedit.listener.ColorChangeListener;
import app.richedit.listener.HeightAnimatorListener;
import app.richedit.listener.HtmlTextListener;
import app.richedit.listener.LayoutHideListener;
import app.richedit.listener.PanelCollapseListener;
import app.richedit.panel.PanelState;

/**
 * 富文本编辑: 加粗/斜体/下划线直接作用于选中文字; "字号"和"颜色"各展开一个面板(同时只开一个),
 * 颜色面板里拖色条预览, 点"使用"给选中文字上色; 点"完成"把 html 带回上一页.
 */
public class EditRichTextActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_HTML = "html";
    /**
     * Target height of an opened panel in dp, converted to pixels in expand.
     */
    public static final int PANEL_HEIGHT_DP = 96;

    /**
     * Set true by expand and collapse and cleared nowhere in this class; while it is true,
     * togglePanel returns at once.
     */
    public boolean isAnimating;
    /**
     * Changed by togglePanel as soon as an animation starts, not when it ends.
     */
    public PanelState panelState = PanelState.CLOSE;
    public RichEditor editor;
    public LinearLayout fontPanel;
    public LinearLayout colorPanel;
    public ColorPickerView colorPicker;
    public View colorPreview;
    public TextView colorLabel;

    public static void start(Activity activity, String html, int requestCode) {
        // The starting html goes under EXTRA_HTML, and the same key carries the edited html back
        // in the result.
        activity.startActivityForResult(new Intent(activity, EditRichTextActivity.class).putExtra(EXTRA_HTML, html), requestCode);
    }

    public static View getColorPreview(EditRichTextActivity activity) {
        return activity.colorPreview;
    }

    public static TextView getColorLabel(EditRichTextActivity activity) {
        return activity.colorLabel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_rich_text;
    }

    @Override
    public boolean isActionBarEnabled() {
        return false;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        editor = findViewById(R.id.rich_editor);
        fontPanel = findViewById(R.id.ll_font_panel);
        colorPanel = findViewById(R.id.ll_color_panel);
        colorPicker = findViewById(R.id.color_picker);
        colorPreview = findViewById(R.id.view_color_preview);
        colorLabel = findViewById(R.id.tv_color_label);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // editor.
        editor.setHtml(getIntent().getStringExtra(EXTRA_HTML));
    }

    @Override
    public void initListeners() {
        editor.setOnHtmlChangeListener(new HtmlTextListener(this));
        colorPicker.setOnColorPickerChangeListener(new ColorChangeListener(this));
        // Every id here must exist in the layout, because a null from findViewById would throw
        // when the listener is set.
        int[] ids = {R.id.tv_back, R.id.tv_done, R.id.tv_bold, R.id.tv_italic, R.id.tv_underline, R.id.tv_font,
                R.id.tv_color, R.id.tv_size_small, R.id.tv_size_middle, R.id.tv_size_large, R.id.tv_color_sure};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            // Finishes without setResult, so the caller receives RESULT_CANCELED and no html.
            finish();
        } else if (id == R.id.tv_done) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_HTML, editor.getHtml()));
            finish();
        } else if (id == R.id.tv_bold) {
            editor.setBold();
        } else if (id == R.id.tv_italic) {
            editor.setItalic();
        } else if (id == R.id.tv_underline) {
            editor.setUnderline();
        } else if (id == R.id.tv_font) {
            togglePanel(PanelState.LEFTOPEN);
        } else if (id == R.id.tv_color) {
            togglePanel(PanelState.RIGHTOPEN);
        } else if (id == R.id.tv_size_small) {
            // Passes 2, 4 and 6 for small, middle and large.
            editor.setFontSize(2);
        } else if (id == R.id.tv_size_middle) {
            editor.setFontSize(4);
        } else if (id == R.id.tv_size_large) {
            editor.setFontSize(6);
        } else if (id == R.id.tv_color_sure) {
            // Applies the picked color, then toggles the color state, which collapses the color
            // panel when it is the open one. If an animation is running, the color is still
            // applied but the panel stays as it is.
            editor.setTextColor(colorPicker.getColor());
            togglePanel(PanelState.RIGHTOPEN);
        }
    }

    /** 点开着的面板就收起; 点另一个面板就收起当前的再展开它. 动画进行中不响应. */
    public void togglePanel(PanelState target) {
        if (isAnimating) {
            return;
        }
        LinearLayout open = panelOf(panelState);
        // Tapping the open panel's button closes that panel with an animation, and panelState goes
        // to CLOSE right away.
        if (panelState == target) {
            collapse(open);
            panelState = PanelState.CLOSE;
        } else {
            if (open != null) {
                // Switching panels hides the old one at once, without animation, before the new
                // one grows.
                open.setVisibility(View.GONE);
            }
            expand(panelOf(target));
            panelState = target;
        }
    }

    public LinearLayout panelOf(PanelState state) {
        if (state == PanelState.LEFTOPEN) return fontPanel;
        if (state == PanelState.RIGHTOPEN) return colorPanel;
        return null;
    }

    public void expand(LinearLayout panel) {
        // For example, 96 dp at density 2.75 is 264 px.
        int height = (int) (PANEL_HEIGHT_DP * getResources().getDisplayMetrics().density);
        // Setting height 0 before the panel becomes visible keeps it from showing at full size for
        // a frame.
        panel.getLayoutParams().height = 0;
        panel.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, height);
        animator.addUpdateListener(new HeightAnimatorListener(this, panel));
        animator.addListener(new PanelCollapseListener(this));
        animator.setDuration(200);
        isAnimating = true;
        animator.start();
    }

    public void collapse(LinearLayout panel) {
        // Shrinks from the panel's current measured height, so it starts from whatever height the
        // expand reached.
        ValueAnimator animator = ValueAnimator.ofInt(panel.getHeight(), 0);
        animator.addUpdateListener(new HeightAnimatorListener(this, panel));
        animator.addListener(new LayoutHideListener(this, panel));
        animator.setDuration(200);
        isAnimating = true;
        animator.start();
    }
}
