/*
 * Walks a shipper through publishing an order on the real screens. Addresses are picked on the map
 * within an area, loading times come from pickers, then come goods and a photo, the car model and
 * the computed fee, and finally the agreement screen that submits the order. The test then reads
 * the order back through the API to check each field the steps sent. The second test opens the
 * publish screen on an existing order and checks that a network-reconnect event, which fetches the
 * order again, leaves the shipper on the step already reached.
 */
package com.melrivex.lpconsignor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.melrivex.lpconsignor.Constant;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.melrivex.lpconsignor.function.main.mvvm.FHListModelBean;
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel;
import com.melrivex.lpconsignor.function.order.OrderAgreementForPublishActivity;
import com.melrivex.lpconsignor.function.order.PriceDetailsActivity;
import com.melrivex.lpconsignor.function.order.PublishOrderActivity;
import com.melrivex.lpconsignor.function.order.PublishOrderAddressFragment;
import com.melrivex.lpconsignor.function.order.PublishOrderForInfoFragment;
import com.melrivex.lpconsignor.function.order.PublishOrderForPriceFragment;
import com.melrivex.lpconsignor.function.order.event.NextStepEvent;
import com.melrivex.lpconsignor.function.order.mvvm.OrderDetailsModel;
import com.melrivex.lpconsignor.function.picture.AddGoodsPictureActivity;
import com.melrivex.lpconsignor.function.search_address.SelectAddressMapActivity;
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The whole publish path, from the home tab's button to the new order in the waiting list. */
public class PublishOrderTest extends PublishFlowBase {

    @Test
    public void shipperPublishesAnOrderFromTheHomeTab() throws IOException {
        registerAndKeepSession();
        // The picture is written before any screen opens, so a file exists for the album pick; its
        // path is later compared with the first photo in the grid.
        File photo = writePicture();
        MainActivity main = open(MainActivity.class);
        // The categories load asynchronously on the home tab, so the flow starts only once they
        // have arrived.
        waitUntil("service categories", () -> !ServiceCategoryViewModel.Companion.isServiceCategoryAllMapEmpty());
        main.findViewById(R.id.btn_publish_order).performClick();
        PublishOrderActivity publish = next(main, PublishOrderActivity.class);

        // Addresses from the map search within the area chosen in the area dialog, then the two times.
        PublishOrderAddressFragment step1 = (PublishOrderAddressFragment) shownStep(publish);
        step1.getView().findViewById(R.id.btn_select_start_address).performClick();
        // Each address uses its own map screen: province, city and district are chosen in the area
        // list, then the search result for the keyword is tapped, and the map screen finishes once
        // the place is taken.
        pickPlace(next(publish, SelectAddressMapActivity.class), "广东省", "广州市", "天河区", "天河", "天河体育中心");
        step1.getView().findViewById(R.id.btn_select_end_address).performClick();
        pickPlace(next(publish, SelectAddressMapActivity.class), "广东省", "广州市", "越秀区", "广州站", "广州站");
        step1.getView().findViewById(R.id.btn_select_loading_time).performClick();
        // Each time picker is confirmed with the value it shows by default, so both times are set
        // without choosing them.
        confirmLatestPicker();
        step1.getView().findViewById(R.id.btn_select_unloading_time).performClick();
        confirmLatestPicker();
        String shown = shownText(step1.getView());
        // The start address lines come before the end ones, each given as province, city, district
        // and place.
        assertTrue(shown, shown.startsWith("广东省\n广州市\n天河区\n天河体育中心\n广东省\n广州市\n越秀区\n广州站\n"));
        step1.getView().findViewById(R.id.btn_next_step).performClick();
        idle();

        // Goods, the loading way from the backend's list, and a picture from the album.
        PublishOrderForInfoFragment step2 = (PublishOrderForInfoFragment) shownStep(publish);
        // fillGoodsStep types the description, value, weight, volume, receiver name and this
        // phone, then confirms the loading way offered in the picker.
        fillGoodsStep(publish, "13800138000");
        step2.getView().findViewById(R.id.btn_add_goods_picture).performClick();
        AddGoodsPictureActivity pictures = next(publish, AddGoodsPictureActivity.class);
        // Permissions are granted before "+" is tapped, so the picture screen's camera and storage
        // checks pass.
        shadowOf(pictures.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        clickText(pictures.findViewById(R.id.fl), "+");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pictures.getString(R.string.album));
        // The next lines check that the album pick came back as the picture written at the start.
        answerPicturePicker(pictures);
        BGASortableNinePhotoLayout photos = pictures.findViewById(R.id.snpl_moment_add_photos);
        assertEquals(photo.getAbsolutePath(), photos.getData().get(0));
        assertEquals(2, photos.getChildCount()); // the photo and the "+" tile
        pictures.findViewById(R.id.btn_add).performClick();
        idle();
        shown = shownText(step2.getView());
        // Back on the goods step, the count of added photos appears after the phone and the
        // loading way.
        assertTrue(shown, shown.contains("13800138000\n司机装卸\n已添加1张照片\n"));
        step2.getView().findViewById(R.id.btn_next_step).performClick();
        idle();

        // The first car the start city serves, priced by the route: 6.89 km under Guangdong's small-truck rule.
        chooseCar(publish, "小货车", "2.7*1*5", "需要搬运");
        PublishOrderForPriceFragment step4 = (PublishOrderForPriceFragment) shownStep(publish);
        waitUntil("the fee", () -> step4.getView().findViewById(R.id.btn_to_price_details).isEnabled());
        // At 6.89 km, the first 5 km cost 35.00 and the remaining 1.89 km at 3 per km add 5.67,
        // which makes 40.67.
        assertTrue(shownText(step4.getView()).contains("40.67\n全程约\n6.89\n公里"));
        step4.getView().findViewById(R.id.btn_to_price_details).performClick();
        shown = shownText(next(publish, PriceDetailsActivity.class).getWindow().getDecorView());
        // The details screen repeats that split between the start price and the extra distance.
        assertTrue(shown, shown.contains("起步价(5.00公里)\n35.00元\n超里程(1.89公里)\n5.67元"));
        step4.getView().findViewById(R.id.btn_publish_order).performClick();

        // The agreement needs the shipper's name; submitting publishes, closes the flow and lists the order.
        OrderAgreementForPublishActivity agreement = next(publish, OrderAgreementForPublishActivity.class);
        shown = shownText(agreement.getWindow().getDecorView());
        assertTrue(shown, shown.contains("广东省/广州市/天河区\n天河体育中心\n") && shown.contains("40.67\n元\n现付"));
        // Submit stays off until the shipper's name is typed into the first field.
        assertFalse(agreement.findViewById(R.id.btn_submit).isEnabled());
        type(edits(agreement.getWindow().getDecorView()).get(0), "张三");
        agreement.findViewById(R.id.btn_submit).performClick();
        waitUntil("the order published", agreement::isFinishing);
        assertTrue(toasted("发布成功"));
        // Publishing closes the publish screen as well as the agreement.
        assertTrue(publish.isFinishing());
        waitUntil("the order in the list", () -> findText(main.findViewById(R.id.viewPager), "广州站") != null);
        shown = shownText(main.findViewById(R.id.viewPager));
        // The list masks the receiver's phone as 138****8000, and the car line joins model, length
        // with 米, and use type.
        assertTrue(shown, shown.contains("天河体育中心\n") && shown.contains("收货人：李四 138****8000\n小货车/2.7*1*5米/需要搬运\n1.5吨\n3方"));

        // The order is read straight from the API, and the new shipper must have exactly one
        // waiting order.
        List<FHListModelBean> waiting = ApiManager.INSTANCE.getProjectApi().getMyListForFH("1", "20", "1").execute().body().getData().getLists();
        assertEquals(1, waiting.size());
        OrderDetailsModel order = ApiManager.INSTANCE.getProjectApi().getOrderDetailsInfo(waiting.get(0).getOrder_id()).execute().body().getData();
        // The start district and both place names come from the map picks, and the province and
        // city ids from the area dialog.
        assertEquals("440000/440100/440106 天河体育中心 -> 440104 广州站", order.getStart_province_id() + "/" + order.getStart_city_id()
                + "/" + order.getStart_area_id() + " " + order.getStart_address() + " -> " + order.getEnd_area_id() + " " + order.getEnd_address());
        assertEquals("家具 5000 1.5 3 13800138000 1 张三 1", order.getGoods_desc() + " " + order.getGoods_valuation() + " "
                + order.getGoods_weight() + " " + order.getGoods_volume() + " " + order.getConsignee_tel() + " "
                + order.getHandling_mode() + " " + order.getShipper() + " " + order.getPay_type());
        // The km and reference amount stored on the order match what the price step showed.
        assertEquals("1 11 111 6.89 40.67", order.getCar_model() + " " + order.getCar_spec() + " " + order.getCar_use_type()
                + " " + order.getKm() + " " + order.getReference_amount());
        assertEquals(1, order.getGoods_attachment().getImages().size());
        // The stored image is a URL starting with http rather than the local path, so the photo
        // was uploaded when the order was published.
        assertTrue(order.getGoods_attachment().getImages().get(0).startsWith("http"));
    }

    /**
     * Writes four fixed bytes to goods.jpg in the public pictures directory and returns that file;
     * only its path is compared later.
     */
    private static File writePicture() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored. If the directory is still missing, the FileOutputStream
        // below throws.
        dir.mkdirs();
        File f = new File(dir, "goods.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return f;
    }

    @Test
    public void republishedOrderKeepsTheStepReachedWhenTheNetworkReturns() {
        registerAndKeepSession();
        // publishOrder creates an order for this shipper, and its id opens the publish screen on
        // that order.
        String id = publishOrder();
        PublishOrderActivity a = open(PublishOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PublishOrderActivity.class).putExtra(Constant.keys.INSTANCE.getORDER_ID(), id));
        // The first step shows only once the screen has set itself up, so the test waits for it
        // before posting any step event.
        waitUntil("the order's address step", () -> shownStep(a) != null);
        // The STEP_1 event moves the flow to the goods step, as the next assertion checks.
        EventBus.getDefault().post(new NextStepEvent(PublishOrderActivity.Companion.getSTEP_1()));
        idle();
        Fragment goods = shownStep(a);
        assertTrue(goods instanceof PublishOrderForInfoFragment);
        // The order's details are fetched again on reconnecting; the shipper stays where they are.
        EventBus.getDefault().post(new NetWorkConnectEvent(true));
        // The reconnect fetches the order details again. Waiting for the answers and then idling
        // lets the response reach the screen before the comparison.
        waitForAnswers();
        idle();
        // assertSame requires the very same fragment instance, so the refetch neither rebuilt the
        // steps nor moved the shipper back.
        assertSame(goods, shownStep(a));
    }
}
