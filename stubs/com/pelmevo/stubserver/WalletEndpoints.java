/*
 * The API server stand-in's endpoints for the wallet part (settings, wallet, orders, coupons,
 * points, daily sign-in): this month's sign-in calendar (MonthSignInBean), with the days the user
 * signed in kept in the store (opening the screen signs in); the user's orders by kind (paged by the
 * loadMore id, "-1" after the last page); the checkout: an order created for the goods sent
 * (CheckstandBean, kept unpaid in the store) and the pay order for it (the pay SDK stand-ins decide
 * the payment: unpaid) and the server's pay check (passes only an order a test's own call set paid); the wallet's figures and withdrawal info (a withdrawal lowers the balance);
 * the wallet's records (income, withdrawals); the coupons; the points tasks; the VIP tasks and the
 * claim of a task's reward; the zhiku checkout of an existing order and its pay order; the withdrawal
 * password set; the points center page (the users' scoreCenterUrl); the app's newest version (the older
 * settings' update row) and its package (download/).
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

    static final String ORDER_LIST = "appserver/phone/pay5_orderlist.xhtml";
    static final String ORDER_DETAIL = "appserver/phone/pay5_orderDetail.xhtml";
    static final String CREATE_ORDER = "appserver/phone/pay5_createOrder.xhtml";
    static final String PAY_ORDER = "appserver/phone/payOrder.xhtml";
    static final String WALLET = "appserver/phone/member5_wallet.xhtml";
    static final String CASH_INFO = "appserver/phone/member5_cashInfo.xhtml";
    static final String WITHDRAW = "appserver/phone/member5_withdrawApply.xhtml";
    /** The older withdrawal (MyPayPasswordActivity, request 82): {password, cash}, as WITHDRAW. */
    static final String WITHDRAW_OLD = "appserver/phone/withdrawCash.xhtml";
    static final String RECORDS = "appserver/phone/withdrawals.xhtml";
    static final String WALLET_DETAILS = "appserver/phone/member5_walletDetails.xhtml";
    static final String WALLET_RECORD = "appserver/phone/member5_withdrawRecord.xhtml";
    static final String COUPONS = "app-service/sch5/couponList";
    static final String SCORE_TASKS = "appserver/phone/member4_scoreTask.xhtml";
    static final String SCORE_DETAIL = "appserver/phone/member4_scoreDetail.xhtml";
    static final String SCORE_DETAIL_TYPE = "appserver/phone/member4_scoreDetailType.xhtml";
    /** UserApiClient.shareIntegral (ShareIntegralService): a finished share (title: the platform, scoreChange: the item's id, type: its kind). */
    static final String SHARE_SCORE = "appserver/phone/member4_shareScore.xhtml";
    static final String VIP_TASKS = "appserver/phone/member6_vipTaskList.xhtml";
    static final String VIP_REWARD = "appserver/phone/member6_vipTaskReward.xhtml";
    static final String WAP_ORDER = "appserver/phone/pay5_wapOrder.xhtml";
    static final String COUNTER_PAY_ORDER = "appserver/phone/pay5_payOrder.xhtml";
    static final String RESET_PAY_PWD = "appserver/phone/member5_resetPayPwd.xhtml";
    /** ApiService.checkOrderPayStatus / ZhikuService.payVerification (orderid, payType): the server's check after the pay SDK says paid. */
    static final String PAY_VALI = "appserver/phone/pay5_orderPayVali.xhtml";
    /** ApiService.finishMemberScoreTask: the older sign-in screen (MonthCheckActivity), the same calendar as MONTH_SIGN. */
    static final String MONTH_SIGN_OLD = "appserver/phone/member5_scoreTaskFinish.xhtml";
    static final String SERVICE_FEES = "appserver/phone/member5_serviceFees.xhtml";
    /**
     * The older wallet (MyWalletActivity, request 77) and its bill list (BillDetaliedListActivity, request 104):
     * the same figures at the top level (MyWalletBean), with the records under datas.
     */
    static final String BALANCE_OLD = "appserver/phone/balance.xhtml";
    static final String MY_WALLET_OLD = "appserver/phone/myWallet.xhtml";
    /** The points center, a web page (the user's scoreCenterUrl): the user's points and the goods to exchange. */
    static final String SCORE_CENTER = "h5/score_center.html";
    /** ApiRequests.uploadLogs (request 166): the reading-time log TimeStatistics posts when a screen such as the settings opens. */
    static final String SAVE_LOGS = "appserver/phone/saveLogs.xhtml";
    /** ApiRequests.fetchAppConfig (request 24): the older settings' update row; a newer version (AppVersion under datas, flag 1: optional). */
    static final String APP_CONFIG = "appserver/phone/appConfig.xhtml";

    static final int SHARE_POINTS = 5;

    static void register(StubServer server) {
        server.route(MONTH_SIGN, WalletEndpoints::monthSign);
        server.route(SAVE_LOGS, (req, store) -> Reply.ok());
        server.route(ORDER_LIST, WalletEndpoints::orderList);
        server.route(ORDER_DETAIL, WalletEndpoints::orderDetail);
        server.route(CREATE_ORDER, WalletEndpoints::createOrder);
        server.route(PAY_ORDER, WalletEndpoints::payOrder);
        server.route(WALLET, WalletEndpoints::wallet);
        server.route(CASH_INFO, WalletEndpoints::cashInfo);
        server.route(WITHDRAW, WalletEndpoints::withdraw);
        server.route(WITHDRAW_OLD, WalletEndpoints::withdraw);
        server.route(RECORDS, (req, store) -> {
            Map<String, Object> m = Reply.ok();
            m.put("datas", records(req, store));
            return m;
        });
        server.route(WALLET_DETAILS, (req, store) -> Reply.data(StubData.row("datas", records(req, store))));
        server.route(WALLET_RECORD, (req, store) -> Reply.data(StubData.row("datas", records(req, store))));
        server.route(COUPONS, WalletEndpoints::coupons);
        server.route(SCORE_TASKS, WalletEndpoints::scoreTasks);
        server.route(SCORE_DETAIL, WalletEndpoints::scoreDetail);
        server.route(SCORE_DETAIL_TYPE, WalletEndpoints::scoreDetailType);
        server.route(SHARE_SCORE, WalletEndpoints::shareScore);
        server.route(VIP_TASKS, WalletEndpoints::vipTasks);
        server.route(VIP_REWARD, WalletEndpoints::vipReward);
        server.route(WAP_ORDER, WalletEndpoints::wapOrder);
        server.route(COUNTER_PAY_ORDER, WalletEndpoints::counterPayOrder);
        server.route(RESET_PAY_PWD, WalletEndpoints::resetPayPwd);
        server.route(PAY_VALI, WalletEndpoints::payVerification);
        server.route(MONTH_SIGN_OLD, WalletEndpoints::monthSign);
        server.route(SERVICE_FEES, WalletEndpoints::serviceFees);
        server.route(BALANCE_OLD, WalletEndpoints::oldBalance);
        server.route(MY_WALLET_OLD, WalletEndpoints::oldWallet);
        server.route(SCORE_CENTER, WalletEndpoints::scoreCenter);
        server.route(APP_CONFIG, (req, store) -> {
            Map<String, Object> m = Reply.ok();
            m.put("datas", StubData.row("version", "200", "verName", "2.0.0", "flag", 1,
                    "note", "新增功能|修复问题", "path", req.base() + "download/app.apk"));
            return m;
        });
        server.route("download/*", StartHomeEndpoints::file);   // the new version's package, a file as files/ are
    }

    /** The part's data, put in the store on its first call after a reset. */
    private static void seed(StubStore store) {
        if (store.counter("wallet.seeded") > 0) {
            return;
        }
        store.count("wallet.seeded");
        // kind 1: college (courses), 2: library (documents, e-books); the newest first
        String[][] orders = {{"2", "高血压用药指南（电子书）", "￥19.90", "0"}, {"1", "慢病管理实务课程", "￥99.00", "1"},
                {"2", "基层医疗文档合集", "￥9.90", "1"}};
        for (int i = 0; i < orders.length; i++) {
            boolean paid = "1".equals(orders[i][3]);
            store.table("orders").add(StubData.row("id", 9001 + i, "orderId", "T2026120" + (i + 1), "type", Integer.parseInt(orders[i][0]),
                    "goodsId", 3 + i, "name", orders[i][1], "description", "订单号 T2026120" + (i + 1),
                    "createTime", 1796090400000L + i * 86400_000L, "priceString", orders[i][2], "realPay", orders[i][2],
                    "status", paid ? 1 : 0, "statusString", paid ? "已支付" : "待支付", "isNeedPay", !paid, "needPay", !paid,
                    "image", "files/order_" + (i + 1) + ".png"));
        }
        store.table("wallet").add(StubData.row("id", 1, "balance", 128.5, "score", 120, "coin", "300", "labour", 2,
                "paypass", "set"));
        long day = 86400_000L;
        store.table("walletRecords").add(StubData.row("id", 8002, "title", "课程分成收入", "cash", "88.50", "opt", "+",
                "objtype", 1, "objType", "收入", "time", 1765000000000L + day));
        store.table("walletRecords").add(StubData.row("id", 8001, "title", "邀请好友奖励", "cash", "40.00", "opt", "+",
                "objtype", 2, "objType", "收入", "time", 1765000000000L));
        String[][] coupons = {{"C01", "满100减20", "￥20", "0"}, {"C02", "电子书8折券", "8折", "0"}, {"C03", "课程立减10元", "￥10", "1"}};
        for (int i = 0; i < coupons.length; i++) {
            store.table("coupons").add(StubData.row("id", 7001 + i, "discountId", coupons[i][0], "title", coupons[i][1],
                    "moneyMiane", coupons[i][2], "discountPrice", "-" + coupons[i][2], "disable", Integer.parseInt(coupons[i][3]),
                    "subTitle", "全场通用", "endTimeText", "2026-12-31到期", "showTip", "不可与其他优惠叠加", "cumulativeStatus", 0));
        }
    }

    /**
     * ApiService.getUserOrderList: type 0 all, else that kind; paged by the loadMore id ("-1": no
     * more, and asked with "-1" an empty page).
     */
    private static Object orderList(Req req, StubStore store) {
        seed(store);
        int type = req.getInt("type", 0);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> o : store.table("orders")) {
            if (type == 0 || String.valueOf(type).equals(String.valueOf(o.get("type")))) all.add(o);
        }
        StubServer.Page page = StubServer.Page.of("-1".equals(req.get("loadMore", "")) ? new ArrayList<>() : all, req);
        return Reply.data(StubData.row("datas", page.items, "refresh", "0",
                "loadMore", page.next.isEmpty() ? "-1" : page.next));
    }

    /** ApiService.getOrderDetail / getOrderDescription (orderId): the order, its times as text; an unknown id is refused. */
    private static Object orderDetail(Req req, StubStore store) {
        seed(store);
        List<Map<String, Object>> found = store.where("orders", "orderId", req.get("orderId", ""));
        if (found.isEmpty()) {
            return Reply.fail(102, "订单不存在");
        }
        Map<String, Object> order = new java.util.LinkedHashMap<>(found.get(0));
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date(((Number) order.get("createTime")).longValue()));
        order.put("createTime", time);
        order.put("payTime", Integer.valueOf(1).equals(order.get("status")) ? time : "");
        return Reply.data(order);
    }

    /**
     * ApiService.createOrder (newsId: the goods, cash: the price in cents, flag: the kind): a new
     * unpaid order kept in the store, and the checkout for it with Alipay chosen.
     */
    private static Object createOrder(Req req, StubStore store) {
        seed(store);
        String goods = req.get("newsId", "");
        if (goods.isEmpty() || "0".equals(goods)) {
            return Reply.fail(101, "商品不存在");
        }
        int cents = req.getInt("cash", 0);
        String price = String.format(java.util.Locale.ROOT, "￥%.2f", cents / 100.0);
        int n = store.count("wallet.orders");
        Map<String, Object> order = store.add("orders", StubData.row("orderId", "N2026121" + n, "type", 1,
                "goodsId", Integer.parseInt(goods), "name", "课程 " + goods, "description", "订单号 N2026121" + n,
                "createTime", System.currentTimeMillis(), "priceString", price, "realPay", price,
                "status", 0, "statusString", "待支付", "isNeedPay", true, "needPay", true, "flag", req.getInt("flag", 0)));
        return Reply.data(counter(order, store));
    }

    /**
     * The checkout of an order (CounterBean / CheckstandBean): Alipay chosen, WeChat offered; the
     * user's usable coupons to choose from (type 1058), none chosen, each with the price it leaves.
     */
    private static Map<String, Object> counter(Map<String, Object> order, StubStore store) {
        String price = String.valueOf(order.get("realPay"));
        List<Map<String, Object>> ways = new ArrayList<>();
        ways.add(StubData.row("id", "alipay", "title", "支付宝", "desc", "", "imgUrl", "files/pay_alipay.png", "selected", true, "balance", 0));
        ways.add(StubData.row("id", "weixin", "title", "微信支付", "desc", "", "imgUrl", "files/pay_weixin.png", "selected", false, "balance", 0));
        List<String> notes = new ArrayList<>();
        notes.add("购买后不支持退款");
        notes.add("如有疑问请联系客服");
        return StubData.row("orderId", order.get("orderId"), "title", order.get("name"),
                "imgUrl", "files/order_new.png", "priceText", price, "originalPriceText", price,
                "price", Double.parseDouble(price.replace("￥", "")), "originalPrice", Double.parseDouble(price.replace("￥", "")),
                "iconType", 0, "discount", 0, "discountText", "", "thiftMoney", "", "datas", ways, "notes", notes,
                "coupons", checkoutCoupons(Double.parseDouble(price.replace("￥", "")), store));
    }

    private static List<Map<String, Object>> checkoutCoupons(double price, StubStore store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : store.table("coupons")) {
            if (((Number) c.get("disable")).intValue() == 0) {
                String off = String.valueOf(c.get("moneyMiane"));
                double left = off.startsWith("￥") ? Math.max(0.01, price - Double.parseDouble(off.substring(1)))
                        : price * Double.parseDouble(off.replace("折", "")) / 10;
                Map<String, Object> po = new java.util.LinkedHashMap<>(c);
                po.put("actualPrice", String.format(java.util.Locale.ROOT, "￥%.2f", left));
                po.put("discountPrice", String.format(java.util.Locale.ROOT, "-￥%.2f", price - left));
                po.put("selDiscount", false);
                rows.add(StubData.row("id", c.get("id"), "type", 1058, "po", po, "discountData", po));
            }
        }
        return rows;
    }

    /** ZhikuService.wapOrder (outTradeNo): the checkout of an existing order; an unknown one is refused. */
    @SuppressWarnings("unchecked")
    private static Object wapOrder(Req req, StubStore store) {
        seed(store);
        List<Map<String, Object>> found = store.where("orders", "orderId", req.get("outTradeNo", ""));
        if (found.isEmpty()) {
            return Reply.fail(102, "订单不存在");
        }
        // the first usable coupon comes chosen (the zhiku checkout's coupon row opens the list only with one chosen)
        Map<String, Object> counter = counter(found.get(0), store);
        List<?> coupons = (List<?>) counter.get("coupons");
        if (!coupons.isEmpty()) {
            ((Map<String, Object>) ((Map<?, ?>) coupons.get(0)).get("po")).put("selDiscount", true);
        }
        return Reply.data(counter);
    }

    /**
     * ZhikuService.payOrder (payMode 1 Alipay, 2 WeChat; orderId): the pay order, its orderinfo in
     * Base64 (WeChat: the pay request's fields as JSON). The order stays unpaid: the pay SDK decides.
     */
    private static Object counterPayOrder(Req req, StubStore store) {
        seed(store);
        List<Map<String, Object>> found = store.where("orders", "orderId", req.get("orderId", ""));
        if (found.isEmpty()) {
            return Reply.fail(102, "订单不存在");
        }
        int payMode = req.getInt("payMode", 1);
        found.get(0).put("payType", payMode);
        found.get(0).put("couponId", req.get("discountId", ""));
        String info = payMode == 2
                ? "{\"appid\":\"wx-stand-in\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx" + found.get(0).get("orderId")
                        + "\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n" + store.count("wallet.nonce") + "\",\"timestamp\":\""
                        + System.currentTimeMillis() / 1000 + "\",\"sign\":\"stand-in\"}"
                : "out_trade_no=" + found.get(0).get("orderId") + "&total_amount=" + found.get(0).get("realPay");
        return Reply.data(StubData.row("payType", payMode, "orderId", found.get(0).get("orderId"),
                "orderinfo", java.util.Base64.getEncoder().encodeToString(info.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
    }

    /**
     * The pay check (PayVerificationBean): only an order the store holds as paid (status 1) passes; the
     * stand-in marks none paid itself (the pay SDK stand-ins answer unpaid), so an order is paid only
     * where a test's own call sets it. A paid order can be given as a gift, with its share link.
     */
    private static Object payVerification(Req req, StubStore store) {
        seed(store);
        List<Map<String, Object>> found = store.where("orders", "orderId", req.get("orderid", ""));
        if (found.isEmpty() || !Integer.valueOf(1).equals(found.get(0).get("status"))) {
            return Reply.fail(103, "订单未支付");
        }
        Map<String, Object> o = found.get(0);
        List<String> notes = new ArrayList<>();
        notes.add("好友领取后即可学习");
        notes.add("链接7天内有效");
        return Reply.data(StubData.row("type", o.get("type"), "goodsId", o.get("goodsId"), "name", o.get("name"),
                "image", "files/order_new.png", "priceString", o.get("realPay"), "iconType", 0, "notes", notes,
                "expireTime", "2026-12-31", "canBeGiven", true, "giftShareTitle", "送你一份《" + o.get("name") + "》",
                "giftShareDesc", "点击领取", "giftShareImage", req.base() + "files/order_new.png",
                "giftShareUrl", req.base() + "h5/gift.html?order=" + o.get("orderId")));
    }

    /** ApiService.getServiceFees: the user's labour fees (ServiceFeeListBean), one row per project paid. */
    private static Object serviceFees(Req req, StubStore store) {
        List<Map<String, Object>> fees = new ArrayList<>();
        fees.add(StubData.row("amount", "300.00", "code", "F2026001", "expertId", 7, "memCard", req.get("memcard", "M0007"),
                "paidAt", "2026-12-10", "projectCode", "P01", "projectId", 1, "projectTime", "2026-11", "participation", "授课",
                "projectName", "基层慢病管理培训", "slug", ""));
        fees.add(StubData.row("amount", "150.00", "code", "F2026002", "expertId", 7, "memCard", req.get("memcard", "M0007"),
                "paidAt", "2026-12-02", "projectCode", "P02", "projectId", 2, "projectTime", "2026-10", "participation", "评审",
                "projectName", "健康科普征文评审", "slug", ""));
        return Reply.data(StubData.row("list", fees));
    }

    /** ApiService.resetPayPwd ({mobile, pass}: the withdrawal password's MD5): kept as the wallet's password. */
    private static Object resetPayPwd(Req req, StubStore store) {
        seed(store);
        String pass = req.get("pass", "");
        if (!pass.matches("[0-9a-f]{32}")) {
            return Reply.fail(105, "请输入6位数字密码");
        }
        store.find("wallet", 1).put("paypass", pass);
        return Reply.data(StubData.row());
    }

    /**
     * FilePaths.ApiUrls.payOrderUrl (payType, outTradeNo, couponId): the pay order for the pay
     * SDK; the order stays unpaid (the SDK's answer decides, and the stand-ins answer unpaid).
     */
    private static Object payOrder(Req req, StubStore store) {
        List<Map<String, Object>> found = store.where("orders", "orderId", req.get("outTradeNo", ""));
        if (found.isEmpty()) {
            return Reply.fail(102, "订单不存在");
        }
        int payType = req.getInt("payType", 1);
        found.get(0).put("payType", payType);
        found.get(0).put("couponId", req.get("couponId", ""));
        String info = "out_trade_no=" + found.get(0).get("orderId") + "&total_amount=" + found.get(0).get("realPay");
        Map<String, Object> m = Reply.data(StubData.row("payType", payType, "orderinfo", info));
        m.put("orderinfo", info);
        return m;
    }

    /** ApiService.getWalletData: the balance, points and coins from the store. */
    private static Object wallet(Req req, StubStore store) {
        seed(store);
        Map<String, Object> w = store.find("wallet", 1);
        double balance = ((Number) w.get("balance")).doubleValue();
        return Reply.data(StubData.row("balance", String.format(java.util.Locale.ROOT, "%.2f", balance),
                "score", String.valueOf(w.get("score")), "scoreTip", "约合" + w.get("score") + "分可抵扣",
                "coin", w.get("coin"), "coinText", "康宝", "priceText", "累计收入￥" + String.format(java.util.Locale.ROOT, "%.2f", balance),
                "labour", w.get("labour")));
    }

    /** MyWalletBean: the wallet's figures at the top level, the records under datas, the withdrawal password. */
    @SuppressWarnings("unchecked")
    private static Object oldWallet(Req req, StubStore store) {
        Map<String, Object> m = Reply.ok();
        m.putAll((Map<String, Object>) ((Map<String, Object>) wallet(req, store)).get("data"));
        m.put("paypass", store.find("wallet", 1).get("paypass"));
        m.put("datas", records(req, store));
        return m;
    }

    /**
     * Request 77: the older wallet (loadBalance sends page and flag=balance) gets its figures and
     * records; the older withdrawal (loadWithdrawalInfo sends nothing) the withdrawal info under datas.
     */
    @SuppressWarnings("unchecked")
    private static Object oldBalance(Req req, StubStore store) {
        if (!req.get("flag", "").isEmpty()) {
            return oldWallet(req, store);
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", ((Map<String, Object>) cashInfo(req, store)).get("data"));
        return m;
    }

    /** ApiService.getCashInfo: what may be withdrawn, WeChat bound, a withdrawal password set. */
    private static Object cashInfo(Req req, StubStore store) {
        seed(store);
        Map<String, Object> w = store.find("wallet", 1);
        return Reply.data(StubData.row("balance", w.get("balance"), "cashable", true, "days", "3",
                "headimg", "files/user_7.png", "isbind", true, "nickname", "李医生", "paypass", w.get("paypass"),
                "rule", "每次提现不少于1元，3个工作日内到账"));
    }

    /** ApiService.applyWithdraw (password, cash): lowers the balance; a sum above it is refused. */
    private static Object withdraw(Req req, StubStore store) {
        seed(store);
        Map<String, Object> w = store.find("wallet", 1);
        double cash = Double.parseDouble(req.get("cash", "0"));
        double balance = ((Number) w.get("balance")).doubleValue();
        if (cash <= 0 || cash > balance) {
            return Reply.fail(103, "提现金额超出余额");
        }
        w.put("balance", balance - cash);
        store.add("walletRecords", StubData.row("title", "提现到微信", "cash", String.format(java.util.Locale.ROOT, "%.2f", cash),
                "opt", "-", "objtype", 3, "objType", "提现", "time", System.currentTimeMillis()));
        return Reply.data(StubData.row());
    }

    /** The wallet's records (income and withdrawals), newest first; one page by "page" (20 a page). */
    private static List<Map<String, Object>> records(Req req, StubStore store) {
        seed(store);
        List<Map<String, Object>> all = store.table("walletRecords");
        int from = Math.max(0, (req.getInt("page", 1) - 1) * 20);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 20)));
    }

    /**
     * ApiService.getUserCouponList (moreid: mycoupon or expiredcoupon): coupon rows (type 1); the older
     * list (MyCouponListActivity, ApiService.getCouponList) sends the kind as type and shows rows of type 1056.
     */
    private static Object coupons(Req req, StubStore store) {
        seed(store);
        boolean older = req.get("moreid", "").isEmpty() && !req.get("type", "").isEmpty();
        boolean expired = "expiredcoupon".equals(older ? req.get("type", "") : req.get("moreid", ""));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> c : store.table("coupons")) {
            if ((((Number) c.get("disable")).intValue() == 1) == expired) {
                all.add(StubData.row("id", c.get("id"), "type", older ? 1056 : 1, "po", c));
            }
        }
        StubServer.Page page = StubServer.Page.of("-1".equals(req.get("loadMore", "")) ? new ArrayList<>() : all, req);
        return Reply.data(StubData.row("datas", page.items, "refresh", "0",
                "loadMore", page.next.isEmpty() ? "-1" : page.next));
    }

    /** ApiService.getScoreTaskList (type: the source): the points tasks, grouped (daily, newcomer). */
    private static Object scoreTasks(Req req, StubStore store) {
        List<Map<String, Object>> daily = new ArrayList<>();
        daily.add(StubData.row("icon", "files/task_sign.png", "finish", 1, "title", "每日签到", "subTitle", "+5积分", "actionName", "已完成", "url", "", "actionId", 1));
        daily.add(StubData.row("icon", "files/task_read.png", "finish", 0, "title", "阅读资讯", "subTitle", "+2积分", "actionName", "去完成", "url", "native://main?tab=0", "actionId", 2));
        List<Map<String, Object>> fresh = new ArrayList<>();
        fresh.add(StubData.row("icon", "files/task_info.png", "finish", 0, "title", "完善资料", "subTitle", "+20积分", "actionName", "去完成", "url", "", "actionId", 3));
        List<Map<String, Object>> groups = new ArrayList<>();
        groups.add(StubData.row("title", "日常任务", "selected", true, "statusDes", "1/2", "tasks", daily));
        groups.add(StubData.row("title", "新手任务", "selected", false, "statusDes", "0/1", "tasks", fresh));
        return Reply.data(groups);
    }

    /** ApiService.getIntegralDetails: the points header (the wallet's score) and the record kinds (0 all, 1 earned, 2 spent). */
    private static Object scoreDetail(Req req, StubStore store) {
        seed(store);
        Object score = store.find("wallet", 1).get("score");
        List<Map<String, Object>> kinds = new ArrayList<>();
        kinds.add(StubData.row("title", "全部", "type", 0));
        kinds.add(StubData.row("title", "获得", "type", 1));
        kinds.add(StubData.row("title", "使用", "type", 2));
        return Reply.data(StubData.row("header", StubData.row("score", score, "subScore", 15, "title", "我的积分",
                "subTitle", "今日获得", "unit", "分"), "datas", kinds));
    }

    /**
     * A signed-in user's first share of an item earns SHARE_POINTS (UIType 1, scoreChange, scoreTitle; the wallet's
     * score goes up and the share is kept in "shares"); later shares of it and guests earn nothing (UIType 0).
     */
    private static Object shareScore(Req req, StubStore store) {
        seed(store);
        String me = HomeTabEndpoints.me(req);
        Map<String, Object> m = Reply.ok();
        String key = "shareScore:" + me + ":" + req.get("type", "") + ":" + req.get("scoreChange", "");
        if (me.isEmpty() || store.marked(key)) {
            m.put("UIType", 0);
            return m;
        }
        store.mark(key, true);
        store.table("shares").add(StubData.row("memcard", me, "platform", req.get("title", ""),
                "objId", req.get("scoreChange", ""), "objType", req.getInt("type", 0)));
        Map<String, Object> wallet = store.find("wallet", 1);
        wallet.put("score", ((Number) wallet.get("score")).intValue() + SHARE_POINTS);
        m.put("UIType", 1);
        m.put("scoreChange", String.valueOf(SHARE_POINTS));
        m.put("scoreTitle", "分享");
        return m;
    }

    /** ApiService.getIntegralDetailsByType (lastItem, type): one page of the signed-in user's points records of that kind; after it, or for a guest, an empty page. */
    private static Object scoreDetailType(Req req, StubStore store) {
        int type = req.getInt("type", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("0".equals(req.get("lastItem", "0")) && !HomeTabEndpoints.me(req).isEmpty()) {
            Object[][] records = {{1, "每日签到", "+5", "2026-12-14"}, {1, "阅读资讯", "+2", "2026-12-13"}, {2, "兑换优惠券", "-50", "2026-12-12"}};
            for (Object[] r : records) {
                if (type == 0 || type == (int) r[0]) {
                    rows.add(StubData.row("title", r[1], "scoreChange", r[2], "date", r[3], "type", r[0], "icon", "files/task_sign.png",
                            "buttonTitle", "", "buttonType", 0, "url", ""));
                }
            }
        }
        return Reply.data(StubData.row("datas", rows, "lastItem", rows.isEmpty() ? 0 : 1, "noDataMessage", "暂无积分记录"));
    }

    /** ApiService.getVipTaskList (vipType 5 personal, 6 team): the tasks; one done and not yet claimed. */
    private static Object vipTasks(Req req, StubStore store) {
        int vipType = req.getInt("vipType", 5);
        boolean claimed = store.marked("vipReward:V1");
        List<Map<String, Object>> tasks = new ArrayList<>();
        tasks.add(StubData.row("scoreCode", "V1", "scoreName", "连续签到7天", "scoreDescription", "连续签到7天领7天会员",
                "doFreq", 7, "frequency", 7, "percent", 100, "taskLevel", vipType, "todoType", claimed ? 2 : 1, "uiType", "1"));
        tasks.add(StubData.row("scoreCode", "V2", "scoreName", "学习3门课程", "scoreDescription", "学习3门课程领15天会员",
                "doFreq", 1, "frequency", 3, "percent", 33, "taskLevel", vipType, "todoType", 0, "uiType", "1"));
        return Reply.data(StubData.row("taskList", tasks, "tips", ""));
    }

    /** ApiService.receiveVipTaskReward (scoreCode): a finished task's reward, once. */
    private static Object vipReward(Req req, StubStore store) {
        String code = req.get("scoreCode", "");
        if (!"V1".equals(code) || store.marked("vipReward:V1")) {
            return Reply.fail(104, "任务未完成或已领取");
        }
        store.mark("vipReward:V1", true);
        return Reply.data(StubData.row("taskList", new ArrayList<>(), "tips", "恭喜获得7天个人会员"));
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

    /** The points center page: the points of the user asking (its memcard header) and two goods. */
    private static Object scoreCenter(Req req, StubStore store) {
        seed(store);
        boolean signedIn = !HomeTabEndpoints.me(req).isEmpty();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>积分商城</title></head><body><h1>积分商城</h1>"
                + "<p id=\"score\">" + (signedIn ? "我的积分 " + store.find("wallet", 1).get("score") : "未登录") + "</p>"
                + "<ul><li>电子书8折券 50积分</li><li>课程立减10元 100积分</li></ul></body></html>";
        return new okhttp3.mockwebserver.MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody(html);
    }
}
