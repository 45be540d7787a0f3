/*
 * Copies the "lecturerid" intent extra into the target ExternalTeacherActivity's lecturerId field
 * when routing injection runs, after first asking the router for its serialization service.
 */
package com.project.mine.student.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExternalTeacherActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExternalTeacherActivity substitute = (ExternalTeacherActivity)target;
    // The target must be an ExternalTeacherActivity, or the cast throws; a missing extra leaves
    // lecturerId null.
    substitute.lecturerId = substitute.getIntent().getStringExtra("lecturerid");
  }
}
