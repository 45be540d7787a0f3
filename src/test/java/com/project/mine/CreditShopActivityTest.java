/*
 * Walks the credit shop from the credits screen. The shop intent carries the user's 120 credit,
 * and the banner gets two recommended items. Items page from ten to twelve, and a third load
 * reports no more data. Tapping an item opens its details by shop id, and the record link opens a
 * two-row exchange list.
 */
package com.project.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.mine.activity.MineCreditActivity;
import com.project.mine.activity.shop.CreditDetailsActivity;
import com.project.mine.activity.shop.CreditRecordActivity;
import com.project.mine.activity.shop.CreditShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.user.AppPreferences;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;

/** Credit shop: opened from the credits with the user's credit, the banner, the paged items, an item, the records. */
@RunWith(RobolectricTestRunner.class)
public class CreditShopActivityTest {

    @Test
    public void shopShowsBannerPagedItemsDetailsAndRecords() {
        server();
        saveLogin("1001", "tok-1001", true);
        // The company id and login flag are set before the credits screen loads, since the shop
        // data is fetched with them.
        AppPreferences.setCompanyId("1");
        AppPreferences.setLogin("1");
        MineCreditActivity credit = launch(MineCreditActivity.class, null);
        // The credits screen shows the value with a unit suffix, while the shop shows it bare as
        // "120"; both come from the same 120.
        waitUntil(() -> "120分".equals(credit.tvCredit.getText().toString()));
        click(credit.tvCreditShop);
        // The shop is opened with the intent the credits screen started, so the credit passed in
        // that intent is what the shop shows.
        Intent shopIntent = next(credit);
        assertEquals(CreditShopActivity.class.getName(), className(shopIntent));

        CreditShopActivity shop = launch(CreditShopActivity.class, shopIntent);
        assertEquals("120", shop.tv_1.getText().toString());
        waitUntil(() -> shop.recommendItems.size() == 2);
        // Each recommended item supplies one banner image URL, so two items give two URLs.
        assertEquals(2, CreditShopActivity.getImageUrls(shop).size());
        waitUntil(() -> rows(shop.rvCycler) == 10);
        assertEquals("华三定制保温杯", ((TextView) row(shop.rvCycler, 0).findViewById(R.id.tv_name)).getText().toString());
        shop.refreshLayout.startLoadMore();
        waitUntil(() -> rows(shop.rvCycler) == 12);
        shop.refreshLayout.startLoadMore();
        // After all twelve items are loaded, another load-more only shows the no-more-data toast.
        waitUntil(() -> "暂无更多数据!".equals(ShadowToast.getTextOfLatestToast()));

        tapRow(shop.rvCycler, 1);
        Intent detailsIntent = next(shop);
        assertEquals(CreditDetailsActivity.class.getName(), className(detailsIntent));
        // Row 1 is the second item, whose shop id 502 must travel in the intent as an int extra.
        assertEquals(502, detailsIntent.getIntExtra("shopId", 0));
        CreditDetailsActivity details = launch(CreditDetailsActivity.class, detailsIntent);
        waitUntil(() -> "蓝牙耳机".equals(details.tvName.getText().toString()));
        assertEquals("100学分", details.tvPrice.getText().toString());

        // The records link sits on the shop screen, so the shop is clicked again after the details
        // check.
        click(shop.llRecord);
        Intent recordsIntent = next(shop);
        assertEquals(CreditRecordActivity.class.getName(), className(recordsIntent));
        CreditRecordActivity records = launch(CreditRecordActivity.class, recordsIntent);
        waitUntil(() -> rows(records.recyclerView) == 2);
        assertEquals("雨伞", ((TextView) row(records.recyclerView, 0).findViewById(R.id.tv_name)).getText().toString());
    }
}
