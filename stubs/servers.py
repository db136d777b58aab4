#!/usr/bin/env python3
"""Stand-ins for the three outside servers of the analytics daemon, for runs and tries on this machine.

- The datalayer REST service (the app's data server over MySQL and MongoDB): answers the daemon's
  GETs from the records it holds and keeps what is posted. Each posted dashboard is printed as JSON.
- The BRMA algorithm server: scores the posted GPS locations against the places and zones of its data.
- Human API: returns the readings updated since `updated_since` for its client id, with the app key
  as the user name of HTTP Basic authentication.

They are not the real servers. Seeded from data.json beside this file (dates relative to today).
Usage: python3 stubs/servers.py [data.json]
"""
import base64
import json
import math
import sys
import threading
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, urlsplit

LOCK = threading.Lock()


def iso(moment):
    return moment.strftime('%Y-%m-%dT%H:%M:%S.000+0000')


def month_label(day):
    return '%d_%d' % (day.month, day.year)


def months_back(today, count):
    """The labels of this month and the count - 1 months before it."""
    labels, year, month = [], today.year, today.month
    for _ in range(count):
        labels.append('%d_%d' % (month, year))
        year, month = (year, month - 1) if month > 1 else (year - 1, 12)
    return labels


def distance(lat1, lng1, lat2, lng2):
    """Meters between two points (haversine)."""
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = (math.sin((p2 - p1) / 2) ** 2
         + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lng2 - lng1) / 2) ** 2)
    return 6371000 * 2 * math.atan2(math.sqrt(a), math.sqrt(1 - a))


class Datalayer:
    def __init__(self, data, now):
        self.now = now
        self.absi = [{'gender': r['gender'], 'age': age,
                      'mean': round(r['meanAt18'] + (age - 18) * r['meanPerYear'], 6), 'stddev': r['stddev']}
                     for r in data['absiReference'] for age in range(r['fromAge'], r['toAge'] + 1)]
        self.patients = {}
        self.dashboards = {}
        for p in data['patients']:
            at = lambda days_ago, hour=12: (now - timedelta(days=days_ago)).replace(hour=hour, minute=0, second=0)
            d = dict(p['demographics'])
            # born ten days more than age years ago
            d['dob'] = (now.date() - timedelta(days=round(d.pop('age') * 365.25) + 10)).isoformat()
            self.patients[p['id']] = {
                'humanId': p.get('humanId'),
                'demographics': d,
                'healthBeliefScore': p.get('healthBeliefScore'),
                'waistSizes': [(at(a), v) for a, v in p.get('waistSizes', [])],
                'steps': [(at(a), v) for a, v in p.get('steps', [])],
                'calories': [(at(a), v) for a, v in p.get('calories', [])],
                'heartRates': [(at(a, h), v) for a, h, v in p.get('heartRates', [])],
                'weights': [(at(a), v) for a, v in p.get('weights', [])],
                'gps': [{'latitude': la, 'longitude': lo, 'duration': du} for la, lo, du in p.get('gpsYesterday', [])],
                'challenges': [(at(a), f, done) for a, f, done in p.get('challenges', [])],
            }

    def by_day(self, readings, make):
        """Readings grouped by day, in date order: [{day, <make(list)>}]."""
        days = {}
        for moment, value in sorted(readings, key=lambda r: r[0]):
            days.setdefault(moment.date(), []).append((moment, value))
        return [dict(day=d.day, **make(rs)) for d, rs in days.items()]

    def six_months(self, readings, make):
        """The months, of this one and the five before, that hold readings: [{month, ...}]."""
        labels = months_back(self.now.date(), 6)
        months = {}
        for r in readings:
            if month_label(r[0]) in labels:
                months.setdefault(month_label(r[0]), []).append(r)
        return [dict(month=m, **make(months[m])) for m in reversed(labels) if m in months]

    def get(self, path, query):
        if path == '/v1/allAssessmentCompletedPatientIds':
            return 200, sorted(self.patients)
        if path == '/v1/fetchPatientABSIData':
            return 200, self.absi
        if path == '/v1/fetchPatientByhealthDataSource':
            if query.get('healthDataSource') != 'HUMAN_API':
                return 200, []
            return 200, [{'patientId': i, 'humanId': p['humanId'], 'healthdataSource': 'HUMAN_API'}
                         for i, p in sorted(self.patients.items()) if p['humanId']]
        try:
            patient_id = int(query['patientId'])
            p = self.patients[patient_id]
        except (KeyError, ValueError):
            return 404, None
        today = self.now.date()
        steps = lambda rs: {'stepCounts': [{'stepCount': v, 'timestamp': iso(m)} for m, v in rs]}
        calories = lambda rs: {'caloriesBurned': [{'caloriesReading': v, 'timestamp': iso(m)} for m, v in rs]}

        def hours(rs):
            by_hour = {}
            for m, v in rs:
                by_hour.setdefault(m.hour, []).append({'heartRate': v, 'timestamp': iso(m)})
            return {'hourlyHeartRateRecords': [{'hour': h, 'heartRateRecords': r} for h, r in sorted(by_hour.items())]}

        if path == '/v1/patient7DayStepCount':
            week = [r for r in p['steps'] if (today - r[0].date()).days < 7]
            return 200, self.by_day(week, steps)
        if path == '/v1/yesterdaysPatientGPSData':
            if not p['gps']:
                return 404, None
            y = today - timedelta(days=1)
            return 200, {'id': '%d_%d_%d_%d' % (patient_id, y.day, y.month, y.year), 'dailyGPSData': p['gps']}
        if path == '/v1/patient6MonthCaloriesBurned':
            return 200, self.six_months(p['calories'], lambda rs: {'dailyCaloriesBurned': self.by_day(rs, calories)})
        if path == '/v1/patient6MonthStepCount':
            return 200, self.six_months(p['steps'], lambda rs: {'dailyStepCounts': self.by_day(rs, steps)})
        if path == '/v1/patient6MonthHeartRateRecord':
            return 200, self.six_months(p['heartRates'], lambda rs: {'dailyHeartRates': self.by_day(rs, hours)})
        if path == '/v1/patient6MonthWeightRecord':
            return 200, self.six_months(p['weights'], lambda rs: {'weightRecords': [
                {'weight': v, 'timestamp': iso(m)} for m, v in sorted(rs, key=lambda r: r[0])]})
        if path == '/v1/patientMonthlyChallengeHistory':
            # the challenges of the last four weeks; a challenge is completed when both dates are set
            return 200, [{'dayId': '%d_%d_%d_%d' % (patient_id, m.day, m.month, m.year), 'focusId': f,
                          'acceptanceDate': iso(m), 'completionDate': iso(m + timedelta(hours=6)) if done else None}
                         for m, f, done in p['challenges'] if (today - m.date()).days < 28]
        if path == '/v1/healthBelief':
            score = p['healthBeliefScore']
            return (200, {'userId': patient_id, 'healthBeliefScore': score}) if score is not None else (404, None)
        if path == '/v1/demographics':
            return 200, p['demographics']
        if path == '/v1/patientWaistSize':
            if not p['waistSizes']:
                return 404, None
            return 200, {'waistCircumference': max(p['waistSizes'], key=lambda r: r[0])[1]}
        return 404, None

    READINGS = {'/v1/patientCaloriesBurned': ('calories', 'caloriesBurned', int),
                '/v1/patientStepCount': ('steps', 'stepCount', int),
                '/v1/patientHeartRateRecord': ('heartRates', 'heartRate', int),
                '/v1/patientWeightRecord': ('weights', 'weight', float)}

    def post(self, path, body, content_type):
        if path == '/v1/patientDashboardData':
            dashboard = json.loads(body)
            self.dashboards[dashboard['id']] = dashboard
            print('dashboard: ' + json.dumps(dashboard, sort_keys=True), flush=True)
            return 201, dashboard
        if path in self.READINGS and content_type.startswith('application/x-www-form-urlencoded'):
            form = {k: v[0] for k, v in parse_qs(body).items()}
            kind, field, parse = self.READINGS[path]
            try:
                patient = self.patients[int(form['patientId'])]
                value = parse(form[field])
            except (KeyError, ValueError):
                return 400, None
            patient[kind].append((datetime.now(timezone.utc).replace(tzinfo=None), value))
            print('reading: %s patientId=%s %s=%s' % (kind, form['patientId'], field, form[field]), flush=True)
            return 201, {'patientId': int(form['patientId']), field: value}
        return 404, None


class Brma:
    def __init__(self, data):
        self.places = data['places']
        self.zones = data['zones']

    def score(self, locations):
        """Minutes spent near healthy (yimby) and unhealthy (nimby) places, the crime rate and air
        quality index of the nearest zone weighted by time, and an overall score of 0 to 150."""
        total = sum(l['duration'] for l in locations)
        if not locations or total <= 0:
            return {'brma_score': 0, 'nimby_score': 0, 'yimby_score': 0,
                    'environment_score': {'normalized_environment_score': 0, 'crime_rate': 0, 'air_quality_index': 0}}
        near = {'healthy': 0.0, 'unhealthy': 0.0}
        crime = air = 0.0
        for l in locations:
            for place in self.places:
                if distance(l['latitude'], l['longitude'], place['lat'], place['lng']) <= place['radius']:
                    near[place['kind']] += l['duration'] / 60
            zone = min(self.zones, key=lambda z: distance(l['latitude'], l['longitude'], z['lat'], z['lng']))
            crime += zone['crimeRate'] * l['duration'] / total
            air += zone['airQualityIndex'] * l['duration'] / total
        yimby, nimby = round(near['healthy']), round(near['unhealthy'])
        environment = round((crime + air) * 5, 2)
        brma = max(1.0, min(150.0, 75 + (nimby - yimby) / 2 + (environment - 50) / 2))
        return {'brma_score': round(brma, 2), 'nimby_score': nimby, 'yimby_score': yimby,
                'environment_score': {'normalized_environment_score': environment,
                                      'crime_rate': round(crime, 2), 'air_quality_index': round(air, 2)}}


class HumanApi:
    KINDS = {'heart_rates': 'heartRates', 'weights': 'weights', 'activities/summaries': 'activitySummaries'}

    def __init__(self, data, now):
        self.client_id = data['clientId']
        self.app_key = data['appKey']
        self.readings = {kind: [dict({k: v for k, v in r.items() if k != 'minutesAgo'},
                                     updatedAt=now - timedelta(minutes=r['minutesAgo'])) for r in data[kind]]
                         for kind in self.KINDS.values()}

    def get(self, path, query, authorization):
        expected = 'Basic ' + base64.b64encode((self.app_key + ':').encode()).decode()
        if authorization != expected:
            return 401, {'error': 'unauthorized'}
        parts = [p for p in path.split('/') if p]
        if len(parts) < 3 or parts[0] != self.client_id or parts[1] != 'users' or '/'.join(parts[2:]) not in self.KINDS:
            return 404, None
        try:
            since = datetime.strptime(query.get('updated_since', ''), '%Y%m%dT%H%M%S%fZ')
        except ValueError:
            return 400, {'error': 'updated_since must be yyyyMMddTHHmmssSSSZ'}
        return 200, [dict(r, updatedAt=iso(r['updatedAt'])) for r in self.readings[self.KINDS['/'.join(parts[2:])]]
                     if r['updatedAt'] >= since]


def handler(serve):
    class Handler(BaseHTTPRequestHandler):
        def answer(self, method):
            url = urlsplit(self.path)
            query = {k: v[0] for k, v in parse_qs(url.query).items()}
            body = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode()
            with LOCK:
                status, payload = serve(method, url.path, query, body, self.headers)
            if payload is None:
                payload = {'status': status, 'code': status, 'message': 'Not found' if status == 404 else 'Bad request',
                           'developerMessage': method + ' ' + self.path, 'moreInfoUrl': ''}
            data = json.dumps(payload).encode()
            self.send_response(status)
            self.send_header('Content-Type', 'application/json')
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def do_GET(self):
            self.answer('GET')

        def do_POST(self):
            self.answer('POST')

        def log_message(self, *args):
            pass
    return Handler


def main():
    data = json.loads(Path(sys.argv[1] if len(sys.argv) > 1 else Path(__file__).with_name('data.json')).read_text())
    now = datetime.now(timezone.utc).replace(tzinfo=None)
    datalayer, brma, human_api = Datalayer(data, now), Brma(data['brma']), HumanApi(data['humanApi'], now)

    def serve_datalayer(method, path, query, body, headers):
        if method == 'GET':
            return datalayer.get(path, query)
        return datalayer.post(path, body, headers.get('Content-Type', ''))

    def serve_brma(method, path, query, body, headers):
        form = {k: v[0] for k, v in parse_qs(body).items()}
        if method != 'POST' or 'gps_data' not in form:
            return 400, None
        try:
            return 200, brma.score(json.loads(form['gps_data']).get('location') or [])
        except (ValueError, KeyError, TypeError, AttributeError):
            return 400, None

    def serve_human_api(method, path, query, body, headers):
        return human_api.get(path, query, headers.get('Authorization')) if method == 'GET' else (404, None)

    servers = [ThreadingHTTPServer(('127.0.0.1', data['ports'][name]), handler(serve))
               for name, serve in (('datalayer', serve_datalayer), ('brma', serve_brma), ('humanApi', serve_human_api))]
    for server in servers[1:]:
        threading.Thread(target=server.serve_forever, daemon=True).start()
    print('stand-ins listening: datalayer %(datalayer)d, BRMA %(brma)d, Human API %(humanApi)d' % data['ports'], flush=True)
    try:
        servers[0].serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
