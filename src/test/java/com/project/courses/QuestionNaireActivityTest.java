/*
 * Fills in and submits questionnaire 1 on QuestionNaireActivity, then reads what the stub server
 * stored in its questionnaire_answers table. options lays out the question list and then one
 * question's nested option list, because nested RecyclerViews only give view holders after both
 * are measured and laid out. score taps a scoring row, types a value into the dialog that opens
 * and commits it. The tests check the validation toasts in order: submit names the first question
 * still unanswered, and an out-of-range score is refused in the dialog.
 */
package com.project.courses;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.project.courses.activitys.QuestionNaireActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** A questionnaire is answered and submitted; a missing required answer is refused. */
@RunWith(RobolectricTestRunner.class)
public class QuestionNaireActivityTest {

    /**
     * listId picks the nested list: rv_answer holds choice options and rv_pingfen holds scoring
     * rows.
     */
    private static RecyclerView options(QuestionNaireActivity activity, int question, int listId) {
        RecyclerView questions = activity.rv_question;
        questions.measure(0, 0);
        // The height of 6000 lets every question row get a view holder, including index 4 in the
        // second test.
        questions.layout(0, 0, 1080, 6000);
        RecyclerView list = questions.findViewHolderForAdapterPosition(question).itemView.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        return list;
    }

    private static void score(RecyclerView scores, int option, String value) {
        scores.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.tv_grade1).performClick();
        // The score dialog is opened by the tap, so the latest dialog is the one just shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(value);
        dialog.findViewById(R.id.tv_commit).performClick();
    }

    /** The submit button is debounced until the main looper runs again, as between a user's taps. */
    private static void submit(QuestionNaireActivity activity) {
        ShadowLooper.idleMainLooper();
        activity.tv_submit.performClick();
    }

    @Test
    public void answeredQuestionnaireIsSubmittedAndAMissingRequiredAnswerIsRefused() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionNaireActivity.class).putExtra("id", 1);
        QuestionNaireActivity questionnaire = launch(QuestionNaireActivity.class, intent);
        waitUntil(() -> questionnaire.questionList.size() == 4);

        // With nothing answered, submit stops at the first question.
        submit(questionnaire);
        assertEquals("请回答第1题", ShadowToast.getTextOfLatestToast());

        // Tapping option 1 of question 0 marks it as the single selection, which isDanSelect
        // reports.
        options(questionnaire, 0, R.id.rv_answer).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(questionnaire.questionList.get(0).getListdata().get(1).isDanSelect());
        options(questionnaire, 1, R.id.rv_answer).findViewHolderForAdapterPosition(2).itemView.performClick();
        RecyclerView scores = options(questionnaire, 3, R.id.rv_pingfen);
        score(scores, 0, "9");
        // Question 4 has two scoring rows and only the first is scored, so it is still unanswered;
        // the text question 3 is left empty, yet the final submit below succeeds.
        submit(questionnaire);
        assertEquals("请回答第4题", ShadowToast.getTextOfLatestToast());

        // A score of 12 is refused with 请输入正确的评分 and the dialog stays open, so it is cancelled
        // before the row is scored again with 8.
        score(scores, 1, "12");
        assertEquals("请输入正确的评分", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        score(scores, 1, "8");
        submit(questionnaire);
        waitUntil(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit finishes the activity.
        assertTrue(questionnaire.isFinishing());
        JsonObject saved = server.table("questionnaire_answers").get(0).getAsJsonObject();
        assertEquals("12", saved.getAsJsonArray("answers").get(0).getAsJsonObject().get("answer").getAsString());
        assertEquals("23", saved.getAsJsonArray("answers").get(1).getAsJsonObject().get("answer").getAsString());
        // Answers are stored by question position; the scoring answer pairs each row with its
        // score, 9 then 8, separated by a comma.
        assertEquals("41:9,42:8", saved.getAsJsonArray("answers").get(3).getAsJsonObject().get("answer").getAsString());
    }

    @Test
    public void eachTextQuestionIsSubmittedWithItsOwnAnswer() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        // Question 3 is copied under id 5 so there are five questions and two text questions; if
        // they shared one answer, index 2 and 4 would match.
        JsonObject second = server.find("questionnaire_questions", "id", "3").deepCopy();
        second.addProperty("id", 5);
        server.table("questionnaire_questions").add(second);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionNaireActivity.class).putExtra("id", 1);
        QuestionNaireActivity questionnaire = launch(QuestionNaireActivity.class, intent);
        waitUntil(() -> questionnaire.questionList.size() == 5);

        options(questionnaire, 0, R.id.rv_answer).findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView scores = options(questionnaire, 3, R.id.rv_pingfen);
        score(scores, 0, "9");
        score(scores, 1, "8");
        ((EditText) questionnaire.rv_question.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_content)).setText("多些实验");
        ((EditText) questionnaire.rv_question.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.et_content)).setText("SDN");
        // The two texts were typed straight into each row's et_content before submitting.
        submit(questionnaire);
        waitUntil(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        com.google.gson.JsonArray answers = server.table("questionnaire_answers").get(0).getAsJsonObject().getAsJsonArray("answers");
        assertEquals("多些实验", answers.get(2).getAsJsonObject().get("answer").getAsString());
        assertEquals("SDN", answers.get(4).getAsJsonObject().get("answer").getAsString());
    }
}
