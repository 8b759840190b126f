#!/usr/bin/env python3
"""Stand-in for the app's server, for local runs.

It answers every call the app makes, under /<host>/api/v1/<file>.php (the host is the first path
segment, which is where the app's `api.server` setting sends each request), computing each answer
from the seed data (api_data.json) and from what was sent. It also serves what those answers name:
images /img/<name>.png (a generated solid-colour PNG), admit cards /files/admit-card-<exam>-<stu>.pdf
and uploaded payment proofs /uploads/<name>. Changes (log-in details, admission and enrolment
requests, payments, enquiries, applications, feedback) live in memory until the process ends; the
data file is never written.

Usage: python3 api_server.py [port, default 8080] [data file, default api_data.json beside this file]
"""
import datetime
import html
import json
import os
import re
import struct
import sys
import threading
import traceback
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

LP = "www.learning-portal.example"
SP = "www.school-portal.example"
STP = "www.student-portal.example"
PORTAL = "www.portal.example"
LMS = "www.lms.example"
CH = "www.courses-host.example"

D = {}
LOCK = threading.Lock()
ROUTES = {}


def route(host, *files):
    def add(fn):
        for name in files:
            ROUTES[(host, name + ".php")] = fn
        return fn
    return add


class Call:
    def __init__(self, file, params, files, base):
        self.file, self.p, self.files, self.base = file, params, files, base

    def get(self, key):
        return self.p.get(key, "").strip()

    def img(self, name):
        return name if name.startswith("https://") else f"{self.base}/img/{name}.png"


# ---------- data helpers ----------

def ok(**fields):
    return {"status": "success", **fields}


def err(message):
    return {"status": "error", "message": message}


def text(message):
    return "text/plain; charset=utf-8", message.encode("utf-8")


def where(table, **match):
    return [r for r in D[table] if all(r.get(k) == v for k, v in match.items())]


def one(table, **match):
    return next(iter(where(table, **match)), None)


def new_id(table, key):
    return str(max(int(r[key]) for r in D[table]) + 1) if D[table] else "1"


def today():
    return datetime.date.today().isoformat()


def my_admissions(c):
    """(admission, course) pairs of the sent student at the sent institute."""
    stu = c.get("stu_id") or c.get("student_id")
    pairs = [(a, one("courses", course_id=a["course_id"])) for a in where("admissions", stu_id=stu)]
    return [(a, co) for a, co in pairs if co["institute_id"] == c.get("institute_id")]


def grade(pct):
    return next(g for limit, g in ((85, "A+"), (70, "A"), (60, "B"), (50, "C"), (40, "D"), (0, "F")) if pct >= limit)


def marks_rows(exam, result):
    rows = []
    for t in exam["timetable"]:
        if t["paper_code"] in result["marks"]:
            th, pr = result["marks"][t["paper_code"]]
            pct = 100.0 * (th + pr) / (int(t["the_max"]) + int(t["pra_max"]))
            rows.append({"subject": t["subject"], "theory_obt": str(th), "theory_max": t["the_max"],
                         "practical_obt": str(pr), "practical_max": t["pra_max"],
                         "percentage": f"{pct:.2f}", "grade": grade(pct)})
    return rows


def overall(rows):
    got = sum(int(r["theory_obt"]) + int(r["practical_obt"]) for r in rows)
    full = sum(int(r["theory_max"]) + int(r["practical_max"]) for r in rows)
    pct = 100.0 * got / full if full else 0.0
    return got, full, f"{pct:.2f}", grade(pct)


# ---------- generated files ----------

def png(name, width=320, height=180):
    c = zlib.crc32(name.encode())
    rgb = bytes(96 + ((c >> s) & 0x7F) for s in (0, 8, 16))
    raw = (b"\0" + rgb * width) * height

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def pdf(title, lines):
    """A one-page PDF (Helvetica) with a title and text lines."""
    def text(s):
        s = s.encode("latin-1", "replace").decode("latin-1")
        return "(" + s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ")"
    content = (f"BT /F1 20 Tf 72 740 Td {text(title)} Tj /F1 12 Tf 0 -14 Td"
               + "".join(f" 0 -20 Td {text(line)} Tj" for line in lines) + " ET").encode("latin-1")
    objects = [b"<< /Type /Catalog /Pages 2 0 R >>",
               b"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
               b"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] "
               b"/Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
               b"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
               b"<< /Length %d >>\nstream\n%s\nendstream" % (len(content), content)]
    out, offsets = b"%PDF-1.4\n", []
    for number, body in enumerate(objects, 1):
        offsets.append(len(out))
        out += b"%d 0 obj\n%s\nendobj\n" % (number, body)
    xref = len(out)
    out += b"xref\n0 %d\n0000000000 65535 f \n" % (len(objects) + 1)
    out += b"".join(b"%010d 00000 n \n" % o for o in offsets)
    out += b"trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objects) + 1, xref)
    return "application/pdf", out


# ---------- public pages (institute tab, student tab, content sections) ----------

def page_of(c):
    name, kind = re.fullmatch(r"get_(\w+?)_page_(slider|details|benefits)\.php", c.file).groups()
    return D["pages"][name], kind


@route(LP, "get_institute_page_slider", "get_institute_page_details", "get_institute_page_benefits")
@route(LMS, "get_student_page_slider", "get_student_page_details", "get_student_page_benefits")
def tab_page(c):
    page, kind = page_of(c)
    if kind == "slider":
        return [c.img(s["image"]) for s in page["sliders"]]
    if kind == "details":
        return {k: page[k] for k in ("intro_title", "intro_details", "about_title", "about_details",
                                     "whyconnect_title", "whyconnect_details")}
    return ok(benefits=page["benefits"])


@route(LP, "get_student_page_slider", "get_student_page_details", "get_student_page_benefits",
       "get_franchisee_page_slider", "get_franchisee_page_details", "get_franchisee_page_benefits")
def audience_page(c):
    page, kind = page_of(c)
    if kind == "slider":
        return {"sliders": [{"title": s["title"], "caption": s["caption"], "image_url": c.img(s["image"])}
                            for s in page["sliders"]]}
    if kind == "details":
        return {"page": {"title": page["title"], "subtitle": page["subtitle"], "body": page["body"],
                         "image_url": c.img(page["image"])}}
    return {"benefits": [{"title": b["heading"], "description": "<br>".join(b["lines"])} for b in page["benefits"]]}


def media(c, item):
    out = {k: v for k, v in item.items() if k != "image"}
    if "image" in item:
        out["image_url"] = c.img(item["image"])
    return out


@route(LP, "get_mobile_page")
def mobile_page(c):
    page = D["mobile"].get(c.get("section") or "about")
    return {"page": media(c, page) if isinstance(page, dict) else None}


@route(LP, "get_mobile_image_gallery", "get_mobile_video_gallery", "get_mobile_downloads", "get_mobile_offers")
def mobile_items(c):
    return {"items": [media(c, item) for item in D["mobile"][c.file[len("get_mobile_"):-len(".php")]]]}


@route(LP, "submit_student_enquiry", "submit_franchisee_enquiry")
def enquiry(c):
    if len(c.get("name")) < 2 or len(c.get("mobile")) < 7:
        return err("Please give your name and mobile number.")
    D["enquiries"].append({**c.p, "kind": c.file.split("_")[1], "date": today()})
    return ok(message=f"Thank you, {c.get('name')}. We will call you on {c.get('mobile')} soon.",
              enquiry_id=str(len(D["enquiries"])))


@route(LP, "submit_franchisee_application")
def franchisee_application(c):
    missing = [k for k in ("director_name", "institute_name1", "address1", "contact") if not c.get(k)]
    if missing:
        return err("Please fill in: " + ", ".join(missing).replace("_", " "))
    number = f"FA{1000 + len(D['franchisee_applications']) + 1}"
    D["franchisee_applications"].append({**c.p, "application_number": number, "date": today(),
                                         "files": {k: (f[0], len(f[1])) for k, f in c.files.items()}})
    return ok(message=f"Application received. Your application number is {number}.", application_number=number)


# ---------- offline courses and the enrolment request ----------

def course_item(c, co):
    inst = one("institutes", institute_id=co["institute_id"])
    return {"course_id": co["course_id"], "course_name": co["course_name"],
            "course_short_name": co["course_short_name"], "course_code": co["course_code"],
            "course_category_name": D["categories"][co["coursecategory_id"]],
            "coursecategory_id": co["coursecategory_id"], "course_eligibility": co["course_eligibility"],
            "course_exam_type": co["course_exam_type"], "photo": c.img(co["image"]),
            "institute_id": inst["institute_id"], "institute_name": inst["institute_name"], "cc_date": co["cc_date"]}


@route(CH, "get_offline_courses")
def offline_courses(c):
    return [course_item(c, co) for co in D["courses"] if c.get("institute_id") in ("", co["institute_id"])]


@route(LP, "get_offline_course_details")
def offline_course_details(c):
    co = one("courses", course_id=c.get("course_id"))
    if not co:
        return err("Course not found.")
    key = {"semesterExam": "semester", "yearlyExam": "year"}.get(co["course_exam_type"])
    if key:
        details = [{key: t["label"], "session": co["session"], "fees": t["fees"]} for t in co["terms"]]
    else:
        details = [{"duration": co["course_duration"], "session": co["session"], "fees": co["fees"]}]
    return {**course_item(c, co), "details": details}


@route(LP, "get_states")
def states(c):
    return [{"state_id": s["state_id"], "state_name": s["state_name"]} for s in D["states"]]


@route(LP, "get_districts")
def districts(c):
    state = one("states", state_id=c.get("id")) or {"districts": []}
    options = "".join(f'<option value="{i}">{html.escape(n)}</option>' for i, n in state["districts"])
    return "text/html; charset=utf-8", options.encode("utf-8")


@route(LP, "submit_enroll_request")
def enroll_request(c):
    co = one("courses", course_id=c.get("course_id"))
    if not co or co["institute_id"] != c.get("institute_id"):
        return err("This course is not offered by the chosen institute.")
    if not c.get("stu_name") or not c.get("stu_contact"):
        return err("Name and contact number are required.")
    number = f"REQ{datetime.date.today().year}{len(D['enroll_requests']) + 1:04d}"
    photo = c.files.get("photo")
    D["enroll_requests"].append({**c.p, "request_number": number, "date": today(),
                                 "photo": (photo[0], len(photo[1])) if photo else None})
    return ok(message=f"Enrolment request for {co['course_name']} submitted.", request_number=number)


# ---------- log-in ----------

@route(LP, "student_login")
def student_login(c):
    name, password = c.get("username").lower(), c.p.get("password", "")
    s = next((s for s in D["students"] if name in (s["username"], s["email"].lower()) and s["password"] == password), None)
    if not s:
        return err("Invalid username or password.")
    inst = one("institutes", institute_id=s["institute_id"])
    return ok(stu_id=s["stu_id"], stu_name=s["stu_name"], stu_profile_id=s["stu_profile_id"],
              institute_id=inst["institute_id"], institute_name=inst["institute_name"],
              institute_logo=c.img(inst["logo"]), message=f"Welcome, {s['stu_name']}")


@route(LP, "forgot_password")
def forgot_password(c):
    s = next((s for s in D["students"] if s["email"].lower() == c.get("email").lower()), None)
    if not s:
        return err("No student account uses this email address.")
    return ok(message=f"Password reset instructions have been sent to {s['email']}.")


@route(LP, "update_login_details")
def update_login_details(c):
    s = one("students", stu_id=c.get("stu_id"))
    email, password = c.get("email"), c.p.get("password", "")
    if not s:
        return err("Student not found.")
    if "@" not in email or not password:
        return err("A valid email and a password are required.")
    if any(o["email"].lower() == email.lower() and o is not s for o in D["students"]):
        return err("This email is already used by another student.")
    s["email"], s["password"] = email, password
    return ok(message="Login details updated. Use the new password next time you log in.")


# ---------- student portal: dashboard, institute, payments ----------

@route(LP, "fetch_notifications")
def notifications(c):
    return {"status": True, "notifications": [{"title": n["title"], "statement": n["statement"]}
                                              for n in where("notifications", institute_id=c.get("institute_id"))]}


@route(LP, "get_institute_sliders")
def institute_sliders(c):
    inst = one("institutes", institute_id=c.get("institute_id"))
    if not inst:
        return {"status": False, "message": "Institute not found."}
    return {"status": True, "slider_images": [c.img(name) for name in inst["sliders"]]}


@route(LP, "get_institute_qrcode")
def institute_qrcode(c):
    inst = one("institutes", institute_id=c.get("institute_id"))
    if not inst:
        return {"status": False, "message": "Institute not found."}
    return {"status": True, "institute_brandname": inst["institute_brandname"],
            "institute_qrcode_image": c.img(inst["qrcode"]), "institute_upi_id": inst["upi_id"]}


@route(LP, "get_my_institute")
def my_institute(c):
    inst = one("institutes", institute_id=c.get("institute_id"))
    if not inst:
        return err("Institute not found.")
    return ok(institute={k: inst[k] for k in ("institute_name", "director_name", "address",
                                              "contact_number", "email", "website")})


@route(LP, "get_enrolled_courses")
def enrolled_courses(c):
    return {"enrolled_course_ids": [a["course_id"] for a in where("admissions", stu_id=c.get("stu_id"))]}


@route(LP, "get_available_courses")
def available_courses(c):
    return {"courses": [{"course_id": co["course_id"], "course_name": co["course_name"],
                         "course_code": co["course_code"],
                         "course_category_name": D["categories"][co["coursecategory_id"]],
                         "course_eligibility": co["course_eligibility"], "certificate_title": co["certificate_title"],
                         "course_duration": co["course_duration"], "course_fees": co["fees"],
                         "course_image": c.img(co["image"]), "transfer_status": "0"}
                        for co in where("courses", institute_id=c.get("institute_id"))]}


REQUEST_FIELDS = ("admissionrequest_id", "request_status", "fees_assign_status", "payment_status", "payment_amount",
                  "payment_date", "payment_id", "payment_proof", "course_fees", "discount", "fees_after_discount")


@route(LP, "get_admission_request_status")
def admission_request_status(c):
    r = one("admission_requests", stu_id=c.get("student_id"), institute_id=c.get("institute_id"),
            course_id=c.get("course_id")) or {}
    return {"status": True, **{k: r.get(k, "") for k in REQUEST_FIELDS}}


@route(LP, "send_admission_request")
def send_admission_request(c):
    stu, co = one("students", stu_id=c.get("stu_id")), one("courses", course_id=c.get("course_id"))
    if not stu or not co or co["institute_id"] != c.get("institute_id"):
        return err("This course is not offered by your institute.")
    if one("admissions", stu_id=stu["stu_id"], course_id=co["course_id"]):
        return err("You are already enrolled in this course.")
    if one("admission_requests", stu_id=stu["stu_id"], course_id=co["course_id"]):
        return err("An admission request for this course was already sent.")
    D["admission_requests"].append({**{k: "" for k in REQUEST_FIELDS},
                                    "admissionrequest_id": new_id("admission_requests", "admissionrequest_id"),
                                    "stu_id": stu["stu_id"], "institute_id": co["institute_id"],
                                    "course_id": co["course_id"], "request_status": "0", "fees_assign_status": "0",
                                    "payment_status": "0", "course_fees": co["fees"]})
    return ok(message=f"Admission request sent for {co['course_name']}.")


@route(LP, "pay_admission_fees")
def pay_admission_fees(c):
    r = one("admission_requests", admissionrequest_id=c.get("admissionrequest_id"))
    if not r:
        return text("Admission request not found.")
    if r["fees_assign_status"] != "1":
        return text("The fees for this request have not been assigned yet.")
    if "payment_proof" not in c.files:
        return text("Please attach the payment proof.")
    name = f"proof-{r['admissionrequest_id']}.jpg"
    D["uploads"][name] = c.files["payment_proof"][1]
    r.update(payment_amount=c.get("payment_amount"), payment_date=c.get("payment_date"),
             payment_id=c.get("payment_id"), payment_proof=f"{c.base}/uploads/{name}", payment_status="2")
    return text("Payment proof received. Your payment is under approval.")


@route(LP, "debug_log")
def debug_log(c):
    D["logs"].append(c.get("log"))
    return ok()


# ---------- student portal: courses, purchases, cards, feedback ----------

@route(LP, "get_course_details")
def course_details(c):
    co = one("courses", course_id=c.get("onlinecourse_id"))
    if not co:
        return err("Course not found.")
    inst = one("institutes", institute_id=co["institute_id"])
    subjects = co.get("subjects") or [s for t in co["terms"] for s in t["subjects"]]
    return ok(course={"course_infull": co["course_name"], "course_inshort": co["course_short_name"],
                      "code": co["course_code"], "online_course_category_name": D["categories"][co["coursecategory_id"]],
                      "level": co["level"], "language": co["language"], "lesson": str(len(subjects)),
                      "discounted_fees": str(int(co["fees"]) - int(co["discount"])),
                      "duration": co["course_duration"], "about_course": co["about"], "photo": c.img(co["image"])},
              description=[{"description_details_value": s["subject_name"]} for s in subjects],
              certification=[{"certification_details_value":
                              f"{co['certificate_title']}, issued by {inst['institute_name']}"}],
              outcomes=[{"outcomes_details_value": o} for o in co["outcomes"]])


@route(PORTAL, "get_mycourses")
def my_courses(c):
    if not c.get("stu_id") or not c.get("institute_id"):
        return err("Missing student or institute ID.")
    courses = []
    for a, co in my_admissions(c):
        batch = {"admission_id": int(a["admission_id"]), "batch_id": int(a["batch_id"]), "batch_name": a["batch_name"],
                 "batch_start_date": a["batch_start_date"], "batch_end_date": a["batch_end_date"]}
        item = {"course_id": int(co["course_id"]), "course_name": co["course_name"], "course_code": co["course_code"],
                "course_exam_type": co["course_exam_type"], "course_eligibility": co["course_eligibility"],
                "totaldurationtype_id": int(co["totaldurationtype_id"]), "course_image": c.img(co["image"])}
        kind = {"semesterExam": "semester", "yearlyExam": "year"}.get(co["course_exam_type"])
        if kind:
            item[kind + "s"] = [{kind + "number_id": n, kind + "_number_value": t["label"], **batch,
                                 "subjects": t["subjects"]} for n, t in enumerate(co["terms"], 1)]
        else:
            item.update(batch, duration_value=co["course_duration"], subjects=co["subjects"])
        courses.append(item)
    return ok(courses=courses)


@route(PORTAL, "get_pdf_images")
def pdf_images(c):
    name = c.get("pdf_file")
    if name not in D["pdfs"]:
        return err("PDF not found.")
    stem = name.rsplit(".", 1)[0]
    return ok(images=[c.img(f"{stem}-page-{n}") for n in range(1, D["pdfs"][name] + 1)])


@route(LP, "get_my_purchases")
def my_purchases(c):
    return ok(purchases=[{"admission_id": a["admission_id"], "course_name": co["course_name"],
                          "invoice_no": a["invoice_no"], "transaction_id": a["transaction_id"],
                          "payment_date": a["payment_date"]} for a, co in my_admissions(c)])


@route(LP, "get_fee_receipt")
def fee_receipt(c):
    a = one("admissions", admission_id=c.get("admission_id"))
    if not a:
        return err("Admission not found.")
    s, co = one("students", stu_id=a["stu_id"]), one("courses", course_id=a["course_id"])
    inst = one("institutes", institute_id=co["institute_id"])
    return pdf("Fee Receipt", [inst["institute_name"], inst["address"], "",
                               f"Student: {s['stu_name']} ({s['stu_profile_id']})", f"Course: {co['course_name']}",
                               f"Batch: {a['batch_name']}", f"Invoice: {a['invoice_no']}",
                               f"Transaction: {a['transaction_id']}", f"Paid on: {a['payment_date']}",
                               f"Amount: Rs. {a['amount']}"])


@route(LP, "get_my_id_cards")
def my_id_cards(c):
    s = one("students", stu_id=c.get("stu_id"))
    return ok(id_cards=[{"stu_name": s["stu_name"], "course_name": co["course_name"], "batch_name": a["batch_name"],
                         "roll_number": a["roll_number"], "front_url": c.img(f"id-card-{a['admission_id']}-front"),
                         "back_url": c.img(f"id-card-{a['admission_id']}-back")} for a, co in my_admissions(c)])


@route(LP, "get_my_admit_cards")
def my_admit_cards(c):
    s = one("students", stu_id=c.get("stu_id"))
    return ok(admit_cards=[{"stu_name": s["stu_name"], "course_name": co["course_name"], "batch_name": a["batch_name"],
                            "exam_name": e["exam_name"], "exam_code": e["exam_code"], "roll_number": a["roll_number"],
                            "admit_card_url": f"{c.base}/files/admit-card-{e['exam_id']}-{s['stu_id']}.pdf"}
                           for a, co in my_admissions(c)
                           for e in where("exams", course_id=co["course_id"], batch_id=a["batch_id"])])


def admit_card(exam_id, stu_id):
    e, s = one("exams", exam_id=exam_id), one("students", stu_id=stu_id)
    a = e and s and one("admissions", stu_id=stu_id, course_id=e["course_id"], batch_id=e["batch_id"])
    if not a:
        return None
    co = one("courses", course_id=e["course_id"])
    return pdf("Admit Card", [f"{e['exam_name']} ({e['exam_code']})", f"Student: {s['stu_name']} ({s['stu_profile_id']})",
                              f"Roll number: {a['roll_number']}", f"Course: {co['course_name']}",
                              f"Batch: {a['batch_name']}", ""]
               + [f"{t['exam_date']}  {t['start_time']} - {t['end_time']}  {t['subject']} ({t['paper_code']})"
                  for t in e["timetable"]])


@route(LP, "get_my_feedback")
def my_feedback(c):
    rows = []
    for a, co in my_admissions(c):
        f = one("feedback", stu_id=a["stu_id"], course_id=co["course_id"]) or {}
        rows.append({"course_id": co["course_id"], "course_name": co["course_name"],
                     "feedback_id": f.get("feedback_id", ""), "feedback_status": "1" if f else "0",
                     "feedback_statement": f.get("feedback_statement", ""), "feedback_date": f.get("feedback_date", "")})
    return ok(feedback=rows)


@route(LP, "submit_feedback")
def submit_feedback(c):
    if c.get("course_id") not in [co["course_id"] for a, co in my_admissions(c)]:
        return err("You are not enrolled in this course.")
    if not c.get("feedback_statement"):
        return err("Please write your feedback.")
    if one("feedback", stu_id=c.get("stu_id"), course_id=c.get("course_id")):
        return err("You have already given feedback for this course.")
    D["feedback"].append({"feedback_id": new_id("feedback", "feedback_id"), "stu_id": c.get("stu_id"),
                          "course_id": c.get("course_id"), "feedback_statement": c.get("feedback_statement"),
                          "feedback_date": today()})
    return ok(message="Thank you for your feedback.")


@route(LP, "update_feedback")
def update_feedback(c):
    f = one("feedback", feedback_id=c.get("feedback_id"))
    if not f:
        return err("Feedback not found.")
    if not c.get("feedback_statement"):
        return err("Please write your feedback.")
    f.update(feedback_statement=c.get("feedback_statement"), feedback_date=today())
    return ok(message="Feedback updated.")


@route(LP, "delete_feedback")
def delete_feedback(c):
    f = one("feedback", feedback_id=c.get("feedback_id"))
    if not f:
        return err("Feedback not found.")
    D["feedback"].remove(f)
    return ok(message="Feedback deleted.")


# ---------- student portal: exams and certificates ----------

@route(STP, "get_my_exam_details")
def my_exams(c):
    s = one("students", stu_id=c.get("stu_id"))
    if not s:
        return {"status": False, "message": "Student not found."}
    return {"status": True, "data": [
        {"exam_id": e["exam_id"], "exam_name": e["exam_name"], "course_name": co["course_name"],
         "batch_name": a["batch_name"], "stu_name": s["stu_name"], "stu_profile_id": s["stu_profile_id"],
         "roll_number": a["roll_number"], "exam_status": e["exam_status"],
         "exam_results_status": e["exam_results_status"]}
        for a in where("admissions", stu_id=s["stu_id"]) for co in [one("courses", course_id=a["course_id"])]
        for e in where("exams", course_id=a["course_id"], batch_id=a["batch_id"])]}


@route(STP, "get_exam_timetable")
def exam_timetable(c):
    e = one("exams", exam_id=c.get("exam_id"))
    if not e:
        return {"status": False, "message": "No timetable found."}
    return {"status": True, "exam_name": e["exam_name"], "timetable": e["timetable"]}


@route(STP, "get_exam_marks")
def exam_marks(c):
    e = one("exams", exam_id=c.get("exam_id"))
    r = one("results", exam_id=c.get("exam_id"), stu_id=c.get("student_id"))
    if not e or not r or e["exam_results_status"] != "Published":
        return {"status": False, "message": "No marks found."}
    return {"status": True, "exam_name": e["exam_name"], "marks": marks_rows(e, r)}


def certified(stu_id):
    """(result, exam, admission, course) for each published result of the student."""
    out = []
    for r in where("results", stu_id=stu_id):
        e = one("exams", exam_id=r["exam_id"])
        if e["exam_results_status"] == "Published":
            out.append((r, e, one("admissions", stu_id=stu_id, course_id=e["course_id"]),
                        one("courses", course_id=e["course_id"])))
    return out


@route(SP, "get_my_certification_list")
def certification_list(c):
    return ok(certification_list=[
        {"admission_id": a["admission_id"], "exam_id": e["exam_id"], "stu_id": r["stu_id"],
         "examresults_id": r["examresults_id"], "course_id": co["course_id"], "coursesession_id": a["coursesession_id"],
         "batch_id": a["batch_id"], "institute_id": co["institute_id"], "course_exam_type": co["course_exam_type"],
         "exam_name": e["exam_name"], "course_name": co["course_name"], "batch_name": a["batch_name"]}
        for r, e, a, co in certified(c.get("stu_id"))])


def certified_result(c):
    return next((x for x in certified(c.get("stu_id")) if x[0]["examresults_id"] == c.get("examresults_id")), None)


@route(LP, "get_certificate_for_android")
@route(SP, "get_certificate_for_android")
def certificate(c):
    found = certified_result(c)
    if not found:
        return err("Certificate not found.")
    r, e, a, co = found
    s, inst = one("students", stu_id=r["stu_id"]), one("institutes", institute_id=co["institute_id"])
    # a semester or yearly course's certificate counts every published exam of the course
    got, full, pct, g = overall([m for r2, e2, a2, co2 in certified(r["stu_id"])
                                 if co2["course_id"] == co["course_id"] for m in marks_rows(e2, r2)])
    return pdf("Certificate", [inst["institute_name"], "", "This is to certify that",
                               f"{s['stu_name']} ({s['stu_profile_id']})", "has successfully completed the course",
                               co["certificate_title"], f"(batch {a['batch_name']}, session {co['session']})",
                               f"with {pct}% marks, grade {g}.", "", f"Issued on {today()}"])


@route(SP, "get_marksheet_for_android")
def marksheet(c):
    found = certified_result(c)
    if not found:
        return err("Marksheet not found.")
    r, e, a, co = found
    s, rows = one("students", stu_id=r["stu_id"]), marks_rows(e, r)
    got, full, pct, g = overall(rows)
    return pdf("Marksheet", [f"{e['exam_name']} - {co['course_name']}",
                             f"Student: {s['stu_name']} ({s['stu_profile_id']}), roll number {a['roll_number']}", ""]
               + [f"{m['subject']}: theory {m['theory_obt']}/{m['theory_max']}, practical "
                  f"{m['practical_obt']}/{m['practical_max']}, {m['percentage']}%, grade {m['grade']}" for m in rows]
               + ["", f"Total: {got}/{full}  ({pct}%)  Grade {g}"])


# ---------- HTTP ----------

def multipart(content_type, body):
    boundary = re.search(r'boundary="?([^";]+)', content_type).group(1).encode()
    fields, files = {}, {}
    for part in body.split(b"--" + boundary)[1:-1]:
        head, _, data = part[2:-2].partition(b"\r\n\r\n")
        head = head.decode("utf-8", "replace")
        name, filename = re.search(r'\bname="([^"]*)"', head), re.search(r'filename="([^"]*)"', head)
        if filename:
            files[name.group(1)] = (filename.group(1), data)
        else:
            fields[name.group(1)] = data.decode("utf-8")
    return fields, files


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        base = "http://" + (self.headers.get("Host") or f"127.0.0.1:{self.server.server_port}")
        params, files = dict(parse_qsl(url.query, keep_blank_values=True)), {}
        content_type = self.headers.get("Content-Type", "")
        if content_type.startswith("application/x-www-form-urlencoded"):
            params.update(parse_qsl(body.decode("utf-8"), keep_blank_values=True))
        elif content_type.startswith("multipart/form-data"):
            fields, files = multipart(content_type, body)
            params.update(fields)
        path = url.path.strip("/")
        try:
            with LOCK:
                answer = self.answer(path, params, files, base)
        except Exception as e:
            traceback.print_exc()
            answer = err(f"Server error: {e}")
        if not isinstance(answer, tuple):
            answer = "application/json; charset=utf-8", json.dumps(answer, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", answer[0])
        self.send_header("Content-Length", str(len(answer[1])))
        self.end_headers()
        self.wfile.write(answer[1])

    do_POST = do_GET

    def answer(self, path, params, files, base):
        image = re.fullmatch(r"img/([\w.-]+)\.png", path)
        if image:
            return "image/png", png(image.group(1))
        admit = re.fullmatch(r"files/admit-card-(\w+)-(\w+)\.pdf", path)
        if admit:
            return admit_card(*admit.groups()) or err("Admit card not found.")
        if path.startswith("uploads/") and path[8:] in D["uploads"]:
            return "image/jpeg", D["uploads"][path[8:]]
        call = re.fullmatch(r"([\w.-]+)/api/v1/([\w.]+)", path)
        handler = call and ROUTES.get(call.groups())
        if not handler:
            return err(f"Unknown call: /{path}")
        return handler(Call(call.group(2), params, files, base))


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    data_file = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "api_data.json")
    with open(data_file, encoding="utf-8") as f:
        D.update(json.load(f))
    for table in ("enroll_requests", "enquiries", "franchisee_applications", "logs"):
        D[table] = []
    D["uploads"] = {}
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(f"Stand-in server on http://127.0.0.1:{port}/ (data: {data_file})", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
