/*
 * Click listener for the questionnaire screen. Unlike the other screens' listeners, it calls
 * onViewClicked rather than onClick on its activity.
 */
package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.QuestionNaireActivity;
import com.project.courses.activitys.QuestionNaireActivity_ViewBinding;

/**
 * Forwards debounced clicks to onViewClicked with the clicked view, so one activity method serves
 * several bound views.
 */
public class QuestionNaireClickListener extends DebouncingOnClickListener {
    public final QuestionNaireActivity_ViewBinding binding;
    /**
     * Final target of every forwarded click, fixed when the listener is created.
     */
    public final QuestionNaireActivity activity;

    public QuestionNaireClickListener(QuestionNaireActivity_ViewBinding binding, QuestionNaireActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
