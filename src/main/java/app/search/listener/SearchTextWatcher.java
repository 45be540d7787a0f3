/*
 * Reacts only to finished edits of the search field. Clearing the text closes the popup if one
 * exists. Any other text is copied into searchKeyword and historicalDialog is called, so that runs
 * after every change.
 */
package app.search.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.project.h3c.activity.search.SearchActivity;

public class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text, including after a full delete, only closes the popup and leaves
        // searchKeyword unchanged.
        if (s.length() == 0) {
            if (SearchActivity.getPopupWindow(activity) != null) {
                SearchActivity.getPopupWindow(activity).dismiss();
            }
        } else {
            activity.searchKeyword = activity.etSearch.getText().toString();
            activity.historicalDialog();
        }
    }
}
