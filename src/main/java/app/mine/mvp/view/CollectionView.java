/*
 * Callbacks that deliver collected courses: the first page and later pages use separate methods,
 * and a failure hands over the whole response.
 */
package app.mine.mvp.view;

import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;

import java.util.List;

/**
 * The screen that shows the user's collected courses: the first page, further pages, and errors.
 */
public interface CollectionView {
    void showCollectionList(List<MineBean> list);

    void showMoreCollectionList(List<MineBean> list);

    void showError(Response<LzyResponse<List<MineBean>>> response);
}
