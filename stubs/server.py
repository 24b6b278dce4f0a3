"""Stand-in for the conversation service's API server, not the real one: it
answers the routes that org.ixribex.The86Impl calls, keeping its data in memory.

Usage: python3 stubs/server.py PORT SEED_JSON  (PORT 0: any free one; prints the port bound)"""
import base64
import itertools
import json
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

db = json.load(open(sys.argv[2]))
audio = {}
ids = itertools.count(100)


class Fail(Exception):
    """An error answer: status, message."""


def find(items, value, key="id"):
    """The first item whose id or key is value; else a 404."""
    for item in items:
        if value in (item["id"], item[key]):
            return item
    raise Fail(404, "not found: " + value)


def add(items, **item):
    """Gives item a new id and adds it to items."""
    item["id"] = str(next(ids))
    items.append(item)
    return item


def public(user):
    return {"id": user["id"], "name": user["name"]}


class Handler(BaseHTTPRequestHandler):
    def answer(self):
        body = json.loads(self.rfile.read(int(self.headers["Content-Length"] or 0)) or "{}")
        try:
            status, result = 200, self.route(self.command, self.path, body)
        except Fail as fail:
            status, result = fail.args[0], {"error": fail.args[1]}
        data = result if isinstance(result, bytes) else json.dumps(result).encode()
        self.send_response(status)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = do_DELETE = answer

    def route(self, method, path, body):
        users = db["users"]
        if path == "/authorization":
            for user in users:
                if (user["email"], user["password"]) == (body.get("email"), body.get("password")):
                    return {"id": user["id"], "authToken": user["authToken"]}
            raise Fail(401, "wrong email or password")
        if path[7:] in audio and path.startswith("/audio/"):
            return audio[path[7:]]
        me = [u for u in users if u["id"] == self.headers["X-User-Id"]]
        if not me or me[0]["authToken"] != self.headers["X-Auth-Token"]:
            raise Fail(401, "wrong user ID or auth token")
        me, parts = me[0], path.strip("/").split("/")
        memberships, posts = db["memberships"], db["posts"]
        if parts[0] == "users":
            return public(find(users, parts[1]))
        if path == "/user/group_memberships":
            return [{"id": m["id"], "group": find(db["groups"], m["group"])}
                    for m in memberships if m["user"] == me["id"]]
        if path == "/user/conversations":
            posted = [p["conversation"] for p in posts if p["user"]["id"] == me["id"]]
            return [c for c in db["conversations"] if me["id"] == c["user"] or c["id"] in posted]
        if path == "/groups" and method == "POST":
            group = add(db["groups"], name=body["name"])
            group["slug"] = group["id"] + "-" + re.sub("[^a-z0-9]+", "-", body["name"].lower())
            add(memberships, user=me["id"], group=group["id"])
            return group
        if path == "/groups":
            mine = [m["group"] for m in memberships if m["user"] == me["id"]]
            return [g for g in db["groups"] if g["id"] in mine]
        group = find(db["groups"], parts[1], "slug")
        if len(parts) == 2:
            return group
        if parts[2] == "memberships":
            return [public(find(users, m["user"])) for m in memberships if m["group"] == group["id"]]
        if len(parts) == 3 and method == "POST":
            return add(db["conversations"], group=group["id"], user=me["id"], name=body["name"],
                       metadata=[])
        conversations = [c for c in db["conversations"] if c["group"] == group["id"]]
        if len(parts) == 3:
            return conversations
        conversation = find(conversations, parts[3])
        if parts[4] == "metadata":
            return conversation["metadata"]
        if len(parts) == 5 and method == "POST":
            post = add(posts, conversation=conversation["id"], content=body["content"],
                       user=public(me), likes=[], audioUrl=None)
            if "audio" in body:
                audio[post["id"]] = base64.b64decode(body["audio"])
                post["audioUrl"] = "http://%s/audio/%s" % (self.headers["Host"], post["id"])
            return post
        posts = [p for p in posts if p["conversation"] == conversation["id"]]
        if len(parts) == 5:
            return posts
        post = find(posts, parts[5])
        if len(parts) == 6:
            return post
        if method == "POST":
            return add(post["likes"], user=public(me))
        like = find(post["likes"], parts[7])
        post["likes"].remove(like)
        return like


server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
print(server.server_address[1], flush=True)
server.serve_forever()
