/*
 * The API server stand-in's endpoints for the wallet part (settings, wallet, orders, coupons,
 * points, daily sign-in): this month's sign-in calendar (MonthSignInBean), with the days the user
 * signed in kept in the store (opening the screen signs in).
 */
package com.pelmevo.stubserver;

import com.pelmevo.stubserver.StubServer.Reply;
import com.pelmevo.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WalletEndpoints {
    private WalletEndpoints() {
    }

    /** ApiService.getMonthSign: no parameters; this month's calendar, prizes and ads. */
    static final String MONTH_SIGN = "appserver/phone/member5_monthSign.xhtml";

    static void register(StubServer server) {
        server.route(MONTH_SIGN, WalletEndpoints::monthSign);
    }

    /**
     * Opening the screen signs in: status 1 (signed in now) the first time, 2 (already signed in)
     * after it. Seven days of the month, the first two signed in; two prizes; the score to spend.
     */
    private static Object monthSign(Req req, StubStore store) {
        int status = store.table("signIns").isEmpty() ? 1 : 2;
        store.add("signIns", StubData.row("day", 3));
        List<Map<String, Object>> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            days.add(StubData.row("day", day, "prizeText", "+" + (day * 5) + "积分",
                    "isBeforeOpended", day <= 2, "alreadySignIn", day <= 2, "hasCoupon", day == 7));
        }
        List<Map<String, Object>> prizes = new ArrayList<>();
        prizes.add(StubData.row("prizeText", "10", "unit", "积分", "button", "查看", "url", ""));
        prizes.add(StubData.row("prizeText", "1", "unit", "张优惠券", "button", "查看", "url", ""));
        return Reply.data(StubData.row("signInStatus", status,
                "calendar", StubData.row("title", "本月已签到2天", "avaiableScore", "120", "detail", days),
                "adList", new ArrayList<>(), "prize", prizes));
    }
}
