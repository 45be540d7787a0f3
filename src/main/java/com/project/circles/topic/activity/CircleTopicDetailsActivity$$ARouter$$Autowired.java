/*
 * Fills a CircleTopicDetailsActivity's id and name fields from the intent extras "id" and "name"
 * when given that activity as target; casting any other object fails.
 */
package com.project.circles.topic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleTopicDetailsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleTopicDetailsActivity substitute = (CircleTopicDetailsActivity)target;
    // The activity's current id is the default, so a missing extra keeps whatever value the field
    // already had.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
