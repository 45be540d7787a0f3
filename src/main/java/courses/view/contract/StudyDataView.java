/*
 * Receives study data lists; errors arrive as a plain message string.
 */
package courses.view.contract;

import com.project.courses.bean.StudyDataAllBean;

import java.util.List;

public interface StudyDataView {

	void showStudyDataList(List<StudyDataAllBean> list);

	void showError(String msg);
}
