#!/usr/bin/env python3
"""Stand-in for the web services that the app calls and that cannot be had here.

- tracking:   GET /tool/express/query.php?act=query&code=..&cname=..&no=..
              looks the waybill up by carrier code and number in shipments.json beside this file
              and answers {"message": "查询成功", "data": [...]}, entries oldest first; a waybill
              the carrier does not know gets an empty reply.
- feedback:   POST /feedback.php?act=add with the form fields content, email, title, returntype;
              stores each message as a JSON line in target/feedback.jsonl and answers 0, or 1
              when content is missing.
- recommendation site: GET /app/recommend/index.php answers a page that links each file of
              downloads/ beside this file, served under /app/download/<name>.

The hosts file beside this file sends the app's host names to 127.0.0.1, where this listens on
port 80 (the tests read it through -Djdk.net.hosts.file). Standard library only.
"""
import html
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DOWNLOADS = os.path.join(HERE, 'downloads')
FEEDBACK = os.path.join(HERE, '..', 'target', 'feedback.jsonl')
with open(os.path.join(HERE, 'shipments.json'), encoding='utf-8') as f:
    SHIPMENTS = json.load(f)


class Handler(BaseHTTPRequestHandler):

    def do_GET(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        if url.path == '/tool/express/query.php' and query.get('act') == ['query']:
            code = query.get('code', [''])[0]
            number = query.get('no', [''])[0]
            entries = SHIPMENTS.get(code, {}).get(number)
            body = json.dumps({'message': '查询成功', 'data': entries}, ensure_ascii=False) if entries else ''
            self.answer(body.encode('utf-8'), 'application/json; charset=utf-8')
        elif url.path == '/app/recommend/index.php':
            links = ''.join('<li><a href="http://m.exnav.example/app/download/%s">%s</a></li>'
                            % (quote(name), html.escape(name)) for name in sorted(os.listdir(DOWNLOADS)))
            page = '<html><head><title>应用推荐</title></head><body><ul>%s</ul></body></html>' % links
            self.answer(page.encode('utf-8'), 'text/html; charset=utf-8')
        elif url.path.startswith('/app/download/'):
            path = os.path.join(DOWNLOADS, os.path.basename(url.path))
            if not os.path.isfile(path):
                return self.send_error(404)
            with open(path, 'rb') as f:
                self.answer(f.read(), 'application/octet-stream')
        else:
            self.send_error(404)

    def do_POST(self):
        url = urlsplit(self.path)
        if url.path != '/feedback.php' or parse_qs(url.query).get('act') != ['add']:
            return self.send_error(404)
        charset = 'utf-8'
        for part in self.headers.get('Content-Type', '').split(';'):
            name, _, value = part.strip().partition('=')
            if name.lower() == 'charset':
                charset = value
        raw = self.rfile.read(int(self.headers.get('Content-Length', 0)))
        form = parse_qs(raw.decode('ascii'), encoding=charset)
        message = {field: form.get(field, [''])[0] for field in ('content', 'email', 'title')}
        if not message['content']:
            return self.answer(b'1', 'text/plain; charset=gb2312')
        os.makedirs(os.path.dirname(FEEDBACK), exist_ok=True)
        with open(FEEDBACK, 'a', encoding='utf-8') as f:
            f.write(json.dumps(message, ensure_ascii=False) + '\n')
        self.answer(b'0', 'text/plain; charset=gb2312')

    def answer(self, body, content_type):
        self.send_response(200)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', 80), Handler).serve_forever()
