/*
 * Copies launch-intent extras into a CourseJobActivity that arrives as a plain Object, after
 * looking up a SerializationService through ARouter: "courseId" goes to courseId, "id" to
 * coursewareId and "isMap" to isMap, and each field keeps its current value when its extra is
 * missing.
 */
package com.project.courses.student.activity.job;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseJobActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseJobActivity substitute = (CourseJobActivity)target;
    substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
    substitute.coursewareId = substitute.getIntent().getIntExtra("id", substitute.coursewareId);
    substitute.isMap = substitute.getIntent().getIntExtra("isMap", substitute.isMap);
  }
}
