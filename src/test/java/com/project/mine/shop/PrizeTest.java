/*
 * Tests the credit shop's prize form against a stub server; each test starts from signIn, which
 * seeds a login and company id 1. openShop launches the shop with 120 credits and waits for both
 * first-page answers, so later row counts are not disturbed. The first test opens the form from
 * the shop's action bar, fills every field, attaches a picture through pick and submits, then
 * reloads the shop and finds the new prize as the thirteenth row. The second edits and deletes the
 * user's own item, and the third walks the form's checks one field at a time. choose, date and
 * pick drive the form's dialogs and picture results.
 */
package com.project.mine.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.mine.R;
import com.project.mine.activity.PrizetoaddActivity;
import com.project.mine.activity.shop.CreditShopActivity;

import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.user.AppPreferences;
import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Credit shop prizes: one is added with a picture from the shop and shows there; one's own is edited or deleted. */
@RunWith(RobolectricTestRunner.class)
public class PrizeTest {
    /**
     * A fresh stub is kept for each test, so its tables can be inspected after the screens act.
     */
    private StubServer stub;

    @Before
    public void signIn() {
        stub = server();
        saveLogin("1001", "tok-1001", true);
        AppPreferences.setCompanyId("1");
    }

    @Test
    public void prizeWithPictureIsAddedFromTheShopAndShows() throws Exception {
        CreditShopActivity shop = openShop();
        shop.findViewById(R.id.txt_actionbar_operation).performClick();
        Intent started = next(shop);
        assertEquals(PrizetoaddActivity.class.getName(), className(started));
        PrizetoaddActivity prize = launch(PrizetoaddActivity.class, started);

        prize.edName.setText("华三定制雨伞");
        prize.edJifen.setText("30");
        prize.edShopCount.setText("5");
        // Choice 1 of the receiving dialog hides the phone row, whereas choice 0 shows it, as the
        // last test checks.
        choose(prize.tv_ziti, 1);
        assertEquals("包邮", prize.tv_ziti.getText().toString());
        assertEquals(View.GONE, prize.ll_phone.getVisibility());
        choose(prize.tv_fenlei, 0);
        // DatePickerDialog months are zero-based, so 11 is the twelfth month; the end date is set
        // after the start date here.
        date(prize.tvTime1, 2026, 11, 1);
        date(prize.tvTime2, 2026, 11, 31);
        prize.tv_introduce.setText("晴雨两用");
        File photo = pick(prize, PrizetoaddActivity.REQUEST_PHOTOS);
        // The photo list shows one row beyond its pictures, so a single picture gives two rows.
        assertEquals(1, rows(prize.rv_photo) - 1);
        click(prize.findViewById(R.id.tv_submit));
        // itemId turns nonzero once the submit answer returns.
        waitUntil(() -> prize.itemId != 0);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        CreditShopActivity.getShopItems(shop).clear(); // so the wait below is for onResume's own answer
        shop.onResume();
        // After onResume the first page of ten rows shows; one load-more brings the count to 13,
        // with the new prize last at index 12.
        waitUntil(() -> rows(shop.rvCycler) == 10);
        shop.refreshLayout.startLoadMore();
        waitUntil(() -> rows(shop.rvCycler) == 13);
        assertEquals("华三定制雨伞", ((TextView) row(shop.rvCycler, 12).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(CreditShopActivity.getShopItems(shop).get(12).getShopItemPicture().endsWith(photo.getName()));
    }

    @Test
    public void ownItemIsEditedWithItsDetailsOrDeletedAndOthersAreNot() throws Exception {
        CreditShopActivity shop = openShop();
        shop.refreshLayout.startLoadMore();
        waitUntil(() -> rows(shop.rvCycler) == 12);
        // Long-click returns false on row 0, which is not the user's own, and true on row 11,
        // which is.
        assertFalse(row(shop.rvCycler, 0).performLongClick());

        // 编辑: the details load, a recommend banner is added, the new price is sent
        assertTrue(row(shop.rvCycler, 11).performLongClick());
        // Item 0 of the long-click list is edit, and the intent it starts is launched by hand.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        PrizetoaddActivity edit = launch(PrizetoaddActivity.class, next(shop));
        waitUntil(() -> "T恤".equals(edit.edName.getText().toString()));
        assertEquals(View.VISIBLE, edit.ll_phone.getVisibility());
        // The loaded item has a single picture URL and shows the phone row.
        assertEquals(1, edit.pictureUrls.size());
        edit.edJifen.setText("25");
        // Turning recommend on requires a banner, so submit is refused until pick supplies one
        // under REQUEST_BANNER.
        click(edit.rb_true);
        click(edit.findViewById(R.id.tv_submit));
        assertEquals("请添加推荐图片", ShadowToast.getTextOfLatestToast());
        File banner = pick(edit, PrizetoaddActivity.REQUEST_BANNER);
        click(edit.findViewById(R.id.tv_submit));
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject item = stub.find("shop_items", "id", "512");
        assertEquals(25, item.get("itemPrice").getAsInt());
        assertTrue(item.get("itemRecommendImg").getAsString().endsWith(banner.getName()));
        // The picture list still holds only the one existing picture, so the banner was stored
        // apart from it.
        assertEquals(1, item.getAsJsonArray("shopItemPictureVoList").size());

        // 删除, after the confirm
        assertTrue(row(shop.rvCycler, 11).performLongClick());
        // Item 1 is delete, which asks for confirmation in the presenter's popup; its commit view
        // is clicked next.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        shop.presenter.getContentView().findViewById(R.id.popupwindow_content_commit).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, CreditShopActivity.getShopItems(shop).size());
        // The delete removes the row locally, from 12 to 11, while the server keeps the record
        // with state 0.
        assertEquals(0, stub.find("shop_items", "id", "512").get("state").getAsInt());
    }

    @Test
    public void formIsRefusedUntilEveryFieldIsFilled() throws Exception {
        // A null intent opens an empty form for a new prize.
        PrizetoaddActivity prize = launch(PrizetoaddActivity.class, null);
        View submit = prize.findViewById(R.id.tv_submit);
        refused(submit, "请输入奖品名称");
        prize.edName.setText("充电宝");
        refused(submit, "请输入所需学分");
        prize.edJifen.setText("0");
        // Zero is refused apart from a missing value: the credit price must be above 0.
        refused(submit, "所需学分必须大于0");
        prize.edJifen.setText("80");
        prize.edShopCount.setText("3");
        refused(submit, "请选择领取方式");
        // Pickup, which is choice 0, shows the phone row, and the form then requires both a phone
        // and an address.
        choose(prize.tv_ziti, 0);
        assertEquals(View.VISIBLE, prize.ll_phone.getVisibility());
        refused(submit, "请输入联系电话");
        prize.edPhone.setText("13800000000");
        refused(submit, "请输入自提地址");
        prize.edAds.setText("前台");
        refused(submit, "请选择奖品分类");
        choose(prize.tv_fenlei, 1);
        refused(submit, "请选择活动时间");
        date(prize.tvTime1, 2026, 11, 20);
        date(prize.tvTime2, 2026, 11, 10);
        // An end date earlier than the start date is refused; setting a later end date clears this
        // check.
        refused(submit, "结束时间不能早于开始时间");
        date(prize.tvTime2, 2026, 11, 30);
        refused(submit, "请输入奖品介绍");
        prize.tv_introduce.setText("10000mAh");
        refused(submit, "请添加奖品图片");
        // The stub seeds twelve shop items, so a count still at twelve shows that no refused
        // submit reached the server.
        assertEquals(0, stub.table("shop_items").size() - 12);
    }

    private static CreditShopActivity openShop() {
        CreditShopActivity shop = launch(CreditShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreditShopActivity.class).putExtra("myXueFen", 120));
        // The first page is asked for twice (on create and on resume): wait for both answers.
        waitUntil(() -> rows(shop.rvCycler) == 10 && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Idling the main looper runs the UI work queued by those answers before the test goes on.
        ShadowLooper.idleMainLooper();
        return shop;
    }

    /**
     * Expects the latest toast to carry this message after a single submit click.
     */
    private static void refused(View submit, String message) {
        click(submit);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the field's list dialog and selects the given position, passing the same number as the
     * item id.
     */
    private static void choose(View field, int which) {
        click(field);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, which, which);
    }

    /**
     * Opens the date dialog, sets the date and presses the positive button; months follow
     * DatePickerDialog's zero-based months.
     */
    private static void date(TextView field, int year, int month, int day) {
        click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The picker stand-in answers with one new local picture. */
    private static File pick(PrizetoaddActivity prize, int requestCode) throws Exception {
        File photo = File.createTempFile("prize", ".jpg");
        // A few bytes give the file content, so it is not empty.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Both the path and the compress path point at the same file, so either path the form
        // reads finds it.
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The result arrives as if returned from the picker, under the given request code, so the
        // form files it as a photo or a banner.
        shadowOf(prize).callOnActivityResult(requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, picked));
        return photo;
    }
}
