/*
 * Provides the shared machinery of the editable download lists on top of EditableAdapter's
 * selection and event listener. Subclasses supply the row layout and four hooks: idOf, bind, open
 * and onDeleted. onBindViewHolder fills a row through bind, shows the check icon only in edit mode
 * with its activated state taken from the selection, and routes each tap either to toggleSelection
 * or to open. Rows are matched to the selection by id rather than by position, and deleteSelected
 * removes the selected items from list itself before calling onDeleted and clearing the selection.
 */
package com.project.courses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.base.adapter.EditableAdapter;
import com.project.courses.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The editable download lists (my downloads' courses and files, a course's downloaded videos, a
 * file cache): rows with a check mark, a name and a state, selected by an id. In edit mode a tap
 * selects a row, otherwise it opens it; deleting hands the selected rows to {@link #onDeleted}.
 */
public abstract class DownloadListAdapter<T> extends EditableAdapter<DownloadListAdapter.RowHolder> {
    public Context context;
    /**
     * deleteSelected removes items from this list in place, so it must be a modifiable list.
     */
    public List<T> list;
    public final int layoutId;

    protected DownloadListAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    /** The id a row is selected by. */
    public abstract String idOf(T item);

    /** Shows a row's name and state. */
    public abstract void bind(RowHolder holder, T item);

    /** A tap on a row outside edit mode. */
    public abstract void open(RowHolder holder, T item);

    /** Removes what the deleted rows stood for (records, files). */
    public abstract void onDeleted(List<T> removed);

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RowHolder.
        RowHolder row = (RowHolder) holder;
        T item = list.get(position);
        String id = idOf(item);
        bind(row, item);
        // The icon follows the mode at bind time, so rows already on screen change only when they
        // are rebound.
        row.editIcon.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
        row.editIcon.setActivated(isSelected(id));
        row.itemView.setOnClickListener(v -> {
            if (isEditMode()) {
                // Only the listener's selected count is reported here.
                toggleSelection(id);
                notifySelectionChanged();
            } else {
                open(row, item);
            }
        });
    }

    private void notifySelectionChanged() {
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount());
        }
    }

    @Override
    public void updateSelectionState() {
        if (eventListener != null) {
            // An empty list never counts as all selected; e.g. 0 of 0 reports partial.
            if (getSelectedCount() == list.size() && !list.isEmpty()) {
                eventListener.onAllSelected();
            } else {
                eventListener.onSelectionPartial();
            }
        }
    }

    @Override
    public void selectAll() {
        // Selects by id, so items that share an id count as one selection.
        for (T item : list) {
            select(idOf(item));
        }
        notifySelectionChanged();
        notifyDataSetChanged();
    }

    @Override
    public void cancelAll() {
        clearSelection();
        notifySelectionChanged();
        notifyDataSetChanged();
    }

    @Override
    public void deleteSelected() {
        // The iterator lets selected items be taken out while walking the list, and they keep
        // their list order in removed.
        List<T> removed = new ArrayList<>();
        Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            T item = iterator.next();
            if (isSelected(idOf(item))) {
                removed.add(item);
                iterator.remove();
            }
        }
        // Runs after list has lost the rows and before clearSelection, while isSelected still
        // reflects them.
        onDeleted(removed);
        clearSelection();
        // onDeleteAll fires only when this deletion empties the list; a partial delete sends no
        // list event here.
        if (list.isEmpty() && eventListener != null) {
            eventListener.onDeleteAll();
        }
        notifyDataSetChanged();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public ImageView editIcon;
        public TextView nameView;
        public TextView stateView;

        RowHolder(View itemView) {
            super(itemView);
            editIcon = itemView.findViewById(R.id.icon_edit);
            nameView = itemView.findViewById(R.id.tv_name);
            stateView = itemView.findViewById(R.id.tv_state);
        }
    }
}
