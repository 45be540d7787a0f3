/*
 * Sends clicks bound on the payment-success screen to the activity's onViewClicked, with
 * ButterKnife's debouncing base class discarding a click that comes right after a previous one, so
 * quick repeated taps act once.
 */
package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.activity.PaySuccessActivity;
import com.project.mine.activity.PaySuccessActivity_ViewBinding;

public class PaySuccessClickListener extends DebouncingOnClickListener {
    public final PaySuccessActivity_ViewBinding binding;
    public final PaySuccessActivity activity;

    public PaySuccessClickListener(PaySuccessActivity_ViewBinding binding, PaySuccessActivity _activity) {
        this.binding = binding;
        this.activity = _activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
