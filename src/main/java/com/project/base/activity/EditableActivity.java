/*
 * Base for list pages with a manage mode. It keeps editMode, allSelected and selectedCount, wires
 * the bottom bar's select-all and delete buttons, and turns each transition into a chain of hook
 * calls, mostly empty, for subclasses to override. Entering and leaving switch the action text
 * between 管理 and 完成, show or hide edit_layout, and reset the count to 0. Subclasses report
 * selection changes back through setSelectedCount, setAllSelected and the refresh and onAll
 * methods.
 */
package com.project.base.activity;

import android.view.View;
import android.widget.TextView;

import com.project.base.R;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseViewModel;

/**
 * 可编辑列表页: a list page whose action bar has "管理"; in edit mode a bar at the bottom
 * (edit_layout) offers 全选 / 取消全选 (select_all_button) and 删除 (delete_button, with the
 * count in delete_count). Subclasses hear the changes through the hooks below; the same moment
 * is told under each name the subclasses use (onEnterEdit / onEnterEditMode ...).
 */
public abstract class EditableActivity extends BaseActivity<BaseViewModel> {

    /**
     * True between enterEditMode and exitEditMode; onEditExit checks it to stop calling
     * exitEditMode again.
     */
    public boolean editMode;
    /**
     * Decides what the select-all button does next; setAllSelected keeps it in step with the
     * button text.
     */
    public boolean allSelected;
    /**
     * Gates the delete button: while it is 0 a click does nothing.
     */
    public int selectedCount;

    /** "管理" / "完成": enters or leaves edit mode. */
    public final View.OnClickListener operationListener = v -> {
        if (editMode) {
            exitEditMode();
        } else {
            enterEditMode();
        }
    };

    /** The same action, under the name the course download page uses. */
    public final View.OnClickListener rightAction = operationListener;

    // ---- init hooks (both spellings) ----

    @Override
    public void initViews() {
        if (isEditEnabled()) {
            // A page returning false from isEditEnabled gets no 管理 action, though the edit bar is
            // still wired.
            setOperation("管理", operationListener);
        }
        // The edit bar is wired before setupExtra and the subclass's initView, so a click listener
        // they set on the same buttons replaces this one.
        setupEditBar();
        setupExtra();
        initView();
    }

    @Override
    public void initListeners() {
        // initialize runs before initListener.
        initialize();
        initListener();
    }

    /** Runs once the views, data and the edit bar are set up. */
    public void initialize() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void setupExtra() {
    }

    /** Whether the page offers edit mode ("管理"). */
    public boolean isEditEnabled() {
        return true;
    }

    /** Whether the status bar is drawn over (immersive). */
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Defaults to true; overriding isImmersive decides the status bar setting.
        return isImmersive();
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    public void setPageTitle(String title) {
        setTitle(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        setOperation(text, listener);
    }

    /** The list's data changed. */
    public void onDataChanged() {
    }

    // ---- the same moments under the names other pages use ----

    /** Shows the "管理" action. */
    public void showOperation() {
        // operationView may be null on pages where no operation was set.
        if (operationView != null) {
            operationView.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the "管理" action (nothing to manage). */
    public void hideOperation() {
        if (operationView != null) {
            operationView.setVisibility(View.GONE);
        }
    }

    public void updateSelectedCount(int count) {
        setSelectedCount(count);
    }

    /** Entering edit mode (as onEnterEdit). */
    public void onEditStarted() {
    }

    /** Leaving edit mode (as onExitEdit). */
    public void onEditModeChanged() {
    }

    /** Select all (as onSelectAll). */
    public void onDataRefresh() {
    }

    /** Unselect all (as onCancelAll). */
    public void onUnselectAll() {
    }

    /** Unselect all (as onCancelAll). */
    public void onRefreshStart() {
    }

    /** Delete the selected items (as onDelete). */
    public void onLoadFinished() {
    }

    // ---- edit mode ----

    private void setupEditBar() {
        View selectAll = findViewById(R.id.select_all_button);
        if (selectAll != null) {
            selectAll.setOnClickListener(v -> {
                // When allSelected is true, onCancelAll clears it and three hooks follow;
                // otherwise onSelectAll sets it and onDataRefresh follows. A subclass that
                // overrides onSelectAll or onCancelAll without calling super leaves allSelected
                // and the button text unchanged.
                if (allSelected) {
                    onCancelAll();
                    onUnselectAll();
                    onRefreshStart();
                    onEditCancelled();
                } else {
                    onSelectAll();
                    onDataRefresh();
                }
            });
        }
        View delete = findViewById(R.id.delete_button);
        if (delete != null) {
            delete.setOnClickListener(v -> {
                // For example, with a count of 0 the click does nothing, and with 2 it runs
                // onDelete (onDeleteSelected, then onEditDelete) and then onLoadFinished.
                if (selectedCount > 0) {
                    onDelete();
                    onLoadFinished();
                }
            });
        }
    }

    public void enterEditMode() {
        // A page whose initViews does not call this class's hooks still gets its edit bar wired.
        setupEditBar();
        // Set before the hooks run, so they already see edit mode.
        editMode = true;
        if (operationView != null) {
            operationView.setText("完成");
        }
        showEditBar(true);
        // Clears the count label and the delete gate left from any earlier session.
        setSelectedCount(0);
        onEnterEdit();
        onEnterEditMode();
        onEditStarted();
        onEditEnter();
    }

    public void exitEditMode() {
        // Cleared first: onEditExit at the end calls exitEditMode only while editMode is true, so
        // the second pass stops there.
        editMode = false;
        if (operationView != null) {
            operationView.setText("管理");
        }
        showEditBar(false);
        // Resets select-all to 全选 before the clearing hooks run.
        onCancelAll();
        onUnselectAll();
        onRefreshStart();
        onEditCancelled();
        // Runs after the clearing hooks, so any count they reported is replaced by 0.
        setSelectedCount(0);
        onCancelEdit();
        onExitEdit();
        onExitEditMode();
        onEditModeChanged();
        onEditExit();
    }

    private void showEditBar(boolean show) {
        View bar = findViewById(R.id.edit_layout);
        if (bar != null) {
            bar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows how many items are selected on the delete button. */
    public void setSelectedCount(int count) {
        selectedCount = count;
        TextView countView = findViewById(R.id.delete_count);
        if (countView != null) {
            // A count of 3 gives "(3)"; 0 or a negative count gives an empty label.
            countView.setText(count > 0 ? "(" + count + ")" : "");
        }
    }

    /** Marks the select-all button as "取消全选" (all) or "全选" (not all). */
    public void setAllSelected(boolean all) {
        allSelected = all;
        // select_all_button must be a TextView, or a subclass such as Button, for this cast to
        // hold.
        TextView button = findViewById(R.id.select_all_button);
        if (button != null) {
            button.setText(all ? "取消全选" : "全选");
        }
    }

    public void onEnterEdit() {
    }

    public void onEditEnter() {
    }

    /** Unselect all (as onCancelAll). */
    public void onEditCancelled() {
    }

    public void onEnterEditMode() {
    }

    public void onExitEdit() {
    }

    public void onExitEditMode() {
    }

    public void onSelectAll() {
        setAllSelected(true);
    }

    public void onCancelAll() {
        setAllSelected(false);
    }

    /** Deletes the selected items; called only when at least one is selected. */
    public void onDelete() {
        // onDeleteSelected runs first and onEditDelete second, so a page overriding either name
        // acts on the same click.
        onDeleteSelected();
        onEditDelete();
    }

    /** The same moment as onDelete, under the name the course download page uses. */
    public void onEditDelete() {
    }

    /** Leaving edit mode, under the name the download pages use. */
    public void onCancelEdit() {
    }

    /** Leaves edit mode (after the last item was deleted); told again once it has been left. */
    public void onEditExit() {
        // When reached from inside exitEditMode, editMode is already false, so this returns.
        // Called directly while editing, it runs one full exit.
        if (editMode) {
            exitEditMode();
        }
    }

    /** After a delete: shows the given selected count and the select-all button as "全选". */
    public void refreshPage(int count) {
        // For example, after a delete that leaves nothing selected, refreshPage(0) clears the
        // label and shows 全选.
        setSelectedCount(count);
        setAllSelected(false);
    }

    /** The list's selection became partial. */
    public void refreshBase() {
        setAllSelected(false);
    }

    /** Everything in the list is selected. */
    public void refreshAll() {
        setAllSelected(true);
    }

    /** Everything selected / part selected, under the names the course download page uses. */
    public void onAllSelected() {
        refreshAll();
    }

    public void onPartSelected() {
        refreshBase();
    }

    // ---- the selection events of an EditableAdapter, for its listeners ----

    public static void setEditMode(EditableActivity activity, int selectedCount) {
        // Only updates the selected count; editMode is not changed.
        activity.setSelectedCount(selectedCount);
    }

    public static void startEditMode(EditableActivity activity) {
        // Marks everything selected; it does not enter edit mode.
        activity.refreshAll();
    }

    public static void stopEditMode(EditableActivity activity) {
        // Marks the selection as partial; it does not leave edit mode.
        activity.refreshBase();
    }

    /** The same moment as onDelete, under the name the download pages use. */
    public void onDeleteSelected() {
    }
}
