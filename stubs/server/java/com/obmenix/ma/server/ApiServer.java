/*
 * Stand-in for the app's API server (scf/v1 mobile app config, api/v2 issues, comments, request
 * types and profile, api/v3 bulletin boards, oauth authorize and logout), for tests and the local
 * start; not the real service.
 *
 * It runs in memory on the loopback address at a port it picks, starts from the small data file
 * stubs/server/seed.json (read from the file system, relative to the project root, the working
 * directory of the test JVM) and computes every answer from its state: issues, comments, votes,
 * follows, flags, users, tokens and uploaded photos. Every URL it puts in an answer points at
 * itself. JSON keys are snake_case as the app's Gson (LOWER_CASE_WITH_UNDERSCORES) reads them;
 * dates are written as "yyyy-MM-dd'T'HH:mm:ssZZ" (e.g. 2018-03-01T14:05:00+0000), the form the
 * app's "...ZZZZZ" pattern parses on the JVM. Errors are {"errors": {key: [message]}}.
 *
 * The oauth/authorize page stands in for the sign-in service: it signs in the seed's first user at
 * once and redirects to redirect_uri#access_token=..&token_type=Bearer&state=..; the caller plays
 * the browser and hands the Location back to the app.
 */
package com.obmenix.ma.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request goes through handle, which parses it into a Request (path segments, query, body,
 * and the user whose token the Authorization header carries) and then, holding the instance lock,
 * lets route and routeV2 choose a handler by path and method. Handlers read and change the
 * in-memory records and build an Answer, which send writes out; a RuntimeException becomes a 500
 * error answer. The public test methods take the same lock. start must run first, since it sets
 * baseUrl and loads the seed. Moderated issues stay out of public listings and issue paths, and
 * each upload becomes a Photo addressed by its list index.
 */
public final class ApiServer {

    private static final String SEED_FILE = "stubs/server/seed.json";

    /** Issues listed around a point (lat, lng) lie within this distance. */
    private static final double NEAR_KM = 50;
    /** Potential duplicates of a new report lie within this distance of it. */
    private static final double DUPLICATE_KM = 0.5;
    private static final int DEFAULT_PER_PAGE = 25;

    private static final DateTimeFormatter DATE_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx", Locale.US).withZone(ZoneOffset.UTC);
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private HttpServer server;
    private String baseUrl;

    private JsonObject organization;
    private JsonObject options;
    private final List<UserRec> users = new ArrayList<>();
    private final Map<String, UserRec> tokens = new HashMap<>();
    private final Map<Integer, JsonObject> requestTypes = new LinkedHashMap<>();
    private final Map<Integer, IssueRec> issues = new LinkedHashMap<>();
    private final List<CommentRec> comments = new ArrayList<>();
    private final List<FlagRec> flags = new ArrayList<>();
    private final List<JsonObject> boards = new ArrayList<>();
    private final Map<String, String> pages = new HashMap<>();
    private final List<Photo> photos = new ArrayList<>();
    private int nextIssueId;
    private String lastAuthorizeRedirect;
    private final Map<String, Integer> nextAnswers = new HashMap<>();

    /**
     * Binds a free port on the loopback address, loads the starting data and starts serving.
     *
     * @return the base URL, "http://127.0.0.1:&lt;port&gt;/"
     */
    public synchronized String start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        baseUrl = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        String seedText = new String(Files.readAllBytes(new File(SEED_FILE).toPath()), StandardCharsets.UTF_8);
        loadSeed(new JsonParser().parse(seedText.replace("{base}", baseUrl)).getAsJsonObject());
        server.createContext("/", this::handle);
        server.start();
        return baseUrl;
    }

    public void shutdown() {
        server.stop(0);
    }

    /**
     * The issue as a signed-out user sees it on api/v2/issues/{id} (moderated ones too), or null
     * when there is none with this id.
     */
    public synchronized JsonObject findIssue(int id) {
        IssueRec issue = issues.get(id);
        return issue != null ? issueJson(issue, null, null) : null;
    }

    public synchronized int commentCount(int issueId) {
        return issues.get(issueId).comments.size();
    }

    /** How many photos the issue's newest comment keeps. */
    public synchronized int newestCommentPhotoCount(int issueId) {
        List<CommentRec> list = issues.get(issueId).comments;
        return list.get(list.size() - 1).photoIds.size();
    }

    /** Id of the issue created last (the highest id). */
    public synchronized int newestIssueId() {
        return nextIssueId - 1;
    }

    /** The Location of the last redirect oauth/authorize answered with, or null. */
    public synchronized String lastAuthorizeRedirect() {
        return lastAuthorizeRedirect;
    }

    /** Adds a user with no reports or comments yet; returns a token signed in as them. */
    public synchronized String signUp(String name, String email) {
        UserRec user = new UserRec();
        user.name = name;
        user.email = email;
        users.add(user);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /**
     * For tests of answers the state never gives: the next request on the path (as
     * "api/v2/issues") gets only this error status code with an error body and changes nothing,
     * like a failing server (500).
     */
    public synchronized void answerNextWith(String path, int code) {
        nextAnswers.put(path, code);
    }

    /* STARTING DATA */

    private void loadSeed(JsonObject seed) {
        organization = seed.getAsJsonObject("organization");
        options = seed.getAsJsonObject("options");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            UserRec user = new UserRec();
            user.name = string(u, "name");
            user.email = string(u, "email");
            user.avatarSquareImageUrl = string(u, "avatar_square_image_url");
            user.canAcknowledge = u.has("can_acknowledge") && u.get("can_acknowledge").getAsBoolean();
            users.add(user);
        }
        for (JsonElement e : seed.getAsJsonArray("request_types")) {
            requestTypes.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        Instant now = Instant.now();
        for (JsonElement e : seed.getAsJsonArray("issues")) {
            JsonObject i = e.getAsJsonObject();
            IssueRec issue = new IssueRec();
            issue.id = i.get("id").getAsInt();
            issue.requestTypeId = i.get("request_type").getAsInt();
            issue.summary = string(i, "summary");
            issue.description = string(i, "description");
            issue.status = string(i, "status");
            issue.address = string(i, "address");
            issue.lat = i.get("lat").getAsDouble();
            issue.lng = i.get("lng").getAsDouble();
            issue.createdAt = now.minusSeconds(i.get("hours_ago").getAsLong() * 3600);
            issue.otherVotes = i.get("rating").getAsInt();
            issue.reporter = userByEmail(string(i, "reporter"));
            issue.anonymous = i.has("anonymize_reporter") && i.get("anonymize_reporter").getAsBoolean();
            issues.put(issue.id, issue);
            nextIssueId = Math.max(nextIssueId, issue.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            addComment(issues.get(c.get("issue").getAsInt()), userByEmail(string(c, "commenter")),
                    string(c, "comment"), now.minusSeconds(c.get("hours_ago").getAsLong() * 3600), new ArrayList<>());
        }
        for (JsonElement e : seed.getAsJsonArray("bulletin_boards")) {
            boards.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> page : seed.getAsJsonObject("pages").entrySet()) {
            pages.put(page.getKey(), page.getValue().getAsString());
        }
    }

    private UserRec userByEmail(String email) {
        for (UserRec user : users) {
            if (user.email.equals(email)) {
                return user;
            }
        }
        throw new IllegalArgumentException("No user " + email + " in " + SEED_FILE);
    }

    /* DISPATCH */

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Request request = new Request(exchange);
            synchronized (this) {
                answer = route(request);
            }
        } catch (RuntimeException e) {
            answer = error(500, "base", "The stand-in server failed: " + e);
        }
        answer.send(exchange);
    }

    private Answer route(Request r) {
        List<String> p = r.segments;
        String path = String.join("/", p);
        Integer forced = nextAnswers.remove(path);
        if (forced != null) {
            return error(forced, "base", "The stand-in was told to fail");
        }
        if (path.equals("scf/v1/mobile_app_config")) {
            return r.is("GET") ? mobileAppConfig() : methodNotAllowed();
        }
        if (path.equals("oauth/authorize")) {
            return r.is("GET") ? authorize(r) : methodNotAllowed();
        }
        if (path.equals("oauth/logout")) {
            return r.is("GET") ? logout(r) : methodNotAllowed();
        }
        if (path.equals("api/v3/bulletin_boards")) {
            return r.is("GET") ? bulletinBoards(r) : methodNotAllowed();
        }
        if (p.size() == 2 && p.get(0).equals("photos")) {
            return r.is("GET") ? photo(p.get(1)) : methodNotAllowed();
        }
        if (p.size() == 2 && p.get(0).equals("pages") && pages.containsKey(p.get(1))) {
            return r.is("GET") ? new Answer(200, "text/html; charset=utf-8",
                    pages.get(p.get(1)).getBytes(StandardCharsets.UTF_8)) : methodNotAllowed();
        }
        if (p.size() >= 3 && p.get(0).equals("api") && p.get(1).equals("v2")) {
            return routeV2(r, p.subList(2, p.size()));
        }
        return error(404, "base", "Not found");
    }

    private Answer routeV2(Request r, List<String> p) {
        String resource = p.get(0);
        if (resource.equals("issues")) {
            if (p.size() == 1) {
                if (r.is("GET")) return listIssues(r);
                if (r.is("POST")) return createIssue(r);
                return methodNotAllowed();
            }
            IssueRec issue = publicIssue(p.get(1));
            if (issue == null) {
                return error(404, "base", "Issue not found");
            }
            if (p.size() == 2) {
                return r.is("GET") ? ok(issueJson(issue, r.user, null)) : methodNotAllowed();
            }
            if (p.size() == 3) {
                switch (p.get(2)) {
                    case "open":
                        return r.is("POST") ? transition(r, issue, "Open") : methodNotAllowed();
                    case "acknowledge":
                        return r.is("POST") ? transition(r, issue, "Acknowledged") : methodNotAllowed();
                    case "close":
                        return r.is("POST") ? transition(r, issue, "Closed") : methodNotAllowed();
                    case "vote":
                        if (r.is("POST")) return vote(r, issue, true);
                        if (r.is("DELETE")) return vote(r, issue, false);
                        return methodNotAllowed();
                    case "follow":
                        return r.is("POST") ? follow(r, issue) : methodNotAllowed();
                    case "flag":
                        return r.is("POST") ? flag(r, issue) : methodNotAllowed();
                    case "comments":
                        if (r.is("GET")) return ok(commentsJson(issue.comments));
                        if (r.is("POST")) return postComment(r, issue);
                        return methodNotAllowed();
                }
            }
        } else if (resource.equals("request_types")) {
            if (p.size() == 1) {
                return r.is("GET") ? requestTypesNear(r) : methodNotAllowed();
            }
            JsonObject type = requestTypes.get(intOrZero(p.get(1)));
            if (type == null) {
                return error(404, "base", "Request type not found");
            }
            if (p.size() == 2) {
                return r.is("GET") ? ok(detailedRequestTypeJson(type)) : methodNotAllowed();
            }
            if (p.size() == 3 && p.get(2).equals("potential_duplicates")) {
                return r.is("GET") ? potentialDuplicates(r, type) : methodNotAllowed();
            }
        } else if (resource.equals("profile")) {
            if (!r.is("GET")) {
                return methodNotAllowed();
            }
            if (r.user == null) {
                return unauthorized();
            }
            if (p.size() == 1) {
                return ok(profileUserJson(r.user));
            }
            if (p.size() == 2 && p.get(1).equals("issues")) {
                return profileIssues(r);
            }
            if (p.size() == 2 && p.get(1).equals("comments")) {
                return profileComments(r);
            }
        }
        return error(404, "base", "Not found");
    }

    /* CONFIG AND SIGN-IN */

    private Answer mobileAppConfig() {
        JsonObject config = new JsonObject();
        config.add("organization", organization);
        config.add("options", options);
        return ok(config);
    }

    private Answer authorize(Request r) {
        String redirectUri = r.query.get("redirect_uri");
        if (isBlank(r.query.get("client_id")) || !"token".equals(r.query.get("response_type")) || isBlank(redirectUri)) {
            return error(400, "base", "client_id, response_type=token and redirect_uri are required");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, users.get(0));
        String location = redirectUri + "#access_token=" + token + "&token_type=Bearer";
        if (r.query.containsKey("state")) {
            location += "&state=" + encode(r.query.get("state"));
        }
        lastAuthorizeRedirect = location;
        Answer answer = new Answer(302, "text/html; charset=utf-8", new byte[0]);
        answer.location = location;
        return answer;
    }

    private Answer logout(Request r) {
        if (r.token != null) {
            tokens.remove(r.token);
        }
        return new Answer(204, null, new byte[0]);
    }

    /* ISSUES */

    private Answer listIssues(Request r) {
        Map<String, String> q = r.query;
        List<IssueRec> found = new ArrayList<>();
        double[] point = null;
        if (q.containsKey("min_lat")) {
            double minLat = number(q.get("min_lat"));
            double minLng = number(q.get("min_lng"));
            double maxLat = number(q.get("max_lat"));
            double maxLng = number(q.get("max_lng"));
            point = new double[]{(minLat + maxLat) / 2, (minLng + maxLng) / 2};
            for (IssueRec issue : publicIssues()) {
                if (issue.lat >= minLat && issue.lat <= maxLat && issue.lng >= minLng && issue.lng <= maxLng) {
                    found.add(issue);
                }
            }
        } else if (q.containsKey("lat")) {
            point = new double[]{number(q.get("lat")), number(q.get("lng"))};
            for (IssueRec issue : publicIssues()) {
                if (distanceKm(point[0], point[1], issue.lat, issue.lng) <= NEAR_KM) {
                    found.add(issue);
                }
            }
        } else {
            found.addAll(publicIssues());
        }
        if (!isBlank(q.get("status"))) {
            Set<String> statuses = new LinkedHashSet<>(Arrays.asList(q.get("status").toLowerCase(Locale.US).split(",")));
            found.removeIf(issue -> !statuses.contains(issue.status.toLowerCase(Locale.US)));
        }
        if (!isBlank(q.get("search"))) {
            String[] words = q.get("search").trim().toLowerCase(Locale.US).split("\\s+");
            found.removeIf(issue -> {
                String text = (issue.summary + " " + issue.description + " " + issue.address).toLowerCase(Locale.US);
                for (String word : words) {
                    if (!text.contains(word)) return true;
                }
                return false;
            });
        }
        String sort = q.containsKey("sort") ? q.get("sort") : "created_at";
        if (sort.equals("distance") && point != null) {
            final double[] from = point;
            found.sort(Comparator.comparingDouble(issue -> distanceKm(from[0], from[1], issue.lat, issue.lng)));
        } else if (sort.equals("rating")) {
            found.sort(Comparator.comparingInt(IssueRec::rating).reversed().thenComparing(NEWEST_FIRST));
        } else {
            found.sort(NEWEST_FIRST);
        }
        Set<String> fields = isBlank(q.get("fields")) ? null
                : new LinkedHashSet<>(Arrays.asList(q.get("fields").split(",")));
        return ok(issuesJson(page(found, q), r.user, fields));
    }

    private Answer createIssue(Request r) {
        if (r.user == null) {
            return unauthorized();
        }
        Map<String, String> parts = r.textParts();
        Map<String, List<String>> errors = new LinkedHashMap<>();
        JsonObject type = null;
        for (JsonObject candidate : requestTypes.values()) {
            if (requestTypeUrl(candidate).equals(parts.get("request_type_url"))) type = candidate;
        }
        if (type == null) {
            addError(errors, "request_type", "Choose a category for the report");
        }
        double lat = number(parts.get("lat"));
        double lng = number(parts.get("lng"));
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            addError(errors, "location", "The report needs a location");
        }
        if (type != null) {
            for (JsonElement e : type.getAsJsonArray("questions")) {
                JsonObject question = e.getAsJsonObject();
                String answer = parts.get("answers[" + string(question, "primary_key") + "]");
                String label = string(question, "question_text");
                if (isBlank(answer)) {
                    if (question.get("required").getAsBoolean()) {
                        addError(errors, string(question, "primary_key"), label + " can't be blank");
                    }
                } else if ("number".equals(string(question, "answer_kind")) && Double.isNaN(number(answer))) {
                    addError(errors, string(question, "primary_key"), label + " must be a number");
                } else if ("select".equals(string(question, "answer_kind"))
                        && !question.getAsJsonArray("select_values").contains(new JsonPrimitive(answer))) {
                    addError(errors, string(question, "primary_key"), label + " must be one of the choices");
                }
            }
        }
        if (!errors.isEmpty()) {
            return errors(422, errors);
        }
        int typeId = type.get("id").getAsInt();
        String summary = isBlank(parts.get("answers[summary]")) ? string(type, "title") : parts.get("answers[summary]").trim();
        for (IssueRec other : publicIssues()) {
            if (other.requestTypeId == typeId && !other.status.equals("Closed") && !other.status.equals("Archived")
                    && other.summary.equalsIgnoreCase(summary)
                    && distanceKm(lat, lng, other.lat, other.lng) <= DUPLICATE_KM) {
                return error(422, "duplicate", "This problem was already reported as issue " + other.id);
            }
        }
        IssueRec issue = new IssueRec();
        issue.id = nextIssueId++;
        issue.requestTypeId = typeId;
        issue.summary = summary;
        issue.description = parts.containsKey("answers[description]") ? parts.get("answers[description]") : "";
        issue.status = "Open";
        issue.address = parts.containsKey("address") ? parts.get("address") : "";
        issue.lat = lat;
        issue.lng = lng;
        issue.createdAt = Instant.now();
        issue.reporter = r.user;
        issue.anonymous = "true".equals(parts.get("anonymize_reporter"));
        issue.moderated = type.has("moderated") && type.get("moderated").getAsBoolean();
        for (Part image : r.fileParts()) {
            issue.photoIds.add(storePhoto(image));
        }
        issues.put(issue.id, issue);
        return new Answer(issue.moderated ? 202 : 201, "application/json; charset=utf-8",
                gson.toJson(issueJson(issue, r.user, null)).getBytes(StandardCharsets.UTF_8));
    }

    /** Issues of the type near the point in the url, nearest first; open_only keeps the unresolved ones. */
    private Answer potentialDuplicates(Request r, JsonObject type) {
        double lat = number(r.query.get("lat"));
        double lng = number(r.query.get("lng"));
        boolean openOnly = "true".equals(r.query.get("open_only"));
        List<IssueRec> found = new ArrayList<>();
        for (IssueRec issue : publicIssues()) {
            if (issue.requestTypeId == type.get("id").getAsInt()
                    && (!openOnly || issue.status.equals("Open") || issue.status.equals("Acknowledged"))
                    && distanceKm(lat, lng, issue.lat, issue.lng) <= DUPLICATE_KM) {
                found.add(issue);
            }
        }
        found.sort(Comparator.comparingDouble(issue -> distanceKm(lat, lng, issue.lat, issue.lng)));
        return ok(issuesJson(found, r.user, null));
    }

    /* ISSUE ACTIONS */

    private Answer transition(Request r, IssueRec issue, String status) {
        if (r.user == null) {
            return unauthorized();
        }
        if (!r.user.canAcknowledge) {
            return error(403, "base", "You are not allowed to change the status of this issue");
        }
        if (issue.status.equals(status)) {
            return error(422, "status", "The issue is already " + status);
        }
        issue.status = status;
        String text = r.textParts().get("comment");
        List<Part> images = r.fileParts();
        if (!isBlank(text) || !images.isEmpty()) {
            addComment(issue, r.user, text != null ? text : "", Instant.now(), images);
        }
        return ok(actionJson(issue, r.user));
    }

    private Answer vote(Request r, IssueRec issue, boolean add) {
        if (r.user == null) {
            return unauthorized();
        }
        if (add) {
            issue.voters.add(r.user);
        } else {
            issue.voters.remove(r.user);
        }
        return ok(actionJson(issue, r.user));
    }

    private Answer follow(Request r, IssueRec issue) {
        if (r.user == null) {
            return unauthorized();
        }
        issue.followers.add(r.user);
        return ok(actionJson(issue, r.user));
    }

    private Answer flag(Request r, IssueRec issue) {
        if (r.user == null) {
            return unauthorized();
        }
        FlagRec flag = new FlagRec();
        flag.issue = issue;
        flag.user = r.user;
        flag.message = r.formFields().get("message");
        flags.add(flag);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Thank you, the issue was flagged for review.");
        return ok(answer);
    }

    /* COMMENTS */

    private Answer postComment(Request r, IssueRec issue) {
        if (r.user == null) {
            return unauthorized();
        }
        String text = r.textParts().get("comment");
        List<Part> images = r.fileParts();
        if (isBlank(text) && images.isEmpty()) {
            return error(422, "comment", "Comment can't be blank");
        }
        addComment(issue, r.user, text != null ? text : "", Instant.now(), images);
        return ok(actionJson(issue, r.user));
    }

    private void addComment(IssueRec issue, UserRec commenter, String text, Instant createdAt, List<Part> images) {
        CommentRec comment = new CommentRec();
        comment.issue = issue;
        comment.commenter = commenter;
        comment.text = text;
        comment.createdAt = createdAt;
        for (Part image : images) {
            comment.photoIds.add(storePhoto(image));
        }
        issue.comments.add(comment);
        comments.add(comment);
    }

    /* REQUEST TYPES */

    private Answer requestTypesNear(Request r) {
        double lat = number(r.query.get("lat"));
        double lng = number(r.query.get("lng"));
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return error(422, "location", "lat and lng are required");
        }
        JsonArray list = new JsonArray();
        for (JsonObject type : requestTypes.values()) {
            if (inArea(type.getAsJsonObject("area"), lat, lng)) {
                JsonObject json = requestTypeJson(type);
                json.addProperty("potential_duplicate_issues_url", requestTypeUrl(type)
                        + "/potential_duplicates?lat=" + lat + "&lng=" + lng);
                list.add(json);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("request_types", list);
        return ok(answer);
    }

    private JsonObject requestTypeJson(JsonObject type) {
        JsonObject json = new JsonObject();
        json.addProperty("title", string(type, "title"));
        json.addProperty("url", requestTypeUrl(type));
        json.addProperty("organization", string(type, "organization"));
        return json;
    }

    /** The details have no potential duplicates url: that one needs the point of the list query. */
    private JsonObject detailedRequestTypeJson(JsonObject type) {
        JsonObject json = requestTypeJson(type);
        json.addProperty("foreign", type.has("foreign") && type.get("foreign").getAsBoolean());
        json.addProperty("unaffiliated", type.has("unaffiliated") && type.get("unaffiliated").getAsBoolean());
        json.add("questions", type.get("questions"));
        return json;
    }

    private String requestTypeUrl(JsonObject type) {
        return baseUrl + "api/v2/request_types/" + type.get("id").getAsInt();
    }

    /* PROFILE */

    private Answer profileIssues(Request r) {
        List<IssueRec> own = new ArrayList<>();
        for (IssueRec issue : issues.values()) {
            if (issue.reporter == r.user) own.add(issue);
        }
        own.sort(NEWEST_FIRST);
        return ok(issuesJson(page(own, r.query), r.user, null));
    }

    private Answer profileComments(Request r) {
        List<CommentRec> own = new ArrayList<>();
        for (CommentRec comment : comments) {
            if (comment.commenter == r.user) own.add(comment);
        }
        own.sort((a, b) -> b.createdAt.compareTo(a.createdAt));
        return ok(commentsJson(page(own, r.query)));
    }

    /* BULLETIN BOARDS (JSON:API) */

    private Answer bulletinBoards(Request r) {
        String[] point = String.valueOf(r.query.get("filter[point]")).split(",");
        double lat = point.length == 2 ? number(point[0]) : Double.NaN;
        double lng = point.length == 2 ? number(point[1]) : Double.NaN;
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            JsonObject error = new JsonObject();
            error.addProperty("status", "400");
            error.addProperty("title", "filter[point] must be \"lat,lng\"");
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject document = new JsonObject();
            document.add("errors", errors);
            return new Answer(400, "application/vnd.api+json", gson.toJson(document).getBytes(StandardCharsets.UTF_8));
        }
        JsonArray data = new JsonArray();
        for (JsonObject board : boards) {
            if (inArea(board.getAsJsonObject("area"), lat, lng)) {
                JsonObject resource = new JsonObject();
                resource.addProperty("type", "bulletin_boards");
                resource.addProperty("id", string(board, "id"));
                resource.add("attributes", board.get("attributes"));
                data.add(resource);
            }
        }
        JsonObject document = new JsonObject();
        document.add("data", data);
        return new Answer(200, "application/vnd.api+json", gson.toJson(document).getBytes(StandardCharsets.UTF_8));
    }

    /* PHOTOS */

    private int storePhoto(Part image) {
        Photo photo = new Photo();
        photo.contentType = image.contentType != null ? image.contentType : "application/octet-stream";
        photo.bytes = image.bytes;
        photos.add(photo);
        return photos.size() - 1;
    }

    private String photoUrl(int photoId) {
        return baseUrl + "photos/" + photoId;
    }

    private Answer photo(String id) {
        if (!id.matches("\\d+") || intOrZero(id) >= photos.size()) {
            return error(404, "base", "Photo not found");
        }
        Photo photo = photos.get(intOrZero(id));
        return new Answer(200, photo.contentType, photo.bytes);
    }

    /* JSON OF THE ANSWERS */

    private JsonObject issueJson(IssueRec issue, UserRec viewer, Set<String> fields) {
        JsonObject json = new JsonObject();
        json.addProperty("id", issue.id);
        json.addProperty("summary", issue.summary);
        json.addProperty("description", issue.description);
        json.addProperty("status", issue.status);
        json.addProperty("address", issue.address);
        json.addProperty("lat", issue.lat);
        json.addProperty("lng", issue.lng);
        json.addProperty("created_at", DATE_FORMAT.format(issue.createdAt));
        json.addProperty("rating", issue.rating());
        if (!issue.photoIds.isEmpty()) {
            json.addProperty("photo_large_url", photoUrl(issue.photoIds.get(0)));
        }
        json.add("reporter", issue.anonymous ? anonymousUserJson() : publicUserJson(issue.reporter));
        json.addProperty("voted", viewer != null && issue.voters.contains(viewer));
        json.addProperty("following", viewer != null && issue.followers.contains(viewer));
        if (viewer != null && viewer.canAcknowledge) {
            JsonObject transitions = new JsonObject();
            String issueUrl = baseUrl + "api/v2/issues/" + issue.id;
            if (!issue.status.equals("Open")) transitions.addProperty("open_url", issueUrl + "/open");
            if (!issue.status.equals("Acknowledged")) transitions.addProperty("acknowledge_url", issueUrl + "/acknowledge");
            if (!issue.status.equals("Closed")) transitions.addProperty("close_url", issueUrl + "/close");
            json.add("transitions", transitions);
        }
        if (fields == null) {
            return json;
        }
        // Sparse fields keep the id, which identifies the issue (the map opens it by its id).
        JsonObject sparse = new JsonObject();
        sparse.addProperty("id", issue.id);
        for (String field : fields) {
            if (json.has(field.trim())) sparse.add(field.trim(), json.get(field.trim()));
        }
        return sparse;
    }

    private JsonObject issuesJson(List<IssueRec> list, UserRec viewer, Set<String> fields) {
        JsonArray array = new JsonArray();
        for (IssueRec issue : list) {
            array.add(issueJson(issue, viewer, fields));
        }
        JsonObject json = new JsonObject();
        json.add("issues", array);
        return json;
    }

    private JsonObject commentsJson(List<CommentRec> list) {
        JsonArray array = new JsonArray();
        for (CommentRec comment : list) {
            JsonObject json = new JsonObject();
            json.add("commenter", publicUserJson(comment.commenter));
            json.addProperty("comment", comment.text);
            json.addProperty("created_at", DATE_FORMAT.format(comment.createdAt));
            if (!comment.photoIds.isEmpty()) {
                json.addProperty("image_square_url", photoUrl(comment.photoIds.get(0)));
            }
            json.addProperty("issue_url", baseUrl + "issues/" + comment.issue.id + "-" + slug(comment.issue.summary));
            array.add(json);
        }
        JsonObject json = new JsonObject();
        json.add("comments", array);
        return json;
    }

    /** IssueActionResponse: vote and follow are 1 when the user now votes for / follows the issue. */
    private JsonObject actionJson(IssueRec issue, UserRec user) {
        JsonObject stub = new JsonObject();
        stub.addProperty("rating", String.valueOf(issue.rating()));
        stub.addProperty("status", issue.status);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("moderated", false);
        JsonObject json = new JsonObject();
        json.addProperty("moderated", false);
        json.addProperty("created_at", DATE_FORMAT.format(Instant.now()));
        json.addProperty("vote", issue.voters.contains(user) ? 1 : 0);
        json.addProperty("follow", issue.followers.contains(user) ? 1 : 0);
        json.add("issue", stub);
        json.add("metadata", metadata);
        return json;
    }

    private JsonObject profileUserJson(UserRec user) {
        JsonObject json = publicUserJson(user);
        json.addProperty("email", user.email);
        json.addProperty("can_acknowledge", user.canAcknowledge);
        return json;
    }

    private JsonObject publicUserJson(UserRec user) {
        JsonObject json = new JsonObject();
        json.addProperty("name", user.name);
        json.addProperty("avatar_square_image_url", user.avatarSquareImageUrl);
        return json;
    }

    private JsonObject anonymousUserJson() {
        JsonObject json = new JsonObject();
        json.addProperty("name", "Anonymous");
        return json;
    }

    /* HELPERS */

    private static final Comparator<IssueRec> NEWEST_FIRST = (a, b) -> b.createdAt.compareTo(a.createdAt);

    private List<IssueRec> publicIssues() {
        List<IssueRec> list = new ArrayList<>();
        for (IssueRec issue : issues.values()) {
            if (!issue.moderated) list.add(issue);
        }
        return list;
    }

    /** A listed (not moderated) issue by the id in the path, or null. */
    private IssueRec publicIssue(String id) {
        IssueRec issue = id.matches("\\d+") ? issues.get(Integer.parseInt(id)) : null;
        return issue != null && !issue.moderated ? issue : null;
    }

    private static <T> List<T> page(List<T> list, Map<String, String> query) {
        int page = Math.max(1, query.containsKey("page") ? intOrZero(query.get("page")) : 1);
        int perPage = query.containsKey("per_page") ? intOrZero(query.get("per_page")) : DEFAULT_PER_PAGE;
        if (perPage <= 0) perPage = DEFAULT_PER_PAGE;
        int from = Math.min(list.size(), (page - 1) * perPage);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + perPage)));
    }

    private static boolean inArea(JsonObject area, double lat, double lng) {
        return distanceKm(area.get("lat").getAsDouble(), area.get("lng").getAsDouble(), lat, lng)
                <= area.get("radius_km").getAsDouble();
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String slug(String text) {
        return text.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static double number(String text) {
        try {
            return text != null ? Double.parseDouble(text.trim()) : Double.NaN;
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static int intOrZero(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() ? value.getAsString() : null;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(decode(pair), "");
            } else {
                map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    private static void addError(Map<String, List<String>> errors, String key, String message) {
        errors.computeIfAbsent(key, k -> new ArrayList<>()).add(message);
    }

    private Answer ok(JsonObject json) {
        return new Answer(200, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private Answer error(int code, String key, String message) {
        Map<String, List<String>> errors = new LinkedHashMap<>();
        addError(errors, key, message);
        return errors(code, errors);
    }

    private Answer errors(int code, Map<String, List<String>> errors) {
        JsonObject json = new JsonObject();
        json.add("errors", gson.toJsonTree(errors));
        return new Answer(code, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private Answer unauthorized() {
        return error(401, "base", "You need to sign in first");
    }

    private Answer methodNotAllowed() {
        return error(405, "base", "Method not allowed");
    }

    /* STATE RECORDS */

    private static final class UserRec {
        String name;
        String email;
        String avatarSquareImageUrl;
        boolean canAcknowledge;
    }

    private static final class IssueRec {
        int id;
        int requestTypeId;
        String summary;
        String description;
        String status;
        String address;
        double lat;
        double lng;
        Instant createdAt;
        /** Votes of people outside this stand-in (from the seed). */
        int otherVotes;
        UserRec reporter;
        boolean anonymous;
        /** Held for moderation: shown only in its reporter's profile issues. */
        boolean moderated;
        final Set<UserRec> voters = new LinkedHashSet<>();
        final Set<UserRec> followers = new LinkedHashSet<>();
        final List<Integer> photoIds = new ArrayList<>();
        final List<CommentRec> comments = new ArrayList<>();

        int rating() {
            return otherVotes + voters.size();
        }
    }

    private static final class CommentRec {
        IssueRec issue;
        UserRec commenter;
        String text;
        Instant createdAt;
        final List<Integer> photoIds = new ArrayList<>();
    }

    private static final class FlagRec {
        IssueRec issue;
        UserRec user;
        String message;
    }

    private static final class Photo {
        String contentType;
        byte[] bytes;
    }

    /* HTTP */

    /** One part of a multipart/form-data body. */
    private static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] bytes;
    }

    private final class Request {
        final String method;
        final List<String> segments = new ArrayList<>();
        final Map<String, String> query;
        final String contentType;
        final byte[] body;
        final String token;
        final UserRec user;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
                if (!segment.isEmpty()) segments.add(decode(segment));
            }
            query = parseUrlEncoded(exchange.getRequestURI().getRawQuery());
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            body = readAll(exchange.getRequestBody());
            // "<type> <token>", as the app stores and sends it.
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            token = authorization == null ? null : authorization.substring(authorization.indexOf(' ') + 1).trim();
            user = token == null ? null : tokens.get(token);
        }

        boolean is(String m) {
            return method.equals(m);
        }

        Map<String, String> formFields() {
            return parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }

        Map<String, String> textParts() {
            Map<String, String> map = new LinkedHashMap<>();
            for (Part part : parts()) {
                if (part.filename == null) map.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
            }
            return map;
        }

        List<Part> fileParts() {
            List<Part> list = new ArrayList<>();
            for (Part part : parts()) {
                if (part.filename != null) list.add(part);
            }
            return list;
        }

        private List<Part> parts() {
            List<Part> list = new ArrayList<>();
            if (contentType == null || !contentType.startsWith("multipart/form-data")) {
                return list;
            }
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!m.find()) {
                return list;
            }
            byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) {
                    break;
                }
                int headersStart = start + 2;
                int headersEnd = indexOf(body, headerEnd, headersStart);
                int next = indexOf(body, delimiter, headersEnd);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                Part part = new Part();
                for (String header : new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = header.toLowerCase(Locale.US);
                    if (lower.startsWith("content-disposition:")) {
                        String value = header.substring(header.indexOf(':') + 1);
                        Matcher name = PART_NAME.matcher(value);
                        if (name.find()) part.name = name.group(1);
                        Matcher filename = PART_FILENAME.matcher(value);
                        if (filename.find()) part.filename = filename.group(1);
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = header.substring(header.indexOf(':') + 1).trim();
                    }
                }
                // The part's content ends with the CRLF before the next delimiter.
                part.bytes = Arrays.copyOfRange(body, headersEnd + headerEnd.length, next - 2);
                if (part.name != null) list.add(part);
                pos = next;
            }
            return list;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static final class Answer {
        final int code;
        final String contentType;
        final byte[] body;
        String location;

        Answer(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        void send(HttpExchange exchange) throws IOException {
            if (contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", contentType);
            }
            if (location != null) {
                exchange.getResponseHeaders().set("Location", location);
            }
            // Every answer reflects the current state, so clients must not reuse it.
            exchange.getResponseHeaders().set("Cache-Control", "no-store");
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        }
    }
}
