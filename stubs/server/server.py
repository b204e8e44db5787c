#!/usr/bin/env python3
"""A small replacement for the app's server, for development and tests.

The real server commands the cars' alarm devices and cannot be had, so this one answers every
endpoint of network/rest/RestApi.kt from what it holds in memory (nothing is kept between runs):
users by phone number, the SMS codes it hands out, sessions, cars with their settings, state,
position, track and history, support chat, delegation, autostart, device add/edit/delete, test
access and the app version check. Commands change the car's state, which the state endpoint then
reports. Payments never complete: the payment endpoints always answer "unpaid".

Every new user starts with one demo car, so the main screen has something to show.

Protocol (as the app speaks it): POST, form field "d" holds the request JSON; the session id comes
in the Cookie header; the reply is always HTTP 200 with JSON {"code", "message", "data"}, where
"code" is 200 on success, 203 for an unknown or expired session (the app then logs in again
through user/set), 204 when the chosen car is gone, 400 for a refused request.

Start:  python3 stubs/server/server.py [--port 8080] [--host 127.0.0.1]
Options (or environment variables):
  --sms-code / SERVER_SMS_CODE              every SMS code is this value (default: random 4 digits)
  --min-app-version / SERVER_MIN_APP_VERSION  version the app must reach, compared as the app
                                              compares it (as strings); default "0" = never too old
  --session-ttl / SERVER_SESSION_TTL        seconds a session lives without use (0 = forever)
Every SMS code is printed to stdout. Test-only GET endpoints:
  /sms?phone=79001234567                  plain text: the last code "sent" to that phone (login,
                                          device add, delegation); empty when none
  /_test/expire_sessions?phone=...        drops that user's sessions (next request gets 203)
  /_test/support_message?phone=...&text=  a message from support to that user
  /_test/user?phone=...                   the push token (fms_id) and os the user last sent, and
                                          how many device/get/state requests the user made
  /_test/min_app_version?version=...      sets the version check's minimum at run time; answers
                                          the previous one, so a test can put it back
  /pay?type=N                             the payment page (always says unpaid)
"""
import argparse
import json
import os
import random
import secrets
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

LOCK = threading.RLock()
OPT = None

USERS = {}        # phone -> user dict
USERS_BY_ID = {}  # id -> user dict
CARS = {}         # imei -> car dict
SESSIONS = {}     # sid -> {"phone", "imei", "seen"}
SMS = {}          # phone -> last code sent
PENDING_ADD = {}  # device_id -> pending device add
PENDING_MOVE = {}  # (imei, old, new) -> code
COUNTER = {"user": 0, "device": 0, "msg": 0}

# Up button ids (UpButtonType) and the commands that switch them (the buttons' getCommand)
ARM, CAR_POSITION, HEATER, LOCK_ID, SERVICE, SOS, START_STOP, STOP = 19, 12, 7, 8, 4, 6, 1, 5
UP_IDS = [ARM, LOCK_ID, START_STOP, STOP, HEATER, SOS, CAR_POSITION, SERVICE, 13, 2, 3, 18, 17, 10]
DOWN_IDS = [201, 202, 204, 205, 206, 207, 208, 209, 210, 211, 212]
COMMANDS = {"arm": ARM, "locking": LOCK_ID, "engine": START_STOP, "block": STOP,
            "service": SERVICE, "sos": SOS, "alarm": CAR_POSITION}
# History groups (EventType): 1 lock, 2 attention, 3 settings, 4 car
EVENT_TEXT = {
    "arm_on": (1, "Security", "Armed"), "arm_off": (1, "Security", "Disarmed"),
    "locking_on": (1, "Doors", "Doors locked"), "locking_off": (1, "Doors", "Doors unlocked"),
    "engine_on": (4, "Engine", "Engine started"), "engine_off": (4, "Engine", "Engine stopped"),
    "block_on": (4, "Engine", "Engine blocked"), "block_off": (4, "Engine", "Engine unblocked"),
    "service_on": (3, "Service", "Service mode on"), "service_off": (3, "Service", "Service mode off"),
    "sos_on": (2, "SOS", "SOS signal sent"),
    "alarm_on": (2, "Search", "Siren on"), "alarm_off": (2, "Search", "Siren off"),
}
SOS_SECONDS = 60
TEST_SECONDS = 3600
STEP_SECONDS = 10      # one track point per 10 s of engine running
STEP_DEG = 0.0004      # about 45 m in latitude per point (about 16 km/h)


class Refused(Exception):
    def __init__(self, code, message):
        super().__init__(message)
        self.code = code
        self.message = message


def now():
    return int(time.time())


def today():
    return time.strftime("%d.%m.%Y")


def phone_of(value):
    """Phone numbers arrive with or without the leading 7 (or with 8); keep 11 digits from 7."""
    digits = "".join(c for c in str(value or "") if c.isdigit())
    if len(digits) == 10:
        digits = "7" + digits
    elif len(digits) == 11 and digits[0] == "8":
        digits = "7" + digits[1:]
    return digits


def send_sms(phone, purpose):
    code = str(OPT.sms_code) if OPT.sms_code else str(random.randint(1000, 9999))
    SMS[phone] = code
    print("SMS to %s (%s): %s" % (phone, purpose, code), flush=True)
    return code


# ----------------------------------------------------------------------------- users and cars

def new_car(imei, owner, brand, model, gosnomer, serial=None, complect="Demo", access="01"):
    COUNTER["device"] += 1
    n = COUNTER["device"]
    car = {
        "imei": imei, "serial_number": serial or "DM%010d" % n, "phone_number": "79%09d" % n,
        "complect_name": complect, "name": brand, "model": model or "", "gosnomer": gosnomer,
        "add_date": today(), "pay_status": 0, "access_type": access,
        "users": [[owner, today()]],
        "on": {i: False for i in COMMANDS.values()}, "sos_until": 0,
        "autostart_runtime": 10, "test_stat": 1, "test_until": 0,
        "lat": 55.751244 + n * 0.01, "lng": 37.618423 + n * 0.01, "pos_ts": now(),
        "moved_at": now(), "track": [], "history": [], "odometer": 12000.0, "fuel": 70.0,
        "engine_since": 0,
    }
    CARS[imei] = car
    log_event(car, 3, "Car", "Car added for %s" % owner)
    return car


def new_user(phone):
    COUNTER["user"] += 1
    uid = COUNTER["user"]
    # Command buttons are sent by a long press (a tap explains them), as in the app's demo mode.
    user = {"id": uid, "phone": phone, "sos": ["", "", ""], "fms_id": None, "os": None,
            "main": [{"id": i, "enable": 1, "need_pin": False, "long_press": i in COMMANDS.values()}
                     for i in UP_IDS],
            "chat": []}
    USERS[phone] = user
    USERS_BY_ID[uid] = user
    new_car("35%013d" % uid, phone, "LADA", "Vesta", "A%03dAA77" % (uid % 1000))
    return user


def user_cars(user):
    return [c for c in CARS.values() if any(u[0] == user["phone"] for u in c["users"])]


def log_event(car, group, title, text, ts=None):
    car["history"].append({"ts": ts or now(), "group_id": group, "title": title, "text": text})


def advance(car):
    """Moves a car whose engine runs: one track point per STEP_SECONDS since it last moved."""
    t = now()
    if car["on"][START_STOP]:
        steps = min((t - car["moved_at"]) // STEP_SECONDS, 360)
        for _ in range(steps):
            car["moved_at"] += STEP_SECONDS
            car["lat"] += STEP_DEG
            car["lng"] += STEP_DEG / 2
            car["odometer"] += 0.05
            car["fuel"] = max(0.0, car["fuel"] - 0.01)
            car["track"].append({"ts": car["moved_at"], "pos_x": round(car["lat"], 6),
                                 "pos_y": round(car["lng"], 6), "speed": 16.0})
        if steps:
            car["pos_ts"] = car["moved_at"]
    else:
        car["moved_at"] = t
    if car["test_stat"] == 2 and t >= car["test_until"]:
        car["test_stat"] = 0


def car_json(car, index):
    keys = ("imei", "serial_number", "phone_number", "complect_name", "name", "model", "gosnomer",
            "add_date", "pay_status", "access_type")
    return dict({k: car[k] for k in keys}, index=index, connected_users=car["users"])


# ----------------------------------------------------------------------------- sessions

def session_of(cookie):
    """The Cookie header holds the session id, alone or as a name=value pair."""
    ttl = OPT.session_ttl
    for part in [cookie or ""] + (cookie or "").split(";"):
        part = part.strip()
        for sid in (part, part.split("=", 1)[-1]):
            s = SESSIONS.get(sid)
            if s is None:
                continue
            if ttl and now() - s["seen"] > ttl:
                del SESSIONS[sid]
                return None
            s["seen"] = now()
            return s
    return None


def new_session(user, imei=None):
    sid = secrets.token_hex(16)
    SESSIONS[sid] = {"phone": user["phone"], "imei": imei, "seen": now()}
    return sid


def chosen_car(sess, user):
    """The car chosen with device/set (else the first one); 204 when it is no longer the user's."""
    cars = user_cars(user)
    if sess["imei"] is None:
        if not cars:
            raise Refused(400, "No car added")
        sess["imei"] = cars[0]["imei"]
    car = CARS.get(sess["imei"])
    if car is None or car not in cars:
        raise Refused(204, "The car has been deleted or handed over")
    advance(car)
    return car


# ----------------------------------------------------------------------------- handlers
# Each takes (d, sess, user, car_fn) and returns (message, data).

def h_login(d, *_):
    phone = phone_of(d.get("phone_num"))
    if len(phone) != 11:
        raise Refused(400, "Wrong phone number")
    user = USERS.get(phone) or new_user(phone)
    send_sms(phone, "login")
    return "SMS code sent", {"user_id": user["id"]}


def h_confirm(d, *_):
    user = USERS_BY_ID.get(int(d.get("user_id") or 0))
    if user is None:
        raise Refused(400, "Unknown user")
    code = SMS.get(user["phone"])
    if code is None or str(d.get("sms_code")) != code:
        raise Refused(400, "Wrong SMS code")
    del SMS[user["phone"]]
    if d.get("fms_id"):
        user["fms_id"] = d["fms_id"]
    return "OK", {"sid": new_session(user)}


def h_sms_again(d, *_):
    phone = phone_of(d.get("phone_number"))
    if phone not in USERS:
        raise Refused(400, "Unknown phone number")
    send_sms(phone, "login")
    return "SMS code sent", None


def h_user_set(d, *_):
    user = USERS.get(phone_of(d.get("login")))
    if user is None:
        raise Refused(400, "Unknown user")
    if d.get("fms_id"):
        user["fms_id"] = d["fms_id"]
    return "OK", {"sid": new_session(user)}


def h_config(d, sess, user, car_fn):
    # "index" counts from 1 (the app keeps index - 1 as the chosen car's position)
    return "OK", {"devices": [car_json(c, i) for i, c in enumerate(user_cars(user), 1)], "sos_phones": user["sos"]}


def h_device_set(d, sess, user, car_fn):
    imei = str(d.get("imei"))
    if imei not in [c["imei"] for c in user_cars(user)]:
        raise Refused(400, "Unknown device")
    sess["imei"] = imei
    return "OK", None


def h_settings(d, sess, user, car_fn):
    car = car_fn()
    return "OK", {"buttons": {"main": user["main"],
                              "bottom": [{"id": i, "enable": 1} for i in DOWN_IDS]},
                  "all_buttons": [{"id": i} for i in UP_IDS],
                  "autostart_runtime": car["autostart_runtime"], "balance_in_menu": True}


def unread(user):
    return [m for m in user["chat"] if m["sender_type"] == 1 and not m["is_readed"]]


def h_state(d, sess, user, car_fn):
    car = car_fn()
    on = dict(car["on"])
    on[SOS] = now() < car["sos_until"]
    main = [{"id": i, "state_id": 2 if on.get(i) else 0, "enable": 1} for i in UP_IDS]
    running = on[START_STOP]
    warm = min(21 + (now() - car["engine_since"]) // 60, 28) if running else 21
    tiles = {
        201: ("14.1 V" if running else "12.6 V", 90 if running else 80),
        202: ("4.1 V", 90), 204: ("%d °C" % warm, 0), 205: ("75%", 75), 206: ("90%", 90),
        207: ("%d%%" % car["fuel"], int(car["fuel"])), 208: ("5000 km", 50),
        209: ("Not paid", 0), 210: ("100", 100), 211: ("%d km" % car["odometer"], 0),
        212: ("1", 100),
    }
    bottom = [{"id": i, "enable": 1, "text": t, "percent": p} for i, (t, p) in tiles.items()]
    test = {"stat": car["test_stat"], "remaining": max(0, car["test_until"] - now())}
    return "OK", {"buttons": {"main": main, "bottom": bottom}, "test_status": test,
                  "all_statuses": {"service": on[SERVICE]}, "messages": unread(user)}


def h_command(d, sess, user, car_fn, cmd=""):
    car = car_fn()
    name, _, onoff = cmd.rpartition("_")
    if name not in COMMANDS or onoff not in ("on", "off") or cmd == "sos_off":
        raise Refused(400, "Unknown command %s" % cmd)
    button = COMMANDS[name]
    if button == SOS:
        car["sos_until"] = now() + SOS_SECONDS
    else:
        if button == START_STOP and onoff == "on" and car["on"][STOP]:
            raise Refused(400, "The engine is blocked")
        car["on"][button] = onoff == "on"
        if button == START_STOP:
            car["engine_since"] = now()
            car["moved_at"] = now()
    log_event(car, *EVENT_TEXT[cmd])
    return "OK", {"answer": "%s: done" % EVENT_TEXT[cmd][2]}


def h_history(d, sess, user, car_fn):
    car = car_fn()
    lo, hi = int(d.get("from") or 0), int(d.get("to") or now())
    rows = {}
    for e in car["history"]:
        if lo <= e["ts"] <= hi:
            rows.setdefault(e["ts"] // 60 * 60, []).append(
                {"ts": str(e["ts"]), "group_id": str(e["group_id"]), "title": e["title"],
                 "text": e["text"]})
    return "OK", {"history": [{"ts": ts, "actions": a} for ts, a in sorted(rows.items())]}


def h_position(d, sess, user, car_fn):
    car = car_fn()
    return "OK", {"pos_update_ts": car["pos_ts"], "lat": "%.6f" % car["lat"],
                  "lng": "%.6f" % car["lng"], "speed": 16 if car["on"][START_STOP] else 0,
                  "accuracy": 10}


def h_tracking(d, sess, user, car_fn):
    car = car_fn()
    lo, hi = int(d.get("from") or 0), int(d.get("to") or now())
    return "OK", [p for p in car["track"] if lo <= p["ts"] <= hi]


def h_autostart(d, sess, user, car_fn):
    car = car_fn()
    minutes = int(d.get("autostart_runtime") or 0)
    if minutes <= 0:
        raise Refused(400, "Wrong autostart time")
    car["autostart_runtime"] = minutes
    log_event(car, 3, "Autostart", "Autostart runtime %d min" % minutes)
    return "OK", None


def h_test_access(d, sess, user, car_fn):
    car = car_fn()
    if not d.get("manager_login") or not d.get("manager_pass"):
        raise Refused(400, "Wrong manager login or password")
    if car["test_stat"] != 1:
        raise Refused(400, "Test access is not available")
    car["test_stat"], car["test_until"] = 2, now() + TEST_SECONDS
    log_event(car, 3, "Test", "Test access for %d s" % TEST_SECONDS)
    return "OK", None


def own_car(user, imei):
    car = CARS.get(str(imei))
    if car is None or car not in user_cars(user):
        raise Refused(400, "Unknown device")
    return car


def h_add(d, sess, user, car_fn):
    imei = str(d.get("device_imei") or "")
    if len(imei) != 15 or not imei.isdigit():
        raise Refused(400, "Wrong IMEI")
    if len(str(d.get("gosnomer") or "")) < 5:
        raise Refused(400, "Wrong registration number")
    if imei in [c["imei"] for c in user_cars(user)]:
        raise Refused(400, "The car is already added")
    device_id = str(len(PENDING_ADD) + 1000)
    PENDING_ADD[device_id] = dict(d, phone=user["phone"], code=send_sms(user["phone"], "device add"))
    return "OK", {"device_id": device_id, "confirm_type": "sms"}


def h_add_confirm(d, sess, user, car_fn):
    p = PENDING_ADD.get(str(d.get("device_id")))
    if p is None or p["phone"] != user["phone"]:
        raise Refused(400, "Unknown device")
    if str(d.get("confirm")) != p["code"]:
        raise Refused(400, "Wrong confirmation code")
    del PENDING_ADD[str(d.get("device_id"))]
    car = CARS.get(p["device_imei"])
    if car is None:
        new_car(p["device_imei"], user["phone"], p.get("marka") or "", p.get("model"), p["gosnomer"])
    else:
        car["users"].append([user["phone"], today()])
    return "Device added", None


def h_edit(d, sess, user, car_fn):
    car = own_car(user, d.get("device_imei"))
    if len(str(d.get("gosnomer") or "")) < 5:
        raise Refused(400, "Wrong registration number")
    car["name"], car["model"], car["gosnomer"] = d.get("marka") or "", d.get("model") or "", d["gosnomer"]
    log_event(car, 3, "Car", "Car data changed")
    return "OK", None


def h_delete(d, sess, user, car_fn):
    car = own_car(user, d.get("device_imei"))
    car["users"] = [u for u in car["users"] if u[0] != user["phone"]]
    if not car["users"]:
        del CARS[car["imei"]]
    return "Device deleted", None


def h_kick(d, sess, user, car_fn):
    car = own_car(user, d.get("device_imei"))
    phone = phone_of(d.get("phone_num"))
    if phone == user["phone"] or phone not in [u[0] for u in car["users"]]:
        raise Refused(400, "No such user of this car")
    car["users"] = [u for u in car["users"] if u[0] != phone]
    return "OK", None


def h_change_user(d, sess, user, car_fn):
    car = own_car(user, d.get("device_imei"))
    old, new = phone_of(d.get("old_phone_num")), phone_of(d.get("new_phone_num"))
    if len(new) != 11 or old not in [u[0] for u in car["users"]]:
        raise Refused(400, "Wrong phone number")
    key = (car["imei"], old, new)
    if d.get("sms_code") is None:
        PENDING_MOVE[key] = send_sms(old, "delegation")
        return "SMS code sent", None
    if PENDING_MOVE.get(key) != str(d.get("sms_code")):
        raise Refused(400, "Wrong SMS code")
    del PENDING_MOVE[key]
    if new not in USERS:
        new_user(new)
    car["users"] = [u for u in car["users"] if u[0] not in (old, new)] + [[new, today()]]
    log_event(car, 3, "Users", "Car handed over to %s" % new)
    return "Car handed over", None


def h_master_add(d, sess, user, car_fn):
    master = d.get("master_id") or d.get("manager_id")
    serial = str(d.get("serial_number") or "")
    if not master or len(serial) != 12 or len(str(d.get("gosnomer") or "")) < 5:
        raise Refused(400, "Wrong data")
    if any(c["serial_number"] == serial for c in CARS.values()):
        raise Refused(400, "The kit is already registered")
    imei = "86%013d" % (len(CARS) + 1)
    while imei in CARS:
        imei = str(int(imei) + 1)
    new_car(imei, user["phone"], "", "", d["gosnomer"], serial, d.get("complect_name") or "", "04")
    return "OK", None


def h_activate(d, sess, user, car_fn):
    if len(str(d.get("uid") or "")) != 6 or len(str(d.get("serial") or "")) != 12:
        raise Refused(400, "Wrong activation data")
    support_says(user, "Activation request for kit %s received. It waits for payment."
                 % str(d["serial"]).upper(), 1)
    return "OK", None


def h_installment(d, sess, user, car_fn):
    if len(str(d.get("uid") or "")) != 6 or len(str(d.get("serial") or "")) != 12:
        raise Refused(400, "Wrong installment data")
    support_says(user, "Installment request for kit %s received. Not paid." % str(d["serial"]).upper(), 1)
    return "OK", None


def h_payments(d, sess, user, car_fn):
    return "OK", {"activation": {"text": "Activation: not paid", "color": 3},
                  "telematics": {"text": "Telematics: not paid", "color": 3},
                  "installment": {"text": "Installment: not available", "color": 0}}


def h_payment_url(d, sess, user, car_fn, host=""):
    return "OK", {"url": "http://%s/pay?type=%s" % (host, int(d.get("type") or 0))}


def support_says(user, text, msg_type=3):
    COUNTER["msg"] += 1
    user["chat"].append({"message_id": COUNTER["msg"], "sender_type": 1, "message_text": text,
                         "message_time": now(), "is_readed": 0, "message_type": msg_type})


def h_chat_send(d, sess, user, car_fn):
    text = str(d.get("text") or "").strip()
    if not text:
        raise Refused(400, "Empty message")
    COUNTER["msg"] += 1
    user["chat"].append({"message_id": COUNTER["msg"], "sender_type": 0, "message_text": text,
                         "message_time": now(), "is_readed": 1, "message_type": 3})
    return "OK", None


def h_chat_all(d, sess, user, car_fn):
    return "OK", list(user["chat"])


def h_chat_new(d, sess, user, car_fn):
    return "OK", {"messages": unread(user)}


def h_chat_read(d, sess, user, car_fn):
    ids = {s.strip() for s in str(d.get("ids") or "").split(",")}
    for m in user["chat"]:
        if str(m["message_id"]) in ids:
            m["is_readed"] = 1
    return "OK", None


def h_sos(d, sess, user, car_fn):
    for k, v in d.items():
        if k.isdigit() and int(k) < 3:
            number = phone_of(v)
            user["sos"][int(k)] = number if len(number) == 11 else ""
            return "OK", None
    raise Refused(400, "Wrong SOS number index")


def h_one_button(d, sess, user, car_fn):
    for k, v in d.items():
        if k.isdigit() and int(v) in UP_IDS:
            entry = {"id": int(v), "enable": 1, "need_pin": False,
                     "long_press": int(v) in COMMANDS.values()}
            if int(k) < len(user["main"]):
                user["main"][int(k)] = entry
            else:
                user["main"].append(entry)
            return "OK", None
    raise Refused(400, "Wrong button")


def h_token(d, sess, user, car_fn):
    user["fms_id"], user["os"] = d.get("fms_id"), d.get("os")
    return "OK", None


def h_confirm_push(d, *_):
    return "OK", None


def h_versions(d, *_):
    return "OK", {"android_app": OPT.min_app_version}


OPEN = {"user/login": h_login, "user/confirm": h_confirm, "user/get/sms_code": h_sms_again,
        "user/set": h_user_set, "confirm/push": h_confirm_push, "check_versions": h_versions}
AUTH = {
    "user/get/config": h_config, "device/set": h_device_set, "device/get/settings": h_settings,
    "device/get/state": h_state, "device/get/history": h_history,
    "device/get/position": h_position, "device/get/tracking": h_tracking,
    "device/edit/settings": h_autostart, "device/set/test_access": h_test_access,
    "device/add": h_add, "device/add_confirm": h_add_confirm, "device/edit": h_edit,
    "device/delete": h_delete, "device/edit/kick_user": h_kick, "device/change_user": h_change_user,
    "device/master_add": h_master_add, "user/activate/device": h_activate,
    "payment/set/installment": h_installment, "device/get/available_payments": h_payments,
    "payment/get/url": h_payment_url, "chat/send": h_chat_send, "chat/get/all": h_chat_all,
    "user/message/get_all": h_chat_new, "chat/set/readed": h_chat_read, "user/edit/sos": h_sos,
    "user/edit/one_button": h_one_button, "user/edit/token": h_token,
}


def answer(path, d, cookie, host):
    """Returns the reply envelope for one POST."""
    with LOCK:
        try:
            if path in OPEN:
                message, data = OPEN[path](d)
            else:
                extra = {}
                if path.startswith("device/cmd/"):
                    handler, extra = h_command, {"cmd": path[len("device/cmd/"):]}
                elif path in AUTH:
                    handler = AUTH[path]
                    if handler is h_payment_url:
                        extra = {"host": host}
                else:
                    return 404, {"code": 404, "message": "Unknown method " + path, "data": None}
                sess = session_of(cookie)
                if sess is None:
                    raise Refused(203, "Session expired, log in again")
                user = USERS[sess["phone"]]
                if path == "device/get/state":
                    user["state_requests"] = user.get("state_requests", 0) + 1
                message, data = handler(d, sess, user, lambda: chosen_car(sess, user), **extra)
            return 200, {"code": 200, "message": message, "data": data}
        except Refused as e:
            return 200, {"code": e.code, "message": e.message, "data": None}
        except (ValueError, TypeError, KeyError) as e:
            return 200, {"code": 400, "message": "Bad request: %s" % e, "data": None}


def test_endpoint(path, q):
    with LOCK:
        phone = phone_of(q.get("phone", [""])[0])
        if path == "_test/expire_sessions":
            dropped = [s for s, v in SESSIONS.items() if v["phone"] == phone]
            for s in dropped:
                del SESSIONS[s]
            return {"phone": phone, "dropped": len(dropped)}
        if path == "_test/support_message" and phone in USERS:
            support_says(USERS[phone], q.get("text", ["Hello from support"])[0])
            return {"phone": phone, "messages": len(USERS[phone]["chat"])}
        if path == "_test/user" and phone in USERS:
            user = USERS[phone]
            return {"phone": phone, "fms_id": user["fms_id"], "os": user["os"],
                    "state_requests": user.get("state_requests", 0)}
        if path == "_test/min_app_version":
            previous = OPT.min_app_version
            OPT.min_app_version = q.get("version", [previous])[0]
            return {"previous": previous, "version": OPT.min_app_version}
    return None


PAY_PAGE = ("<!doctype html><html><head><meta charset='utf-8'><title>Payment</title></head>"
            "<body><h1>Not paid</h1><p>This is a development server: payment type %s cannot be "
            "paid here, and no purchase is ever completed.</p></body></html>")


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def reply(self, status, body, ctype="application/json; charset=utf-8"):
        raw = body.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def do_POST(self):
        url = urlsplit(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8") if length else ""
        form = parse_qs(body)
        try:
            d = json.loads(form["d"][0]) if "d" in form else {}
            d = d if isinstance(d, dict) else {}
        except ValueError:
            d = {}
        host = self.headers.get("Host") or "%s:%s" % self.server.server_address[:2]
        status, env = answer(url.path.strip("/"), d, self.headers.get("Cookie"), host)
        self.reply(status, json.dumps(env, ensure_ascii=False))

    def do_GET(self):
        url = urlsplit(self.path)
        path, q = url.path.strip("/"), parse_qs(url.query)
        if path == "sms":
            with LOCK:
                code = SMS.get(phone_of(q.get("phone", [""])[0]), "")
            return self.reply(200 if code else 404, code, "text/plain; charset=utf-8")
        if path == "pay":
            return self.reply(200, PAY_PAGE % q.get("type", ["?"])[0], "text/html; charset=utf-8")
        result = test_endpoint(path, q)
        if result is None:
            return self.reply(404, json.dumps({"code": 404, "message": "Not found", "data": None}))
        self.reply(200, json.dumps(result))

    def log_message(self, fmt, *args):
        print("%s %s" % (self.address_string(), fmt % args), flush=True)


def main():
    global OPT
    p = argparse.ArgumentParser(description="Replacement for the app's server (development and tests)")
    p.add_argument("--host", default="127.0.0.1")
    p.add_argument("--port", type=int, default=8080)
    p.add_argument("--sms-code", default=os.environ.get("SERVER_SMS_CODE", ""))
    p.add_argument("--min-app-version", default=os.environ.get("SERVER_MIN_APP_VERSION", "0"))
    p.add_argument("--session-ttl", type=int, default=int(os.environ.get("SERVER_SESSION_TTL", "0")))
    OPT = p.parse_args()
    server = ThreadingHTTPServer((OPT.host, OPT.port), Handler)
    print("Replacement server listening on http://%s:%d/" % (OPT.host, OPT.port), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
