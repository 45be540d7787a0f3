/*
 * Base class for RecyclerView adapters that have an edit mode and a multi-selection kept as a list
 * of string ids. toggleSelection calls select or deselect, then the subclass's
 * updateSelectionState, then redraws every row. Subclasses supply select-all, cancel-all and
 * delete, and report changes through OnEventListener.
 */
package com.project.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class EditableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter{

    /**
     * select adds an id only when it is absent, so the list holds no duplicates and its size is
     * the selected count.
     */
    public List<String> selectedIds = new ArrayList<>();
    public boolean editMode;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public boolean isSelected(String id) {
        return selectedIds.contains(id);
    }

    public void clearSelection() {
        // No redraw happens here, so callers must notify the adapter themselves.
        selectedIds.clear();
    }

    public void toggleSelection(String id) {
        if (selectedIds.contains(id)) {
            deselect(id);
        } else {
            select(id);
        }
        updateSelectionState();
        notifyDataSetChanged();
    }

    public List<String> getSelectedIds() {
        // Returns the live list rather than a copy, so a caller that changes it changes the
        // selection.
        return selectedIds;
    }

    public abstract void  cancelAll();

    public abstract void  selectAll();

    public abstract  void deleteSelected();

    public int getSelectedCount(){
        return selectedIds.size();
    }

    public boolean isEditMode(){
        return editMode;
    }

    public OnEventListener eventListener;

    public void setOnEventListener(OnEventListener listener){
        this.eventListener = listener;
    }

    public void select(String id) {
        if (!isSelected(id)) {
            selectedIds.add(id);
        }
    }

    public void deselect(String id) {
        // Because id is a String, this removes by value; an absent id leaves the list unchanged.
        selectedIds.remove(id);
    }

    public abstract void updateSelectionState();

    public interface OnEventListener {
        void onSelectionChanged(int count);
        void onAllSelected();
        void onSelectionPartial();
        void onDeleteAll();
    }
}
