/*
 * Registers feed, like, collect, delete, report, share, comment, reply, liker, @-list and
 * upload-signature handlers on the ApiServer, which read request fields through the call and
 * mostly read or change in-memory rows of the Db tables. List replies are paged deep copies
 * carrying the caller's like, collect and follow flags, while counters on the stored rows are
 * changed in place and never drop below zero.
 */
package com.brisaren.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Actions of the social parts (bizbase-social): feed lists, likes, collects, delete and report of
 * posts, comments and replies, likers, the @user list, question answers, share info, repost and
 * share count, and the upload signature. Tables: "info" (NewsListModel rows; answers carry
 * parentId), "evaluate" (NewsEvaluateModel + infoId), "reply" (NewsReplyModel + infoId,
 * evaluateId), "like" {relateType, relateId, memberId}, "collect" {infoId, memberId}, "report",
 * "share"; members from "member", follows from "attention" {memberId, attentionMemberId}, blocks
 * from "disable" {memberId, disableMemberId}.
 */
final class SocialActions {
    /** The key the app decrypts the signature reply with (its configured secret, ConfigKeys). */
    static final String SECRET_KEY = "YOUR_SECRET_KEY";

    private SocialActions() {
    }

    static void register(ApiServer s) {
        Db db = s.db;
        s.register("v1/info/list", call -> {
            Long me = call.userId();
            String memberId = call.str("memberId");
            long type = call.num("infoType", 0);
            List<JsonObject> rows = db.where("info", r -> !hidden(me, r) && (memberId != null && !memberId.isEmpty()
                    ? memberId.equals(str(r, "memberId"))
                    : !r.has("parentId") && (type != 1 || me != null && follows(db, me, str(r, "memberId")))
                    && !blocked(db, me, str(r, "memberId"))));
            if (type == 2) {
                rows.sort(Comparator.comparingInt((JsonObject r) -> -r.get("likesCount").getAsInt()));
            }
            return list(db, me, rows, call, "infoList");
        });
        s.register("v1/question/detail/list", call -> {
            String questionId = call.str("questionId");
            List<JsonObject> rows = db.where("info", r -> questionId != null && questionId.equals(str(r, "parentId")));
            if (call.num("optType", 1) == 2) {
                rows.sort(Comparator.comparingInt((JsonObject r) -> -r.get("likesCount").getAsInt()));
            }
            return list(db, call.userId(), rows, call, "questionList");
        });
        s.register("v1/info/likes", call -> {
            long me = call.requireUser();
            int relateType = (int) call.num("relateType", 1);
            String relateId = relateType == 1 ? call.str("infoId") : call.str("relateId");
            JsonObject target = relateType == 1 ? info(db, relateId)
                    : relateType == 2 ? db.find("evaluate", r -> relateId.equals(str(r, "evaluateId")))
                    : db.find("reply", r -> relateId.equals(str(r, "replyId")));
            if (target == null) {
                throw new ApiServer.Fail("内容不存在或已删除");
            }
            boolean on = Boolean.parseBoolean(call.str("optType"));
            boolean had = db.table("like").removeIf(r -> r.get("relateType").getAsInt() == relateType
                    && relateId.equals(str(r, "relateId")) && me == r.get("memberId").getAsLong());
            if (on) {
                JsonObject like = new JsonObject();
                like.addProperty("relateType", relateType);
                like.addProperty("relateId", relateId);
                like.addProperty("memberId", me);
                db.table("like").add(like);
            }
            add(target, "likesCount", (on ? 1 : 0) - (had ? 1 : 0));
            return null;
        });
        s.register("v1/info/collection", call -> {
            long me = call.requireUser();
            JsonObject target = existing(db, call.str("infoId"));
            boolean on = Boolean.parseBoolean(call.str("optType"));
            boolean had = db.table("collect").removeIf(r -> str(target, "infoId").equals(str(r, "infoId"))
                    && me == r.get("memberId").getAsLong());
            if (on) {
                JsonObject row = new JsonObject();
                row.addProperty("infoId", str(target, "infoId"));
                row.addProperty("memberId", me);
                db.table("collect").add(row);
            }
            add(target, "collectionCount", (on ? 1 : 0) - (had ? 1 : 0));
            return null;
        });
        s.register("v1/info/delete", call -> {
            long me = call.requireUser();
            JsonObject target = existing(db, call.str("infoId"));
            if (!String.valueOf(me).equals(str(target, "memberId"))) {
                throw new ApiServer.Fail("只能删除自己发布的内容");
            }
            db.table("info").remove(target);
            return null;
        });
        s.register("v1/info/report", call -> {
            long me = call.requireUser();
            JsonObject target = existing(db, call.str("infoId"));
            JsonObject row = new JsonObject();
            row.addProperty("infoId", str(target, "infoId"));
            row.addProperty("reportReasonId", call.num("reportReasonId", 0));
            row.addProperty("memberId", me);
            db.table("report").add(row);
            return null;
        });
        s.register("v1/info/share", call -> {
            JsonObject target = existing(db, call.str("infoId"));
            JsonObject content = new JsonObject();
            content.addProperty("title", str(target, "title") != null ? str(target, "title") : str(target, "nickName"));
            content.addProperty("content", str(target, "content"));
            JsonArray images = target.has("imageList") ? target.getAsJsonArray("imageList") : new JsonArray();
            content.addProperty("thumbImage", images.size() > 0 ? str(images.get(0).getAsJsonObject(), "imageUrl") : null);
            content.addProperty("url", s.baseUrl() + "h5/info/detail?infoId=" + str(target, "infoId"));
            content.add("scoreItemList", target.has("scoreItemList") ? target.get("scoreItemList") : new JsonArray());
            return content;
        });
        s.register("v1/info/station/forward", call -> {
            long me = call.requireUser();
            JsonObject org = existing(db, call.str("orgInfoId"));
            JsonObject row = post(db, me);
            row.addProperty("infoType", 6);
            row.addProperty("original", false);
            row.addProperty("originalInfoId", str(org, "infoId"));
            row.addProperty("orgInfoType", org.get("infoType").getAsInt());
            row.addProperty("originalAuthorMemberId", str(org, "memberId"));
            row.addProperty("originalAuthorName", str(org, "nickName"));
            row.addProperty("originalAvatar", str(org, "avatar"));
            row.addProperty("originalCreateTime", str(org, "createTime"));
            for (String f : new String[]{"title", "content", "contentConfig", "imageList", "mallName", "mallId"}) {
                if (org.has(f)) {
                    row.add(f, org.get(f));
                }
            }
            db.table("info").add(0, row);
            return null;
        });
        s.register("v1/share/create", call -> {
            existing(db, call.str("infoId"));
            JsonObject row = new JsonObject();
            row.addProperty("infoId", call.str("infoId"));
            row.addProperty("shareChannel", call.num("shareChannel", 0));
            row.addProperty("shareType", call.num("shareType", 0));
            Long me = call.userId();
            if (me != null) {
                row.addProperty("memberId", me);
            }
            db.table("share").add(row);
            return null;
        });
        s.register("v1/evaluate/list", call -> {
            String infoId = call.str("infoId");
            Long me = call.userId();
            List<JsonObject> rows = db.where("evaluate", r -> infoId != null && infoId.equals(str(r, "infoId")));
            return likedPage(db, me, rows, call, "evaluateList", 2, "evaluateId");
        });
        s.register("v1/evaluate/create", call -> {
            long me = call.requireUser();
            JsonObject target = existing(db, call.str("infoId"));
            JsonObject row = author(db, me, "evaluateId", "evaluateTime", call);
            row.addProperty("infoId", str(target, "infoId"));
            row.addProperty("replyCount", 0);
            db.table("evaluate").add(0, row);
            add(target, "evaluateCount", 1);
            return null;
        });
        s.register("v1/reply/list", call -> {
            String evaluateId = call.str("evaluateId");
            Long me = call.userId();
            List<JsonObject> rows = db.where("reply", r -> evaluateId != null && evaluateId.equals(str(r, "evaluateId")));
            return likedPage(db, me, rows, call, "replyList", 3, "replyId");
        });
        s.register("v1/reply/create", call -> {
            long me = call.requireUser();
            String evaluateId = call.str("evaluateId");
            JsonObject evaluate = db.find("evaluate", r -> evaluateId != null && evaluateId.equals(str(r, "evaluateId")));
            if (evaluate == null) {
                throw new ApiServer.Fail("评论不存在或已删除");
            }
            JsonObject row = author(db, me, "replyId", "replyTime", call);
            row.addProperty("infoId", str(evaluate, "infoId"));
            row.addProperty("evaluateId", evaluateId);
            row.addProperty("byReplyType", call.num("replyType", 1));
            row.addProperty("byMemberId", call.str("memberId"));
            row.addProperty("byNickName", call.str("nickName"));
            db.table("reply").add(row);
            add(evaluate, "replyCount", 1);
            JsonObject target = info(db, str(evaluate, "infoId"));
            if (target != null) {
                add(target, "evaluateCount", 1);
            }
            return null;
        });
        s.register("v1/info/relate/delete", call -> {
            long me = call.requireUser();
            String relateId = call.str("relateId");
            boolean comment = call.num("relateType", 1) == 1;
            JsonObject row = db.find(comment ? "evaluate" : "reply",
                    r -> relateId != null && relateId.equals(str(r, comment ? "evaluateId" : "replyId")));
            if (row == null) {
                throw new ApiServer.Fail("内容不存在或已删除");
            }
            if (!String.valueOf(me).equals(str(row, "memberId"))) {
                throw new ApiServer.Fail("只能删除自己的评论");
            }
            db.table(comment ? "evaluate" : "reply").remove(row);
            JsonObject target = info(db, str(row, "infoId"));
            if (comment) {
                List<JsonObject> replies = db.where("reply", r -> relateId.equals(str(r, "evaluateId")));
                db.table("reply").removeAll(replies);
                if (target != null) {
                    add(target, "evaluateCount", -1 - replies.size());
                }
            } else {
                if (target != null) {
                    add(target, "evaluateCount", -1);
                }
                JsonObject evaluate = db.find("evaluate", r -> str(row, "evaluateId").equals(str(r, "evaluateId")));
                if (evaluate != null) {
                    add(evaluate, "replyCount", -1);
                }
            }
            return null;
        });
        s.register("v1/info/likes/list", call -> {
            String infoId = call.str("infoId");
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject like : db.where("like", r -> r.get("relateType").getAsInt() == 1 && infoId != null
                    && infoId.equals(str(r, "relateId")))) {
                JsonObject m = member(db, str(like, "memberId"));
                if (m != null) {
                    users.add(m);
                }
            }
            return page(users, call, "infoLikesList");
        });
        s.register("v1/member/at", call -> {
            long me = call.requireUser();
            String nick = call.str("nickName");
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject a : db.where("attention", r -> String.valueOf(me).equals(str(r, "memberId")))) {
                JsonObject m = member(db, str(a, "attentionMemberId"));
                if (m != null && (nick == null || nick.isEmpty() || str(m, "nickName") != null && str(m, "nickName").contains(nick))) {
                    users.add(m);
                }
            }
            return page(users, call, "memberAtResultVO");
        });
        s.register("v1/base/signature", call -> {
            String content = call.str("content");
            if (content == null || content.isEmpty()) {
                throw new ApiServer.Fail("签名内容为空");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("sign", OssServer.sign(content));
            JsonObject reply = new JsonObject();
            reply.addProperty("status", ApiServer.STATUS_SUCCESS);
            reply.add("content", sign);
            return new ApiServer.Raw(encrypt(reply.toString()));
        });
    }

    /** The reply body as the app's AesCipher reads it: AES/ECB, key space-padded to 32 bytes, URL-safe Base64. */
    static String encrypt(String text) {
        try {
            byte[] key = new byte[32];
            byte[] k = SECRET_KEY.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < key.length; i++) {
                key[i] = i < k.length ? k[i] : (byte) ' ';
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)))
                    .replace('+', '-').replace('/', '_');
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject list(Db db, Long me, List<JsonObject> rows, ApiServer.Call call, String name) {
        JsonObject page = page(rows, call, name);
        for (JsonElement e : page.getAsJsonArray(name)) {
            JsonObject r = e.getAsJsonObject();
            String infoId = str(r, "infoId");
            r.addProperty("likes", liked(db, me, 1, infoId));
            r.addProperty("collection", me != null && db.find("collect", c -> infoId.equals(str(c, "infoId"))
                    && me == c.get("memberId").getAsLong()) != null);
            r.addProperty("attention", me != null && follows(db, me, str(r, "memberId")));
        }
        return page;
    }

    /** One page of copies of the rows, with the weight of the next page. */
    private static JsonObject page(List<JsonObject> rows, ApiServer.Call call, String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ApiServer.page(rows, call)) {
            out.add(e.deepCopy());
        }
        JsonObject page = new JsonObject();
        page.add(name, out);
        page.addProperty("weightValue", call.num("offset", call.num("weightValue", 0)) + out.size());
        return page;
    }

    /** One page of comments (relateType 2) or replies (3), each with whether I liked it. */
    private static JsonObject likedPage(Db db, Long me, List<JsonObject> rows, ApiServer.Call call, String name,
                                        int relateType, String idField) {
        JsonObject page = page(rows, call, name);
        for (JsonElement e : page.getAsJsonArray(name)) {
            e.getAsJsonObject().addProperty("likes", liked(db, me, relateType, str(e.getAsJsonObject(), idField)));
        }
        return page;
    }

    private static boolean liked(Db db, Long me, int relateType, String relateId) {
        return me != null && relateId != null && db.find("like", r -> r.get("relateType").getAsInt() == relateType
                && relateId.equals(str(r, "relateId")) && me == r.get("memberId").getAsLong()) != null;
    }

    /** A private post (私密) is shown to its author only. */
    static boolean hidden(Long me, JsonObject r) {
        return r.has("privacy") && r.get("privacy").getAsBoolean() && (me == null || !String.valueOf(me).equals(str(r, "memberId")));
    }

    static boolean follows(Db db, long me, String memberId) {
        return db.find("attention", r -> String.valueOf(me).equals(str(r, "memberId"))
                && memberId != null && memberId.equals(str(r, "attentionMemberId"))) != null;
    }

    private static boolean blocked(Db db, Long me, String memberId) {
        return me != null && db.find("disable", r -> String.valueOf(me).equals(str(r, "memberId"))
                && memberId != null && memberId.equals(str(r, "disableMemberId"))) != null;
    }

    private static JsonObject info(Db db, String infoId) {
        return infoId == null ? null : db.find("info", r -> infoId.equals(str(r, "infoId")));
    }

    private static JsonObject existing(Db db, String infoId) {
        JsonObject row = info(db, infoId);
        if (row == null) {
            throw new ApiServer.Fail("内容不存在或已删除");
        }
        return row;
    }

    /** The member as a NewsUserModel row (copy). */
    private static JsonObject member(Db db, String memberId) {
        JsonObject m = db.find("member", r -> memberId != null && memberId.equals(str(r, "memberId")));
        return m == null ? null : m.deepCopy();
    }

    /** A new post by me with my name and avatar. */
    private static JsonObject post(Db db, long me) {
        JsonObject row = new JsonObject();
        row.addProperty("infoId", String.valueOf(db.nextId()));
        copyAuthor(db, me, row);
        row.addProperty("createTime", now());
        row.addProperty("likesCount", 0);
        row.addProperty("collectionCount", 0);
        row.addProperty("evaluateCount", 0);
        return row;
    }

    /** A new comment or reply by me from the request's content; empty content is refused. */
    private static JsonObject author(Db db, long me, String idField, String timeField, ApiServer.Call call) {
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiServer.Fail("内容不能为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty(idField, String.valueOf(db.nextId()));
        copyAuthor(db, me, row);
        row.addProperty("content", content);
        row.addProperty("contentConfig", call.str("contentConfig"));
        row.addProperty(timeField, now());
        row.addProperty("likesCount", 0);
        return row;
    }

    private static void copyAuthor(Db db, long me, JsonObject row) {
        row.addProperty("memberId", String.valueOf(me));
        JsonObject m = member(db, String.valueOf(me));
        if (m != null) {
            for (String f : new String[]{"nickName", "avatar", "identityType", "level", "vip"}) {
                if (m.has(f)) {
                    row.add(f, m.get(f));
                }
            }
        }
    }

    private static void add(JsonObject row, String field, int delta) {
        int v = row.has(field) ? row.get(field).getAsInt() : 0;
        row.addProperty(field, Math.max(0, v + delta));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
