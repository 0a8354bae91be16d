package com.brisaren.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Random;

/**
 * Actions of the account parts (bizbase-account): SMS code, logins, logout, follow and block,
 * membership status, app config, splash ad, upgrade info and claim records. Tables: "member" (as
 * MineActions keeps it: memberId, nickName, avatar, mobile, loginName, password, ...), "smsCode"
 * {mobileNo, code}, "thirdAccount" {relateId, relateType, memberId}, MineActions' "attention"
 * {memberId, attentionMemberId} and "disable" {memberId, disableMemberId}, "appConfig" (one row:
 * labelList, provinceList, reportReasonList),
 * "appVersion" {versionCode, version, msg, address, upgradeType; v1/base/upgrade/download?version=
 * serves the build's resource package as its package}, "appAdvert" {imgUrl}, "mallClaim" and
 * MineActions' "growth" (the daily login's growth record).
 */
public final class AccountActions {
    private static final Random RANDOM = new Random();

    private AccountActions() {
    }

    static void register(ApiServer s) {
        Db db = s.db;
        s.register("v1/crm/sendSms", call -> {
            String mobile = call.str("mobileNo");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new ApiServer.Fail("请输入正确的手机号");
            }
            db.table("smsCode").removeIf(r -> mobile.equals(str(r, "mobileNo")));
            JsonObject row = new JsonObject();
            row.addProperty("mobileNo", mobile);
            // The six-digit code is only kept in the smsCode table, where issuedCode lets a test
            // read it; no text message is sent, unlike a real send-code service.
            row.addProperty("code", String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
            db.table("smsCode").add(row);
            return "验证码已发送";
        });
        s.register("v1/crm/verifycode/login", call -> {
            String mobile = call.str("mobileNo");
            checkCode(db, mobile, call.str("verifyCode"));
            JsonObject member = memberByMobile(db, mobile, true);
            call.login(id(member));
            return loginContent(db, member);
        });
        s.register("v1/crm/password/login", call -> {
            String account = call.str("accountName");
            JsonObject member = db.find("member", r -> account != null
                    && (account.equals(str(r, "loginName")) || account.equals(str(r, "mobile"))));
            if (member == null || str(member, "password") == null || !str(member, "password").equals(call.str("password"))) {
                throw new ApiServer.Fail("账号或密码错误");
            }
            call.login(id(member));
            return loginContent(db, member);
        });
        s.register("v1/crm/login/threeAccount", call -> {
            String relateId = call.str("relateId");
            String relateType = call.str("relateType");
            JsonObject bound = db.find("thirdAccount", r -> relateId != null
                    && relateId.equals(str(r, "relateId")) && relateType.equals(str(r, "relateType")));
            JsonObject member = null;
            if (bound != null) {
                member = db.find("member", r -> str(r, "memberId").equals(str(bound, "memberId")));
            } else if (call.str("mobileNo") != null) {
                checkCode(db, call.str("mobileNo"), call.str("verifyCode"));
                member = memberByMobile(db, call.str("mobileNo"), true);
                if (str(member, "avatar") == null) {
                    member.addProperty("avatar", call.str("avatar"));
                    member.addProperty("nickName", call.str("nickName"));
                }
                JsonObject link = new JsonObject();
                link.addProperty("relateId", relateId);
                link.addProperty("relateType", relateType);
                link.addProperty("memberId", str(member, "memberId"));
                db.table("thirdAccount").add(link);
            }
            JsonObject content = member == null ? new JsonObject() : loginContent(db, member);
            content.addProperty("loginStatus", member == null ? 0 : 1);
            if (member != null) {
                call.login(id(member));
            }
            return content;
        });
        s.register("v1/crm/logout", call -> {
            call.requireUser();
            db.sessions.remove(call.uidHeader);
            return null;
        });
        s.register("v1/member/attention", call -> {
            long me = call.requireUser();
            String target = call.str("memberId");
            if (db.find("member", r -> target != null && target.equals(str(r, "memberId"))) == null) {
                throw new ApiServer.Fail("该用户不存在");
            }
            toggle(db, "attention", "attentionMemberId", me, target, call.num("type", 1) == 1);
            JsonObject out = new JsonObject();
            out.addProperty("vip", MineActions.vip(db, String.valueOf(me)));
            return out;
        });
        s.register("v1/member/disable", call -> {
            long me = call.requireUser();
            String target = call.str("memberId");
            boolean shield = call.num("type", 1) == 1;
            toggle(db, "disable", "disableMemberId", me, target, shield);
            if (shield) {
                toggle(db, "attention", "attentionMemberId", me, target, false);
            }
            return null;
        });
        s.register("v1/crm/payStatus", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("vip", call.userId() == null ? 0 : MineActions.vip(db, String.valueOf(call.userId())));
            return out;
        });
        s.register("v1/crm/level/login", call -> {
            long me = call.requireUser();
            JsonObject member = db.find("member", r -> String.valueOf(me).equals(str(r, "memberId")));
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
            if (member != null && !today.equals(str(member, "lastLoginGrowthDay"))) {
                member.addProperty("lastLoginGrowthDay", today);
                JsonObject growth = new JsonObject();
                growth.addProperty("memberId", String.valueOf(me));
                growth.addProperty("growthMode", "每日登录");
                growth.addProperty("gainTime", today);
                growth.addProperty("growthValue", "+5");
                db.table("growth").add(growth);
            }
            return null;
        });
        s.register("v1/base/data", call -> {
            List<JsonObject> rows = db.table("appConfig");
            return rows.isEmpty() ? new JsonObject() : rows.get(0);
        });
        s.register("v1/base/startup/advertisement", call -> {
            List<JsonObject> rows = db.table("appAdvert");
            return rows.isEmpty() ? new JsonObject() : rows.get(0);
        });
        s.register("v1/base/upgrade", call -> {
            long current = call.num("version", 0);
            JsonObject latest = null;
            for (JsonObject r : db.table("appVersion")) {
                if (latest == null || r.get("versionCode").getAsLong() > latest.get("versionCode").getAsLong()) {
                    latest = r;
                }
            }
            JsonObject out = new JsonObject();
            boolean newer = latest != null && latest.get("versionCode").getAsLong() > current;
            out.addProperty("hasUpgrade", newer);
            if (newer) {
                out.addProperty("version", str(latest, "version"));
                out.addProperty("msg", str(latest, "msg"));
                String address = str(latest, "address");
                out.addProperty("address", address == null || address.startsWith("http") ? address : s.baseUrl() + address);
                out.addProperty("upgradeType", latest.get("upgradeType").getAsInt());
            }
            return out;
        });
        s.register("v1/base/upgrade/download", call -> {
            String version = call.str("version");
            JsonObject row = db.find("appVersion", r -> version != null && version.equals(str(r, "version")));
            if (row == null) {
                throw new ApiServer.Fail("没有该版本的安装包");
            }
            // the package: the resource package the build makes (as Robolectric's test_config names it)
            try (InputStream in = AccountActions.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
                Properties config = new Properties();
                config.load(in);
                return new ApiServer.Raw(Files.readAllBytes(Paths.get(config.getProperty("android_resource_apk"))));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        s.register("v1/mall/claim/record/list", call -> {
            String me = String.valueOf(call.requireUser());
            JsonObject out = new JsonObject();
            JsonArray page = ApiServer.page(db.where("mallClaim", r -> me.equals(str(r, "memberId"))), call);
            out.add("mallList", page);
            out.addProperty("weightValue", call.num("offset", call.num("weightValue", 0)) + page.size());
            return out;
        });
    }

    /** Logs a member in by phone as the code login does (a test's shortcut); returns the session uid. */
    public static String loginForTest(ApiServer s, String mobile) {
        synchronized (s.db) {
            JsonObject member = memberByMobile(s.db, mobile, true);
            String uid = "s" + s.db.nextId() + "u" + id(member);
            s.db.sessions.put(uid, id(member));
            return uid;
        }
    }

    /** The code the send-code action issued to a phone, or null. */
    public static String issuedCode(ApiServer s, String mobile) {
        synchronized (s.db) {
            JsonObject row = s.db.find("smsCode", r -> mobile.equals(str(r, "mobileNo")));
            return row == null ? null : str(row, "code");
        }
    }

    private static void checkCode(Db db, String mobile, String code) {
        JsonObject row = db.find("smsCode", r -> mobile != null && mobile.equals(str(r, "mobileNo")));
        if (row == null || code == null || !code.equals(str(row, "code"))) {
            throw new ApiServer.Fail("验证码错误");
        }
        db.table("smsCode").remove(row);
    }

    /** The member with this phone; created on first login when create is set. */
    private static JsonObject memberByMobile(Db db, String mobile, boolean create) {
        JsonObject member = db.find("member", r -> mobile.equals(str(r, "mobile")));
        if (member == null && create) {
            member = new JsonObject();
            member.addProperty("memberId", String.valueOf(db.nextId()));
            member.addProperty("mobile", mobile);
            member.addProperty("nickName", "用户" + mobile.substring(mobile.length() - 4));
            member.addProperty("identityType", 0);
            member.addProperty("level", 1);
            member.add("mallList", new JsonArray());
            db.table("member").add(member);
        }
        return member;
    }

    private static JsonObject loginContent(Db db, JsonObject member) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"memberId", "nickName", "avatar", "signature", "identityType"}) {
            if (member.has(key)) {
                out.add(key, member.get(key));
            }
        }
        out.addProperty("mobileNo", str(member, "mobile"));
        out.addProperty("vip", MineActions.vip(db, str(member, "memberId")));
        return out;
    }

    /** Adds (on) or removes the row "memberId me -> targetKey target" of a relation table. */
    private static void toggle(Db db, String table, String targetKey, long me, String target, boolean on) {
        JsonObject row = db.find(table, r -> String.valueOf(me).equals(str(r, "memberId")) && target.equals(str(r, targetKey)));
        if (on && row == null) {
            row = new JsonObject();
            row.addProperty("memberId", String.valueOf(me));
            row.addProperty(targetKey, target);
            db.table(table).add(row);
        } else if (!on && row != null) {
            db.table(table).remove(row);
        }
    }

    private static long id(JsonObject member) {
        return Long.parseLong(str(member, "memberId"));
    }

    static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
