// Stand-in for LitePal (not served): called members only. Base class of persisted models; see
// ModelTable for how the fields map to columns.
package org.litepal.crud;

public class LitePalSupport {

    /** Row id once saved or loaded; 0 before. */
    long baseObjId;

    public LitePalSupport() {
    }

    /**
     * Inserts a new row (the generated id is written back to the model's id field) or, once
     * saved or loaded, rewrites its row. Returns false when the insert fails.
     */
    public boolean save() {
        // Only this model's own columns are written; LitePal's save also stores associated models
        // and their foreign keys.
        return ModelTable.of(getClass()).save(this);
    }

    /**
     * Updates every row matching conditions (where clause first, then its ? arguments; none
     * means all rows) with this model's fields that do not hold their Java default (0, false,
     * null), as LitePal does. Returns the number of rows changed.
     */
    public int updateAll(String... conditions) {
        return ModelTable.of(getClass()).updateAll(this, conditions);
    }
}
