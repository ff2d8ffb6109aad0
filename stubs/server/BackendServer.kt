/*
 * Stands in for the app's backend API on okhttp's MockWebServer: one dispatcher answers each
 * request by method and path (with or without the /api/v1 prefix) from the seed catalog and the
 * in-memory accounts and rooms. Runs alone (main with a port) or in-process (BackendServer.start).
 */
package server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.Closeable
import java.net.InetAddress

/** One request: its method, path segments without the /api/v1 prefix, query, body and token. */
internal class Req(raw: RecordedRequest) {
    val method = raw.method ?: "GET"
    private val url = raw.requestUrl!!
    val path = url.pathSegments.filter { it.isNotEmpty() }
        .let { if (it.size >= 2 && it[0] == "api" && it[1] == "v1") it.drop(2) else it }
    private val text = raw.body.readUtf8()
    val body: JsonObject by lazy {
        runCatching { Json.parseToJsonElement(text).jsonObject }.getOrDefault(JsonObject(emptyMap()))
    }
    val token = raw.getHeader("Authorization")?.removePrefix("Bearer")?.trim()?.ifEmpty { null } ?: url.queryParameter("token")
    val wantsSocket = raw.getHeader("Upgrade").equals("websocket", ignoreCase = true)
    private var args = emptyList<String>()

    fun q(name: String) = url.queryParameter(name)?.ifBlank { null }
    fun qi(name: String) = q(name)?.toIntOrNull()

    /** True when the request is [m] on [pattern] ("*" takes one segment, read back with [get]). */
    fun on(m: String, pattern: String): Boolean {
        val p = pattern.split('/')
        if (m != method || p.size != path.size) return false
        if (p.indices.any { p[it] != "*" && p[it] != path[it] }) return false
        args = p.indices.filter { p[it] == "*" }.map { path[it] }
        return true
    }

    operator fun get(i: Int) = args[i]
}

/** Ends a request early with [response]. */
internal class Halt(val response: MockResponse) : RuntimeException()

class BackendServer private constructor(private val web: MockWebServer, val port: Int) : Closeable {
    /** Base URL of the server, ending in a slash (the app adds `api/v1/` or not as it needs). */
    val url = "http://127.0.0.1:$port/"
    private val lock = Object()
    private val catalog = Catalog.load(url)
    private val accounts = Accounts(catalog.seed)
    private val rooms = Rooms(lock, catalog)
    private var nextProfile = 1
    /** The fail_once files that have failed already. */
    private val failedOnce = mutableSetOf<String>()

    init {
        catalog.likes = { id -> accounts.users.count { it.votes[id] == "like" }.toLong() }
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = try {
                val r = Req(request)
                synchronized(lock) { route(r) }
            } catch (h: Halt) {
                h.response
            } catch (e: Exception) {
                fail(500, "SERVER_ERROR", e.toString())
            }
        }
    }

    /** The user codes of the sign-ins waiting for a phone, newest last. */
    val pendingCodes: List<String> get() = synchronized(lock) { accounts.grants.values.filter { it.user == null }.map { it.userCode } }

    /** The phone's side of sign-in: [userId] approves the TV showing [code]. False when no such code waits. */
    fun approve(code: String, userId: String = accounts.users.first().id): Boolean =
        synchronized(lock) { accounts.approve(code, accounts.user(userId)!!) != null }

    /** The phone's side of casting: sends [command] (CastCommandBody fields) to the TV paired by [code]. */
    fun cast(code: String, command: JsonObject): Boolean = synchronized(lock) {
        castSession(code)?.let { rooms.castCommand(it, command); true } ?: false
    }

    /** The latest state the TV reported for cast [code]. */
    fun castState(code: String): JsonObject? = synchronized(lock) { castSession(code)?.tvState }

    /** The clock cast sessions expire by, in milliseconds: the wall clock, or a test's (the device's). */
    var castClock: () -> Long = System::currentTimeMillis

    /** The cast session of [code]; forgotten once its expires_in has passed. */
    private fun castSession(code: String): CastSession? {
        val c = rooms.casts[code] ?: return null
        if (castClock() < c.expires) return c
        rooms.casts.remove(code)
        return null
    }

    /** Requests answered so far (the start script waits for the network to go quiet). */
    val requestCount: Int get() = web.requestCount

    override fun close() {
        synchronized(lock) { rooms.closed = true; lock.notifyAll() }
        web.shutdown()
    }

    private fun reply(code: Int, body: JsonElement) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString())

    private fun ok(body: JsonElement) = reply(200, body)

    private fun done() = ok(obj("success" to true))

    private fun fail(code: Int, errorCode: String, message: String, vararg extra: Pair<String, Any?>) = reply(
        code,
        obj("success" to false, "code" to errorCode, "message" to message, "error" to obj("code" to errorCode, "message" to message), *extra),
    )

    private fun notFound(): Nothing = throw Halt(fail(404, "NOT_FOUND", "موردی یافت نشد"))

    private fun user(r: Req): User? = accounts.session(r.token)?.user

    private fun needUser(r: Req): User = user(r) ?: throw Halt(fail(401, "UNAUTHORIZED", "ابتدا وارد حساب شوید"))

    private fun JsonObject.num(key: String) = (this[key] as? JsonPrimitive)?.doubleOrNull

    private fun route(r: Req): MockResponse = when {
        // ---- catalog ----
        r.on("GET", "homepage") -> ok(catalog.homepage(r.q("features")))
        r.on("GET", "anime") -> ok(catalog.page(
            catalog.query(r.q("q"), r.q("type"), r.q("status"), r.q("genre")), r.qi("page") ?: 1, r.qi("page_size") ?: r.qi("limit") ?: 30,
        ))
        r.on("GET", "anime/search") -> ok(catalog.page(catalog.query(r.q("q"), null, null, null), r.qi("page") ?: 1, 30))
        r.on("GET", "anime-types") -> ok(catalog.types(r.qi("counts") == 1))
        r.on("GET", "genres") -> ok(obj("success" to true, "data" to catalog.seed.genres.map(catalog::genreJson)))
        r.on("GET", "genres/*/anime") -> {
            val g = catalog.genre(r[0]) ?: notFound()
            ok(catalog.page(catalog.query(null, null, null, g.slug), r.qi("page") ?: 1, r.qi("page_size") ?: r.qi("limit") ?: 4))
        }
        r.on("GET", "anime/*") -> {
            val a = catalog.anime(r[0]) ?: notFound()
            ok(obj("success" to true, "data" to catalog.animeJson(a), "seasons" to a.seasons.map { catalog.seasonJson(a, it) },
                "studios" to listOf(obj("name" to "استودیو ابر"))))
        }
        r.on("GET", "anime/*/seasons") -> {
            val a = catalog.anime(r[0]) ?: notFound()
            ok(obj("success" to true, "data" to a.seasons.map { catalog.seasonJson(a, it) }))
        }
        r.on("GET", "seasons/*/episodes") -> {
            val (a, s) = catalog.season(r[0]) ?: notFound()
            val u = user(r)
            ok(obj("success" to true, "data" to s.episodes.map { catalog.episodeJson(EpisodeRef(a, s, it), open(u, it)) }))
        }
        r.on("GET", "episodes/*") -> {
            val ref = catalog.episodes[r[0]] ?: notFound()
            ok(obj("success" to true, "data" to catalog.episodeJson(ref, open(user(r), ref.episode))))
        }
        r.on("GET", "episodes/*/subtitles") -> {
            catalog.episodes[r[0]] ?: notFound()
            ok(obj("success" to true, "data" to catalog.subtitles(r[0]), "extracting" to false))
        }
        r.on("GET", "subtitles/*/vtt") -> MockResponse().setHeader("Content-Type", "text/vtt; charset=utf-8")
            .setBody(catalog.vtt(r[0]) ?: notFound())
        r.on("GET", "watch/*") -> watch(r)
        r.on("GET", "schedule") -> ok(catalog.schedule())
        r.on("GET", "tv-channels") -> ok(obj("success" to true, "data" to catalog.seed.channels.map(catalog::channelJson)))
        (r.method == "GET" || r.method == "HEAD") && r.path.firstOrNull() in setOf("media", "images", "live") ->
            if (r.path.size > 1) MockResponse().setHeader("Content-Type", "application/octet-stream").setBody("").apply {
                // A quality the seed marks unserved is missing; one marked fail_once answers 503 the first time.
                val quality = r.path.getOrNull(2)?.removeSuffix(".mp4")
                catalog.episodes[r.path[1]]?.episode?.takeIf { r.path[0] == "media" }?.let {
                    if (quality in it.unserved) setResponseCode(404)
                    if (quality in it.failOnce && failedOnce.add(r.path.joinToString("/"))) setResponseCode(503)
                }
                // A video file tells its length in seconds, as media servers do in X-Content-Duration,
                // and its audio and text tracks in X-Content-Tracks ("audio:ja,audio:fa").
                catalog.episodes[r.path[1]]?.takeIf { r.path[0] == "media" }?.let {
                    // The body stays empty whatever length this header gives, so a player gets the
                    // status and headers but no media bytes, unlike a real media server, which
                    // sends the file's content.
                    setHeader("X-Content-Duration", it.episode.duration)
                    if (it.episode.tracks.isNotEmpty()) setHeader("X-Content-Tracks", it.episode.tracks.joinToString(","))
                }
            } else notFound()

        // ---- per user: votes, favorites, history, billing ----
        r.on("GET", "anime/*/vote-status") -> {
            val a = catalog.anime(r[0]) ?: notFound()
            val u = user(r)
            ok(obj("success" to true, "data" to voteJson(a.id, u) + obj("is_favorite" to (u?.favorites?.containsKey(a.id) == true))))
        }
        r.on("POST", "anime/*/vote") || r.on("DELETE", "anime/*/vote") -> {
            val a = catalog.anime(r[0]) ?: notFound()
            val u = needUser(r)
            val vote = r.body.str("vote_type")
            if (r.method == "DELETE") u.votes.remove(a.id)
            else if (vote == "like" || vote == "dislike") u.votes[a.id] = vote
            else throw Halt(fail(422, "INVALID_VOTE", "رأی نامعتبر است"))
            ok(obj("success" to true, "data" to voteJson(a.id, u)))
        }
        r.on("GET", "favorites") -> {
            val u = needUser(r)
            ok(obj("success" to true, "data" to u.favorites.entries.reversed().mapNotNull { (id, _) ->
                catalog.anime(id)?.let {
                    obj("id" to it.id, "anime_id" to it.id, "anime_title" to it.title, "anime_title_en" to it.titleEn,
                        "anime_slug" to it.slug, "anime_poster" to catalog.url(it.poster))
                }
            }))
        }
        r.on("POST", "favorites/watch-history") -> {
            val u = needUser(r)
            val id = r.body.str("episode_id") ?: throw Halt(fail(422, "VALIDATION", "episode_id لازم است"))
            catalog.episodes[id] ?: notFound()
            u.history.remove(id)
            u.history[id] = obj(
                "progress_seconds" to (r.body.num("progress_seconds") ?: 0.0).toInt(),
                "duration_seconds" to (r.body.num("duration_seconds") ?: 0.0).toInt(),
                "completed" to ((r.body["completed"] as? JsonPrimitive)?.booleanOrNull ?: false),
                "at" to System.currentTimeMillis(),
            )
            done()
        }
        r.on("POST", "favorites/*") || r.on("DELETE", "favorites/*") -> {
            val u = needUser(r)
            val a = catalog.anime(r[0]) ?: notFound()
            if (r.method == "POST") u.favorites.putIfAbsent(a.id, System.currentTimeMillis()) else u.favorites.remove(a.id)
            ok(obj("success" to true, "data" to obj("anime_id" to a.id, "is_favorite" to u.favorites.containsKey(a.id))))
        }
        r.on("GET", "watch-history/episode-ids") -> {
            val u = needUser(r)
            val a = catalog.anime(r.q("anime_slug") ?: "") ?: notFound()
            ok(obj("success" to true, "watched" to history(u).filter { it.first.anime === a }.map { (ref, h) ->
                val progress = h.num("progress_seconds") ?: 0.0
                val duration = h.num("duration_seconds") ?: 0.0
                obj("episode_id" to ref.episode.id, "completed" to h["completed"], "progress_seconds" to h["progress_seconds"],
                    "progress_ratio" to if (duration > 0) progress / duration else 0.0, "duration_seconds" to h["duration_seconds"],
                    "last_watched_at" to iso(h.num("at")!!.toLong()), "season_id" to ref.season.id,
                    "season_number" to ref.season.number, "season_type" to "tv", "episode_number" to ref.episode.number)
            }))
        }
        r.on("GET", "anime/*/watch-status") -> {
            val u = needUser(r)
            val a = catalog.anime(r[0]) ?: notFound()
            ok(obj("success" to true, "data" to history(u).filter { it.first.anime === a }.map { (ref, h) ->
                obj("episode_id" to ref.episode.id, "watched" to true, "completed" to h["completed"], "progress_seconds" to h["progress_seconds"])
            }))
        }
        r.on("GET", "watch-history-enriched") -> {
            val u = needUser(r)
            ok(obj("success" to true, "data" to history(u).reversed().map { (ref, h) ->
                obj("episode_id" to ref.episode.id, "anime_id" to ref.anime.id, "anime_slug" to ref.anime.slug,
                    "anime_title" to ref.anime.title, "anime_poster" to catalog.url(ref.anime.poster),
                    "season_number" to ref.season.number, "episode_number" to ref.episode.number,
                    "episode_title" to ref.episode.title, "progress_seconds" to h["progress_seconds"],
                    "duration_seconds" to h["duration_seconds"], "completed" to h["completed"],
                    "updated_at" to iso(h.num("at")!!.toLong()))
            }))
        }
        r.on("GET", "credit/balance") -> ok(billing(needUser(r)))
        r.on("POST", "credit/consume") -> consume(r)
        r.on("GET", "subscriptions/me") -> {
            val u = needUser(r)
            ok(obj("success" to true, "data" to obj("active" to u.subscribed, "has_subscription" to u.subscribed,
                "plan" to if (u.subscribed) obj("name" to "اشتراک آزمایشی") else null)))
        }

        // ---- sign-in ----
        r.on("POST", "auth/device/start") -> {
            val g = accounts.startDevice(r.body.str("device_name") ?: "Android TV", r.body.str("device_type") ?: "tv")
            ok(obj("success" to true, "data" to obj(
                "device_code" to g.deviceCode, "user_code" to g.userCode, "verification_url" to url + "tv",
                "qr_content" to url + "tv?code=" + g.userCode, "expires_in" to 600, "interval" to 5,
            )))
        }
        r.on("POST", "auth/device/poll") -> poll(r)
        r.on("POST", "auth/device/approve") -> {
            val u = user(r) ?: accounts.user(r.body.str("user_id") ?: accounts.users.first().id) ?: notFound()
            val g = accounts.approve(r.body.str("user_code").orEmpty(), u)
                ?: throw Halt(fail(404, "INVALID_CODE", "کد نامعتبر یا منقضی است"))
            ok(obj("success" to true, "data" to obj("approved" to true, "device_name" to g.device)))
        }
        r.on("POST", "auth/device/replace") -> {
            val g = accounts.grants.values.firstOrNull { it.pendingToken != null && it.pendingToken == r.body.str("pending_token") }
                ?: throw Halt(fail(410, "EXPIRED", "درخواست ورود منقضی شده است"))
            val id = r.body.str("session_id") ?: r.body.str("revoke_session_id")
            val s = accounts.sessionsOf(g.user!!).firstOrNull { it.id == id } ?: notFound()
            accounts.revoke(s)
            ok(accounts.signIn(g))
        }
        r.on("POST", "auth/refresh") -> {
            val s = accounts.byRefresh(r.body.str("refresh_token").orEmpty())
                ?: throw Halt(fail(401, "INVALID_REFRESH_TOKEN", "نشست شما منقضی شده است"))
            ok(accounts.tokenReply(s, fresh = false))
        }
        r.on("GET", "users/me") -> needUser(r).json().let { ok(obj("success" to true, "user" to it, "data" to it)) }
        r.on("POST", "auth/logout") -> {
            (accounts.session(r.token) ?: accounts.byRefresh(r.body.str("refresh_token").orEmpty()))?.let(accounts::revoke)
            done()
        }
        r.on("GET", "auth/sessions") -> {
            needUser(r)
            val s = accounts.session(r.token)!!
            ok(obj("success" to true, "data" to obj("sessions" to accounts.sessionsOf(s.user).map { it.json() + obj("current" to (it === s)) },
                "max_sessions" to accounts.maxSessions, "count" to accounts.sessionsOf(s.user).size)))
        }
        r.on("DELETE", "auth/sessions/*") -> {
            val u = needUser(r)
            accounts.revoke(accounts.sessionsOf(u).firstOrNull { it.id == r[0] } ?: notFound())
            done()
        }

        // ---- player profiles ----
        r.path.firstOrNull() == "player-profiles" -> profiles(r, needUser(r))

        // ---- watch party ----
        r.on("GET", "watch-party/config") -> {
            val u = needUser(r)
            ok(obj("data" to obj("enabled" to true, "max_participants" to 30, "chat_max_len" to 300,
                "verified" to u.seed.verified, "restricted" to false, "restricted_reason" to null)))
        }
        r.on("POST", "watch-party") -> {
            val u = needUser(r)
            if (!u.seed.verified) throw Halt(fail(403, "NOT_VERIFIED", "ابتدا حساب خود را تأیید کنید"))
            val ep = r.body.str("episode_id")?.takeIf { catalog.episodes.containsKey(it) } ?: notFound()
            val p = rooms.create(u, ep, r.body.str("title")?.ifBlank { null } ?: catalog.episodes[ep]!!.anime.title,
                (r.body["max_participants"] as? JsonPrimitive)?.intOrNull?.coerceIn(2, 30) ?: 30,
                (r.body["everyone_controls"] as? JsonPrimitive)?.booleanOrNull ?: false)
            ok(obj("data" to obj("party" to obj("id" to p.id, "code" to p.code, "title" to p.title, "episode_id" to p.episodeId),
                "watch_path" to "watch/${p.episodeId}?party=${p.code}", "invite_path" to "party/${p.code}")))
        }
        r.on("GET", "watch-party/*") -> ok(obj("data" to rooms.infoJson(rooms.party(r[0]) ?: notFound())))
        r.on("DELETE", "watch-party/*") -> {
            val p = rooms.party(r[0]) ?: notFound()
            if (needUser(r) !== p.host) throw Halt(fail(403, "FORBIDDEN", "فقط میزبان می‌تواند اتاق را ببندد"))
            rooms.end(p)
            done()
        }
        r.on("GET", "ws/watch-party/*") -> {
            val (p, u) = partyAccess(r)
            if (!r.wantsSocket) fail(400, "UPGRADE_REQUIRED", "WebSocket لازم است")
            else MockResponse().withWebSocketUpgrade(rooms.socketListener(p, u))
        }
        r.on("GET", "watch-party/*/stream") -> {
            val (p, u) = partyAccess(r)
            val m = p.members.firstOrNull { it.ws == null && it.user === u && it.live } ?: rooms.join(p, u, null)
            m.lastPoll = System.currentTimeMillis()
            val events = listOf("""{"type":"hello","cid":"${m.cid}"}""") + rooms.drain(m.queue, 5_000)
            m.lastPoll = System.currentTimeMillis()
            stream(events.joinToString("") { "data: $it\n\n" })
        }
        r.on("POST", "watch-party/*/send") -> {
            val p = rooms.party(r[0]) ?: notFound()
            val m = p.members.firstOrNull { it.cid == r.q("cid") } ?: throw Halt(fail(409, "NO_CONNECTION", "اتصال یافت نشد"))
            rooms.onMessage(p, m, r.body.toString())
            done()
        }

        // ---- cast ----
        r.on("POST", "cast/sessions") -> {
            val c = rooms.createCast().apply { expires = castClock() + 900_000 }
            ok(obj("success" to true, "data" to obj("code" to c.code, "secret" to c.secret, "link" to url + "cast/" + c.code, "expires_in" to 900)))
        }
        r.on("GET", "cast/sessions/*/tv-stream") -> {
            val c = castFor(r)
            if (c.closed) stream("event: closed\ndata: {}\n\n")
            else stream("event: hello\ndata: {\"paired\":${c.paired}}\n\n" + rooms.drain(c.queue, 5_000).joinToString(""))
        }
        r.on("POST", "cast/sessions/*/tv-state") -> {
            castFor(r).tvState = r.body
            done()
        }
        r.on("POST", "cast/sessions/*/join") -> {
            val c = castSession(r[0])?.takeIf { !it.closed } ?: notFound()
            if (!c.paired) rooms.castEvent(c, "paired", obj("paired" to true)).also { c.paired = true }
            ok(obj("success" to true, "data" to obj("code" to c.code)))
        }
        r.on("POST", "cast/sessions/*/command") -> {
            val c = castSession(r[0])?.takeIf { !it.closed } ?: notFound()
            rooms.castCommand(c, r.body)
            done()
        }
        r.on("DELETE", "cast/sessions/*") -> {
            val c = castSession(r[0]) ?: notFound()
            rooms.castCommand(c, obj("type" to "closed"))
            done()
        }
        else -> notFound()
    }

    private fun stream(text: String) = MockResponse().setHeader("Content-Type", "text/event-stream")
        .setHeader("Cache-Control", "no-cache").setBody(text)

    /** Free episodes are open to all; the others need a subscription or credit. */
    private fun open(u: User?, e: SeedEpisode) = e.free || (u != null && (u.subscribed || u.creditSeconds > 0))

    private fun voteJson(animeId: String, u: User?) = obj(
        "vote" to when (u?.votes?.get(animeId)) { "like" -> 1; "dislike" -> -1; else -> null }, "user_vote" to u?.votes?.get(animeId),
        "likes" to accounts.users.count { it.votes[animeId] == "like" }, "dislikes" to accounts.users.count { it.votes[animeId] == "dislike" },
    )

    private fun history(u: User) = u.history.entries.mapNotNull { (id, h) -> catalog.episodes[id]?.let { it to h } }

    private fun watch(r: Req): MockResponse {
        val ref = catalog.episodes[r[0]] ?: notFound()
        val open = open(user(r), ref.episode)
        return ok(obj("success" to true, "data" to obj(
            "episode" to obj(
                "id" to ref.episode.id, "anime_id" to ref.anime.id, "anime_slug" to ref.anime.slug, "anime_title" to ref.anime.title,
                "anime_poster" to catalog.url(ref.anime.poster), "season_id" to ref.season.id, "season_number" to ref.season.number,
                "episode_number" to ref.episode.number, "title" to ref.episode.title, "duration" to ref.episode.duration,
                "is_free" to ref.episode.free,
            ),
            "video_files" to if (open) catalog.videoFiles(ref.episode) else emptyList(),
            "locked" to !open,
            "siblings" to ref.season.episodes.map {
                obj("id" to it.id, "episode_number" to it.number, "title" to it.title, "is_free" to it.free, "duration" to it.duration)
            },
        )))
    }

    private fun billing(u: User) = obj(
        "success" to true, "balance_seconds" to u.creditSeconds,
        "data" to obj("balance_seconds" to u.creditSeconds, "subscription" to u.subscribed,
            "formatted_balance" to "${u.creditSeconds / 60} دقیقه"),
    )

    private fun consume(r: Req): MockResponse {
        val u = needUser(r)
        val id = r.body.str("episode_id") ?: r.body.str("content_id") ?: r.body.str("contentId") ?: r.body.str("episodeId")
        val ref = catalog.episodes[id ?: ""] ?: notFound()
        val seconds = (r.body["seconds"] as? JsonPrimitive)?.longOrNull ?: 60
        if (!ref.episode.free && !u.subscribed) {
            if (u.creditSeconds <= 0) return fail(402, "CREDIT_EXHAUSTED", "اعتبار تماشای شما تمام شده است", "data" to billing(u)["data"])
            u.creditSeconds = (u.creditSeconds - seconds).coerceAtLeast(0)
        }
        return ok(billing(u))
    }

    private fun poll(r: Req): MockResponse {
        val g = accounts.grants[r.body.str("device_code").orEmpty()]?.takeIf { it.expires > System.currentTimeMillis() }
            ?: return fail(410, "EXPIRED_TOKEN", "کد ورود منقضی شده است؛ کد تازه بگیرید")
        val u = g.user ?: return reply(202, obj("success" to true, "status" to "pending"))
        val mine = accounts.sessionsOf(u)
        if (mine.size >= accounts.maxSessions) {
            g.pendingToken = g.pendingToken ?: accounts.random(java.util.Random(), Accounts.ALNUM, 32)
            return fail(409, "SESSION_LIMIT_EXCEEDED", "حداکثر تعداد دستگاه‌های مجاز",
                "data" to obj("pending_token" to g.pendingToken, "max_sessions" to accounts.maxSessions, "sessions" to mine.map { it.json() }))
        }
        return ok(accounts.signIn(g))
    }

    private fun partyAccess(r: Req): Pair<Party, User> {
        val u = user(r) ?: throw Halt(fail(401, "UNAUTHORIZED", "برای ورود به اتاق باید وارد حساب شوید"))
        val p = rooms.party(r[0]) ?: throw Halt(fail(404, "NOT_FOUND", "اتاق پیدا نشد"))
        if (p.ended) throw Halt(fail(410, "PARTY_ENDED", "اتاق بسته شده است"))
        if (p.online().none { it.user === u } && p.online().size >= p.max) throw Halt(fail(409, "PARTY_FULL", "اتاق پر است"))
        return p to u
    }

    private fun castFor(r: Req): CastSession {
        val c = castSession(r[0]) ?: notFound()
        if (c.secret != r.q("secret")) throw Halt(fail(403, "FORBIDDEN", "دسترسی غیرمجاز"))
        return c
    }

    private fun profileJson(u: User, p: JsonObject) = JsonObject(p + obj("is_active" to (p.str("id") == u.activeProfile)))

    private fun profileList(u: User) = obj("success" to true, "data" to obj(
        "profiles" to u.profiles.map { profileJson(u, it) }, "active_id" to u.activeProfile, "max" to 10,
    ))

    /** Deep merge of [patch] into [base]: objects merge, other values replace. */
    private fun merge(base: JsonObject, patch: JsonObject): JsonObject = JsonObject(base + patch.mapValues { (k, v) ->
        val old = base[k]
        if (old is JsonObject && v is JsonObject) merge(old, v) else v
    })

    private fun newProfile(name: String?, settings: JsonObject) = obj("id" to (nextProfile++).toString(), "name" to name,
        "settings" to settings, "created_at" to iso(System.currentTimeMillis()), "updated_at" to iso(System.currentTimeMillis()))

    private fun profiles(r: Req, u: User): MockResponse {
        if (u.profiles.isEmpty() && u.activeProfile.isEmpty()) {
            u.profiles += newProfile("پیش‌فرض", catalog.seed.profileDefaults)
            u.activeProfile = u.profiles[0].str("id")!!
            u.seed.profiles.forEach { u.profiles += newProfile(it.str("name"), merge(catalog.seed.profileDefaults, it["settings"] as JsonObject)) }
        }
        fun find(id: String) = u.profiles.indexOfFirst { it.str("id") == id }.takeIf { it >= 0 } ?: notFound()
        fun checkName(name: String?, except: String?) {
            if (name == null) return
            if (name.isBlank() || name.length > 40) throw Halt(fail(400, "INVALID_NAME", "نام پروفایل باید ۱ تا ۴۰ حرف باشد"))
            if (u.profiles.any { it.str("name") == name && it.str("id") != except }) throw Halt(fail(409, "DUPLICATE", "پروفایلی با این نام دارید"))
        }
        fun settingsOf(o: JsonObject, key: String) = when (val s = o[key]) {
            null -> null
            is JsonObject -> s
            else -> throw Halt(fail(400, "BAD_SETTINGS", "تنظیمات نامعتبر است"))
        }
        return when {
            r.on("GET", "player-profiles") -> ok(profileList(u))
            r.on("GET", "player-profiles/defaults") -> ok(obj("success" to true, "data" to catalog.seed.profileDefaults))
            r.on("POST", "player-profiles") -> {
                val name = r.body.str("name") ?: ""
                checkName(name, null)
                if (u.profiles.size >= 10) throw Halt(fail(400, "PROFILE_LIMIT", "حداکثر ۱۰ پروفایل می‌توانید داشته باشید"))
                val from = r.body.str("copy_from")?.let { u.profiles[find(it)]["settings"] as JsonObject }
                val p = newProfile(name, merge(from ?: catalog.seed.profileDefaults, settingsOf(r.body, "settings") ?: JsonObject(emptyMap())))
                u.profiles += p
                if ((r.body["activate"] as? JsonPrimitive)?.booleanOrNull == true) u.activeProfile = p.str("id")!!
                ok(obj("success" to true, "data" to profileJson(u, p)))
            }
            r.on("PUT", "player-profiles/*") -> {
                val i = find(r[0])
                val name = r.body.str("name")
                checkName(name, r[0])
                val loose = JsonObject(r.body.filterKeys { it == "quality" || it == "subtitle" || it == "playback" })
                val settings = merge(merge(u.profiles[i]["settings"] as JsonObject, settingsOf(r.body, "settings") ?: JsonObject(emptyMap())), loose)
                u.profiles[i] = JsonObject(u.profiles[i] + obj("name" to (name ?: u.profiles[i].str("name")), "settings" to settings,
                    "updated_at" to iso(System.currentTimeMillis())))
                ok(obj("success" to true, "data" to profileJson(u, u.profiles[i])))
            }
            r.on("DELETE", "player-profiles/*") -> {
                u.profiles.removeAt(find(r[0]))
                if (u.activeProfile == r[0]) u.activeProfile = u.profiles.firstOrNull()?.str("id") ?: "-"
                ok(profileList(u))
            }
            r.on("POST", "player-profiles/*/activate") -> {
                u.activeProfile = r[0].also { find(it) }
                ok(obj("success" to true, "data" to profileJson(u, u.profiles[find(r[0])])))
            }
            else -> notFound()
        }
    }

    companion object {
        /** Starts the server on 127.0.0.1:[port] (0 picks a free port). */
        fun start(port: Int = 0): BackendServer {
            val web = MockWebServer()
            web.start(InetAddress.getByName("127.0.0.1"), port)
            return BackendServer(web, web.port)
        }
    }
}

/** Runs the server alone: `server.BackendServerKt [port]` (default 8080). */
fun main(args: Array<String>) {
    val server = BackendServer.start(args.firstOrNull()?.toInt() ?: 8080)
    println("backend stand-in at ${server.url} (api base ${server.url}api/v1/)")
    Thread.currentThread().join()
}
