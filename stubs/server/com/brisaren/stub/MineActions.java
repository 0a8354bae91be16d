/*
 * Registers the actions of the personal centre, messages and member centre on the server, each a
 * lambda over the in-memory Db tables that reads the request's fields from the Call and throws
 * Fail for a business error. Most actions act for the logged-in user through requireUser, and
 * member ids are compared as strings across the member, attention, message and order tables. The
 * private helpers at the end do the shared lookups: a member by id, whether one member follows
 * another, a certification, a growth total and its level. Lookups return the stored rows, so the
 * update actions change the tables in place, while detail and list replies that add fields work on
 * deep copies. The list helper pages rows through ApiServer.page and returns the next offset as
 * weightValue.
 */
package com.brisaren.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions of the personal centre, messages and member centre. Tables: member
 * (the users, by memberId), attention (memberId follows attentionMemberId), disable (memberId
 * blocked disableMemberId), message (toMemberId, msgType 1 invite, 2 at, 3 new fan, 4 like, 5
 * interaction, 6 system; read), msgConfig, feedback, auth (certifications), price, right, level,
 * growth, order. Payment: nothing here hears from WeChat or Alipay, so a created order stays
 * pending (tradeStatus 2); a member's vip is 1 only while one of its orders is paid, which only test
 * code can set.
 */
final class MineActions {
    private MineActions() {
    }

    static void register(ApiServer s) {
        Db db = s.db;
        // ---- personal centre
        s.register("v1/member/detail", c -> {
            String id = c.str("memberId") != null ? c.str("memberId") : String.valueOf(c.requireUser());
            JsonObject m = member(db, id);
            JsonObject out = m.deepCopy();
            out.addProperty("vip", vip(db, id));
            out.addProperty("level", level(db, growth(db, id)));
            out.addProperty("account", m.has("loginName"));
            out.addProperty("likesCountView", String.valueOf(m.has("likesCount") ? m.get("likesCount").getAsInt() : 0));
            out.addProperty("attentionCountView", String.valueOf(db.where("attention", r -> id.equals(r.get("memberId").getAsString())).size()));
            out.addProperty("byAttentionCountView", String.valueOf(db.where("attention", r -> id.equals(r.get("attentionMemberId").getAsString())).size()));
            out.addProperty("attentionCount", out.get("attentionCountView").getAsString());
            out.addProperty("byAttentionCount", out.get("byAttentionCountView").getAsString());
            Long me = c.userId();
            out.addProperty("attention", me != null && follows(db, String.valueOf(me), id));
            out.addProperty("disable", me != null && db.find("disable", r -> String.valueOf(me).equals(r.get("memberId").getAsString())
                    && id.equals(r.get("disableMemberId").getAsString())) != null);
            out.remove("password");
            return out;
        });
        s.register("v1/member/update", c -> {
            JsonObject m = self(db, c);
            for (String k : new String[]{"avatar", "sex", "birthday", "provinceId", "cityId", "email", "signature", "nickName"}) {
                if (c.body.has(k) && !c.body.get(k).isJsonNull()) {
                    m.add(k, c.body.get(k));
                }
            }
            for (JsonElement p : db.table("appConfig").get(0).getAsJsonArray("provinceList")) {
                for (JsonElement city : p.getAsJsonObject().getAsJsonArray("cityList")) {
                    if (city.getAsJsonObject().get("id").getAsString().equals(c.str("cityId"))) {
                        m.add("cityName", city.getAsJsonObject().get("name"));
                    }
                }
            }
            return null;
        });
        s.register("v1/crm/feedback", c -> {
            String content = c.str("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiServer.Fail("请输入反馈内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberId", String.valueOf(c.requireUser()));
            row.addProperty("content", content);
            db.insert("feedback", row);
            return null;
        });
        s.register("v1/crm/account/setting", c -> {
            JsonObject m = self(db, c);
            String name = c.str("accountName");
            if (name != null) {
                if (db.find("member", r -> r != m && r.has("loginName") && name.equals(r.get("loginName").getAsString())) != null) {
                    throw new ApiServer.Fail("该账号已被使用");
                }
                m.addProperty("loginName", name);
            }
            String password = c.str("password");
            if (password != null) {
                // the code the send-code action issued to the member's phone, used once
                JsonObject code = db.find("smsCode", r -> str(m, "mobile").equals(str(r, "mobileNo")));
                if (code == null || !str(code, "code").equals(c.str("verifyCode"))) {
                    throw new ApiServer.Fail("验证码错误");
                }
                db.table("smsCode").remove(code);
                m.addProperty("password", password);
            }
            return null;
        });
        s.register("v1/crm/close/account", c -> {
            JsonObject m = self(db, c);
            db.table("member").remove(m);
            return null;
        });
        s.register("v1/member/attentionList", c -> {
            String me = String.valueOf(c.requireUser());
            boolean fans = c.num("type", 1) == 2;
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject r : db.table("attention")) {
                String from = r.get("memberId").getAsString();
                String to = r.get("attentionMemberId").getAsString();
                if (fans ? to.equals(me) : from.equals(me)) {
                    JsonObject u = member(db, fans ? from : to).deepCopy();
                    u.addProperty("attention", follows(db, me, u.get("memberId").getAsString()));
                    users.add(u);
                }
            }
            return list("attentions", users, c);
        });
        s.register("v1/member/disableList", c -> {
            String me = String.valueOf(c.requireUser());
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject r : db.where("disable", r -> me.equals(r.get("memberId").getAsString()))) {
                users.add(member(db, r.get("disableMemberId").getAsString()).deepCopy());
            }
            return list("disableList", users, c);
        });
        // my works (optType 1: the member's own posts) and collection (2: posts it collected)
        s.register("v1/crm/myInfoList", c -> {
            String me = String.valueOf(c.requireUser());
            boolean works = c.num("optType", 1) == 1;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject info : db.table("info")) {
                String infoId = str(info, "infoId");
                if (works ? me.equals(str(info, "memberId"))
                        : db.find("collect", r -> me.equals(str(r, "memberId")) && infoId.equals(str(r, "infoId"))) != null) {
                    rows.add(info);
                }
            }
            return SocialActions.list(db, c.userId(), rows, c, "infoList");
        });
        // identity certification: one row per member and optType (1 real name, 2 career, 3 enterprise)
        s.register("v1/crm/auth/page", c -> {
            String me = String.valueOf(c.requireUser());
            JsonObject out = new JsonObject();
            String[] names = {"realName", "person", "company"};
            for (int t = 1; t <= 3; t++) {
                JsonObject a = auth(db, me, t);
                out.addProperty(names[t - 1] + "AuthStatus", a == null ? 0 : a.get("status").getAsInt());
                out.addProperty(names[t - 1] + "RefuseReason", a == null || !a.has("refuseReason") ? "" : a.get("refuseReason").getAsString());
            }
            return out;
        });
        s.register("v1/crm/auth/create", c -> {
            String me = String.valueOf(c.requireUser());
            int type = (int) c.num("optType", 0);
            if (type < 1 || type > 3) {
                throw new ApiServer.Fail("认证类型错误");
            }
            JsonObject old = auth(db, me, type);
            if (old != null) {
                db.table("auth").remove(old);
            }
            JsonObject row = c.body.deepCopy();
            row.addProperty("memberId", me);
            row.addProperty("status", 1);
            db.insert("auth", row);
            return null;
        });
        s.register("v1/crm/auth/detail", c -> {
            JsonObject a = auth(db, String.valueOf(c.requireUser()), (int) c.num("optType", 0));
            if (a == null) {
                throw new ApiServer.Fail("未认证");
            }
            return a;
        });
        s.register("v1/crm/auth/cancel", c -> {
            String me = String.valueOf(c.requireUser());
            int type = (int) c.num("optType", 0);
            JsonObject a = auth(db, me, type);
            if (a == null) {
                throw new ApiServer.Fail("未认证");
            }
            db.table("auth").remove(a);
            if (type == 1) {
                // the career certification stands on the real name
                JsonObject career = auth(db, me, 2);
                if (career != null) {
                    db.table("auth").remove(career);
                }
            }
            return null;
        });
        // honours and growth
        s.register("v1/crm/levelInfo", c -> {
            JsonObject m = self(db, c);
            int growth = growth(db, m.get("memberId").getAsString());
            JsonObject out = new JsonObject();
            JsonArray desc = new JsonArray();
            int level = level(db, growth);
            String next = "";
            for (JsonObject l : db.table("level")) {
                desc.add(l.get("level").getAsString() + "：" + l.get("growthValue").getAsString() + "成长值");
                if (growth < l.get("growthValue").getAsInt() && next.isEmpty()) {
                    next = "距离" + l.get("level").getAsString() + "还需" + (l.get("growthValue").getAsInt() - growth) + "成长值";
                }
            }
            out.addProperty("level", level);
            out.addProperty("growthValue", String.valueOf(growth));
            out.addProperty("honorTitle", "LV" + level);
            out.addProperty("nextLevel", next);
            out.add("levelDescList", desc);
            return out;
        });
        s.register("v1/crm/levelDesc", c -> {
            JsonObject out = new JsonObject();
            JsonArray rows = new JsonArray();
            db.table("level").forEach(rows::add);
            out.add("levelVoDescList", rows);
            return out;
        });
        s.register("v1/crm/level/list", c -> {
            String me = String.valueOf(c.requireUser());
            JsonObject out = new JsonObject();
            JsonArray rows = new JsonArray();
            db.where("growth", r -> me.equals(r.get("memberId").getAsString())).forEach(rows::add);
            out.add("levelList", rows);
            return out;
        });

        // ---- messages
        s.register("v1/message/main/page", c -> {
            String me = String.valueOf(c.requireUser());
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            int total = 0;
            for (int type = 1; type <= 6; type++) {
                final int t = type;
                List<JsonObject> rows = db.where("message", r -> me.equals(r.get("toMemberId").getAsString()) && r.get("msgType").getAsInt() == t);
                int unread = 0;
                for (JsonObject r : rows) {
                    unread += r.get("read").getAsBoolean() ? 0 : 1;
                }
                total += unread;
                JsonObject home = new JsonObject();
                home.addProperty("msgType", t);
                home.addProperty("msgCount", unread);
                if (!rows.isEmpty()) {
                    JsonObject last = rows.get(0);
                    home.add("msg", last.get("msg"));
                    home.add("msgTime", last.get("msgTime"));
                    home.add("nickName", last.get("nickName"));
                }
                list.add(home);
            }
            out.addProperty("count", total);
            out.add("msgList", list);
            return out;
        });
        s.register("v1/message/count", c -> {
            String me = String.valueOf(c.requireUser());
            JsonObject out = new JsonObject();
            out.addProperty("count", db.where("message", r -> me.equals(r.get("toMemberId").getAsString()) && !r.get("read").getAsBoolean()).size());
            return out;
        });
        String[] lists = {"v1/message/inviteList", "v1/message/atList", "v1/message/attentionList",
                "v1/message/likeList", "v1/message/interactionList", "v1/message/systemList"};
        for (int i = 0; i < lists.length; i++) {
            final int type = i + 1;
            s.register(lists[i], c -> {
                String me = String.valueOf(c.requireUser());
                Long opt = c.str("optType") == null ? null : c.num("optType", 0);
                List<JsonObject> rows = db.where("message", r -> me.equals(r.get("toMemberId").getAsString())
                        && r.get("msgType").getAsInt() == type
                        && (opt == null || (r.has("optType") && r.get("optType").getAsLong() == opt)));
                JsonObject out = list("msgList", rows, c);
                // listing a type marks its messages read (the page holds the stored rows)
                for (JsonElement e : out.getAsJsonArray("msgList")) {
                    JsonObject row = e.getAsJsonObject();
                    row.addProperty("read", true);
                    if (type == 3) {
                        row.addProperty("attention", follows(db, me, row.get("memberId").getAsString()));
                    }
                }
                return out;
            });
        }
        s.register("v1/message/config/query", c -> msgConfig(db, String.valueOf(c.requireUser())));
        s.register("v1/message/config/setting", c -> {
            JsonObject conf = msgConfig(db, String.valueOf(c.requireUser()));
            for (String k : new String[]{"at", "attention", "interaction", "invite", "likes"}) {
                if (c.body.has(k)) {
                    conf.addProperty(k, c.body.get(k).getAsBoolean());
                }
            }
            return null;
        });

        // ---- member centre and purchase
        s.register("v1/crm/memberCentre", c -> {
            String me = String.valueOf(c.requireUser());
            JsonObject out = new JsonObject();
            int vip = vip(db, me);
            out.addProperty("vip", vip);
            out.addProperty("content", vip == 1 ? "已开通会员" + paidMonths(db, me) + "个月" : "开通会员，享受专属权益");
            JsonArray prices = new JsonArray();
            db.table("price").forEach(prices::add);
            out.add("priceList", prices);
            JsonArray rights = new JsonArray();
            db.table("right").forEach(rights::add);
            out.add("rightItemList", rights);
            return out;
        });
        s.register("v1/order/create", c -> {
            String me = String.valueOf(c.requireUser());
            JsonObject price = db.find("price", r -> r.get("id").getAsString().equals(c.str("priceId")));
            JsonObject out = new JsonObject();
            if (price == null || !price.get("price").getAsString().equals(c.str("amount"))) {
                out.addProperty("createStatus", 1);
                out.addProperty("errorMsg", "套餐不存在或价格已变动");
                return out;
            }
            long way = c.num("wayCode", 0);
            if (way != 1 && way != 2) {
                out.addProperty("createStatus", 1);
                out.addProperty("errorMsg", "不支持的支付方式");
                return out;
            }
            JsonObject order = new JsonObject();
            order.addProperty("memberId", me);
            order.addProperty("priceId", price.get("id").getAsString());
            order.addProperty("months", price.get("months").getAsInt());
            order.addProperty("amount", price.get("price").getAsString());
            order.addProperty("wayCode", way);
            order.addProperty("tradeStatus", 2);
            db.insert("order", order);
            String no = "NO" + order.get("id").getAsString();
            order.addProperty("orderNo", no);
            order.addProperty("payOrderId", "PAY" + order.get("id").getAsString());
            out.addProperty("createStatus", 0);
            out.addProperty("orderNo", no);
            out.addProperty("payOrderId", order.get("payOrderId").getAsString());
            if (way == 2) {
                JsonObject wx = new JsonObject();
                wx.addProperty("appId", "wx-standin");
                wx.addProperty("partnerId", "standin");
                wx.addProperty("prepayId", order.get("payOrderId").getAsString());
                wx.addProperty("nonceStr", no);
                wx.addProperty("timeStamp", String.valueOf(order.get("id").getAsLong()));
                wx.addProperty("packageValue", "Sign=WXPay");
                // The sign is a fixed text rather than a signature computed over the other fields,
                // which WeChat's app payment requires, so this pay data cannot start a real WeChat
                // payment.
                wx.addProperty("sign", "unsigned");
                out.addProperty("payData", wx.toString());
            } else {
                // The pay data holds only the order number and the amount, without the app id,
                // method or signature that Alipay's app payment order string carries, so it cannot
                // start a real Alipay payment.
                out.addProperty("payData", "out_trade_no=" + no + "&total_amount=" + price.get("price").getAsString());
            }
            return out;
        });
        s.register("v1/order/query", c -> {
            String me = String.valueOf(c.requireUser());
            JsonObject order = db.find("order", r -> me.equals(r.get("memberId").getAsString())
                    && r.get("orderNo").getAsString().equals(c.str("orderNo")));
            if (order == null) {
                throw new ApiServer.Fail("订单不存在");
            }
            int status = order.get("tradeStatus").getAsInt();
            JsonObject out = new JsonObject();
            out.addProperty("tradeStatus", status);
            out.addProperty("payDesc", status == 1 ? "支付成功" : status == 0 ? "支付失败" : "支付结果确认中");
            out.addProperty("interval", 2);
            out.addProperty("checkDuration", 10);
            return out;
        });
    }

    /** A page of rows and the cursor of the next page. */
    private static JsonObject list(String name, List<JsonObject> rows, ApiServer.Call c) {
        JsonArray page = ApiServer.page(rows, c);
        JsonObject out = new JsonObject();
        out.add(name, page);
        out.addProperty("weightValue", c.num("offset", c.num("weightValue", 0)) + page.size());
        return out;
    }

    private static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    static JsonObject member(Db db, String memberId) {
        JsonObject m = db.find("member", r -> memberId.equals(r.get("memberId").getAsString()));
        if (m == null) {
            throw new ApiServer.Fail("用户不存在");
        }
        return m;
    }

    private static JsonObject self(Db db, ApiServer.Call c) {
        return member(db, String.valueOf(c.requireUser()));
    }

    private static boolean follows(Db db, String from, String to) {
        return db.find("attention", r -> from.equals(r.get("memberId").getAsString())
                && to.equals(r.get("attentionMemberId").getAsString())) != null;
    }

    /** 1 while one of the member's orders is paid (tradeStatus 1); nothing else sets it. */
    static int vip(Db db, String memberId) {
        return db.find("order", r -> memberId.equals(r.get("memberId").getAsString())
                && r.get("tradeStatus").getAsInt() == 1) == null ? 0 : 1;
    }

    private static int paidMonths(Db db, String memberId) {
        int months = 0;
        for (JsonObject r : db.where("order", r -> memberId.equals(r.get("memberId").getAsString())
                && r.get("tradeStatus").getAsInt() == 1)) {
            months += r.get("months").getAsInt();
        }
        return months;
    }

    private static JsonObject auth(Db db, String memberId, int type) {
        return db.find("auth", r -> memberId.equals(r.get("memberId").getAsString()) && r.get("optType").getAsInt() == type);
    }

    private static int growth(Db db, String memberId) {
        int sum = 0;
        for (JsonObject r : db.where("growth", r -> memberId.equals(r.get("memberId").getAsString()))) {
            sum += Integer.parseInt(r.get("growthValue").getAsString().replace("+", ""));
        }
        return sum;
    }

    /** The level of a growth total: the highest whose growth value the total reaches. */
    private static int level(Db db, int growth) {
        int level = 1;
        for (JsonObject l : db.table("level")) {
            if (growth >= l.get("growthValue").getAsInt()) {
                level = l.get("levelNo").getAsInt();
            }
        }
        return level;
    }

    private static JsonObject msgConfig(Db db, String memberId) {
        JsonObject conf = db.find("msgConfig", r -> memberId.equals(r.get("memberId").getAsString()));
        if (conf == null) {
            conf = new JsonObject();
            conf.addProperty("memberId", memberId);
            for (String k : new String[]{"at", "attention", "interaction", "invite", "likes"}) {
                conf.addProperty(k, true);
            }
            db.table("msgConfig").add(conf);
        }
        return conf;
    }
}
