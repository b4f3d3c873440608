// Part of the backend stand-in (see Backend.java): news articles of the two types, each member's
// favourites, and the events (promotions). Article pages and web events are small HTML pages
// carried in data: URLs, as this server answers JSON only.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewsApi {

    static class Article {
        String id;
        String typeId;
        String title;
        String content;
        String updateTime;
    }

    static final Map<String, Article> ARTICLES = new LinkedHashMap<>();
    /** Favourite article ids by member id, in the order they were added. */
    public static final Map<String, Set<String>> FAVOURITES = new LinkedHashMap<>();
    public static final Map<String, Map<String, String>> EVENTS = new LinkedHashMap<>();

    private static final String[] HEALTH = {"床品多久换洗一次才健康", "被芯晾晒的正确方法", "枕头选不对，睡得再久也累",
            "螨虫最爱藏在哪里", "春季换季收纳小窍门", "卧室湿度多少最适合睡眠", "真丝床品如何洗护", "儿童房布置的五个要点",
            "冬天盖什么被子最暖和", "床垫怎样保养更耐用", "纯棉与磨毛面料的区别", "睡前这些习惯伤身体"};
    private static final String[] SERVICE = {"家居保洁服务流程", "沙发深度清洁服务介绍", "窗帘拆洗上门服务"};

    static synchronized void reset() {
        ARTICLES.clear();
        FAVOURITES.clear();
        EVENTS.clear();
        for (int i = 0; i < HEALTH.length; i++) {
            article("1", HEALTH[i], i + 1);
        }
        for (int i = 0; i < SERVICE.length; i++) {
            article("2", SERVICE[i], i + 1);
        }
        event("1", "1", "新会员首单立减", "event_1_detail.png");
        event("2", "2", "床品焕新季", "活动期间床品套件八折，会员再享积分加倍。");
    }

    private static void article(String typeId, String title, int day) {
        Article article = new Article();
        article.id = String.valueOf(ARTICLES.size() + 101);
        article.typeId = typeId;
        article.title = title;
        article.content = title + "，家居小编为您整理了要点。";
        article.updateTime = String.format("2017/03/%02d", day);
        ARTICLES.put(article.id, article);
    }

    private static void event(String id, String type, String title, String detailUrl) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("id", id);
        event.put("type", type);
        event.put("title", title);
        event.put("pic", "event_" + id + ".png");
        event.put("detailUrl", detailUrl);
        EVENTS.put(id, event);
    }

    /**
     * The event as the app reads it: a web event (type 2) links to its page on this server, the
     * other kind carries its picture.
     */
    private static Map<String, String> json(Map<String, String> event, Backend.Request request) {
        Map<String, String> map = new LinkedHashMap<>(event);
        if ("2".equals(event.get("type"))) {
            map.put("detailUrl", request.baseUrl() + "productService/promotionPage?id=" + event.get("id"));
        }
        return map;
    }

    private static synchronized Set<String> favourites(String memberId) {
        Set<String> ids = FAVOURITES.get(memberId);
        if (ids == null) {
            ids = new LinkedHashSet<>();
            FAVOURITES.put(memberId, ids);
        }
        return ids;
    }

    /** The article as the app's Article reads it, marked for the member. */
    private static Map<String, Object> json(Article article, Set<String> favourites, String baseUrl) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", article.id);
        map.put("title", article.title);
        map.put("content", article.content);
        map.put("pic", Collections.singletonMap("path", "article_" + article.id + ".png"));
        map.put("optional1", "article_" + article.id + "_large.png");
        map.put("orgHref", baseUrl + "memberService/article/page?id=" + article.id);
        map.put("isFav", favourites.contains(article.id) ? "1" : "0");
        map.put("updateTime", article.updateTime);
        return map;
    }

    /** One page (body curPage, perPageSum) of the articles of the body's type; favourites newest first. */
    private static synchronized List<Map<String, Object>> list(Backend.Request request, boolean onlyFavourites) {
        Set<String> favourites = favourites(AccountApi.member(request).memberId);
        List<Article> ofType = new ArrayList<>();
        for (String id : onlyFavourites ? favourites : ARTICLES.keySet()) {
            Article article = ARTICLES.get(id);
            if (article.typeId.equals(request.body("articleTypeId"))) {
                ofType.add(onlyFavourites ? 0 : ofType.size(), article);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Article article : Backend.page(ofType, Integer.parseInt(request.body("curPage")),
                Integer.parseInt(request.body("perPageSum")))) {
            page.add(json(article, favourites, request.baseUrl()));
        }
        return page;
    }

    static void register(Backend backend) {
        backend.post("memberService/article/list", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                return list(request, false);
            }
        });
        backend.post("memberService/article/fav/list", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                return list(request, true);
            }
        });
        backend.post("memberService/article/fav/add", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                Set<String> favourites = favourites(AccountApi.member(request).memberId);
                String id = request.body("articleId");
                synchronized (NewsApi.class) {
                    if (!ARTICLES.containsKey(id)) {
                        throw new Backend.ApiError("500", "资讯不存在");
                    }
                    favourites.add(id);
                }
                return null;
            }
        });
        backend.post("memberService/article/fav/remove", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                Set<String> favourites = favourites(AccountApi.member(request).memberId);
                synchronized (NewsApi.class) {
                    favourites.remove(request.body("articleId"));
                }
                return null;
            }
        });
        backend.post("memberService/article/fav/remove/batch", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                Set<String> favourites = favourites(AccountApi.member(request).memberId);
                synchronized (NewsApi.class) {
                    for (JsonElement id : request.json.getAsJsonArray("articleIds")) {
                        favourites.remove(id.getAsString());
                    }
                }
                return null;
            }
        });
        backend.get("productService/promotions", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                AccountApi.member(request);
                List<Map<String, String>> events = new ArrayList<>();
                synchronized (NewsApi.class) {
                    for (Map<String, String> event : EVENTS.values()) {
                        events.add(json(event, request));
                    }
                }
                return events;
            }
        });
        backend.get("productService/promotionDetail", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) throws Backend.ApiError {
                AccountApi.member(request);
                Map<String, String> event;
                synchronized (NewsApi.class) {
                    event = EVENTS.get(request.query("id"));
                }
                if (event == null) {
                    throw new Backend.ApiError("500", "活动不存在");
                }
                return json(event, request);
            }
        });
        backend.get("memberService/article/page", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                Article article = ARTICLES.get(request.query("id"));
                return new Backend.Html(article.title, article.content);
            }
        });
        backend.get("productService/promotionPage", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request request) {
                Map<String, String> event = EVENTS.get(request.query("id"));
                return new Backend.Html(event.get("title"), event.get("detailUrl"));
            }
        });
    }
}
