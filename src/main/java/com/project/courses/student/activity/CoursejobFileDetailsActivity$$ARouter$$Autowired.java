/*
 * Takes a CoursejobFileDetailsActivity passed in as an Object and copies its launching Intent's
 * jobId, type and url extras into its fields. It first fetches ARouter's SerializationService into
 * a field.
 */
package com.project.courses.student.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoursejobFileDetailsActivity$$ARouter$$Autowired
        implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CoursejobFileDetailsActivity substitute = (CoursejobFileDetailsActivity) target;
        // jobId keeps its current field value when the extra is absent, while type and url become
        // null when missing.
        substitute.jobId = substitute.getIntent().getIntExtra("jobId", substitute.jobId);
        substitute.type = substitute.getIntent().getStringExtra("type");
        substitute.url = substitute.getIntent().getStringExtra("url");
    }
}
