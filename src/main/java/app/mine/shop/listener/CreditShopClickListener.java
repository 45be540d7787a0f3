/*
 * Click handler for the credit shop's bound views. ButterKnife's debouncing base class invokes
 * doClick, and doClick passes the clicked view to the activity's onClick, so the activity decides
 * what each view does.
 */
package app.mine.shop.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.activity.shop.CreditShopActivity;
import com.project.mine.activity.shop.CreditShopActivity_ViewBinding;

/**
 * Debounced listener forwarding each click to the shop's onClick; the binding is kept only.
 */
public class CreditShopClickListener extends DebouncingOnClickListener {
    public final CreditShopActivity_ViewBinding binding;
    public final CreditShopActivity activity;

    public CreditShopClickListener(CreditShopActivity_ViewBinding binding, CreditShopActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
