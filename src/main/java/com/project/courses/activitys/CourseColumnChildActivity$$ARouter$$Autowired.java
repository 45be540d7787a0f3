/*
 * Fills CourseColumnChildActivity's autowired fields from its launching intent during ARouter
 * injection. If "courseColumnId" is absent, the field keeps its current value; if "name" is
 * missing, columnName becomes null. A target of any other type makes the cast throw
 * ClassCastException.
 */
package com.project.courses.activitys;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseColumnChildActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseColumnChildActivity substitute = (CourseColumnChildActivity)target;
    substitute.courseColumnId = substitute.getIntent().getIntExtra("courseColumnId", substitute.courseColumnId);
    substitute.columnName = substitute.getIntent().getStringExtra("name");
  }
}
