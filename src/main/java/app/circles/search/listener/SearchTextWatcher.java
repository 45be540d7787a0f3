/*
 * Watches the circle search box and acts only in afterTextChanged. Clearing the text dismisses the
 * history dialog. Any other edit stores the current text as the activity's keyword and calls
 * historicalDialog.
 */
package app.circles.search.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.project.circles.activity.CircleSearchActivity;

public class SearchTextWatcher implements TextWatcher {
    private final CircleSearchActivity activity;

    public SearchTextWatcher(CircleSearchActivity activity){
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
        if (s.length() == 0){
            // The dialog can be null if it was never created, so it is checked before dismissing.
            if (CircleSearchActivity.getHistoryDialog(activity) != null){
                CircleSearchActivity.getHistoryDialog(activity).dismiss();
            }
        }else {
            // The keyword is read from etSearch, not from s, before historicalDialog runs with it.
            activity.keyword = activity.etSearch.getText().toString();
            activity.historicalDialog();
        }
    }
}
