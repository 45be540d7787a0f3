/*
 * Fills the target TeacherGroupVideoActivity's courseId, videoId, mapFlag and msgType from its
 * intent extras named courseId, id, isMap and msgType. A missing extra leaves the field at the
 * value it already holds.
 */
package com.project.courses.teacher.activity.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeacherGroupVideoActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // Looks up the SerializationService through ARouter and keeps it in the field. The int
        // extras below do not use it.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TeacherGroupVideoActivity substitute = (TeacherGroupVideoActivity)target;
        substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
        substitute.videoId = substitute.getIntent().getIntExtra("id", substitute.videoId);
        substitute.mapFlag = substitute.getIntent().getIntExtra("isMap", substitute.mapFlag);
        substitute.msgType = substitute.getIntent().getIntExtra("msgType", substitute.msgType);
    }
}
