/*
 * Loads questionnaire questions into the activity. On success the activity's list is emptied,
 * refilled with the response data and handed to the adapter. Before that, each question whose type
 * is not 3 gets an option list built from comma-separated ids and contents. The two are paired by
 * index, and each option starts unselected with an empty score.
 */
package app.courses.callback2;

import com.lzy.okgo.model.Response;
import com.project.base.bean.QuestionNaireBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.activitys.QuestionNaireActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionNaireListCallback extends JsonCallback<LzyResponse<List<QuestionNaireBean>>> {
    public final QuestionNaireActivity activity;

    public QuestionNaireListCallback(QuestionNaireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<QuestionNaireBean>>> response) {
        if (response.body().data != null){
            // The list is cleared in place, so the same list object is refilled below and then
            // passed to the adapter.
            if (QuestionNaireActivity.getQuestionList(activity).size() != 0){
                QuestionNaireActivity.getQuestionList(activity).clear();
            }
            for (int i = 0; i < response.body().data.size(); i++) {
                if (response.body().data.get(i).getType()!=3){
                    List<QuestionNaireBean.ListBean> choSelectList=new ArrayList();
                    // Ids and contents pair by position: ids "3,5" with contents "Yes,No" give
                    // options 3-Yes and 5-No. Each id must parse as an integer, and contents needs
                    // at least as many parts as ids.
                    String[] split = response.body().data.get(i).getOptionid().split(",");
                    String[] split1 = response.body().data.get(i).getOptionContent().split(",");

                    for (int i2 = 0; i2 < split.length; i2++) {
                        QuestionNaireBean.ListBean bean=new QuestionNaireBean.ListBean();
                        bean.setOpId(Integer.parseInt(split[i2]));
                        bean.setOpContent(split1[i2]);
                        bean.setDanSelect(false);//初始值单选没有选中对号
                        bean.setDuoSelect(false);//初始值多选没有选中对号
                        bean.setChildPinfenText("");//分数
                        choSelectList.add(bean);
                    }
                    response.body().data.get(i).setListdata(choSelectList);
                }
            }
            QuestionNaireActivity.getQuestionList(activity).addAll(response.body().data);
            activity.adapter.setList( QuestionNaireActivity.getQuestionList(activity));


        }
    }
}
