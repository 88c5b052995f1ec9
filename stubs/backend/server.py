#!/usr/bin/env python3
"""Stand-in for the app's web backend (both servers that ApiKeyProvider's keys point at).

It answers every request that the app builds, computing each answer from the request and from a
catalog file (titles, categories, credits, settings, popup, ad ids and privacy text). Error
reports are stored, one JSON object a line, in the reports file. It binds to 127.0.0.1 only.

    python3 stubs/backend/server.py [--port 18080] [--catalog stubs/backend/catalog.json]
                                    [--reports reports.jsonl]

Port 0 takes a free port; the first line printed names the address it listens on.
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

# The home request's genre rows and the category each one lists.
GENRE_ROWS = {"action": "Action", "romantic": "Romance", "horor": "Horror", "drama": "Drama",
              "fantasy": "Fantasy", "comedy": "Comedy", "crime": "Crime"}


def item(title):
    """A title in the fields that the app's parsers read."""
    return {"id": title["id"], "channel_title": title["title"], "year": title["year"],
            "imdbrating": title["rating"], "linkfile": title["link"],
            "image_tmdb": title["poster"], "image_backdrop": title["backdrop"],
            "image_backdrophome": title["backdrop"]}


class Backend:
    def __init__(self, catalog, reports):
        self.catalog = catalog
        self.reports = reports

    def titles(self, keep=lambda t: True, order=None, limit=None):
        chosen = [t for t in self.catalog["titles"] if keep(t)]
        if order:
            chosen.sort(key=lambda t: t[order], reverse=True)
        return [item(t) for t in chosen[:limit]]

    def category_id(self, name):
        return next((c["cid"] for c in self.catalog["categories"] if c["category_name"] == name), None)

    def home(self):
        rows = {
            "categorylist": self.catalog["categories"],
            "boxmovies": self.titles(lambda t: t.get("box", False)),
            "top10today": self.titles(order="views_today", limit=10),
            "movieserie1": self.titles(lambda t: t.get("collection") == 1),
            "movieserie2": self.titles(lambda t: t.get("collection") == 2),
            "new_channels": self.titles(order="added", limit=10),
            "mostwatch_channels": self.titles(order="views", limit=10),
        }
        for row, name in GENRE_ROWS.items():
            cid = self.category_id(name)
            rows[row] = self.titles(lambda t: cid in t["categories"])
        return {"GTEMPAT": rows}

    def answer(self, path, query):
        """Returns (status, body object) for a request path and its query parameters."""
        arg = lambda name: query.get(name, [""])[0]
        number = lambda name: int(arg(name)) if arg(name).isdigit() else None
        c = self.catalog
        if path == "/one/":
            return c["probe_status"], {"status": c["probe_status"]}
        if path == "/one/popup":
            return 200, c["popup"]
        if path == "/one/api/ads":
            return 200, {"STREAME": {"icklan": [c["ads"]]}}
        if path == "/one/api/privacy":
            return 200, {"STREAME": [{"app_privacy_policy": c["privacy"]}]}
        if path == "/one/api/report/send" and arg("action") == "report":
            report = {"iddevice": arg("iddevice"), "channel_id": arg("channel_id"),
                      "textreport": arg("textreport"), "pack": arg("pack")}
            with open(self.reports, "a", encoding="utf-8") as out:
                out.write(json.dumps(report) + "\n")
            return 200, {"status": "stored", "channel_id": report["channel_id"]}
        if path == "/two/settings":
            settings = [c["settings"]] if arg("pack") == c["package"] else []
            return 200, {"GTEMPAT": {"settingapp": settings}}
        if path == "/two/home":
            return 200, self.home()
        if path == "/two/category":
            return 200, {"GTEMPAT": self.titles(lambda t: number("id") in t["categories"])}
        if path == "/two/search":
            words = arg("q").lower()
            return 200, {"GTEMPAT": self.titles(lambda t: words and words in t["title"].lower())}
        if path == "/two/credit":
            return 200, {"GTEMPAT": self.titles(lambda t: number("id") in t["credits"])}
        if path == "/two/privacy":
            return 200, {"GTEMPAT": [{"app_privacy_policy": c["privacy"]}]}
        return 404, {"error": "no such path"}


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=18080)
    parser.add_argument("--catalog", default=os.path.join(here, "catalog.json"))
    parser.add_argument("--reports", default=os.path.join(here, "reports.jsonl"))
    args = parser.parse_args()
    with open(args.catalog, encoding="utf-8") as f:
        backend = Backend(json.load(f), args.reports)

    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            url = urlsplit(self.path)
            status, body = backend.answer(url.path, parse_qs(url.query))
            data = json.dumps(body).encode("utf-8")
            self.send_response(status)
            self.send_header("Content-Type", "application/json; charset=utf-8")
            self.send_header("Content-Length", str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def log_message(self, fmt, *a):
            print("backend: " + fmt % a, flush=True)

    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
