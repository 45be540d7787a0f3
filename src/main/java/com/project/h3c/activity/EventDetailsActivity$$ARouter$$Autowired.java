/*
 * Fills EventDetailsActivity.eventId from the launch intent's "eventId" int extra and keeps the
 * field's current value when the extra is absent. It first fetches ARouter's SerializationService.
 */
package com.project.h3c.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EventDetailsActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EventDetailsActivity substitute = (EventDetailsActivity) target;
        substitute.eventId = substitute.getIntent().getIntExtra("eventId", substitute.eventId);
    }
}
