/*
 * Handles the result of uploading the prize item's pictures. On success it clears the picture
 * cache, merges the returned URLs into pictureUrls, and submits the item details. It uses the
 * update endpoint when editMode is 1 and the add endpoint otherwise. When a banner path is set,
 * the last returned URL belongs to the banner and goes to recommendImgUrl instead of the gallery.
 */
package app.mine.listener;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.project.base.config.UrlPaths;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.activity.PrizetoaddActivity;

import java.util.List;

public class PictureUploadCallback extends JsonCallback<LzyResponse<List<String>>> {
  public final PrizetoaddActivity activity;

  public PictureUploadCallback(PrizetoaddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Response<LzyResponse<List<String>>> response) {
    activity.refreshErrorUI(false, response);
    if (PrizetoaddActivity.getLoadingDialog(activity) != null) {
      PrizetoaddActivity.getLoadingDialog(activity).dismiss();
    }
  }

  @Override
  public void onSuccess(Response<LzyResponse<List<String>>> response) {
    if (response.body().data != null) {
      // A null or empty URL list stops here, so nothing is merged or submitted.
      if (response.body().data.size() != 0) {
        PictureFileUtils.deleteCacheDirFile(activity);//清空缓存
        if (activity.editMode == 1) {
          if (!PrizetoaddActivity.getBannerPath(activity).equals("")) {
            // Edit mode keeps the already-remote URLs and drops only the local file paths, which
            // the uploaded URLs then replace.
            activity.pictureUrls.removeAll(activity.localPictures);
            // the last uploaded url is the recommend banner image
            for (int i = 0; i < response.body().data.size() - 1; i++) {
              activity.pictureUrls.add(response.body().data.get(i));
            }
            // For example, with three returned URLs the loop adds indices 0 and 1 to the gallery,
            // and index 2 becomes recommendImgUrl.
            activity.recommendImgUrl = response.body().data.get(response.body().data.size() - 1);

          } else {
            activity.pictureUrls.removeAll(activity.localPictures);
            activity.pictureUrls.addAll(response.body().data);
          }

          PrizetoaddActivity.submitDetails(activity, UrlPaths.updateShopItemDetails);

        } else {
          // Add mode rebuilds the list from scratch, so only the freshly uploaded URLs are
          // submitted.
          if (activity.pictureUrls.size() != 0) {
            activity.pictureUrls.clear();
          }
          if (!PrizetoaddActivity.getBannerPath(activity).equals("")) {
            for (int i = 0; i < response.body().data.size() - 1; i++) {
              activity.pictureUrls.add(response.body().data.get(i));
            }
            activity.recommendImgUrl = response.body().data.get(response.body().data.size() - 1);
          } else {
            activity.pictureUrls.addAll(response.body().data);
          }

          PrizetoaddActivity.submitDetails(activity, UrlPaths.addShopItemDetails);

        }

      }
    }
  }
}
