/*
 * Fills CourseColumnActivity's autowired fields from its launching intent during ARouter
 * injection. If the "id" extra is absent, columnId keeps its current value. If "name" is missing,
 * columnName becomes null.
 */
package com.project.courses.activitys;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseColumnActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CourseColumnActivity, or the cast throws ClassCastException.
    CourseColumnActivity substitute = (CourseColumnActivity)target;
    substitute.columnId = substitute.getIntent().getIntExtra("id", substitute.columnId);
    substitute.columnName = substitute.getIntent().getStringExtra("name");
  }
}
