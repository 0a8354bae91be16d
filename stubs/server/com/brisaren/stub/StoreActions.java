/*
 * Registers mall list, search, detail, follow, picture, comment, rating-item, recruit, rent,
 * tender, added-store and claim handlers on the ApiServer over in-memory Db tables. Mall comments
 * are stored as "info" rows that the social handlers also read. Posting a comment recomputes the
 * mall's average score for that comment's type, and a claim is accepted only while no pending or
 * passed claim exists for the mall.
 */
package com.brisaren.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Actions of the store part (malls): the mall list and its filters, the mall search, detail, follow, pictures,
 * comments (rows of "info" with infoType 4 and mallId, shared with the social actions), rating
 * items, rent/recruit/tender, added stores and claims. Tables: "mall" (StoreDetailResponse fields +
 * id, cityId, areaId, lat, lon), "mallArea" {id, name, cityId}, "mallSortType", "mallAttention"
 * {memberId, mallId}, "mallScoreItem" (RatingInfo + mallScoreType), "mallRecruit"
 * (RecruitDetailResponse + id, mallId), "mallRent" (StoreFlagInfo + mallId), "mallBid"
 * (TenderDetailResponse + id, mallId), "mallApply" (AddedStoreInfo + id, memberId), and the
 * account part's "mallClaim" {mallId, memberId, claimStatus 1 reviewing / 2 passed / 3 refused}.
 */
final class StoreActions {

    private StoreActions() {
    }

    static void register(ApiServer s) {
        Db db = s.db;
        s.register("v1/mall/home/page", call -> {
            Long me = call.userId();
            List<JsonObject> rows;
            if (call.num("optType", 1) == 2) {
                rows = db.where("mall", r -> me != null && followed(db, me, str(r, "id")));
            } else {
                String cityId = call.str("cityId");
                long areaId = call.num("areaId", 0);
                rows = db.where("mall", r -> (cityId == null || cityId.equals(str(r, "cityId")))
                        && (areaId == 0 || areaId == r.get("areaId").getAsLong()));
                long order = call.num("orderType", 1);
                if (order == 2) {
                    rows.sort(Comparator.comparingDouble(r -> distance(call, r)));
                } else if (order == 3) {
                    rows.sort(Comparator.comparingDouble(r -> -Double.parseDouble(str(r, "merchantAvgScore"))));
                }
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : ApiServer.page(rows, call)) {
                out.add(storeInfo(call, e.getAsJsonObject()));
            }
            return page("mallList", out, call);
        });
        s.register("v1/home/search/mall", call -> {
            String name = call.str("name");
            JsonArray out = new JsonArray();
            for (JsonElement e : ApiServer.page(db.where("mall", r -> name == null || str(r, "name").contains(name)), call)) {
                out.add(storeInfo(call, e.getAsJsonObject()));
            }
            return page("mallList", out, call);
        });
        s.register("v1/mall/sort/type", call -> {
            JsonObject out = new JsonObject();
            out.add("sortTypeList", copy(db.table("mallSortType")));
            return out;
        });
        s.register("v1/mall/area/list", call -> {
            String cityId = call.str("cityId");
            JsonObject out = new JsonObject();
            out.add("areaList", copy(db.where("mallArea", r -> str(r, "cityId").equals(cityId))));
            return out;
        });
        s.register("v1/mall/detail", call -> {
            Long me = call.userId();
            JsonObject mall = mall(db, call.str("id"));
            JsonObject out = mall.deepCopy();
            out.addProperty("distance", formatDistance(call, mall));
            out.addProperty("attention", me != null && followed(db, me, str(mall, "id")));
            List<JsonObject> comments = comments(db, str(mall, "id"));
            out.addProperty("evaluateCount", comments.size());
            out.add("infoList", withFlags(db, me, comments.subList(0, Math.min(3, comments.size()))));
            claimState(db, mall, out);
            return out;
        });
        s.register("v1/mall/attention", call -> {
            long me = call.requireUser();
            String mallId = str(mall(db, call.str("mallId")), "id");
            db.table("mallAttention").removeIf(r -> mallId.equals(str(r, "mallId")) && String.valueOf(me).equals(str(r, "memberId")));
            if (call.num("type", 1) == 1) {
                JsonObject row = new JsonObject();
                row.addProperty("memberId", String.valueOf(me));
                row.addProperty("mallId", mallId);
                db.table("mallAttention").add(row);
            }
            return null;
        });
        s.register("v1/mall/image/list", call -> {
            JsonArray images = new JsonArray();
            for (JsonObject c : comments(db, call.str("mallId"))) {
                images.addAll(c.getAsJsonArray("imageList"));
            }
            JsonArray out = new JsonArray();
            int offset = (int) call.num("offset", call.num("weightValue", 0));
            for (int i = offset; i < images.size() && i < offset + call.num("limit", 20); i++) {
                out.add(images.get(i).deepCopy());
            }
            return page("imageList", out, call);
        });
        s.register("v1/mall/info/list", call -> {
            long type = call.num("mallScoreType", 0);
            long level = call.num("sortType", 0);
            List<JsonObject> rows = db.where("info", r -> r.has("mallId") && str(r, "mallId").equals(call.str("id"))
                    && (type == 0 || type == r.get("mallScoreType").getAsLong())
                    && (level == 0 || (level == 1) == (Double.parseDouble(str(r, "mallAvgScore")) >= 3)));
            return page("infoList", withFlags(db, call.userId(), toRows(ApiServer.page(rows, call))), call);
        });
        s.register("v1/mall/info/detail", call -> {
            JsonObject row = db.find("info", r -> r.has("mallId") && str(r, "infoId").equals(call.str("infoId")));
            if (row == null) {
                JsonObject gone = new JsonObject();
                gone.addProperty("errorMsg", "该点评已删除");
                return gone;
            }
            JsonObject out = withFlags(db, call.userId(), List.of(row)).get(0).getAsJsonObject();
            out.add("mallInfo", storeInfo(call, mall(db, str(row, "mallId"))));
            return out;
        });
        s.register("v1/mall/score/item", call -> {
            long type = call.num("mallScoreType", 1);
            JsonObject out = new JsonObject();
            out.add("scoreItemList", copy(db.where("mallScoreItem", r -> r.get("mallScoreType").getAsLong() == type)));
            return out;
        });
        s.register("v1/mall/info/create", call -> {
            long me = call.requireUser();
            JsonObject mall = mall(db, call.str("id"));
            String content = call.str("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiServer.Fail("请填写点评内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("infoId", String.valueOf(db.nextId()));
            row.addProperty("infoType", 4);
            row.addProperty("memberId", String.valueOf(me));
            JsonObject member = db.find("member", r -> String.valueOf(me).equals(str(r, "memberId")));
            for (String f : new String[]{"nickName", "avatar", "identityType", "level", "vip"}) {
                if (member != null && member.has(f)) {
                    row.add(f, member.get(f));
                }
            }
            for (String f : new String[]{"title", "content", "contentConfig", "mallScoreType", "mallAvgScore", "secret",
                    "scoreItemList", "imageList", "cityName", "poiName", "address", "latitude", "longitude"}) {
                if (call.body.has(f)) {
                    row.add(f, call.body.get(f));
                }
            }
            row.addProperty("mallId", str(mall, "id"));
            row.addProperty("mallName", str(mall, "name"));
            row.addProperty("allowEvaluate", call.num("allowEvaluate", 1) == 1);
            row.addProperty("infoStatus", 1);
            row.addProperty("createTime", now());
            row.addProperty("likesCount", 0);
            row.addProperty("collectionCount", 0);
            row.addProperty("evaluateCount", 0);
            if (!row.has("imageList")) {
                row.add("imageList", new JsonArray());
            }
            db.table("info").add(0, row);
            long type = row.get("mallScoreType").getAsLong();
            double sum = 0;
            int n = 0;
            for (JsonObject c : comments(db, str(mall, "id"))) {
                if (c.get("mallScoreType").getAsLong() == type) {
                    sum += Double.parseDouble(str(c, "mallAvgScore"));
                    n++;
                }
            }
            mall.addProperty(type == 1 ? "merchantAvgScore" : "expertAvgScore", String.format(Locale.ROOT, "%.1f", sum / n));
            return "发布成功";
        });
        s.register("v1/mall/recruit/list", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : ApiServer.page(db.where("mallRecruit", r -> str(r, "mallId").equals(call.str("mallId"))), call)) {
                JsonObject r = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                String[][] fields = {{"id", "id"}, {"subtitle", "job"}, {"code", "pay"}, {"phone", "jobYears"},
                        {"address", "educationDesc"}, {"tag", "jobCityName"}, {"remark", "jobAreaName"}, {"hours", "jobTime"}};
                for (String[] f : fields) {
                    item.add(f[0], r.get(f[1]));
                }
                out.add(item);
            }
            return page("recruitList", out, call);
        });
        s.register("v1/mall/recruit/detail", call -> byKey(db, "mallRecruit", call.str("recruitId")));
        s.register("v1/mall/rent/list", call -> page("rentList",
                copy(toRows(ApiServer.page(db.where("mallRent", r -> str(r, "mallId").equals(call.str("mallId"))), call))), call));
        s.register("v1/mall/bid/list", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : ApiServer.page(db.where("mallBid", r -> str(r, "mallId").equals(call.str("mallId"))), call)) {
                JsonObject r = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", r.get("id"));
                item.add("amount", r.get("projectName"));
                item.add("bidder", r.get("projectNo"));
                item.add("date", r.get("bidTime"));
                out.add(item);
            }
            return page("bidList", out, call);
        });
        s.register("v1/mall/bid/detail", call -> byKey(db, "mallBid", call.str("bidId")));
        s.register("v1/mall/apply/list", call -> {
            String me = String.valueOf(call.requireUser());
            JsonObject out = new JsonObject();
            out.add("list", copy(toRows(ApiServer.page(db.where("mallApply", r -> me.equals(str(r, "memberId"))), call))));
            return out;
        });
        s.register("v1/mall/apply/create", call -> {
            long me = call.requireUser();
            JsonArray images = call.body.has("imageList") ? call.body.getAsJsonArray("imageList") : new JsonArray();
            for (String f : new String[]{"name", "cityId", "address"}) {
                if (call.str(f) == null || call.str(f).trim().isEmpty()) {
                    throw new ApiServer.Fail("请填写完整的商场信息");
                }
            }
            if (images.size() == 0 || call.num("areaId", 0) == 0) {
                throw new ApiServer.Fail("请填写完整的商场信息");
            }
            JsonObject row = call.body.deepCopy();
            row.addProperty("id", String.valueOf(db.nextId()));
            row.addProperty("memberId", String.valueOf(me));
            row.addProperty("createTime", now());
            row.addProperty("auditStatus", 1);
            db.table("mallApply").add(0, row);
            return null;
        });
        s.register("v1/mall/claim/check", call -> {
            call.requireUser();
            JsonObject out = new JsonObject();
            claimState(db, mall(db, call.str("mallId")), out);
            return out;
        });
        s.register("v1/mall/claim", call -> {
            long me = call.requireUser();
            JsonObject mall = mall(db, call.str("mallId"));
            JsonObject state = new JsonObject();
            claimState(db, mall, state);
            if (state.get("claimType").getAsInt() != 0) {
                throw new ApiServer.Fail(str(state, "claimDesc"));
            }
            JsonArray images = call.body.has("claimImageList") ? call.body.getAsJsonArray("claimImageList") : new JsonArray();
            for (int type = 4; type <= 6; type++) {
                final int t = type;
                if (toRows(images).stream().noneMatch(i -> i.get("imageType").getAsInt() == t && str(i, "image") != null)) {
                    throw new ApiServer.Fail("请上传完整的认领资料");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(db.nextId()));
            row.addProperty("memberId", String.valueOf(me));
            row.addProperty("mallId", str(mall, "id"));
            row.addProperty("name", str(mall, "name"));
            row.addProperty("address", str(mall, "address"));
            row.addProperty("claimStatus", 1);
            row.addProperty("claimStatusDesc", "审核中");
            row.addProperty("claimTime", now());
            row.add("imgList", mall.get("imgList").deepCopy());
            row.add("claimImageList", images);
            db.table("mallClaim").add(0, row);
            return null;
        });
    }

    /** A passed or pending claim closes the mall to new claims (claimType 0 = may claim). */
    private static void claimState(Db db, JsonObject mall, JsonObject out) {
        JsonObject claim = db.find("mallClaim", r -> str(mall, "id").equals(str(r, "mallId"))
                && r.get("claimStatus").getAsInt() != 3);
        out.addProperty("claimType", claim == null ? 0 : claim.get("claimStatus").getAsInt());
        out.addProperty("claimDesc", claim == null ? "" : claim.get("claimStatus").getAsInt() == 2
                ? "该商场已被认领" : "该商场的认领申请正在审核中");
    }

    private static JsonObject mall(Db db, String id) {
        JsonObject mall = id == null ? null : db.find("mall", r -> id.equals(str(r, "id")));
        if (mall == null) {
            throw new ApiServer.Fail("商场不存在");
        }
        return mall;
    }

    private static JsonObject byKey(Db db, String table, String id) {
        JsonObject row = id == null ? null : db.find(table, r -> id.equals(str(r, "id")));
        if (row == null) {
            throw new ApiServer.Fail("信息不存在或已下线");
        }
        return row.deepCopy();
    }

    private static boolean followed(Db db, long me, String mallId) {
        return db.find("mallAttention", r -> String.valueOf(me).equals(str(r, "memberId")) && mallId.equals(str(r, "mallId"))) != null;
    }

    private static List<JsonObject> comments(Db db, String mallId) {
        return db.where("info", r -> r.has("mallId") && str(r, "mallId").equals(mallId));
    }

    /** The mall as a StoreInfo row, with its distance from the sender's location. */
    private static JsonObject storeInfo(ApiServer.Call call, JsonObject mall) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "name", "address", "imgList", "merchantAvgScore", "expertAvgScore"}) {
            out.add(f, mall.get(f).deepCopy());
        }
        out.addProperty("distance", formatDistance(call, mall));
        return out;
    }

    /** Copies of the comment rows with the sender's like, collect and follow state. */
    private static JsonArray withFlags(Db db, Long me, List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject r = row.deepCopy();
            String infoId = str(r, "infoId");
            r.addProperty("likes", me != null && db.find("like", l -> l.get("relateType").getAsInt() == 1
                    && infoId.equals(str(l, "relateId")) && me == l.get("memberId").getAsLong()) != null);
            r.addProperty("collection", me != null && db.find("collect", c -> infoId.equals(str(c, "infoId"))
                    && me == c.get("memberId").getAsLong()) != null);
            r.addProperty("attention", me != null && SocialActions.follows(db, me, str(r, "memberId")));
            out.add(r);
        }
        return out;
    }

    /** Kilometres from the request's lat/lon; infinite when the sender gave no location. */
    private static double distance(ApiServer.Call call, JsonObject mall) {
        String lat = call.str("lat");
        String lon = call.str("lon");
        if (lat == null || lon == null || lat.isEmpty() || lon.isEmpty()) {
            return Double.MAX_VALUE;
        }
        double la1 = Math.toRadians(Double.parseDouble(lat));
        double la2 = Math.toRadians(Double.parseDouble(str(mall, "lat")));
        double dLon = Math.toRadians(Double.parseDouble(str(mall, "lon")) - Double.parseDouble(lon));
        double c = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dLon);
        return 6371 * Math.acos(Math.max(-1, Math.min(1, c)));
    }

    private static String formatDistance(ApiServer.Call call, JsonObject mall) {
        double km = distance(call, mall);
        return km == Double.MAX_VALUE ? "" : String.format(Locale.ROOT, "%.1fkm", km);
    }

    private static JsonObject page(String name, JsonArray rows, ApiServer.Call call) {
        JsonObject out = new JsonObject();
        out.add(name, rows);
        out.addProperty("weightValue", call.num("offset", call.num("weightValue", 0)) + rows.size());
        return out;
    }

    private static JsonArray copy(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(r -> out.add(r.deepCopy()));
        return out;
    }

    private static List<JsonObject> toRows(JsonArray array) {
        List<JsonObject> out = new java.util.ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    private static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
