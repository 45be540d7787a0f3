/*
 * Loads a questionnaire's questions by id into questionList through QuestionNaireListCallback.
 * QuestionNaireAdapter renders that same list and keeps the answers in the beans and in its
 * text-answer map. Submitting walks the questions in order, builds each answer string with
 * answerOf and stops at the first required question with no answer. Otherwise it posts all answers
 * to addQuestionNaireAnswer. Type 1 is single choice, 2 is multiple choice, 3 is text and 4 is
 * score.
 */
package com.project.courses.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.base.base.BaseActivity;
import com.project.base.bean.QuestionNaireBean;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.ToastUtils;
import com.project.courses.R;
import com.project.courses.adapter.QuestionNaireAdapter;

import app.courses.callback2.QuestionNaireListCallback;
import app.courses.callback2.QuestionNaireSubmitCallback;
import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问卷调查: 单选, 多选, 问答 and 评分 questions; a required question left unanswered stops the
 * submit.
 */
@Route(path = "/courses/activitys/QuestionNaireActivity")
public class QuestionNaireActivity extends BaseActivity {
    public ImageView iv_back;
    public RecyclerView rv_question;
    public TextView tv_submit;

    public int questionNaireId;
    public List<QuestionNaireBean> questionList = new ArrayList<>();
    public QuestionNaireAdapter adapter;

    /**
     * The list callback reaches and fills the shared list through this accessor.
     */
    public static List<QuestionNaireBean> getQuestionList(QuestionNaireActivity activity) {
        return activity.questionList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_question_naire;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        // A missing extra gives id 0, which is still sent in the request.
        questionNaireId = getIntent().getIntExtra("id", 0);
        adapter = new QuestionNaireAdapter(this, questionList);
        rv_question.setLayoutManager(new LinearLayoutManager(this));
        rv_question.setAdapter(adapter);
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(questionNaireId));
        params.put("userId", AppPreferences.getUserId());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.questionNaireList, this,
                new JSONObject(params).toString(), new QuestionNaireListCallback(this));
    }

    @Override
    public void initListeners() {
    }

    /**
     * Handles back and submit by view id; any other view is ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    /**
     * 提交问卷: each question's answer (option ids for choices, the text, or "optionId:score" for
     * scores); the first required question without an answer is named in a toast instead.
     */
    private void submit() {
        JSONArray answers = new JSONArray();
        for (int i = 0; i < questionList.size(); i++) {
            QuestionNaireBean question = questionList.get(i);
            String answer = answerOf(question, i);
            // Only isRequired == 1 blocks submission. An optional question left empty is still
            // sent, with an empty answer, and the toast numbers questions from 1.
            if (question.getIsRequired() == 1 && answer.isEmpty()) {
                ToastUtils.showText("请回答第" + (i + 1) + "题");
                return;
            }
            try {
                // Each entry carries questionId, type and the answer string.
                answers.put(new JSONObject().put("questionId", question.getId()).put("type", question.getType()).put("answer", answer));
            } catch (JSONException e) {
                // JSONException is wrapped as unchecked, which ends the submit with a crash
                // instead of a partial send.
                throw new IllegalStateException(e);
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(questionNaireId));
        params.put("userId", AppPreferences.getUserId());
        // The answers array is serialized to a string first, so the outer JSON carries it as a
        // string value, not a nested array.
        params.put("answers", answers.toString());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addQuestionNaireAnswer, this,
                new JSONObject(params).toString(), new QuestionNaireSubmitCallback(this));
    }

    /**
     * Builds one question's answer from its options. Text questions read the adapter's map, choice
     * questions join the ids of the selected options, and score questions join pairs. Other types
     * give an empty string.
     */
    private String answerOf(QuestionNaireBean question, int position) {
        StringBuilder answer = new StringBuilder();
        if (question.getType() == 3) {
            // The question's own text: the adapter's contentInput is only the last text row bound.
            String text = adapter.getTextAnswers().get(position);
            // An unanswered text question gives an empty string, and surrounding whitespace is
            // trimmed, so blank input counts as empty.
            return text == null ? "" : text.trim();
        }
        // With no options a choice or score question answers empty, which blocks submission if the
        // question is required.
        if (question.getListdata() == null) {
            return "";
        }
        for (QuestionNaireBean.ListBean option : question.getListdata()) {
            String part = null;
            if (question.getType() == 1 && option.isDanSelect()) {
                part = String.valueOf(option.getOpId());
            } else if (question.getType() == 2 && option.isDuoSelect()) {
                part = String.valueOf(option.getOpId());
            } else if (question.getType() == 4) {
                // One unscored option empties the whole answer: options 5 and 6 scored "3" and ""
                // give "", so the question counts as unanswered.
                if (option.getChildPinfenText() == null || option.getChildPinfenText().isEmpty()) {
                    return "";
                }
                // Options 5 and 6 scored 3 and 4 give "5:3,6:4".
                part = option.getOpId() + ":" + option.getChildPinfenText();
            }
            if (part != null) {
                // Commas go only between parts: selected ids 2 and 7 give "2,7", and no selection
                // gives "".
                if (answer.length() > 0) {
                    answer.append(",");
                }
                answer.append(part);
            }
        }
        return answer.toString();
    }
}
