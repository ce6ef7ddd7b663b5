/*
 * Part of the backend stand-in (see StandInServer): each user's wallet. Keeps the points and money
 * balances (currency 1 and 2), their details, the goods of each points exchange, the withdraw
 * bindings (phone, alipay), the withdraw records with their progress, and the booked posts' orders.
 * A withdraw needs both bindings, at least DRAW_MONEY and no more than the balance; a recharge
 * (sent once the app's payment went through) credits the amount. The exchange page (the points'
 * cs link, for the session's s_udid) posts back goods_name, goods_num and integral.
 * sms/send_c_sms (the withdraw binding screens) keeps a new code for an 11-digit phone. Details lines added
 * since the wallets were last listed (currency/user_wallet) count as the wallet's news.
 */
package standin.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WalletActions {

    public static final String DRAW_MONEY = "10";
    private static final String[] NAMES = {"积分", "余额"};
    private static WalletActions instance;

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> goods = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> drawSteps = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private int lastId;

    static class Account {
        final BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO};
        final List<List<Map<String, Object>>> details = Arrays.asList(new ArrayList<>(), new ArrayList<>());
        final List<Map<String, Object>> draws = new ArrayList<>();
        boolean phone;
        boolean alipay;
        int seenDetails;
    }

    public static synchronized WalletActions shared() {
        StandInServer.shared();
        return instance;
    }

    void register(StandInServer server) {
        instance = this;
        server.on("currency/user_wallet", this::wallets);
        server.on("currency/user_points", this::points);
        server.on("currency/points_details", this::details);
        server.on("currency/order_goods", this::orderGoods);
        server.on("currency/exchange", this::exchange);
        server.on("currency/withdraw", this::withdraw);
        server.on("currency/withdraw_records", this::drawRecords);
        server.on("currency/withdraw_details", this::drawDetails);
        server.on("currency/recharge", this::recharge);
        server.on("date/create_order", this::createOrder);
        server.on("sms/send_c_sms", this::sendSmsCode);
    }

    public synchronized void setBalance(String uid, String points, String money) {
        account(uid).sums[0] = new BigDecimal(points);
        account(uid).sums[1] = new BigDecimal(money);
    }

    public synchronized void bind(String uid, boolean phone, boolean alipay) {
        account(uid).phone = phone;
        account(uid).alipay = alipay;
    }

    public synchronized String balance(String uid, int currency) {
        return account(uid).sums[currency - 1].toPlainString();
    }

    /** The details lines added since the user last listed the wallets. */
    synchronized int walletNew(String uid) {
        Account account = account(uid);
        return account.details.get(0).size() + account.details.get(1).size() - account.seenDetails;
    }

    private Account account(String uid) {
        Account account = accounts.get(uid);
        if (account == null) {
            account = new Account();
            accounts.put(uid, account);
        }
        return account;
    }

    private Account account(StandInRequest request) {
        return account(String.valueOf(request.query.get("s_udid")));
    }

    private static int currency(StandInRequest request) {
        String id = request.require("currency_id");
        if (!id.equals("1") && !id.equals("2")) {
            throw new ActionFailure(200, "币种不存在");
        }
        return Integer.parseInt(id);
    }

    private static BigDecimal amount(StandInRequest request, String field) {
        try {
            BigDecimal amount = new BigDecimal(request.require(field));
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new ActionFailure(200, "请输入正确的金额");
    }

    private static List<Map<String, Object>> found(List<Map<String, Object>> list) {
        if (list == null) {
            throw new ActionFailure(200, "记录不存在");
        }
        return list;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        List<Map<String, Object>> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static Map<String, Object> entry(Object... keysAndValues) {
        Map<String, Object> entry = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            entry.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return entry;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /** A details line of a currency; returns its order id. */
    private String addDetail(Account account, int currency, int orderFrom, String name, BigDecimal amount) {
        String id = String.valueOf(++lastId);
        account.details.get(currency - 1).add(entry("create_time_i", System.currentTimeMillis() / 1000, "tx_id", "",
                "integral", amount.toPlainString(), "order_from", orderFrom, "order_name", name, "order_sn", "SN" + id, "order_id", id));
        return id;
    }

    private synchronized Object wallets(StandInRequest request) {
        Account account = account(request);
        account.seenDetails = account.details.get(0).size() + account.details.get(1).size();
        List<Map<String, Object>> wallets = new ArrayList<>();
        for (int type = 1; type <= 2; type++) {
            wallets.add(entry("currency_id", String.valueOf(type), "currency_name", NAMES[type - 1], "currency_type", type,
                    "sum", account.sums[type - 1].toPlainString(), "account_id", request.query.get("s_udid")));
        }
        return StandInServer.list(wallets);
    }

    private synchronized Object points(StandInRequest request) {
        int type = currency(request);
        Account account = account(request);
        Map<String, Object> result = StandInServer.ok();
        result.putAll(entry("currency_id", String.valueOf(type), "currency_name", NAMES[type - 1], "currency_type", String.valueOf(type),
                "sum", account.sums[type - 1].toPlainString(), "draw_money", DRAW_MONEY, "ret_signIn", type == 1,
                "cs", StandInServer.shared().url() + "currency/exchange?s_udid=" + request.query.get("s_udid"),
                "is_bound_phone", account.phone, "is_bound_alipay", account.alipay));
        return result;
    }

    private synchronized Object details(StandInRequest request) {
        return StandInServer.list(newestFirst(account(request).details.get(currency(request) - 1)));
    }

    private synchronized Object orderGoods(StandInRequest request) {
        return StandInServer.list(found(goods.get(request.require("order_id"))));
    }

    private synchronized Object drawRecords(StandInRequest request) {
        return StandInServer.list(newestFirst(account(request).draws));
    }

    private synchronized Object drawDetails(StandInRequest request) {
        return StandInServer.list(found(drawSteps.get(request.require("draw_id"))));
    }

    /** The exchange page, and its form: the goods bought with points. */
    private synchronized Object exchange(StandInRequest request) {
        if (!request.fields.containsKey("goods_name")) {
            return ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>积分兑换</title></head><body><form method=\"post\">"
                    + "<input name=\"goods_name\"><input name=\"goods_num\" value=\"1\"><input name=\"integral\">"
                    + "<button>兑换</button></form></body></html>\n").getBytes(StandardCharsets.UTF_8);
        }
        Account account = account(request);
        BigDecimal integral = amount(request, "integral");
        if (account.sums[0].compareTo(integral) < 0) {
            throw new ActionFailure(200, "积分不足");
        }
        account.sums[0] = account.sums[0].subtract(integral);
        String goodsName = request.require("goods_name");
        String orderId = addDetail(account, 1, 1, "兑换" + goodsName, integral);
        goods.put(orderId, new ArrayList<>(Collections.singletonList(entry("goods_name", goodsName, "goods_num", request.require("goods_num")))));
        return StandInServer.ok();
    }

    private synchronized Object withdraw(StandInRequest request) {
        Account account = account(request);
        if (!account.phone) {
            throw new ActionFailure(200, "请先绑定手机");
        }
        if (!account.alipay) {
            throw new ActionFailure(200, "请先绑定支付宝");
        }
        BigDecimal money = amount(request, "money");
        if (money.compareTo(new BigDecimal(DRAW_MONEY)) < 0) {
            throw new ActionFailure(200, "提现金额不能少于" + DRAW_MONEY + "元");
        }
        if (account.sums[1].compareTo(money) < 0) {
            throw new ActionFailure(200, "余额不足");
        }
        account.sums[1] = account.sums[1].subtract(money);
        String drawId = addDetail(account, 2, 1, "提现", money);
        long now = System.currentTimeMillis();
        String estimate = time(now + 2 * 24 * 3600 * 1000L);
        account.draws.add(entry("draw_id", drawId, "draw_money", money.toPlainString(), "create_time", time(now),
                "status", "1", "estimate_time", estimate, "reason", ""));
        drawSteps.put(drawId, Arrays.asList(entry("title", "提交申请", "time", time(now), "status", 1, "reason", "", "order_sn", "SN" + drawId),
                entry("title", "处理中", "time", time(now), "status", 1, "reason", "", "order_sn", ""),
                entry("title", "到账", "time", estimate, "status", 0, "reason", "", "order_sn", "")));
        return StandInServer.ok();
    }

    private synchronized Object recharge(StandInRequest request) {
        int type = currency(request);
        BigDecimal amount = amount(request, "money");
        Account account = account(request);
        account.sums[type - 1] = account.sums[type - 1].add(amount);
        addDetail(account, type, 0, "充值", amount);
        return StandInServer.ok();
    }

    /** Points a user earned, with their details line. */
    synchronized void addPoints(String uid, int points, String name) {
        if (points > 0) {
            Account account = account(uid);
            account.sums[0] = account.sums[0].add(BigDecimal.valueOf(points));
            addDetail(account, 1, 0, name, BigDecimal.valueOf(points));
        }
    }

    private Object createOrder(StandInRequest request) {
        if (!LbbsActions.shared().hasPost(request.require("post_id"))) {
            throw new ActionFailure(200, "帖子不存在");
        }
        int orderId;
        synchronized (this) {
            orderId = ++lastId;
        }
        return StandInServer.list(entry("order_sn", "DATE" + orderId, "order_id", orderId, "uid", request.query.get("s_udid")));
    }

    /** The last code sent to a phone, or null. */
    public synchronized String smsCodeOf(String phone) {
        return smsCodes.get(phone);
    }

    private synchronized Object sendSmsCode(StandInRequest request) {
        String phone = request.require("phone");
        request.require("type");
        if (!phone.matches("1\\d{10}")) {
            throw new ActionFailure(200, "手机号码不正确");
        }
        smsCodes.put(phone, String.format("%04d", new Random().nextInt(10000)));
        Map<String, Object> result = StandInServer.ok();
        result.put("msg", "验证码已发送");
        return result;
    }
}
