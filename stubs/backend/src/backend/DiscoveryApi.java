/*
 * Stand-in backend: discovery (news, explore, content lists, categories and filters, related content,
 * search, content providers, instructors, learning programs). All calls need a signed-in account.
 *
 * Records: news-update (is_pin, desc, image_list) with news-read (account_id, news_id: the news an
 * account has opened); the others as discovery.json describes them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DiscoveryApi {

    private DiscoveryApi() {
    }

    static void install(Routes r) {
        r.get("news-update/v2", DiscoveryApi::newsList);
        r.get("news-update/v2/{id}", DiscoveryApi::newsDetail);

        r.get("provider", c -> MainApi.page(c, named(c, "content-provider"), c.queryInt("page", 1)));
        r.get("provider/{id}", c -> record(c, "content-provider"));
        r.get("provider/{id}/about", c -> Json.obj("body", Json.text(record(c, "content-provider"), "about", "")));
        r.get("provider/{id}/content-type", c -> contentTypes(contents(c, "content-provider")));
        r.get("provider/{id}/content", c -> contentPage(c, contents(c, "content-provider")));
        r.get("provider/{id}/highlight", DiscoveryApi::providerHighlights);
        r.get("provider/{id}/instructor", c -> MainApi.page(c, c.store.where("instructor",
                x -> Json.contains(Json.array(x, "provider_id_list"), String.valueOf(Json.id(record(c, "content-provider"))))), c.queryInt("page", 1)));

        // the lists of one kind of content (AllContentActivity and the More tab open them)
        Map<String, String> lists = Map.ofEntries(Map.entry("course", "course.course"), Map.entry("exam", "exam.exam"),
                Map.entry("survey", "survey.survey"), Map.entry("activity", "activity.activity"), Map.entry("event", "event.event"),
                Map.entry("live/v2", "live.live"), Map.entry("learning-path", "learning_path.learningpath"),
                Map.entry("public-learning/v2", "public_learning.publiclearning"), Map.entry("event-program", "event_program.eventprogram"),
                Map.entry("external-training", "external_training.externaltraining"), Map.entry("learning-content", LEARNING_CONTENT));
        lists.forEach((path, type) -> r.get(path, c -> kindList(c, type)));

        r.get("learning-content/tag", DiscoveryApi::tagContents);
        r.get("learning-content/content-type/{type}/content/{id}/related-content", DiscoveryApi::related);
        r.get("filter/provider", c -> options(c, "content-provider"));
        r.get("filter/instructor", c -> options(c, "instructor"));
        r.get("filter/sub-category", c -> {
            c.me();
            List<JsonObject> tree = new ArrayList<>();
            for (JsonObject top : c.store.where("category", x -> Json.integer(x, "parent_id", 0) == 0)) tree.add(categoryTree(c, Json.id(top)));
            return tree;
        });

        r.get("full-text-search/suggestions", DiscoveryApi::suggestions);
        r.get("full-text-search/filter", DiscoveryApi::searchFilter);
        r.get("full-text-search/{type}", c -> MainApi.page(c, searchHits(c, c.params.get("type")), c.queryInt("page", 1)));

        r.get("category", c -> MainApi.page(c, search(c, c.store.where("category", x -> Json.integer(x, "parent_id", 0) == 0)), c.queryInt("page", 1)));
        r.get("sub-category", c -> MainApi.page(c, ordered(c, search(c, c.store.where("category", x -> Json.integer(x, "parent_id", 0) == 0))), c.queryInt("page", 1)));
        r.get("category/{id}", c -> {
            JsonObject category = record(c, "category");
            category.addProperty("count", inCategory(c, Json.id(category)).size());
            return category;
        });
        r.get("category/{id}/content-type", c -> contentTypes(inCategory(c, Json.id(record(c, "category")))));
        r.get("category/{id}/content-type/{type}", c -> typePage(c, filtered(c, inCategory(c, Json.id(record(c, "category"))))));
        r.get("sub-category/{id}/child-list", c -> List.of(categoryTree(c, Json.id(record(c, "category")))));
        r.get("sub-category/{id}/content", DiscoveryApi::categoryContents);

        r.get("content-program", c -> MainApi.page(c, named(c, "learning-program"), c.queryInt("page", 1)));
        r.get("content-program/{id}", c -> record(c, "learning-program"));
        r.get("content-program/{id}/about", c -> Json.obj("body", Json.text(record(c, "learning-program"), "about", "")));
        r.get("content-program/{id}/content-type", c -> tabTypes(contents(c, "learning-program")));
        r.get("content-program/{id}/content-type/{type}", c -> typePage(c, contents(c, "learning-program")));

        r.get("instructor", c -> MainApi.page(c, named(c, "instructor"), c.queryInt("page", 1)));
        r.get("instructor/{id}", c -> {
            JsonObject instructor = record(c, "instructor");
            instructor.addProperty("competency_count", Json.array(instructor, "competency_list").size());
            return instructor;
        });
        r.get("instructor/{id}/content-type", c -> tabTypes(contents(c, "instructor")));
        r.get("instructor/{id}/content", c -> contentPage(c, contents(c, "instructor")));
        r.get("instructor/{id}/search/mobile", c -> contentPage(c, search(c, contents(c, "instructor"))));
    }

    // ---- records and their contents

    /** The record the path's {id} names in the collection; 404 when there is none. */
    private static JsonObject record(Call c, String collection) {
        c.me();
        JsonObject record = c.store.find(collection, c.param("id"));
        if (record == null) throw ApiError.notFound(collection);
        return record;
    }

    /** The collection's records whose name holds the call's search word (search or keyword), if it gives one. */
    private static List<JsonObject> named(Call c, String collection) {
        c.me();
        return search(c, c.store.list(collection));
    }

    /** The records whose name holds the call's search word (search or keyword); all when it gives none. */
    static List<JsonObject> search(Call c, List<JsonObject> records) {
        String word = c.query("search", c.query("keyword", "")).toLowerCase();
        records.removeIf(x -> !Json.text(x, "name", "").toLowerCase().contains(word));
        return records;
    }

    /**
     * The records in the call's ordering: name, -name, latest or -datetime_create (the newest first), or popularity
     * (the most progress records first); as they are without one (or with relevance).
     */
    static List<JsonObject> ordered(Call c, List<JsonObject> records) {
        Comparator<JsonObject> byName = Comparator.comparing(x -> Json.text(x, "name", ""));
        switch (c.query("ordering", "")) {
            case "name": records.sort(byName); break;
            case "-name": records.sort(byName.reversed()); break;
            case "latest":
            case "-datetime_create": records.sort(Comparator.comparing((JsonObject x) -> Json.text(x, "datetime_update", "")).reversed()); break;
            case "popularity":
                Map<Integer, Integer> views = new LinkedHashMap<>();
                for (JsonObject p : c.store.list("progress")) views.merge(Json.integer(p, "content_id", 0), 1, Integer::sum);
                records.sort(Comparator.comparingInt((JsonObject x) -> views.getOrDefault(Json.id(x), 0)).reversed()); break;
            default: break;
        }
        return records;
    }

    /** Which content field names the record a content belongs to, by the record's collection. */
    private static final Map<String, String> OWNER = Map.of(
            "content-provider", "content_provider",
            "category", "category",
            "instructor", "instructor_list",
            "learning-program", "content_program_list");

    /** The contents that belong to the path's record (a content names its provider and category, lists its instructors and programs). */
    private static List<JsonObject> contents(Call c, String collection) {
        String id = String.valueOf(Json.id(record(c, collection)));
        String field = OWNER.get(collection);
        return c.store.where("content", x -> {
            JsonElement owner = Json.at(x, field);
            if (owner == null) return false;
            if (owner.isJsonObject()) return id.equals(Json.text(owner.getAsJsonObject(), "id", ""));
            for (JsonElement e : owner.getAsJsonArray()) {
                if (id.equals(e.isJsonObject() ? Json.text(e.getAsJsonObject(), "id", "") : e.getAsString())) return true;
            }
            return false;
        });
    }

    /** The content types of the contents, each with its count (BaseContentType), in first-seen order. */
    static List<JsonObject> contentTypes(List<JsonObject> contents) {
        Map<Integer, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject content : contents) {
            JsonObject type = Json.object(content, "content_type");
            if (type == null) continue;
            JsonObject shown = types.computeIfAbsent(Json.id(type), k -> type.deepCopy());
            shown.addProperty("count", Json.integer(shown, "count", 0) + 1);
        }
        return new ArrayList<>(types.values());
    }

    /** The type code that stands for every learning material (video, audio, document, article, flash card). */
    private static final String LEARNING_CONTENT = "learning_content.learningcontent";
    /** That type's id, as the home menu's library names it. */
    private static final int LEARNING_CONTENT_ID = 12;

    /** The content types of an instructor's or a learning program's contents, as their tabs read them: the learning materials as one, learning_content. */
    private static List<JsonObject> tabTypes(List<JsonObject> contents) {
        contents.replaceAll(x -> ofType(x, LEARNING_CONTENT) ? Json.obj("content_type", Json.obj("id", LEARNING_CONTENT_ID,
                "code", LEARNING_CONTENT, "external_code", LEARNING_CONTENT, "app_label", "learning_content")) : x);
        return contentTypes(contents);
    }

    /** Whether the content is of the type the app names: by id, code or external code (a material also by learning_content's). */
    static boolean ofType(JsonObject content, String type) {
        JsonObject t = Json.object(content, "content_type");
        String code = Json.text(t, "code", "-");
        boolean material = code.matches("(video|audio|material|flashcard)\\..*") || code.contains("learning_material");
        if (type.equals(LEARNING_CONTENT) || material && type.equals(String.valueOf(LEARNING_CONTENT_ID))) return material;
        return type.isEmpty() || type.equals(String.valueOf(Json.id(t))) || type.equals(Json.text(t, "code", "-"))
                || type.equals(Json.text(t, "external_code", "-"));
    }

    /** The page of the contents of the type the call asks for (content_type), without the server's own fields. */
    private static JsonObject contentPage(Call c, List<JsonObject> contents) {
        String type = c.query("content_type", "");
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject content : contents) if (ofType(content, type)) shown.add(listed(c, content));
        return MainApi.page(c, shown, c.queryInt("page", 1));
    }

    // ---- tags and filters

    /** A filter's options: the collection's records (Filter.Option: id, name, value). */
    private static Object options(Call c, String collection) {
        c.me();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : c.store.list(collection)) out.add(Json.obj("id", Json.id(x), "name", Json.text(x, "name", ""), "value", Json.id(x)));
        return out;
    }

    /** The name of the content's tag. */
    private static String tagName(JsonObject content) {
        return Json.text(Json.object(content, "tag"), "name", "");
    }

    /**
     * The contents of a tag (tag_id: a tag record, matched by name), page by page, of the content
     * types the filter chose (content_type: codes, comma-separated), narrowed and ordered as
     * {@link #filtered} does; named after the tag, with the
     * other tags of those contents' kinds.
     */
    private static Object tagContents(Call c) {
        c.me();
        JsonObject tag = c.store.find("tag", c.queryInt("tag_id", 0));
        if (tag == null) throw ApiError.notFound("tag");
        String name = Json.text(tag, "name", "");
        List<String> types = List.of(c.query("content_type", "").split(","));
        List<JsonObject> contents = filtered(c, c.store.where("content", x -> name.equals(tagName(x)) && types.stream().anyMatch(t -> ofType(x, t.trim()))));
        contents.replaceAll(x -> listed(c, x));
        JsonObject page = MainApi.page(c, contents, c.queryInt("page", 1));
        page.addProperty("name", name);
        page.add("tag_relate_list", BackendServer.GSON.toJsonTree(c.store.where("tag", t -> Json.id(t) != Json.id(tag))));
        return page;
    }

    /** The contents that share the content's tag, the content itself left out. */
    private static Object related(Call c) {
        c.me();
        JsonObject content = c.store.find("content", c.param("id"));
        if (content == null) throw ApiError.notFound("content");
        List<JsonObject> contents = c.store.where("content", x -> Json.id(x) != Json.id(content) && tagName(x).equals(tagName(content)));
        contents.replaceAll(x -> listed(c, x));
        return MainApi.page(c, contents, c.queryInt("page", 1));
    }

    // ---- search

    /** What each kind of search result (full-text-search/{type}/) holds: a content type, or a collection (its code after the colon). */
    private static final Map<String, String> SEARCH_KINDS = Map.ofEntries(Map.entry("all", ""), Map.entry("course", "course.course"),
            Map.entry("exam", "exam.exam"), Map.entry("material", LEARNING_CONTENT), Map.entry("activity", "activity.activity"),
            Map.entry("public-learning", "public_learning.publiclearning"), Map.entry("class-program", "event_program.eventprogram"),
            Map.entry("class", "event.event"), Map.entry("live", "live.live"), Map.entry("external-training", "external_training.externaltraining"),
            Map.entry("survey", "survey.survey"), Map.entry("pathway", "learning_path.learningpath"),
            Map.entry("provider", "content-provider:provider.provider"), Map.entry("instructor", "instructor:instructor.instructor"),
            Map.entry("learning-program", "learning-program:content_program.contentprogram"));

    /**
     * A content as the lists show it: its provider ("by ..."), the content's content_provider; its type as
     * the cards read it, a video's kind (1 where the record names its kind with a word, as the home feed reads it); its views
     * counted as its page counts them (views); its duration_expire, 0 (no expiry) where it stores none, as the course
     * page gives it; a class's
     * enrolments counted and its capacity from its event record; a path's sections and items counted from its learning-path
     * record, where there is one; a live's end time from its live record; a class program's classes counted and the start of
     * its next class from its event-program record.
     */
    static JsonObject listed(Call c, JsonObject content) {
        JsonObject shown = Json.open(content, "sections", "filter");
        if (content.has("content_provider")) shown.add("provider", Json.object(content, "content_provider"));
        shown.addProperty("type", Json.integer(content, "type", 1));
        int id = Json.id(content);
        shown.addProperty("count_view", views(c, id));
        if (!shown.has("duration_expire")) shown.addProperty("duration_expire", 0);
        String type = Json.text(Json.object(content, "content_type"), "code", "");
        if (type.equals("event.event")) shown.addProperty("count_transaction", c.store.where("event-enroll", t -> Json.integer(t, "event_id", 0) == id).size());
        JsonObject event = type.equals("event.event") ? c.store.find("event", id) : null;
        if (event != null) shown.addProperty("capacity", Json.integer(event, "capacity", 0));
        JsonObject path = type.equals("learning_path.learningpath") ? c.store.find("learning-path", id) : null;
        if (path != null) {
            shown.addProperty("count_section", Json.array(path, "sections").size());
            shown.addProperty("count_content", Json.array(path, "sections").asList().stream().mapToInt(x -> Json.array(x.getAsJsonObject(), "slots").size()).sum());
        }
        JsonObject live = type.equals("live.live") ? c.store.find("live", id) : null;
        if (live != null && live.has("datetime_end")) shown.add("datetime_end", live.get("datetime_end"));
        JsonObject program = type.equals("event_program.eventprogram") ? c.store.find("event-program", id) : null;
        if (program != null) {
            List<JsonObject> upcoming = ProgramApi.programEvents(c, program, true);
            shown.addProperty("count_content", upcoming.size() + ProgramApi.programEvents(c, program, false).size());
            shown.remove("datetime_start");
            if (!upcoming.isEmpty()) shown.add("datetime_start", upcoming.get(0).get("datetime_start"));
        }
        return shown;
    }

    /** A content's views, as its page and its card count them: its progress records, of every account. */
    static int views(Call c, int id) {
        return c.store.where("progress", p -> Json.integer(p, "content_id", 0) == id).size();
    }

    /** A content as the search lists it (FullTextSearch): its provider, category and tag names, its views counted. */
    private static JsonObject hit(Call c, JsonObject content) {
        JsonObject shown = Json.open(content, "sections", "filter", "tag", "content_provider", "content_program_list");
        shown.addProperty("count_view", views(c, Json.id(content)));
        shown.add("provider", Json.object(content, "content_provider"));
        JsonObject tag = Json.object(content, "tag");
        shown.add("tag", BackendServer.GSON.toJsonTree(tag == null ? List.of() : List.of(Json.text(tag, "name", ""))));
        return shown;
    }

    /**
     * The search's results of one kind whose names hold the search word, narrowed by the filter
     * (content-type, category, provider, instructor: comma-separated) and in its order (relevance,
     * latest, name, -name).
     */
    static List<JsonObject> searchHits(Call c, String type) {
        c.me();
        String kind = SEARCH_KINDS.get(type);
        if (kind == null) throw ApiError.notFound("search type " + type);
        if (kind.contains(":")) {
            String code = kind.substring(kind.indexOf(':') + 1);
            List<JsonObject> records = search(c, c.store.list(kind.substring(0, kind.indexOf(':'))));
            records.replaceAll(x -> {
                x.add("content_type", Json.obj("id", 0, "code", code));
                // an instructor's competencies as the hit reads them (FullTextSearch.competency_list): their names
                if (x.has("competency_list")) x.add("competency_list", BackendServer.GSON.toJsonTree(Json.array(x, "competency_list").asList().stream()
                        .map(e -> Json.text(e.getAsJsonObject(), "name", "")).toList()));
                return x;
            });
            return records;
        }
        List<JsonObject> contents = search(c, c.store.where("content", x -> ofType(x, kind)));
        List<String> types = List.of(c.query("content-type", "").split(","));
        List<String> categories = List.of(c.query("category", "").split(","));
        List<String> providers = List.of(c.query("provider", "").split(","));
        List<String> instructors = List.of(c.query("instructor", "").split(","));
        contents.removeIf(x -> types.stream().noneMatch(t -> ofType(x, t))
                || !categories.contains("") && categories.stream().noneMatch(id -> categoryIds(c, Integer.parseInt(id)).contains(Json.id(Json.object(x, "category"))))
                || !providers.contains("") && !providers.contains(Json.text(Json.object(x, "content_provider"), "id", ""))
                || !instructors.contains("") && Json.array(x, "instructor_list").asList().stream()
                        .noneMatch(e -> instructors.contains(Json.text(e.getAsJsonObject(), "id", ""))));
        ordered(c, contents);
        contents.replaceAll(x -> hit(c, x));
        return contents;
    }

    /** The names that hold the search word, as phrases to pick: contents first, then providers and instructors. */
    static Object suggestions(Call c) {
        c.me();
        List<JsonObject> phrases = new ArrayList<>();
        for (String collection : List.of("content", "content-provider", "instructor")) {
            for (JsonObject x : search(c, c.store.list(collection))) {
                phrases.add(Json.obj("phrase", Json.text(x, "name", ""), "id", Json.id(x), "type", collection, "image", Json.text(x, "image", "")));
            }
        }
        return Json.obj("count", phrases.size(), "page_size", phrases.size(), "results", phrases);
    }

    /** What the search filter offers for the word's results of one kind (filter-type): their content types, categories, providers and instructors, each with its count. */
    private static Object searchFilter(Call c) {
        List<JsonObject> hits = SEARCH_KINDS.getOrDefault(c.query("filter-type", "all"), "").contains(":") ? List.of()
                : searchHits(c, c.query("filter-type", "all"));
        Map<String, JsonObject> types = new LinkedHashMap<>();
        Map<String, Map<Integer, JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject hit : hits) {
            String code = Json.text(Json.object(hit, "content_type"), "code", "");
            types.computeIfAbsent(code, k -> Json.obj("code", k, "key", k, "count", 0));
            types.get(code).addProperty("count", Json.integer(types.get(code), "count", 0) + 1);
            List<JsonObject> owners = new ArrayList<>();
            owners.add(Json.obj("group", "category", "record", Json.object(hit, "category")));
            owners.add(Json.obj("group", "provider", "record", Json.object(hit, "provider")));
            for (JsonElement e : Json.array(hit, "instructor_list")) owners.add(Json.obj("group", "instructor", "record", e));
            for (JsonObject owner : owners) {
                JsonObject record = Json.object(owner, "record");
                if (record == null) continue;
                JsonObject shown = groups.computeIfAbsent(Json.text(owner, "group", ""), k -> new LinkedHashMap<>())
                        .computeIfAbsent(Json.id(record), k -> Json.obj("id", Json.id(record), "name", Json.text(record, "name", ""), "count", 0));
                shown.addProperty("count", Json.integer(shown, "count", 0) + 1);
            }
        }
        return Json.obj("content_type_results", types.values(),
                "category_filter_results", groups.getOrDefault("category", Map.of()).values(),
                "provider_filter_results", groups.getOrDefault("provider", Map.of()).values(),
                "instructor_filter_results", groups.getOrDefault("instructor", Map.of()).values());
    }

    // ---- categories

    /** The category's sub-categories' ids, the category's own first, down the whole tree. */
    private static List<Integer> categoryIds(Call c, int id) {
        List<Integer> ids = new ArrayList<>(List.of(id));
        for (int i = 0; i < ids.size(); i++) {
            int parent = ids.get(i);
            for (JsonObject child : c.store.where("category", x -> Json.integer(x, "parent_id", 0) == parent)) ids.add(Json.id(child));
        }
        return ids;
    }

    /** The contents of the category and its sub-categories. */
    private static List<JsonObject> inCategory(Call c, int id) {
        List<Integer> ids = categoryIds(c, id);
        return c.store.where("content", x -> ids.contains(Json.id(Json.object(x, "category"))));
    }

    /** The category with its count of contents and its sub-categories, each the same way (SubCategory). */
    private static JsonObject categoryTree(Call c, int id) {
        JsonObject category = c.store.find("category", id);
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject child : c.store.where("category", x -> Json.integer(x, "parent_id", 0) == id)) children.add(categoryTree(c, Json.id(child)));
        return Json.obj("id", id, "name", Json.text(category, "name", ""), "count", inCategory(c, id).size(), "child_list", children);
    }

    /**
     * A category page's contents: those of the category and its sub-categories whose names hold the
     * search word, of the content types the filter chose (category-content-type: codes,
     * comma-separated) and in the order it chose;
     * with the content types of all of them and their counts, which the filter offers.
     */
    private static Object categoryContents(Call c) {
        List<JsonObject> all = inCategory(c, Json.id(record(c, "category")));
        List<String> types = List.of(c.query("category-content-type", "").split(","));
        List<JsonObject> shown = filtered(c, search(c, new ArrayList<>(all)));
        shown.removeIf(x -> types.stream().noneMatch(t -> ofType(x, t.trim())));
        shown.replaceAll(x -> listed(c, x));
        JsonObject page = MainApi.page(c, shown, c.queryInt("page", 1));
        page.add("content_type_results", BackendServer.GSON.toJsonTree(contentTypes(all)));
        page.add("filter_list", new JsonArray());
        return page;
    }

    /**
     * The contents narrowed and ordered as a list's filter asks: provider, category and instructor
     * (ids), content-type (codes, comma-separated), is_mandatory (true or false; a record without it
     * is not mandatory), created_from (1 by a creator, 0 by an admin, which a record without it counts
     * as), and ordering latest (the default), name or -name.
     */
    static List<JsonObject> filtered(Call c, List<JsonObject> contents) {
        String provider = c.query("provider", "");
        String category = c.query("category", "");
        String instructor = c.query("instructor", "");
        String mandatory = c.query("is_mandatory", "");
        String createdFrom = c.query("created_from", "");
        List<String> types = List.of(c.query("content-type", "").split(","));
        contents.removeIf(x -> !provider.isEmpty() && !provider.equals(Json.text(Json.object(x, "content_provider"), "id", ""))
                || !category.isEmpty() && !categoryIds(c, Integer.parseInt(category)).contains(Json.id(Json.object(x, "category")))
                || !instructor.isEmpty() && Json.array(x, "instructor_list").asList().stream()
                        .noneMatch(e -> instructor.equals(Json.text(e.getAsJsonObject(), "id", "")))
                || !mandatory.isEmpty() && Boolean.parseBoolean(mandatory) != Json.bool(x, "is_mandatory", false)
                || !createdFrom.isEmpty() && !createdFrom.equals(String.valueOf(Json.integer(x, "created_from", 0)))
                || types.stream().noneMatch(t -> ofType(x, t.trim())));
        Comparator<JsonObject> order;
        switch (c.query("ordering", "latest")) {
            case "name": order = Comparator.comparing(x -> Json.text(x, "name", "")); break;
            case "-name": order = Comparator.comparing((JsonObject x) -> Json.text(x, "name", "")).reversed(); break;
            default: order = Comparator.comparing((JsonObject x) -> Json.text(x, "datetime_update", "")).reversed();
        }
        contents.sort(order);
        return contents;
    }

    /**
     * A list of one kind of content, page by page: narrowed by the filter and the search word, and by
     * is_coniclex (the courses of outside providers) when the call gives it.
     */
    private static Object kindList(Call c, String type) {
        c.me();
        String coniclex = c.query("is_coniclex", "");
        List<JsonObject> contents = c.store.where("content", x -> ofType(x, type)
                && (coniclex.isEmpty() || coniclex.equals(String.valueOf(Json.bool(x, "is_coniclex", false)))));
        contents = filtered(c, search(c, contents));
        contents.replaceAll(x -> listed(c, x));
        return MainApi.page(c, contents, c.queryInt("page", 1));
    }

    /** The page of the contents of the path's content type ({type}, an id). */
    private static JsonObject typePage(Call c, List<JsonObject> contents) {
        String type = String.valueOf(c.param("type"));
        contents.removeIf(x -> !ofType(x, type));
        contents.replaceAll(x -> listed(c, x));
        return MainApi.page(c, contents, c.queryInt("page", 1));
    }

    /** The home highlights of the provider's contents, as the provider screen reads them (content_type its code). */
    private static Object providerHighlights(Call c) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject content : contents(c, "content-provider")) ids.add(Json.id(content));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject highlight : c.store.where("highlight", h -> ids.contains(Json.integer(h, "content_id", 0)))) {
            out.add(Json.obj("id", Json.id(highlight), "image", Json.text(highlight, "image", ""),
                    "external_link", Json.text(highlight, "external_link", null), "content_id", Json.integer(highlight, "content_id", 0),
                    "content_type", Json.text(Json.object(highlight, "content_type"), "code", "")));
        }
        return out;
    }

    // ---- news

    /** The news with the caller's read mark. */
    private static JsonObject news(Call c, JsonObject record, int me) {
        JsonObject shown = Json.open(record, "is_pin");
        int id = Json.id(record);
        shown.addProperty("is_read", c.store.first("news-read",
                x -> Json.integer(x, "account_id", 0) == me && Json.integer(x, "news_id", 0) == id) != null);
        return shown;
    }

    /** The news that are not pinned, the newest first, as the home and the news list read them. */
    static List<JsonObject> unpinnedNews(Call c) {
        List<JsonObject> all = c.store.where("news-update", n -> !Json.bool(n, "is_pin", false));
        all.sort(Comparator.comparing((JsonObject n) -> Json.text(n, "datetime_update", "")).reversed());
        return all;
    }

    /** The news page by page, newest first; the first page also holds the pinned news. */
    private static Object newsList(Call c) {
        int me = c.myId();
        List<JsonObject> all = unpinnedNews(c);
        all.replaceAll(n -> news(c, n, me));
        int page = c.queryInt("page", 1);
        JsonObject out = MainApi.page(c, all, page);
        if (page == 1) {
            List<JsonObject> pinned = c.store.where("news-update", n -> Json.bool(n, "is_pin", false));
            pinned.replaceAll(n -> news(c, n, me));
            out.add("pin_list", BackendServer.GSON.toJsonTree(pinned));
        }
        return out;
    }

    /** One news; opening it marks it read for the caller. */
    private static Object newsDetail(Call c) {
        int me = c.myId();
        int id = c.param("id");
        JsonObject record = c.store.find("news-update", id);
        if (record == null) throw ApiError.notFound("news_update");
        if (!Json.bool(news(c, record, me), "is_read", false)) c.store.insert("news-read", Json.obj("account_id", me, "news_id", id));
        return news(c, record, me);
    }

    // ---- placeholder pictures: a record's picture named by a file under /backend/ on the class path (a chat sticker's
    // or GIF's image_key, a public learning source's image), kept in storage (public-read) the first time it is asked
    // for and read from there; a source's picture carries its name, written on it, since its card shows no other

    /** The address of the picture file [key], with [caption] written across it when one is given; null when there is no such file. */
    static String picture(Call c, String key, String caption) {
        if (key == null || key.isEmpty()) return null;
        String stored = caption == null ? key : "named/" + Integer.toHexString(caption.hashCode()) + "/" + key;
        if (c.store.blob(stored) == null) {
            byte[] data;
            try (java.io.InputStream in = DiscoveryApi.class.getResourceAsStream("/backend/" + key)) {
                if (in == null) return null;
                data = in.readAllBytes();
                if (caption != null) {
                    java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data));
                    java.awt.Graphics2D g = image.createGraphics();
                    g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                    int size = image.getHeight() / 4;
                    do g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, size--));
                    while (size > 8 && g.getFontMetrics().stringWidth(caption) > image.getWidth() * 9 / 10);
                    g.setColor(java.awt.Color.WHITE);
                    java.awt.FontMetrics metrics = g.getFontMetrics();
                    g.drawString(caption, (image.getWidth() - metrics.stringWidth(caption)) / 2, (image.getHeight() + metrics.getAscent() - metrics.getDescent()) / 2);
                    g.dispose();
                    java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                    javax.imageio.ImageIO.write(image, "png", png);
                    data = png.toByteArray();
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            StorageApi.save(c, stored, data, java.net.URLConnection.guessContentTypeFromName(key), "public-read", 0);
        }
        return StorageApi.readUrl(c, stored);
    }
}
