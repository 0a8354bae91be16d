/*
 * Registers the news and question actions on the ApiServer, each reading and writing Db tables of
 * JsonObject rows. Posts, answers and questions are built by post, filled from the request body by
 * copy and inserted at the head of "info", so newer rows come first; creating an answer also
 * raises the stored question's evaluateCount by one. Detail and post-list handlers return deep
 * copies of rows with the caller's likes, collection and attention flags added, leaving the stored
 * rows as they were. List replies go through ApiServer.page and report weightValue as the
 * request's offset, or else its weightValue, plus the items returned: offset 20 with 10 items
 * gives 30.
 */
package com.brisaren.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Actions of the news and question parts: recommended members, post detail,
 * publish a post or an answer, search of posts and members, the question list, ask, question
 * detail and inviting members to answer. Tables: "info" (NewsListModel rows: posts infoType 1,
 * questions 3 and 7, answers 5 with parentId), "member" (NewsUserModel rows), "attention"
 * {memberId, attentionMemberId}, "disable" {memberId, disableMemberId}, "collect" {infoId,
 * memberId}, "like" {relateType, relateId, memberId}, "invite" {questionId, memberId, inviterId}.
 */
final class NewsActions {
    private NewsActions() {
    }

    static void register(ApiServer s) {
        Db db = s.db;
        s.register("v1/member/recommend", call -> {
            Long me = call.userId();
            List<JsonObject> rows = db.where("member", m -> !String.valueOf(me).equals(str(m, "memberId"))
                    && (me == null || !SocialActions.follows(db, me, str(m, "memberId")) && !blocked(db, me, str(m, "memberId"))));
            JsonArray out = new JsonArray();
            for (JsonObject m : rows) {
                out.add(user(db, me, m));
            }
            JsonObject content = new JsonObject();
            content.add("recommendList", out);
            return content;
        });
        s.register("v1/info/detail", call -> detail(db, call.userId(), call.str("infoId")));
        s.register("v1/question/detail", call -> detail(db, call.userId(), call.str("questionId")));
        s.register("v1/info/create", call -> {
            long me = call.requireUser();
            create(db, me, call, 1, null);
            return "发布成功";
        });
        s.register("v1/question/answer/create", call -> {
            long me = call.requireUser();
            JsonObject question = info(db, call.str("questionId"));
            if (question == null || question.get("infoType").getAsInt() == 5) {
                throw new ApiServer.Fail("问题不存在或已删除");
            }
            create(db, me, call, 5, question);
            add(question, "evaluateCount", 1);
            return "回答成功";
        });
        s.register("v1/question/create", call -> {
            long me = call.requireUser();
            String title = call.str("title");
            if (title == null || title.trim().length() < 5) {
                throw new ApiServer.Fail("标题不能少于5个字");
            }
            int type = (int) call.num("infoType", 3);
            if (type == 7 && (!call.body.has("fileList") || call.body.getAsJsonArray("fileList").size() == 0)) {
                throw new ApiServer.Fail("请上传文件");
            }
            JsonObject row = post(db, me, type);
            copy(call, row, "title", "content", "imageList", "fileList");
            db.table("info").add(0, row);
            JsonObject content = new JsonObject();
            content.addProperty("infoId", str(row, "infoId"));
            return content;
        });
        s.register("v1/question/list", call -> {
            Long me = call.userId();
            boolean mine = call.num("optType", 1) == 2;
            List<JsonObject> rows = db.where("info", r -> isQuestion(r) && (!mine
                    || me != null && (String.valueOf(me).equals(str(r, "memberId")) || answered(db, me, str(r, "infoId")))));
            return page(db, me, rows, call, "questionList");
        });
        s.register("v1/home/search/info", call -> {
            String key = call.str("content");
            List<JsonObject> rows = key == null || key.trim().isEmpty() ? new ArrayList<>()
                    : db.where("info", r -> !r.has("parentId") && !SocialActions.hidden(call.userId(), r)
                    && (contains(r, "title", key) || contains(r, "content", key)));
            return page(db, call.userId(), rows, call, "infoList");
        });
        s.register("v1/home/search/member", call -> {
            Long me = call.userId();
            String key = call.str("nickName");
            List<JsonObject> rows = key == null || key.trim().isEmpty() ? new ArrayList<>()
                    : db.where("member", m -> contains(m, "nickName", key));
            return users(db, me, rows, call, "memberList", null);
        });
        s.register("v1/question/member/invite/list", call -> {
            long me = call.requireUser();
            String questionId = call.str("questionId");
            int optType = (int) call.num("optType", 1);
            String key = call.str("nickName");
            Predicate<JsonObject> notMe = m -> !String.valueOf(me).equals(str(m, "memberId"));
            List<JsonObject> rows;
            if (optType == 2) {
                rows = db.where("member", m -> notMe.test(m) && SocialActions.follows(db, me, str(m, "memberId")));
            } else if (optType == 3) {
                rows = key == null || key.trim().isEmpty() ? new ArrayList<>()
                        : db.where("member", m -> notMe.test(m) && contains(m, "nickName", key));
            } else if (optType == 4) {
                rows = db.where("member", m -> invited(db, questionId, str(m, "memberId")));
            } else {
                rows = db.where("member", notMe);
            }
            JsonObject content = users(db, me, rows, call, "inviteList", questionId);
            content.addProperty("inviteCount", db.where("invite", r -> questionId != null && questionId.equals(str(r, "questionId"))).size());
            return content;
        });
        s.register("v1/question/member/invite", call -> {
            long me = call.requireUser();
            String questionId = call.str("questionId");
            String memberId = call.str("memberId");
            if (info(db, questionId) == null) {
                throw new ApiServer.Fail("问题不存在或已删除");
            }
            if (db.find("member", m -> memberId != null && memberId.equals(str(m, "memberId"))) == null) {
                throw new ApiServer.Fail("该用户不存在");
            }
            if (invited(db, questionId, memberId)) {
                throw new ApiServer.Fail("已邀请过该用户");
            }
            JsonObject row = new JsonObject();
            row.addProperty("questionId", questionId);
            row.addProperty("memberId", memberId);
            row.addProperty("inviterId", String.valueOf(me));
            db.table("invite").add(row);
            return null;
        });
    }

    /** The stored post or question with the caller's like, collect and follow flags, or errorMsg. */
    private static JsonObject detail(Db db, Long me, String infoId) {
        JsonObject row = info(db, infoId);
        if (row == null) {
            JsonObject gone = new JsonObject();
            gone.addProperty("infoId", infoId);
            gone.addProperty("errorMsg", "内容不存在或已删除");
            return gone;
        }
        return flags(db, me, row.deepCopy());
    }

    /** A post (1) or answer (5) by me from the publish request; empty text with no picture is refused. */
    private static JsonObject create(Db db, long me, ApiServer.Call call, int type, JsonObject question) {
        String content = call.str("content");
        boolean hasImage = call.body.has("imageList") && call.body.get("imageList").isJsonArray()
                && call.body.getAsJsonArray("imageList").size() > 0;
        if ((content == null || content.trim().isEmpty()) && !hasImage) {
            throw new ApiServer.Fail("内容不能为空");
        }
        JsonObject row = post(db, me, type);
        copy(call, row, "title", "content", "contentConfig", "author", "imageList", "label", "labelStr",
                "contentSetting", "imageSetting", "wordSetting", "font", "address", "cityName", "latitude",
                "longitude", "poiName");
        row.addProperty("privacy", call.num("privacy", 0) == 1);
        row.addProperty("original", call.num("original", 0) == 1);
        row.addProperty("allowEvaluate", call.num("allowEvaluate", 1) == 1);
        if (question != null) {
            row.addProperty("parentId", str(question, "infoId"));
            row.addProperty("parentTitle", str(question, "title"));
        }
        db.table("info").add(0, row);
        return row;
    }

    private static JsonObject post(Db db, long me, int type) {
        JsonObject row = new JsonObject();
        row.addProperty("infoId", String.valueOf(db.nextId()));
        row.addProperty("infoType", type);
        row.addProperty("memberId", String.valueOf(me));
        JsonObject m = member(db, String.valueOf(me));
        if (m != null) {
            for (String f : new String[]{"nickName", "avatar", "identityType", "level", "vip"}) {
                if (m.has(f)) {
                    row.add(f, m.get(f));
                }
            }
        }
        row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        row.addProperty("infoStatus", 1);
        row.addProperty("likesCount", 0);
        row.addProperty("collectionCount", 0);
        row.addProperty("evaluateCount", 0);
        return row;
    }

    private static void copy(ApiServer.Call call, JsonObject row, String... keys) {
        for (String k : keys) {
            JsonElement e = call.body.get(k);
            if (e != null && !e.isJsonNull()) {
                row.add(k, e.deepCopy());
            }
        }
    }

    /** One page of copies with flags, and the weight of the next page. */
    private static JsonObject page(Db db, Long me, List<JsonObject> rows, ApiServer.Call call, String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ApiServer.page(rows, call)) {
            out.add(flags(db, me, e.getAsJsonObject().deepCopy()));
        }
        JsonObject page = new JsonObject();
        page.add(name, out);
        page.addProperty("weightValue", call.num("offset", call.num("weightValue", 0)) + out.size());
        return page;
    }

    private static JsonObject users(Db db, Long me, List<JsonObject> rows, ApiServer.Call call, String name, String questionId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ApiServer.page(rows, call)) {
            JsonObject u = user(db, me, e.getAsJsonObject());
            if (questionId != null) {
                u.addProperty("invited", invited(db, questionId, str(u, "memberId")));
            }
            out.add(u);
        }
        JsonObject page = new JsonObject();
        page.add(name, out);
        page.addProperty("weightValue", call.num("offset", call.num("weightValue", 0)) + out.size());
        return page;
    }

    /** A member as NewsUserModel: profile fields, follower counts and whether I follow them. */
    private static JsonObject user(Db db, Long me, JsonObject m) {
        String id = str(m, "memberId");
        JsonObject u = new JsonObject();
        for (String f : new String[]{"memberId", "nickName", "avatar", "identity", "identityType", "signature", "level", "vip", "likesCount"}) {
            if (m.has(f)) {
                u.add(f, m.get(f));
            }
        }
        u.addProperty("attentionCount", String.valueOf(db.where("attention", r -> id.equals(str(r, "memberId"))).size()));
        u.addProperty("byAttentionCount", String.valueOf(db.where("attention", r -> id.equals(str(r, "attentionMemberId"))).size()));
        u.addProperty("attention", me != null && SocialActions.follows(db, me, id));
        return u;
    }

    private static JsonObject flags(Db db, Long me, JsonObject r) {
        String infoId = str(r, "infoId");
        r.addProperty("likes", me != null && db.find("like", l -> l.get("relateType").getAsInt() == 1
                && infoId.equals(str(l, "relateId")) && me == l.get("memberId").getAsLong()) != null);
        r.addProperty("collection", me != null && db.find("collect", c -> infoId.equals(str(c, "infoId"))
                && me == c.get("memberId").getAsLong()) != null);
        r.addProperty("attention", me != null && SocialActions.follows(db, me, str(r, "memberId")));
        if (!r.has("infoStatus")) {
            r.addProperty("infoStatus", 1);
        }
        return r;
    }

    private static boolean isQuestion(JsonObject r) {
        int t = r.get("infoType").getAsInt();
        return t == 3 || t == 7;
    }

    private static boolean answered(Db db, long me, String questionId) {
        return db.find("info", a -> questionId.equals(str(a, "parentId")) && String.valueOf(me).equals(str(a, "memberId"))) != null;
    }

    private static boolean invited(Db db, String questionId, String memberId) {
        return db.find("invite", r -> questionId != null && questionId.equals(str(r, "questionId"))
                && memberId != null && memberId.equals(str(r, "memberId"))) != null;
    }

    private static boolean blocked(Db db, long me, String memberId) {
        return db.find("disable", r -> String.valueOf(me).equals(str(r, "memberId"))
                && memberId != null && memberId.equals(str(r, "disableMemberId"))) != null;
    }

    private static boolean contains(JsonObject r, String field, String key) {
        String v = str(r, field);
        return v != null && v.contains(key.trim());
    }

    private static JsonObject member(Db db, String memberId) {
        return db.find("member", r -> memberId != null && memberId.equals(str(r, "memberId")));
    }

    private static JsonObject info(Db db, String infoId) {
        return infoId == null ? null : db.find("info", r -> infoId.equals(str(r, "infoId")));
    }

    private static void add(JsonObject row, String field, int delta) {
        int v = row.has(field) ? row.get(field).getAsInt() : 0;
        row.addProperty(field, Math.max(0, v + delta));
    }

    private static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
