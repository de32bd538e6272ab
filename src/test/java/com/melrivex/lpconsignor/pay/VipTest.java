/*
 * Drives the VIP screens against the test backend. A user with no card sees the empty list, buys a
 * quarter card from the more-cards list, renews it from the row's button, and in the other test is
 * sent to recharge when the balance is too short. After each purchase the test reads the balance
 * from the backend, so the price a details screen shows must match what is debited. The helpers
 * row and buttonText read what the list and details screens show, and each test starts from a
 * freshly registered session.
 */
package com.melrivex.lpconsignor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.recharge.RechargeActivity;
import com.melrivex.lpconsignor.function.vip.MoreVipListsActivity;
import com.melrivex.lpconsignor.function.vip.MyVipActivity;
import com.melrivex.lpconsignor.function.vip.VipDetailsActivity;
import com.melrivex.lpconsignor.function.vip.mvvm.VipViewModel;
import com.melrivex.lpconsignor.function.wallet.WalletActivity;

import org.junit.Test;

/** VIP cards: mine, more to buy, buying and renewing; the refusals and the no-VIP code. */
public class VipTest extends PayTestBase {

    /** The row of the list screen that shows the text (laid out first). */
    private static View row(Activity activity, String text) {
        // Called first only for its side effect: listText lays the RecyclerView out, so its child
        // views exist before they are searched.
        listText(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only rows attached as children of the laid-out list are searched, so a row that is not
        // attached is not found.
        for (int i = 0; i < list.getChildCount(); i++) if (shownText(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        // The failure message carries the whole list text, so a missing row shows what was there
        // instead.
        throw new AssertionError("no row with " + text + " in\n" + listText(activity));
    }

    private static String buttonText(VipDetailsActivity details) {
        // The same button is used for both buying and renewing, and its label depends on how the
        // details screen was opened; the tests compare it with the string resources.
        return ((TextView) details.findViewById(R.id.btn_buy_or_renewal_vip)).getText().toString();
    }

    @Test
    public void buyAVipCardThenRenewIt() throws Exception {
        String phone = registerAndKeepSession();
        // With 1000 credited, the quarter card at 188.00 leaves 812.00, and a renewal at the same
        // price leaves 624.00.
        backend.credit(phone, "1000");
        MyVipActivity mine = open(MyVipActivity.class);
        waitUntil("the empty list", () -> mine.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        assertTrue(shownText(mine.findViewById(R.id.layout_no_data)).contains("还没有开通会员"));
        // No card is answered with 10133, which opens no further VIP page while on this one.
        assertNull(nextStarted(mine));

        mine.findViewById(R.id.btn_right).performClick();
        MoreVipListsActivity more = next(mine, MoreVipListsActivity.class);
        waitUntil("the cards", () -> listText(more).contains("年卡"));
        assertTrue(listText(more).contains("月卡"));
        row(more, "季卡").performClick();
        VipDetailsActivity buy = next(more, VipDetailsActivity.class);
        waitUntil("the card details", () -> shownText(buy.getWindow().getDecorView()).contains("188.00"));
        assertEquals(buy.getString(R.string.buy_vip), buttonText(buy));
        buy.findViewById(R.id.btn_buy_or_renewal_vip).performClick();
        waitUntil("the purchase", buy::isFinishing);
        assertTrue(toasted("开通成功"));
        // 1000.00 minus the 188.00 shown on the details screen gives 812.00.
        assertEquals("812.00", backend.balance(phone));

        // My cards reload once bought; the row's renew button opens the renewal of that card.
        waitUntil("my card", () -> listText(mine).contains("季卡"));
        afterDoubleClickWindow();
        row(mine, "季卡").findViewById(R.id.btn_renewal_fee).performClick();
        VipDetailsActivity renew = next(mine, VipDetailsActivity.class);
        waitUntil("the renewal details", () -> shownText(renew.getWindow().getDecorView()).contains("季卡"));
        assertEquals(renew.getString(R.string.renewal_fee), buttonText(renew));
        renew.findViewById(R.id.btn_buy_or_renewal_vip).performClick();
        waitUntil("the renewal", renew::isFinishing);
        assertTrue(toasted("续费成功"));
        // 812.00 minus another 188.00 gives 624.00, so the renewal charges the same price as the
        // purchase.
        assertEquals("624.00", backend.balance(phone));
        waitUntil("200 uses left", () -> shownText(row(mine, "季卡")).contains("200"));
    }

    @Test
    public void aShortBalanceOpensRechargeAndNoVipOpensTheVipPageElsewhere() throws Exception {
        String phone = registerAndKeepSession();
        // 50 is below the month card's 68.00, so the purchase is refused and nothing is debited.
        backend.credit(phone, "50");
        MoreVipListsActivity more = open(MoreVipListsActivity.class);
        waitUntil("the cards", () -> listText(more).contains("月卡"));
        row(more, "月卡").performClick();
        VipDetailsActivity buy = next(more, VipDetailsActivity.class);
        waitUntil("the card details", () -> shownText(buy.getWindow().getDecorView()).contains("68.00"));
        buy.findViewById(R.id.btn_buy_or_renewal_vip).performClick();
        // nextStarted is polled because the recharge screen starts only after the server has
        // answered the purchase.
        waitUntil("the recharge screen", () -> RechargeActivity.class.getName().equals(nextStarted(buy)));
        assertTrue(toasted("余额不足，请先充值"));
        assertFalse(buy.isFinishing());
        assertEquals("50.00", backend.balance(phone));

        // Away from the VIP pages, a request answered with 10133 opens my VIP page.
        WalletActivity wallet = open(WalletActivity.class);
        // This user holds no card, so the request gets the no-VIP answer. The wallet is the screen
        // on top, so it is the screen expected to start my VIP page.
        new VipViewModel().getMyVip(false, false, true);
        waitUntil("my VIP page", () -> MyVipActivity.class.getName().equals(nextStarted(wallet)));
    }
}
