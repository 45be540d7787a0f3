package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.QuestionNaireActivity;
import com.project.courses.activitys.QuestionNaireActivity_ViewBinding;

/**
 * Sends debounced clicks to QuestionNaireActivity.onViewClicked; the view argument lets that
 * method pick the action per view.
 */
public class QuestionNaireClickListener2 extends DebouncingOnClickListener {
    public final QuestionNaireActivity_ViewBinding binding;
    public final QuestionNaireActivity activity;

    public QuestionNaireClickListener2(QuestionNaireActivity_ViewBinding binding, QuestionNaireActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
