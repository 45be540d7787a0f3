/*
 * Base for the download tabs. initView finds the list, empty view and edit bar, and asks the
 * subclass for its adapter. addListener wires the subclass's selection listener and the 全选 and 删除
 * buttons. Subclasses reload their data and then call showList, and setEditing switches the edit
 * bar and check marks on or off.
 */
package com.project.courses.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.base.adapter.EditableAdapter;
import com.project.base.base.BaseFragment;
import com.project.courses.R;

/**
 * 我的下载's tabs: a list of downloads with an edit bar (全选 / 删除) and an empty view. Subclasses
 * give the adapter, its selection listener and the loading.
 */
public abstract class DownloadListFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public View emptyView;
    public View editLayout;
    public TextView select_all_button;
    public TextView delete_count;
    /**
     * Read by the 全选 button to choose between clearing every selection and selecting all.
     */
    public boolean allSelected;
    public EditableAdapter listAdapter;

    /** Creates the tab's adapter. */
    public abstract EditableAdapter createAdapter();

    public abstract EditableAdapter.OnEventListener createEditListener();

    @Override
    public int getLayoutId() {
        return R.layout.course_fragment_download;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_view);
        editLayout = view.findViewById(R.id.edit_layout);
        select_all_button = view.findViewById(R.id.select_all_button);
        delete_count = view.findViewById(R.id.delete_count);
        // createAdapter runs here, so the subclass's adapter exists before addListener attaches
        // its listener to it.
        listAdapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void addListener() {
        listAdapter.setOnEventListener(createEditListener());
        select_all_button.setOnClickListener(v -> {
            if (allSelected) {
                listAdapter.cancelAll();
            } else {
                listAdapter.selectAll();
            }
            // This runs after either branch so the adapter refreshes how the selection is shown.
            listAdapter.updateSelectionState();
        });
        view(R.id.delete_button).setOnClickListener(v -> {
            // Nothing happens when nothing is selected. After deleting, the count label is blanked
            // and showList may switch to the empty view.
            if (listAdapter.getSelectedCount() > 0) {
                listAdapter.deleteSelected();
                delete_count.setText("");
                showList();
            }
        });
    }

    private View view(int id) {
        // Falls back to rootView while getView() still returns null.
        return getView() != null ? getView().findViewById(id) : rootView.findViewById(id);
    }

    public void showList() {
        boolean empty = listAdapter.getItemCount() == 0;
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public View getEditLayout() {
        return editLayout;
    }

    /** Shows or hides the edit bar and the rows' check marks. */
    public void setEditing(boolean editing) {
        editLayout.setVisibility(editing ? View.VISIBLE : View.GONE);
        // Leaving edit mode clears the selection first, so rows chosen earlier are not still
        // marked when editing starts again.
        if (!editing) {
            listAdapter.cancelAll();
            listAdapter.updateSelectionState();
        }
        listAdapter.setEditMode(editing);
    }
}
